@file:JvmName("UtilsKt")

package com.gardafen.math

/**
 * Phases outside the [0..100] range are clamped to it
 */
fun getInterpolatedValue(from: Float, to: Float, phase: Float): Float =
    ((to - from) / 100) * phase.coerceIn(0f, 100f) + from

/**
 * f = 0 gives a and f = 1 gives b; f is not clamped, so values outside 0..1 extrapolate.
 */
internal fun lerp(a: Float, b: Float, f: Float): Float {
    return f * (b - a) + a
}
