/*
 * Names the daily-record preference file and the marker string written for removed stats.
 */
package com.sendbird.android.internal.stats

import androidx.annotation.VisibleForTesting

@VisibleForTesting
const val PREFERENCE_FILE_NAME_DAILY_RECORD_STATS =
    "com.sendbird.sdk.messaging.daily_record_stats_preference"

internal const val DELETED_VALUE = "deleted"
