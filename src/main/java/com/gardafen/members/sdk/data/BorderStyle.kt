/*
 * Converts a layout's dp border thickness and color into a pixel border. It returns null when
 * either value is absent, when the thickness rounds to zero pixels or less, or when the color is
 * fully transparent.
 */
package com.gardafen.members.sdk.data

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.Px
import com.gardafen.ui.NumberUtils
import kotlin.math.roundToInt

class BorderStyle(
    @Px val thickness: Int,
    @ColorInt val color: Int) {

    companion object {
        @JvmStatic
        fun fromLayoutOrNull(layout: Layout): BorderStyle? {
            val borderThicknessDp = layout.borderThickness ?: return null
            val borderThickness = NumberUtils.dpToPx(borderThicknessDp).roundToInt()
            if (borderThickness <= 0) return null
            val borderColor = layout.borderColor ?: return null
            if (Color.alpha(borderColor) == 0) return null
            return BorderStyle(borderThickness, borderColor)
        }
    }
}
