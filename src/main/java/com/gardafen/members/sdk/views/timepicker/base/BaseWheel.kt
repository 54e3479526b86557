/*
 * Draws a vertical picker wheel over the adapter positions from minIndex to maxIndex and turns
 * touch into selection changes. A drag moves a pixel offset through scrollBy, which turns each
 * whole row of offset into a selection step. A fast release starts a Scroller fling that
 * computeScroll feeds into scrollBy frame by frame, and a slow release or the end of a fling snaps
 * to the nearest row. Touch changes go through changeSelection and reach the listener, while
 * setValue and range changes move the selection silently.
 */
package com.gardafen.members.sdk.views.timepicker.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A vertical wheel that shows the adapter's values for the positions minIndex..maxIndex, the
 * selected one in the middle row. It scrolls by drag and fling and snaps to a row; with
 * wrapping on, the values loop around.
 */
@SuppressLint("ViewConstructor")
class BaseWheel(context: Context, val adapter: BaseWheelAdapter) : View(context) {

    var minIndex: Int = 0
        set(value) {
            field = value
            // Each setter clamps the selection into the new range without calling the listener;
            // for range 0..11 with selection 5, setting minIndex to 8 moves it to 8.
            selectedIndex = clampIndex(selectedIndex)
            invalidate()
        }

    var maxIndex: Int = 0
        set(value) {
            field = value
            selectedIndex = clampIndex(selectedIndex)
            invalidate()
        }

    var isSelectorWheelWrapped: Boolean = false
        private set

    private var wheelItemCount = 3
    private var selectedIndex = 0
    private var onValueChangeListener: OnValueChangeListener? = null

