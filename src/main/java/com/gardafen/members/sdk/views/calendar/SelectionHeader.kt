/*
 * Shows a horizontal row of equal-width tabs, one per placeholder, each holding a chosen date and
 * an optional time, with one tab at a time marked selected. Callers pick a tab through selectItem
 * (also wired to tab clicks), then write the date and time into it with updateSelection, which
 * stores the Calendar and shows formatted text. currentSelectedIndex ties these together; it stays
 * -1 until setSelections selects the first tab. Validity checks and error marking read each tab's
 * calendar and time flag. Once every tab is filled, they flag only tabs sharing the same date and
 * time. The nested SelectionHeaderTextView holds the per-tab state and animates its text color
 * between states.
 */
package com.gardafen.members.sdk.views.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.utils.AnimationViewStateListDrawable
import com.gardafen.members.sdk.utils.accessibility.SelectionHeaderAccessibilityDelegate
import com.gardafen.ui.NumberUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.gardafen.members.sdk.utils.extensions.setPulseErrorState

class SelectionHeader(
        context: Context?,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnItemSelectListener {
        fun onItemSelect(view: View?, calendar: Calendar?)
    }

    /**
     * Both formatters follow the device locale, and setTimezone changes the zone they format in.
     */
    private val dateFormat = SimpleDateFormat("EE, MMM d", Locale.getDefault())
    private val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())

    private val items: MutableList<SelectionHeaderTextView> = ArrayList()
    private var currentSelectedIndex = -1

    private var onItemSelectListener: OnItemSelectListener? = null

    init {
        orientation = HORIZONTAL
        minimumHeight = NumberUtils.dpToPx(62)
    }

    /**
     * Returns the date alone when no time is given, otherwise the date and the short-style time on
     * two lines.
     */
    fun formatDateTime(date: Date, time: Date?) = dateFormat.format(date).let { dateStr ->
        time?.let { "$dateStr\n${timeFormat.format(time)}" } ?: dateStr
    }

    private fun getFirstInvalidItem() = items.firstOrNull { !it.isValid() }

    /**
     * error decides for each tab whether it pulses. Every tab gets a call, so tabs it rejects are
     * cleared.
     */
    private fun setItemsErrorStatus(error: (SelectionHeaderTextView) -> Boolean) {
        items.forEach { item ->
            item.setPulseErrorState(error(item))
        }
    }

    fun selectItem(selectionTextView: SelectionHeaderTextView) {
        // Reselecting the current tab does nothing, so the listener is not told again.
        if (currentSelectedIndex != -1 && currentSelectedIndex < items.size && selectionTextView == items[currentSelectedIndex])
            return

        // The selected tab is made non-focusable, while the tab it replaces becomes focusable
        // again.
        selectionTextView.isFocusable = false
        selectionTextView.isSelected = true

        if (currentSelectedIndex >= 0) {
            items[currentSelectedIndex].apply {
                isFocusable = true
                isSelected = false
            }
        }

        // The listener runs after the index is updated, so selectedItem and selectedDateIndex
        // already point at the new tab.
        currentSelectedIndex = items.indexOf(selectionTextView)
        onItemSelectListener?.onItemSelect(selectionTextView, items[currentSelectedIndex].calendar)
    }

    val calendars: List<Calendar?>
        get() = items.map { it.calendar }

    val lastInvalidItem: SelectionHeaderTextView?
        get() = items.lastOrNull { !it.isValid() }

    /**
     * True when every tab has both a date and a time. An empty row counts as all selected.
     */
    fun isAllItemsSelected(): Boolean = items.none { it.calendar == null || !it.isTimeSelected }

    /**
     * True when no tab holds a Calendar equal to date. Calendar equality also compares settings
     * such as the time zone, not only the instant.
     */
    fun isDateValid(date: Calendar) = items.none { it.calendar == date }

    fun selectFirstInvalidItem() {
        getFirstInvalidItem()?.let { selectItem(it) }
    }

    fun selectNextItem() {
        // Moves forward only when a next tab exists and has no date yet, so filled tabs are not
        // jumped to.
        if (currentSelectedIndex < items.size - 1 && items[currentSelectedIndex + 1].calendar == null) {
            selectItem(items[currentSelectedIndex + 1])
        }
    }

    fun setErrorStatus(errorStatus: Boolean) {
        // Once every tab is filled, only duplicates are flagged: calendars A, B, A count A twice,
        // so the first and third tabs pulse. Otherwise, tabs lacking a date or a time pulse.
        // Passing false clears every tab in both branches.
        if (isAllItemsSelected()) {
            val duplicateDates = items.groupingBy { it.calendar }.eachCount().filterValues { it > 1 }
            setItemsErrorStatus { item -> errorStatus && duplicateDates.containsKey(item.calendar) }
        } else
            setItemsErrorStatus { item -> errorStatus && !item.isValid() }
    }

    fun setSelections(itemsPlaceholders: Array<String>) {
        val size = itemsPlaceholders.size

        // New tabs are added after any existing ones. Width 0 with weight 1 gives all tabs equal
        // width.
        itemsPlaceholders.forEachIndexed { index, placeholder ->
            val view = SelectionHeaderTextView(context).apply {
                this.placeholder = placeholder
                layoutParams = LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f).apply {
                    // Inner edges get 6dp each, so neighbouring tabs sit 12dp apart and the outer
                    // edges stay flush.
                    setMargins(if (index > 0) NumberUtils.dpToPx(6) else 0, 0, if (index < size - 1) NumberUtils.dpToPx(6) else 0, 0)
                }
                setOnClickListener { view -> selectItem(view as SelectionHeaderTextView) }
                ViewCompat.setAccessibilityDelegate(this, SelectionHeaderAccessibilityDelegate(this, placeholder))
            }

            items.add(view)
            addView(view)
        }

        // Test-only descriptions use a 1-based index plus the placeholder.
        if (ApiInstance.isAutomatedTesting) {
            items.forEachIndexed { index, item ->
                item.contentDescription = "_Tab_${index + 1}_${itemsPlaceholders.getOrNull(index)}"
            }
        }

        // Needs at least one tab. The first tab is selected at once, and the listener receives its
        // calendar, which is still null.
        selectItem(items[0])
    }

    fun setTimezone(timezone: TimeZone) {
        dateFormat.timeZone = timezone
        timeFormat.timeZone = timezone
    }

    /**
     * Writes into the selected tab. The hour and minute of timeCalendar are copied into
     * dateCalendar itself, so the caller's object is both changed and stored.
     */
    fun updateSelection(dateCalendar: Calendar, timeCalendar: Calendar?) {
        if (currentSelectedIndex > items.size)
            return

        items[currentSelectedIndex].apply {
            timeCalendar?.let {
                dateCalendar.set(Calendar.HOUR_OF_DAY, timeCalendar.get(Calendar.HOUR_OF_DAY))
                dateCalendar.set(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE))
                isTimeSelected = true
            } ?: run {
                // Without a time, the date is still stored but the tab stays invalid.
                isTimeSelected = false
            }

            calendar = dateCalendar
            text = formatDateTime(dateCalendar.time, timeCalendar?.time)
        }
    }

    val selectedDateIndex: Int
        get() = currentSelectedIndex

    /**
     * Throws while no tab is selected, because the index is then -1.
     */
    val selectedItem: SelectionHeaderTextView
        get() = items[currentSelectedIndex]

    val selectionItems: MutableList<SelectionHeaderTextView>
        get() = items

    val selectionItemsSize: Int
        get() = selectionItems.size

    fun setOnItemSelectListener(onSelectListener: OnItemSelectListener) {
        onItemSelectListener = onSelectListener
    }

    class SelectionHeaderTextView(context: Context) : SelectionItemTextView(context) {

        var isTimeSelected: Boolean = false
        var calendar: Calendar? = null
        var placeholder: String? = null
            set(value) {
                field = value

                if (text.isNullOrEmpty())
                    text = value
            }

        /**
         * Blends from the current color toward the state's target by fraction, and skips the call
         * once they match. Pressed and selected share one target. Error picks one target for the
         * selected tab and another for the rest, and that second target is also used for all other
         * states.
         */
        override fun updateTextColorToState(state: AnimationViewStateListDrawable.State, fraction: Float) {
            val currentColor = currentTextColor
            val updateColor = when (state) {
                AnimationViewStateListDrawable.State.PRESSED,
                AnimationViewStateListDrawable.State.SELECTED -> -0xff9f04
                AnimationViewStateListDrawable.State.ERROR    ->
                    if (isSelected) {
                        -0x36cee6
                    } else {
                        -0xa9a8a9
                    }
                else                                          -> -0xa9a8a9
            }

            if (currentColor != updateColor) {
                setTextColor(ColorUtils.blendARGB(currentColor, updateColor, fraction))
            }
        }

        /**
         * A tab counts as valid only when it has both a date and a time.
         */
        fun isValid() = calendar != null && isTimeSelected
    }
}
