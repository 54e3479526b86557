package com.gardafen.members.sdk.utils.extensions

/**
 * Collection helpers callable from Java and Kotlin.
 */
object CollectionUtils {

    /** The first element that is an instance of [type], or null. */
    @JvmStatic
    fun <T> findInstanceOrNull(items: Iterable<*>?, type: Class<T>): T? =
        items?.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }

    @JvmStatic
    fun isEmpty(items: Collection<*>?): Boolean = items == null || items.isEmpty()
}
