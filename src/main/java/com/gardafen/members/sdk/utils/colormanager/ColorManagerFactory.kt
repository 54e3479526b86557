/*
 * Creates ColorManager instances in two ways. One overload takes a Field, with the palette
 * defaulting to the field's own palette. The other takes optional explicit colors, each defaulting
 * to null, with a palette that is always required.
 */
package com.gardafen.members.sdk.utils.colormanager

import com.gardafen.members.sdk.utils.palette.palette
import android.content.Context
import androidx.annotation.ColorInt
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.palette.TDPalette
interface ColorManagerFactory {

    fun createColorManager(
        context: Context,
        field: Field,
        palette: TDPalette = field.palette
    ): ColorManager

    fun createColorManager(
        context: Context,
        @ColorInt fieldColor: Int? = null,
        @ColorInt fieldTextColor: Int? = null,
        @ColorInt layoutBackgroundColor: Int? = null,
        @ColorInt layoutBorderColor: Int? = null,
        palette: TDPalette,
    ): ColorManager

}
