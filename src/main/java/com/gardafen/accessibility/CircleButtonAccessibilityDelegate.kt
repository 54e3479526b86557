/*
 * Makes a plain view read to TalkBack as a button. The delegate marks the view important for
 * accessibility and reports its class as Button when node-info listeners are notified. Its spoken
 * text comes from a title and a description, each used as a string key for lookup, and setting
 * either one triggers an announcement at once. createAndSet builds the delegate and installs it on
 * the view, after which get finds it again.
 */
package com.gardafen.accessibility

import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.gardafen.localization.StringResource
import kotlin.properties.Delegates

class CircleButtonAccessibilityDelegate(
        view: View,
        initialTitle: String?,
        initialDescription: String?,
        stringResource: StringResource,
        isTalkBackActivated: () -> Boolean
): BaseAccessibilityDelegate<View>(view, stringResource, isTalkBackActivated) {
    init {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES // make this one so we can make a button out of it.
    }

    override fun notifyInitializeAccessibilityNodeInfoListeners(host: View, info: AccessibilityNodeInfoCompat) {
        // Listeners run before the class name is set, so they still see the node's earlier class
        // name.
        super.notifyInitializeAccessibilityNodeInfoListeners(host, info)
        // report the view as a button
        info.className = Button::class.qualifiedName
    }

    /** the preset title of the label **/
    var unlocalizedTitle: String? by Delegates.observable(initialTitle) { _, _, _ -> announceForAccessibility() }

    /** the preset description of the label **/
    var unlocalizedDescription: String? by Delegates.observable(initialDescription) { _, _, _ -> announceForAccessibility() }

    /**
     * The title key is looked up as is, bypassing the base prefix and suffix composition.
     */
    override fun getLocalizedTitle(): String? = unlocalizedTitle?.localized()

    override fun getLocalizedDescription(): String? = unlocalizedDescription?.localized()

    /** the text to say "double tap to activate" **/
    override fun getLocalizedRoleActionDescription(): String? = "Double tap to activate".localized()

    /**
     * Format arguments are dropped, so any params passed through localized are ignored here.
     */
    override fun String.localized(vararg params: Any): String? = stringResource.getString(this)

    // factory
    companion object {

        /** queries the accessibilityDelegate **/
        @JvmStatic
        fun get(view: View): CircleButtonAccessibilityDelegate? = ViewCompat.getAccessibilityDelegate(view) as? CircleButtonAccessibilityDelegate

        // Setting the delegate replaces whatever delegate the view had, so get returns this
        // instance afterwards.
        @JvmStatic
        @JvmOverloads
        fun createAndSet(
                view: View,
                stringResource: StringResource,
                initialTitle: String? = null,
                initialDescription: String? = null,
                isTalkBackActivated: () -> Boolean
        ): CircleButtonAccessibilityDelegate = CircleButtonAccessibilityDelegate(view, initialTitle, initialDescription, stringResource, isTalkBackActivated).apply {
            ViewCompat.setAccessibilityDelegate(view, this)
        }

    }

}
