/*
 * Shows the user's care list in a RecyclerView and turns each row action into analytics events,
 * dialogs or calls on the shared MedOptFeature instance. onViewCreated wires the adapter, starts
 * the chat login and unread-count fetch, then observeViewModel subscribes to view-model and SDK
 * LiveData for the lifetime of the view. Cancelling takes two steps: showCancelConsultDialog
 * stores the consult id on the view model and opens a dialog, and the dialog's keyword result,
 * read back through handleNavigationResume, triggers cancelConsultation. Actions that need the
 * network go through checkOnline first, which shows a network error dialog instead when offline.
 */
package com.velvevia.ccm.medopt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.YourCareFragmentBinding
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.handleNavigationResume
import com.velvevia.ccm.extensions.safeNavigation
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.utils.safeNavigation
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.Status
import org.json.JSONObject

class YourCareFragment : BaseFragment(R.layout.your_care_fragment) {
    private val viewModel: YourCareViewModel by viewModels()

    private val mBinding: YourCareFragmentBinding by viewBinding(YourCareFragmentBinding::bind)
    private lateinit var mAdapter: YourCareAdapter
    private lateinit var navController: NavController

    /**
     * Pairs handler registration with the resume/pause cycle, so handlers exist only while the
     * screen is in front; each remove call must use the same id as its add call or the handler
     * stays registered.
     */
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun startListening() {
            viewModel.addConnectionManagementHandler("YOUR_CARE_SCREEN_CONNECTION_HANDLER_ID")
            viewModel.addChannelHandler("YOUR_CARE_SCREEN_CHANNEL_HANDLER_ID")
            // Runs on every resume, so the care data reloads when the user comes back from a
            // dialog or an SDK screen.
            MedOptFeature.Factory.get().refreshData()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun stopListening() {
            viewModel.removeConnectionManagementHandler("YOUR_CARE_SCREEN_CONNECTION_HANDLER_ID")
            viewModel.removeChannelHandler("YOUR_CARE_SCREEN_CHANNEL_HANDLER_ID")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        // Attached to the view lifecycle rather than the fragment, so the observer is dropped with
        // the view and re-added on each new view.
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        // Maps each row action to a handler; only Cancel, Start and Reschedule carry a consult id,
        // and any unlisted action is logged rather than ignored silently.
        mAdapter =
            YourCareAdapter { medoptAction ->
                when (medoptAction) {
                    is MedOptCTAAction.Cancel -> showCancelConsultDialog(medoptAction.consultId)
                    is MedOptCTAAction.Start -> openVideoConsult(medoptAction.consultId)
                    is MedOptCTAAction.Schedule -> openRequestVisit()
                    is MedOptCTAAction.Reschedule -> openRescheduleConsult(medoptAction.consultId)
                    is MedOptCTAAction.OpenMessageList -> openMessageList(mBinding.root)
                    is MedOptCTAAction.OpenMedicalInfo -> openMedicalInfo()
                    else -> Logger.e(TAG, "Unknown medoptAction: $medoptAction")
                }
            }

        mBinding.recyclerView.adapter = mAdapter
        viewModel.loginToSendBird()
        viewModel.fetchTotalUnreadMessageCount()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Only the first destructured component is used; unread messages are refreshed only when
        // it reports a connection.
        viewModel.sendBirdUserState.observe(viewLifecycleOwner) { userState ->
            val (connected) = userState
            Logger.d("ldd-chat", "user state on your care screen : $connected")
            if (connected) {
                viewModel.refreshUnreadMessages()
            }
        }

        viewModel.yourCareListItems.observe(viewLifecycleOwner) {
            mAdapter.submitList(it)
        }

        // Result of the cancel-consult dialog's confirm button
        handleNavigationResume(
            R.id.your_care_fragment,
            "selected_button_keyword",
        ) { keyword: String? ->
            if (keyword == cancelConsultDialogKeyword) {
                // The cancel event is logged as soon as the keyword matches, even if no consult id
                // is stored below.
                sendEvent(EventsHelper.EventNames.medOptCancelVisitTapped, JSONObject().apply {
                    put(
                        EventsHelper.EventAttributesNames.screen.attributeName,
                        EventsHelper.EventAttributeValues.cancelVisitModalScreen.attributeName
                    )
                })
                // Reads the id saved by showCancelConsultDialog before the dialog opened; if it is
                // null, nothing is cancelled.
                val consultId = viewModel.upcomingConsultId?.toInt()
                if (consultId != null) {
                    MedOptFeature.Factory.get().cancelConsultation(consultId)
                }
            }
        }

        // FAILED both shows the error dialog and, being not IN_PROGRESS, hides the loading
        // overlay.
        MedOptFeature.Factory.get().isSDKLoadingStatus().observe(viewLifecycleOwner) { medOptLoadingStatus ->
            if (medOptLoadingStatus == Status.FAILED) {
                showErrorDialog()
            }
            updateLoadingState(medOptLoadingStatus)
        }
    }

    private fun showCancelConsultDialog(upcomingConsultId: Int) {
        // When offline, no id is stored and only the network error dialog appears.
        if (checkOnline()) {
            // Must be set before navigating, because the result handler in observeViewModel reads
            // it after the dialog closes.
            viewModel.upcomingConsultId = upcomingConsultId
            val dialogTitle = Pair(R.string.cancel_consult_title, null)
            // The primary button is the "no" choice and only dismisses; only the secondary "yes"
            // button carries the keyword pair that the result handler matches.
            val primaryButtonContent = R.string.cancel_consult_no
            val secondaryButtonContent = R.string.cancel_consult_yes
            // allowCancel is false, so the dialog can only be left through one of its two buttons.
            val dialogScreenContent = DialogScreenContent(
                imageRes = ImageContent(
                    imageAttrId = R.attr.ic_generic_error
                ), titleRes = dialogTitle, button1Content = ButtonContent(
                    primaryButtonContent, ButtonAction.ACTION_DISMISS
                ), button2Content = ButtonContent(
                    secondaryButtonContent,
                    ButtonAction.ACTION_DISMISS,
                    keyword = Pair(
                        "selected_button_keyword", cancelConsultDialogKeyword
                    )
                ), allowCancel = false
            )
            navController.navigate(
                YourCareFragmentDirections.generalDialog(dialogScreenContent)
            )
        }
    }

    private fun checkOnline(): Boolean {
        // Every online-gated action shares this check; a false result has already shown the
        // network error dialog, so callers just skip their work.
        if (!Runtime.INSTANCE.isOnline()) {
            showNetworkErrorDialog()
            return false
        }
        return true
    }

    private fun openMessageList(view: View) {
        // Message list opening is not gated by checkOnline and always logs its event.
        sendEvent(EventsHelper.EventNames.messagesTapped, JSONObject().apply {
            put(
                EventsHelper.EventAttributesNames.screen.attributeName,
                EventsHelper.EventAttributeValues.medOptDetailsScreen.attributeName
            )
        })
        view.safeNavigation(
            R.id.your_care_fragment, YourCareFragmentDirections.groupChannelAction()
        )
    }

    private fun openMedicalInfo() {
        if (checkOnline()) {
            // Here the event is logged only when online, unlike reschedule and start, which log
            // before the check.
            sendEvent(
                EventsHelper.EventNames.medOptMedicalInformationTapped,
                JSONObject().apply {
                    put(
                        EventsHelper.EventAttributesNames.screen.attributeName,
                        EventsHelper.EventAttributeValues.medOptDetailsScreen.attributeName
                    )
                })
            MedOptFeature.Factory.get().openMedicalInfoScreen()
        }
    }

    private fun openRescheduleConsult(upcomingConsultId: Int) {
        // Logged before the online check, so a tap is recorded even when the screen then shows the
        // network error dialog.
        sendEvent(EventsHelper.EventNames.medOptRescheduleVisitTapped, JSONObject().apply {
            put(
                EventsHelper.EventAttributesNames.screen.attributeName,
                EventsHelper.EventAttributeValues.medOptDetailsScreen.attributeName
            )
        })
        if (checkOnline()) {
            MedOptFeature.Factory.get().openRescheduleConsultScreen(upcomingConsultId)
        }
    }

    /**
     * Scheduling sends no analytics event, only the online check and the SDK call.
     */
    private fun openRequestVisit() {
        if (checkOnline()) {
            MedOptFeature.Factory.get().openRequestAVisitScreen()
        }
    }

    private fun openVideoConsult(upcomingConsultId: Int) {
        // As with reschedule, the tap is logged whether or not the device is online.
        sendEvent(EventsHelper.EventNames.medOptStartVisitTapped, JSONObject().apply {
            put(
                EventsHelper.EventAttributesNames.screen.attributeName,
                EventsHelper.EventAttributeValues.medOptDetailsScreen.attributeName
            )
        })
        // The consult id comes straight from the adapter action, not from the view model.
        if (checkOnline()) MedOptFeature.Factory.get().openVideoConsultScreen(upcomingConsultId)
    }

    private fun showNetworkErrorDialog() {
        safeNavigation(
            R.id.your_care_fragment,
            YourCareFragmentDirections.generalDialog(
                DialogUtils.generateNetworkErrorScreenContent(
                    ButtonAction.ACTION_DISMISS
                )
            )
        )
    }

    private fun showErrorDialog(
    ) {
        safeNavigation(
            R.id.your_care_fragment,
            YourCareFragmentDirections.generalDialog(
                DialogUtils.generateErrorScreenContent(
                    R.string.gardafen_error_description,
                    null,
                    ButtonAction.ACTION_DISMISS,
                    R.string.gardafen_error_title
                )
            )
        )
    }

    /**
     * Only IN_PROGRESS shows the overlay; any other status, including FAILED, hides it.
     */
    private fun updateLoadingState(medOptSdkStatus: Status) {
        if (medOptSdkStatus == Status.IN_PROGRESS) {
            mBinding.loadingScreen.root.visibility = View.VISIBLE
        } else {
            mBinding.loadingScreen.root.visibility = View.GONE
        }
    }

    companion object {
        private const val TAG = "YourCareFragment"
        /**
         * The same value is sent by the dialog's confirm button and compared in the result
         * handler, so both sides must use this constant.
         */
        private const val cancelConsultDialogKeyword = "CANCEL_CONSULT_DIALOG_KEYWORD"
    }
}
