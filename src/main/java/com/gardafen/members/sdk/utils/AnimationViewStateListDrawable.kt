/*
 * Draws a filled rounded rectangle with an optional stroke, and animates its colors, stroke width
 * and corner radius between per-state ViewState values when the drawable state changes.
 * onStateChange maps the state set to a State and looks up the ViewState registered through
 * addColorState. The first such lookup is shown at once; later ones run the 0..1 animator. At
 * animation start the shown values are copied into fromViewState, and each frame interpolates
 * currentViewState in place, redraws and notifies the listener. A return to DEFAULT that arrives
 * too soon after a press is held in transitionPending and played once the running animation ends
 * or is cancelled.
 */
package com.gardafen.members.sdk.utils

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.StateListDrawable
import com.gardafen.members.sdk.R

class AnimationViewStateListDrawable : StateListDrawable() {

    /**
     * Fields are mutable so currentViewState can be changed in place each frame; registered
     * entries are copied before they become the current values.
     */
    data class ViewState @JvmOverloads constructor(
        var backgroundColor: Int = 0,
        var strokeColor: Int = 0,
        var strokeWidth: Float = 0f,
        var cornerRadius: Float = 0f
    )

    enum class State {
        DEFAULT,
        PRESSED,
        FOCUSED,
        ERROR,
        SELECTED,
        DISABLED
    }

    interface OnAnimationUpdateListener {
        fun onUpdate(state: State, fraction: Float)
    }

    companion object {
        const val ANIMATION_DURATION = 300L
    }

    /**
     * Wall-clock milliseconds of the last switch into PRESSED, used to tell whether a following
     * release came too soon.
     */
    private var lastPressedTime = 0L

    private var currentState: State? = null

    /**
     * Values that draw() paints; stays null until a state with a registered ViewState arrives, and
     * until then nothing is drawn.
     */
    private var currentViewState: ViewState? = null

    /**
     * Start snapshot and target of the running animation.
     */
    private var fromViewState: ViewState? = null
    private var toViewState: ViewState? = null

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val strokeBounds = RectF()
    /**
     * True while a release to DEFAULT is being held back until the current animation finishes.
     */
    private var transitionPending: Boolean = false

    private val stateViewStates = mutableMapOf<State, ViewState>()
    private val colorEvaluator = ArgbEvaluator()
    private val animator = ValueAnimator.ofFloat(0f, 1f)
    private var updateListener: OnAnimationUpdateListener? = null

    private val animatorUpdateListener: ValueAnimator.AnimatorUpdateListener =
        ValueAnimator.AnimatorUpdateListener { animation -> onAnimationFrame(animation) }

