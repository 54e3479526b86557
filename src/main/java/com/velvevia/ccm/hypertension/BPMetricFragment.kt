/*
 * Adapts the shared blood-pressure metric screen from BaseBPMetricFragment. It hides the reminders
 * group, fills the member support card and opens the support dialog when that card is tapped. It
 * also overrides hooks that the base class calls to pick the goal button's label and action and to
 * show or hide the summary block.
 */
package com.velvevia.ccm.hypertension

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.extensions.isHT9Family
import com.velvevia.ccm.utils.getResourceIdByAttr
import com.velvevia.ccm.utils.handleOnClickListener

class BPMetricFragment : BaseBPMetricFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /* Remove the set reminders */
        view.findViewById<Group>(R.id.reminders_group).visibility = View.GONE

        /* Add Member Support */
        val container: ConstraintLayout = view.findViewById(R.id.bp_member_support_container)
        container.setupIds(
            R.id.txt_member_support_title,
            R.id.txt_member_support_subtitle,
            R.id.btn_member_support_action,
            R.id.img_member_support_image
        )
        // The four view ids registered just above are each paired with their content here: title,
        // subtitle, action text, and an icon id looked up from the current theme attribute.
        container.setupSection(
            R.string.member_support_title, R.id.txt_member_support_title,
            R.string.metric_member_support_subtitle, R.id.txt_member_support_subtitle,
            R.string.metric_member_support_action, R.id.btn_member_support_action,
            container.getResourceIdByAttr(R.attr.ic_member_chat), R.id.img_member_support_image
        )
        // The listener is attached to the whole card container, not just the action button.
        container.handleOnClickListener {
            showMemberSupportDialog()
        }
    }

    /**
     * There are three outcomes. HT9 family bundles always get the step-by-step guide. Other
     * bundles get Check now only when hasCheckedToday is false for mMetricData.time; otherwise the
     * button opens the basics screen. Only the first two paths send an analytics event.
     */
    override fun setGoalButtonInChallengeMode() {
        if (mMetricData.bundle.isHT9Family()) {
            mGoalButton.setText(R.string.step_by_step_guide)
            mGoalButton.setOnClickListener {
                AnalyticsHelper.trackEvent(
                    EventsHelper.EventNames.bpMetricsStepByStepClicked.getEventName(),
                    null
                )
                startCheckingFlow()
            }
        } else {
            if (!hasCheckedToday(mMetricData.time)) {
                mGoalButton.setText(R.string.bp_detail_check_now)
                mGoalButton.setOnClickListener {
                    AnalyticsHelper.trackEvent(
                        EventsHelper.EventNames.bpMetricsChecknowClicked.getEventName(),
                        null
                    )
                    startCheckingFlow()
                }
            } else {
                mGoalButton.setText(R.string.homescreen_view_blood_pressure_basics)
                mGoalButton.setOnClickListener {
                    startBasicsActivity()
                }
            }
        }
    }

    /**
     * isClinical is ignored here, and nothing changes if the fragment has no view at the moment of
     * the call.
     */
    override fun setupSummarySection(visible: Boolean, isClinical: Boolean) {
        view?.let {
            it.findViewById<View>(R.id.bp_summary_container).visibility =
                if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun setGoalButtonText(stringId: Int) {
        mGoalButton.setText(stringId)
    }
}
