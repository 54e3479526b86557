/*
 * Shows the 5 day intro screen in the hypertension setup flow, then leads on to the reminder
 * screen. It inherits onCreate from HTNSetupFragment01, which reads deviceBundle from the same
 * ARG_DEVICE_TYPE argument, and replaces only the screen content, its analytics event and the next
 * fragment.
 */
package com.velvevia.ccm.hypertension.htn

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.hypertension.NextFragmentInterface
import com.velvevia.ccm.hypertension.bp5DayIntroViewed

class HTNIntroFragment : HTNSetupFragment01(), NextFragmentInterface {

    companion object {
        @JvmStatic
        fun newInstance(deviceBundle: DeviceBundle) = HTNIntroFragment().apply {
            arguments = Bundle().apply {
                // Same key the parent onCreate reads, so deviceBundle is set before initView runs.
                putSerializable("ARG_DEVICE_TYPE", deviceBundle)
            }
        }
    }

    override fun initView() {
        initView(R.drawable.day, getString(R.string.htn_5_day_intro_title), getString(R.string.htn_5_day_intro_content))
        // The event name is built from deviceBundle, so it is device-specific and not a fixed
        // constant.
        AnalyticsHelper.trackEvent(deviceBundle.bp5DayIntroViewed(), null)
    }

    override fun getNextFragment(): Fragment =
        HTNReminderFragment.newInstance(deviceBundle)
}
