/*
 * Classifies Link values by url; the bold and internal-action checks both require isValid, meaning
 * a non-blank url and string.
 */
@file:JvmName("LinkUtils")

package com.gardafen.members.sdk.utils.extensions

import com.gardafen.members.sdk.data.Link

const val LINK_URL_BOLD = "http://bold"
const val LINK_URL_CALL = "http://gardafen/action/call"
const val LINK_URL_SCREEN = "http://gardafen/action/screen"

fun Link.isBold(): Boolean {
    return isValid() && url == LINK_URL_BOLD
}

fun Link.isInternalAction(): Boolean {
    return if (isValid()) {
        // This is a prefix match, so any url that extends either action base still counts.
        url.startsWith(LINK_URL_CALL) || url.startsWith(LINK_URL_SCREEN)
    } else {
        false
    }
}

fun Link.isValid(): Boolean {
    return !url.isNullOrBlank() && !string.isNullOrBlank()
}
