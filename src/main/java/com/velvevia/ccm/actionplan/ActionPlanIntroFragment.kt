/*
 * Logs a viewed event each time the intro view is created. A button tap logs a tap event with the
 * onboarding screen as its source and then moves to goal selection.
 */
package com.velvevia.ccm.actionplan

import android.os.Bundle
import android.view.View

import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.utils.handleOnClickListener

import org.json.JSONObject

class ActionPlanIntroFragment : ActionPlanStaticFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventsHelper.EventNames.apIntroScreenViewed.sendEvent()

        buttonView.handleOnClickListener {
            val payloadJson = JSONObject()
            payloadJson.put(EventsHelper.EventAttributesNames.screen.getAttributeName(), EventsHelper.EventAttributeValues.apOnboardingScreen.getAttributeName())
            EventsHelper.EventNames.apIntroStartButtonTapped.sendEvent(payloadJson)
            // Passes true to goal selection; nothing happens if navController is null.
            navController?.navigate(ActionPlanIntroFragmentDirections.goalSelectionAction(true))
        }
    }
}
