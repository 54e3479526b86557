package com.gardafen.members.sdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.squareup.timessquare.CalendarPickerView
import com.squareup.timessquare.MonthView
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.ui.Typography
import com.gardafen.members.sdk.utils.extensions.onInitializeAccessibilityNodeInfo
import java.util.Calendar
import java.util.Date
import java.util.Stack
import java.util.TimeZone
import kotlin.collections.listOf
import kotlin.math.abs

/**
 * Shows one month at a time and moves between months only with the arrow buttons. Each forward
 * move pushes its scroll distance onto scrollOffsets, and each backward move pops it, so going
 * back reverses exactly what going forward scrolled.
 */
class TDCalendarPicker(context: Context, attr: AttributeSet): CalendarPickerView(context, attr) {
    // region Companion
    companion object {
        const val animationDuration = 500L
    }
    // endregion
    // region Properties
    var activity: ActivityBase? = null
    var field: Field? = null
    /**
     * Holds one entry per month advanced past index 0, so its size tracks currentMonthIndex.
     */
    var scrollOffsets = Stack<Int>()
    /**
     * While true, every touch event is dropped so a running month animation can't be disturbed.
     */
    private var scrollLocked = false
    private var previousMonthButton: ImageView? = null
    private var nextMonthButton: ImageView? = null
    private var currentMonthIndex = 0
    /**
     * Stays 0 until setDatePickerHeightToLargestPossibleChild runs; forward offsets recorded
     * earlier hold dividerHeight alone until that run adds this height to them.
     */
    private var largestChildHeight = 0
    /**
     * times-square hands these colours to a month view only when it builds one, so they are kept
     * here and applied to each month view as the list adds it (see onViewAdded). Declared above
     * init, which sets them.
     */
    private var titleTextColor: Int? = null
    private var topDividerColor: Int? = null
    /** The shown range; month indexes count from minDate's month. */
    private var minDate: Date? = null
    private var maxDate: Date? = null
    private val timeZone: TimeZone = TimeZone.getDefault()
    // endregion
    // region Init
    init {
        setTitleTextColor(0xff181919.toInt())
        setTitleTypeface(Typography.Input.DEFAULT.font.toTypeface())
        setTopDividerColor(0xffe5e8e8.toInt())
        setupDecorators()
        setOnInvalidDateSelectedListener(NoOpInvalidDateListener)
        // The list never takes focus or scrolls visibly by itself; months change only through the
        // buttons.
        isFocusable = false
        isScrollContainer = false
        isVerticalScrollBarEnabled = false
    }
    // endregion
    // region Superclass Overrides
    fun init(
        activity: ActivityBase?,
        field: Field,
        minDate: Date?,
        maxDate: Date?,
        timeZone: TimeZone? = null
    ): FluentInitializer {
        this.activity = activity
        this.field = field
        this.minDate = minDate
        this.maxDate = maxDate
        // activity, when given, supplies the handler that later unlocks scrolling and re-runs
        // accessibility setup; without one, this view's own queue is used.
        // times-square 1.6.5, the version the build uses, has no init taking a time zone, so the
        // months are laid out in the device's zone (the zone monthIndexOf uses too); 1.7.x adds
        // init(minDate, maxDate, timeZone).
        return init(minDate, maxDate)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Up, move and hover-move are dropped so a finger drag can never scroll the list between
        // months.
        if (scrollLocked) {
            return true
        }
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE || ev.action == MotionEvent.ACTION_HOVER_MOVE) {
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (scrollLocked || ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE || ev.action == MotionEvent.ACTION_HOVER_MOVE) {
            return false
        }
        return super.onTouchEvent(ev)
    }

    override fun selectDate(date: Date?, smoothScroll: Boolean): Boolean {
        // Brings the offset stack and index to the target month before the superclass scrolls. A
        // null or unmatched date counts as month 0. Example: index 1 and a date in month 3 push
        // two offsets of largestChildHeight + dividerHeight and leave index 3.
        val matchingDateIndex = monthIndexOf(date) ?: 0
        val difference = matchingDateIndex - currentMonthIndex

        if (difference > 0) {
            for (i in 0 until difference) {
                currentMonthIndex++
                val scrollOffset = largestChildHeight + dividerHeight
                scrollOffsets.add(scrollOffset)
            }
        } else {
            // Pops one offset per month moved back, which relies on the stack holding an entry for
            // every month ahead of index 0.
            val offsetsToRemove = abs(difference)
            for (i in 0 until offsetsToRemove) {
                currentMonthIndex--
                scrollOffsets.pop()
            }
        }

        return super.selectDate(date, smoothScroll)
    }

