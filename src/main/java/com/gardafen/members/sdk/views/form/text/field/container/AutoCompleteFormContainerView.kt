/*
 * Builds an autocomplete form field row: a weighted text input, a left icon, and a status
 * container that holds an optional clear button, the validation icons and the lock icon. init
 * creates the views before adding them, then applies the view-only state, starts the first async
 * validation and sets up the automation helpers. Focus runs activate. The input view's
 * deactivation callback resets the status, validates if the field asks for async validation, and
 * then notifies onDeactivatedListener.
 */
package com.gardafen.members.sdk.views.form.text.field.container

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.R
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.ui.Typography
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.views.FormAutoCompleteEditTextView
import com.gardafen.members.sdk.views.FormTextFieldContainer
import com.gardafen.members.sdk.views.form.text.utils.FormContainerViewsFactory
import com.gardafen.members.sdk.views.form.text.utils.setUpAutomationHelpers
import com.gardafen.members.sdk.utils.extensions.localized
import com.gardafen.members.sdk.utils.extensions.setTypography

internal class AutoCompleteFormContainerView(
    mainAct: ActivityBase,
    host: FormTextFieldContainer,
    controller: BaseViewController?,
    tdField: Field
) : BaseTextFormFieldFormContainer(tdField, mainAct, controller), AutoCompleteFormContainer {
    /**
     * Null unless the field has TDFieldOptionIconClearInput. The methods here check for null
     * before using it.
     */
    override val closeButton: ImageView?
    override val textInputView: FormAutoCompleteEditTextView

    override val leftIcon: ImageView
    override val statusContainer: ViewGroup
    override var editTextActionListener: EditableTextFormContainer.EditTextActionListener? = null
    override var itemChangedListener: DropDownFormContainer.ItemChangedListener? = null
    override var onDeactivatedListener: EditableTextFormContainer.DeactivationListener? = null
    /**
     * The container that hosts this row. activate drives its title colour, its parent transition
     * and its error view.
     */
    @JvmField
    val host: FormTextFieldContainer

    init {
        this.host = host
        statusContainer =
            FormContainerViewsFactory.createStatusContainer(mainAct, getResources())
        this.closeButton =
            if (tdField.params?.contains("TDFieldOptionIconClearInput") == true) createCloseButton() else null
        this.textInputView = createTextInputView()
        this.leftIcon = FormContainerViewsFactory.createLeftIcon(getContext())

        this.addView(this.textInputView)
        this.addView(this.leftIcon)
        // Inside the status container the order is clear button, validation icons, then lock icon.
        // The status container itself is added last, after the input and the left icon.
        this.closeButton?.let { statusContainer.addView(it) }
        addValidationIconsToContainer(statusContainer)
        statusContainer.addView(this.lockedIcon)
        addView(statusContainer)
        this.checkAndSetViewOnlyState()

        makeInitialAsyncValidation()

        setUpAutomationHelpers(tdField)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun createTextInputView(): FormAutoCompleteEditTextView {
        // controller is required here: a null controller makes the !! throw while the container is
        // being built.
        val textView = FormAutoCompleteEditTextView(mainAct, this.controller!!, tdField, host)
        textView.setTextColor(-0xe7e6e7)
        textView.setHintTextColor(-0x6e6c6d)
        textView.setTypography(Typography.Input.DEFAULT)
        host.titleView?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        // Picker fields get a named hint colour in place of the fixed one set just above. Both
        // branches are the same.
        if (tdField?.params?.contains("TDFieldOptionCalendarPicker") == true) {
            textView.setHintTextColor(ColorUtils.colorForColorString(mainAct, "darkGray"))
        } else if (tdField?.params?.contains("TDFieldOptionTimePicker") == true) {
            textView.setHintTextColor(ColorUtils.colorForColorString(mainAct, "darkGray"))
        }
        textView.isCursorVisible = false
        textView.isSingleLine = true
        textView.setBackgroundColor(Color.TRANSPARENT)
        if (tdField?.params?.contains("TDFieldOptionAutoCorrectNone") == true) {
            textView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
        params.weight = 1.0f
        textView.setLayoutParams(params)
        val padding = getResources().getDimensionPixelSize(R.dimen.gardafen_text_field_padding)
        textView.setPadding(padding, 0, padding, 0)

        // Locked or view-only fields are disabled and get no input listeners or deactivation
        // callback, so handleDeactivation never runs for them.
        if (tdField?.params?.contains("TDFieldOptionLocked") == true || (tdField?.params?.contains(
                "TDFieldOptionViewOnly"
            ) == true)
        ) {
            textView.isActivated = false
            textView.isEnabled = false
        } else {
            setUpTextInputListeners(textView)
            textView.setOnDeactivatedListener(object : FormAutoCompleteEditTextView.DeactivationListener {
                override fun onDeactivate() {
                    handleDeactivation()
                }
            })
        }

        // The placeholder is written as the view's text before textWatcher is attached, so this
        // write does not reach the watcher.
        if (tdField!!.placeholder != null && (tdField!!.placeholder.length > 0)) {
            textView.setText(tdField!!.placeholder)
        }

        textView.addTextChangedListener(textWatcher)
        this.setLabelFor(textView.id)

        return textView
    }

    /**
     * Called from onFocusedState. It sets the title colour, animates the parent, hides the host's
     * error, shows the caret, and shows the clear button only when there is text. It then notifies
     * editTextActionListener and marks the keyboard as open.
     */
    fun activate() {
        this.host.titleView?.setTextColor(-0xa9a8a9)
        this.host.beginDelayedTransitionForParent()
        this.host.hideErrorView()
        this.textInputView.setCursorVisible(true)
        if (textInputView.text?.toString().orEmpty().length > 0) {
            this.setCloseButtonVisible()
        }

        this.editTextActionListener?.onEditTextActivated()
        mainAct.keyboardOpen = true
        mainAct.hideError()
    }

    public override fun onDefaultState() {
        val closeButton: ImageView = this.closeButton ?: return;
        closeButton.visibility = GONE
    }

    public override fun onFocusedState() {
        this.activate()
        this.textInputView.requestFocus()
        // Moves the caret to the end of the value that the text getter returns.
        this.textInputView.setSelection(text.length)
        if (text.length > 0) {
            closeButton?.visibility = VISIBLE
        }
    }

    public override fun setContainerEnabled(enabled: Boolean) {
        super.setContainerEnabled(enabled)
        this.textInputView.isEnabled = enabled
    }

    /**
     * Reads go through getTextValue. A write changes the view only when the value is one of the
     * drop-down items, and a null item list skips it too. The item-changed listener and the async
     * check still run for every value, and an empty value also hides the clear button.
     */
    override var text: String
    get() = getTextValue()
    set(value) {
        if (textInputView.dropDownItems?.contains(value) == true) {
            textInputView.setText(value)
        }
        if (value.length == 0) {
            closeButton?.visibility = GONE
        }
        itemChangedListener?.onItemChanged()
        handleAsyncCheck()
    }

    private fun getTextValue(): String {
        // For search fields, a space followed by the localized current_location string is removed.
        // If that string were X, "Paris X" would read as "Paris". The !! throws if the view has no
        // text object.
        val locText: String = textInputView.text!!.toString()
        return if (tdField?.params?.contains("TDFieldOptionSearch") == true && locText.length > 0) {
            locText.replace(
                " " + "current_location".localized(), ""
            )
        } else {
            locText
        }
    }

    override fun applyFieldValue(value: String?) {
        // A null value leaves the field untouched. Any other value goes through the text setter
        // and its drop-down check.
        if (value == null) {
            return
        }
        text = value
    }

    public override fun setContainerFocusable(focusable: Boolean) {
        textInputView.isFocusable = focusable
    }

    public override fun setContainerFocusableInTouchMode(focusableInTouchMode: Boolean) {
        textInputView.isFocusableInTouchMode = focusableInTouchMode
    }

    private fun handleDeactivation() {
        // The status goes back to DEFAULT before any async validation runs and before
        // onDeactivatedListener is notified.
        status = FormContainer.Status.DEFAULT
        if (tdField?.params?.contains("TDFieldOptionAsyncValidation") == true) {
            validateFieldIfNeeded()
        }
        onDeactivatedListener?.onDeactivate()
    }
}
