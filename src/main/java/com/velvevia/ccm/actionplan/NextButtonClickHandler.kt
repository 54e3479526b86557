package com.velvevia.ccm.actionplan

import android.view.View
import androidx.navigation.findNavController
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.extensions.sendEvent
import org.json.JSONObject

/*
Click listener for the reminder screen's 'Next' button: logs the tap and opens the action plan summary.
 */
internal object NextButtonClickHandler : (View) -> Unit {
    /**
     * One stateless instance is shared by every view it is attached to.
     */
    override fun invoke(view: View) {
        JSONObject().apply {
            put(
                EventsHelper.EventAttributesNames.screen.attributeName,
                EventsHelper.EventAttributeValues.apReminderScreen.attributeName
            )
            // The event is sent before navigating, while the screen attribute still describes this
            // screen.
            sendEvent(EventsHelper.EventNames.apReminderNextButtonTapped, this)
        }
        view.findNavController().navigate(ActionPlanActivityListFragmentDirections.actionplanSummaryAction())
    }
}
