/*
 * Holds the border thickness, corner radius and a background and stroke color pair for each of six
 * input states. PulseStateListDrawable reads each pair to build one GradientDrawable per state,
 * all sharing the same thickness and radius.
 */
package com.gardafen.members.sdk.utils

import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred
import com.gardafen.members.sdk.ui.Styling
import com.gardafen.ui.NumberUtils

@StabilityInferred(parameters = 0)
data class PulseComponentStyle(
  val thickness: Int,
  val radius: Float,
  @ColorInt val defaultBackgroundColor: Int,
  @ColorInt val defaultStrokeColor: Int,
  @ColorInt val focusedBackgroundColor: Int,
  @ColorInt val focusedStrokeColor: Int,
  @ColorInt val warningBackgroundColor: Int,
  @ColorInt val warningStrokeColor: Int,
  @ColorInt val errorBackgroundColor: Int,
  @ColorInt val errorStrokeColor: Int,
  @ColorInt val lockedBackgroundColor: Int,
  @ColorInt val lockedStrokeColor: Int,
  @ColorInt val disabledBackgroundColor: Int,
  @ColorInt val disabledStrokeColor: Int
) {

  companion object {
    @JvmStatic
    fun createDefault(): PulseComponentStyle {
      // The thickness is converted from dp to pixels here, so setStroke later receives a pixel
      // width. The color ints are passed in constructor order as default, focused, warning, error,
      // locked and disabled pairs.
      return PulseComponentStyle(
        NumberUtils.dpToPx(1),
        Styling.Dimen.INPUT_FIELD_BORDER_RADIUS,
          -1,
          -7236717,
          -1,
        -16752388,
          -1,
        -5605883,
          -1,
        -3591910,
          -525831,
          -7236717,
          -1709848,
          -7236717)
    }
  }
}
