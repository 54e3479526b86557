/*
 * Shows the blood-glucose meter check screen, bound to BGCheckWithMeterViewModel through data
 * binding, and turns the view model's one-shot events into navigation to manual entry or OCR
 * scanning, each followed by an analytics event. Two LiveData streams drive it: events are handled
 * and then reset, while states toggle the loading overlay and fill in error text. At view creation
 * it sets up the toolbar with a close action and starts observing. It also asks the view model for
 * an OS error message when OCR is reported unsupported, and listens for a camera-permission-denied
 * fragment result.
 */
package com.velvevia.ccm.deviceflex

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.FragmentBgCheckWithMeterBinding
import com.velvevia.ccm.extensions.finishActivity
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.viewmodel.BGCheckWithMeterUiEvents
import com.velvevia.ccm.viewmodel.BGCheckWithMeterUiStates
import com.velvevia.ccm.viewmodel.BGCheckWithMeterViewModel

class BGCheckWithMeterFragment : BaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView, and every later access uses ?. so callbacks
     * that arrive after the view is gone do nothing.
     */
    private var binding: FragmentBgCheckWithMeterBinding? = null

    private val viewModel: BGCheckWithMeterViewModel by viewModels()
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentBgCheckWithMeterBinding>(
            inflater,
            R.layout.fragment_bg_check_with_meter,
            container,
            false
        ).apply {
            // Lets LiveData in the layout's binding expressions update while the view's lifecycle
            // is active.
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@BGCheckWithMeterFragment.viewModel
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            setNavToolBar(toolbarLayout.toolbar, title = null, showBack = false)
            // navController is assigned before observeUiData registers the observers, because the
            // event observer reads this lateinit property and would throw if it were still unset.
            navController = findNavController()
            setupToolbar(this.toolbarLayout.toolbar)
            observeUiData()

            if (!DeviceFlexSetting.isOcrSupported()) {
                this@BGCheckWithMeterFragment.viewModel.showMinOSErrorMessage()
            }
            // Registered on the activity's fragment manager so a result sent there under this key
            // reaches this screen, and tying it to viewLifecycleOwner removes the listener when
            // the view is destroyed.
            requireActivity().supportFragmentManager.setFragmentResultListener(
                "request_key_permission_camera_denied", viewLifecycleOwner
            ) { requestKey, bundle ->
                onPermissionResult(requestKey, bundle)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun onPermissionResult(requestKey: String, bundle: Bundle) {
        // getBoolean returns false when the key is absent, so only an explicit true shows the
        // permission error.
        if (bundle.getBoolean("request_key_permission_camera_denied")) {
            viewModel.showPermissionErrorMessage()
        }
    }

    private fun setupToolbar(toolbar: Toolbar) {
        toolbar.elevation = 0f
        toolbar.inflateMenu(R.menu.close_menu)
        toolbar.setOnMenuItemClickListener { item ->
            handleMenuItem(item)
        }
    }

    private fun handleMenuItem(item: MenuItem): Boolean {
        // Returns true only for the close item, marking the click as consumed; any other item is
        // reported as unhandled.
        return if (item.itemId == R.id.close) {
            finishActivity()
            true
        } else false
    }

    private fun observeUiData() {
        // Handle events
        val eventObserver = Observer { events: BGCheckWithMeterUiEvents? ->
            when (events) {
                null -> return@Observer
                is BGCheckWithMeterUiEvents.AddManualReadingClickEvent -> {
                    navController.navigate(
                        BGCheckWithMeterFragmentDirections.actionBgManualEntryFragment(),
                    )
                    sendEvent(EventsHelper.EventNames.dfSelectedMeterAddReadingManuallyTapped)
                }
                is BGCheckWithMeterUiEvents.ScanYourReadingClickEvent -> {
                    navController.navigate(
                        BGCheckWithMeterFragmentDirections.actionBgDfOcrVitalSnapFragment(
                            events.deviceId
                        )
                    )
                    sendEvent(EventsHelper.EventNames.dfSelectedMeterScanReadingTapped)
                }
                is BGCheckWithMeterUiEvents.GoToSettings -> {
                }
            }
            // Null events return early above, so the reset runs only after a non-null event,
            // including GoToSettings, which has no handling here.
            viewModel.resetUIEvents()
        }

        viewModel.bgCheckWithMeterUiEventData.observe(
            viewLifecycleOwner,
            eventObserver
        )

        // Handle states
        val stateObserver = Observer { states: BGCheckWithMeterUiStates ->
            setLoadingVisible(states.isLoading)

            // The error text uses LinkMovementMethod so links inside errorMessage respond to taps;
            // when neither flag is set, whatever text is already shown stays as it is.
            if (states.isPermissionDenied) {
                binding?.apply {
                    errorMessageTextview.movementMethod = LinkMovementMethod.getInstance()
                    errorMessageTextview.text = states.errorMessage
                }
            }
            if (states.isLowerThanMinOS) {
                binding?.apply {
                    errorMessageTextview.movementMethod = LinkMovementMethod.getInstance()
                    errorMessageTextview.text = states.errorMessage
                }
            }
        }

        viewModel.bgCheckWithMeterUiStatesData.observe(
            viewLifecycleOwner,
            stateObserver
        )
    }

    private fun setLoadingVisible(visible: Boolean) {
        binding?.loadingScreen?.root?.apply {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
