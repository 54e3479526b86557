/*
 * Builds the backgrounds and text colors for the segments of a segmented control, switching on the
 * selected and focused view states. Selection shows as a bottom strip, focus shows as a rounded
 * fill, and when both states are set the two are stacked.
 */
package com.gardafen.members.sdk.utils

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import androidx.annotation.ColorInt
import com.gardafen.ui.NumberUtils

internal fun createRoundedColorDrawable(@ColorInt color: Int): Drawable = GradientDrawable().apply {
    setColor(color)
    // The 4 dp corner radius is converted to pixels for the current display density.
    cornerRadius = NumberUtils.dpToPx(4f)
}

/**
 * Uses a single solid layer fixed at 4 dp tall and pinned to the bottom, so only a strip along the
 * lower edge is colored.
 */
internal fun createSelectedIndicatorDrawable(@ColorInt color: Int): Drawable =
    LayerDrawable(arrayOf(GradientDrawable().apply { setColor(color) })).apply {
        setLayerHeight(0, NumberUtils.dpToPx(4))
        setLayerGravity(0, Gravity.BOTTOM)
    }

internal fun createControlSegmentBackgroundDrawable(
    @ColorInt selectedColor: Int,
    @ColorInt focusedColor: Int
): Drawable {
    val selectedIndicatorDrawable = createSelectedIndicatorDrawable(color = selectedColor)
    val segmentedBackgroundDrawable = createRoundedColorDrawable(color = focusedColor)
    val layerSelectedDrawable =
        LayerDrawable(arrayOf(segmentedBackgroundDrawable, selectedIndicatorDrawable))
    // StateListDrawable picks the first entry whose states all match, so the combined
    // selected-and-focused entry must come before the single-state ones. With neither state set,
    // nothing is drawn.
    return StateListDrawable().apply {
        addState(
            intArrayOf(android.R.attr.state_selected, android.R.attr.state_focused),
            layerSelectedDrawable
        )
        addState(
            intArrayOf(android.R.attr.state_selected),
            selectedIndicatorDrawable
        )
        addState(
            intArrayOf(android.R.attr.state_focused),
            segmentedBackgroundDrawable
        )
    }
}

internal fun createControlSegmentTextColorStateList(): ColorStateList {
    // Selected takes precedence over focused, and the empty set matches every remaining state as
    // the default.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(android.R.attr.state_focused),
        intArrayOf()
    )
    val colors = intArrayOf(
        0xFF181919.toInt(),
        0xFF0060FC.toInt(),
        0xFF565757.toInt()
    )
    return ColorStateList(states, colors)
}
