/*
 * Builds the JSON params for the app-become-active analytics event from a launch bundle. A
 * non-null bundle means the launch came from a notification. Only then is a nested parameters
 * object added, holding the notification type (default "Other") and a remote flag.
 */
package com.velvevia.ccm.extensions

import android.os.Bundle
import com.velvevia.analytics.EventsHelper
import org.json.JSONObject

fun paramsForAppBecomeActiveEvent(bundle: Bundle?): JSONObject {
    val isFromNotification = bundle != null
    val type = bundle?.getString("Notification Type")
    val notificationType = type ?: "Other"
    // A notification without a type is treated as a remote one
    val isRemoteNotification = bundle != null && (type == null || type == "Coaching Message")
    return JSONObject().apply {
        put(EventsHelper.EventAttributesNames.isFromNotification.attributeName, isFromNotification)
        if (isFromNotification) {
            put(EventsHelper.EventAttributesNames.parameters.attributeName, JSONObject().apply {
                put(EventsHelper.EventAttributesNames.isRemoteNotification.attributeName, isRemoteNotification)
                put(EventsHelper.EventAttributesNames.notificationType.attributeName, notificationType)
            })
        }
    }
}
