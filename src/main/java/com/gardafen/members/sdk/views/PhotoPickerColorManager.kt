/*
 * Supplies photo picker colours, using palette values where they exist and fixed grey and
 * background defaults otherwise.
 */
package com.gardafen.members.sdk.views

import com.gardafen.members.sdk.MainActivity
import com.gardafen.members.sdk.data.palette.PaletteValues
import com.gardafen.members.sdk.utils.colormanager.ColorManager
import com.gardafen.members.sdk.utils.colormanager.ColorSet
import com.gardafen.members.sdk.utils.colormanager.DefaultColorManager
import com.gardafen.members.sdk.utils.extensions.colorOrNull

class PhotoPickerColorManager(set: ColorSet, activity: MainActivity) :
    DefaultColorManager(set, activity) {

    /**
     * A palette entry that parses as a colour wins; otherwise only PRIMARY and BACKGROUND are
     * overridden, and any other colour falls back to the parent.
     */
    override fun getColorByName(colorName: PaletteValues): Int {
        val colorNameString = ColorManager.paletteColor(context, colorName, palette)

        colorNameString?.colorOrNull()?.let { color ->
            return color
        }

        return when (colorName) {
            PaletteValues.PRIMARY -> 0xFF565757.toInt()
            PaletteValues.BACKGROUND -> 0xFFF7F9F9.toInt()
            else -> super.getColorByName(colorName)
        }
    }
}
