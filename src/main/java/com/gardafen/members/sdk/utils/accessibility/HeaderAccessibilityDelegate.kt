package com.gardafen.members.sdk.utils.accessibility

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.gardafen.accessibility.ObservableAccessibilityDelegate

/**
 * Marks [view] (a screen or section title) as a heading, so screen readers can jump between
 * headings.
 */
class HeaderAccessibilityDelegate(private val view: View) : ObservableAccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        if (host === view) {
            info.isHeading = true
        }
    }
}
