/*
 * Launchpad status update where each field is nullable and defaults to null.
 */
package com.velvevia.ccm.model

data class UpdateLaunchpadStatusRequest(
    val completionNotified: Boolean? = null,
    val item: LaunchpadItem? = null,
    val minimized: Boolean? = null
)
