/*
 * Gives views an accessibility delegate with default AccessibilityDelegateCompat behaviour plus
 * observation of initialization. Both initialize overrides run the base implementation first and
 * then notify the matching listener list, so listeners see an event or node that is already
 * filled. The class is open, so subclasses can extend it.
 */
package com.gardafen.accessibility

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

open class ObservableAccessibilityDelegate : AccessibilityDelegateCompat(), AccessibilityDelegateObservable
{
    override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent)
    {
        super.onInitializeAccessibilityEvent(host, event)

        notifyInitializeAccessibilityEventListeners(host, event)
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat)
    {
        super.onInitializeAccessibilityNodeInfo(host, info)

        notifyInitializeAccessibilityNodeInfoListeners(host, info)
    }

    //region MULTIPLY INHERITING AccessibilityDelegate
    override val onInitializeAccessibilityEventListeners: MutableList<(host: View, event: AccessibilityEvent) -> Unit>
        get() { return initializeEventListeners }

    // The getter above returns this list directly, so callers register listeners by mutating it.
    private val initializeEventListeners: MutableList<(View, AccessibilityEvent) -> Unit> = mutableListOf()


    override val onInitializeAccessibilityNodeInfoListeners: MutableList<(host: View, info: AccessibilityNodeInfoCompat) -> Unit>
        get() { return initializeNodeInfoListeners }

    private val initializeNodeInfoListeners: MutableList<(host: View, info: AccessibilityNodeInfoCompat) -> Unit> = mutableListOf()
    //endregion
}