    /**
     * Sets height of datepicker container to height of the largest month
     */
    fun setDatePickerHeightToLargestPossibleChild(): Int {
        // Needs at least one measured child. first() throws on an empty view, and before measure
        // every height reads 0.
        var largestChildHeight = children.first().measuredHeight
        children.forEach {
            val childHeight = it.measuredHeight
            if (largestChildHeight < childHeight) {
                largestChildHeight = childHeight
            }
        }
        val previousHeight = this.largestChildHeight
        this.largestChildHeight = largestChildHeight
        if (previousHeight == 0) {
            // Offsets recorded before the first measure hold dividerHeight alone; add the month height.
            for (i in scrollOffsets.indices) scrollOffsets[i] = scrollOffsets[i] + largestChildHeight
        }
        // Fixing the height to the tallest month lets every month fit, and makes one scroll of
        // that height plus the divider move exactly one month.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, this.largestChildHeight)
        return this.largestChildHeight
    }
    /**
     * Unselects every date. Initialising again over the same range is the library's public way to
     * drop its selection; it keeps the single-date mode and the scroll position.
     */
    fun clearOldSelections() {
        val first = minDate ?: return
        val last = maxDate ?: return
        init(first, last)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        (child as? MonthView)?.let { month ->
            titleTextColor?.let { month.setTitleTextColor(it) }
            topDividerColor?.let { month.setDividerColor(it) }
        }
    }

