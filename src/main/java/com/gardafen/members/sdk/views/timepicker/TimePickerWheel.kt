/*
 * A 12-hour time picker made of three side-by-side wheels (hour, minute, AM/PM) that keeps the
 * selection inside optional minimum and maximum times taken from the field's data. During
 * construction the wheels are created and added with full ranges. Per-half hour bounds are then
 * computed from the min/max times, and the initial, minimum or default time is applied. Wheel
 * changes come back through onValueChange, which narrows or widens the hour and minute ranges.
 * fieldValue copies the three wheel values into selectedTime and returns its UTC form.
 */
package com.gardafen.members.sdk.views.timepicker

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.timepicker.TimePickerData
import com.gardafen.members.sdk.data.timepicker.TimePickerFormat
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.json.JsonDeserializable
import com.gardafen.members.sdk.utils.json.JsonDeserializableContainer
import com.gardafen.members.sdk.views.timepicker.adapters.DayTimeAdapter
import com.gardafen.members.sdk.views.timepicker.adapters.HoursAdapter
import com.gardafen.members.sdk.views.timepicker.adapters.MinutesAdapter
import com.gardafen.members.sdk.views.timepicker.base.BaseWheel
import com.gardafen.members.sdk.views.timepicker.base.OnValueChangeListener
import com.gardafen.ui.NumberUtils
import org.json.JSONObject

@SuppressLint("ViewConstructor")
class TimePickerWheel(context: Context, field: Field) : LinearLayout(context), OnValueChangeListener, FieldValueHandler {

    companion object {

        const val TYPE = "timePicker"
        const val TIME_PICKER_DATA = "time_picker"

        /**
         * Builds the picker for the field and inserts it into root at position. Extra field layout
         * params are applied only when root is a ConstraintLayout; the return value is whether the
         * field was added.
         */
        fun create(context: ActivityBase, root: ViewGroup, field: Field, position: Int): Boolean {

            val timePicker = TimePickerWheel(context, field)

            val added = UIFactory.Helpers.addFieldWithParams(context, root, position, timePicker, field)
            if (root is ConstraintLayout) {
                UIFactory.Helpers.applyFieldLayoutParams(context, field)
            }
            return added
        }
    }

    override val field: Field = field
    /**
     * Used both as each wheel's visible row count and by onDraw: 9 / 2 = 4 rows above the middle
     * row.
     */
    private val visibleItemCount = 9
    private val linePaint = Paint().apply { color = Color.BLACK }
    private val hoursAdapter = HoursAdapter()
    private val minutesAdapter = MinutesAdapter()
    private val dayTimeAdapter = DayTimeAdapter()

    private val pickerTextSize = 20

    // The field data is run through the registered JSONObject deserializer, falling back to the raw object
    private val data: TimePickerData? = run {
        // When the field has no such entry or it is not a JSONObject, data stays null, so min, max
        // and initial times are null and the three flags below are false.
        val dataObject = Misc.fieldDataObject(field, TIME_PICKER_DATA)
        val json = if (dataObject is JSONObject) {
            // A missing deserializer is logged and treated as null, so parsing still proceeds with
            // the raw object.
            val deserializer = runCatching {
                JsonDeserializableContainer.jsonDeserializableMap[JSONObject::class]
                    ?: throw IllegalStateException(
                        "No [" + JsonDeserializable::class.simpleName + "] found for class " + JSONObject::class +
                            ". It should be added manually to " + JsonDeserializableContainer::class.qualifiedName +
                            ".jsonDeserializableMap"
                    )
            }.onFailure { Logger.TDLogE(JsonDeserializableContainer, it.message) }.getOrNull()
            (deserializer?.fromJsonOrNull(dataObject) ?: dataObject) as JSONObject
        } else {
            null
        }
        json?.let { TimePickerData.Factory.fromJson(it) }
    }
    private val maxTime = data?.maxTime
    private val minTime = data?.minTime
    private val initialValue = data?.initialValue
    /**
     * Updated from the wheels by updateCurrentTime; adjustHourValue and fieldValue read it.
     */
    private val selectedTime = TimePickerFormat.defaultValue.copy()


    private val hasMinTime = data?.isThereMinTime ?: false
    private val hasMaxTime = data?.isThereMaxTime ?: false
    private val sameDayTime = data?.isSameDayTime ?: false

    /**
     * Hour-wheel index bounds per half of the day. setHourRange compares them against the hour
     * value minus one, so 0..11 covers every hour.
     */
    private var amMinHourIndex = 0
    private var amMaxHourIndex = 11

    private var pmMinHourIndex = 0
    private var pmMaxHourIndex = 11

