/*
 * Runs a form field that collects one date and time per placeholder slot. The calendar view picks
 * a day, the time grid lists that day's times from the data model, and the selection header keeps
 * the combined calendar for each slot. Listeners set up in the constructor link the three views,
 * with selectedTimes remembering the chosen time string per header index. fieldValue writes each
 * header calendar as a UTC string keyed by the model's nameValues in index order, and
 * setFieldValue replays stored values back through the same views.
 */
package com.gardafen.members.sdk.views.calendar

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.timessquare.CalendarPickerView
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.IFieldControllerActions
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.calendar.DatePickerCalendarModel
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.CalendarUtils
import com.gardafen.members.sdk.utils.Logger
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.TimeZone
import org.json.JSONObject
import com.gardafen.members.sdk.utils.extensions.localized

class FormCalendarPicker : CalendarPickerBase<DatePickerCalendarModel> {
    /**
     * Its time zone is set to the model's zone in the constructor, so parsed grid strings are read
     * in that zone.
     */
    private val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
    /**
     * Keyed by selectionHeader.selectedDateIndex; a null value means a day was chosen for that
     * slot but its time was cleared.
     */
    private val selectedTimes = HashMap<Int, String?>()
    private val selectionHeader: SelectionHeader

    /**
     * Distinct values of fieldValue; the cast holds because fieldValue returns a HashMap. With
     * three slots where two hold the same timestamp, this set has size 2, not 3.
     */
    @Suppress("UNCHECKED_CAST")
    private val timesHashSet: HashSet<Any?>
        get() = HashSet((fieldValue as Map<Any?, Any?>).values)

    private var errorStatus: Boolean = false
    override fun isErrorStatus(): Boolean {
        return errorStatus
    }

