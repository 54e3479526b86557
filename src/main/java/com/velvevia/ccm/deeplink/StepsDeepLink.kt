/*
 * Opens the step-connection screen when the model has no stepInfo, or step metrics when it does,
 * but only for the action "display".
 */
package com.velvevia.ccm.deeplink

import android.app.Activity
import android.os.Bundle

import com.velvevia.ccm.viewmodel.MainViewModel

class StepsDeepLink(action: String?, preReq: String?, payload: Bundle?) : DeepLink(action, preReq, payload) {

    override fun performAction(activity: Activity?, model: MainViewModel?): Boolean {
        if (action != null) {
            if (action == "display") {
                if (model?.stepInfo == null) {
                    screenDispatcher.startStepConnect(activity)
                } else {
                    screenDispatcher.startStepMetrics(activity)
                }
            }
        }
        // Returns true even for a null or other action, so the link counts as handled without
        // opening a screen.
        return true
    }
}