    /**
     * Scroll offset in pixels from the selected row; positive moves to later positions.
     */
    private var scrollOffset = 0f
    private var lastTouchY = 0f
    private val scroller = Scroller(context)
    /**
     * Last Scroller y seen by computeScroll, so each frame applies only the change since the one
     * before; it is reset to 0 before each fling, which starts at 0.
     */
    private var lastScrollerY = 0
    private var velocityTracker: VelocityTracker? = null
    private val viewConfiguration = ViewConfiguration.get(context)

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = Color.BLACK
    }

    init {
        adapter.setPicker(this)
        setTextSize(20)
    }

    /**
     * The adapter value at the selected position.
     */
    val currentValue: String
        get() = adapter.getValue(selectedIndex)

    /**
     * Height of one row; the view's height split over the visible rows.
     */
    val itemHeight: Int
        get() = if (height > 0) height / wheelItemCount else (textPaint.textSize * 2).roundToInt()

    fun setWheelItemCount(count: Int) {
        // At least 1, so itemHeight never divides by zero.
        wheelItemCount = count.coerceAtLeast(1)
        requestLayout()
    }

    /**
     * Text size in sp.
     */
    fun setTextSize(size: Int) {
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size.toFloat(), resources.displayMetrics)
        requestLayout()
        invalidate()
    }

    fun setWrapSelectorWheel(wrap: Boolean) {
        isSelectorWheelWrapped = wrap
        invalidate()
    }

    fun setOnValueChangedListener(listener: OnValueChangeListener?) {
        onValueChangeListener = listener
    }

    /**
     * Selects the position in the current range that shows [value]; a value outside the range is
     * clamped into it. The change listener is not called.
     */
    fun setValue(value: String) {
        // The first position in the range whose text equals the value wins, and getPosition is
        // used only when none matches; with HoursAdapter over -1..10, "12" is found at -1.
        val index = (minIndex..maxIndex).firstOrNull { adapter.getValue(it) == value }
            ?: adapter.getPosition(value)
        selectedIndex = clampIndex(index)
        scrollOffset = 0f
        invalidate()
    }

    fun notifyAdapterDataChanged() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Called by the adapter when its data changed: keeps the selection inside the range.
     */
    fun updateAdapterIndices(adapter: BaseWheelAdapter) {
        if (adapter !== this.adapter) return
        selectedIndex = clampIndex(selectedIndex)
        invalidate()
    }

    private val rangeSize: Int
        get() = (maxIndex - minIndex + 1).coerceAtLeast(1)

    /**
     * An empty range, with maxIndex below minIndex, pins the selection to minIndex.
     */
    private fun clampIndex(index: Int): Int = if (maxIndex < minIndex) minIndex else index.coerceIn(minIndex, maxIndex)

    /**
     * The position [steps] rows away from [index], or null past the end of a range that does not
     * wrap.
     */
    private fun indexAt(index: Int, steps: Int): Int? {
        val target = index + steps
        if (isSelectorWheelWrapped) {
            // floorMod keeps the result in range even for negative steps: for range 0..11 and
            // index 0, steps -1 gives 11.
            return minIndex + Math.floorMod(target - minIndex, rangeSize)
        }
        return target.takeIf { it in minIndex..maxIndex }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textWidth = textPaint.measureText(adapter.getTextWithMaximumLength())
        val desiredWidth = (textWidth * 2).roundToInt() + paddingLeft + paddingRight
        val desiredHeight = (textPaint.textSize * 2 * wheelItemCount).roundToInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rowHeight = itemHeight.toFloat()
        if (rowHeight <= 0f) return
        val stepOffset = (scrollOffset / rowHeight).toInt()
        val pixelOffset = scrollOffset - stepOffset * rowHeight
        val centerIndex = indexAt(selectedIndex, stepOffset) ?: clampIndex(selectedIndex + stepOffset)
        val middleRow = wheelItemCount / 2
        val x = width / 2f
        // One extra row is drawn above and below the visible ones so rows moving in with the pixel
        // offset are already there; with 3 visible rows that is rows -2 to 2.
        for (row in -middleRow - 1..middleRow + 1) {
            val index = indexAt(centerIndex, row) ?: continue
            val rowTop = (middleRow + row) * rowHeight - pixelOffset
            val y = rowTop + rowHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2
            val distance = abs(row * rowHeight - pixelOffset) / (rowHeight * (middleRow + 1))
            // Opacity falls with distance from the centre, measured in units of middleRow + 1 rows
            // and capped at 0.8, so each row keeps at least 20 percent; with 3 rows at rest the
            // middle gets 255 and a neighbour 128.
            textPaint.alpha = (255 * (1f - distance.coerceIn(0f, 0.8f))).roundToInt()
            canvas.drawText(adapter.getValue(index), x, y, textPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
        velocityTracker?.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!scroller.isFinished) scroller.forceFinished(true)
                lastTouchY = event.y
                // Keeps scrolling parents from taking over the gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // A finger moving up gives a positive dy, which moves the selection towards later
                // positions.
                scrollBy(lastTouchY - event.y)
                lastTouchY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val tracker = velocityTracker
                tracker?.computeCurrentVelocity(1000, viewConfiguration.scaledMaximumFlingVelocity.toFloat())
                val velocity = tracker?.yVelocity?.toInt() ?: 0
                tracker?.recycle()
                velocityTracker = null
                if (abs(velocity) > viewConfiguration.scaledMinimumFlingVelocity) {
                    lastScrollerY = 0
                    // The velocity is negated to match scrollBy's sign; the wide bounds leave
                    // stopping at the range end to scrollBy.
                    scroller.fling(0, 0, 0, -velocity, 0, 0, Int.MIN_VALUE / 2, Int.MAX_VALUE / 2)
                    postInvalidateOnAnimation()
                } else {
                    snapToRow()
                }
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun computeScroll() {
        if (scroller.isFinished) return
        if (scroller.computeScrollOffset()) {
            scrollBy((scroller.currY - lastScrollerY).toFloat())
            lastScrollerY = scroller.currY
            if (scroller.isFinished) {
                snapToRow()
            } else {
                postInvalidateOnAnimation()
            }
        }
    }

    /**
     * Moves by [dy] pixels; whole rows change the selection, the rest stays as offset.
     */
    private fun scrollBy(dy: Float) {
        val rowHeight = itemHeight.toFloat()
        if (rowHeight <= 0f) return
        scrollOffset += dy
        // toInt truncates towards zero, so with 40 px rows an offset of 90 steps 2 rows forward
        // keeping 10 px, and -90 steps 2 back keeping -10.
        val steps = (scrollOffset / rowHeight).toInt()
        if (steps != 0) {
            val target = indexAt(selectedIndex, steps)
            if (target == null) {
                // Past the end of a range that does not wrap: stop at the end.
                changeSelection(if (steps > 0) maxIndex else minIndex)
                scrollOffset = 0f
                scroller.forceFinished(true)
            } else {
                changeSelection(target)
                scrollOffset -= steps * rowHeight
            }
        }
        invalidate()
    }

    private fun snapToRow() {
        val rowHeight = itemHeight.toFloat()
        // More than half a row of offset moves the selection one more row in its direction; with
        // 40 px rows, 25 px moves forward and 15 px stays.
        if (rowHeight > 0f && abs(scrollOffset) > rowHeight / 2) {
            indexAt(selectedIndex, if (scrollOffset > 0) 1 else -1)?.let { changeSelection(it) }
        }
        scrollOffset = 0f
        invalidate()
    }

    private fun changeSelection(index: Int) {
        if (index == selectedIndex) return
        // The listener gets values, not positions, and is skipped when both positions show the
        // same text, as hours -1 and 11 of HoursAdapter do.
        val oldValue = currentValue
        selectedIndex = index
        val newValue = currentValue
        if (oldValue != newValue) {
            onValueChangeListener?.onValueChange(this, oldValue, newValue)
        }
    }
}
