/*
 * Announces which adapter positions are on screen after each layout pass, and changes what
 * accessibility services hear for child rows. Row events pass through
 * onRequestSendAccessibilityEvent. It adds output only while TalkBack is on, automated testing is
 * off and the event carries text. Every event is then handed on to ListView.
 */
package com.gardafen.members.sdk.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ListView
import com.gardafen.members.sdk.ApiInstance
import com.gardafen.members.sdk.utils.extensions.localized

/**
 * A custom ListView that provides accessibility feedback as list items
 * are programmatically scrolled into view.
 */
class AccessibleListView : ListView {

    /**
     * Each constructor marks only the list itself as not important for accessibility. This does
     * not hide its children, whose events still reach onRequestSendAccessibilityEvent.
     */
    constructor(context: Context) : super(context) {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
        super(context, attributeSet, defStyleAttr) {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * This runs on every layout, so the announcement repeats each time the list lays out again,
     * and nothing is said for an empty or missing adapter. Example: firstVisiblePosition 3 with 4
     * children and 20 items gives from 4 and to 7, read as "Showing items 4 to 7 of 20".
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val count = adapter?.count ?: 0
        if (count > 0) {
            val from = firstVisiblePosition + 1
            val to = firstVisiblePosition + childCount
            announceForAccessibility(
                TextUtils.join(
                    " ",
                    if (to == from) {
                        // With a single visible child, from equals to and the singular wording is
                        // used.
                        listOf(
                            "Showing item".localized(),
                            from.toString(),
                            "of".localized(),
                            count.toString()
                        )
                    } else {
                        listOf(
                            "Showing items".localized(),
                            from.toString(),
                            "to".localized(),
                            to.toString(),
                            "of".localized(),
                            count.toString()
                        )
                    }
                )
            )
        }
    }

    override fun onRequestSendAccessibilityEvent(
        child: View,
        event: AccessibilityEvent
    ): Boolean {
        // The event's text is the row's spoken content; when it is empty there is nothing to
        // extend.
        val contextError = event.text
        if (!ApiInstance.isTalkbackEnabled() || ApiInstance.isAutomatedTesting ||
            contextError.isEmpty()
        ) {
            return super.onRequestSendAccessibilityEvent(child, event)
        }
        if (event.eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
            val text = String.format("%s %s", contextError, "selected".localized())
            announceForAccessibility(text)
        } else if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            // getPositionForView is zero-based, hence the +1. A focused row at position 2 of 10
            // items gets its text followed by "3 of 10".
            val pos = getPositionForView(child)
            if (pos != INVALID_POSITION && adapter != null) {
                child.contentDescription =
                    TextUtils.join(
                        " ",
                        listOf(
                            contextError.toString(),
                            (pos + 1).toString(),
                            "of".localized(),
                            adapter!!.count.toString()
                        )
                    )
            }
        }
        return super.onRequestSendAccessibilityEvent(child, event)
    }
}
