/*
 * Editable text and progress container that can also show a time icon.
 */
package com.gardafen.members.sdk.views.form.text.field.container

interface TimePickerFormContainer : EditableTextFormContainer, ProgressFormContainer {
    fun showTimeIcon()
}
