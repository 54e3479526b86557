package com.gardafen.members.sdk.views.form.text.field.container

import android.view.View
import android.widget.EditText

/**
 * A container whose value is typed into an edit text.
 */
interface EditableTextFormContainer : FormContainer {
    val closeButton: View?

    val textInputView: EditText

    var editTextActionListener: EditTextActionListener?

    var onDeactivatedListener: DeactivationListener?

    /**
     * Called when the edit text is activated (touched or focused).
     */
    fun interface EditTextActionListener {
        fun onEditTextActivated()
    }

    /**
     * Called when the edit text gives up its input (focus lost or editing done).
     */
    fun interface DeactivationListener {
        fun onDeactivate()
    }
}
