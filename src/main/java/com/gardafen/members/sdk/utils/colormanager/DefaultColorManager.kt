/*
 * Resolves named palette colours for a view. It first asks ColorManager.paletteColor for the
 * palette's value and, only when that is null, falls back to the field and layout colours held in
 * the ColorSet. getColorByName always ends with a colour int, with
 * ColorManager.DEFAULT_COLOR_VALUE as the last resort. getColorStringByName reads only the
 * palette.
 */
package com.gardafen.members.sdk.utils.colormanager

import android.content.Context
import androidx.annotation.ColorInt
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.extensions.colorOrNull

open class DefaultColorManager(val colorSet: ColorSet, val context: Context) : ColorManager {

    /**
     * The palette is read from colorSet on first access and then reused, since colorSet itself
     * cannot be reassigned.
     */
    private val paletteLazy = lazy { colorSet.palette }
    val palette by paletteLazy

    @ColorInt
    override fun getColorByName(colorName: PaletteValues): Int {

        // A non-null palette colour returns at once, so ColorSet values apply only to entries the
        // palette lacks.
        ColorManager.paletteColor(context, colorName, palette)?.let { return it }

        // Fall back to the colors of the color set when the palette has no value
        return with(colorSet) {
            // As an expression over the enum with no else branch, this when must list every
            // PaletteValues constant, so adding a constant requires a branch here.
            val colorId = when (colorName) {
                // The first three entries prefer a ColorUtils colour and use fieldColor only when
                // colorOrNull yields null for it.
                PaletteValues.PRIMARY -> ColorUtils.brandPrimaryColor(context).colorOrNull() ?: fieldColor
                PaletteValues.SECONDARY -> ColorUtils.lightGreenColor(context).colorOrNull() ?: fieldColor
                PaletteValues.TERTIARY -> ColorUtils.lightBlueColor(context).colorOrNull() ?: fieldColor
                // Background entries, including AVATAR_BACKGROUND further down, use the layout
                // background and then fieldColor.
                PaletteValues.BACKGROUND -> layoutBackgroundColor?.colorOrNull() ?: fieldColor
                PaletteValues.SELECTED_BACKGROUND -> layoutBackgroundColor?.colorOrNull() ?: fieldColor
                PaletteValues.BORDER -> layoutBorderColor?.colorOrNull() ?: fieldColor
                PaletteValues.SELECTED_BORDER -> layoutBorderColor?.colorOrNull() ?: fieldColor
                PaletteValues.TIMESTAMP -> fieldTextColor?.colorOrNull() ?: fieldColor
                PaletteValues.TEXT -> fieldTextColor?.colorOrNull() ?: fieldColor
                PaletteValues.ACTION_TEXT -> fieldTextColor?.colorOrNull() ?: fieldColor
                PaletteValues.ACTION_DISABLE_TEXT -> fieldTextColor?.colorOrNull() ?: fieldColor
                // Entries with no dedicated ColorSet value use fieldColor directly, which may be
                // null.
                PaletteValues.SEPARATOR -> fieldColor
                PaletteValues.ACTIVE -> fieldColor
                PaletteValues.DISABLED -> fieldColor
                PaletteValues.DEFAULT -> fieldColor
                PaletteValues.OUTLINE -> fieldColor
                PaletteValues.TEXT_INPUT -> fieldTextColor?.colorOrNull() ?: fieldColor
                PaletteValues.TEXT_INPUT_OUTLINE -> fieldColor
                PaletteValues.AVATAR_BACKGROUND -> layoutBackgroundColor?.colorOrNull() ?: fieldColor
                PaletteValues.AVATAR_TEXT -> fieldTextColor?.colorOrNull() ?: fieldColor
                PaletteValues.FAST_SCROLL -> fieldColor
                PaletteValues.ARROW -> fieldColor
                PaletteValues.NEW_MESSAGE -> fieldColor
            }

            // A null result falls to the default. For example, with all four ColorSet colours null
            // and no palette entry for SEPARATOR, DEFAULT_COLOR_VALUE is returned.
            colorId?.colorOrNull()
                ?: ColorManager.DEFAULT_COLOR_VALUE
        }
    }

    /**
     * Unlike getColorByName, there is no ColorSet fallback here, and a missing palette entry
     * yields an empty string.
     */
    override fun getColorStringByName(colorName: PaletteValues): String =
        ColorManager.paletteColorString(colorName, palette) ?: ""
}
