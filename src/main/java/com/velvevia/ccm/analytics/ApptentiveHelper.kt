package com.velvevia.ccm.analytics

import android.app.Application
import com.apptentive.android.sdk.Apptentive
import com.apptentive.android.sdk.ApptentiveConfiguration
import com.velvevia.ccm.api.ChronicCare

/**
 * Registers Apptentive and tracks Apptentive events.
 *
 * @see [ChronicCare] which holds the reference to the application context.
 */
object ApptentiveHelper {

    /**
     * Requires ChronicCare.init first, since reading appContext before then throws
     * UninitializedPropertyAccessException.
     */
    @JvmStatic
    fun registerApptentive(key: String, signature: String) {
        val apptentiveConfig = ApptentiveConfiguration(key, signature)
        // The cast throws ClassCastException unless appContext is an Application.
        Apptentive.register(ChronicCare.appContext as Application, apptentiveConfig)
    }

    @JvmStatic
    fun trackApptentiveEvents(eventName: String) {
        Apptentive.engage(ChronicCare.appContext, eventName)
    }
}
