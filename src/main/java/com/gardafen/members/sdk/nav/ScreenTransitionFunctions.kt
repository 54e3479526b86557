@file:JvmName("ScreenTransitionKt")

package com.gardafen.members.sdk.nav

internal const val REFRESHING_VIEWS_OVER_MARGIN = 0.015f

/**
 * A Boolean becomes 1f or 0f; any other receiver is expected to be a Float.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun <reified T : Any> Comparable<T>.asFloat(): Float = when (T::class) {
    // The cast makes the non-generic Boolean.asFloat overload resolve, instead of recursing into
    // this one.
    Boolean::class -> (this as Boolean).asFloat()
    else -> this as Float
}

internal fun Boolean.asFloat(): Float =
    if (this) 1f else 0f
