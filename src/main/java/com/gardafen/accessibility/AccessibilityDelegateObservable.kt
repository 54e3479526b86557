package com.gardafen.accessibility

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Implementers own both lists. The default methods here only read from them and append to them.
 */
interface AccessibilityDelegateObservable {
    /** list of events to notify when onInitializeAccessibilityEvent is called */
    val onInitializeAccessibilityEventListeners: MutableList<((View, AccessibilityEvent) -> Unit)>

    /** list of events to notify when onInitializeAccessibilityNodeInfo is called */
    val onInitializeAccessibilityNodeInfoListeners: MutableList<((View, AccessibilityNodeInfoCompat) -> Unit)>

    /** run through everything in the onInitializeAccessibilityEventListeners */
    fun notifyInitializeAccessibilityEventListeners(host: View, event: AccessibilityEvent) =
        onInitializeAccessibilityEventListeners.forEach { it.invoke(host, event) }

    /** run through everything in onInitializeAccessibilityNodeInfoListeners */
    fun notifyInitializeAccessibilityNodeInfoListeners(host: View, info: AccessibilityNodeInfoCompat) =
        onInitializeAccessibilityNodeInfoListeners.forEach { it.invoke(host, info) }

    /** add an event callback for when an onInitializeAccessibilityEvent event is changed **/
    fun addOnInitializeAccessibilityEventListener(listener: (View, AccessibilityEvent) -> Unit) {
        // Listeners are not checked for duplicates, so one added twice runs twice. They run in the
        // order they were added.
        onInitializeAccessibilityEventListeners.add(listener)
    }

    /** add an event callback for when an onInitializeAccessibilityNodeInfo event is changed **/
    fun addOnInitializeAccessibilityNodeInfoListener(listener: (View, AccessibilityNodeInfoCompat) -> Unit) {
        // Same rules as the event list: no duplicate check, and listeners run in the order added.
        onInitializeAccessibilityNodeInfoListeners.add(listener)
    }
}
