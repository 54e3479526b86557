/*
 * Forwards each CCMScreenManager open call, with the caller's activity, to a ScreenDispatcher
 * created and held by this instance.
 */
package com.velvevia.ccm.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.velvevia.ccm.api.CCMScreenManager
import com.velvevia.ccm.core.ScreenDispatcher

class CCMScreenManagerImpl : CCMScreenManager {

    private val screenDispatcher = ScreenDispatcher()

    override fun openCCMDashboard(context: Activity) {
        screenDispatcher.startMainActivity(context, true)
    }

    override fun openBPMetrics(context: Activity) {
        screenDispatcher.navigateToBPMetrics(context)
    }

    override fun openBGMetrics(context: Activity) {
        screenDispatcher.inflateFilteredBGView(context)
    }

    override fun openWeightMetrics(context: Activity) {
        screenDispatcher.navigateToWeightMetrics(context)
    }

    override fun openCCMChat(context: Activity) {
        screenDispatcher.startChatActivity(context)
    }

    /**
     * Builds an ACTION_VIEW intent with no target component, so the system picks the handler from
     * the link's url, which the getter rebuilds on each access.
     */
    fun getIntent(deepLinkUrls: DeepLinkUrls): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(deepLinkUrls.url)
        return intent
    }
}
