/*
 * Builds a rounded-corner GradientDrawable, converting the corner radius from dp to pixels; a null
 * background color leaves the fill unset.
 */
package com.gardafen.members.sdk.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object FormTextLabelUtils {
    fun createBackgroundDrawable(context: Context, cornerRadius: Float, backgroundColor: Int?): Drawable = GradientDrawable().apply {
        setCornerRadius(DimensionUtils.dpToPx(context, cornerRadius).toFloat())
        backgroundColor?.let { setColor(it) }
    }
}
