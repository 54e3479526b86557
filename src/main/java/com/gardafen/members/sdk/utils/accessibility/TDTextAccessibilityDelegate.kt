/*
 * Supplies TalkBack text for a TextView through BaseAccessibilityDelegate, passing it a condition
 * that TalkBack is enabled and automated testing is off. The spoken title, the "button" role name
 * and the activation hint are given only while the view has click listeners; otherwise each
 * returns null. Separately, the node is reported with the Button class name whenever the
 * isActionable callback returns true.
 */
package com.gardafen.members.sdk.utils.accessibility

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.gardafen.accessibility.BaseAccessibilityDelegate
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.utils.defaultStringResource

open class TDTextAccessibilityDelegate @JvmOverloads constructor(
    view: TextView,
    private val isActionable: () -> Boolean = { false },
    var content: String? = null
) : BaseAccessibilityDelegate<TextView>(
    view,
    defaultStringResource(),
    { ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting }
) {

    companion object {
        const val COLLAPSIBLE_LINK_TAG = "collapsible_link"
    }

    override fun getTitlePrefix() = if (accessibleView.hasOnClickListeners()) {
        // A non-empty content value wins, while null or an empty string falls back to the view's
        // own text.
        content?.takeIf { it.isNotEmpty() } ?: accessibleView.text?.toString()
    } else {
        null
    }

    override fun notifyInitializeAccessibilityNodeInfoListeners(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.notifyInitializeAccessibilityNodeInfoListeners(host, info)
        if (isActionable() == true) {
            info.className = Button::class.qualifiedName
        }
    }

    override fun getLocalizedRoleActionDescription() = if (accessibleView.hasOnClickListeners()) localized("Double tap to activate.") else null

    override fun getLocalizedRoleName() = if (accessibleView.hasOnClickListeners()) localized("button") else null
}
