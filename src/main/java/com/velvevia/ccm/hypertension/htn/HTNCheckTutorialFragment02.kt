/*
 * Shows the second blood pressure tutorial screen; its text and the screen after it both depend on
 * the device bundle. HTNAND gets the HTN text and then HTNCheckFragment in onboarding mode. Any
 * device in the HT9 family gets the HT900 text and then HT900CheckFragment. Any other bundle gets
 * empty content and no next fragment.
 */
package com.velvevia.ccm.hypertension.htn

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.extensions.isHT9Family
import com.velvevia.ccm.hypertension.NextFragmentInterface
import com.velvevia.ccm.hypertension.bpCheck2Viewed
import com.velvevia.ccm.hypertension.ht900.HT900CheckFragment

/**
 * The instructions for blood pressure-taking steps, 2.
 */
class HTNCheckTutorialFragment02 : HTNSetupFragment01(), NextFragmentInterface {


    companion object {
        @JvmStatic
        fun newInstance(deviceBundle: DeviceBundle) = HTNCheckTutorialFragment02().apply {
            arguments = Bundle().apply {
                // Stored under the same "ARG_DEVICE_TYPE" key that the first tutorial screen uses.
                putSerializable("ARG_DEVICE_TYPE", deviceBundle)
            }
        }
    }


    //region HTNSetupFragment abstraction implementation

    private fun getTutorialContent(): String {
        // HTNAND is checked first; for example, an HT9-family bundle gets
        // ht900_check_tutorial_content_2, and any other bundle gets an empty string as content.
        return when {
            deviceBundle == DeviceBundle.HTNAND -> getString(R.string.htn_check_tutorial_content_2)
            deviceBundle.isHT9Family() -> getString(R.string.ht900_check_tutorial_content_2)
            else -> ""
        }

    }

    override fun initView() {
        initView(R.drawable.blood_pressure_htn_reading,
                getString(R.string.htn_check_tutorial_title_2),
                getTutorialContent())
        // The event name is built from the device bundle by bpCheck2Viewed.
        AnalyticsHelper.trackEvent(deviceBundle.bpCheck2Viewed(), null)
    }

    //endregion

    //region NextFragmentInterface implementation

    override fun getNextFragment(): Fragment? {
        return when {
            // Passes true so HTNCheckFragment logs its onboarding view event, bpCheck3HTNViewed.
            deviceBundle == DeviceBundle.HTNAND -> HTNCheckFragment.newInstance(true)
            // Returns null for any bundle that is neither HTNAND nor in the HT9 family.
            deviceBundle.isHT9Family() -> HT900CheckFragment.newInstance(deviceBundle)
            else -> null
        }

    }
    //endregion

}
