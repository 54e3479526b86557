/*
 * Builds the text input used inside a form field container and styles it from the field's params.
 * Options are read once at construction, so later param changes do not affect an existing view.
 * The IME "next" action goes to the controller, and key events reach the controller before the
 * view handles them. An unhandled back key deactivates the field, notifies onDeactivatedListener
 * and records on the activity that the keyboard is closed.
 */
package com.gardafen.members.sdk.views

import android.annotation.SuppressLint
import android.os.Build
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import com.gardafen.members.sdk.ActivityBase
import com.gardafen.members.sdk.controllers.IFieldControllerActions
import com.gardafen.members.sdk.ui.Typography
import com.gardafen.members.sdk.utils.ColorUtils
import com.gardafen.members.sdk.utils.accessibility.FormTextFieldEditTextAccessibilityDelegate
import com.gardafen.members.sdk.utils.extensions.setTypography
import com.gardafen.members.sdk.views.form.text.field.container.EditableTextFormContainer
import com.gardafen.ui.NumberUtils

/**
 * Generic EditTExt for form fields.
 *
 */
@SuppressLint("ViewConstructor")
internal open class FormTextFieldEditText(val activity: ActivityBase, val controller: IFieldControllerActions?, val container: FormTextFieldContainer):
    AppCompatEditText(activity, null, android.R.attr.editTextStyle) {

    /**
     * False when the field or its params are null; a locked field gets no IME action button.
     */
    private val locked: Boolean = container.field?.params?.contains("TDFieldOptionLocked") ?: false

    val nativeAutofill = container.field?.params?.contains("TDFieldOptionNativeAutofill") ?: false

    var onDeactivatedListener: EditableTextFormContainer.DeactivationListener? = null

    init {
        imeOptions = if (locked) EditorInfo.IME_ACTION_NONE else EditorInfo.IME_ACTION_NEXT
        ColorUtils.setCursorColor(this, container.field.screen?.barColor)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // importantForAutofill exists only from API 26, hence the version guard; older devices
            // keep the platform default.
            importantForAutofill = if (nativeAutofill) IMPORTANT_FOR_AUTOFILL_YES else IMPORTANT_FOR_AUTOFILL_NO
        }

        background = null
        // These hex literals exceed Int range, so Kotlin types them as Long and toInt() turns them
        // into the signed ARGB ints setTextColor expects.
        setTextColor(0xFF181919.toInt())
        setHintTextColor(0xFF919393.toInt())
        setTypography(Typography.Input.DEFAULT)

        val hPadding = NumberUtils.dpToPx(12)
        val vPadding = NumberUtils.dpToPx(8)
        setPadding(hPadding, vPadding, hPadding, vPadding)

        ViewCompat.setAccessibilityDelegate(this, FormTextFieldEditTextAccessibilityDelegate(container, this, container.field))
    }

    override fun onEditorAction(actionCode: Int) {
        // the "next" icon has been pressed
        if (actionCode == EditorInfo.IME_ACTION_NEXT) {
            controller?.onFieldNextAction(container)
        }

        super.onEditorAction(actionCode)
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // A true result consumes the event; a null controller or a false result falls through to
        // the back-key handling and super.
        controller?.onFieldKeyEvent(container, event)?.let { handled ->
            if (handled) return true
        }

        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            isActivated = false
            onDeactivatedListener?.onDeactivate()
            activity.keyboardOpen = false
        }

        return super.onKeyPreIme(keyCode, event)
    }
}
