package com.gardafen.members.sdk.utils

/**
 * Category of an event passed to ActivityHelper.logEvent.
 */
enum class AnalyticsEventType {
    ACTIVITY,
    NETWORK,
    UI,
}
