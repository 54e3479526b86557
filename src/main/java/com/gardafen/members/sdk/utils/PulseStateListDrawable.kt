/*
 * Builds an input background that switches its look among six states keyed by custom pulse state
 * attributes. createPulseComponentStyle turns a PulseComponentStyle into six GradientDrawables and
 * registers each under its state array. setState(DrawableStates) then applies the matching array,
 * and getCurrentState maps the drawable's current array back to an enum. Registration order
 * matters because StateListDrawable uses the first entry whose spec matches.
 */
package com.gardafen.members.sdk.utils

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.utils.PulseStateListDrawable.DrawableStates.*
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
class PulseStateListDrawable : StateListDrawable() {

  /**
   * Each constant carries the state array handed to StateListDrawable, and DEFAULT's empty array
   * matches any state.
   */
  enum class DrawableStates(val value: IntArray) {
    DEFAULT(intArrayOf()),
    FOCUSED(intArrayOf(R.attr.pulse_state_focused)),
    DISABLED(intArrayOf(R.attr.pulse_state_disabled)),
    WARNING(intArrayOf(R.attr.pulse_state_warning)),
    ERROR(intArrayOf(R.attr.pulse_state_error)),
    LOCKED(intArrayOf(R.attr.pulse_state_locked));

    companion object {
      // Unknown state sets fall back to DEFAULT
      fun getValueBy(value: IntArray): DrawableStates {
        // Matching uses exact content equality, so a combined array such as focused plus error
        // equals no single entry and yields DEFAULT.
        return values().firstOrNull { it.value.contentEquals(value) } ?: DEFAULT
      }
    }
  }

  /**
   * Overloads the inherited setState(IntArray), and every branch passes that constant's own
   * one-element or empty array.
   */
  fun setState(value: DrawableStates) {
    when (value) {
      DEFAULT -> setState(DEFAULT.value)
      FOCUSED -> setState(FOCUSED.value)
      DISABLED -> setState(DISABLED.value)
      WARNING -> setState(WARNING.value)
      ERROR -> setState(ERROR.value)
      LOCKED -> setState(LOCKED.value)
    }
  }

  /**
   * state is the array last applied, so after setState(ERROR) it equals ERROR.value and ERROR is
   * returned.
   */
  fun getCurrentState(): DrawableStates = DrawableStates.getValueBy(this.state)

  companion object {

    @JvmOverloads
    @JvmStatic
    fun createPulseComponentStyle(style: PulseComponentStyle = PulseComponentStyle.createDefault()): PulseStateListDrawable {
      val drawable = PulseStateListDrawable()

      val default = createGradientDrawable(
        style.defaultBackgroundColor,
        style.defaultStrokeColor,
        style.thickness,
        style.radius
      )
      val focused = createGradientDrawable(
        style.focusedBackgroundColor,
        style.focusedStrokeColor,
        style.thickness,
        style.radius
      )
      val warning = createGradientDrawable(
        style.warningBackgroundColor,
        style.warningStrokeColor,
        style.thickness,
        style.radius
      )
      val error = createGradientDrawable(
        style.errorBackgroundColor,
        style.errorStrokeColor,
        style.thickness,
        style.radius
      )
      val locked = createGradientDrawable(
        style.lockedBackgroundColor,
        style.lockedStrokeColor,
        style.thickness,
        style.radius
      )
      val disabled = createGradientDrawable(
        style.disabledBackgroundColor,
        style.disabledStrokeColor,
        style.thickness,
        style.radius
      )

      // DEFAULT is registered last because its empty spec matches every state, so registering it
      // earlier would shadow the entries after it. Each other spec holds one attribute, so their
      // relative order only matters when several pulse attributes are applied at once.
      drawable.addState(WARNING.value, warning)
      drawable.addState(ERROR.value, error)
      drawable.addState(LOCKED.value, locked)
      drawable.addState(FOCUSED.value, focused)
      drawable.addState(DISABLED.value, disabled)
      drawable.addState(DEFAULT.value, default)
      return drawable
    }

    fun createGradientDrawable(
      @ColorInt bgColor: Int,
      @ColorInt strokeColor: Int,
      strokeThickness: Int,
      cornerRadius: Float
    ): GradientDrawable {
      val drawable = GradientDrawable()
      drawable.setColor(bgColor)
      // A zero or negative radius skips the call and leaves the drawable's own corners.
      if (cornerRadius > 0) {
        drawable.cornerRadius = cornerRadius
      }
      // The width is in pixels and is the same for every state.
      drawable.setStroke(strokeThickness, strokeColor)

      return drawable
    }
  }
}
