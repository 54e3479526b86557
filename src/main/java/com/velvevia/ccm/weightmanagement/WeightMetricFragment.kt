/*
 * Shows a weight metric screen built on BaseWeightMetricFragment, hiding the reminders group and
 * filling the member support card with its texts, image and click action. It also overrides the
 * summary step so the summary card appears only once a latest reading exists.
 */
package com.velvevia.ccm.weightmanagement

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.login.trackEvent
import com.velvevia.ccm.utils.getResourceIdByAttr
import com.velvevia.ccm.utils.handleOnClickListener

/**
 * Fragment used to display weight metrics.
 */
class WeightMetricFragment : BaseWeightMetricFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reminders are never shown on this screen, whatever the layout declares.
        view.findViewById<Group>(R.id.reminders_group).visibility = View.GONE

        view.findViewById<ConstraintLayout>(R.id.member_support_container).run {
            setupIds(this, R.id.txt_member_support_title, R.id.txt_member_support_subtitle,
                    R.id.btn_member_support_action, R.id.img_member_support_image)
            setupSection(this, R.string.member_support_title, R.id.txt_member_support_title,
                    R.string.metric_member_support_subtitle, R.id.txt_member_support_subtitle,
                    R.string.metric_member_support_action, R.id.btn_member_support_action,
                    getResourceIdByAttr(R.attr.ic_member_chat), R.id.img_member_support_image)
            // A click is first recorded as an analytics event, then the member support dialog
            // opens.
            handleOnClickListener { _ ->
                trackEvent(EventsHelper.EventNames.weightMetricsMemberSupportClicked)
                showMemberSupportDialog()
            }
        }
    }

    override fun setupSummarySection(metricData: WeightMetricData) {
        super.setupSummarySection(metricData)
        // The safe call skips the update when the fragment has no view, such as after its view has
        // been destroyed.
        view?.findViewById<View>(R.id.weight_summary_container)?.run {
            visibility = if (metricData.latestReadingTime == null) View.GONE else View.VISIBLE
        }
    }
}
