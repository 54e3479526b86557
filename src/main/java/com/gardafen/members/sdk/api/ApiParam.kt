/*
 * Pairs a JSON key with the Kotlin type its value is read as.
 */
package com.gardafen.members.sdk.api

import kotlin.reflect.KClass

data class ApiParam<T : Any>(val key: String, val type: KClass<T>)
