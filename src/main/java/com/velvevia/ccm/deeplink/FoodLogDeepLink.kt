/*
 * Handles a food-log deep link by opening food logging whenever an action is present, in add mode
 * only when the action is "add".
 */
package com.velvevia.ccm.deeplink

import android.app.Activity
import android.os.Bundle

import com.velvevia.ccm.viewmodel.MainViewModel

class FoodLogDeepLink(action: String?, preReq: String?, payload: Bundle?) : DeepLink(action, preReq, payload) {
    override fun performAction(activity: Activity?, model: MainViewModel?): Boolean {

        if (action != null) {
            screenDispatcher.startFoodLogging(activity, action == "add")
            return true
        }
        // A null action leaves the link unhandled.
        return false
    }
}