    private val hourWheel: BaseWheel
    private val minuteWheel: BaseWheel
    private val dayTimeWheel: BaseWheel


    /**
     * The wheels must exist before initPickers adds them, and initPickerRanges must run before
     * refreshHourPicker applies its bounds.
     */
    init {
        // Registers this view as the field's view.
        field.view = this

        gravity = Gravity.CENTER

        hourWheel = BaseWheel(context, hoursAdapter)
        minuteWheel = BaseWheel(context, minutesAdapter)
        dayTimeWheel = BaseWheel(context, dayTimeAdapter)

        initPickers()
        initPickerRanges()

        setPickersToInitialValue(initialValue)

        refreshHourPicker()
        // ViewGroups skip onDraw by default; this enables the separator lines drawn in onDraw.
        setWillNotDraw(false)
    }

    /**
     * Called again by refreshHourPicker after the hour range changes, because setHourRange does
     * not reapply a value that lies outside the new range.
     */
    private fun setPickersToInitialValue(initialValue: TimePickerFormat?) {

        if (initialValue != null) {
            //Is a value set to the field, it has prevalence over a min time set
            setPickersToSelectedValue(initialValue)
        } else if (hasMinTime) {
            // Relies on hasMinTime being true only when minTime is present.
            setPickersToSelectedValue(this.minTime!!)
        } else {
            //Neither an initial value nor a min time: fall back to the default
            setPickersToSelectedValue(TimePickerFormat.defaultValue)
        }
    }

    private fun setPickersToSelectedValue(time: TimePickerFormat) {
        hourWheel.setValue(time.hours)
        minuteWheel.setValue(time.minutes)
        dayTimeWheel.setValue(time.dayTime.name)

        // Compares only the hour string; constrainMinutes also checks the AM/PM half. For a 9:30
        // minimum with hour "9" selected, minutes become 30..59.
        if (hourWheel.currentValue == minTime?.hours) {
            setMinuteRange(minTime.minutes.toInt(), 59)
        }
    }

    /**
     * Adjusts the minute range for the newly selected hour, first against minTime and then against
     * maxTime, each only when the AM/PM wheel is on that time's half.
     */
    private fun onHourSelected(selectedHourValue: String) {

        minTime?.let {

            if (dayTimeWheel.currentValue == it.dayTime.name) {

                if (selectedHourValue.toInt() == it.hours.toInt()) {
                    // If the minute wheel already starts at the minimum minute, the range is
                    // widened to 0..59 instead.
                    if (minuteWheel.minIndex != it.minutes.toInt()) {
                        setMinuteRange(it.minutes.toInt(), 59)
                    } else {
                        setMinuteRange(0, 59)
                    }
                } else {
                    setMinuteRange(0, 59)
                }
            }
        }

        maxTime?.let {

            if (dayTimeWheel.currentValue == it.dayTime.name) {

                if (selectedHourValue.toInt() == it.hours.toInt() && minuteWheel.maxIndex != it.minutes.toInt()) {
                    setMinuteRange(0, it.minutes.toInt())
                } else if (selectedHourValue != minTime?.hours) {
                    setMinuteRange(0, 59)
                }
            }
        }

        // Runs last, so its result decides the final minute range.
        constrainMinutes()

    }

    /**
     * Min hour in the min half gives minutes min..59; max hour in the max half gives 0..max. Any
     * other hour restores 0..59 if the range was narrowed.
     */
    private fun constrainMinutes() {
        val hour = hourWheel.currentValue
        val dayTime = dayTimeWheel.currentValue

        // GIVEN the initial set, the changes have to be done to have the listener work correctly
        // and the changes in the original set, would affect the listener
        if (hour == minTime?.hours && dayTime == minTime.dayTime.name)  {
            setMinuteRange(minTime.minutes.toInt(), 59)
        } else if (hour == maxTime?.hours && dayTime == maxTime.dayTime.name) {

            setMinuteRange(0, maxTime.minutes.toInt())

        } else if (minuteWheel.minIndex != 0 || minuteWheel.maxIndex != 59) {

            // Captured before widening so the minute the user had is shown again. For example, 45
            // stays at 45 after moving from 9 AM (30..59) to 10 AM.
            val previousValue = minuteWheel.currentValue
            setMinuteRange(0, 59)
            minuteWheel.setValue(previousValue)
        }
    }

