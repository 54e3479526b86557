/*
 * Pairs a launchpad task type with whether it is completed.
 */
package com.velvevia.ccm.homescreen.launchpad

data class LaunchpadTask(
    val type: LaunchpadTaskType,
    val isCompleted: Boolean
)
