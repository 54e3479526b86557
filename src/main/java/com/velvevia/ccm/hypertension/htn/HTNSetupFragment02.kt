/*
 * Second setup screen of the blood-pressure flow. It picks the title, body text and plug-in-hose
 * image from the device bundle, logs a view event and chooses the next screen. initView passes
 * getTitle, getContent and deviceImage to the inherited initView overload. It also starts
 * observing the view model's pulseEnabled LiveData and caches the latest value in a field.
 * getNextFragment branches on that cached value, so it sees only values delivered after initView
 * has registered the observer.
 */
package com.velvevia.ccm.hypertension.htn

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.db.entity.DeviceBundle
import com.velvevia.ccm.extensions.isHT9Family
import com.velvevia.ccm.hypertension.NextFragmentInterface
import com.velvevia.ccm.hypertension.bpSetup2Viewed
import com.velvevia.ccm.hypertension.devicePlugInHoseImage
import com.velvevia.ccm.viewmodel.HTNViewModel

class HTNSetupFragment02 : HTNSetupFragment01(), NextFragmentInterface {

    /**
     * Stays false until the observer set up in initView delivers a value, so an early
     * getNextFragment call takes the device-type branches.
     */
    private var pulseEnabled = false

    private val viewModel: HTNViewModel by viewModels()

    companion object {

        @JvmStatic
        fun newInstance(deviceBundle: DeviceBundle): HTNSetupFragment02 = HTNSetupFragment02().apply {
            arguments = Bundle().apply {
                putSerializable("ARG_DEVICE_TYPE", deviceBundle)
            }
        }

    }

    fun getContent(): String {
        // HTNAND is checked before the HT9 family. Any other bundle yields 0, and the guard below
        // turns that into an empty string instead of calling getString(0).
        val contentRes =
            if (deviceBundle == DeviceBundle.HTNAND) R.string.htn_setup_content_2
            else if (deviceBundle.isHT9Family()) R.string.ht900_setup_content_2
            else 0

        if (contentRes == 0) return ""

        return getString(contentRes)
    }

    override fun getNextFragment(): Fragment? {
        // A cached pulseEnabled of true wins over the device type. For example, an HTNAND bundle
        // with pulse enabled goes to the check tutorial, not to pairing. A bundle matching no
        // branch returns null.
        return if (pulseEnabled) {
            HTNCheckTutorialFragment01.newInstance(deviceBundle)
        } else if (deviceBundle == DeviceBundle.HTNAND) {
            HTNConnectFragment.newInstance(BLEState.PAIRING, false)
        } else if (deviceBundle.isHT9Family()) {
            HTNIntroFragment.newInstance(deviceBundle)
        } else {
            null
        }
    }

    fun getTitle(): String {
        val titleRes = if (deviceBundle == DeviceBundle.HTNAND) R.string.htn_setup_title_2
        else if (deviceBundle.isHT9Family()) R.string.ht900_setup_title_2
        else 0

        if (titleRes == 0) return ""

        return getString(titleRes)
    }

    override fun initView() {
        initView(deviceImage, getTitle(), getContent())

        AnalyticsHelper.trackEvent(deviceBundle.bpSetup2Viewed(), null)

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. The field keeps
        // its last value.
        viewModel.pulseEnabled.observe(viewLifecycleOwner, Observer {
            pulseEnabled = it
        })
    }

    private val deviceImage: Int
        @DrawableRes get() = deviceBundle.devicePlugInHoseImage()
}
