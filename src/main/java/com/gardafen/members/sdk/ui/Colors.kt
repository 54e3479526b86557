/*
 * Defines the palette as packed ARGB Int constants: a ten-step neutral base ramp, black text, and
 * six hue groups. Each group has a base color, a darker SHADE and a lighter TINT.
 */
package com.gardafen.members.sdk.ui

object Colors {
    /**
     * The literal is a Long above Int.MAX_VALUE, so toInt() keeps the low 32 bits and gives a
     * negative Int. A leading 0xFF alpha makes the color fully opaque.
     */
    const val BASE_050 = 0xFFF7F9F9.toInt()
    const val BASE_100 = 0xFFEFF1F1.toInt()
    const val BASE_200 = 0xFFE5E8E8.toInt()
    const val BASE_300 = 0xFFD5D7D7.toInt()
    const val BASE_400 = 0xFFB1B3B3.toInt()
    const val BASE_500 = 0xFF919393.toInt()
    const val BASE_600 = 0xFF696B6B.toInt()
    const val BASE_700 = 0xFF565757.toInt()
    const val BASE_800 = 0xFF373939.toInt()
    /**
     * Steps run from lightest at 050 to darkest here at 900.
     */
    const val BASE_900 = 0xFF181919.toInt()

    /**
     * Opaque pure black.
     */
    const val TEXT_COLOR = 0xFF000000.toInt()

    const val PRIMARY = 0xFF5B2F91.toInt()
    const val PRIMARY_SHADE = 0xFF3E267F.toInt()
    const val PRIMARY_TINT = 0xFFF0E6F4.toInt()

    const val HIGHLIGHT = 0xFF0078BC.toInt()
    const val HIGHLIGHT_SHADE = 0xFF00498A.toInt()
    const val HIGHLIGHT_TINT = 0xFFA7DFF2.toInt()

    const val SECONDARY = 0xFF0060FC.toInt()
    const val SECONDARY_SHADE = 0xFF253ADD.toInt()
    const val SECONDARY_TINT = 0xFFE2F3FF.toInt()

    const val SUCCESS = 0xFF46944B.toInt()
    const val SUCCESS_SHADE = 0xFF2C632F.toInt()
    const val SUCCESS_TINT = 0xFF8ACC8F.toInt()

    const val WARNING = 0xFFFFDE48.toInt()
    const val WARNING_SHADE = 0xFFAA7605.toInt()
    const val WARNING_TINT = 0xFFFFF3C0.toInt()

    /**
     * Each TINT is lighter and each SHADE darker than its base.
     */
    const val CRITICAL = 0xFFFF4D2D.toInt()
    const val CRITICAL_SHADE = 0xFFC9311A.toInt()
    const val CRITICAL_TINT = 0xFFFF8A6E.toInt()
}
