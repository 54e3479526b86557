package com.velvevia.ccm.login

import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper

/**
 * Sends this event to analytics without extra properties.
 */
fun EventsHelper.EventNames.trackEvent() {
    // Null means the event carries no extra properties.
    AnalyticsHelper.trackEvent(eventName, null)
}