    /**
     * The index of date's month among the shown months, or null for a null date or one outside
     * them. Example: minDate in March and a date in May give 2.
     */
    private fun monthIndexOf(date: Date?): Int? {
        val first = minDate ?: return null
        if (date == null) return null
        val start = Calendar.getInstance(timeZone).apply { time = first }
        val target = Calendar.getInstance(timeZone).apply { time = date }
        val index = (target.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12 +
            target.get(Calendar.MONTH) - start.get(Calendar.MONTH)
        return index.takeIf { it >= 0 && it < (adapter?.count ?: 0) }
    }
    // endregion
    // region Configuration
    /**
     * Sets up the primary and secondary button for navigation
     *
     * @param previousMonthBut the previous button
     * @param nextMonthBut the next button
     */
    fun setupButtons(previousMonthBut: ImageView, nextMonthBut: ImageView) {
        this.previousMonthButton = previousMonthBut
        this.nextMonthButton = nextMonthBut

        // With a single month both arrows are hidden; setupAccessibilityOrder then also does
        // nothing because a button is GONE.
        if (adapter.count == 1) {
            previousMonthBut.visibility = View.GONE
            nextMonthBut.visibility = View.GONE
            return
        }

        // Month views exist only after layout. Otherwise the order is set on the next layout pass,
        // and the listener removes itself so it runs once.
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            setupAccessibilityOrder()
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    setupAccessibilityOrder()
                }
            })
        }

        val buttonColor = 0xff565757.toInt()

        previousMonthBut.setColorFilter(buttonColor)
        previousMonthBut.setBackgroundResource(R.drawable.gardafen_calendar_arrow_bg)
        previousMonthBut.contentDescription = ApiInstance.activityHelper.getLocalizedString("Previous month")
        // Initial enabled states come from the current index; after each click they are recomputed
        // once the animation ends.
        previousMonthBut.isEnabled = hasPreviousMonth()
        previousMonthBut.setOnClickListener { view -> onPreviousClicked(this, previousMonthBut, nextMonthBut, view) }

        nextMonthBut.setColorFilter(buttonColor)
        nextMonthBut.setBackgroundResource(R.drawable.gardafen_calendar_arrow_bg)
        nextMonthBut.contentDescription = ApiInstance.activityHelper.getLocalizedString("Next month")
        nextMonthBut.isEnabled = hasNextMonth()
        nextMonthBut.setOnClickListener { view -> onNextClicked(this, previousMonthBut, nextMonthBut, view) }
    }

    fun setupAccessibilityOrder() {
        if (previousMonthButton == null || nextMonthButton == null) {
            return
        }

        if (previousMonthButton?.visibility == View.GONE || nextMonthButton?.visibility == View.GONE) {
            // noop
        } else {
            // The current month may be off-screen, in which case getViewAtPosition builds it from
            // the adapter. Both arrows are placed after the month title, and the next arrow before
            // the first header item.
            val view = getViewAtPosition(currentMonthIndex, this) as MonthView
            val title = view.findViewById<View>(R.id.title)
            val firstHeaderItem = view.findViewById<View>(R.id.gardafen_first_header_item)
            // Only the month container stops being an accessibility stop; its children, such as
            // the title, stay reachable.
            view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            previousMonthButton?.onInitializeAccessibilityNodeInfo { _, node ->
                node.setTraversalAfter(title)
            }
            nextMonthButton?.onInitializeAccessibilityNodeInfo { _, node ->
                node.setTraversalAfter(title)
                node.setTraversalBefore(firstHeaderItem)
            }
        }
    }

    private fun setTitleTextColor(color: Int) {
        titleTextColor = color
    }

    private fun setTopDividerColor(color: Int) {
        topDividerColor = color
    }

    private fun setupDecorators() {
        decorators = listOf(CalendarCellStyler)
    }
    // endregion
    // region Scrolling
    /**
     * Scrolls the calendar view to the next month and updates accessibility positioning of
     * internal buttons
     */
    private fun scrollToNextMonth() {
        lockScroll()
        currentMonthIndex++
        postOnHandler({
            unlockScroll()
            setupAccessibilityOrder()
        }, animationDuration + 100)

        val scrollOffset = largestChildHeight + dividerHeight
        smoothScrollBy(scrollOffset, animationDuration.toInt())
        // Stores the distance actually scrolled so the matching backward move undoes it even if
        // largestChildHeight changes later.
        scrollOffsets.add(scrollOffset)
    }

    /**
     * Scrolls the calendar view to the previous month and updates accessibility positioning of
     * internal buttons
     */
    private fun scrollToPreviousMonth() {
        lockScroll()
        currentMonthIndex--
        postOnHandler({
            unlockScroll()
            setupAccessibilityOrder()
        }, animationDuration + 100)

        // Scrolls back by the distance of the most recent forward move.
        smoothScrollBy(-scrollOffsets.pop(), animationDuration.toInt())
    }

    /**
     * Locks the scrolling of this view
     */
    private fun lockScroll() {
        scrollLocked = true
    }

    /**
     * Unlocks the scrolling of this view
     */
    private fun unlockScroll() {
        scrollLocked = false
    }

    /**
     * Runs action after delay on the activity's handler, or on this view's queue without one.
     */
    private fun postOnHandler(action: () -> Unit, delay: Long) {
        activity?.handler?.postDelayed({ action() }, delay) ?: postDelayed({ action() }, delay)
    }
    // endregion
    // region Buttons
    /**
     * Returns whether or not there's another month that can be navigated to
     */
    private fun hasNextMonth(): Boolean {
        // Example with 3 months: index 1 gives 1 + 1 < 3, true; index 2 gives 3 < 3, false.
        return currentMonthIndex + 1 < adapter.count
    }

    /**
     * Returns whether or not there's another month that can be navigated to
     */
    private fun hasPreviousMonth(): Boolean {
        // Needs both an earlier month and a recorded offset to pop.
        return currentMonthIndex - 1 >= 0 && scrollOffsets.size > 0
    }

    /**
     * Updates the navigation buttons so that they are disabled for navigation when needed
     *
     * @param previousMonthBut the button for going to the previous month
     * @param nextMonthBut the button for going to the next month
     * @param view the view that has focus
     */
    private fun updateButtonStates(nextMonthBut: ImageView, picker: TDCalendarPicker, previousMonthBut: ImageView, view: View?) {
        nextMonthBut.isEnabled = picker.hasNextMonth()
        previousMonthBut.isEnabled = picker.hasPreviousMonth()
        if (view != null) {
            // Clearing and re-sending focus makes accessibility services announce the pressed
            // button's updated state.
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    // We disable these buttons for a very short interval while the calendar is scrolling
    private fun scheduleButtonUpdate(previousMonthBut: ImageView, nextMonthBut: ImageView, view: View? = null) {
        // Both buttons stay disabled for the 500 ms animation, then updateButtonStates recomputes
        // them.
        nextMonthBut.isEnabled = false
        previousMonthBut.isEnabled = false
        postOnHandler({ updateButtonStates(nextMonthBut, this, previousMonthBut, view) }, animationDuration)
    }

    /**
     * Callback for the previous month button
     *
     * @param previousMonthBut the button for going to the previous month
     * @param nextMonthBut the button for going to the next month
     * @param view the view that has focus
     */
    private fun onPreviousClicked(picker: TDCalendarPicker, previousMonthBut: ImageView, nextMonthBut: ImageView, view: View?) {
        picker.scrollToPreviousMonth()
        // The pressed button is passed as the view that regains accessibility focus.
        scheduleButtonUpdate(previousMonthBut, nextMonthBut, previousMonthBut)
    }

    /**
     * Callback for the next month button
     *
     * @param previousMonthBut the button for going to the previous month
     * @param nextMonthBut the button for going to the next month
     * @param view the view that has focus
     */
    private fun onNextClicked(picker: TDCalendarPicker, previousMonthBut: ImageView, nextMonthBut: ImageView, view: View?) {
        picker.scrollToNextMonth()
        scheduleButtonUpdate(previousMonthBut, nextMonthBut, nextMonthBut)
    }
    // endregion
    // region Utility
    /**
     * Gets view at provided position in provided listview
     * This is used to retrieve and focus on elements for accessibility
     * when a user changes a month in the datepicker
     *
     * @param pos the position to find a view for
     * @param listView the listview that needs searching
     *
     * @return the view at the position
     */
    private fun getViewAtPosition(pos: Int, listView: ListView): View {
        val firstPosition = listView.firstVisiblePosition
        val wantedChild = pos - firstPosition

        // Outside the visible range the adapter builds a fresh view; inside it, the on-screen
        // child is reused. Example: first visible 4 with 2 children, so pos 5 returns child 1.
        return if (pos < firstPosition || pos > firstPosition + listView.childCount - 1) {
            listView.adapter.getView(pos, null, listView)
        } else {
            listView.getChildAt(wantedChild)
        }
    }
    // endregion
}
