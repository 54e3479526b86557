/*
 * Checkbox delegate for multi-choice cells that appends an extra hint to the inherited action
 * description.
 */
package com.gardafen.members.sdk.utils.accessibility.formcell

import android.view.View
import android.widget.TextView
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.views.FormCellWithCheckMultiple

class FormCellWithCheckMultipleAccessibilityDelegate(
    view: FormCellWithCheckMultiple,
    field: Field?,
    label: TextView,
    checkButton: View
) : FormCellWithCheckAccessibilityDelegate(view, field, label, checkButton) {

    /**
     * Joins the two localized strings with one space, for example "Double tap to activate. Swipe
     * right for details."
     */
    override fun getLocalizedRoleActionDescription(): String =
        super.getLocalizedRoleActionDescription() + " " + localized("Swipe right for details.")
}
