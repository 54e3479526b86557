/*
 * Implements a picker-style form field whose value is held in selectedDate and shown through an
 * edit text. The edit text comes first, then a left icon, then a status container holding the
 * calendar icon, lock icon and validation icons. Taps on the calendar icon or the container set
 * status to FOCUSED. onFocusedState then recolours the host title, hides errors and notifies
 * editTextActionListener. closeButton is null, so the base class close-button logic does nothing
 * here. Setting text writes to the edit text and notifies itemChangedListener.
 */
package com.gardafen.members.sdk.views.form.text.field.container

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.views.FormTextFieldContainer
import com.gardafen.members.sdk.views.FormTextFieldEditText
import com.gardafen.members.sdk.views.form.text.FormTextFieldContainerEditText
import com.gardafen.members.sdk.views.form.text.utils.FormContainerViewsFactory
import com.gardafen.members.sdk.views.form.text.utils.screenName
import com.gardafen.members.sdk.views.form.text.utils.setUpAutomationHelpers
import org.joda.time.format.DateTimeFormat
import java.util.Date

internal class CalendarPickerFormContainerView(mainAct: ActivityBase, private val host: FormTextFieldContainer,
        controller: BaseViewController?, tdField: Field) :
    BaseTextFormFieldFormContainer(tdField, mainAct, controller), CalendarPickerFormContainer {

    /**
     * Initializers run in order. statusContainer must exist before init adds calendarIcon to it.
     * createTextInputView relies on host, mainAct, controller and tdField being set already.
     */
    override val statusContainer: ViewGroup = FormContainerViewsFactory.createStatusContainer(mainAct, resources)
    override val textInputView: FormTextFieldEditText = createTextInputView()
    private val calendarIcon = createCalendarIcon()
    override val leftIcon: ImageView = FormContainerViewsFactory.createLeftIcon(context)

    override var selectedDate: Date? = null
    override var editTextActionListener: EditableTextFormContainer.EditTextActionListener? = null
    override var itemChangedListener: DropDownFormContainer.ItemChangedListener? = null
    override var onDeactivatedListener: EditableTextFormContainer.DeactivationListener? = null
    override val closeButton: View? = null

    /**
     * Views are added before the view-only check and the initial async validation, which run last.
     */
    init {
        addView(textInputView)
        addView(leftIcon)
        statusContainer.addView(calendarIcon)
        statusContainer.addView(lockedIcon)
        addValidationIconsToContainer(statusContainer)
        addView(statusContainer)

        checkAndSetViewOnlyState()
        makeInitialAsyncValidation()

        if(ApiInstance.isAutomatedTesting) {
            setUpAutomationHelpers(tdField)
            (textInputView as FormTextFieldContainerEditText)
                .setContentDescription("_CalendarInput_" + tdField.title + "|" + tdField.screenName())
        }
    }

    /**
     * Null when no date is selected. Otherwise gives the short weekday name, a space, then Joda's
     * medium date style, using the default locale and time zone.
     */
    override fun basicFieldValue(): String? = selectedDate?.let {
        DateTimeFormat.forPattern("EEE")
            .print(it.time) + " " + DateTimeFormat.mediumDate().print(it.time)
    }

    /**
     * The touch listener returns false, so setting FOCUSED does not consume the touch. The
     * container becomes the icon's accessibility label.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun createCalendarIcon(): ImageView = FormContainerViewsFactory.createCalendarView(context)
        .apply {
            setOnTouchListener { view, e -> handleCalendarTouch(view, e) }
            this@CalendarPickerFormContainerView.setLabelFor(id)
        }

    /**
     * After the base disabled handling, calendar-picker fields keep the calendar icon visible.
     */
    override fun onDisabledState() {
        super.onDisabledState()
        makeCalendarIconVisible()
    }

    override fun onFocusedState() {
        // The transition begins before the error view is hidden so that the change is animated.
        host.titleView?.setTextColor(0xFF565757.toInt())
        host.beginDelayedTransitionForParent()
        host.hideErrorView()

        val isCalendarPicker = tdField?.params?.contains("TDFieldOptionCalendarPicker") ?: false
        val isTimePicker = tdField?.params?.contains("TDFieldOptionTimePicker") ?: false

        // Picker fields do not set keyboardOpen, while other fields mark the keyboard as open.
        // Both paths notify the listener and hide the activity error.
        if (isCalendarPicker || isTimePicker) {
            makeCalendarIconVisible()

            editTextActionListener?.onEditTextActivated()
            mainAct.hideError()
        } else {
            editTextActionListener?.onEditTextActivated()
            mainAct.keyboardOpen = true
            mainAct.hideError()
        }
    }

    /**
     * Locked fields get no touch, focus, deactivation or click handling, so they never reach
     * FOCUSED through this view. Called during property initialization, and it also clears this
     * container's accessibility importance.
     */
    fun createTextInputView(): FormTextFieldContainerEditText {
        val isLocked = tdField?.params?.contains("TDFieldOptionLocked") ?: false

        val view = FormTextFieldContainerEditText(mainAct, controller, host, isLocked, tdField)
        host.titleView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO

        if (!isLocked) {
            setUpTextInputListeners(view)
            // Mirrors the lost-focus branch of the base class's handleFocusChange.
            view.onDeactivatedListener = object : EditableTextFormContainer.DeactivationListener {
                override fun onDeactivate() {
                    status = FormContainer.Status.DEFAULT
                    val asyncValidation = tdField?.params?.contains("TDFieldOptionAsyncValidation") ?: false
                    if (asyncValidation) {
                        validateFieldIfNeeded()
                    }
                }
            }

            // The click listener goes on this container, not on the edit text.
            setOnClickListener { clickedView -> handleCalendarClick(clickedView) }
        }

        return view
    }

    /**
     * Only the calendar-picker option shows the icon. A time-picker field leaves it unchanged.
     */
    fun makeCalendarIconVisible() {
        if (tdField?.params?.contains("TDFieldOptionCalendarPicker") ?: false) {
            calendarIcon.visibility = View.VISIBLE
        }
    }

    override fun setContainerEnabled(enabled: Boolean) {
        super.setContainerEnabled(enabled)
        textInputView.isEnabled = enabled
    }

    /**
     * The setter notifies itemChangedListener on every assignment, including unchanged values and
     * the rollbacks made by the text watcher.
     */
    override var text: String
        get() = textInputView.text.toString()
        set(value) {
            textInputView.setText(value)
            itemChangedListener?.onItemChanged()
        }

    private fun handleCalendarTouch(view: View, e: MotionEvent): Boolean {
        status = FormContainer.Status.FOCUSED
        return false
    }

    private fun handleCalendarClick(view: View) {
        status = FormContainer.Status.FOCUSED
    }

    /**
     * A null value leaves the current text untouched.
     */
    override fun applyFieldValue(value: String?) {
        value?.let { text = it }
    }


    /**
     * Only clears the edit text's focus and does not call the base implementation.
     */
    override fun onDefaultState() {
        textInputView.clearFocus()
    }

    /**
     * Focusability is applied to the edit text, not to the container itself.
     */
    override fun setContainerFocusable(focusable: Boolean) {
        textInputView.isFocusable = focusable
    }

    override fun setContainerFocusableInTouchMode(focusable: Boolean) {
        textInputView.isFocusableInTouchMode = focusable
    }
}
