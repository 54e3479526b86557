/*
 * Appends a screen-reader phrase for unread items to a label.
 */
@file:JvmName("AccessibilityExtensionsKt")

package com.velvevia.ccm.extensions

import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare

fun CharSequence?.addBadgeDetailsForScreenReader(unreadCount: Int, hasPlurals: Boolean): String {
    val originalText = (this ?: "").toString()
    // For example, "Inbox" with count 3 gives "Inbox", a space, then the plural text for 3; a
    // count of zero or less leaves the label unchanged.
    return if (unreadCount > 0) {
        StringBuilder(originalText).append(' ').append(
            ChronicCare.appContext.resources.getQuantityString(
                if (hasPlurals) R.plurals.accessibility_unread_message_count else R.plurals.accessibility_unread_message,
                unreadCount,
                unreadCount
            )
        ).toString()
    } else {
        originalText
    }
}
