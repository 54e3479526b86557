/*
 * Shows a single-line text field with an optional left icon, an optional character counter, and a
 * status area holding an optional clear/password button, a spinner, a locked icon and validation
 * icons. User edits go through the shared text watcher and the counter's own watcher. Text set
 * from code goes through the `text` setter instead. That setter detaches the shared watcher while
 * writing, then updates the counter, notifies the item-changed listener and runs the async check.
 * Focus and deactivation move the container between FOCUSED and DEFAULT status. The focus path
 * also shows the close button and marks the keyboard open.
 */
package com.gardafen.members.sdk.views.form.text.field.container

import com.gardafen.members.sdk.views.form.text.field.container.DropDownFormContainer.ItemChangedListener
import com.gardafen.members.sdk.views.form.text.field.container.EditableTextFormContainer.DeactivationListener
import com.gardafen.members.sdk.views.form.text.field.container.EditableTextFormContainer.EditTextActionListener
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.views.CharacterCounter
import com.gardafen.members.sdk.views.FormTextFieldContainer
import com.gardafen.members.sdk.views.FormTextFieldEditText
import com.gardafen.members.sdk.views.form.text.FormTextFieldContainerEditText
import com.gardafen.members.sdk.views.form.text.utils.FormContainerViewsFactory
import com.gardafen.members.sdk.views.form.text.utils.setUpAutomationHelpers
import com.gardafen.members.sdk.views.spinner.ProgressSpinner
import com.gardafen.members.sdk.utils.extensions.localized
import com.gardafen.members.sdk.utils.maxLength
import com.gardafen.members.sdk.utils.minLength

