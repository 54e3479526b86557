/*
 * Shared base for form cell delegates. The spoken title comes from the field's accessibility
 * label, or from the label TextView when that is missing. The node's class name is taken from the
 * subclass's clazz, so each subclass picks the role TalkBack reports.
 */
package com.gardafen.members.sdk.utils.accessibility.formcell

import android.view.View
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.gardafen.accessibility.BaseAccessibilityDelegate
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.data.Field
import com.gardafen.members.sdk.utils.defaultStringResource
import com.gardafen.members.sdk.views.FormCellBase
import kotlin.reflect.KClass

abstract class FormCellBaseAccessibilityDelegate<V : FormCellBase>(
    view: V,
    private val dataField: Field?,
    private val label: TextView
) : BaseAccessibilityDelegate<V>(
    view,
    defaultStringResource(),
    { ApiInstance.isTalkbackEnabled() && !ApiInstance.isAutomatedTesting }
) {

    override fun getTitlePrefix() =
        if (dataField?.accessibilityLabel.isNullOrBlank()) {
            label.text?.toString()
        } else {
            dataField?.accessibilityLabel
        }

    override fun notifyInitializeAccessibilityNodeInfoListeners(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.notifyInitializeAccessibilityNodeInfoListeners(host, info)
        // Set after the base listeners run, so this class name overwrites any they assigned.
        info.className = clazz.qualifiedName
    }

    // Each subclass supplies this, and its qualified name becomes the node class name.
    abstract val clazz: KClass<*>
    override fun getLocalizedRoleActionDescription() = localized("Double tap to activate.")
}
