/*
 * A text view that centers its text in a fixed typography and draws a background whose look
 * changes, with animation, to match the view's state. The init block builds that background and
 * installs it, and it also registers a listener on the drawable. On each animation step, the
 * listener calls updateTextColorToState with the target state and the step's fraction. That method
 * then moves the text color toward a color chosen for the state, so the background and text change
 * together.
 */
package com.gardafen.members.sdk.views.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils

import com.gardafen.members.sdk.ui.Typography
import com.gardafen.members.sdk.utils.AnimationViewStateListDrawable
import com.gardafen.members.sdk.utils.extensions.setTypography
import com.gardafen.ui.NumberUtils

open class SelectionItemTextView : AppCompatTextView {

    /**
     * Kotlin runs the init block after the superclass constructor and before this body, so each
     * instance gets its typography, centering and background while it is being constructed.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {}

    init {
        setTypography(Typography.Input.STRONG)
        gravity = Gravity.CENTER
        applyStateBackground()
    }

    fun createStateDrawable(): AnimationViewStateListDrawable {
        // The other four states are copies of this one, so they share its two dp size values. Only
        // the stroke color changes, plus the background color for SELECTED.
        val defaultState =
            AnimationViewStateListDrawable.ViewState((0xffffffff).toInt(), (0xffe5e8e8).toInt(), NumberUtils.dpToPx(1f), NumberUtils.dpToPx(4f))

        val errorState = defaultState.copy(strokeColor = (0xffc9311a).toInt())
        val pressedState = defaultState.copy(strokeColor = (0xff0060fc).toInt())

        val selectedState = defaultState.copy(
            backgroundColor = (0xffe2f3ff).toInt(),
            strokeColor = (0xff0060fc).toInt()
        )
        val disabledState = defaultState.copy(strokeColor = (0xffeff1f1).toInt())

        // Each State gets exactly one ViewState; which one is drawn is left to the drawable.
        return AnimationViewStateListDrawable().apply {
            this.addColorState(AnimationViewStateListDrawable.State.DEFAULT, defaultState)
            this.addColorState(AnimationViewStateListDrawable.State.PRESSED, pressedState)
            this.addColorState(AnimationViewStateListDrawable.State.ERROR, errorState)
            this.addColorState(AnimationViewStateListDrawable.State.DISABLED, disabledState)
            this.addColorState(AnimationViewStateListDrawable.State.SELECTED, selectedState)
        }
    }

    fun applyStateBackground() {
        val background = this.createStateDrawable()
        // Without this listener, the text color would stay fixed while the background animates
        // between states.
        background.setOnAnimationUpdateListener(object : AnimationViewStateListDrawable.OnAnimationUpdateListener {
            override fun onUpdate(state: AnimationViewStateListDrawable.State, fraction: Float) {
                this@SelectionItemTextView.updateTextColorToState(state, fraction)
            }
        })
        this.setBackground(background)
    }

    open fun updateTextColorToState(
        state: AnimationViewStateListDrawable.State,
        fraction: Float
    ) {
        // The start color is read again on every update, so each step blends from the color the
        // previous steps left behind. blendARGB interpolates each ARGB channel, so fraction 0
        // keeps the current color and fraction 1 reaches the target.
        val fromTextColor = this.getCurrentTextColor()
        // This starting value is kept for DEFAULT, ERROR and any other state not named below.
        @ColorInt var toTextColor = (0xff565757).toInt()
        when (state) {
            AnimationViewStateListDrawable.State.SELECTED, AnimationViewStateListDrawable.State.PRESSED -> toTextColor = (0xff0060fc).toInt()
            AnimationViewStateListDrawable.State.DISABLED -> toTextColor = (0xffb1b3b3).toInt()
            else -> {}
        }

        // Once the target color is reached, later updates leave the text color unchanged.
        if (fromTextColor != toTextColor) {
            this.setTextColor(ColorUtils.blendARGB(fromTextColor, toTextColor, fraction))
        }
    }
}
