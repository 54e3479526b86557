/*
 * Resolves palette colors by name, either as color ints or as strings. The companion offers
 * helpers that read from a TDPalette only when it has entries.
 */
package com.gardafen.members.sdk.utils.colormanager

import com.gardafen.members.sdk.utils.palette.isNotEmpty
import android.content.Context
import androidx.annotation.ColorInt
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.data.palette.TDPalette
import com.gardafen.members.sdk.utils.ColorUtils
import kotlin.jvm.JvmStatic

interface ColorManager {

    /**
     * Compares against the error color value, not DEFAULT_COLOR_VALUE, so only a match with
     * DEFAULT_ERROR_COLOR_VALUE returns true.
     */
    fun isDefaultColor(@ColorInt color: Int): Boolean {
        return color == DEFAULT_ERROR_COLOR_VALUE
    }

    @ColorInt
    fun getColorByName(colorName: PaletteValues): Int

    fun getColorStringByName(colorName: PaletteValues): String

    companion object {
        /**
         * Each constant is parsed once from a hex string, with -1 passed as colorFromHex's second
         * argument.
         */
        @ColorInt
        val DEFAULT_COLOR_VALUE = ColorUtils.colorFromHex("#5B2F91", -1)

        @ColorInt
        val DEFAULT_ERROR_COLOR_VALUE =
            ColorUtils.colorFromHex("0x77F300", -1)

        @JvmStatic
        @ColorInt
        fun paletteColor(context: Context, colorName: PaletteValues, palette: TDPalette): Int? =
            if (palette.isNotEmpty) palette.color(context, colorName) else null

        @JvmStatic
        fun paletteColorString(colorName: PaletteValues, palette: TDPalette): String? =
            if (palette.isNotEmpty) palette.colorString(colorName) else null
    }

}
