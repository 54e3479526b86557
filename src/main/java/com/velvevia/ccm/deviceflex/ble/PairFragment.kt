/*
 * Runs the screen that pairs the meter chosen in DeviceFlexSetting over BLE. It turns toolbar,
 * button and permission-helper events into PairAction calls on PairViewModel. It draws every
 * PairViewState the view model emits and carries out each PairSideEffect, such as navigation,
 * settings screens and BLE readiness checks. The binding, navController and blePermissionHelper
 * are all set in onCreateView and onViewCreated before the collectors launch, and both flows are
 * only collected while the view is resumed, so the collectors always find them set.
 */
package com.velvevia.ccm.deviceflex.ble

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.velvevia.ccm.R
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.FragmentBgPairWithMeterBleBinding
import com.velvevia.ccm.deviceflex.BLEDeviceUtils
import com.velvevia.ccm.deviceflex.ble.core.AbortBleReasonType
import com.velvevia.ccm.deviceflex.ble.core.BlePermissionHelper
import com.velvevia.ccm.deviceflex.ble.core.BleReadyListener
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.finishActivity
import com.velvevia.ccm.extensions.handleNavigationResume
import com.velvevia.ccm.model.DFBGDevice
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.lvmobilitycommons.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

class PairFragment : BaseFragment() {

    /**
     * Looked up once, when the fragment is constructed, from the currently selected meter id; it
     * may be null.
     */
    private val device = BLEDeviceUtils.getBLEConnectedDevice(DeviceFlexSetting.selectedMeterId)
    /**
     * Created lazily and scoped to this fragment; when no device was found, the factory gets an
     * empty name through orEmpty.
     */
    private val viewModel: PairViewModel by viewModels { PairViewModel.PairViewModelFactory(device?.name.orEmpty()) }
    private lateinit var binding: FragmentBgPairWithMeterBleBinding
    private lateinit var navController: NavController
    private lateinit var blePermissionHelper: BlePermissionHelper

    /**
     * Registered on the view lifecycle in onViewCreated, so it follows each view instance rather
     * than the fragment itself.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event -> onLifecycleEvent(event) }

    private fun onLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            // Fires on every resume, including the return from the settings screens that the side
            // effects open, so connectivity is checked again each time.
            Lifecycle.Event.ON_RESUME -> {
                Logger.d(TAG, "onResume")
                viewModel.handleAction(PairAction.CheckInternetConnectivity)
            }
            Lifecycle.Event.ON_PAUSE -> {
                Logger.d(TAG, "onPause")
            }
            else -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bg_pair_with_meter_ble, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        navController = findNavController()
        val toolbar = binding.toolbarLayout.toolbar
        setupToolbar(toolbar)
        // Sent before the permission helper exists; any side effect it causes is only handled once
        // the view is resumed, and by then blePermissionHelper has been set.
        viewModel.handleAction(PairAction.BlueToothEnabled)
        setupBlePermissionHelper()
        registerSupportResultListener()
        binding.btnContactSupport.handleOnClickListener {
            viewModel.handleAction(PairAction.ContactSupportButtonClicked)
        }
        // launchWhenResumed suspends collection whenever the view drops below RESUMED, so
        // renderState never touches the binding of a view that is not on screen.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.viewState.collect(PairStateCollector(this@PairFragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.sideEffect.collect(PairSideEffectCollector(this@PairFragment))
        }
    }

    /**
     * The close item finishes the activity directly, without going through the view model; any
     * other item returns false so it is not consumed.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.close -> {
                finishActivity()
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Back is routed through the view model, which may answer with a NavigationUp side effect.
     */
    private fun onBackButtonClick(view: View?) {
        viewModel.handleAction(PairAction.BackButtonClicked)
    }

