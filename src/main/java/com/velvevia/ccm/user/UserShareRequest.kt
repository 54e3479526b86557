/*
 * Describes a share by its type, an integer start, and a list of destinations.
 */
package com.velvevia.ccm.user

data class UserShareRequest(
    val shareType: String,
    val start: Int,
    val destinations: List<MessageDestination>
)
