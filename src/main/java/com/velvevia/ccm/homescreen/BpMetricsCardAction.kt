/*
 * Click action for the Bp metrics home card, written as a no-argument function so it can be passed
 * to handleOnClickAction: invoking it logs the click to two analytics channels, then navigates
 * from home_fragment through bpMetricsAction.
 */
package com.velvevia.ccm.homescreen

import android.view.View
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.utils.safeNavigation

class BpMetricsCardAction(private val view: View) : () -> Unit {

    override fun invoke() {
        AnalyticsHelper.trackApptentiveEvents(EventsHelper.ApptentiveEventNames.bpHomescreenCardClicked.eventName)

        sendEvent(EventsHelper.EventNames.bpHomescreenCardClicked, null)

        view.safeNavigation(R.id.home_fragment, HomeScreenFragmentDirections.bpMetricsAction())
    }
}
