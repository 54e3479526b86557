/*
 * Bundles optional resolved colour ints for a field and its layout with a palette, for a colour
 * manager to choose colours from. create turns the Field's colour values into ints through
 * colorOrNull and, when no palette is passed, looks one up through PaletteManager by the field's
 * paletteId.
 */
package com.gardafen.members.sdk.utils.colormanager

import com.gardafen.members.sdk.utils.palette.paletteId
import android.content.Context
import androidx.annotation.ColorInt
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.palette.TDPalette
import com.gardafen.members.sdk.utils.extensions.colorOrNull
import com.gardafen.members.sdk.utils.palette.PaletteManager
/**
 * ColorSet to push all the necessary values for ColorManager to know
 */
data class ColorSet(
    @ColorInt val fieldColor: Int? = null,
    @ColorInt val fieldTextColor: Int? = null,
    @ColorInt val layoutBackgroundColor: Int? = null,
    @ColorInt val layoutBorderColor: Int? = null,
    val palette: TDPalette
) {
    companion object {
        @JvmOverloads
        fun create(
            context: Context, field: Field? = null, palette: TDPalette = field?.let { it.paletteId }.let { paletteId ->
                PaletteManager.getPalette(paletteId ?: "")
            }
        ): ColorSet {
            // Without a field, only the palette is set and all four colours stay null.
            if (field == null) return ColorSet(palette = palette)
            val colorInt = field.color.colorOrNull(context)
            val textColor = field.textColor.colorOrNull(context)
            val backgroundColor = field.layout?.backgroundColor?.colorOrNull(context)
            val borderColor = field.layout?.borderColor?.colorOrNull()
            return ColorSet(colorInt, textColor, backgroundColor, borderColor, palette)
        }
    }
}
