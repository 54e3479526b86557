/*
 * Base view holder for the BG logs feed card. Its constructor wires both card titles so that each
 * logs an analytics event and opens an activity, and marks both titles as buttons for
 * accessibility. Subclasses fill in the card's content through setup.
 */
package com.velvevia.ccm.bg

import android.content.Intent
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.BgFeedLogsBinding
import com.velvevia.ccm.report.SummaryReportActivity
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.handleOnClickListener

abstract class BaseBGLogsViewHolder(val viewBinding: BgFeedLogsBinding) : NonStickyViewHolder(viewBinding.root) {
    init {
        viewBinding.bgLogCardTitle.handleOnClickListener {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.bgMetricsLogsClicked.eventName, null)
            it.context.startActivity(Intent(it.context, BGLogsActivity::class.java))
        }
        viewBinding.summaryReportTitle.handleOnClickListener {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.bgMetricsSummaryReportClicked.eventName, null)
            // The summary report opens with an origin extra naming the BG metrics screen and with
            // force_multicondition_hsr set to true.
            it.context.startActivity(
                Intent(it.context, SummaryReportActivity::class.java)
                    .putExtra("origin", EventsHelper.EventAttributeValues.bgMetricsScreen.attributeName)
                    .putExtra("force_multicondition_hsr", true)
            )
        }
        // The titles act as click targets but are not button widgets, so the role description is
        // set by hand.
        UIHelper.setRoleDescriptionForView(viewBinding.bgLogCardTitle, R.string.accessibility_role_button)
        UIHelper.setRoleDescriptionForView(viewBinding.summaryReportTitle, R.string.accessibility_role_button)
    }

    /**
     * Subclasses show one feed item's data on the card, such as its displayReminders and
     * hasReadings flags.
     */
    abstract fun setup(bgFeedItem: BgLogsFeedItem)
}
