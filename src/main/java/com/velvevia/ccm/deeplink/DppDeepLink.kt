/*
 * Deep link for the dpp_lesson component; display with prereq fetch_token starts the Dpp lessons
 * webview activity.
 */
package com.velvevia.ccm.deeplink

import android.app.Activity
import android.os.Bundle
import com.velvevia.ccm.viewmodel.MainViewModel

class DppDeepLink(action: String?, preReq: String?, bundle: Bundle?) :
    DeepLink(action, preReq, bundle) {
    override fun performAction(activity: Activity?, mainViewModel: MainViewModel?): Boolean {
        action?.let { action ->
            when (action) {
                "display" -> {
                    preReq?.let { preReq ->
                        when (preReq) {
                            "fetch_token" -> {
                                screenDispatcher.startDppLessonsWebviewActivity(activity)
                            }
                        }
                        // Any non-null prereq under display returns false, even an unknown one
                        // that starts nothing; every other path, such as a null action or prereq,
                        // returns true.
                        return false
                    }
                }
            }
        }
        return true
    }

}
