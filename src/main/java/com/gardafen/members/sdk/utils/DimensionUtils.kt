package com.gardafen.members.sdk.utils

import android.content.Context
import androidx.annotation.DimenRes
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

object DimensionUtils {

    /**
     * @param dimensionResId the one set in a dimen res file (like dimens.xml)
     * @return converted value in pixels for the given dimension in dp
     */
    @JvmStatic
    fun dpResToPx(context: Context, @DimenRes dimensionResId: Int): Int {
        // Pixel offset truncates the fraction, while dpToPx rounds.
        return context.resources.getDimensionPixelOffset(dimensionResId)
    }

    /**
     * @param value dimension in dp
     * @return converted value in pixels for the given dimension in dp
     */
    @JvmStatic
    fun dpToPx(context: Context, value: Float): Int {
        // For example, 10.5 dp at density 1.5 is 15.75, which rounds to 16 px.
        return (value * context.resources.displayMetrics.density).roundToInt()
    }

}
