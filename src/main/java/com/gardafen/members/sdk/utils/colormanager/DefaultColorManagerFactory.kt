/*
 * Builds DefaultColorManager instances, either from raw colour ints or from a Field. The Field
 * overload resolves the field and layout colours through colorOrNull and delegates to the int
 * overload, which wraps everything in a ColorSet.
 */
package com.gardafen.members.sdk.utils.colormanager

import android.content.Context
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.palette.TDPalette
import com.gardafen.members.sdk.utils.extensions.colorOrNull
import kotlin.jvm.JvmStatic

object DefaultColorManagerFactory : ColorManagerFactory {

    override fun createColorManager(
        context: Context,
        fieldColor: Int?,
        fieldTextColor: Int?,
        layoutBackgroundColor: Int?,
        layoutBorderColor: Int?,
        palette: TDPalette
    ): ColorManager {
        val colorSet = ColorSet(fieldColor, fieldTextColor, layoutBackgroundColor, layoutBorderColor, palette)

        return DefaultColorManager(colorSet, context)
    }

    override fun createColorManager(context: Context, field: Field, palette: TDPalette): ColorManager {
        val layout = field.layout

        val colorInt = field.color.colorOrNull(context)
        val textColor = field.textColor.colorOrNull(context)
        val backgroundColor = layout?.backgroundColor?.colorOrNull(context)

        // The layout border colour already has type Int?, so it is passed through without
        // conversion.
        return createColorManager(
            context, colorInt, textColor, backgroundColor, layout?.borderColor, palette
        )
    }

    @JvmStatic fun createScreenColorManager(context: Context, palette: TDPalette): ColorManager = createColorManager(context, palette = palette)
}
