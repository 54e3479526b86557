/*
 * First welcome screen of the blood-pressure flow. onCreate reads the DeviceBundle from the
 * fragment arguments. initView then shows a fixed image, title and text and logs a view event for
 * that bundle. getNextFragment moves on to the second welcome screen. The class is open, so the
 * second screen reuses this argument parsing and the deviceBundle field.
 */
package com.velvevia.ccm.hypertension.htn

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.core.FullBleedWelcomeFragment
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.hypertension.NextFragmentInterface
import com.velvevia.ccm.hypertension.bpWelcome1Viewed

open class HTNWelcomeFragment01 : FullBleedWelcomeFragment(), NextFragmentInterface {

    /**
     * Set only in onCreate. Reading it earlier, or after onCreate ran without arguments, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deviceBundle: DeviceBundle

    companion object {

        @JvmStatic
        fun newInstance(deviceBundle: DeviceBundle): HTNWelcomeFragment01 = HTNWelcomeFragment01().apply {
            arguments = Bundle().apply {
                putSerializable("ARG_DEVICE_TYPE", deviceBundle)
            }
        }

    }

    override fun initView() {
        initView(
            imageResId = R.drawable.welcome,
            title = getString(R.string.htn_welcome_title_1),
            content = getString(R.string.htn_welcome_content_1)
        )

        AnalyticsHelper.trackEvent(deviceBundle.bpWelcome1Viewed(), null)
    }

    override fun getNextFragment(): Fragment {
        return HTNWelcomeFragment02.newInstance(deviceBundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments nothing is assigned, and the later deviceBundle uses in initView and
        // getNextFragment would throw.
        arguments?.let {
            deviceBundle = it.getSerializable("ARG_DEVICE_TYPE") as DeviceBundle
        }
    }

}