internal open class TextInputFormContainerView(
    mainAct: ActivityBase,
    private val host: FormTextFieldContainer,
    controller: BaseViewController?,
    tdField: Field
) : BaseTextFormFieldFormContainer(
    tdField,
    mainAct,
    controller
),
    TextInputFormContainer {

    override var itemChangedListener: ItemChangedListener? = null
    override var editTextActionListener: EditTextActionListener? = null

    override val statusContainer: ViewGroup = FormContainerViewsFactory.createStatusContainer(
        mainAct,
        resources
    )
    override val spinner: ProgressSpinner = FormContainerViewsFactory.createSpinner(context)
    /**
     * The close button exists only when params hold one of the three clear/show-password options.
     * Null params also give null, so every use of it must be null-safe.
     */
    override val closeButton = tdField.params?.run {
        when {
            contains("TDFieldOptionIconClearInput") ||
            contains("TDFieldOptionShowHidePassword") ||
            contains("TDFieldOptionShowPasswordButton")
                -> createCloseButton()
            else -> null
        }
    }
    override val leftIcon: ImageView = FormContainerViewsFactory.createLeftIcon(context)
    /**
     * This is initialised before `characterCounter`, so the counter watcher added in
     * `createTextInputView` reads the counter lazily through `updateCharacterCount`.
     */
    override val textInputView: FormTextFieldEditText = tdField.let {
        val maxLength = tdField.maxLength
        createTextInputView(it, maxLength)
    }

    override var text: String
        get() = textInputView.text?.toString().orEmpty().run {
            when {
                // Search fields can carry a trailing space plus the localized current-location
                // label. It is stripped here, so "Main St" plus that suffix reads back as "Main
                // St".
                tdField?.params?.contains("TDFieldOptionSearch") == true -> {
                    this.replace(" ${"current_location".localized()}", "")
                }
                else -> this
            }
        }
        set(value) {
            // Writing with the shared watcher detached keeps a programmatic set from being handled
            // as a user edit.
            setEditTextWithoutTextWatcher(value)
            updateCharacterCount(value)
            // Empty text hides the close button, but non-empty text does not show it here; only
            // `onFocusedState` makes it visible.
            if (value.isEmpty()) {
                closeButton?.visibility = View.GONE
            }
            itemChangedListener?.onItemChanged()
            handleAsyncCheck()
        }

    override var isLoading: Boolean
        get() = spinner.visibility == View.VISIBLE
        set(state) {
            spinner.run {
                visibility = if (state) View.VISIBLE else View.GONE
                handleAnimation(state)
            }
        }

    /**
     * The counter is built only for fields with the show-counter option, and takes the field's min
     * and max length; otherwise it stays null and count updates do nothing.
     */
    private val characterCounter: CharacterCounter? = tdField.let {
        if (it.params?.contains("TDFieldOptionShowCharacterCounter") == true) {
            val minLength = it.minLength
            val maxLength = it.maxLength
            CharacterCounter(mainAct, minLength, maxLength)
        } else {
            null
        }
    }

    /**
     * This block must stay below the `characterCounter` declaration, because the initial `text`
     * assignment updates the counter.
     */
    init {
        addView(leftIcon)
        addView(textInputView)
        // Children are added in order: icon, input, counter. Then the status container is filled
        // and appended last, so it sits after the input.
        characterCounter?.let {
            addView(it)
        }
        closeButton?.run {
            statusContainer.addView(this)
        }
        statusContainer.run {
            addView(spinner)
            addView(lockedIcon)
            addValidationIconsToContainer(this)
        }
        addView(statusContainer)
        checkAndSetViewOnlyState()
        makeInitialAsyncValidation()
        setUpAutomationHelpers(tdField)

        // Only a non-blank initial value is applied, so a blank field starts empty and no change
        // listener or async check runs for it.
        tdField.let {
            if (!it.text.isNullOrBlank()) {
                text = it.text.orEmpty()
            }
        }

        // The automation description combines field title and screen title, separated by "|".
        if (ApiInstance.isAutomatedTesting) {
            contentDescription = "_TextInput_${tdField.title}|${tdField.screen?.title}"
        }
    }

    private fun createTextInputView(tdField: Field, maxLength: Int?)
            : FormTextFieldContainerEditText {

        val isLocked: Boolean = tdField.let {
            it.params?.contains("TDFieldOptionLocked") == true
        }

        return FormTextFieldContainerEditText(
            mainAct,
            controller,
            host,
            isLocked,
            tdField
        ).apply {
            // Both the title and this container are marked not important for accessibility, so
            // accessibility services skip them.
            host.titleView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            this@TextInputFormContainerView.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            // Locked fields get no input listeners, no deactivation handler and no shared watcher.
            // The counter watcher and the length filter below still apply to them.
            if (!isLocked) {
                setUpTextInputListeners(this)

                onDeactivatedListener = object : DeactivationListener {
                    override fun onDeactivate() {
                        // Leaving the field resets the status to DEFAULT, and async-validated
                        // fields are validated again at that point.
                        status = FormContainer.Status.DEFAULT
                        if (tdField.params?.contains("TDFieldOptionAsyncValidation") == true) {
                            validateFieldIfNeeded()
                        }
                    }
                }

                addTextChangedListener(textWatcher)
            }

            if (tdField.params?.contains("TDFieldOptionShowCharacterCounter") == true) {
                // The counter watcher is never removed, so it also fires for text set through
                // `setEditTextWithoutTextWatcher`.
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        s?.let { updateCharacterCount(s.toString()) }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                })
            }
            // With maxLength 10, an 11th character is rejected. This assignment replaces the whole
            // filter array, and a null maxLength leaves the existing filters untouched.
            maxLength?.let {
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            }
        }
    }

    private fun setEditTextWithoutTextWatcher(text: String) {
        textInputView.apply {
            removeTextChangedListener(textWatcher)
            setText(text)
            // The cursor moves to the end of the new text, so "abc" leaves it at 3.
            setSelection(this.text!!.length)
            addTextChangedListener(textWatcher)
        }
    }

    private fun updateCharacterCount(text: String) {
        characterCounter?.updateCount(text.length)
    }

    override fun onDefaultState() {
        closeButton?.visibility = View.GONE
    }

    override fun onFocusedState() {
        textInputView.run {
            requestFocus()
            // Uses the container's `text`, which for search fields excludes the location suffix.
            // The cursor then lands before that suffix rather than at the very end.
            setSelection(this@TextInputFormContainerView.text.length)
            isCursorVisible = true
        }
        // The clear button is shown on focus only when there is text and the field is not
        // async-validated.
        if (text.isNotEmpty() &&
            (tdField?.params?.contains("TDFieldOptionAsyncValidation") != true)) {
            closeButton?.visibility = View.VISIBLE
        }
        editTextActionListener?.onEditTextActivated()
        mainAct.run {
            keyboardOpen = true
            hideError()
        }
    }

    /**
     * This property is backed by the edit text, so assigning it replaces the deactivation handler
     * installed in `createTextInputView`.
     */
    override var onDeactivatedListener: DeactivationListener?
        get() = textInputView.onDeactivatedListener
        set(listener) {
            textInputView.onDeactivatedListener = listener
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

    /**
     * A null value keeps the current text. A non-null value goes through the `text` setter, with
     * its listener notification and async check.
     */
    override fun applyFieldValue(text: String?) {
        text?.let {
            this@TextInputFormContainerView.text = it
        }
    }

}
