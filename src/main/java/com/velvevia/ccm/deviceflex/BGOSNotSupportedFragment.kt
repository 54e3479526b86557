/*
 * Shows the screen for a meter whose OS is not supported, with a close action in the toolbar and a
 * button that opens manual reading entry. When the view is created, it sets up the toolbar, wires
 * the button, and then records the not-supported state in DeviceFlexSetting.
 */
package com.velvevia.ccm.deviceflex

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.R
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.FragmentBgOsNotSupportedBinding
import com.velvevia.ccm.extensions.finishActivity
import com.velvevia.ccm.model.DFMeterState
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.utils.handleOnClickListener

/**
 * A fragment shown when the meter's OS is not supported; it lets the user add a reading manually.
 */
class BGOSNotSupportedFragment : BaseFragment(R.layout.fragment_bg_os_not_supported) {

    private val binding by viewBinding(FragmentBgOsNotSupportedBinding::bind)
    /**
     * Resolved lazily on first use, after the view exists. The toolbar setup and the button click
     * then share this one controller instance.
     */
    val navController by lazy { findNavController() }

    private fun setupToolbar() = with(binding) {
        setNavToolBar(toolbarLayout.toolbar, title = null, showBack = false)

        with(toolbarLayout.toolbar) {
            setupWithNavController(navController)
            elevation = resources.getDimension(R.dimen.dp_0)
            inflateMenu(R.menu.close_menu)
            // handleMenuItem returns true only for the close item, so that item is consumed; any
            // other item returns false and is left unhandled here.
            setOnMenuItemClickListener { item: MenuItem -> handleMenuItem(item) }
        }
    }

    private fun handleMenuItem(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.close -> {
                // Ends the whole hosting activity instead of popping back to an earlier
                // destination.
                finishActivity()
                true
            }
            else -> false
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        binding.bgOsNotSupportedAddReadingButton.handleOnClickListener {
            val action =
                BGOSNotSupportedFragmentDirections.actionBgManualEntryFragment()
            navController.navigate(action)
        }
        // Runs on every view creation, including recreation, so the stored meter state is written
        // again each time.
        DeviceFlexSetting.setDeviceFlexMeterState(DFMeterState.OS_NOT_SUPPORTED)
    }
}