    /**
     * The AM/PM wheel value is matched against the literal strings "AM" and "PM"; any other value
     * leaves the hour range unchanged.
     */
    private fun refreshHourPicker() {
        if (dayTimeWheel.currentValue == "AM") {
            setHourRange(amMinHourIndex, amMaxHourIndex)
        } else if(dayTimeWheel.currentValue == "PM") {
            setHourRange(pmMinHourIndex, pmMaxHourIndex)
        }
        updateWrapping(hourWheel)
        hourWheel.notifyAdapterDataChanged()
        setPickersToInitialValue(initialValue)
        constrainMinutes()
    }

    /**
     * Day-time wheel index 0 is AM and 1 is PM. Setting maxIndex = 0 limits it to AM, and minIndex
     * = 1 limits it to PM.
     */
    private fun initPickerRanges() {

        if (hasMinTime && hasMaxTime) {

            // Both limits fall in the same half, so only that half's hour bounds change and the
            // AM/PM wheel is locked to it.
            if (sameDayTime) {
                when (minTime!!.dayTime) {
                    TimePickerFormat.DayTime.AM -> {
                        amMinHourIndex = minTime.hourIndex
                        amMaxHourIndex = maxTime!!.hourIndex
                        dayTimeWheel.maxIndex = 0
                    }
                    TimePickerFormat.DayTime.PM -> {
                        pmMinHourIndex = minTime.hourIndex
                        pmMaxHourIndex = maxTime!!.hourIndex
                        dayTimeWheel.minIndex = 1
                    }
                }
            } else {
                // Limits in different halves: the minimum's half runs from the minimum hour index
                // up to 10, and the other half ends at the maximum hour index.
                if (minTime!!.dayTime == TimePickerFormat.DayTime.AM) {
                    amMinHourIndex = minTime.hourIndex
                    amMaxHourIndex = 10
                    pmMinHourIndex = -1
                    pmMaxHourIndex = maxTime!!.hourIndex
                } else {
                    pmMinHourIndex = minTime.hourIndex
                    pmMaxHourIndex = 10
                    amMinHourIndex = -1
                    amMaxHourIndex = maxTime!!.hourIndex
                }
            }

        } else if (hasMaxTime) {

            when (maxTime!!.dayTime) {
                TimePickerFormat.DayTime.AM -> {
                    amMinHourIndex = 0
                    amMaxHourIndex = maxTime.hourIndex
                    dayTimeWheel.maxIndex = 0
                }
                TimePickerFormat.DayTime.PM -> {
                    pmMinHourIndex = 0
                    pmMaxHourIndex = maxTime.hourIndex
                    dayTimeWheel.minIndex = 1
                }
            }

        } else {
            // Only a minimum, or neither limit; with neither, minTime is null, the else branch
            // matches and nothing changes.
            when (minTime?.dayTime) {
                TimePickerFormat.DayTime.AM -> {
                    amMinHourIndex = minTime.hourIndex
                    amMaxHourIndex = 10
                    dayTimeWheel.minIndex = 0
                }
                TimePickerFormat.DayTime.PM -> {
                    pmMinHourIndex = minTime.hourIndex
                    pmMaxHourIndex = 10
                    dayTimeWheel.minIndex = 1
                }
                else -> {}
            }
        }
    }

    private fun initPickers() {

        // Each wheel is one third of the screen height. All three wheels share this single
        // LayoutParams instance.
        val height = Resources.getSystem().displayMetrics.heightPixels / 3

        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, height)
        layoutParams.marginEnd = (NumberUtils.dpToPx(25f) / Resources.getSystem().displayMetrics.density).toInt()

