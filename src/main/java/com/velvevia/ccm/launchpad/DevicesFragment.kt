/*
 * Shows the member's devices as a divided list and routes each tapped row to its setup flow. Rows
 * come from the view model's membersDevices LiveData, which is pushed into devicesAdapter,
 * scrolled to the top and logged as a screen view on each emission. A tap logs an event, then
 * picks a route by the row's category: an activity started through screenDispatcher, or a
 * navigation action. Up on the toolbar finishes the activity when the navigation graph has nothing
 * to go back to.
 */
package com.velvevia.ccm.launchpad

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.ccm.R
import com.velvevia.ccm.core.ScreenDispatcher
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.FragmentDevicesBinding
import com.velvevia.ccm.db.entity.DeviceCategory
import com.velvevia.ccm.extensions.finishActivity
import com.velvevia.ccm.utils.delayOnLifeCycle
import com.velvevia.ccm.utils.safeNavigation

class DevicesFragment : BaseFragment(R.layout.fragment_devices) {
    private val binding by viewBinding(FragmentDevicesBinding::bind)
    private val viewModel by viewModels<DevicesViewModel>()
    /**
     * Built lazily, so it is only created on the first tap that needs it.
     */
    private val screenDispatcher by lazy { ScreenDispatcher() }
    /**
     * Assigned in onViewCreated before setupToolbar reads it; reading it earlier throws.
     */
    private lateinit var navController: NavController
    /**
     * Must be assigned before the membersDevices observer is added, because that observer calls
     * it.
     */
    private lateinit var devicesAdapter: DevicesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavToolBar(toolbar = binding.toolbarLayout.toolbar, R.string.devices_page_title, true)
        navController = findNavController()
        setupToolbar(binding.toolbarLayout.toolbar)
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // If the drawable is not found, the decoration keeps its default divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.light_gray_item_divider_full_width)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.deviceData.run {
            addItemDecoration(dividerItemDecoration)
            // The callback passes the tapped row's view and content on to handleDeviceTap.
            devicesAdapter = DevicesAdapter { view, devicesPageContent ->
                handleDeviceTap(view, devicesPageContent)
            }
            adapter = devicesAdapter
        }

        // Results arrive through membersDevices, observed below. Gathering starts only while no
        // result is held, since the view model outlives this view and keeps collecting.
        if (viewModel.membersDevices.value == null) {
            viewModel.gatherDeviceInfo()
        }

        viewModel.membersDevices.run {
            // Tied to viewLifecycleOwner, so a recreated view gets the latest held list again
            // without gathering anew.
            observe(viewLifecycleOwner) {
                devicesAdapter.submitList(it)
                // Returns the list to its first row 100 ms after each new list is submitted.
                binding.deviceData.delayOnLifeCycle(durationInMillis = 100) {
                    binding.deviceData.scrollToPosition(0)
                }
                // Runs on every emission, including the redelivery after the view is recreated.
                viewModel.trackScreenViewEvent(it)
            }
        }
    }

    private fun handleDeviceTap(view: View, it: DevicesPageContent) {
        // The tap is tracked for every category, even ones that lead nowhere.
        viewModel.trackButtonTapEvent(it.deviceCategory)
        when (it.deviceCategory) {
            DeviceCategory.BG_METER -> {
                // With no attached activity, nothing starts, though the tap was already tracked.
                activity?.let { context ->
                    screenDispatcher.startAddBGReadingScreen(
                        activity = context,
                        shouldFinish = false,
                        deviceFlexEnabled = false
                    )
                }
            }
            DeviceCategory.BP_MONITOR -> {
                // Only the row's bundle varies here; the other arguments are fixed.
                screenDispatcher.handleBPScreen(
                    false,
                    it.deviceBundle,
                    activity,
                    null,
                    false
                )
            }
            DeviceCategory.INVALID -> {
                view.safeNavigation(
                    R.id.devices,
                    DevicesFragmentDirections.stepsConnectAction()
                )
            }
            DeviceCategory.WEIGHT_SCALE -> {
                view.safeNavigation(
                    R.id.devices,
                    DevicesFragmentDirections.scaleConnectAction()
                )
            }
            else -> {
                // No operation required
            }
        }
    }

    private fun setupToolbar(toolbar: Toolbar) {
        val appBarConfiguration = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener {
                finishActivity()
                true
            }.build()
        toolbar.setupWithNavController(navController, appBarConfiguration)
    }
}
