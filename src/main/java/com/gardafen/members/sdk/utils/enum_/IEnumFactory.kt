package com.gardafen.members.sdk.utils.enum_

import com.gardafen.members.sdk.utils.StringRepresentable
import kotlin.jvm.java
import kotlin.reflect.KClass

interface IEnumFactory<T> where T : Enum<T>, T : StringRepresentable {
    val enumClass: KClass<T>
    val ignoreCase: Boolean
        get() = false

    /**
     * Throws IllegalStateException, naming the unmatched string, when nothing matches.
     */
    fun fromString(string: String): T {
        return fromStringOrNull(string)
            ?: throw IllegalStateException("No Enum with string = [$string] is found!")
    }

    fun fromStringOrElse(string: String, fallback: T): T =
        fromStringOrNull(string)
            ?: fallback

    /**
     * The block receives the unmatched input string.
     */
    fun fromStringOrElse(string: String, block: (String) -> T): T =
        fromStringOrNull(string)
            ?: block(string)

    fun fromStringOrNull(string: String): T? {
        // A linear scan over every constant on each call, and the first match wins if two
        // constants share a string.
        val enumConstants = enumClass.java.enumConstants
        enumConstants?.forEach {
            if (it.string.equals(string, ignoreCase)) {
                return it
            }
        }
        return null
    }
}
