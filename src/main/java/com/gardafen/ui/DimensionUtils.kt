/*
 * Converts dp values and dimension resources to pixels for a Context.
 */
package com.gardafen.ui

import android.content.Context
import androidx.annotation.DimenRes
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

/**
 * Extension utils to deal with context & dimensions.
 */
object DimensionUtils {

    /**
     * Multiplies by display density and rounds to the nearest pixel, e.g. 10dp at density 2.625
     * gives 26.25, which becomes 26.
     */
    @JvmStatic
    fun dpToPx(context: Context, value: Float): Int =
        (value * context.resources.displayMetrics.density).roundToInt()

    /**
     * Truncates the pixel value, whereas pixDimen rounds instead.
     */
    @JvmStatic
    fun dpResToPx(context: Context, @DimenRes dimensionResId: Int): Int =
        context.resources.getDimensionPixelOffset(dimensionResId)

    fun Context.dimen(@DimenRes dimensionResId: Int) = resources.getDimension(dimensionResId)

    fun Context.pixDimen(@DimenRes dimensionResId: Int) = resources.getDimensionPixelSize(dimensionResId)

}
