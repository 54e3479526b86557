package com.gardafen.members.sdk.data.palette

import android.content.Context
import androidx.annotation.ColorInt
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.palette.PaletteManager
import kotlin.jvm.JvmField

/**
 * Palette data class.
 */
data class TDPalette(
    val paletteId: String = DEFAULT_PALETTE_ID,
    val properties: Map<String, String>,
) {

    fun colorString(value: PaletteValues): String = colorString(value.string)

    private fun colorString(propertyKey: String): String {
        // Blank values count as missing, so they also fall back to the error color.
        val colorString = properties[propertyKey]?.parse()?.takeIf { it.isNotBlank() }

        if (colorString == null) {
            Logger.TDLogI(
                this,
                "No property found with key=[$propertyKey] in palette [$paletteId]. " +
                    "Available keys=${properties.keys}",
            )
        }

        // A missing key never throws; it is logged and DEFAULT_ERROR_COLOR is returned instead.
        return colorString ?: DEFAULT_ERROR_COLOR
    }

    @ColorInt
    fun color(context: Context, value: PaletteValues): Int =
        ColorUtils.colorForColorString(context, colorString(value.string))

    /**
     * Extract palette name and properties by the separator string, retrieve the color from the
     * palette manager
     *
     * @receiver a string combination of palette name and color property separated by
     * DOT sign (.), e.g., primaryPalette.backgroundMain
     *
     * @return a palette color in string
     */
    private fun String.parse(): String {
        // Values without a dot, such as literal colors, are returned unchanged.
        if (!contains(PALETTE_REFERENCE_SEPARATOR)) {
            return this
        }

        // "primaryPalette.backgroundMain" splits into "primaryPalette" and "backgroundMain"; any
        // further segments are ignored.
        val paletteDetails = split(PALETTE_REFERENCE_SEPARATOR)
        val paletteName = paletteDetails[0]
        val propertyName = paletteDetails[1]

        // The looked-up value goes through parse again, so it may itself be another reference.
        return PaletteManager.getPalette(paletteName).colorString(propertyName)
    }

    companion object {
        const val DEFAULT_ERROR_COLOR: String = "0x77F300"

        @JvmField
        val DEFAULT: TDPalette = TDPalette(
            properties = emptyMap(),
        )

        private const val DEFAULT_PALETTE_ID = "defaultPalette"
        private const val PALETTE_REFERENCE_SEPARATOR = "."
    }
}
