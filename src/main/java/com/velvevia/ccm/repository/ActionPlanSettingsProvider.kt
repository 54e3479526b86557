/*
 * Returns the private ACTION_PLAN_SETTINGS SharedPreferences from ChronicCare's app context each
 * time the object is called as a function.
 */
package com.velvevia.ccm.repository

import android.content.Context
import android.content.SharedPreferences
import com.velvevia.ccm.api.ChronicCare

internal object ActionPlanSettingsProvider : () -> SharedPreferences {
    override fun invoke(): SharedPreferences =
            ChronicCare.appContext.getSharedPreferences("ACTION_PLAN_SETTINGS", Context.MODE_PRIVATE)
}
