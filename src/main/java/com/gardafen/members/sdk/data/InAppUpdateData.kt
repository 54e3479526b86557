/*
 * Bundles in-app update settings: enabled flag, day threshold, immediate-update flag.
 */
package com.gardafen.members.sdk.data

data class InAppUpdateData(
    val isInAppUpdateEnabled: Boolean,
    val inAppUpdateThresholdDays: Int,
    val isImmediateUpdateEnabled: Boolean
)
