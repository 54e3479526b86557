package com.gardafen.ui

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Density conversions on the system display metrics, for code that has no Context at hand.
 */
object NumberUtils {

    private val displayMetrics get() = Resources.getSystem().displayMetrics

    /** Rounds to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * displayMetrics.density).roundToInt()

    /** Keeps the fraction; callers round as they need. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * displayMetrics.density

    @JvmStatic
    fun dpFloatToPxInt(dp: Float): Int = dpToPx(dp).roundToInt()

    @JvmStatic
    fun spToPx(sp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, displayMetrics).roundToInt()
}

fun Int.dpToPx(): Int = NumberUtils.dpToPx(this)

fun Float.dpToPx(): Float = NumberUtils.dpToPx(this)
