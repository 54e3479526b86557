/*
 * Shows the first hypertension setup step, the battery instructions, and is the base for later
 * intro screens. onCreate takes the DeviceBundle from ARG_DEVICE_TYPE, and the battery image, the
 * analytics event and the next step (HTNSetupFragment02) are all derived from it. Subclasses reuse
 * this argument handling and override the content.
 */
package com.velvevia.ccm.hypertension.htn

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.core.FullBleedInstructionFragment
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.extensions.isHT9Family
import com.velvevia.ccm.hypertension.NextFragmentInterface
import com.velvevia.ccm.hypertension.bpSetup1Viewed

open class HTNSetupFragment01 : FullBleedInstructionFragment(), NextFragmentInterface {

    /**
     * Set only in onCreate from the arguments; reading it before then, or when no arguments were
     * given, throws UninitializedPropertyAccessException.
     */
    lateinit var deviceBundle: DeviceBundle

    /**
     * Computed on every read: HT9 family devices get the HT 900 battery image, and every other
     * device gets the default HTN one.
     */
    val batteryDrawableRes: Int
    get() = if (deviceBundle.isHT9Family()) R.drawable.batteries_ht_900 else R.drawable.batteries_htn

    companion object {
        @JvmStatic
        fun newInstance(deviceBundle: DeviceBundle) = HTNSetupFragment01().apply {
            arguments = Bundle().apply {
                putSerializable("ARG_DEVICE_TYPE", deviceBundle)
            }
        }
    }

    override fun getNextFragment(): Fragment? =
        HTNSetupFragment02.newInstance(deviceBundle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The hard cast throws ClassCastException if the argument is missing or is not a
            // DeviceBundle.
            val serializable = it.getSerializable("ARG_DEVICE_TYPE")
            deviceBundle = serializable as DeviceBundle
        }
    }

    override fun initView() {
        // Title and content are fixed strings; only the image depends on the device.
        initView(batteryDrawableRes, getString(R.string.htn_setup_title_1), getString(R.string.htn_setup_content_1))
        AnalyticsHelper.trackEvent(deviceBundle.bpSetup1Viewed(), null)
    }
}
