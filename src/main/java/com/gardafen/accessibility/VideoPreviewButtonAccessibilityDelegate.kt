/*
 * Makes a view behave for accessibility as a button with a spoken announcement. createAndSet
 * builds the delegate and installs it on the view. After that, each assignment to
 * unlocalizedAnnouncement triggers announceForAccessibility, and the localized description is
 * looked up from that text.
 */
package com.gardafen.accessibility

import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.gardafen.localization.StringResource
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.properties.Delegates

class VideoPreviewButtonAccessibilityDelegate(
    view: View,
    initialAnnouncement: String?,
    stringResource: StringResource,
    isTalkBackActivated: () -> Boolean
)
    : BaseAccessibilityDelegate<View>(view, stringResource, isTalkBackActivated)
{
    // Every change of the announcement is announced right away
    var unlocalizedAnnouncement : String? by Delegates.observable(initialAnnouncement) { _,_,_ -> announceForAccessibility() }

    init
    {
        // Marks the view as important for accessibility, so it is reported to accessibility
        // services.
        view.importantForAccessibility =  View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    companion object
    {
        @JvmStatic
        @JvmOverloads
        fun createAndSet(view: View, stringResource: StringResource, initialAnnouncement: String? = null, isTalkBackActivated: () -> Boolean) : VideoPreviewButtonAccessibilityDelegate
        {
            val delegate = VideoPreviewButtonAccessibilityDelegate(view, initialAnnouncement, stringResource, isTalkBackActivated)
            ViewCompat.setAccessibilityDelegate(view, delegate)
            return delegate
        }

        @JvmStatic
        fun get(view: View) = ViewCompat.getAccessibilityDelegate(view) as? VideoPreviewButtonAccessibilityDelegate
    }

    override fun String.localized(vararg params: Any) = stringResource.getString(this)

    override fun notifyInitializeAccessibilityNodeInfoListeners(host: View, info: AccessibilityNodeInfoCompat)
    {
        super.notifyInitializeAccessibilityNodeInfoListeners(host, info)

        // Set after the listeners run, so the Button class name replaces any class name they
        // assign.
        info.className = Button::class.qualifiedName
    }

    /**
     * Null while no announcement is set; otherwise the announcement text is used as the key for
     * stringResource.
     */
    override fun getLocalizedDescription() = unlocalizedAnnouncement?.let { it.localized() }
}
