/*
 * Builds a form field view that shows a date calendar and an optional time-slot grid, backed by a
 * data model that a subclass supplies. loadCalendar must run first: it inflates the subclass
 * layout, turns the field's "field_data" JSON into calendarDataModel, and sets up the calendar so
 * that only dates the model accepts, between its start and end dates, can be picked. The time
 * slots stay hidden until showTimePickerSlots and updateTimeTitle reveal them, and
 * hideTimePickerSlots clears and hides them again. Validation goes to a default handler, while
 * setErrorStatus marks the month and time sections separately, depending on whether a date or a
 * time is still missing.
 */
package com.gardafen.members.sdk.views.calendar

import android.annotation.SuppressLint
import android.graphics.Color
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.IFieldControllerActions
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.data.calendar.CalendarDataModel
import com.gardafen.members.sdk.ui.Typography
import com.gardafen.members.sdk.utils.AnimationViewStateListDrawable
import com.gardafen.members.sdk.utils.CalendarUtils
import com.gardafen.members.sdk.utils.DefaultFieldValidationHandler
import com.gardafen.members.sdk.utils.FieldValueHandler
import com.gardafen.members.sdk.utils.IFieldValidationHandler
import com.gardafen.members.sdk.views.TDCalendarPicker
import com.gardafen.ui.NumberUtils
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject
import com.gardafen.members.sdk.utils.extensions.localized
import com.gardafen.members.sdk.utils.extensions.setPulseErrorState
import com.gardafen.members.sdk.utils.extensions.setTypography
import com.gardafen.members.sdk.utils.findParentViewGroupWithId

/**
 * Subclasses pick the layout and build the model, and the layout must contain fl_calendar_view and
 * calendar_view, because those lookups are used without null checks.
 */