    private fun setupBlePermissionHelper() {
        // Maps each abort reason onto a view model action: denied permissions give
        // BlueToothPermissionFailed; an old OS version, missing BLE or Bluetooth support, or
        // Bluetooth switched off all give BlueToothDisabled; location off gives LocationDisabled;
        // any other reason is ignored.
        blePermissionHelper = BlePermissionHelper(requireActivity(), object : BleReadyListener {
            override fun onAbortBleOperation(reason: AbortBleReasonType) {
                when (reason) {
                    AbortBleReasonType.PERMISSIONS_DENIED -> viewModel.handleAction(PairAction.BlueToothPermissionFailed)
                    AbortBleReasonType.LOWER_ANDROID_OS_VERSION, AbortBleReasonType.BLE_NOT_SUPPORTED, AbortBleReasonType.BLUETOOTH_NOT_SUPPORTED, AbortBleReasonType.BLUETOOTH_NOT_ENABLED -> viewModel.handleAction(PairAction.BlueToothDisabled)
                    AbortBleReasonType.LOCATION_NOT_ENABLED -> viewModel.handleAction(PairAction.LocationDisabled)
                    else -> {
                    }
                }
            }

            // Readiness is reported here after getBleReadyWithPermissions, and this is what starts
            // pairing.
            override fun onBleReady() {
                viewModel.handleAction(PairAction.PairingStarted)
            }

            override fun onPermissionGranted(permission: MutableList<String>) {
            }
        })
    }

    private fun setupToolbar(toolbar: Toolbar) {
        toolbar.elevation = 0F
        toolbar.inflateMenu(R.menu.close_menu)
        toolbar.setOnMenuItemClickListener { item -> onMenuItemClick(item) }
        toolbar.setNavigationOnClickListener { view -> onBackButtonClick(view) }
    }

    /**
     * Each emitted state redraws the header, body, action button and support button in full, so no
     * earlier state leaks into the screen.
     */
    private fun renderState(state: PairViewState) {
        updateStateHeader(state)
        updateStateBody(state)
        updateActionButton(state)
        updateContactSupport(state)
    }

    private fun updateStateHeader(state: PairViewState) {
        binding.tvMeterName.text = state.deviceName
    }

    private fun updateStateBody(state: PairViewState) {
        binding.tvPairYourMeterTitle.run {
            // The empty_string resource id serves as the "no title" marker; resource ids are
            // compared, not text, and the text is still set while the view is hidden.
            visibility = if (state.processTitle == R.string.empty_string) View.GONE else View.VISIBLE
            text = context.getString(state.processTitle)
        }

        binding.tvPairYourMeterContentBody.run {
            visibility = if (state.processInformation == R.string.empty_string) View.GONE else View.VISIBLE
            text = context.getString(state.processInformation)
        }

        binding.progressbar.visibility = if (state.showProgressBar) View.VISIBLE else View.GONE
        binding.icConnected.visibility = if (state.showConnectedIcon) View.VISIBLE else View.GONE

        // The EMPTY card hides the card view; any other value makes it visible and fills it in.
        if (state.informationCard == BlePairInformation.EMPTY) {
            binding.infoCardContent.visibility = View.GONE
        } else {
            binding.infoCardContent.visibility = View.VISIBLE
            updateInformationCard(state)
        }
    }

    private fun updateActionButton(state: PairViewState) {
        binding.btnPairAction.visibility = if (state.showActionButton) View.VISIBLE else View.GONE
        binding.btnPairAction.isEnabled = state.enableActionButton
        // The listener is replaced on every render and captures that state's buttonAction, so a
        // click always sends the action of the most recently drawn state.
        binding.btnPairAction.handleOnClickListener {
            viewModel.handleAction(state.buttonAction)
        }
        // Skipped when the fragment has no context, which leaves the previous icon and text in
        // place.
        context?.let {
            binding.btnPairAction.icon = AppCompatResources.getDrawable(it, state.actionButtonIcon)
            binding.btnPairAction.text = it.getString(state.actionButtonText)
        }
    }

