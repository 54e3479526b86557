/*
 * Builds a horizontal form row that edits one date/time Field through up to two child text fields,
 * a date half and a time half, each of which opens its own dialog. The field's params decide which
 * halves exist. They also decide whether time options come from a local list filtered by
 * calendarUtils or from a POST to the field's action after a date is picked. A picked date flows
 * through onSelectedDateChanged into setSelectedDate and updateTimeViewOptions, a confirmed time
 * flows through timeSelectionChanged, and fieldValue merges both into one string shifted by the
 * configured time zone. setFieldValue runs the reverse path, loading a server string into
 * offscreen pickers so that the same state fields get filled.
 */
package com.gardafen.members.sdk.views

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.os.AsyncTask
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.timessquare.CalendarPickerView
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.api.GardafenAPI
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.FieldOption
import com.gardafen.members.sdk.data.Screen
import com.gardafen.members.sdk.data.TDFont
import com.gardafen.members.sdk.data.field.FieldProperty
import com.gardafen.members.sdk.ui.UIFactory
import com.gardafen.members.sdk.utils.CalendarUtils
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.DefaultFieldValidationHandler
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.IFieldValidationHandler
import com.gardafen.members.sdk.utils.Logger
import com.gardafen.members.sdk.utils.Misc
import com.gardafen.members.sdk.utils.TDFonts
import com.gardafen.members.sdk.utils.field.IFieldPropertyAware
import com.gardafen.members.sdk.views.form.text.field.container.CalendarPickerFormContainer
import com.gardafen.members.sdk.views.form.text.field.container.EditableTextFormContainer
import com.gardafen.members.sdk.views.form.text.field.container.FormContainer
import com.gardafen.ui.NumberUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.json.JSONArray
import com.gardafen.members.sdk.utils.datePattern
import com.gardafen.members.sdk.utils.extensions.localized
import com.gardafen.members.sdk.utils.extensions.localizedOrDefault

/**
 * Acts as value handler, validator and property target for the field. It sets field.view to
 * itself, so the field's date/time state lives here, while the two children work on deep copies of
 * the field.
 */
