/*
 * Describes a chat prompt input field. The field's own text and hint are removed from the node,
 * and the hint is given back as the title and the typed text as the description, with the role
 * "edit text". An empty hint or empty text is returned as null rather than as an empty string.
 */
package com.gardafen.members.sdk.utils.accessibility.message

import android.view.View
import android.widget.EditText

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.gardafen.accessibility.BaseAccessibilityDelegate
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.utils.defaultStringResource

class ChatPromptEditTextAccessibilityDelegate(
    view: EditText
) : BaseAccessibilityDelegate<EditText>(
    view,
    defaultStringResource(),
    { ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting }
) {

    override fun notifyInitializeAccessibilityNodeInfoListeners(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        // Text and hint are announced through the description and title instead
        info.text = null
        info.hintText = null

        // The fields are cleared before super runs, so anything the base class or its listeners
        // put into the node afterwards is kept.
        super.notifyInitializeAccessibilityNodeInfoListeners(host, info)
    }

    override fun getLocalizedTitle(): String? {
        val value = accessibleView.hint?.toString().orEmpty()
        return if (value.isNotEmpty()) value else null
    }

    override fun getLocalizedRoleName(): String? {
        return localized("edit text")
    }

    override fun getLocalizedDescription(): String? {
        val value = accessibleView.text.toString()
        return if (value.isNotEmpty()) value else null
    }
}
