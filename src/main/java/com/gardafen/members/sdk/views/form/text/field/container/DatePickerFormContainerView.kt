/*
 * Shows a chosen day and time as a text field and opens a dialog with day, hour, minute and AM/PM
 * spinners to change it. initFromField reads the field's params and action data, builds the option
 * arrays and creates the text view. setInitialValue then fills the selected*Index fields, either
 * from a stored raw value or from "now plus the delay" rounded up to the next minute step. Those
 * indices hold the choice between dialog openings. While the dialog's pickers exist their values
 * win, and each spinner change goes through dateWasSelected, which snaps the choice to a slot from
 * TimeSlotHelper and rewrites the text. basicFieldValue turns the text back into a raw value using
 * the controller's time zone.
 */
package com.gardafen.members.sdk.views.form.text.field.container

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gardafen.members.sdk.views.form.text.utils.setAccessibilityMarker

import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.TDFonts
import com.gardafen.members.sdk.utils.timeslot.Day
import com.gardafen.members.sdk.utils.timeslot.Time
import com.gardafen.members.sdk.utils.timeslot.TimeConverter
import com.gardafen.members.sdk.utils.timeslot.TimeSlot
import com.gardafen.members.sdk.utils.timeslot.TimeSlotHelper
import com.gardafen.members.sdk.utils.timeslot.TimeSuffix
import com.gardafen.members.sdk.utils.timeslot.with
import com.gardafen.members.sdk.views.ObservableNumberPicker
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView
import com.gardafen.members.sdk.views.form.text.utils.DateTimeSpinnerUtils
import com.gardafen.members.sdk.views.form.text.utils.FormContainerViewsFactory
import com.gardafen.members.sdk.views.form.text.utils.screenName
import com.gardafen.ui.NumberUtils

import kotlin.math.ceil

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import com.gardafen.members.sdk.utils.extensions.localizedOrEmpty

