/*
 * Draws a check box as a custom Checkable View that keeps its own checked flag. performClick flips
 * the flag before the usual click handling. setChecked both redraws the view and refreshes its
 * drawable state, so state_checked reaches any background. onMeasure asks for the box size plus
 * padding, and onDraw centres the box and fills or outlines it.
 */
package com.gardafen.members.sdk.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.annotation.ColorInt
import com.gardafen.members.sdk.ui.Styling
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.ui.NumberUtils

/**
 * A square check box drawn in the brand colour: a rounded outline when unchecked, a filled box
 * with a white check mark when checked. A click toggles it.
 */
class TintableCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), Checkable {

    @ColorInt
    var tintColor: Int = ColorUtils.brandPrimaryColor(context)
        set(value) {
            field = value
            // Repaints so the new colour shows at once.
            invalidate()
        }

    private var checked = false
    private val boxSize = NumberUtils.dpToPx(Styling.TintableCheckBox.CHECK_SIZE)
    private val borderThickness = NumberUtils.dpToPx(Styling.TintableCheckBox.BORDER_THICKNESS)
    private val borderRadius = NumberUtils.dpToPx(Styling.TintableCheckBox.BORDER_RADIUS)
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val checkPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val boxRect = RectF()
    private val checkPath = Path()

    init {
        isClickable = true
        isFocusable = true
    }

    override fun setChecked(checked: Boolean) {
        // Setting the same value again does no redraw or state refresh.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
            invalidate()
        }
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() {
        isChecked = !checked
    }

    override fun performClick(): Boolean {
        // Toggling first means a click listener run by super already sees the new state.
        toggle()
        return super.performClick()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = boxSize.toInt()
        // resolveSize lets the parent's measure spec cap or fix the requested size.
        setMeasuredDimension(
            resolveSize(size + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(size + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Takes the smallest of the content width, the content height and boxSize, so the box
        // shrinks in a small view. For example, with boxSize 24 in a 40x30 view without padding,
        // size is 24, left is 8 and top is 3.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom, boxSize.toInt()).toFloat()
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2
        // Insetting by half the stroke keeps the outline inside the box.
        val inset = borderThickness / 2
        boxRect.set(left + inset, top + inset, left + size - inset, top + size - inset)
        boxPaint.color = tintColor
        if (checked) {
            boxPaint.style = Paint.Style.FILL
            canvas.drawRoundRect(boxRect, borderRadius, borderRadius, boxPaint)
            // The stroke scales with the box; a box of size 24 gets a stroke of 2.4.
            checkPaint.strokeWidth = size / 10
            checkPath.reset()
            // The check mark's points are fractions of size, so the mark scales with the box.
            checkPath.moveTo(left + size * 0.25f, top + size * 0.52f)
            checkPath.lineTo(left + size * 0.43f, top + size * 0.70f)
            checkPath.lineTo(left + size * 0.76f, top + size * 0.34f)
            canvas.drawPath(checkPath, checkPaint)
        } else {
            boxPaint.style = Paint.Style.STROKE
            boxPaint.strokeWidth = borderThickness
            canvas.drawRoundRect(boxRect, borderRadius, borderRadius, boxPaint)
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot, which state_checked fills when merged.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        }
        return state
    }
}