    private val animatorListener: Animator.AnimatorListener =
        object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // A copy is needed because currentViewState keeps changing during the animation,
                // so a restart begins from the values currently on screen.
                fromViewState = currentViewState?.copy()
            }

            // Plays the held-back release, so a quick tap first finishes the press animation
            // before animating back to DEFAULT.
            override fun onAnimationEnd(animation: Animator) {
                if (transitionPending) {
                    transitionPending = false
                    transitionTo()
                    animator.start()
                }
            }

            // Same held-back release as onAnimationEnd, for an animator that is cancelled while a
            // release is waiting.
            override fun onAnimationCancel(animation: Animator) {
                if (transitionPending) {
                    transitionPending = false
                    transitionTo()
                    animator.start()
                }
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
        }

    // Listeners are attached once both of them have been created.
    init {
        animator.duration = ANIMATION_DURATION
        animator.addListener(animatorListener)
        animator.addUpdateListener(animatorUpdateListener)
    }

    fun setOnAnimationUpdateListener(onAnimationUpdateListener: OnAnimationUpdateListener) {
        updateListener = onAnimationUpdateListener
    }

    private fun onAnimationFrame(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        interpolateViewState(value)
        invalidateSelf()
        currentState?.let { updateListener?.onUpdate(it, value) }
    }

    /**
     * An empty set counts as enabled, and any non-empty set without state_enabled is DISABLED
     * whatever else it holds. Otherwise the order is pressed, focused, error, selected:
     * [state_enabled, state_focused, state_selected] gives FOCUSED, and [state_pressed] alone
     * gives DISABLED.
     */
    private fun resolveState(stateSet: IntArray): State {
        val isEnabled = stateSet.contains(android.R.attr.state_enabled) || stateSet.isEmpty()
        return when {
            isEnabled && stateSet.contains(android.R.attr.state_pressed) -> State.PRESSED
            isEnabled && stateSet.contains(android.R.attr.state_focused) -> State.FOCUSED
            isEnabled && stateSet.contains(R.attr.pulse_state_error) -> State.ERROR
            isEnabled && stateSet.contains(android.R.attr.state_selected) -> State.SELECTED
            !isEnabled -> State.DISABLED
            else -> State.DEFAULT
        }
    }

    /**
     * The fill is always painted; the stroke is skipped when its width is 0 or its color is
     * transparent.
     */
    override fun draw(canvas: Canvas) {
        currentViewState?.let {

            applyPaints(it)

            canvas.drawRoundRect(
                strokeBounds,
                it.cornerRadius,
                it.cornerRadius,
                fillPaint
            )

            if (it.strokeWidth == 0f || it.strokeColor == Color.TRANSPARENT) {
                return@let
            }

            canvas.drawRoundRect(
                strokeBounds,
                it.cornerRadius,
                it.cornerRadius,
                strokePaint
            )
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateStrokeBounds(currentViewState?.strokeWidth ?: 0f)
    }

    /**
     * Insets by half the stroke width so a centred stroke stays inside the drawable: width 4 on
     * 100x40 bounds gives the rect 2,2,98,38.
     */
    private fun updateStrokeBounds(strokeWidth: Float) {
        val offset = strokeWidth / 2f
        strokeBounds.set(offset, offset, bounds.right - offset, bounds.bottom - offset)
    }

    private fun applyPaints(viewState: ViewState) {
        fillPaint.color = viewState.backgroundColor
        strokePaint.color = viewState.strokeColor
        strokePaint.strokeWidth = viewState.strokeWidth
    }

    /**
     * Always returns false, because redraws are requested through invalidateSelf instead. Coming
     * back to the current state drops any held-back release, for example a second press before it
     * played.
     */
    override fun onStateChange(stateSet: IntArray): Boolean {
        if (stateSet.isEmpty()) {
            return false
        }

        val newState = resolveState(stateSet)
        if (currentState == newState) {
            transitionPending = false
            return false
        }

        if (newState == State.PRESSED) {
            lastPressedTime = System.currentTimeMillis()
        }

        // Press at t and release at t+100 ms: 100 < 300, so the release waits. A release at t+350
        // ms animates at once.
        transitionPending = newState == State.DEFAULT &&
            currentState == State.PRESSED &&
            System.currentTimeMillis() - lastPressedTime < ANIMATION_DURATION

        if (transitionPending) {
            return false
        }

        currentState = newState
        // With no ViewState registered for newState, currentState still changes but nothing
        // redraws.
        stateViewStates[newState]?.let {
            if (currentViewState != null) {
                toViewState = it
                restartAnimation()
            } else {
                updateListener?.onUpdate(newState, 1f)
                currentViewState = it.copy()
                invalidateSelf()
            }
        }

        return false
    }

    /**
     * Cancelling first makes onAnimationStart snapshot the partly interpolated values, so the new
     * animation continues from what is on screen.
     */
    private fun restartAnimation() {
        if (animator.isRunning) {
            animator.cancel()
        }
        animator.start()
    }

    /**
     * Does nothing until the current, start and target values all exist.
     */
    private fun interpolateViewState(value: Float) {
        val currentState = currentViewState ?: return
        val fromState = fromViewState ?: return
        val toState = toViewState ?: return

        currentState.apply {
            backgroundColor = interpolateColor(value, fromState.backgroundColor, toState.backgroundColor)
            strokeColor = interpolateColor(value, fromState.strokeColor, toState.strokeColor)
            strokeWidth = interpolateFloat(value, fromState.strokeWidth, toState.strokeWidth)
            cornerRadius = interpolateFloat(value, fromState.cornerRadius, toState.cornerRadius)
        }
        updateStrokeBounds(currentState.strokeWidth)
    }

    /**
     * Replaces any entry for the same state; it is not drawn until the next state change selects
     * it.
     */
    fun addColorState(state: State, viewState: ViewState) {
        stateViewStates[state] = viewState
    }

    /**
     * If DEFAULT has no registered entry, toViewState becomes null and the frames change nothing.
     */
    private fun transitionTo(state: State = State.DEFAULT) {
        currentState = state
        toViewState = stateViewStates[state]
    }

    /**
     * Equal endpoints skip ArgbEvaluator, which otherwise blends each ARGB channel by value.
     */
    private fun interpolateColor(value: Float, start: Int, end: Int): Int =
        if (start != end) {
            colorEvaluator.evaluate(value, start, end) as Int
        } else {
            start
        }

    /**
     * Linear blend: from 2f to 6f at 0.25 gives 3f.
     */
    private fun interpolateFloat(value: Float, start: Float, end: Float): Float =
        if (start != end) {
            start + (end - start) * value
        } else {
            start
        }
}
