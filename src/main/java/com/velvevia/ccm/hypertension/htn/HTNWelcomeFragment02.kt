/*
 * Second welcome screen. It inherits the argument parsing and deviceBundle field from the first,
 * swaps in its own image, text and analytics event, and hands off to the first setup screen with
 * the same bundle.
 */
package com.velvevia.ccm.hypertension.htn

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.hypertension.NextFragmentInterface
import com.velvevia.ccm.hypertension.bpWelcome2Viewed

class HTNWelcomeFragment02 : HTNWelcomeFragment01(), NextFragmentInterface {

    companion object {

        @JvmStatic
        fun newInstance(deviceBundle: DeviceBundle): HTNWelcomeFragment02 = HTNWelcomeFragment02().apply {
            arguments = Bundle().apply {
                // Uses the key the inherited onCreate reads, so deviceBundle is set before
                // initView or getNextFragment use it.
                putSerializable("ARG_DEVICE_TYPE", deviceBundle)
            }
        }

    }

    override fun initView() {
        initView(
            imageResId = R.drawable.blood_pressure_htn_relax,
            title = getString(R.string.htn_welcome_title_2),
            content = getString(R.string.htn_welcome_content_2)
        )

        AnalyticsHelper.trackEvent(deviceBundle.bpWelcome2Viewed(), null)
    }

    override fun getNextFragment(): Fragment {
        return HTNSetupFragment01.newInstance(deviceBundle)
    }

}
