/*
 * Holds the sender name parsed from an admin message's JSON data payload.
 */
package com.velvevia.ccm.extensions

data class AdminMessageData(val senderName: String)
