/*
 * Builds the TalkBack text for a form text label from its Field: a role name, an action hint, and
 * a title prefix picked from several fallbacks. hasLinks is fixed at construction and read both by
 * the action hint and by node setup, which turns long-click on or off to match it.
 */
package com.gardafen.members.sdk.utils.accessibility

import com.gardafen.members.sdk.utils.containsLinkInTitle
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.views.FormTextFieldContainer
import com.gardafen.members.sdk.views.form.text.label.FormTextLabelTextView

class FormTextLabelAccessibilityDelegate @JvmOverloads constructor(
    view: FormTextLabelTextView,
    field: Field?,
    isActionable: () -> Boolean = { false }
) : FieldAccessibilityDelegate<FormTextLabelTextView>(view, field, isActionable) {

    // True when a long press should open the links menu: a real link inside the title, or several links
    private val hasLinks: Boolean = field?.let {
        (it.title != null && it.links?.any { link ->
            link.url != "http://bold" && it.containsLinkInTitle(link)
        } == true) || (it.links?.size ?: 0 > 1)
    } ?: false

    init {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    override fun getLocalizedRoleActionDescription(): String? {
        // A field counts as a choice when it has an action or click listener, or when its only
        // link's string matches the visible text ignoring case, e.g. text "Terms" with one link
        // "terms".
        val isChoice = field?.let { it.action != null || it.clickActionListener != null || (it.title != null && it.links?.size == 1 && it.links[0].string.equals(it.text.toString(), ignoreCase = true)) } ?: false
        // The dropdown case is read from the grandparent container's field params, not from this
        // field.
        val isDropdown = (accessibleView.parent?.parent as? FormTextFieldContainer)?.field?.params?.contains("TDFieldOptionDatePicker") ?: false
        // Order sets priority: a choice with several links still announces activate, and the
        // dropdown hint is used only when neither earlier case holds.
        return when {
            isChoice -> localized("Double tap to activate")
            hasLinks -> localized("Double tap and hold for links menu")
            isDropdown -> localized("Double tap to change %s dropdown selection", getLocalizedTitle() ?: "")
            else -> null
        }
    }

    override fun getLocalizedRoleName(): String? {
        val isButton = field?.let {
            it.action != null || it.clickActionListener != null || isActionable()
        } ?: false
        return if (isButton) localized("button") else null
    }

    override fun getTitlePrefix(): String? {
        // Elvis skips only nulls, so an empty accessibilityLabel ends the chain; the title is
        // skipped for HTML, Markdown or link fields, then the view text and field name follow.
        var label: String? = field?.accessibilityLabel
            ?: field?.let { current ->
                current.title?.takeIf {
                    current.params?.contains("TDFieldOptionHTML") != true &&
                        current.params?.contains("TDFieldOptionMarkdown") != true &&
                        current.params?.contains("TDFieldOptionIsLink") != true
                }
            }
            ?: accessibleView.text?.toString()
            ?: field?.name
        // A blank result falls back to the text of the field's own view when that is a label, and
        // a label still blank yields null.
        if (label.isNullOrBlank()) {
            val labelView = field?.view
            if (labelView is FormTextLabelTextView) {
                label = labelView.text.toString()
            }
        }
        return label?.takeIf { it.isNotBlank() }
    }

    public override fun onHandleInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onHandleInitializeAccessibilityNodeInfo(host, info)

        // Long-click state changes only for TalkBack-tappable views with a field; without links
        // any pending long press is cancelled too.
        if (accessibleView.isTappableForTalkback && field != null) {
            if (hasLinks) {
                host.isLongClickable = true
            } else {
                host.isLongClickable = false
                host.cancelLongPress()
            }
        }
    }
}
