/*
 * Shows the Dexcom account link screen, with its status text, icon and action button, and opens
 * either the auth flow or a result dialog. Work starts in onActivityCreated, which observes the
 * view model's connect state and auth state, wires the action button and then asks for a fetch.
 * Connect-state values go to renderConnectState, and auth-state values go through
 * onAuthStateChanged to renderAuthState. A navigation listener added in onViewCreated and removed
 * in onDestroyView reapplies the toolbar setup each time this screen becomes the current
 * destination.
 */
package com.velvevia.ccm.bg

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.DeviceConnectStateBinding
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.repository.DexcomRepository.DexcomAuthState
import com.velvevia.ccm.repository.DexcomRepository.DexcomConnectState
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.viewmodel.DexcomConnectViewModel

class DexcomConnectFragment : BaseFragment(R.layout.device_connect_state) {
    /**
     * Scoped to the activity rather than the fragment, so the instance outlives this fragment's
     * view.
     */
    private val viewModel: DexcomConnectViewModel by activityViewModels()
    private val binding by viewBinding(DeviceConnectStateBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        binding.toolbarLayout.toolbar
            .setupWithNavController(navController)
        navController.addOnDestinationChangedListener(destinationListener)
    }

    /**
     * Kept as one stored instance so that onDestroyView removes the same object that onViewCreated
     * registered; a fresh method reference would not match it.
     */
    private val destinationListener = OnDestinationChangedListener(::handleDestinationChanged)

    private fun handleDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        args: Bundle?
    ) {
        // Other destinations, such as the auth screen or the result dialog, leave the toolbar
        // untouched.
        if (destination.id != R.id.dexcom_connect_fragment) return
        setupToolbar()
    }

    private fun onAuthStateChanged(authState: DexcomAuthState?) {
        // Null values are skipped; each non-null state is rendered and then reset on the view
        // model.
        authState?.let {
            renderAuthState(it)
            viewModel.resetAuthState()
        }
    }

    private fun setupToolbar() {
        setNavToolBar(binding.toolbarLayout.toolbar, title = null, showBack = true)
    }

    private fun renderConnectState(state: DexcomConnectState) {
        // The starting values are the CONNECTED texts, and the other branches overwrite them;
        // NOT_CONNECTED, for example, ends with disconnected_dexcom_subtitle,
        // dexcom_reconnect_guide and the reconnect label.
        var status = R.string.dexcom_auth_desc
        var desc = R.string.dexcom_connected_guide
        var icon: Int? = null
        // Shown again first because CONNECTED hides it; without this, a later NOT_CONNECTED or
        // NONE render would keep the button hidden.
        binding.txtAction.visibility = View.VISIBLE
        when (state) {
            DexcomConnectState.CONNECTED -> {
                AnalyticsHelper.trackEvent(EventsHelper.EventNames.dexcomAuthSuccess.eventName)
                icon = R.drawable.ic_connected
                binding.txtAction.visibility = View.GONE
            }
            DexcomConnectState.NOT_CONNECTED -> {
                status = R.string.disconnected_dexcom_subtitle
                desc = R.string.dexcom_reconnect_guide
                binding.txtAction.setText(R.string.reconnect_button_label)
            }
            DexcomConnectState.NONE -> {
                status = R.string.connect_dexcom_subtitle
                desc = R.string.dexcom_howto_connect
            }
        }
        binding.txtContent.setText(status)
        binding.txtDesc.setText(desc)
        // An icon of 0 clears the end drawable, so only CONNECTED shows ic_connected.
        binding.txtContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon ?: 0, 0)
        // These two lines also undo the spinner and disabled button left by a PROCESSING auth
        // state.
        binding.connectProgress.visibility = View.GONE
        binding.txtAction.isEnabled = true
    }

    private fun renderAuthState(authState: DexcomAuthState) {
        // PROCESSING only shows the spinner and blocks the button, with no dialog; every other
        // state re-enables it and opens the result dialog.
        if (authState == DexcomAuthState.PROCESSING) {
            binding.connectProgress.visibility = View.VISIBLE
            binding.txtAction.isEnabled = false
            return
        }
        binding.connectProgress.visibility = View.GONE
        binding.txtAction.isEnabled = true
        val iconId: Int
        val header: Int
        val msg: Int
        val event: EventsHelper.EventNames?
        when (authState) {
            DexcomAuthState.DECLINED -> {
                iconId = R.attr.ic_modal_declined
                header = R.string.dexcom_declined_header
                msg = R.string.dexcom_decline_msg
                event = EventsHelper.EventNames.dexcomDeclineModal
            }
            DexcomAuthState.NETWORK_ERROR -> {
                iconId = R.attr.ic_network_error
                header = R.string.offline_dialog_header
                msg = R.string.offline_dialog_msg
                event = null
            }
            else -> {
                iconId = R.attr.ic_generic_error
                header = R.string.dexcom_auth_error_header
                msg = R.string.dexcom_error_msg
                event = EventsHelper.EventNames.dexcomErrorModal
            }
        }
        // The icon is passed as a theme attribute id, and the title, subtitle and button text as
        // string resource ids.
        val action = DexcomConnectFragmentDirections.actionAuthResultDialog(
            ImageContent(imageAttrId = iconId)
        )
        action.setPARAMTITLERESOURCEID(header)
        action.setPARAMSUBTITLERESOURCEID(msg)
        action.setPARAMACTIONTEXTRESOURCEID(R.string.txt_got_it)
        // NETWORK_ERROR leaves event null, so the offline dialog logs nothing.
        event?.let { AnalyticsHelper.trackEvent(it.eventName) }
        findNavController().navigate(action)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Last known connect state, used to pick the analytics event on click
        var connectState: DexcomConnectState? = null
        viewModel.dexcomConnectState.observe(viewLifecycleOwner) {
            connectState = it
            renderConnectState(it)
        }
        viewModel.dexcomAuthState.observe(viewLifecycleOwner, ::onAuthStateChanged)
        binding.txtAction.handleOnClickListener {
            // When offline, the click shows the network error dialog directly and does not
            // navigate.
            if (Runtime.INSTANCE.isOnline()) {
                val event = if (connectState == DexcomConnectState.NONE) EventsHelper.EventNames.dexcomConnectClicked
                else EventsHelper.EventNames.dexcomReConnectClicked
                AnalyticsHelper.trackEvent(event.eventName)
                findNavController().navigate(DexcomConnectFragmentDirections.actionDexcomAuth())
            } else {
                renderAuthState(DexcomAuthState.NETWORK_ERROR)
            }
        }
        // Called after the observers are registered, so the fetched state reaches
        // renderConnectState.
        viewModel.fetchDexcomConnectState()
    }

    override fun onDestroyView() {
        // The listener is added again with each new view, so without this removal every recreated
        // view would stack another listener.
        findNavController().removeOnDestinationChangedListener(destinationListener)
        super.onDestroyView()
    }
}
