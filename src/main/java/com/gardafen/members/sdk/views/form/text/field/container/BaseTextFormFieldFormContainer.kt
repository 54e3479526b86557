/*
 * Adds shared text-entry behaviour to form field containers. Touch and focus listeners on the edit
 * text move the container's status between FOCUSED and DEFAULT. A text watcher reformats typed
 * input according to option strings in tdField.params, and a trailing button either clears the
 * text or toggles password visibility. Subclasses must pass their edit text to
 * setUpTextInputListeners for status tracking to work. textWatcher is only exposed as a property,
 * and this class never attaches it itself.
 */
package com.gardafen.members.sdk.views.form.text.field.container

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.controllers.shared.BaseViewController
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.views.form.text.utils.FormContainerViewsFactory
import com.gardafen.members.sdk.views.form.text.utils.FormFieldUtils
import com.gardafen.members.sdk.utils.extensions.creditCardExpDate
import com.gardafen.members.sdk.utils.extensions.dobTextField
import com.gardafen.members.sdk.utils.extensions.monthTextField
import com.gardafen.members.sdk.utils.extensions.phoneTextField
import com.gardafen.members.sdk.utils.extensions.yearTextField
import com.gardafen.members.sdk.utils.extensions.zipCodeTextField

abstract class BaseTextFormFieldFormContainer(tdField: Field, mainAct: ActivityBase,
                                              controller: BaseViewController?) :
    BaseFormFieldContainerView(tdField, mainAct, controller), EditableTextFormContainer {

    /**
     * Built in a property initializer during base construction. Its callbacks read closeButton and
     * the icons only later, when text changes.
     */
    val textWatcher: TextWatcher = createTextWatcher()

    /**
     * Returning false leaves the touch unconsumed, so the edit text still handles it. A locked or
     * view-only field is never moved to FOCUSED by touch.
     */
    private fun handleTouch(view: View, e: MotionEvent): Boolean {
        // The `== true` comparison makes a null tdField or params count as not locked.
        val locked = tdField?.params?.contains("TDFieldOptionLocked") == true
        val viewOnly = tdField?.params?.contains("TDFieldOptionViewOnly") == true

        if (locked || viewOnly) {
            return false
        }

        // Delegates to the container's own touch handling, not the edit text's
        val result = super.onTouchEvent(e)
        // hasFocus() is the container's, which is true when a child such as the edit text holds
        // focus. Only a finger lift in that case sets FOCUSED.
        if (e.action == MotionEvent.ACTION_UP && hasFocus()) {
            status = FormContainer.Status.FOCUSED
        }

        return result
    }

    /**
     * Losing focus resets status to DEFAULT and, for async-validation fields, triggers validation.
     * Gaining focus sets FOCUSED.
     */
    private fun handleFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            status = FormContainer.Status.DEFAULT
            val asyncValidation = tdField?.params?.contains("TDFieldOptionAsyncValidation") ?: false
            if (asyncValidation) {
                validateFieldIfNeeded()
            }
        } else {
            status = FormContainer.Status.FOCUSED
        }
    }

    fun createCloseButton(): ImageView = FormContainerViewsFactory.createCloseButton(context, tdField)
        .apply {
            setOnClickListener(object: OnClickListener {
                // This state is held per button instance and starts as hidden, so the first toggle
                // click shows the password.
                var passwordShown = false

                override fun onClick(v: View?) {
                    // Either option name enables toggle mode. Options are checked on every click
                    // rather than once at creation.
                    val passwordToggle = (tdField?.params?.contains("TDFieldOptionShowHidePassword") ?: false) ||
                            (tdField?.params?.contains("TDFieldOptionShowPasswordButton") ?: false)

                    if (passwordToggle) {
                        if (passwordShown) {
                            FormFieldUtils.hidePassword(textInputView, this@apply)
                            passwordShown = false
                        } else {
                            FormFieldUtils.showPassword(textInputView, this@apply)
                            passwordShown = true
                        }
                    } else {
                        // Without a password option the button acts as a clear button.
                        text = ""
                    }
                }
            })

            // Marks this container as the accessibility label of the status container, not of the
            // button.
            statusContainer?.let {
                this@BaseTextFormFieldFormContainer.setLabelFor(it.id)
            }
        }

    fun setCloseButtonVisible() {
        // Async-validation fields never get the close button shown here. A null closeButton makes
        // this a no-op.
        if (!(tdField?.params?.contains("TDFieldOptionAsyncValidation") ?: false)) {
            closeButton?.let {
                it.visibility = VISIBLE
            }
        }
    }

    fun setUpTextInputListeners(editTextView: EditText) {
        editTextView.apply {
            setOnTouchListener { view, e -> handleTouch(view, e ) }
            setOnFocusChangeListener { view, hasFocus -> handleFocusChange(view, hasFocus) }
        }
    }

    /**
     * beforeTextChanged snapshots the old text so a rejected edit can be rolled back in
     * onTextChanged.
     */
    fun createTextWatcher(): TextWatcher {
        return object: TextWatcher {
            var previousText = ""

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(c: CharSequence, start: Int, count: Int, after: Int) {
                previousText = c.toString()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // With user interaction disabled, changes skip formatting, close-button updates
                // and async handling entirely.
                if (!ApiInstance.userInteractionEnabled)
                    return

                val typedText = s.toString()
                val dateOfBirth = tdField?.params?.contains("TDFieldOptionDateOfBirth") ?: false
                val phoneNumber = tdField?.params?.contains("TDFieldOptionPhoneNumber") ?: false
                val zipCode = tdField?.params?.contains("TDFieldOptionZipCode") ?: false
                val month = tdField?.params?.contains("TDFieldOptionMonth") ?: false
                val year = tdField?.params?.contains("TDFieldOptionYear") ?: false
                val creditCardExp = tdField?.params?.contains("TDFieldOptionCreditCardExpDate") ?: false

                // Formatters return null for rejected input, which restores the previous text
                when {
                    dateOfBirth -> text = typedText.dobTextField(start, count, tdField) ?: previousText
                    phoneNumber -> text = typedText.phoneTextField(tdField) ?: previousText
                    zipCode -> text = typedText.zipCodeTextField() ?: previousText
                    month -> text = typedText.monthTextField() ?: previousText
                    year -> text = typedText.yearTextField() ?: previousText
                    creditCardExp -> text = typedText.creditCardExpDate() ?: previousText
                }

                // Reads text after any formatting, so a rollback to an empty previous text also
                // hides the button.
                if (text.isEmpty()) {
                    closeButton?.let {
                        it.visibility = GONE
                    }
                } else {
                    setCloseButtonVisible()
                }

                // For async fields, the done and error icons are hidden on each edit so an earlier
                // result is not shown for the new input, and the listener is told the input
                // changed.
                handleAsyncCheck()
                if (tdField?.params?.contains("TDFieldOptionAsyncValidation") ?: false) {
                    iconDone?.visibility = GONE
                    iconAsyncValidationError?.visibility = GONE
                    asyncValidationListener?.onInputChanged()
                }
            }
        }
    }
}
