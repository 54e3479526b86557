/*
 * Builds TalkBack text for a field view that may wrap a nested text label, so the pair is read as
 * one node. The base FieldAccessibilityDelegate asks for the title prefix, title suffix, role name
 * and role action description, and each returns null when there is no field. Actionable fields are
 * announced as buttons, and the field's links decide between an activate hint and a links menu
 * hint.
 */
package com.gardafen.members.sdk.utils.accessibility

import com.gardafen.members.sdk.utils.containsLinkInTitle
import com.gardafen.members.sdk.utils.accessibilityLabelOrTitle
import android.view.View
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView

open class ActionableLabelAccessibilityDelegate(
        view: View,
        field: Field?,
        private val nestedLabel: FormTextLabelTextView?
) : FieldAccessibilityDelegate<View>(view, field) {
    /**
     * The host becomes the focusable node and the nested label is left out, so the label's text is
     * spoken once, through getTitleSuffix.
     */
    init {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        nestedLabel?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * True only when the field's single link has the same text as the whole nested label, ignoring
     * case, so activating the view amounts to following that link.
     */
    private fun Field.isFullyLinked() = title != null && links != null && links.isNotEmpty() &&
            nestedLabel != null && links.size == 1 && links[0].string.equals(nestedLabel.text.toString(), ignoreCase = true)

    // True when at least one non-bold link appears inside the field title
    private fun Field.hasLinksInTitle() = title != null && links != null && links.isNotEmpty() &&
            links.any { it.url != "http://bold" && this.containsLinkInTitle(it) }

    override fun getTitlePrefix(): String? {
        if (field == null) return null
        val fieldOptionLabelFax = "TDFieldOptionLabelFax"
        return when {
            field!!.params.contains(fieldOptionLabelFax) -> {
                "${localized("Fax number")}\n"
            }
            else -> ""
        }
    }

    override fun getTitleSuffix(): String? {
        fun nonEmptyOrNull(string: String?) = if (string.isNullOrBlank().not()) string else null
        if (field == null) return null
        // Takes the first non-blank value of label-or-title, nested label text and name. If all
        // are blank, it tries the field's own view as a text label, and a blank result ends as
        // null.
        return sequenceOf(field!!.accessibilityLabelOrTitle, nestedLabel?.text?.toString(), field!!.name).firstOrNull { it.isNullOrBlank().not() }
                .let {
                    when {
                        it.isNullOrBlank() -> (field!!.view as? FormTextLabelTextView)?.text?.toString() ?: it
                        else -> it
                    }
                }
                .let { nonEmptyOrNull(it) }
    }

    override fun getLocalizedRoleName(): String? {
        return if (field != null && ((field!!.action != null) || (field!!.clickActionListener != null))) {
            localized("button")
        } else {
            null
        }
    }

    override fun getLocalizedRoleActionDescription(): String? {
        if (field == null) return null
        return when {
            field!!.accessibilityHint.isNullOrBlank().not() ->
                field!!.accessibilityHint
            field!!.action != null || field!!.clickActionListener != null || field!!.isFullyLinked() ->
                localized("Double tap to activate")
            // Checked after the activate case, so a fully linked field never gets the menu hint;
            // two or more links give the menu hint even when none appears in the title.
            field!!.hasLinksInTitle() || (field!!.links?.size ?: 0) > 1 ->
                localized("Double tap and hold for links menu")
            else ->
                null
        }
    }
}
