package com.gardafen.members.sdk.utils.enum_

import com.gardafen.members.sdk.utils.StringRepresentable
import kotlin.reflect.KClass

/**
 * Concrete factory; ignoreCase defaults to false, so matching is exact.
 */
open class EnumFactory<T>(
    override val enumClass: KClass<T>,
    override val ignoreCase: Boolean = false
) : IEnumFactory<T> where T : Enum<T>, T : StringRepresentable