    constructor(activityBase: ActivityBase, field: Field, baseViewController: IFieldControllerActions) :
            super(activityBase, field, baseViewController) {
        // Must run before calendarDataModel is read on the following lines.
        loadCalendar(activityBase)
        timeFormat.timeZone = calendarDataModel.timezone
        selectionHeader = findViewById<SelectionHeader>(R.id.selection_holder).apply {
            // With one placeholder there is nothing to switch between, so the header is hidden.
            visibility = if (calendarDataModel.placeholders.size > 1) View.VISIBLE else View.GONE
            setSelections(calendarDataModel.placeholders)
            setTimezone(calendarDataModel.timezone)
        }

        selectionHeader.setOnItemSelectListener(object : SelectionHeader.OnItemSelectListener {
            override fun onItemSelect(view: View?, calendar: Calendar?) {
                setErrorStatus(false)
                // A slot that already has a calendar restores its day, its time slots and any
                // remembered time; otherwise the calendar is reset to the model's full range and
                // the time grid is hidden.
                if (calendar != null) {
                    calendarPickerView?.selectDate(calendar.time, false)
                    updateTimeSlots(calendar)
                    selectedTimes[selectionHeader.selectedDateIndex]?.run {
                        timeSelectionGrid?.select(this)
                    } ?: timeSelectionGrid?.clearSelectedItem()
                    refreshSelection()
                }
                else {
                    calendarPickerView?.init(activityBase, field, calendarDataModel.startDate.time, calendarDataModel.endDate.time, targetTimeZone)
                    hideTimePickerSlots()
                }
            }
        })

        calendarPickerView?.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
            override fun onDateSelected(date: Date) {
                // Picking a new day drops the remembered time for the current slot and clears the
                // grid, since the old time may not exist on the new day.
                selectedTimes[selectionHeader.selectedDateIndex] = null
                val calendar = CalendarUtils.getCleanCalendar(targetTimeZone)
                calendar.time = date
                timeSelectionGrid?.clearSelectedItem()

                setErrorStatus(false)
                updateTimeSlots(calendar)
                refreshSelection()
            }

            override fun onDateUnselected(date: Date) {}
        })

        timeSelectionGrid?.setOnTimeClickListener(object : SelectionGrid.OnTimeClickListener {
            override fun onTimeClick(time: String) {
                selectedTimes[selectionHeader.selectedDateIndex] = time
                setErrorStatus(false)
                refreshSelection()
                // After a time is chosen, the header moves to the next slot so the user can fill
                // the next one.
                selectionHeader.selectNextItem()
            }
        })

        timeSelectionGrid?.setItemValidationListener(object : SelectionGrid.ItemValidationListener {
            // Returns true when no day is selected or the time cannot be parsed, so the grid does
            // not block those entries. Otherwise it combines the selected day with the time's hour
            // and minute and asks the header whether that moment is allowed.
            override fun isValid(time: String): Boolean {
                val cal = CalendarUtils.getCleanCalendar(targetTimeZone)
                val date = calendarPickerView?.selectedDate

                val timeCal = parseTime(time)
                if (date == null || timeCal == null) return true

                cal.time = date
                cal[Calendar.HOUR_OF_DAY] = timeCal.get(Calendar.HOUR_OF_DAY)
                cal[Calendar.MINUTE] = timeCal.get(Calendar.MINUTE)

                return selectionHeader.isDateValid(cal)
            }
        })
    }

    /**
     * Returns null when parsing throws or yields nothing. The result comes from a time-only
     * format, so callers such as isValid take only its hour and minute.
     */
    fun parseTime(time: String): Calendar? {
        val date = try {
            timeFormat.parse(time)
        } catch (e: Throwable) {
            null
        } ?: return null

        val cal = CalendarUtils.getCleanCalendar(targetTimeZone)
        cal.time = date
        return cal
    }

    fun refreshSelection() {
        // Does nothing until a day is selected; with no grid selection, the header gets a null
        // time.
        calendarPickerView?.selectedDate?.let { date ->
            val timeString = timeSelectionGrid?.selectedOption()
            val cal = CalendarUtils.getCleanCalendar(targetTimeZone)
            cal.time = date

            val time = timeString?.run { parseTime(this) }
            selectionHeader.updateSelection(cal, time)
        }
    }

    fun updateTimeSlots(calendar: Calendar) {
        // update views
        timeSelectionGrid?.run {
            updateTimeTitle(calendar.time)
            // The transition is only started when the grid is already on screen. A hidden grid is
            // filled first and then shown.
            if (visibility == View.VISIBLE) beginDelayedTransitionForParent()
            val timeList = calendarDataModel.getTimeList(calendar)
            if (ApiInstance.isAutomatedTesting) setAccessibilityId("_Time_Slot")
            setSelections(timeList)
            if (visibility == View.GONE) showTimePickerSlots()
        }
    }
    
    override fun initDataModel(fieldDataJ: JSONObject, timeZone: TimeZone): DatePickerCalendarModel {
        return DatePickerCalendarModel(fieldDataJ, timeZone)
    }

    /**
     * Without a day it falls back to the base title. With one slot it is a fixed label. Otherwise
     * it is prefixed with the placeholder of the current slot if that slot is invalid, or else of
     * the header's last invalid item.
     */
    override val errorTitle: String?
        get() = if (calendarPickerView?.selectedDate == null) super.errorTitle
        else {
            if (selectionHeader.selectionItems.size == 1) {
                "Visit time".localized()
            } else {
                val invalid = selectionHeader.selectedItem.takeIf { !it.isValid() } ?: selectionHeader.lastInvalidItem
                buildString {
                    invalid?.placeholder.takeIf { it.isNullOrEmpty() == false }?.let {
                        append(it)
                        append(" ")
                    }
                    append("visit time".localized())
                }
            }
        }

    override fun getFieldErrorMessage(): String? {
        // The checks run in order, so only the first missing piece is reported: the day, then any
        // time, then times for all slots.
        return when {
            calendarPickerView?.selectedDate == null -> "Please pick a date.".localized()
            timeSelectionGrid?.isTimeSelected() == false -> "You must select at least one time slot before you can continue.".localized()
            selectionHeader.selectionItems.any { !it.isTimeSelected } -> "calendar_error_select_all".localized()
            else -> null
        }
    }

    override val fieldValue: Any
        get() {
        // The literal 'Z' is only correct because the formatter's zone is set to UTC on the next
        // line.
        val outputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        outputFormat.timeZone = TimeZone.getTimeZone("UTC")

        val calendars = selectionHeader.calendars
        val temp = HashMap<String, String?>()

        // Relies on header calendars and nameValues lining up by index. A slot with no calendar
        // maps to a null value.
        for (i in calendars.indices) {
            temp[calendarDataModel.nameValues[i]] = calendars[i]?.let { outputFormat.format(it.time) }
        }

        return temp
    }

    override fun isValid(): Boolean {
        val timeZoneSet = timesHashSet
        // Every slot must be filled, and no two slots may share the same timestamp.
        return selectionHeader.isAllItemsSelected() &&
                timeZoneSet.size == selectionHeader.selectionItemsSize
    }

    override fun setErrorStatus(value: Boolean) {
        errorStatus = value
        selectionHeader.setErrorStatus(value)
        super.setErrorStatus(value)
    }

    /**
     * Values that are not a Map are ignored. Each key in nameValues order fills the header's
     * current slot, and every branch calls selectNextItem, so the header advances exactly once per
     * key. Missing values, the string "null" and unparseable strings leave a slot empty. The
     * header then returns to the first invalid slot.
     */
    override fun setFieldValue(value: Any?) {
        if (value is Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            val temp = value as Map<String, String?>
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            calendarDataModel.nameValues.forEachIndexed { index, key ->
                val timeString = temp[key]

                if(timeString != null && timeString != "null") {
                    val date = try {
                        inputFormat.parse(timeString)
                    } catch (e: ParseException) {
                        Logger.TDLogE(this, "Failed to parse time: $timeString")
                        selectionHeader.selectNextItem()
                        return@forEachIndexed
                    }

                    val cal = Calendar.getInstance(targetTimeZone)

                    cal.time = date

                    calendarPickerView?.selectDate(cal.time)

                    updateTimeSlots(cal)

                    // Marks the grid entry that matches the stored time, so refreshSelection reads
                    // it back into the header.
                    timeSelectionGrid?.select(calendarDataModel.getTime(cal))

                    refreshSelection()

                    selectionHeader.selectNextItem()

                    selectedTimes[index] = calendarDataModel.getTime(cal)
                }
                else {
                    selectionHeader.selectNextItem()
                }
            }

            selectionHeader.selectFirstInvalidItem()
        }
    }

    override fun shouldShowTimeError(errorStatus: Boolean): Boolean {
        // Time errors are shown only while in error state, and only if every slot is filled or the
        // grid has no time chosen.
        return errorStatus && (selectionHeader.isAllItemsSelected() || timeSelectionGrid?.isTimeSelected() == false)
    }

    override fun getLayout(): Int {
        return R.layout.gardafen_calendar_picker_dates
    }

    companion object {
        var TYPE: String = "formCalendarPicker"

        /**
         * Always returns true. Field layout params are applied only when the root is a
         * ConstraintLayout.
         */
        fun create(context: ActivityBase, root: ViewGroup, field: Field, position: Int, controllerActions: IFieldControllerActions): Boolean {
            val calendarPicker = FormCalendarPicker(context, field, controllerActions)
            UIFactory.Helpers.addToRootView(calendarPicker, root, position)

            if(root is ConstraintLayout) UIFactory.Helpers.applyFieldLayoutParams(context, field)

            return true
        }
    }
}
