/*
 * Configures Bugfender with base and API URLs from string resources, initializes it with the given
 * key and optionally enables crash reporting; setDeviceIdentifier attaches a value to the device
 * under the user_email key.
 */
package com.velvevia.lvmobilitycommons.utils

import android.content.Context
import com.bugfender.sdk.Bugfender
import com.velvevia.lvmobilitycommons.R

object RemoteLogger {
    const val USER_EMAIL_KEY = "user_email"

    fun init(
        appContext: Context, key: String, enableCrashReporting: Boolean = true
    ) {
        // The URLs are set before init so they are in place when the SDK starts.
        Bugfender.setBaseUrl(appContext.getString(R.string.bugfender_base_url))
        Bugfender.setApiUrl(appContext.getString(R.string.bugfender_api_url))

        Bugfender.init(appContext, key, false)
        if (enableCrashReporting) {
            Bugfender.enableCrashReporting()
        }
    }

    fun setDeviceIdentifier(deviceIdentifier: String?) {
        // A null identifier makes no call.
        deviceIdentifier?.let {
            Bugfender.setDeviceString(USER_EMAIL_KEY, it)
        }
    }
}
