/*
 * Declares the preference file name that AppLifecyclePrefs loads.
 */
@file:JvmName("AppLifecyclePrefsKt")

package com.sendbird.android.internal.pref

internal const val PREFERENCE_NAME = "com.sendbird.sdk.messaging.app_lifecycle_preference"
