/*
 * Joins the name and timestamp that are non-empty with a bullet; if both are empty, the result is
 * an empty string.
 */
package com.gardafen.members.sdk.views.chat

internal fun MessagingBubble.formatDetailsText(name: String?, timestamp: String?): String {
    return listOf(name, timestamp).filterNot { it.isNullOrEmpty() }.joinToString(separator = " \u2022 ")
}
