@file:JvmName("ColorKt")

package com.gardafen.graphics

import androidx.annotation.FloatRange
import androidx.core.graphics.ColorUtils

/**
 * Adjusts the HSL lightness of [source]: bright colors are scaled by [highBrightnessCoefficient],
 * darker colors are lifted by a fixed amount.
 */
@JvmOverloads
fun highlightColor(
    source: Int,
    @FloatRange(from = 0.0, to = 1.0) highBrightnessCoefficient: Float = 0.5f
): Int {
    val hslResult = FloatArray(3)
    ColorUtils.colorToHSL(source, hslResult)
    with(hslResult) {
        // Lightness is in 0..1, and each branch keeps it there: 0.8 with the default coefficient
        // becomes 0.4, 0.4 becomes 0.75, and 0.2 becomes 0.85.
        when {
            this[2] > 0.5f -> this[2] *= highBrightnessCoefficient
            this[2] > 0.25f -> this[2] += 0.35f
            else -> this[2] += 0.65f
        }
    }
    return ColorUtils.HSLToColor(hslResult)
}