        // Starting index ranges: hours 0..11 and minutes 0..59 wrap around, while AM/PM 0..1 does
        // not.
        setupPicker(hourWheel, layoutParams, visibleItemCount, 0, 11, pickerTextSize, wrapPicker = true)
        setupPicker(minuteWheel, layoutParams, visibleItemCount, 0, 59, pickerTextSize, wrapPicker = true)
        setupPicker(dayTimeWheel, layoutParams, visibleItemCount, 0, 1, pickerTextSize, wrapPicker = false)
    }

    private fun updateCurrentTime() {
        selectedTime.setCurrentTimeValues(hourWheel.currentValue, minuteWheel.currentValue, dayTimeWheel.currentValue)
    }

    private fun setHourRange(minIndex: Int, maxIndex: Int) {

        hourWheel.minIndex = minIndex
        hourWheel.maxIndex = maxIndex

        // Check if the current selected value is between min/max values
        val currentValue = with(hourWheel) { if (minIndex <= (currentValue.toInt() - 1) && (currentValue.toInt() - 1) <= maxIndex) currentValue else null }

        hourWheel.notifyAdapterDataChanged()

        currentValue?.let { hourWheel.setValue(it) }
    }

    private fun setMinuteRange(minIndex: Int, maxIndex: Int) {

        minuteWheel.minIndex = minIndex
        minuteWheel.maxIndex = maxIndex

        // Minute values equal their indices; a value outside the new range is not
        // reapplied.
        val currentValue = with(minuteWheel) { if (minIndex <= currentValue.toInt() && currentValue.toInt() <= maxIndex) currentValue else null }

        updateWrapping(minuteWheel)
        minuteWheel.notifyAdapterDataChanged()

        currentValue?.let { minuteWheel.setValue(it) }
    }

    /**
     * For a narrow hour range of at most 3 steps, a selected hour index of 9, 10 or 11 is moved
     * down by two. For example, index 10 sets the wheel to "8".
     */
    private fun adjustHourValue() {

        if (hourWheel.maxIndex - hourWheel.minIndex <= 3) {
            when (selectedTime.hourIndex) {
                9, 10, 11 -> hourWheel.setValue((selectedTime.hourIndex - 2).toString())
                else -> hourWheel.setValue(selectedTime.hours)
            }
        }

        // Unless the wheel sits on the range's first hour, minutes are reset to 0..59.
        if (hourWheel.currentValue.toInt() - 1 != hourWheel.minIndex) {
            setMinuteRange(0, 59)
        }
    }

    private fun setupPicker(picker: BaseWheel, layoutParams: LayoutParams, itemCount: Int, minValue: Int, maxValue: Int, textSize: Int, wrapPicker: Boolean) {

        picker.layoutParams = layoutParams

        picker.setWheelItemCount(itemCount)
        picker.minIndex = minValue
        picker.maxIndex = maxValue
        picker.setTextSize(textSize)
        picker.setWrapSelectorWheel(wrapPicker)
        picker.notifyAdapterDataChanged()
        picker.setOnValueChangedListener(this)

        addView(picker)
    }

    /**
     * A range spanning 3 steps or fewer (4 items or fewer, e.g. 8..10) stops wrapping. Wider
     * ranges (e.g. 0..11) wrap.
     */
    private fun updateWrapping(picker: BaseWheel) {
        if (picker.maxIndex - picker.minIndex <= 3) {
            if (picker.isSelectorWheelWrapped) {
                picker.setWrapSelectorWheel(false)
            }
        } else if (!picker.isSelectorWheelWrapped) {
            picker.setWrapSelectorWheel(true)
        }
    }

    private fun onDayTimeChanged(selectedValue: String) {

        // Snapshots the hour before the range changes, so adjustHourValue works from the hour
        // shown before the AM/PM switch.
        updateCurrentTime()
        if (selectedValue == "AM") {
            setHourRange(amMinHourIndex, amMaxHourIndex)
        } else if (selectedValue == "PM"){
            setHourRange(pmMinHourIndex, pmMaxHourIndex)
        }
        updateWrapping(hourWheel)

        adjustHourValue()
        // Reruns the minute logic for whatever hour the wheel ends on after the new bounds.
        onHourSelected(hourWheel.currentValue)
    }

    /**
     * Draws two lines framing the middle row, using the hour wheel's item height for all wheels.
     * With 9 rows and an item height of 50, the lines are at y = 195 and y = 250.
     */
    override fun onDraw(canvas: Canvas?) {

        linePaint.strokeWidth = 1f

        var middleValue = visibleItemCount / 2

        canvas?.drawLine(0f, hourWheel.itemHeight.toFloat() * middleValue - 5, width.toFloat(), hourWheel.itemHeight.toFloat() * middleValue - 5, linePaint)

        middleValue++

        canvas?.drawLine(0f, hourWheel.itemHeight.toFloat() * middleValue, width.toFloat(), hourWheel.itemHeight.toFloat() * middleValue, linePaint)
    }

    override fun onValueChange(picker: BaseWheel, oldVal: String, newVal: String) {
        when (picker) {
            hourWheel -> onHourSelected(newVal)
            // Minute changes need no range updates; the value is read when fieldValue is
            // requested.
            minuteWheel -> {
                //No callback
            }
            dayTimeWheel -> onDayTimeChanged(newVal)
        }
    }

    override val bottomMargin: Int
        get() = 0
    override fun onConfigurationChanged() { }
    /**
     * Always refreshes selectedTime from the wheels first, so it reflects the current selection
     * even though minute changes are not tracked.
     */
    override val fieldValue: String
        get() {

        updateCurrentTime()
        return selectedTime.UTCFormat
    }

    /**
     * Does nothing; the value comes only from the wheels.
     */
    override fun setFieldValue(value: Any?) {}
    override fun conditionalFieldAction() {}
}
