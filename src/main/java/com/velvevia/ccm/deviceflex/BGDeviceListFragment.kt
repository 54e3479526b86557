/*
 * Shows a list of blood glucose meters and routes the user to the next step once one is confirmed.
 * The list combines the devices from a bundled JSON file with the Bluetooth meters from
 * BLEDeviceUtils, sorted by name. Tapping a meter stores it as the view model's selectedDevice and
 * opens a confirmation dialog. A keyword delivered back through handleNavigationResume then leads
 * either to pairing or to a check-with-meter screen. The "don't see your meter" button asks the
 * view model for dialog content, which comes back through LiveData.
 */
package com.velvevia.ccm.deviceflex

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.core.SkippingLastItemDecorator
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.FragmentDeviceListBinding
import com.velvevia.ccm.extensions.handleNavigationResume
import com.velvevia.ccm.extensions.finishActivity
import com.velvevia.ccm.extensions.readFromFile
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.model.DFBGDevice
import com.velvevia.ccm.model.DeviceList
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.viewmodel.BGDeviceListViewModel
import org.json.JSONObject

class BGDeviceListFragment : BaseFragment(R.layout.fragment_device_list) {
    /**
     * Assigned first in onViewCreated; the click handlers and observers set up later all use it,
     * and reading it before that assignment would throw.
     */
    private lateinit var navController: NavController

    val binding: FragmentDeviceListBinding by viewBinding(FragmentDeviceListBinding::bind)
    private val adapter = BGDeviceAdapter()
    private val viewModel by viewModels<BGDeviceListViewModel>()

    companion object {
        const val TAG = "BGDeviceListFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()

        setupDeviceList()
        setNavToolBar(binding.toolbarLayout.toolbar, R.string.select_blood_glucose_meter, false)
        setupToolbar(binding.toolbarLayout.toolbar)

        // Sorting after concatenation interleaves the Bluetooth meters alphabetically among the
        // file's devices instead of leaving them at the end.
        adapter.submitList(loadDefaultDevices().sortedBy { it.name })

        with(binding) {
            divider.visibility = View.VISIBLE
            dontSeeYourMeterButton.visibility = View.VISIBLE

            dontSeeYourMeterButton.handleOnClickListener {
                sendEvent(EventsHelper.EventNames.dfMeterListDontSeeMeterTapped)
                viewModel.setDontSeeYourMeterData()
            }
        }

        observeDontSeeYourMeter()
        observeKeywordResult()
        sendEvent(EventsHelper.EventNames.dfMeterListPageViewed)
    }

    private fun observeDontSeeYourMeter() {
        viewModel.getDontSeeYourMeterLiveData.observe(viewLifecycleOwner) {
            // Only non-null dialog content navigates, so a null value in the LiveData does
            // nothing.
            it?.let { dialogContent ->
                navController.navigate(
                    BGDeviceListFragmentDirections.generalDialog(dialogContent)
                )
                // Called right after the dialog is opened for the content just received.
                viewModel.resetUIEvents()
            }
        }
    }

    private fun setupToolbar(toolbar: Toolbar) {
        toolbar.inflateMenu(R.menu.close_menu)
        toolbar.setOnMenuItemClickListener {
            handleMenuItemClick(it)
        }
    }

    private fun observeKeywordResult() {
        handleNavigationResume<String>(
            R.id.bg_df_ocr_device_selection_fragment,
            "selected_button_keyword"
        ) { keyword ->
            if (keyword == "USE_THIS_METER_DIALOG_KEYWORD") {
                // Only this exact keyword is acted on; any other keyword returned under the same
                // key is ignored.
                viewModel.updateMeterState()
                val bleDevices = BLEDeviceUtils.getBLEDevices()
                if (bleDevices.isNotEmpty()) {
                    for (device in bleDevices) {
                        // Matching is by peripheralId against the device stored when the list item
                        // was tapped. The first match goes to pairing and returns, which skips the
                        // check-with-meter navigation below.
                        if (device.peripheralId == viewModel.selectedDevice?.peripheralId) {
                            navController.navigate(BGDeviceListFragmentDirections.actionBgPairReduxFragment())
                            return@handleNavigationResume
                        }
                    }
                }

                // Reached when there are no Bluetooth meters or none share the selected device's
                // peripheralId.
                navController.navigate(
                    BGDeviceListFragmentDirections.actionBgCheckWithMeterFragment()
                )
            }
        }
    }

    private fun handleMenuItemClick(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.close) {
            // navigateUp returns false when there is no destination to go back to, and then the
            // whole activity is closed instead.
            if (!navController.navigateUp()) {
                finishActivity()
            }
            // Returning true marks the close item as handled; other menu items return false and
            // are left to other handlers.
            return true
        }
        return false
    }

    private fun setupDeviceList() {
        val itemDecoration = SkippingLastItemDecorator(
            binding.deviceList.context,
            R.drawable.light_gray_item_divider
        )
        val deviceList = binding.deviceList
        deviceList.layoutManager = LinearLayoutManager(requireContext())

        // The selection is stored in the view model before the dialog opens, so the later keyword
        // handling knows which device was chosen.
        adapter.onItemClick = {
            viewModel.selectedDevice = it
            val dialogScreenContent = viewModel.getConfirmMeterDialogContent(it.name)
            navController.navigate(
                BGDeviceListFragmentDirections.generalDialog(dialogScreenContent)
            )
            sendEvent(
                EventsHelper.EventNames.dfMeterListMeterNameTapped,
                JSONObject().apply {
                    put(EventsHelper.EventAttributesNames.dfMeterName.attributeName, it.name)
                }
            )
        }

        deviceList.adapter = adapter
        deviceList.addItemDecoration(itemDecoration)
    }

    /**
     * The named file must hold a DeviceList; its devices and the Bluetooth meters become the default list.
     */
    private fun loadDefaultDevices(data: String = "bg_devices_vitalsnap.json"): List<DFBGDevice> {
        val reader = requireContext().readFromFile(data)
        val devices = Gson().fromJson(reader, DeviceList::class.java).devices
        // Plain list concatenation, so a meter that appears both in the file and among the
        // Bluetooth devices shows up twice.
        return devices + BLEDeviceUtils.getBLEDevices()
    }
}