class FormDateTimePickerContainer(
    private val activity: ActivityBase,
    private val controller: BaseViewController,
    override val field: Field
) : LinearLayout(activity), FieldValueHandler, IFieldPropertyAware, IFieldValidationHandler {
    /**
     * NumberPicker of the latest time dialog, or of the offscreen dialog built in setFieldValue;
     * getDateTimeFromFields and timeSelectionChanged read its value as an index into
     * timeOptionTexts.
     */
    private var timePicker: ObservableNumberPicker? = null
    /**
     * Kept only so showTimePicker can refuse to open a second dialog while one is showing.
     */
    private var timeDialog: Dialog? = null
    /**
     * Hour and minute of the last confirmed time, with seconds zeroed. It is passed to
     * calendarUtils for the minimum date and for date validity, so a chosen time can narrow the
     * days offered.
     */
    private var selectedTime: GregorianCalendar? = null
    /**
     * Label of the confirmed time option; fieldValue treats null as midnight.
     */
    private var selectedTimeText: String? = null
    /**
     * Labels shown in the time picker. It is null until updateTimeViewOptions or
     * setTimeViewOptions first runs. Init runs updateTimeViewOptions whenever hasTime, and later
     * code dereferences this field with !! on that basis.
     */
    private var timeOptionTexts: Array<String>? = null
    /**
     * Set by the OK button just before dismissing, so the dismiss listener can tell a confirmation
     * from a cancel; the listener resets it.
     */
    private var okPressed = false
    /**
     * Picker inside the most recent calendar dialog. Its selectedDate is the source of truth for
     * the chosen date, so replacing or nulling this reference changes what fieldValue and isValid
     * see.
     */
    private var calendarPicker: TDCalendarPicker? = null
    /**
     * Copy of the chosen date. timesStringArray reads it to build the local time list, and the
     * calendar dialog reselects it when shown.
     */
    private var selectedDateCalendar: GregorianCalendar? = null
    /**
     * Stored only for isErrorStatus; each half keeps its own error flag.
     */
    private var errorStatus = false
    private val validationHandler = DefaultFieldValidationHandler(this.field)
    /**
     * Side margin in pixels. halfMargin is its rounded half, so with 15 px each inner edge of a
     * split row gets 8 px.
     */
    private val horizontalMargin: Int
    private val halfMargin: Int
    /**
     * Both flags come from params. A half is dropped only when the other half's option is present
     * and its own option is absent, so with neither option both halves appear.
     */
    private val hasCalendar: Boolean
    private val hasTime: Boolean
    private val density: Float
    private val dividerHeight: Int
    private val screen: Screen
    private val calendarUtils: CalendarUtils
    private var optional = false
    /**
     * Child rows built from deep copies of the field. Each is null when its half is absent, and
     * every method checks for that before use.
     */
    private var dateContainer: FormTextFieldContainer? = null
    private var timeContainer: FormTextFieldContainer? = null

    /**
     * The flags are set before the children are created because createDateField and
     * createTimeField add their own option to field.params. The time child must exist before
     * updateTimeViewOptions dereferences it. applyInitialValue runs last because it fills both
     * children.
     */
    init {
        horizontalMargin =
            resources.getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin)
        halfMargin =
            (horizontalMargin.toFloat() / 2.0f).roundToInt()
        // With only TDFieldOptionTimePicker in params, hasCalendar becomes false while hasTime
        // stays true.
        hasCalendar =
            !(!field.params.contains("TDFieldOptionCalendarPicker") && field.params.contains(
                "TDFieldOptionTimePicker"
            ))
        hasTime =
            !(!field.params.contains("TDFieldOptionTimePicker") && field.params.contains(
                "TDFieldOptionCalendarPicker"
            ))
        density = resources.displayMetrics.density
        // Pixel height for the calendar divider, 125 scaled by density; at density 2.0 it is 250.
        dividerHeight = (density * 125.0f).roundToInt()
        screen = controller.screen
        calendarUtils = CalendarUtils(activity, controller, field)
        // Registers this row, not either child, as the field's view.
        field.view = this
        optional = field.params.contains("TDFieldOptionIsOptional")
        if (hasCalendar) {
            dateContainer = createDateField()
            addView(dateContainer)
        }
        if (hasTime) {
            timeContainer = createTimeField()
            addView(timeContainer)
            updateTimeViewOptions()
        }
        // Split margins are applied only when both halves share the row.
        val dualDatePickers = hasCalendar && hasTime
        setUpLayout(dualDatePickers)
        applyInitialValue()
        // Under automated testing the row gets a content description built from the field title,
        // so tests can locate it.
        if (ApiInstance.isAutomatedTesting) {
            contentDescription = "DateTimePicker " + field.title
        }
    }

    /**
     * Passes the first invalid half's title through Misc.trimAsteriskFromStringEnd and fills it
     * into the localized '%s field is missing' template. When both halves are valid the title is
     * empty.
     */
    override fun getFieldErrorMessage(): String? {
        val fieldTitle = Misc.trimAsteriskFromStringEnd(getFieldErrorTitle())
        return "%s field is missing".localized(fieldTitle)
    }

    /**
     * Merges the picker's date with the confirmed time label, shifts the hour by the configured
     * zone and formats the result.
     */
    override val fieldValue: Any?
        get() {
        val calendar = GregorianCalendar()
        var selectedDate: Date? = null
        if (calendarPicker != null) {
            selectedDate = calendarPicker!!.selectedDate
        }
        // With neither a date nor a parsable time, the result is null or an empty string, never a
        // formatted date.
        if (!hasDateOrTime(selectedDate)) {
            return if (this.isDateOnly) {
                null
            } else {
                ""
            }
        }
        // Without a picked date, the current day from the new GregorianCalendar is kept.
        if (hasCalendar && selectedDate != null) {
            calendar.timeInMillis = selectedDate.getTime()
        }
        // An unconfirmed time counts as midnight, and this default is written into
        // selectedTimeText itself.
        if (selectedTimeText == null) {
            selectedTimeText = "00:00"
        }
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE. The hour becomes the
        // picked hour minus the zone's raw offset in whole hours, truncated by integer division.
        // Picking 14:00 in a +2 h zone gives 12, and a +5:30 zone subtracts only 5.
        if (calendarUtils!!.getTimeFromString(selectedTimeText) != null && hasTime) {
            calendar[11] =
                calendarUtils!!.getTimeFromString(selectedTimeText)!![11] + TimeZone.getTimeZone(
                    calendarUtils!!.timeZone
                ).rawOffset * -1 / 1000 / 60 / 60
            calendar[12] = calendarUtils!!.getTimeFromString(
                selectedTimeText
            )!![12]
            // When the zone uses daylight time and is in it at this instant, the result moves back
            // a further 3600000 ms, because rawOffset leaves the daylight shift out.
            if (TimeZone.getTimeZone(
                    calendarUtils!!.timeZone
                ).useDaylightTime() && TimeZone.getTimeZone(
                    calendarUtils!!.timeZone
                ).inDaylightTime(calendar.time)
            ) {
                calendar.timeInMillis = calendar.getTimeInMillis() - 3600000
            }
        }
        // The full date-time pattern is the default; a date-only row uses the display pattern
        // instead.
        var resultFormat: SimpleDateFormat? = SimpleDateFormat(SERVER_DATE_TIME_PATTERN, Locale.ENGLISH)
        if (hasCalendar && !hasTime) {
            resultFormat = SimpleDateFormat(DISPLAY_DATE_PATTERN, Locale.ENGLISH)
        }
        // A custom output_format in the action's data wins over both. If output_format is missing
        // or is not a valid pattern, the display pattern is used.
        if (this.field.params.contains("TDFieldOptionCustomFormat")) {
            try {
                val outputPattern: String = this.field.action.data.getString("output_format")
                resultFormat = SimpleDateFormat(outputPattern, Locale.ENGLISH)
            } catch (e: Exception) {
                resultFormat = SimpleDateFormat(DISPLAY_DATE_PATTERN, Locale.ENGLISH)
            }
        }
        // The formatter works in the default zone, so the trailing Z of the server pattern is
        // literal text rather than a zone marker.
        return resultFormat!!.format(calendar.time)
    }

    /**
     * Wraps each string from calendarUtils.timesStringArray for the chosen date (null when none is
     * chosen) in a FieldOption whose name, value and text are all that same string.
     */
    private fun getTimeOptions(): ArrayList<FieldOption> {
        val options = ArrayList<FieldOption>()
        val times = calendarUtils!!.timesStringArray(selectedDateCalendar?.time)
        for (time in times) {
            val option = FieldOption()
            option.name = time
            option.value = time
            option.text = time
            options.add(option)
        }
        return options
    }

    /**
     * Gives the child half of the row width with weight 0.5 and clears its outer margins;
     * setUpLayout later adds inner margins when both halves are shown.
     */
    private fun setComponentLayout(view: FormTextFieldContainer) {
        val params = view.layoutParams as LayoutParams
        params.weight = 0.5f
        params.leftMargin = 0
        params.rightMargin = 0
        params.topMargin = 0
    }

    /**
     * True only when a date is picked and the row has a date half but no time half.
     */
    private val isDateOnly: Boolean
        get() = calendarPicker?.selectedDate != null && hasCalendar && !hasTime

    /**
     * Writes the date to the date child in the copied field's datePattern and the default locale.
     * It also passes the Date to the child's calendar container when it has one, and mirrors it
     * into selectedDateCalendar. Null clears all three, and nothing happens without a date child.
     */
    private fun setSelectedDate(selectedDate: Date?) {
        if (dateContainer != null) {
            val outputRequestDate: String = if (selectedDate != null) {
                SimpleDateFormat(dateContainer!!.field.datePattern, Locale.getDefault()).format(selectedDate)
            } else {
                ""
            }
            dateContainer!!.setTextValue(outputRequestDate)
            val calendarPickerFormContainer = dateContainer!!.formContainer as? CalendarPickerFormContainer
            calendarPickerFormContainer?.selectedDate = selectedDate
            if (selectedDate != null) {
                selectedDateCalendar = GregorianCalendar()
                selectedDateCalendar!!.time = selectedDate
            } else {
                selectedDateCalendar = null
            }
        }
    }

    /**
     * Replaces timeOptionTexts with the server array in order. optString turns non-string entries
     * into their text form and missing ones into an empty string.
     */
    private fun setTimeViewOptions(updatedTimeOptions: JSONArray) {
        val formTextFieldContainer: FormTextFieldContainer = timeContainer!!
        val timeValue = formTextFieldContainer.fieldValue
        val newOptions = ArrayList<String>()
        for (i in 0 until updatedTimeOptions.length()) {
            val current = updatedTimeOptions.optString(i)
            newOptions.add(current)
        }
        timeOptionTexts = newOptions.toTypedArray()
    }

    /**
     * Zeroes the field's left, right and bottom padding before computing margins. The row
     * therefore gets horizontalMargin on each side, the scaled top padding plus topMargin above,
     * and nothing below.
     */
    private fun setUpLayout(splitView: Boolean) {
        orientation = HORIZONTAL
        field.padding.left = 0f
        field.padding.right = 0f
        field.padding.bottom = 0f
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            Math.round(field.padding.left * density) + horizontalMargin,  // left
            Math.round(field.padding.top * density) + field.topMargin,  // top
            Math.round(field.padding.right * density) + horizontalMargin,  // right
            Math.round(field.padding.bottom * density) // bottom
        )
        setLayoutParams(layoutParams)
        // Splits the gap between the halves: each inner edge gets halfMargin, so with
        // horizontalMargin 15 the halves sit 16 px apart.
        if (splitView) {
            val formDateParams = dateContainer!!.layoutParams as LayoutParams
            formDateParams.rightMargin = halfMargin
            val formTimeParams = timeContainer!!.layoutParams as LayoutParams
            formTimeParams.leftMargin = halfMargin
        }
    }

    /**
     * Forwards configuration changes to whichever halves exist.
     */
    override fun onConfigurationChanged() {
        if (dateContainer != null) {
            dateContainer!!.onConfigurationChanged()
        }
        if (timeContainer != null) {
            timeContainer!!.onConfigurationChanged()
        }
    }

    /**
     * Rebuilds the time choices for the current date in one of two modes chosen by
     * TDFieldOptionGetTimeAfterDateSelection: a server request, or the local list filtered by
     * calendarUtils.isValidDate. useMinDateHack is only forwarded to isValidDate, and callers
     * retry with true when the first pass leaves no options.
     */
    @JvmOverloads
    fun updateTimeViewOptions(useMinDateHack: Boolean = false) {
        val options: ArrayList<FieldOption> = getTimeOptions()
        // getSelectedDate returns a fresh copy, so setting its seconds below does not touch the
        // picker.
        val selectedDate: GregorianCalendar? = getSelectedDate()
        val getTimeAfterDateSelection = field.params.contains("TDFieldOptionGetTimeAfterDateSelection")
        if (getTimeAfterDateSelection) {
            if (selectedDate != null) {
                // The chosen date is formatted in UTC with the server pattern and sent as 'date'.
                val dt = DateTime(selectedDate)
                var dtHere = dt.toString(
                    DateTimeFormat.forPattern(SERVER_DATE_TIME_PATTERN)
                        .withZoneUTC()
                )
                Logger.TDLogI(this, "formattedDateString: $dtHere")
                val intlFormat = field.params.contains("TDFieldOptionInternationalFormat")
                if (dtHere == null) {
                    timeOptionTexts = emptyArray()
                    return
                }
                // Request body order: 'date', then all form values, then the URL request
                // parameters. Each putAll overwrites equal keys set before it, and 'patient_files'
                // is always removed.
                val timeRequestParams = HashMap<String, Any?>()
                timeRequestParams["date"] = dtHere
                timeRequestParams.putAll(controller.fieldValues)
                timeRequestParams.putAll(controller.urlRequest.params)
                timeRequestParams.remove("patient_files")
                // The request runs asynchronously. timeOptionTexts is set and the time dialog
                // opened only when the response arrives.
                val loader = TimeOptionsLoader(timeRequestParams)
                loader.execute(field.action.value)
            } else {
                // Without a date there are no server times yet, so the picker stays empty.
                timeOptionTexts = emptyArray()
            }
        } else {
            // Marks the option equal to the current time label as selected. If no option matches,
            // the stale text is cleared from the time child.
            if (selectedTimeText?.isNotEmpty() == true) {
                if (options.find { it.value == selectedTimeText }?.apply {
                        selected = true
                    } == null) {
                    timeContainer?.setTextValue("")
                }
            }
            // The time child receives every option unfiltered; only timeOptionTexts is filtered
            // below.
            timeContainer!!.field.options = options
            val hours = ArrayList<String>()
            // Each option's time is applied to a copy of the chosen date, and the option is kept
            // only if calendarUtils accepts it for selectedTime. Without a chosen date, or when an
            // option fails the 12-hour parse, the option is kept.
            for (option in options) {
                var invalid = false
                if (selectedDate != null) {
                    selectedDate.set(Calendar.SECOND, 0)
                    val selected = getSelectedDate()
                    val sdf = CalendarUtils.dateFormatWithLocale(option.value, TIME_PATTERN_12H)
                    try {
                        val date = sdf.parse(option.value)
                        val dateOptionCal = GregorianCalendar()
                        dateOptionCal.timeInMillis = date.getTime()
                        selected!![Calendar.HOUR_OF_DAY] = dateOptionCal[Calendar.HOUR_OF_DAY]
                        selected[Calendar.MINUTE] = dateOptionCal[Calendar.MINUTE]
                        selected[Calendar.SECOND] = 0
                        invalid = !calendarUtils!!.isValidDate(
                            selectedTime,
                            selected,
                            useMinDateHack
                        )
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                if (!invalid) {
                    hours.add(option.value)
                }
            }
            this.timeOptionTexts = hours.toTypedArray()
        }
    }

    /**
     * Posts the request off the main thread and hands a JSON array of time labels back to the UI
     * thread. User interaction is off from onPreExecute until onPostExecute, so the two must stay
     * paired.
     */
    internal inner class TimeOptionsLoader(var requestParams: HashMap<String, Any?>) : AsyncTask<String?, Void?, JSONArray?>() {
        override fun onPreExecute() {
            super.onPreExecute()
            ApiInstance.userInteractionEnabled = false
            timeContainer!!.startLoading()
        }

        /**
         * Returns null when no action URL is given, when responseObj.first reports failure, or
         * when the payload is not a JSON array.
         */
        override fun doInBackground(vararg strings: String?): JSONArray? {
            var response: Any? = null
            if (strings[0] == null) {
                return null
            }
            val responseObj = ApiInstance.gardafenAPI.makeApiCall(
                GardafenAPI.HTTPMethod.POST, strings[0]!!,
                requestParams,
                false
            )
            if (responseObj.first) {
                response = responseObj.second
            }
            return if (response is JSONArray) {
                response
            } else {
                null
            }
        }

        /**
         * Re-enables interaction and stops the spinner first. An empty array or a failed request
         * both show the no-times message; otherwise the time dialog opens.
         */
        override fun onPostExecute(response: JSONArray?) {
            super.onPostExecute(response)
            ApiInstance.userInteractionEnabled = true
            timeContainer!!.stopLoading()
            val noTimeMessage: String = ApiInstance.activityHelper
                .getLocalizedString("There are no times available for this day. Please select another day.")
            if (response != null) {
                setTimeViewOptions(response)
                if (timeOptionTexts!!.isEmpty()) {
                    activity.showError(noTimeMessage)
                } else {
                    showTimePicker()
                }
            } else {
                activity.showError(noTimeMessage)
            }
        }
    }

    /**
     * True when a date is picked, or when the time label parses and a time picker has been
     * created.
     */
    private fun hasDateOrTime(selectedDate: Date?): Boolean {
        var hasDateOrTime = false
        if (selectedDate != null || (calendarUtils!!.getTimeFromString(selectedTimeText) != null && timePicker != null)) {
            hasDateOrTime = true
        }
        return hasDateOrTime
    }

    /**
     * Seeds the row from field.text, and only when a date half exists. With a time half, the text
     * goes through calendarUtils.parseInitialValue and is reformatted in UTC. For date only, it is
     * parsed with the display pattern and set to hour 12. Either way setFieldValue receives a
     * server-pattern string, and any exception leaves the row empty.
     */
    private fun applyInitialValue() {
        val text = field.text
        if (text != null && text.isNotEmpty()) {
            try {
                if (hasCalendar) {
                    val sdf = SimpleDateFormat(SERVER_DATE_TIME_PATTERN, Locale.getDefault())
                    val parsedDate: Date?
                    if (hasTime) {
                        sdf.timeZone = DateTimeZone.UTC.toTimeZone()
                        parsedDate = calendarUtils!!.parseInitialValue(text)
                    } else {
                        val displayDateFormat: SimpleDateFormat = SimpleDateFormat(DISPLAY_DATE_PATTERN, Locale.ENGLISH)
                        parsedDate = displayDateFormat.parse(text)
                        parsedDate.hours = 12
                    }
                    if (parsedDate != null) {
                        val dateTimeText: String = sdf.format(parsedDate)
                        setFieldValue(dateTimeText)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Builds the date half from a deep copy of the field named 'date' with the time option
     * removed, so the child shows only a calendar. It first adds the calendar option to the shared
     * field's params.
     */
    private fun createDateField(): FormTextFieldContainer {
        // forcing calendar param
        if (field.params?.contains("TDFieldOptionCalendarPicker") != true) {
            field.params.add("TDFieldOptionCalendarPicker")
        }
        val copyOfField = field.deepCopy(
            null, screen, null, null,
            null
        )
        copyOfField.name = "date"
        copyOfField.type = "formTextField"
        copyOfField.padding.bottom = 0f
        copyOfField.params.remove("TDFieldOptionTimePicker")
        val placeholder = copyOfField.placeholder
        if (placeholder != null && placeholder.isNotEmpty()) {
            // A placeholder such as 'Choose %@' becomes 'Choose ' plus the localized word for
            // Date, used as both title and placeholder.
            val dateTranslated = placeholder.replace("%@", "Date".localizedOrDefault())
            copyOfField.title = dateTranslated
            copyOfField.placeholder = dateTranslated
        }
        val dateTextFormListener: EditableTextFormContainer.EditTextActionListener =
            object : EditableTextFormContainer.EditTextActionListener {
                // Interaction is switched off and re-enabled through the activity handler 500 ms
                // later, then the calendar dialog opens; the time half uses the same pattern.
                override fun onEditTextActivated() {
                    ApiInstance.userInteractionEnabled = false
                    activity.handler.postDelayed({ ApiInstance.userInteractionEnabled = true }, 500)
                    showCalendarPicker()
                }
            }
        val container: FormTextFieldContainer = FormTextFieldContainer.newInstance(
            activity, copyOfField, controller
        )
        setComponentLayout(container)
        // TDFieldOptionLocked disables only the date half; the time half has no such check.
        val locked = field.params?.contains("TDFieldOptionLocked") == true
        container.isEnabled = !locked
        container.setEditTextActionListener(dateTextFormListener)
        container.setOnDeactivatedListener(DateDeactivationListener(container))
        // Wraps the existing focus listener. Gaining focus outside touch mode, as with a keyboard
        // or D-pad, activates the calendar view; every other change goes to the previous listener.
        val previousListener: View.OnFocusChangeListener? = container.editText?.onFocusChangeListener
        val listener: View.OnFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus && !v.isInTouchMode) {
                    container.activateCalendarTimeView()
                } else {
                    previousListener?.onFocusChange(v, hasFocus)
                }
            }
        }
        container.editText?.onFocusChangeListener = listener
        // Space or Enter on the focused edit text opens the calendar, as a tap does.
        container.editText?.setOnKeyListener(EditorKeyListener(dateTextFormListener))
        return container
    }

    /**
     * Builds the time half the same way: a copy named 'time' with the calendar option removed,
     * after adding the time option to the shared params. It gets no lock check, focus wrapper or
     * key listener.
     */
    private fun createTimeField(): FormTextFieldContainer {
        // forcing time picker param
        if (field.params?.contains("TDFieldOptionTimePicker") != true) {
            field.params.add("TDFieldOptionTimePicker")
        }
        val copyOfField = field.deepCopy(
            null, screen, null, null,
            null
        )
        copyOfField.name = "time"
        copyOfField.type = "formTextField"
        copyOfField.padding.bottom = 0f
        copyOfField.params.remove("TDFieldOptionCalendarPicker")
        val placeholder = copyOfField.placeholder
        if (placeholder != null && placeholder.isNotEmpty()) {
            val timeTranslated = placeholder.replace("%@", "Time".localizedOrDefault())
            copyOfField.title = timeTranslated
            copyOfField.placeholder = timeTranslated
        }
        val timeTypeFormListener: EditableTextFormContainer.EditTextActionListener =
            object : EditableTextFormContainer.EditTextActionListener {
                override fun onEditTextActivated() {
                    ApiInstance.userInteractionEnabled = false
                    activity.handler.postDelayed({ ApiInstance.userInteractionEnabled = true }, 500)
                    showTimePicker()
                }
            }
        val container =
            FormTextFieldContainer.newInstance(activity, copyOfField, controller)
        setComponentLayout(container)
        container.setEditTextActionListener(timeTypeFormListener)
        container.setOnDeactivatedListener(TimeDeactivationListener(container))
        return container
    }

    /**
     * White rounded panel with an 8 dp corner radius and a 1 dp outline, inset by 18 dp on every
     * side.
     */
    private fun createDialogBackground(): Drawable {
        val bg = GradientDrawable()
        bg.setColor(Color.WHITE)
        bg.setCornerRadius(NumberUtils.dpToPx(8.0f).toFloat())
        bg.setStroke(NumberUtils.dpToPx(1), -0x6e6c6d)
        return InsetDrawable(bg, NumberUtils.dpToPx(18))
    }

    /**
     * Opens a new calendar dialog on every call and points calendarPicker at its picker, so the
     * date always comes from the latest dialog. Days range from
     * calendarUtils.minDate(selectedTime) to maxDate, and each day is also checked by isValidDate
     * against the current time.
     */
    fun showCalendarPicker() {
        val calendarDialog = Dialog(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog)
        calendarDialog.setContentView(R.layout.gardafen_calendar_dialog)
        val window = calendarDialog.window
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(createDialogBackground())
        }
        activity.optionsDialog = calendarDialog
        calendarPicker = calendarDialog.findViewById<View>(R.id.dialog_calendar_view) as TDCalendarPicker
        val next: ImageView = calendarDialog.findViewById(R.id.calendar_next_button)
        val previous: ImageView = calendarDialog.findViewById(R.id.calendar_previous_button)
        if (calendarPicker != null) {
            calendarPicker!!.setDateSelectableFilter(object : CalendarPickerView.DateSelectableFilter {
                override fun isDateSelectable(date: Date): Boolean {
                    val cal = GregorianCalendar()
                    cal.time = date
                    return calendarUtils!!.isValidDate(
                        selectedTime,
                        cal,
                        false
                    )
                }
            })
            calendarPicker!!.init(
                activity,
                field,
                calendarUtils!!.minDate(selectedTime),
                calendarUtils!!.maxDate()
            )
            calendarPicker!!.setupButtons(previous, next)
            calendarPicker!!.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
                // Closes the dialog, copies the picked date and runs onSelectedDateChanged, which
                // fills the date text and refreshes the time options.
                override fun onDateSelected(date: Date) {
                    calendarDialog.dismiss()
                    selectedDateCalendar = GregorianCalendar()
                    val pickedDate = calendarPicker?.selectedDate
                    if (pickedDate != null) {
                        selectedDateCalendar?.timeInMillis = pickedDate.getTime()
                        onSelectedDateChanged()
                    }
                }

                override fun onDateUnselected(date: Date) {}
            })
        }
        // On dismissal with no date picked, the date is cleared, and in server mode the time text
        // too. Editing then stops. Keyboard users get the date field reactivated, and with
        // TalkBack focus returns to it after 500 ms.
        calendarDialog.setOnDismissListener(DialogInterface.OnDismissListener {
            if (calendarPicker?.selectedDate == null) {
                setSelectedDate(null)
                if (field.params.contains("TDFieldOptionGetTimeAfterDateSelection")) {
                    timeContainer?.setTextValue("")
                }
            }
            dateContainer?.stopEditing()
            if (!isInTouchMode) {
                dateContainer?.activateCalendarTimeView()
            }
            if (ApiInstance.isTalkbackEnabled()) {
                handler.postDelayed({ dateContainer?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }, 500) // reset focus back to the date field after calendar dialog is dismissed.
            }
        })
        // The new picker starts with no selection, so the previous date is reselected once the
        // picker is sized.
        calendarDialog.setOnShowListener(DialogInterface.OnShowListener {
            if (calendarPicker != null) {
                calendarPicker!!.setDatePickerHeightToLargestPossibleChild()
                calendarPicker!!.setDividerHeight(dividerHeight)
                // reselect dates
                if (selectedDateCalendar != null && selectedDateCalendar!!.time != null) {
                    calendarPicker!!.selectDate(selectedDateCalendar!!.time)
                }
            }
        })
        calendarDialog.show()
    }

    /**
     * Opens the time dialog unless one is already showing. Outside server mode it first recomputes
     * the options, retrying with useMinDateHack when none pass. It then fills the wheel and
     * preselects the option equal to the current time text.
     */
    fun showTimePicker() {
        if (timeDialog != null && timeDialog!!.isShowing) {
            return
        }
        val timeDialog = Dialog(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar)
        timeDialog.setContentView(R.layout.gardafen_bh_time_picker_small)
        this.timeDialog = timeDialog
        activity.optionsDialog = timeDialog
        // Any dismissal other than OK clears the time text, selectedTime and selectedTimeText, so
        // closing the dialog erases an earlier choice.
        timeDialog.setOnDismissListener(DialogInterface.OnDismissListener {
            if (!okPressed) {
                timeContainer!!.setTextValue("")
                selectedTime = null
                selectedTimeText = null
            } else {
                okPressed = false
            }
            timeContainer!!.stopEditing()
            if (!isInTouchMode) {
                timeContainer!!.activateCalendarTimeView()
            }
            handler.postDelayed(
                { timeContainer!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) },
                500
            ) // reset focus back to the time field after time dialog is dismissed.
        })
        timeDialog.show()
        val title: TextView = timeDialog.findViewById(R.id.datepicker_title)
        val ok: TextView = timeDialog.findViewById(R.id.dialog_ok)
        // Setup listeners
        ok.setOnClickListener {
            okPressed = true
            timeDialog.dismiss()
            timeSelectionChanged()
        }
        timeDialog.setOnShowListener {
            okPressed = false
            title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        // Setup UI
        title.text = timeContainer!!.field.placeholder
        title.setTextColor(ColorUtils.colorForColorString(activity, field.screen.barColor))
        TDFont.setFont(title, TDFonts.fieldBodyFont())
        val numberPicker: ObservableNumberPicker = timeDialog.findViewById(R.id.datepicker_hour)
        timePicker = numberPicker
        Misc.setNumberPickerDividerColor(numberPicker, -0x1a1a1b)
        // In server mode timeOptionTexts already holds the server list, so it is not recomputed
        // here.
        val ignoreMinDate = field.params.contains("TDFieldOptionGetTimeAfterDateSelection")
        if (!ignoreMinDate) {
            updateTimeViewOptions()
            if (timeOptionTexts!!.isEmpty()) {
                updateTimeViewOptions(true)
            }
        }
        // Wheel indices 0 to size - 1 map to timeOptionTexts. With no options, a single blank
        // label is shown and timeSelectionChanged later returns early.
        if (timeOptionTexts!!.isNotEmpty() == true) {
            timePicker!!.displayedValues = timeOptionTexts
            timePicker!!.minValue = 0
            timePicker!!.maxValue = timeOptionTexts!!.size - 1
        } else {
            timePicker!!.displayedValues = arrayOf(" ")
        }
        timePicker!!.setWrapSelectorWheel(false)
        timePicker!!.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS // disable editing NumberPicker inputs
        // Each scroll writes the current label into the time field at once; only OK confirms it
        // into selectedTime.
        timePicker!!.setOnNumberPickerActionListener {
            timeContainer!!.setTextValue(timeOptionTexts!![timePicker!!.value])
        }
        // Set value for selected time
        val timeText = timeContainer!!.fieldValue
        // Moves the wheel to the option whose label equals the current text; with no match the
        // wheel stays at index 0.
        if (timeText != null && !timeText.isEmpty()) {
            timeOptionTexts?.forEachIndexed { index, option ->
                if (option == timeContainer!!.fieldValue) {
                    timePicker!!.setPosition(index)
                }
            }
        }
    }

    /**
     * Confirms the wheel's option. It copies the label to the time field and selectedTimeText,
     * checks the combined date and time against the allowed range, then parses the label into
     * selectedTime. It does nothing when there are no options.
     */
    fun timeSelectionChanged() {
        if (timeOptionTexts!!.isEmpty()) {
            return
        }
        // Bind selection to text box
        timeContainer!!.setTextValue(timeOptionTexts!![timePicker!!.value])
        // Update selected time text
        selectedTimeText = timeOptionTexts!![timePicker!!.value]
        // The range check calls calendarUtils.minDate with the previous selectedTime, since
        // selectedTime is replaced only afterwards. Inside (minDate, maxDate) nothing more
        // happens.
        if (getDateTimeFromFields() != null && getDateTimeFromFields()!!.time.after(calendarUtils!!.minDate(selectedTime))
            && getDateTimeFromFields()!!.time.before(calendarUtils!!.maxDate())
        ) {
        } else {
            // do not reset date if TDFieldOptionGetTimeAfterDateSelection
            val ignoreMinDate = field.params.contains("TDFieldOptionGetTimeAfterDateSelection")
            // Outside the range and not in server mode, the date is kept only if the combination
            // is still after minDate(null); otherwise it is cleared. When no date is chosen,
            // getDateTimeFromFields returns null, and the date text is cleared as well.
            if (!ignoreMinDate) {
                if (getDateTimeFromFields() != null && getDateTimeFromFields()!!.time.after(
                        calendarUtils!!.minDate(
                            null
                        )
                    )
                ) {
                } else {
                    if (dateContainer != null) {
                        setSelectedDate(null)
                    }
                }
            }
        }
        try {
            // A label that fails the 12-hour pattern is logged and leaves selectedTime unchanged.
            val sdf = CalendarUtils.dateFormatWithLocale(selectedTimeText, TIME_PATTERN_12H)
            val date = sdf.parse(selectedTimeText)
            val parsedTime = GregorianCalendar()
            parsedTime.timeInMillis = date.getTime()
            parsedTime[Calendar.SECOND] = 0
            selectedTime = parsedTime
        } catch (e: ParseException) {
            Logger.TDLogE(this, "timeSelectionChanged exception: " + e.message)
        }
    }

    /**
     * Reacts to a new date in calendarPicker and returns at once when the picker is null, as after
     * clearDateOutOfRange. In server mode the time text is cleared first, since times will be
     * requested again for this day. Then the date text is set, and with a time half the options
     * are rebuilt; in server mode this starts the request that opens the time dialog.
     */
    fun onSelectedDateChanged() {
        if (calendarPicker == null) {
            return
        }
        if (field.params.contains("TDFieldOptionGetTimeAfterDateSelection")) {
            timeContainer!!.setTextValue("")
        }
        val selectedDate = calendarPicker?.selectedDate
        if (selectedDate != null) {
            setSelectedDate(selectedDate)
            // each time we change a selection we need to update the UI
            if (hasTime) {
                updateTimeViewOptions()
            }
        }
    }

    /**
     * Returns the picked day at the hour and minute of the wheel's current option, with seconds
     * zeroed. It returns null when the date, picker or time text is missing, or when the label
     * does not parse. It reads the wheel position, not selectedTimeText.
     */
    private fun getDateTimeFromFields(): GregorianCalendar? {
        val timeCalendar = GregorianCalendar()
        val date = calendarPicker?.selectedDate
        val timeValue = timeContainer?.fieldValue
        if (date != null && timePicker != null && timeValue != null && !timeValue.isEmpty()) {
            timeCalendar.timeInMillis = date.getTime()
            val timeText = timeOptionTexts!![timePicker!!.value]
            val sdf = CalendarUtils.dateFormatWithLocale(timeText, TIME_PATTERN_12H)
            try {
                val pickerTime = sdf.parse(timeText)
                val calendar = GregorianCalendar()
                calendar.timeInMillis = pickerTime.getTime()
                timeCalendar[Calendar.HOUR_OF_DAY] = calendar[Calendar.HOUR_OF_DAY]
                timeCalendar[Calendar.MINUTE] = calendar[Calendar.MINUTE]
                timeCalendar[Calendar.SECOND] = 0
                return timeCalendar
            } catch (e: ParseException) {
                return null
            }
        }
        return null
    }

    override fun isValid(): Boolean {
        // Each present half must be filled or not editable. When both halves are editable,
        // fieldValue must also be non-null.
        return (!hasTime || isViewValid(timeContainer)) && (!hasCalendar || isViewValid(dateContainer)) &&
            (!isEditable(dateContainer) || !isEditable(timeContainer) || fieldValue != null)
    }

    /**
     * A half is valid when its value is non-empty, otherwise when its edit text holds text,
     * otherwise when it is not editable. A null view is invalid.
     */
    private fun isViewValid(view: FormTextFieldContainer?): Boolean {
        var retval = false
        if (view != null) {
            var text = view.fieldValue
            val hasFieldValue = text != null && !text.isEmpty()
            if (hasFieldValue) {
                retval = true
            } else {
                val edTxt = view.editText
                text =
                    if (edTxt != null && edTxt.text != null) edTxt.text.toString() else null
                retval = (text != null && !text.isEmpty())
                        || !isEditable(view)
            }
        }
        return retval
    }

    /**
     * Editable means a form container exists and its status is neither null, DISABLED nor
     * VIEW_ONLY.
     */
    private fun isEditable(view: FormTextFieldContainer?): Boolean {
        if (view != null && view.formContainer != null) {
            val status = view.formContainer!!.status
            return status != null && (status !== FormContainer.Status.DISABLED) && (status !== FormContainer.Status.VIEW_ONLY)
        }
        return false
    }

    /**
     * Returns a new calendar on each call, so callers may change it freely; returns null without a
     * picker or a picked date.
     */
    private fun getSelectedDate(): GregorianCalendar? {
        var cal: GregorianCalendar? = null
        if (calendarPicker != null) {
            val date = calendarPicker!!.selectedDate
            if (date != null) {
                cal = GregorianCalendar()
                cal.timeInMillis = date.getTime()
            }
        }
        return cal
    }

    override fun isErrorStatus(): Boolean {
        return errorStatus
    }

    /**
     * The date half is checked before the time half, so when both are invalid the date title is
     * reported.
     */
    private fun getFieldErrorTitle(): String {
        if (dateContainer != null && !dateContainer!!.isValid()) {
            return dateContainer?.field?.title ?: ""
        }
        if (timeContainer != null && !timeContainer!!.isValid()) {
            return timeContainer?.field?.title ?: ""
        }
        return ""
    }

    /**
     * Only halves with an empty value receive the message, so a filled half is never marked.
     */
    override fun setErrorMessage(errorMessage: String?) {
        if (dateContainer != null && (dateContainer!!.fieldValue == null || dateContainer!!.fieldValue!!.isEmpty())) dateContainer!!.setErrorMessage(errorMessage)
        if (timeContainer != null && (timeContainer!!.fieldValue == null || timeContainer!!.fieldValue!!.isEmpty())) timeContainer!!.setErrorMessage(errorMessage)
    }

    /**
     * The row's own flag is stored for isErrorStatus; the halves receive it only when empty.
     */
    override fun setErrorStatus(isErrorStatus: Boolean) {
        errorStatus = isErrorStatus
        if (dateContainer != null && (dateContainer!!.fieldValue == null || dateContainer!!.fieldValue!!.isEmpty())) dateContainer!!.setErrorStatus(isErrorStatus)
        if (timeContainer != null && (timeContainer!!.fieldValue == null || timeContainer!!.fieldValue!!.isEmpty())) timeContainer!!.setErrorStatus(isErrorStatus)
    }

    /**
     * Loads a server-pattern string, such as the one built by applyInitialValue, into the pickers
     * without showing them. Non-strings are ignored, and so is a string that fails to parse. The
     * time options are rebuilt first so the initial time can be found among them.
     */
    override fun setFieldValue(value: Any?) {
        if (value is String) {
            if (hasTime) {
                updateTimeViewOptions()
                if (timeOptionTexts!!.isEmpty()) {
                    updateTimeViewOptions(true)
                }
            }
            var date: Date? = null
            try {
                // Parsed with a formatter from CalendarUtils.dateFormatWithLocale. On failure date
                // stays null and nothing below runs.
                val parser = CalendarUtils.dateFormatWithLocale(value, SERVER_DATE_TIME_PATTERN)
                date = parser.parse(value)
                selectedDateCalendar = GregorianCalendar()
                selectedDateCalendar!!.timeInMillis = date.getTime()
            } catch (e: ParseException) {
            }
            if (date != null) {
                // This dialog is never shown. It only hosts picker views, so that timePicker and
                // calendarPicker exist for fieldValue and for later dialogs.
                val initialDateDialog = Dialog(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog)
                activity.optionsDialog = initialDateDialog
                if (hasTime) {
                    initialDateDialog.setContentView(R.layout.gardafen_bh_time_picker_small)
                    timePicker = initialDateDialog.findViewById<View>(R.id.datepicker_hour) as ObservableNumberPicker
                    if (timeOptionTexts!!.isNotEmpty()) {
                        timePicker!!.displayedValues = timeOptionTexts
                        timePicker!!.minValue = 0
                        timePicker!!.maxValue = timeOptionTexts!!.size - 1
                    } else {
                        timePicker!!.displayedValues = arrayOf(" ")
                    }
                }
                // Replacing the content view swaps in the calendar layout, while timePicker still
                // refers to the number picker inflated above.
                initialDateDialog.setContentView(R.layout.gardafen_calendar_dialog)
                calendarPicker = initialDateDialog.findViewById<View>(R.id.dialog_calendar_view) as TDCalendarPicker
                calendarPicker!!.init(
                    activity,
                    field,
                    calendarUtils!!.minDate(selectedTime),
                    calendarUtils!!.maxDate()
                )
                // Reverses the shift in fieldValue. Subtracting the negated raw offset adds the
                // zone's whole hours, so 10:00 in a +2 h zone becomes 12:00, and daylight time
                // adds 3600000 ms more.
                selectedDateCalendar!![Calendar.HOUR_OF_DAY] = selectedDateCalendar!![Calendar.HOUR_OF_DAY] - TimeZone.getTimeZone(
                    calendarUtils!!.timeZone
                ).rawOffset * -1 / 1000 / 60 / 60
                if (TimeZone.getTimeZone(calendarUtils!!.timeZone).useDaylightTime()) {
                    if (TimeZone.getTimeZone(calendarUtils!!.timeZone).inDaylightTime(selectedDateCalendar!!.time)) {
                        selectedDateCalendar!!.timeInMillis = selectedDateCalendar!!.timeInMillis + 3600000
                    }
                }
                // The time is written as 'h:mm aa' in English and looked up in timeOptionTexts.
                // Only an exact label match fills the time field, the wheel position and
                // selectedTimeText.
                if (hasTime) {
                    val timeFormat = SimpleDateFormat("h:mm aa", Locale.ENGLISH)
                    val initialTimeString = timeFormat.format(selectedDateCalendar!!.time)
                    val position = timeOptionTexts?.indexOf(initialTimeString)?.takeIf { it != -1 }
                    position?.let {
                        timeContainer?.setTextValue(initialTimeString)
                        timePicker?.setPosition(it)
                        selectedTimeText = initialTimeString
                    }
                }
                // Selecting the date and calling onSelectedDateChanged fills the date text and
                // rebuilds the options for that day.
                this.calendarPicker!!.selectDate(selectedDateCalendar!!.time)
                onSelectedDateChanged()
            }
        }
    }

    /**
     * The row adds no bottom margin of its own.
     */
    override val bottomMargin: Int
        get() {
        return 0
    }

    /**
     * Acts only in server mode. With TDFieldOptionAdjustForTimezone and a picked date, a day
     * before the allowed minimum is dropped first. Then onSelectedDateChanged refreshes the times,
     * or returns at once if the date was dropped, because calendarPicker is then null.
     */
    override fun conditionalFieldAction() {
        if (field.params.contains("TDFieldOptionGetTimeAfterDateSelection")) {
            if (field.params.contains("TDFieldOptionAdjustForTimezone")) {
                if (calendarPicker?.selectedDate != null) {
                    clearDateOutOfRange()
                }
            }
            onSelectedDateChanged()
        }
    }

    /**
     * Compares whole days: daysBetween(date, min) is positive when the picked day comes before
     * min, so a pick two days early gives 2. In that case the picker reference, the stored date,
     * the date text and the time text are all cleared; the same day or later is kept.
     */
    private fun clearDateOutOfRange() {
        val min = calendarUtils!!.allowedMinDateForTimezone.first as LocalDate
        val date = LocalDate(calendarPicker?.selectedDate)
        Logger.TDLogI(this, "date range check, allowed: $min, selected: $date")
        val d = Days.daysBetween(date, min)
        if (d.days > 0) {
            calendarPicker = null
            selectedDateCalendar = null
            setSelectedDate(null)
            timeContainer!!.setTextValue("")
        }
    }

    /**
     * Handles only CLEAR_INPUT. Picker selections are cleared and the property goes to the date
     * half, or to the time half when there is no date half; with neither half it counts as
     * applied. Other types return false.
     */
    override fun applyProperty(property: FieldProperty): Boolean {
        var applied = false
        when (property.type) {
            FieldProperty.Type.CLEAR_INPUT -> {
                calendarPicker?.clearOldSelections()
                applied = (dateContainer ?: timeContainer)?.applyProperty(property) ?: true
            }
            else -> {
            }
        }
        return applied
    }

    /**
     * Without modifier keys, Space and Enter are consumed on both press and release but act only
     * on release, so one keystroke opens one dialog. Other keys pass through.
     */
    private class EditorKeyListener(textFormListener: EditableTextFormContainer.EditTextActionListener) : View.OnKeyListener {
        private val mTextFormListener: EditableTextFormContainer.EditTextActionListener
        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            if (event.hasNoModifiers()) {
                when (keyCode) {
                    KeyEvent.KEYCODE_SPACE, KeyEvent.KEYCODE_ENTER -> {
                        val action = event.action
                        if (action == KeyEvent.ACTION_UP) {
                            mTextFormListener.onEditTextActivated()
                        }
                        return true
                    }
                    else -> return false
                }
            }
            return false
        }

        init {
            mTextFormListener = textFormListener
        }
    }

    /**
     * Ends editing and makes the half focusable in touch mode again; the time half's listener does
     * the same.
     */
    private class DateDeactivationListener(private val container: FormTextFieldContainer) : EditableTextFormContainer.DeactivationListener {
        override fun onDeactivate() {
            container.stopEditing()
            container.isFocusableInTouchMode = true
        }
    }

    private class TimeDeactivationListener(private val container: FormTextFieldContainer) : EditableTextFormContainer.DeactivationListener {
        override fun onDeactivate() {
            container.stopEditing()
            container.isFocusableInTouchMode = true
        }
    }

    /**
     * TYPE names this row's field type. The patterns are shared by the formatting and parsing
     * above, with DISPLAY_DATE_PATTERN as the date-only format.
     */
    companion object {
        var TYPE: String = "formDateTimePicker"
        const val SERVER_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        const val TIME_PATTERN_12H = "hh:mm aa"
        const val DISPLAY_DATE_PATTERN = "EEE MMM dd, yyyy"
        const val DATE_PATTERN = "yyyy-MM-dd"
        /**
         * Builds the row, inserts it into root at position, and applies the field's layout
         * parameters when root is a ConstraintLayout. It always returns true.
         */
        fun create(
            activity: ActivityBase, root: ViewGroup, field: Field, position: Int,
            viewController: BaseViewController
        ): Boolean {
            val container = FormDateTimePickerContainer(
                activity, viewController, field
            )
            UIFactory.Helpers.addToRootView(container, root, position)
            if (root is ConstraintLayout) {
                UIFactory.Helpers.applyFieldLayoutParams(activity, field)
            }
            return true
        }
    }
}
