/*
 * Shows the first blood pressure tutorial screen with the relax image and text, and logs a view
 * event whose name comes from the device bundle. Its next step is the second tutorial screen,
 * which gets the same DeviceBundle so the later steps can branch on the device type.
 */
package com.velvevia.ccm.hypertension.htn

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.hypertension.NextFragmentInterface
import com.velvevia.ccm.hypertension.bpCheck1Viewed

/**
 * The instructions for blood pressure-taking steps, 1.
 */
class HTNCheckTutorialFragment01 : HTNSetupFragment01(), NextFragmentInterface {


    companion object {
        @JvmStatic
        fun newInstance(deviceBundle: DeviceBundle) = HTNCheckTutorialFragment01().apply {
            arguments = Bundle().apply {
                putSerializable("ARG_DEVICE_TYPE", deviceBundle)
            }
        }
    }
    //region HTNSetupFragment abstraction implementation

    override fun initView() {
        initView(R.drawable.blood_pressure_htn_relax,
                getString(R.string.htn_check_tutorial_title_1),
                getString(R.string.htn_check_tutorial_content_1))
        // bpCheck1Viewed turns the device bundle into the event name, so each device type logs its
        // own name.
        AnalyticsHelper.trackEvent(deviceBundle.bpCheck1Viewed(), null)
    }
    //endregion

    //region NextFragmentInterface implementation

    override fun getNextFragment(): Fragment = HTNCheckTutorialFragment02.newInstance(deviceBundle)
    //endregion

}
