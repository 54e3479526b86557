/*
 * Wraps an optional delegate so that a view keeps its existing accessibility behaviour while
 * outside code can observe node and event initialization. Each override forwards to the wrapped
 * delegate and falls back to the base AccessibilityDelegateCompat behaviour only when none is
 * wrapped. The two initialize overrides then notify the listener lists after the wrapped delegate
 * has filled the event or node. Listeners come from the constructor or are added later through the
 * exposed lists, which are the same objects as the private backing lists.
 */
package com.gardafen.accessibility

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat
import kotlin.jvm.JvmStatic

/**
 * Wraps an original AccessibilityDelegateCompat: every call is dispatched to it (or to the default
 * implementation if there is none), and the initialize callbacks are additionally reported to the
 * registered listeners.
 */
internal class InnerAccessibilityDelegate(
    private val originalDelegate: AccessibilityDelegateCompat?,
    onInitializeAccessibilityEvent: ((host: View, event: AccessibilityEvent) -> Unit)? = null,
    onInitializeAccessibilityNodeInfo: ((host: View, info: AccessibilityNodeInfoCompat) -> Unit)? = null)
    : AccessibilityDelegateCompat(), AccessibilityDelegateObservable
{
    //region MULTIPLY INHERITING AccessibilityDelegate
    override val onInitializeAccessibilityEventListeners: MutableList<(host: View, event: AccessibilityEvent) -> Unit>
        get() { return initializeEventListeners }

    // The getter above returns this list itself, so adding to or removing from the public list
    // changes which listeners are notified.
    private val initializeEventListeners: MutableList<(View, AccessibilityEvent) -> Unit> = mutableListOf()


    override val onInitializeAccessibilityNodeInfoListeners: MutableList<(host: View, info: AccessibilityNodeInfoCompat) -> Unit>
        get() { return initializeNodeInfoListeners }

    private val initializeNodeInfoListeners: MutableList<(host: View, info: AccessibilityNodeInfoCompat) -> Unit> = mutableListOf()
    //endregion

    init
    {
        // Runs after both list initializers above, because Kotlin executes property initializers
        // and init blocks in source order; moving this block higher would add to lists that are
        // not yet created.
        onInitializeAccessibilityEvent?.let { addOnInitializeAccessibilityEventListener(it) }
        onInitializeAccessibilityNodeInfo?.let { addOnInitializeAccessibilityNodeInfoListener(it) }
    }

    companion object
    {
        // Returns null unless the view's delegate is this wrapper and the wrapped delegate is a
        // CircleButtonAccessibilityDelegate.
        @JvmStatic
        fun get(view: View) : CircleButtonAccessibilityDelegate? = (ViewCompat.getAccessibilityDelegate(view) as? InnerAccessibilityDelegate)?.originalDelegate as? CircleButtonAccessibilityDelegate
    }

    //region  DISPATCHES TO ORIGINAL DELEGATE
    override fun dispatchPopulateAccessibilityEvent(host: View, event: AccessibilityEvent): Boolean
    {
        // Boolean results are never null, so the elvis fallback runs only when no delegate is
        // wrapped.
        return originalDelegate?.dispatchPopulateAccessibilityEvent(host, event) ?: super.dispatchPopulateAccessibilityEvent(host, event)
    }

    override fun getAccessibilityNodeProvider(host: View): AccessibilityNodeProviderCompat?
    {
        // Unlike the other forwards, this one also falls through to the base implementation when a
        // wrapped delegate returns a null provider.
        return (originalDelegate?.getAccessibilityNodeProvider(host) ?: super.getAccessibilityNodeProvider(host))
    }

    override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent)
    {
        originalDelegate?.onInitializeAccessibilityEvent(host, event) ?: super.onInitializeAccessibilityEvent(host, event)

        // Called after the delegate, so listeners see the event already initialized.
        notifyInitializeAccessibilityEventListeners(host, event)
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat)
    {
        originalDelegate?.onInitializeAccessibilityNodeInfo(host, info) ?: super.onInitializeAccessibilityNodeInfo(host, info)

        notifyInitializeAccessibilityNodeInfoListeners(host, info)
    }

    override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent)
    {
        originalDelegate?.onPopulateAccessibilityEvent(host, event) ?: super.onPopulateAccessibilityEvent(host, event)
    }

    override fun onRequestSendAccessibilityEvent(host: ViewGroup, child: View, event: AccessibilityEvent): Boolean
    {
        return originalDelegate?.onRequestSendAccessibilityEvent(host, child, event) ?: super.onRequestSendAccessibilityEvent(host, child, event)
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean
    {
        return originalDelegate?.performAccessibilityAction(host, action, args) ?: super.performAccessibilityAction(host, action, args)
    }

    override fun sendAccessibilityEvent(host: View, eventType: Int)
    {
        originalDelegate?.sendAccessibilityEvent(host, eventType) ?: super.sendAccessibilityEvent(host, eventType)
    }

    override fun sendAccessibilityEventUnchecked(host: View, event: AccessibilityEvent)
    {
        originalDelegate?.sendAccessibilityEventUnchecked(host, event) ?: super.sendAccessibilityEventUnchecked(host, event)
    }
    //endregion
}
