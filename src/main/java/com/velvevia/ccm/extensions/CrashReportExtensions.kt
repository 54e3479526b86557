/*
 * Sends an exception to Firebase Crashlytics and logs the error instead if obtaining Crashlytics
 * or recording throws.
 */
package com.velvevia.ccm.extensions

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velvevia.lvmobilitycommons.utils.Logger

fun Exception.report() {
    try {
        FirebaseCrashlytics.getInstance().recordException(this)
    } catch (e: Exception) {
        Logger.e("CrashReport", e.message ?: "Can't init firebase")
    }
}
