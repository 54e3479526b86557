/*
 * Shows a time field as an edit text plus a status area holding a time-picker icon, a spinner, a
 * locked icon and validation icons; there is no close button. Touching the icon, or clicking an
 * unlocked container, sets the status to FOCUSED. In `onFocusedState`, picker fields then show the
 * icon, and other fields mark the keyboard open. While loading, the spinner replaces the icon, and
 * when loading ends the icon returns for time-picker fields. The `text` setter writes straight to
 * the edit text and runs the async check.
 */
package com.gardafen.members.sdk.views.form.text.field.container

import com.gardafen.members.sdk.views.form.text.field.container.DropDownFormContainer.ItemChangedListener
import com.gardafen.members.sdk.views.form.text.field.container.EditableTextFormContainer.DeactivationListener
import com.gardafen.members.sdk.views.form.text.field.container.EditableTextFormContainer.EditTextActionListener
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.views.FormTextFieldContainer
import com.gardafen.members.sdk.views.form.text.FormTextFieldContainerEditText
import com.gardafen.members.sdk.views.form.text.utils.FormContainerViewsFactory
import com.gardafen.members.sdk.views.form.text.utils.screenName
import com.gardafen.members.sdk.views.form.text.utils.setUpAutomationHelpers
import com.gardafen.members.sdk.views.spinner.ProgressSpinner

internal class TimePickerFormContainerView(
    mainAct: ActivityBase,
    private val host: FormTextFieldContainer,
    controller: BaseViewController?,
    tdField: Field
) : BaseTextFormFieldFormContainer(
    tdField,
    mainAct,
    controller), TimePickerFormContainer {

    override val statusContainer: ViewGroup = FormContainerViewsFactory.createStatusContainer(
        context,
        resources
    )
    override val spinner: ProgressSpinner = FormContainerViewsFactory.createSpinner(context)
    /**
     * This is created before `timePickerIcon`; each initialiser relies only on `context`,
     * `tdField` and the constructor arguments.
     */
    override val textInputView: FormTextFieldContainerEditText = createTextInputView()
    private val timePickerIcon: ImageView = createTimePickerButton()
    override val closeButton: View? = null
    override val leftIcon = FormContainerViewsFactory.createLeftIcon(context)

    override var text: String
        get() = "${textInputView.text}"
        set(value) {
            // Unlike the setter in the text-input container, this writes with watchers attached
            // and does not notify the item-changed listener.
            textInputView.setText(value)
            handleAsyncCheck()
        }

    override var editTextActionListener: EditTextActionListener? = null
    override var itemChangedListener: ItemChangedListener? = null

    init {
        addView(textInputView)
        addView(leftIcon)
        statusContainer.run {
            addView(timePickerIcon)
            addView(spinner)
            addView(lockedIcon)
            addValidationIconsToContainer(this)
        }
        addView(statusContainer)
        checkAndSetViewOnlyState()
        makeInitialAsyncValidation()
        // Automation helpers and the content description are set only in automated-testing runs.
        if (ApiInstance.isAutomatedTesting) {
            setUpAutomationHelpers(tdField)
            textInputView.contentDescription =
                "_TimeTextInput_${tdField.title}|${tdField.screenName()}"
        }
    }

    private fun createTimePickerButton(): ImageView {
        return FormContainerViewsFactory.createTimePickerIcon(context).apply {
            // Returning false leaves the touch unconsumed, so other touch handling still receives
            // the event after the status switches to FOCUSED.
            setOnTouchListener { _, _ ->
                status = FormContainer.Status.FOCUSED
                return@setOnTouchListener false
            }
        }
    }

    private fun createTextInputView(): FormTextFieldContainerEditText {
        val isLocked: Boolean = tdField?.params?.contains("TDFieldOptionLocked") == true
        return FormTextFieldContainerEditText(mainAct, controller, host, isLocked, tdField).apply {
            host.titleView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            this@TimePickerFormContainerView.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            if (!isLocked) {
                setUpTextInputListeners(this)

                onDeactivatedListener = object : DeactivationListener {
                    override fun onDeactivate() {
                        status = FormContainer.Status.DEFAULT
                        if (tdField?.params?.contains("TDFieldOptionAsyncValidation") == true) {
                            validateFieldIfNeeded()
                        }
                    }
                }

                // Click-to-focus is wired on the whole container, and only for unlocked fields.
                this@TimePickerFormContainerView.setOnClickListener {
                    status = FormContainer.Status.FOCUSED
                }
            }
        }
    }

    private fun hideTimePickerIcon() {
        timePickerIcon.visibility = View.GONE
    }

    override var onDeactivatedListener: DeactivationListener?
        get() = textInputView.onDeactivatedListener
        set(listener) {
            textInputView.onDeactivatedListener = listener
            // Assigning a deactivation listener also fires the item-changed listener, if one is
            // set.
            itemChangedListener?.onItemChanged()
        }

    override fun showTimeIcon() {
        // Without the time-picker option the icon's visibility is left as it is, so a
        // calendar-only field never gets the icon shown here.
        if (tdField?.params?.contains("TDFieldOptionTimePicker") == true) {
            timePickerIcon.visibility = View.VISIBLE
        }
    }

    override fun setContainerEnabled(state: Boolean) {
        super.setContainerEnabled(state)
        textInputView.isEnabled = state
    }

    override fun setContainerFocusable(focusable: Boolean) {
        textInputView.isFocusable = focusable
    }

    override fun setContainerFocusableInTouchMode(focusable: Boolean) {
        textInputView.isFocusableInTouchMode = focusable
    }

    override fun applyFieldValue(text: String?) {
        text?.let {
            this@TimePickerFormContainerView.text = it
        }
    }

    override var isLoading: Boolean
        get() = spinner.visibility == View.VISIBLE
        set(state) {
            spinner.run {
                visibility = if (state) View.VISIBLE else View.GONE
                handleAnimation(state)
            }
            // The spinner takes the icon's place while loading. Ending loading shows the icon
            // only for fields with the time-picker option.
            if (state) {
                hideTimePickerIcon()
            } else {
                showTimeIcon()
            }
        }

    override fun onFocusedState() {
        // The title is recoloured to a fixed colour, and the host's error view is hidden inside a
        // delayed transition.
        host.titleView?.setTextColor(0xFF565757.toInt())
        host.run {
            beginDelayedTransitionForParent()
            hideErrorView()
        }
        when {
            // Calendar or time-picker fields skip setting `keyboardOpen`; all other fields set it
            // to true before clearing the activity's error.
            tdField?.params?.contains("TDFieldOptionCalendarPicker") == true ||
            tdField?.params?.contains("TDFieldOptionTimePicker") == true -> {
                showTimeIcon()
                editTextActionListener?.onEditTextActivated()
                mainAct.hideError()
            }
            else -> {
                editTextActionListener?.onEditTextActivated()
                mainAct.run {
                    keyboardOpen = true
                    hideError()
                }
            }
        }
    }
}
