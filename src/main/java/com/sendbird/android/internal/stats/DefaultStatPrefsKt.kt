/*
 * Gives the name of the preference file and the keys under which DefaultStatPrefs stores stats,
 * their count, the last-sent time and the device id.
 */
@file:JvmName("DefaultStatPrefsKt")

package com.sendbird.android.internal.stats

import androidx.annotation.VisibleForTesting

/**
 * Not internal, so tests can open the same preference file.
 */
@VisibleForTesting
const val PREFERENCE_FILE_NAME_STATS = "com.sendbird.sdk.messaging.default_stats_preference"

internal const val KEY_STATS = "PREFERENCE_KEY_STATS"

internal const val KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"

internal const val KEY_STAT_COUNT = "PREFERENCE_KEY_STAT_COUNT"

internal const val KEY_DEVICE_ID = "PREFERENCE_KEY_DEVICE_ID"
