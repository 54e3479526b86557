/*
 * A checkable toggle drawn entirely on a canvas: a rounded track with a border, a check-mark path
 * and a circular thumb. The checked state lives in _isChecked; changing it announces the change
 * for accessibility, tells the listener, and starts a ValueAnimator whose frames call
 * applyFraction to move the thumb and blend colours and alphas between the two states. Touch
 * handling lets the thumb be dragged, and on release the state follows the half of the track the
 * thumb sits in. Track and border rectangles are set in init, while thumb limits and the check
 * path are only computed in onSizeChanged, so they stay at zero until the first layout.
 */
package com.gardafen.members.sdk.views

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Checkable

import androidx.core.view.ViewCompat

import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.utils.accessibility.TDSwitchAccessibilityDelegate
import com.gardafen.ui.NumberUtils

import kotlin.jvm.JvmOverloads
import kotlin.properties.Delegates
import com.gardafen.members.sdk.utils.extensions.localized

class TDSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr), Checkable {
    private val trackWidth = NumberUtils.dpToPx(60)
    private val trackHeight = NumberUtils.dpToPx(32)
    private val borderWidth = NumberUtils.dpToPx(1f)
    private val cornerRadius = NumberUtils.dpToPx(16f)
    private val trackCheckedColor = -12151733
    private val trackUncheckedColor = -0x1
    private val trackDisabledCheckedColor = 0x6646944B
    private val trackDisabledUncheckedColor = -0x1a1718
    private val defaultBorderColor = -0x6e6c6d
    private val borderDisabledColor = -0x4e4c4d
    private val focusBorderColor = -0xff9f04
    private val thumbCheckedColor = -0x1
    private val thumbUncheckedColor = -0x4e4c4d
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trackRect = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderRect = RectF()
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPadding = NumberUtils.dpToPx(4)
    private val thumbRadius = NumberUtils.dpToPx(12f)
    private val checkSize = NumberUtils.dpToPx(16)
    private val defaultCheckColor = 0xff2c632f.toInt()
    private val checkDisabledColor = 0x662C632F
    private val checkPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val checkPath = Path()
    private var thumbMinX = 0f
    private var thumbMaxX = 0f
    private var thumbX = 0f
    private var centerY = 0f
    private var touchDown = false
    private var dragging = false
    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    /**
     * The observer runs after the new value is stored, so isChecked inside it already returns the
     * new state; setChecked assigns only on a real change, so it fires once per change.
     */
    private var _isChecked: Boolean by Delegates.observable(false) { _, _, newValue ->
        // announce changes
        if (!ApiInstance.isAutomatedTesting) {
            announceForAccessibility(if (isChecked) "selected".localized() else "not selected".localized())
        }

        // update listener
        onCheckedChangeListener?.onCheckedChanged(this, newValue)
    }
    /**
     * One animator is reused for every transition; callers set its float values before each start.
     */
    private var animator = ValueAnimator()
    private var argbEvaluator = ArgbEvaluator()
    private var animatorUpdateListener =
        ValueAnimator.AnimatorUpdateListener { animation -> onAnimationUpdate(animation) }

    /**
     * Focus takes priority over every other state, and a checked, disabled switch gets a
     * transparent border.
     */
    private val borderColor: Int
        // getters
        get() = if (isFocused) {
            focusBorderColor
        } else if (isChecked && !isEnabled) {
            Color.TRANSPARENT
        } else if (isEnabled) {
            defaultBorderColor
        } else {
            borderDisabledColor
        }
    private val checkColor: Int
        get() = if (isEnabled) defaultCheckColor else checkDisabledColor
    private val thumbColor: Int
        get() = if (isChecked) {
            thumbCheckedColor
        } else {
            thumbUncheckedColor
        }
    private val trackColor: Int
        get() = if (isChecked && isEnabled) {
            trackCheckedColor
        } else if (isChecked && !isEnabled) {
            trackDisabledCheckedColor
        } else if (isEnabled) {
            trackUncheckedColor
        } else {
            trackDisabledUncheckedColor
        }

    // utilities
    private fun alphaFor(value: Float): Int {
        // Maps a 0..1 fraction to a 0..255 alpha, truncating: 0.5 gives 127.
        return (value.coerceIn(0f, 1f) * 0xff).toInt()
    }

    private fun fractionFromPosition(position: Float): Float {
        // With the dp sizes above, thumbMinX is 1+4+12 = 17 and thumbMaxX is 60-1-4-12 = 43, so a
        // position of 30 gives (30-17)/26 = 0.5; positions outside the range clamp to 0 or 1.
        return ((position - thumbMinX) / (thumbMaxX - thumbMinX)).coerceIn(0f, 1f)
    }