/**
 * The only constructor takes a field, activity and controller, so the view is built in code and
 * not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class DatePickerFormContainerView(tdField: Field, mainAct: ActivityBase, controller: BaseViewController?): BaseFormFieldContainerView(tdField, mainAct, controller), DatePickerFormContainer {

    override val statusContainer: ViewGroup = FormContainerViewsFactory.createStatusContainer(context, resources)
    override val leftIcon: ImageView = FormContainerViewsFactory.createLeftIcon(context)

    /**
     * The getter reads the text view and gives "" before it exists. The setter calls
     * itemChangedListener on every assignment, even when the value is unchanged.
     */
    override var text: String
        get() = datePickerTextView?.text?.toString() ?: ""
        set(value) {
            datePickerTextView?.text = value
            itemChangedListener?.onItemChanged()
        }

    /**
     * Assigned only at the end of initFromField. The updateTextFromPickers call made earlier in
     * that method writes to a null view, so only the listener fires then.
     */
    var datePickerTextView: FormTextLabelTextView? = null
        private set
    override var itemChangedListener: DropDownFormContainer.ItemChangedListener? = null
    /**
     * Built once in initFromField. setTimeInterval later updates its delay.
     */
    private var timeSlotHelper: TimeSlotHelper? = null
    /**
     * minHour and maxHour are 24-hour clock hours, either from the action data or defaulting to 7
     * and 21.
     */
    private var minHour = 0
    private var maxHour = 0
    var has24HoursFormat: Boolean = false
        private set
    /**
     * Set to 12 or 24. scheduleOneHourAhead compares the display hour against it to detect the
     * last hour before a rollover.
     */
    private var hourCount = 0
    /**
     * The last minute step (45, or 40 in 24-hour mode). A rounded minute at or above it rolls into
     * the next hour.
     */
    private var minuteThreshold: Int = 0
    /**
     * A delay in seconds added to "now" in adjustToTimeZone. The default 3600 gives a one-hour
     * offset.
     */
    private var timeInterval = 0f
    private var storedFieldValue: String? = null
    /**
     * When set, "ASAP" sits at index 0 of the day list and every real day shifts up by one.
     */
    private var asapEnabled = false
    private var instructionText: String? = null

    private var dayPicker: ObservableNumberPicker? = null
    private var hourPicker: ObservableNumberPicker? = null
    private var minutePicker: ObservableNumberPicker? = null
    private var amPmPicker: ObservableNumberPicker? = null

    /**
     * -1 means unset. updateTextFromPickers falls back to the first entry of each array for any
     * out-of-range index.
     */
    private var selectedDayIndex = -1
    private var selectedHourIndex = -1
    private var selectedMinuteIndex = -1
    private var selectedAmPmIndex = -1

    /**
     * The unlocalized strings are used for index lookups and for the raw text. The localized
     * arrays only feed the day and AM/PM spinners.
     */
    private var dayStrings: Array<String> = arrayOf()
    private var hourStrings: Array<String> = arrayOf()
    private var minuteStrings: Array<String> = arrayOf()
    private var amPmStrings: Array<String> = arrayOf()

    private var localizedDayStrings: Array<String> = arrayOf()
    private var localizedAmPmStrings = arrayOf<String>()

    private var okButton: TextView? = null
    private var titleView: TextView? = null

    private val fieldClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            Logger.TDLogD(this, "Field clicked " + tdField.name)
            if(tdField.params?.contains("TDFieldOptionDatePicker") == true && tdField.params?.contains("TDFieldOptionViewOnly") != true) {
                showDatePicker()
            }
        }
    }

    /**
     * The spinners are created only in showDatePicker, so at this point they are null. Of the
     * testing markers, only the text view's content description takes effect here.
     */
    init {
        initFromField()
        this.addView(leftIcon)
        statusContainer.addView(lockedIcon)
        addValidationIconsToContainer(statusContainer)
        this.addView(statusContainer)
        checkAndSetViewOnlyState()
        this.makeInitialAsyncValidation()
        if (ApiInstance.isAutomatedTesting) { // Used for automated testing of the date picker and all its spinners
            datePickerTextView?.contentDescription = "Date_${tdField.title}|${tdField.screenName()}"
            dayPicker?.setAccessibilityMarker("Day_${tdField.title}|${tdField.screenName()}")
            hourPicker?.setAccessibilityMarker("Hour_${tdField.title}|${tdField.screenName()}")
            minutePicker?.setAccessibilityMarker("Minute_${tdField.title}|${tdField.screenName()}")
            amPmPicker?.setAccessibilityMarker("AmPm_${tdField.title}|${tdField.screenName()}")
        }
    }

    // region Initialization Helpers

    private fun initFromField() {
        val action = this.tdField.action
        if(this.tdField.params?.contains("TDFieldOptionNextAvailable") == true){
            this.asapEnabled = true
        }

        if(this.tdField.params?.contains("TDFieldOption24HoursFormat") == true){
            this.has24HoursFormat = true
        }

        // With action data, all four values come from it. Without it, fixed defaults apply: hours
        // 7 to 21, a 3600-second delay, and an instruction text that gains an ASAP sentence when
        // asapEnabled is set.
        action?.data?.let {
            minHour = it.optInt("minHour")
            maxHour = it.optInt("maxHour")
            timeInterval = it.optInt("schedule_delay").toFloat()
            instructionText = it.optString("instruction_text")
        } ?: run {
            minHour = 7
            maxHour = 21
            timeInterval = 3600f
            instructionText = (if(asapEnabled) "${"ASAP visits are 24/7.".localizedOrEmpty()} " else "") +
                "Scheduled visits are available between 7AM and 9PM, today or tomorrow, but no earlier than 1 hour from now.".localizedOrEmpty()
        }

        // The slot step in minutes, matching the minute arrays built in setupPickerValues
        // (00/20/40 or 00/15/30/45).
        val interval = if(has24HoursFormat) { 20 } else { 15 }

        timeSlotHelper = TimeSlotHelper(minHour, maxHour, controller?.timeZone, interval, timeInterval)

        Logger.TDLogI(this, "FormDatePicker, minHour: $minHour, maxHour: $maxHour, timeInterval: $timeInterval")

        // An empty text leaves storedFieldValue null, so setInitialValue computes a default time
        // instead.
        if (tdField.text.isNotEmpty()) {
            this.storedFieldValue = tdField.text
        }

        val datePicker = FormTextLabelTextView(this.context)
        datePicker.gravity = Gravity.CENTER_VERTICAL

        val viewOnly = tdField.params?.contains("TDFieldOptionLocked") == true ||
                tdField.params?.contains("TDFieldOptionViewOnly") == true

        datePicker.isEnabled = !viewOnly

        // The arrays must be filled before updateTextFromPickers, because it calls first() on them
        // and first() throws on an empty array.
        refreshOptions()
        updateTextFromPickers()

        datePicker.setPadding(NumberUtils.dpToPx(12), 0, 0, 0)

        datePicker.setOnClickListener(fieldClickListener)
        datePicker.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
        this.addView(datePicker)
        this.setLabelFor(datePicker.id)
        this.datePickerTextView = datePicker
    }

    private fun refreshOptions() {
        buildDayList()
        setupPickerValues()
    }

    /**
     * Day.values() supplies the day names. With ASAP, the list becomes "ASAP" followed by those
     * names.
     */
    private fun buildDayList() {
        val days = Day.values().map { it.string }
        dayStrings = if (asapEnabled) arrayOf("ASAP") + days else days.toTypedArray()
        localizedDayStrings = dayStrings.map { it.localizedOrEmpty() }.toTypedArray()
    }

    /**
     * Offset added to a day difference so that the first Day entry lands on the right index
     * whether or not "ASAP" leads the list.
     */
    private val nextAvailableIndex: Int get() = if (asapEnabled) 1 else 0

    /**
     * Index 0 of every array is a blank " " entry. In 12-hour mode, hours "1".."12" sit at the
     * index equal to their value. In 24-hour mode, "00" (midnight) sits at index 24. amPmToIndex
     * assumes AM is at index 1 and PM at index 2.
     */
    private fun setupPickerValues() {
        if(has24HoursFormat){
            hourStrings = arrayOf(" ", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "00")
            minuteStrings = arrayOf(" ", "00", "20", "40")
            amPmStrings = arrayOf(" ")
            localizedAmPmStrings = arrayOf(" ")
            hourCount = 24
            minuteThreshold = 40
        }else{
            hourStrings = arrayOf(" ", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12")
            minuteStrings = arrayOf(" ", "00", "15", "30", "45")
            amPmStrings = arrayOf(" ", *TimeSuffix.values().map { it.string }.toTypedArray())
            localizedAmPmStrings = amPmStrings.map { it.localizedOrEmpty() }.toTypedArray()
            hourCount = 12
            minuteThreshold = 45
        }
    }

    /**
     * With no stored value in ASAP mode, the indices are still -1, so the text falls back to day
     * index 0 ("ASAP") and reads "As soon as possible". Without ASAP, a default time is computed
     * instead.
     */
    override fun setInitialValue() {
        val value = this.storedFieldValue
            ?.takeIf { it.isNotBlank() }
            ?: // No value: check next available vs default 1-hour offset
            return if (asapEnabled) {
                updateTextFromPickers()

            } else {
                scheduleOneHourAhead()
            }

        // The fixed ASAP phrase is not parsed. The current indices are kept and only the text is
        // rebuilt.
        if (value != "As soon as possible") {
            try {
                val dt = Misc.dateFromRawFormat(value)
                // Any failure in this block, whether a parse error or a null controller, is
                // swallowed and leaves the previous indices as they were.
                val timeZoneID = controller!!.timeZone
                val timeZone = try {
                    DateTimeZone.forID(timeZoneID)
                } catch (e: Exception) {
                    DateTimeZone.getDefault()
                }

                val dtWithTimeZone = dt.withZone(timeZone)

                // The day index is the calendar-day difference between now, in the device zone,
                // and the value, in the field's zone. Example: a value dated tomorrow gives 1 +
                // nextAvailableIndex.
                val now = DateTime(System.currentTimeMillis())

                val dayIndex = Days.daysBetween(now.toLocalDate(), dtWithTimeZone.toLocalDate()).days + nextAvailableIndex
                val index00 = index00()

                // Minute 0 maps to "00". Any other minute must match a step exactly, otherwise the
                // result is -1 and the text falls back to the blank entry.
                val minuteIndex = if (dtWithTimeZone.minuteOfHour == 0) {
                    index00
                } else {
                    indexOfNumber(minuteStrings, dtWithTimeZone.minuteOfHour)
                }

                // Example in 12-hour mode: hour 14 gives "PM", display hour 2, hour index 2.
                val hour = dtWithTimeZone.hourOfDay
                val ampm = ampmFor(hour)
                val displayHour = displayHour(hour)
                val hourIndex = indexOfNumber(hourStrings, displayHour)
                val ampmIndex = indexOfString(amPmStrings, ampm)

                selectedDayIndex = dayIndex
                selectedHourIndex = hourIndex
                selectedMinuteIndex = minuteIndex
                selectedAmPmIndex = ampmIndex

            } catch (_: Exception) { }
        }
        updateTextFromPickers()
    }

    // endregion

    // region Date/Time Helpers

    private fun scheduleOneHourAhead() {
        // The field's time zone now plus timeInterval seconds is the earliest time that can be
        // offered.
        val now = adjustToTimeZone(DateTime(System.currentTimeMillis()))

        // A time before minHour is moved to minHour:00. For example, 5:10 becomes 7:00. A time
        // after maxHour is handled by the check below.
        var (targetHour, targetMinute) = clampToMinHour(now.hourOfDay, now.minuteOfHour)

        val ampmText = ampmFor(targetHour)

        val displayHour = displayHour(targetHour)

        var hourIdx = indexOfNumber(hourStrings, displayHour)

        // Index 0 is the blank entry, so the rounded step is shifted by one. For example,
        // minute 20 gives ceil(1.33) + 1 = 3, which is the "30" entry in 12-hour mode.
        var minuteIdx = ceil(targetMinute / (if (has24HoursFormat) 20.0f else 15.0f)).toInt() + 1

        var suffixIdx = amPmToIndex(ampmText)

        val maxHourAmpmText = ampmFor(maxHour)
        val maxHourDisplay = displayHour(maxHour)

        val maxHourIdx = indexOfNumber(hourStrings, maxHourDisplay)

        val maxHourSuffixIdx = amPmToIndex(maxHourAmpmText)

        // Moves to tomorrow at minHour:00 when the target falls past maxHour in the same AM/PM
        // half. With the defaults in 12-hour mode, maxHour 21 is 9 PM: 21:30 (same index, nonzero
        // minute) and 22:10 (index 10 > 9) both move to 7:00 AM tomorrow. Excluding display hour
        // 12 keeps index 12 from counting as later.
        if(
            maxHourSuffixIdx == suffixIdx &&
            displayHour != hourCount &&
            ((hourIdx == maxHourIdx && targetMinute != 0) || maxHourIdx < hourIdx)
        )
        {
            val minHourAmpmText = ampmFor(minHour)
            val minHourDisplayText = displayHour(minHour)

            selectedDayIndex = indexOfString(dayStrings, "Tomorrow")
            hourIdx = indexOfNumber(hourStrings, minHourDisplayText)
            suffixIdx = amPmToIndex(minHourAmpmText)
            // This stores index00's value, which is below minuteThreshold, so the rollover step
            // below does not run for the tomorrow case.
            targetMinute = index00()
            minuteIdx = index00()
        }

        // A minute at or beyond the last step (45, or 40 in 24-hour mode) moves to the next hour
        // with the "00" minute. Hour "12" at index 12 moves to 13, which equals hourStrings.size in
        // 12-hour mode, so it wraps back to "1".
        if (targetMinute >= minuteThreshold) {
            minuteIdx = index00()
            hourIdx += 1
            if (hourIdx == hourStrings.size) hourIdx = indexOfNumber(hourStrings,1)
            // Crossing from the hour before hourCount flips the half or the day. Example: 23:50 in
            // 12-hour mode is 11 PM, so it becomes 12:00 AM tomorrow. In 24-hour mode, 23:45 goes
            // to the "00" hour tomorrow.
            if (displayHour == hourCount - 1) {
                if (ampmText == "AM") {
                    suffixIdx = amPmToIndex("PM")
                } else {
                    selectedDayIndex = indexOfString(dayStrings, "Tomorrow")
                    suffixIdx = amPmToIndex("AM")
                }
            }
        }

        selectedHourIndex = hourIdx
        selectedMinuteIndex = minuteIdx
        selectedAmPmIndex = suffixIdx

        updateTextFromPickers()
    }

    /**
     * Maps 0 to 12 and 13 to 1.
     */
    private fun to12Hour(hour: Int): Int {
        var hr = hour % 12
        if (hr == 0) hr = 12
        return hr
    }

    private fun displayHour(hour: Int): Int {
        return if (!has24HoursFormat) {
            this.to12Hour(hour)
        } else {
            hour
        }
    }

    /**
     * In 24-hour mode this returns " ", which matches amPmStrings[0].
     */
    private fun ampmFor(hour: Int): String {
        return if (!has24HoursFormat) {
            if (hour >= 12) "PM" else "AM"
        } else {
            " "
        }
    }

    /**
     * A missing or unknown zone ID keeps the input's own zone. The delay is added either way.
     */
    private fun adjustToTimeZone(currentDT: DateTime): DateTime {
        val tz = controller?.timeZone?.let {
            try {
                DateTimeZone.forID(it)
            } catch (e: Exception) {
                null
            }
        }

        return (tz?.let { currentDT.withZone(it) } ?: currentDT).plusSeconds(timeInterval.toInt())
    }

    private fun clampToMinHour(hour: Int, minute: Int) : IntArray {
        return if (hour < minHour) intArrayOf(minHour, 0) else intArrayOf(hour, minute)
    }

    /**
     * Always 0 in 24-hour mode. Otherwise anything other than "AM", including null, gives 2.
     */
    private fun amPmToIndex(ampm: String?): Int
        = if(has24HoursFormat){0} else { if(ampm == "AM") 1 else 2 }

    /**
     * Returns null unless all four spinners exist. A blank hour or minute at index 0 is read as
     * index 1, so it counts as "1" and "00". The day index is not coerced, and a day name that
     * Day.fromStringOrNull rejects returns null.
     */
    private val currentlySelectedSlot: TimeSlot?
        get() {
            val day = dayPicker ?: return null
            val hour = hourPicker ?: return null
            val minute = minutePicker ?: return null
            val amPm = amPmPicker ?: return null

            val dayIndex = day.value
            val hourIndex = hour.value.coerceAtLeast(1)
            val minuteIndex = minute.value.coerceAtLeast(1)
            val amPmIndex = amPm.value.coerceAtLeast(1)

            val dayString = dayStrings[dayIndex]
            val selectedDay = Day.fromStringOrNull(dayString) ?: return null

            val hourInt = hourStrings[hourIndex].toInt()
            val minuteInt = minuteStrings[minuteIndex].toInt()

            val time = if(!has24HoursFormat){
                val suffixString = amPmStrings[amPmIndex]
                val suffix = TimeSuffix.fromString(suffixString)
                TimeConverter.convert12toTime(hourInt, minuteInt, suffix) ?: return null
            }else{
                Time(hourInt, minuteInt)
            }
            return selectedDay with time
        }

    // endregion

    // region Dialog & Picker Setup

    @SuppressLint("SetTextI18n")
    private fun updateTextFromPickers() {
        // Each spinner's value, when the spinner exists, overwrites the stored index. This keeps
        // the indices in step with the last dialog.
        selectedDayIndex = dayPicker?.value ?: selectedDayIndex
        val day = when (selectedDayIndex) {
            in 0..dayStrings.lastIndex -> dayStrings[selectedDayIndex]
            else -> dayStrings.first()
        }
        selectedHourIndex = hourPicker?.value ?: selectedHourIndex
        val hour = when (selectedHourIndex) {
            in 0..hourStrings.lastIndex -> hourStrings[selectedHourIndex]
            else -> hourStrings.first()
        }
        selectedMinuteIndex = minutePicker?.value ?: selectedMinuteIndex
        val minutes = when (selectedMinuteIndex) {
            in 0..minuteStrings.lastIndex -> minuteStrings[selectedMinuteIndex]
            else -> minuteStrings.first()
        }
        selectedAmPmIndex = amPmPicker?.value ?: selectedAmPmIndex
        val amPm = when (selectedAmPmIndex) {
            in 0..amPmStrings.lastIndex -> amPmStrings[selectedAmPmIndex]
            else -> amPmStrings.first()
        }
        // The ASAP entry ignores the hour and minute and writes the fixed phrase that
        // setInitialValue recognizes.
        if (asapEnabled && day == dayStrings[0]) {
            text = "As soon as possible"
            datePickerTextView?.text = "As soon as possible".localizedOrEmpty()
        } else {
            // The setter fires the listener with the unlocalized string. The next line then
            // replaces the view text with the localized form, and that form is what text, and so
            // basicFieldValue, reads afterwards.
            text  = "$day, $hour:$minutes $amPm"
            datePickerTextView?.text = "${day.localizedOrEmpty()}, $hour:$minutes ${amPm.localizedOrEmpty()}"
        }
    }

    /**
     * Each call builds a new dialog and rebinds all four spinners to its views, starting at the
     * stored indices. The spinner references outlive the dialog, so updateTextFromPickers keeps
     * reading them until applyFieldValue clears them.
     */
    fun showDatePicker() {
        val mainHandler = Handler(Looper.getMainLooper())
        val dialog = Dialog(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar)
        dialog.setContentView(R.layout.gardafen_time_picker)

        dialog.setOnShowListener {
            // Focus events are sent 500 ms after show and after dismiss. The dismiss path
            // dereferences controller with !!.
            mainHandler.postDelayed({
                dialog.findViewById<View>(R.id.datepicker_title)
                    .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }, 500)
        }
        dialog.setOnDismissListener {
            mainHandler.postDelayed({
                this.controller!!.focusBestAccessibilityView()
            }, 500)
        }
        dialog.show()

        // The title is looked up only inside this block, so it stays unset if the OK button is
        // missing.
        okButton = dialog.findViewById<TextView>(R.id.dialog_ok)?.also {
            it.setOnClickListener {
                dialog.dismiss()
            }
            titleView = dialog.findViewById<TextView>(R.id.datepicker_title)?.apply {
                this.text = instructionText
            }
        }
        dayPicker = DateTimeSpinnerUtils.setUpDaySpinner(
            dialog.findViewById(R.id.datepicker_day),
            dayStrings,
            localizedDayStrings,
            selectedDayIndex,
            0xFFE5E5E5.toInt()
        ) {
            dateWasSelected()
        }
        hourPicker = DateTimeSpinnerUtils.setUpHourSpinner(
            dialog.findViewById(R.id.datepicker_hour),
            hourStrings,
            selectedHourIndex,
            0xFFE5E5E5.toInt()
        ) {
            dateWasSelected()
        }
        minutePicker = DateTimeSpinnerUtils.setUpMinuteSpinner(
            dialog.findViewById(R.id.datepicker_minute),
            minuteStrings,
            selectedMinuteIndex,
            0xFFE5E5E5.toInt()
        ) {
            dateWasSelected()
        }
        amPmPicker = DateTimeSpinnerUtils.setUpAmPmSpinner(
            dialog.findViewById(R.id.datepicker_amPm),
            amPmStrings,
            localizedAmPmStrings,
            selectedAmPmIndex,
            0xFFE5E5E5.toInt()
        ) {
            dateWasSelected()
        }
    }

    // Call this whenever a picker selection changes
    private fun dateWasSelected() {
        val day = dayPicker ?: return
        val hour = hourPicker ?: return
        val minute = minutePicker ?: return
        val amPm = amPmPicker ?: return

        var dayIndex = 0
        var hourIndex = 0
        var minuteIndex = 0
        var amPmIndex = 0

        val selected = resolveClosestSlot()
        if (selected != null) {
            val (selectDay, selectTime) = selected

            dayIndex = indexOfString(dayStrings, selectDay.string)

            // The slot's minute and hour are turned back into spinner indices through the same
            // display-hour and AM/PM rules used elsewhere.
            minuteIndex = indexOfNumber(minuteStrings, selectTime.minute)

            hourIndex = indexOfNumber(hourStrings, displayHour(selectTime.hour))

            amPmIndex = indexOfString(amPmStrings, ampmFor(selectTime.hour))
        }

        day.setPositionIfChanged(dayIndex)
        hour.setPositionIfChanged(hourIndex)
        minute.setPositionIfChanged(minuteIndex)
        amPm.setPositionIfChanged(amPmIndex)
        updateTextFromPickers()
    }

    // Moves the picker only when its current value differs
    private fun ObservableNumberPicker.setPositionIfChanged(index: Int) {
        if (value != index) {
            setPosition(index)
        }
    }

    /**
     * Returns null when a spinner is missing, the day cannot be parsed, or there is no helper.
     */
    private fun resolveClosestSlot(): TimeSlot? {
        val currentlySelectedSlot = this.currentlySelectedSlot ?: return null

        return timeSlotHelper?.findClosestAvailableSlot(currentlySelectedSlot)
    }

    // endregion

    // region String & Index Helpers

    private fun indexOfNumber(values: Array<String>, searchValue: Int): Int {
        return values.indexOfFirst {  it.toIntOrNull() == searchValue }
    }

    private fun indexOfString(values: Array<String>, searchValue: String): Int {
        return values.indexOfFirst { it == searchValue }
    }

    /**
     * This is 1 in both minute arrays.
     */
    private fun index00() = indexOfString(minuteStrings, "00")
    // endregion

    // region Container Logic

    override fun applyFieldValue(value: String?) {
        // Clearing the spinners makes updateTextFromPickers use the recomputed indices instead of
        // a stale dialog's values.
        this.storedFieldValue = value
        dayPicker = null
        hourPicker = null
        minutePicker = null
        amPmPicker = null
        this.setInitialValue()
    }

    /**
     * Converts the readable text using the controller's zone and the hour format, and throws if
     * controller is null.
     */
    override fun basicFieldValue(): String? {
        return Misc.rawFormatFromReadableFormat(text, controller!!.timeZone, has24HoursFormat)
    }

    override fun setContainerEnabled(enabled: Boolean) {
        super.setContainerEnabled(enabled)
        this.datePickerTextView?.isEnabled = enabled
    }

    override fun setContainerFocusable(value: Boolean) {
        this.datePickerTextView?.isFocusable = value
    }

    override fun setContainerFocusableInTouchMode(value: Boolean) {
        this.datePickerTextView?.isFocusableInTouchMode = value
    }

    /**
     * Only views from a dialog that has already been shown are restyled.
     */
    override fun setTextSize() {
        okButton?.let { TDFont.setFont(it, TDFonts.mediumFont()) }
        titleView?.let { TDFont.setFont(it, TDFonts.lightFont()) }
        dayPicker?.onConfigurationChanged()
        hourPicker?.onConfigurationChanged()
        minutePicker?.onConfigurationChanged()
        amPmPicker?.onConfigurationChanged()
    }

    /**
     * Affects the next default time computed by scheduleOneHourAhead and the helper's slot search.
     */
    override fun setTimeInterval(interval: Float) {
        this.timeInterval = interval
        timeSlotHelper?.delayFromNowInSec = interval
    }

    /**
     * A blank zone ID is reported as null.
     */
    val timeZone: String?
        get() = controller?.timeZone?.takeIf { it.isNotBlank() }

    /**
     * Depends only on the field's options, not on the date picker params.
     */
    val isPicker: Boolean
        get() = tdField.options.isNotEmpty()
    // endregion

}
