/*
 * Describes the remove button of a form text field, taking its value and title from the owning
 * container and the button label from the caller.
 */
package com.gardafen.members.sdk.utils.accessibility

import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.views.FormTextFieldContainer
import com.gardafen.members.sdk.views.form.text.label.FormTextLabel

internal class RemoveButtonAccessibilityDelegate(
    removeButton: FormTextLabel,
    private val formTextFieldContainer: FormTextFieldContainer,
    private val removeButtonTitle: String,
    field: Field
) : FieldAccessibilityDelegate<FormTextLabel>(removeButton, field) {

    override fun getLocalizedRoleName(): String? {
        return localized("button")
    }

    override fun getLocalizedRoleActionDescription(): String? {
        return localized("Double tap to activate")
    }

    override fun getLocalizedDescription(): String? {
        // The container's text is read on each call, so the announced value follows edits.
        return localized("Value %s", formTextFieldContainer.text)
    }

    override fun getTitlePrefix(): String {
        return removeButtonTitle
    }

    /**
     * The container's title is likewise read per call rather than stored.
     */
    override fun getTitleSuffix(): String {
        return formTextFieldContainer.title
    }
}
