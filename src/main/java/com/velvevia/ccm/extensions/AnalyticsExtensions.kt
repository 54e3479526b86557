/*
 * Routes both event enums to AnalyticsHelper.trackEvent, passing the enum's name string and
 * optional JSON params. The member-style extensions do the work, and the top-level sendEvent
 * overloads only delegate to them. Both overloads share one JVM name, which works because their
 * parameter types differ.
 */
@file:JvmName("AnalyticsExtensionKt")

package com.velvevia.ccm.extensions

import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import org.json.JSONObject

/**
 * events helper
 */
inline fun EventsHelper.EventNames.sendEvent(params: JSONObject? = null) = AnalyticsHelper.trackEvent(this.eventName, params)
/**
 * Same as the one above, but the tracked name comes from nonFatalEventName.
 */
inline fun EventsHelper.NonFatalEventNames.sendEvent(params: JSONObject? = null) = AnalyticsHelper.trackEvent(this.nonFatalEventName, params)

/**
 * Call form used across the features: sendEvent(EventsHelper.EventNames.x, params).
 */
@JvmName("sendNamedEvent")
fun sendEvent(eventName: EventsHelper.EventNames, params: JSONObject? = null) = eventName.sendEvent(params)

@JvmName("sendNamedEvent")
fun sendEvent(eventName: EventsHelper.NonFatalEventNames, params: JSONObject? = null) = eventName.sendEvent(params)