    private fun setHighlighted(isFocused: Boolean) {
        // The border is hidden while checked, whether or not the view has focus.
        borderPaint.alpha = if (isChecked) 0 else alphaFor(1f)
        borderPaint.color = if (isFocused) focusBorderColor else defaultBorderColor
    }

    private fun setTestTag(tag: String) {
        if (ApiInstance.isAutomatedTesting) {
            this.tag = tag
            contentDescription = tag
        }
    }

    // flow control
    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Setting isEnabled and isChecked here goes through the overridden setters, so paints are
        // refreshed and a checked default starts the animator; recycle in finally releases the
        // TypedArray even if a read throws.
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.TDSwitch, defStyleAttr, 0
        ).apply {
            try {
                isEnabled = getBoolean(R.styleable.TDSwitch_android_enabled, true)
                isChecked = getBoolean(R.styleable.TDSwitch_android_checked, false)
            } finally {
                recycle()
            }
        }
    }

    private fun initBounds() {
        // The indexed set writes left, top, right and then bottom, so the track covers the full
        // track size from the origin.
        trackRect[0f, 0f, trackWidth.toFloat()] = trackHeight.toFloat()

        // The border rectangle is inset by the stroke width on every side.
        borderRect[borderWidth, borderWidth, trackWidth - borderWidth] = trackHeight
            .toFloat() - borderWidth
    }

    /**
     * Check mark in dp: it starts 8 from the left at the track's mid-height, goes down-right by
     * 16/3 (about 5.3), then up-right by 32/3 (about 10.7). The thumb covers it when it sits at the
     * left.
     */
    private fun buildCheckPath() {
        val minCheckSize = NumberUtils.dpToPx(8f)
        val partThirdSize = checkSize / 3f
        val partThirdSize2Checks = checkSize - partThirdSize

        checkPath.moveTo(minCheckSize, trackHeight / 2f)
        checkPath.rLineTo(partThirdSize, partThirdSize)
        checkPath.rLineTo(partThirdSize2Checks, -partThirdSize2Checks)
    }

    private fun updatePaints() {
        trackPaint.apply {
            color = trackColor
            style = Paint.Style.FILL
        }

        borderPaint.apply {
            color = borderColor
            alpha = if (isChecked) 0 else alphaFor(1f)
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
        }

        thumbPaint.apply {
            color = thumbColor
            style = Paint.Style.FILL
        }

        checkPaint.apply {
            color = checkColor
            style = Paint.Style.STROKE
            strokeWidth = NumberUtils.dpToPx(2F)
        }
    }

    /**
     * Places the thumb centre so that the border and padding separate it from each track end, then
     * snaps it to the end matching the current state.
     */
    private fun computePositions() {
        thumbMaxX = trackWidth - borderWidth - thumbPadding - thumbRadius
        thumbMinX = borderWidth + thumbPadding + thumbRadius
        thumbX = if (isChecked) thumbMaxX else thumbMinX
        // Integer division, so an odd pixel height loses half a pixel.
        centerY = (trackHeight / 2).toFloat()
    }

    private fun startAnimation() {
        // Cancelling first makes a new run start from the freshly set values instead of continuing
        // an older one.
        if (animator.isRunning) {
            animator.cancel()
        }
        animator.start()
    }

    /**
     * A fraction of 0 is the unchecked look and 1 the checked look; 0.5 puts the thumb centre at
     * 30dp, midway between 17 and 43.
     */
    private fun applyFraction(fraction: Float) {
        // interpolate the thumb between its start and end positions
        thumbX = (thumbMaxX - thumbMinX) * fraction + thumbMinX
        // color states
        trackPaint.color = argbEvaluator.evaluate(
            fraction,
            if (isEnabled) trackUncheckedColor else trackDisabledUncheckedColor,
            if (isEnabled) trackCheckedColor else trackDisabledCheckedColor
        ) as Int
        thumbPaint.color =
            argbEvaluator.evaluate(fraction, thumbUncheckedColor, thumbCheckedColor) as Int
        borderPaint.color = borderColor
        // alpha states
        checkPaint.alpha = alphaFor(fraction) * Color.alpha(checkColor) / 0xff
        // The border fades out as the thumb approaches the checked end, except while focused.
        borderPaint.alpha = alphaFor(if (isFocused) 1f else 1 - fraction)
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator only ever gets float values, so the cast holds.
        applyFraction(animation.animatedValue as Float)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawing order matters: the thumb is drawn last so it covers the check mark when it rests
        // at the left.
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint)
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint)
        canvas.drawPath(checkPath, checkPaint)
        canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        setHighlighted(gainFocus)
    }

    /**
     * Drawing never scales, so an EXACTLY size larger than the track only leaves empty space, and
     * a smaller AT_MOST bound crops the track.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(
            when (widthMode) {
                MeasureSpec.EXACTLY -> widthSize
                MeasureSpec.AT_MOST -> minOf(widthSize, trackWidth)
                MeasureSpec.UNSPECIFIED -> trackWidth
                else -> minOf(widthSize, trackWidth)
            }, when (heightMode) {
                MeasureSpec.EXACTLY -> heightSize
                MeasureSpec.AT_MOST -> minOf(heightSize, trackHeight)
                MeasureSpec.UNSPECIFIED -> trackHeight
                else -> minOf(heightSize, trackHeight)
            }
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Both run on every size change, so the thumb snaps to the end for the current state.
        computePositions()
        buildCheckPath()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        val x = event.x
        when (event.action) {
            // A drag can only begin if the press lands within the thumb's horizontal span; the y
            // coordinate is not checked.
            MotionEvent.ACTION_DOWN -> touchDown = x in thumbX - thumbRadius..thumbX + thumbRadius
            // Assigning isChecked may start a 0-to-1 or 1-to-0 run, which the next lines replace
            // so the thumb animates from where the finger left it; returning true skips super, so
            // a drag never also counts as a click.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                val fraction = fractionFromPosition(thumbX)
                isChecked = fraction >= 0.5f
                // animate from the current drag position to the final state
                animator.setFloatValues(
                    fraction, if (isChecked) 1f else 0f
                )
                startAnimation()
                dragging = false
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Dragging starts once the finger leaves the thumb's span after a press on it, and
                // then stays on until release.
                dragging = (touchDown
                        && ((!dragging && (x > thumbX + thumbRadius || x < thumbX - thumbRadius))
                        || dragging))
                if (dragging) {
                    // keep the parent from intercepting the drag
                    parent.requestDisallowInterceptTouchEvent(true)
                    // offset the touch point by the thumb radius toward the thumb
                    var p = x
                    // Shifting by the radius keeps the thumb's near edge under the finger rather
                    // than its centre; no shift is applied once the thumb is at a limit.
                    if (p > thumbX && thumbX != thumbMaxX) {
                        p -= thumbRadius
                    } else if (p < thumbX && thumbX != thumbMinX) {
                        p += thumbRadius
                    }
                    applyFraction(fractionFromPosition(p))
                    invalidate()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Taps that are not drags reach here through super.onTouchEvent; the border is then reset to
     * the default colour and hidden when checked.
     */
    override fun performClick(): Boolean {
        toggle()
        borderPaint.color = defaultBorderColor
        borderPaint.alpha = if (isChecked) 0 else 0xff
        invalidate()
        return super.performClick()
    }

    override fun isChecked(): Boolean {
        return _isChecked
    }

    override fun setChecked(checked: Boolean) {
        // Setting the same value again triggers no announcement, listener call or animation.
        if (_isChecked != checked) {
            _isChecked = checked
            if (_isChecked) {
                animator.setFloatValues(0f, 1f)
                setTestTag("checked")
            } else {
                animator.setFloatValues(1f, 0f)
                setTestTag("not_checked")
            }
            startAnimation()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The paints are refreshed here; animation frames blend the colours of the new state.
        updatePaints()
        invalidate()
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    override fun toggle() {
        // Goes through setChecked, so toggling animates and notifies like any other change.
        isChecked = !isChecked
    }

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(view: TDSwitch, isChecked: Boolean)
    }

    companion object {
        /**
         * Milliseconds, applied to every thumb transition.
         */
        const val THUMB_ANIMATION_DURATION = 250L
    }

    init {
        readAttributes(attrs, defStyleAttr)
        updatePaints()
        initBounds()
        setTestTag("not_checked")
        animator.apply {
            setFloatValues(0f, 1f)
            duration = THUMB_ANIMATION_DURATION
            addUpdateListener(animatorUpdateListener)
        }
        // Without clickable, super.onTouchEvent would not turn taps into performClick calls.
        isClickable = true
        if (!ApiInstance.isAutomatedTesting) {
            // Like the announcements, the delegate is only installed outside automated testing,
            // while test tags are only set inside it.
            ViewCompat.setAccessibilityDelegate(this, TDSwitchAccessibilityDelegate(this))
        }
    }
}
