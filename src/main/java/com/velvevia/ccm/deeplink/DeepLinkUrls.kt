/*
 * Lists the app's own redirect links as a sealed set of singletons. Each url getter rebuilds the
 * string on every read from the deeplink_scheme string resource, read through
 * ChronicCare.appContext, followed by the mobileredirect host, the component as path and a query
 * with action and, in one case, prereq. DeepLinkFactory parses these back: host mobileredirect,
 * last path segment as component, action and prereq parameters.
 */
package com.velvevia.ccm.deeplink

import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare

sealed class DeepLinkUrls {
    /**
     * It reads ChronicCare.appContext on each access, so it depends on that context being ready at
     * the time of reading.
     */
    abstract val url: String

    /**
     * DeepLinkFactory maps no ccm_dashboard component and returns null, so the link just opens
     * the dashboard.
     */
    object CCMDashBoardDeepLink : DeepLinkUrls() {
        override val url: String
            get() = ChronicCare.appContext.getString(R.string.deeplink_scheme) +
                "://mobileredirect/ccm_dashboard"
    }

    object FoodLogDiaryDeepLink : DeepLinkUrls() {
        override val url: String
            get() = ChronicCare.appContext.getString(R.string.deeplink_scheme) +
                "://mobileredirect/foodlog?action=display"
    }

    /**
     * DeepLinkFactory reads only component, action and prereq, so channel_type does not reach
     * ChatDeepLink through it.
     */
    object ChatDeepLink : DeepLinkUrls() {
        override val url: String
            get() = ChronicCare.appContext.getString(R.string.deeplink_scheme) +
                "://mobileredirect/chat?action=open&channel_type=MEMBER_ONE_ON_ONE"
    }

    object BPMetricsDeepLink : DeepLinkUrls() {
        override val url: String
            get() = ChronicCare.appContext.getString(R.string.deeplink_scheme) +
                "://mobileredirect/bp?action=display"
    }

    object BGMetricsDeepLink : DeepLinkUrls() {
        override val url: String
            get() = ChronicCare.appContext.getString(R.string.deeplink_scheme) +
                "://mobileredirect/bg?action=display"
    }

    object WeightMetricsDeepLink : DeepLinkUrls() {
        override val url: String
            get() = ChronicCare.appContext.getString(R.string.deeplink_scheme) +
                "://mobileredirect/weight?action=display"
    }

    /**
     * Example: this parses to component steps and action display, so DeepLinkFactory returns a
     * StepsDeepLink.
     */
    object StepsMetricsDeepLink : DeepLinkUrls() {
        override val url: String
            get() = ChronicCare.appContext.getString(R.string.deeplink_scheme) +
                "://mobileredirect/steps?action=display"
    }

    object HealthSummaryReportsDeepLink : DeepLinkUrls() {
        override val url: String
            get() = ChronicCare.appContext.getString(R.string.deeplink_scheme) +
                "://mobileredirect/health_summary?action=display"
    }

    object CoachingDeepLink : DeepLinkUrls() {
        override val url: String
            get() = ChronicCare.appContext.getString(R.string.deeplink_scheme) +
                "://mobileredirect/coaching?action=display"
    }

    object CoachingSessionDeepLink : DeepLinkUrls() {
        override val url: String
            get() = ChronicCare.appContext.getString(R.string.deeplink_scheme) +
                "://mobileredirect/coach_session?action=display"
    }

    object ActionPlanDeepLink : DeepLinkUrls() {
        override val url: String
            get() = ChronicCare.appContext.getString(R.string.deeplink_scheme) +
                "://mobileredirect/actionplan?action=display"
    }

    /**
     * Only link here with a prereq: the factory turns it into a DppDeepLink whose display action
     * with fetch_token starts the Dpp lessons webview.
     */
    object DPPLessonsDeepLink : DeepLinkUrls() {
        override val url: String
            get() = ChronicCare.appContext.getString(R.string.deeplink_scheme) +
                "://mobileredirect/dpp_lesson?action=display&prereq=fetch_token"
    }
}
