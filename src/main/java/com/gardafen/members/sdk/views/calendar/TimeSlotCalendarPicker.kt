/*
 * A form field that takes a calendar date and then a time slot from a grid, and combines them into
 * one formatted string that serves as the field value. Picking a date calls loadTimesForDate,
 * which fills the grid with that day's slots from the TimeSlotCalendarModel. fieldValue joins the
 * picked date with the hour and minute of the picked slot in targetTimeZone. Values coming in are
 * applied through setValue only after the grid's first layout, so gridLaidOut and pendingValue
 * connect setFieldValue to a layout listener that runs once. The companion create builds a picker
 * and adds it to a root view.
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
import com.gardafen.members.sdk.data.calendar.TimeSlotCalendarModel
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.CalendarUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import org.joda.time.DateTime
import org.json.JSONObject
import com.gardafen.members.sdk.utils.extensions.localized

class TimeSlotCalendarPicker : CalendarPickerBase<TimeSlotCalendarModel> {

    // Value set before the time grid was laid out; applied on its first layout
    var pendingValue: String? = null

    // True once the time grid's first layout has happened
    private var gridLaidOut = false

    /**
     * This is the base class's hook for building the model from the field's JSON and a time zone;
     * here it always builds a TimeSlotCalendarModel.
     */
    override fun initDataModel(
        fieldDataJ: JSONObject,
        timeZone: TimeZone
    ): TimeSlotCalendarModel {
        return TimeSlotCalendarModel(fieldDataJ, timeZone)
    }

    constructor(activityBase: ActivityBase, field: Field, baseViewController: IFieldControllerActions) :
            super(activityBase, field, baseViewController) {
        // The views used below are reached through ?., so the listeners are attached only if
        // loadCalendar has left these views non-null.
        this.loadCalendar(activityBase)

        calendarPickerView?.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
            override fun onDateSelected(date: Date) {
                loadTimesForDate(date)
            }

            override fun onDateUnselected(date: Date) {
            }
        })

        timeSelectionGrid?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself, so it runs on the first layout only, and
                // gridLaidOut stays true afterwards.
                timeSelectionGrid?.removeOnLayoutChangeListener(this)
                gridLaidOut = true
                pendingValue?.let { value ->
                    this@TimeSlotCalendarPicker.setValue(value)
                    pendingValue = null
                }
            }
        })

    }

    private fun setValue(value: String) {
        // The model's format is cloned so that setting UTC here does not change the shared
        // instance, which fieldValue uses unchanged when it formats output.
        val iso8601Format = calendarDataModel.iso8601Format.clone() as SimpleDateFormat
        iso8601Format.timeZone = TimeZone.getTimeZone("UTC")
        // SimpleDateFormat.parse throws ParseException for text it cannot read, and nothing here
        // catches it.
        val targetDate = iso8601Format.parse(value)
        // The time is formatted with the same timeFormat that fieldValue uses to parse the grid's
        // options back.
        val targetTime = calendarDataModel.timeFormat.format(targetDate)
        this.calendarPickerView?.selectDate(targetDate)
        // The day's slots are loaded into the grid before select, so the grid has options to pick
        // from.
        this.loadTimesForDate(targetDate)
        timeSelectionGrid?.select(targetTime)
    }

    override fun getLayout(): Int = R.layout.gardafen_calendar_picker_slots

    override fun isValid(): Boolean = this.fieldValue != null

    override val fieldValue: Any?
        get() {
            // If timeSelectionGrid is null, this check passes, but the let below is skipped and
            // the getter returns null at the end.
            if (calendarPickerView?.selectedDate == null || timeSelectionGrid != null && !timeSelectionGrid!!.isTimeSelected()) {
                return null
            } else {
                timeSelectionGrid?.let { timeSelectionGrid ->
                    timeSelectionGrid.selectedOption()?.let { selectedOption: String ->
                        val selectedDate = DateTime(this.calendarPickerView?.selectedDate)
                        // The slot string is parsed with timeFormat, and its hour and minute are
                        // read in targetTimeZone.
                        val targetCalendar: Calendar = Calendar.getInstance(this.targetTimeZone)
                        val parsed = this.calendarDataModel.timeFormat.parse(selectedOption) ?: return null
                        targetCalendar.time = parsed

                        val finalCalendar = CalendarUtils.getCleanCalendar(targetTimeZone)
                        // Joda's monthOfYear is 1-based and Calendar.MONTH is 0-based, so a picked
                        // month 3 is stored as 2.
                        finalCalendar.set(Calendar.MONTH, selectedDate.monthOfYear-1)
                        finalCalendar.set(Calendar.DATE, selectedDate.dayOfMonth)
                        finalCalendar.set(Calendar.YEAR, selectedDate.year)
                        // Only the hour and minute come from the slot. Year, month and day come
                        // from the calendar view.
                        finalCalendar[Calendar.HOUR_OF_DAY] = targetCalendar[Calendar.HOUR_OF_DAY]
                        finalCalendar[Calendar.MINUTE] = targetCalendar[Calendar.MINUTE]
                        // The result is formatted with the model's format as it is, not with the
                        // UTC clone that setValue uses for parsing.
                        return calendarDataModel.iso8601Format.format(finalCalendar.time)
                    }
                }
                return null
            }
        }

    override fun setFieldValue(value: Any?) {
        // Non-String and empty values are ignored. Others are applied at once if the grid has
        // been laid out, else stored and applied in the grid's first-layout listener.
        val stringValue = value as? String ?: return
        if (stringValue.isNotEmpty()) {
            if (gridLaidOut)
                setValue(stringValue)
            else
                pendingValue = stringValue
        }
    }

    /**
     * Once a date is picked, the only thing still missing for isValid is a time slot, so the
     * message asks for that.
     */
    override fun getFieldErrorMessage(): String? {
            return if (this.calendarPickerView?.selectedDate == null) {
                "Please pick a date.".localized()
            } else {
                "You must select at least one time slot before you can continue.".localized()
            }
        }

    /**
     * Until a date is picked, the base class's title is used.
     */
    override val errorTitle: String?
        get() {
            return if (this.calendarPickerView?.selectedDate == null) {
                super.errorTitle
            } else {
                "Visit time".localized()
            }
        }

    fun loadTimesForDate(date: Date) {
        updateTimeTitle(date)
        setErrorStatus(false)
        // The transition begins before the grid's contents and visibility change below.
        beginDelayedTransitionForParent()

        (calendarDataModel as TimeSlotCalendarModel).getTimesForDay(date)?.let { times ->
            if (ApiInstance.isAutomatedTesting) {
                timeSelectionGrid?.setAccessibilityId("_Time_Slot")
            }
            timeSelectionGrid?.setSelections(times)
        }

        timeSelectionGrid?.visibility = View.VISIBLE
        // A new listener replaces the old one on every date load. Any slot click clears the error
        // state.
        timeSelectionGrid?.setOnTimeClickListener(object : SelectionGrid.OnTimeClickListener {
            override fun onTimeClick(it: String) {
                setErrorStatus(false)
            }
        })
    }

    companion object {
        var TYPE = "formCalendarPickerSlots"
        fun create(
            context: ActivityBase,
            root: ViewGroup,
            field: Field,
            position: Int,
            controllerActions: IFieldControllerActions
        ): Boolean {
            // create always returns true. Layout params are applied only when the root is a
            // ConstraintLayout, and they are built from the field, not from the picker.
            val picker = TimeSlotCalendarPicker(context, field, controllerActions)
            UIFactory.Helpers.addToRootView(picker, root, position)

            if (root is ConstraintLayout) {
                UIFactory.Helpers.applyFieldLayoutParams(context, field)
            }
            return true
        }
    }
}
