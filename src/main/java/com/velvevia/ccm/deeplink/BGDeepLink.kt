/*
 * Deep link for the bglog component; its display action makes the inherited screenDispatcher
 * inflate the filtered BG view.
 */
package com.velvevia.ccm.deeplink

import android.app.Activity
import android.os.Bundle
import com.velvevia.ccm.viewmodel.MainViewModel

class BGDeepLink(action: String?, preReq: String?, bundle: Bundle?) :
    DeepLink(action, preReq, bundle) {
    override fun performAction(activity: Activity?, mainViewModel: MainViewModel?): Boolean {
        action?.let { action ->
            if (activity != null) {
                when (action) {
                    "display" -> {
                        screenDispatcher.inflateFilteredBGView(
                            activity
                        )
                    }
                }
            }
        }
        // True even when nothing was shown: null activity, null action, or any action but display.
        return true
    }

}