    private fun updateInformationCard(state: PairViewState) {
        val pairInformation = state.informationCard
        val pairCard = pairInformation.card
        context?.let {
            val title = it.getString(pairCard.title)
            val body = it.getString(pairCard.body)
            val instruction = it.getString(pairCard.defaultSyncInstructionRes)

            // The sync instruction is appended only for INSTRUCTION_SYNCING and only when both
            // strings are non-empty; for example, body "A" and instruction "B" give "A B", and
            // every other card shows the body alone.
            val message = if (body.isNotEmpty() && instruction.isNotEmpty()) {
                if (pairInformation == BlePairInformation.INSTRUCTION_SYNCING) "$body $instruction"
                else body
            } else {
                body
            }
            binding.infoCardContent.run {
                visibility = View.VISIBLE
                // A non-empty title goes on its own first line, ahead of the message.
                val msg = if (title.isNotEmpty()) "$title\n$message" else message
                // The title part of the card text is shown in bold
                val spannableMessage = SpannableStringBuilder(msg).apply {
                    // The bold span covers characters 0 until title.length, which is exactly the
                    // title; for a five-letter title that is characters 0–4, and an empty title
                    // gives a zero-length span.
                    setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                text = SpannableString(spannableMessage)
                // Puts the card icon at the start edge and sets no drawables on the other edges.
                setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(it, pairCard.iconRes), null, null, null)
                background = AppCompatResources.getDrawable(it, pairCard.bgRes)
            }
        }
    }

    private fun updateContactSupport(state: PairViewState) {
        binding.btnContactSupport.visibility = if (state.showContactSupport) View.VISIBLE else View.GONE
    }

    private fun registerSupportResultListener() {
        // Receives the choice made in the support dialog once this destination is back in front;
        // "email" and "call" open their dialogs, and any other value does nothing.
        handleNavigationResume<String>(R.id.bg_pair_ble_fragment, "selected_button_keyword") {
            when (it) {
                "action_member_support_email" -> DialogUtils.showMemberSupportEmail(requireActivity())
                "action_member_support_call" -> DialogUtils.showMemberSupportCall(requireActivity())
            }
        }
    }

    /**
     * Forwards every emitted state straight to renderState on the fragment.
     */
    class PairStateCollector(private val fragment: PairFragment) : FlowCollector<PairViewState> {
        override suspend fun emit(value: PairViewState) {
            fragment.renderState(value)
        }
    }

    class PairSideEffectCollector(private val fragment: PairFragment) : FlowCollector<PairSideEffect> {
        override suspend fun emit(value: PairSideEffect) {
            when (value) {
                is PairSideEffect.NavigationUp -> {
                    // navigateUp returns false when there is no destination to go back to, and in
                    // that case the whole activity is finished.
                    if (!fragment.navController.navigateUp()) {
                        fragment.finishActivity()
                    }
                }
                is PairSideEffect.OpenSupportDialog -> {
                    // Opens the member support dialog; the button picked there comes back through
                    // the listener set up in registerSupportResultListener.
                    fragment.navController.navigate(
                        PairFragmentDirections.memberSupportAlertDialog(
                            DialogUtils.getMemberSupportDialogContent(true, value.eventNamePair)
                        )
                    )
                }
                is PairSideEffect.CloseBLEFlow -> {
                    fragment.finishActivity()
                }
                is PairSideEffect.ConnectDevice -> {
                    // The outcome arrives asynchronously through the BleReadyListener callbacks;
                    // the first-entry flag is cleared here the first time a connection is
                    // requested.
                    fragment.blePermissionHelper.getBleReadyWithPermissions()
                    if (DeviceFlexSetting.hasBLEFirstEntry()) {
                        DeviceFlexSetting.saveBleFlowFirstVisit(false)
                    }
                }
                // Opens this app's system details page, where the user can grant the nearby-device
                // permission by hand; when the user comes back, ON_RESUME sends the connectivity
                // check again.
                PairSideEffect.RequestNearByDevicePermission -> {
                    fragment.startActivity(
                        Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            Uri.fromParts("package", fragment.requireActivity().packageName, null)
                                .also { data -> this.data = data }
                        }
                    )
                }
                is PairSideEffect.EnableLocation -> {
                    // Opens the system location settings; the user returns to this screen through
                    // the normal resume path.
                    fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                is PairSideEffect.EnableBluetooth -> {
                    // Runs the same readiness check as ConnectDevice, so turning Bluetooth on and
                    // then succeeding still ends in onBleReady.
                    fragment.blePermissionHelper.getBleReadyWithPermissions()
                }
            }
        }
    }

    companion object {
        /**
         * Tag for the lifecycle log lines.
         */
        const val TAG = "BlePairing"
    }
}
