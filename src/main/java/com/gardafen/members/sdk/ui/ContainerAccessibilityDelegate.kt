/*
 * Builds the spoken descriptions for a Container. If the field has a non-blank accessibility
 * label, that label is the title and the base class supplies the role and action. Otherwise the
 * description joins the child fields' titles or texts, the role becomes "Container", and a hint to
 * swipe into the inner views is added.
 */
package com.gardafen.members.sdk.ui

import android.view.View
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.utils.accessibility.ActionableLabelAccessibilityDelegate
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView

class ContainerAccessibilityDelegate(
    view: View,
    field: Field?,
    nestedLabel: FormTextLabelTextView?,
    val container: Container
) : ActionableLabelAccessibilityDelegate(view, field, nestedLabel) {

    override fun getLocalizedDescription(): String? {

        val layoutCount = container.field.fieldLayouts?.size ?: 0
        return if (!hasAccessibilityLabel() && layoutCount > 0) {
            // Each child contributes its title if it is non-blank, an empty string if its params
            // contain the skip option, and otherwise its text. Empty entries still get separators:
            // "A", a skipped child and "C" give "A. . C".
            container.field.fieldLayouts!![0]?.containerFields?.joinToString(". ") {
                if (!it.title.isNullOrBlank()) {
                    it.title
                } else if (it.params?.contains("TDFieldOptionSkipText") == true) {
                    return@joinToString ""
                } else {
                    it.text
                }
            } + (if (!accessibleView.isEnabled) localized("Disabled") else "")
        } else {
            null
        }
    }

    override fun getLocalizedRoleActionDescription(): String? {
        // Labelled containers, or those marked to focus only the wrapper, keep the base action
        // text and get no navigation hint.
        val focus = (hasAccessibilityLabel() ||
                container.field?.let { it.params?.contains("TDFieldOptionFocusForWrapperOnly") ?: false } ?: false)

        return if (focus) {
            super.getLocalizedRoleActionDescription()
        } else {
            // The base action text is appended only while the view is enabled.
            localized(
                "%s. %s",
                "Swipe right to navigate inner views",
                (if (accessibleView.isEnabled)
                    super.getLocalizedRoleActionDescription() ?: ""
                else
                    "")
            )
        }
    }

    override fun getLocalizedRoleName(): String? {
        // The leading ". " separates the role from the description spoken before it.
        return if (hasAccessibilityLabel()) super.getLocalizedRoleName() else ". " + localized("Container")
    }

    override fun getLocalizedTitle(): String? {
        return if (hasAccessibilityLabel()) container.field.accessibilityLabel else null
    }

    /**
     * A null or blank label counts as no label.
     */
    fun hasAccessibilityLabel() : Boolean {
        return container.field.accessibilityLabel?.isBlank()?.not() ?: false
    }
}