abstract class CalendarPickerBase<T : CalendarDataModel>(
    activityBase: ActivityBase,
    override val field: Field,
    baseViewController: IFieldControllerActions
) : FrameLayout(activityBase), FieldValueHandler,
    IFieldValidationHandler {

    private val activity: ActivityBase = activityBase
    private val fieldValidationHandler = DefaultFieldValidationHandler(field)
    /**
     * Read once at construction, this zone sets the calendar's date range and the formatting of
     * the time title, so dates show in this zone rather than the device's zone.
     */
    val targetTimeZone: TimeZone = CalendarUtils.getTimeZone(baseViewController)
    /**
     * Assigned only in loadCalendar, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var calendarDataModel: T
    private val dateFormat: DateFormat =
        DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())

    var calendarPickerView: TDCalendarPicker? = null
    private var calendarContainer: FrameLayout? = null
    private var monthTitle: TextView? = null
    private var timeTitle: TextView? = null
    var timeSelectionGrid: SelectionGrid? = null
    private var errorLayout: LinearLayout? = null

    private var errorText: TextView? = null

    open val errorTitle: String?
        get() = "Visit date".localized()

    fun loadCalendar(activityBase: ActivityBase) {
        // Links the field back to this view before anything is inflated into it.
        field.view = this
        LayoutInflater.from(activityBase).inflate(getLayout(), this)

        // The cast throws if the value under "field_data" is not a JSONObject.
        val fieldDataJson = field.data.get("field_data") as JSONObject
        // The model must exist before the calendar init below, which reads its startDate and
        // endDate.
        calendarDataModel = initDataModel(fieldDataJson, targetTimeZone)

        monthTitle = findViewById(R.id.txt_month_title)
        monthTitle?.let { monthTitle ->
            monthTitle.text = "Visit date*".localized()
            monthTitle.setTextColor(-11118761)
            monthTitle.setTypography(Typography.Input.STRONG)
        }

        val container = findViewById<FrameLayout>(R.id.fl_calendar_view)
        val padding = NumberUtils.dpToPx(16)
        container.setPadding(padding, padding, padding, padding)
        container.background = createBackgroundStateDrawable()
        calendarContainer = container

        val calendarUpButton = findViewById<ImageView>(R.id.calendar_previous_button)
        val calendarDownButton = findViewById<ImageView>(R.id.calendar_next_button)
        calendarPickerView = findViewById(R.id.calendar_view)
        calendarPickerView?.let { calendarPickerView ->
            calendarPickerView.setBackgroundColor(Color.TRANSPARENT)
            // The filter asks the model for each date, so the subclass's model, not this view,
            // decides which dates can be picked.
            calendarPickerView.setDateSelectableFilter { date ->
                calendarDataModel.isDateSelectable(date)
            }
            calendarPickerView.init(
                activityBase,
                field,
                calendarDataModel.startDate.time,
                calendarDataModel.endDate.time,
                targetTimeZone
            )
            // The navigation buttons are wired only when the layout has both, so a layout with
            // just one of them gets neither.
            if (calendarUpButton != null && calendarDownButton != null) {
                calendarPickerView.setupButtons(calendarUpButton, calendarDownButton)
            }
            calendarPickerView.setDividerHeight(NumberUtils.dpToPx(125))
            calendarPickerView.setSelection(0)
        }

        timeTitle = findViewById(R.id.txt_time_title)
        // The time title starts hidden, appears through updateTimeTitle and is hidden again by
        // hideTimePickerSlots.
        timeTitle?.let { timeTitle ->
            timeTitle.visibility = View.GONE
            timeTitle.setTextColor(-11118761)
            timeTitle.setTypography(Typography.Input.STRONG)
        }
        timeSelectionGrid = findViewById(R.id.time_slot_grid)
        timeSelectionGrid?.let { timeSelectionGrid ->
            timeSelectionGrid.visibility = View.GONE
            timeSelectionGrid.setMargins(NumberUtils.dpToPx(16), NumberUtils.dpToPx(12))
        }

        errorLayout = findViewById(R.id.ll_error)
        val iconError = findViewById<ImageView>(R.id.iv_error)
        iconError?.setColorFilter(-3591910)
        errorText = findViewById(R.id.txt_error)
        errorText?.let { errorText ->
            errorText.setTextColor(-15197927)
            errorText.setTypography(Typography.Input.DEFAULT)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The calendar height is recomputed only when this view's size or position has changed,
        // not on every layout pass.
        if (changed) {
            val calendarPicker = findViewById<TDCalendarPicker>(R.id.calendar_view)
            calendarPicker.setDatePickerHeightToLargestPossibleChild()
        }
    }

    abstract fun getLayout(): Int

    abstract fun initDataModel(fieldDataJ: JSONObject, timeZone: TimeZone): T

    /**
     * Both states share fill, stroke width and corner radius, and only the error state's stroke
     * color differs; the container gets this as its background, and setErrorStatus toggles the
     * container's pulse error state.
     */
    fun createBackgroundStateDrawable(): AnimationViewStateListDrawable {
        val defaultState = AnimationViewStateListDrawable.ViewState(
            -1,
            -7236717,
            NumberUtils.dpToPx(1f),
            NumberUtils.dpToPx(8f)
        )
        val errorState = defaultState.copy(strokeColor = -3591910)
        val backgroundStateListDrawable = AnimationViewStateListDrawable()
        backgroundStateListDrawable
            .addColorState(AnimationViewStateListDrawable.State.DEFAULT, defaultState)
        backgroundStateListDrawable
            .addColorState(AnimationViewStateListDrawable.State.ERROR, errorState)
        return backgroundStateListDrawable
    }

    fun showTimePickerSlots() {
        // The transition starts before the visibility change so that the parent animates the grid
        // appearing.
        beginDelayedTransitionForParent()
        timeSelectionGrid?.visibility = View.VISIBLE
    }

    fun hideTimePickerSlots() {
        beginDelayedTransitionForParent()
        // The selection is cleared before the grid is hidden, so a hidden grid keeps no earlier
        // time choice.
        timeSelectionGrid?.clearSelectedItem()
        timeTitle?.visibility = View.GONE
        timeSelectionGrid?.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    fun updateTimeTitle(date: Date) {
        // The shared formatter gets the zone on every call, so the title shows the date in the
        // target zone; a Date at 23:30 UTC with a UTC+2 target zone formats as the next day.
        dateFormat.timeZone = targetTimeZone
        timeTitle?.let { timeTitle ->
            timeTitle.visibility = View.VISIBLE
            timeTitle.text = "Visit times for %s*".localized(dateFormat.format(date))
        }
    }

    open fun beginDelayedTransitionForParent() {
        sceneRootForTransition?.let {
            TransitionManager.beginDelayedTransition(it)
        }
    }

    // Falls back to the direct parent when no screen items container is found
    val sceneRootForTransition: ViewGroup? by lazy {
        // Lazy, so it is worked out once on first use, from the hierarchy as it is at that moment,
        // and never recomputed; if the view has no container ancestor and no ViewGroup parent by
        // then, null is kept and no transitions run.
        var root = this.findParentViewGroupWithId(R.id.gardafen_screen_items_container)
        if (root == null) {
            val parent = this.parent
            if (parent is ViewGroup) {
                root = parent
            }
        }
        root
    }

    /**
     * Sets only the text; the error layout's visibility is handled in setErrorStatus.
     */
    override fun setErrorMessage(value: String?) {
        errorText?.text = value
    }

    override fun isValid(): Boolean = fieldValidationHandler.isValid()

    override fun getFieldErrorMessage(): String? = fieldValidationHandler.getFieldErrorMessage()

    override fun conditionalFieldAction() = Unit

    private var errorStatus: Boolean = false

    override fun isErrorStatus(): Boolean = errorStatus

    /**
     * For example, with status true, a date picked and no time selected, the month title keeps its
     * normal color and the container does not pulse, while the time title and grid show the error
     * and the error layout appears. With status false, the activity's error is hidden and both
     * sections are reset.
     */
    override fun setErrorStatus(status: Boolean) {
            errorStatus = status
            if (!errorStatus) {
                activity.hideError()
            }
            val shouldShowMonthError = shouldShowMonthError(errorStatus)
            val monthTitleTextColor =
                if (shouldShowMonthError) -3591910 else -11118761
            monthTitle?.setTextColor(monthTitleTextColor)
            calendarContainer?.let { it.setPulseErrorState(shouldShowMonthError) }

            val shouldShowTimeError = shouldShowTimeError(errorStatus)
            val timeTitleTextColor =
                if (shouldShowTimeError) -3591910 else -11118761
            timeTitle?.setTextColor(timeTitleTextColor)
            timeSelectionGrid?.setErrorStatus(shouldShowTimeError)

            // The transition runs only when an error is shown, so the error layout appears with
            // animation but disappears without it.
            if (errorStatus) {
                beginDelayedTransitionForParent()
            }
            errorLayout?.visibility = (if (errorStatus) View.VISIBLE else View.GONE)
    }

    open fun shouldShowMonthError(errorStatus: Boolean): Boolean {
        // True when no date is selected, and also when the calendar view is absent, because the
        // safe call then gives null.
        return errorStatus && calendarPickerView?.selectedDate == null
    }

    open fun shouldShowTimeError(errorStatus: Boolean): Boolean {
        // Comparing with false means a missing grid, which gives null, never shows the time error.
        return errorStatus && timeSelectionGrid?.isTimeSelected() == false
    }

    override fun onConfigurationChanged() {}

    override val bottomMargin: Int
        get() {
        return 0
    }
}
