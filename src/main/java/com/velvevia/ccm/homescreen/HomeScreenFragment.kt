/*
 * Drives the home feed screen: the view model supplies feed items, one-shot flags and launchpad
 * events through LiveData and a flow, and this fragment turns them into list updates, dialogs,
 * navigation and activity launches. onViewCreated builds the adapter, passing the fragment itself
 * as the MedOpt card callback (invoke). It also attaches a view-lifecycle observer that refetches
 * data and adds chat handlers on resume and removes them on pause, and it starts the launchpad
 * collector. onActivityCreated then calls subscribeUi, which caches the NavController that most
 * dialog helpers need, so those helpers must not run before it. Scroll position is captured before
 * each list submit so updates re-pin the list to the top only when it was already there, and
 * layout state is saved on pause and restored on resume through a companion-level bundle.
 */
package com.velvevia.ccm.homescreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.actionplan.ActionPlanParentActivity
import com.velvevia.ccm.chat.ChatUtils
import com.velvevia.ccm.core.BaseHomeFragment
import com.velvevia.ccm.core.Conf
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.core.ScreenDispatcher
import com.velvevia.ccm.dialog.BaseImageAckDialog
import com.velvevia.ccm.dialog.DialogManager
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.handleNavigationResume
import com.velvevia.ccm.extensions.openWebView
import com.velvevia.ccm.extensions.safeNavigation
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.food.FoodLogActivity
import com.velvevia.ccm.homescreen.actionplan.HomeActionPlanActivity
import com.velvevia.ccm.homescreen.launchpad.LaunchpadTaskType
import com.velvevia.ccm.medopt.MedOptCTAAction
import com.velvevia.ccm.medopt.MedOptFeature
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.ButtonContentDestination
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.model.OnboardingType
import com.velvevia.ccm.model.ScreenType
import com.velvevia.ccm.model.SuggestedContext
import com.velvevia.ccm.onboarding.EnhancedOnboardingSettings
import com.velvevia.ccm.security.SecurityWarningDialog
import com.velvevia.ccm.utils.handleOnClickAction
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.Status
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan
import com.velvevia.protobuf.grpc.external.chat.Chat
import org.json.JSONObject

/**
 * Home screen showing the feed of cards.
 */

class HomeScreenFragment : BaseHomeFragment(), Function1<MedOptCTAAction, Unit> {

    /**
     * Index of the first completely visible row, captured just before each submitList; both -1
     * (RecyclerView.NO_POSITION, no row fully visible) and 0 count as "at top" in
     * scrollToTopIfAtTop.
     */
    private var firstVisibleItemPosition: Int = 0
    /**
     * Pixel scroll offset captured together with firstVisibleItemPosition; it must be exactly 0
     * for scrollToTopIfAtTop to act.
     */
    private var verticalScrollOffset: Int = 0

    /**
     * Assigned in onViewCreated; the lifecycle observer and subscribeUi both use it and run only
     * after that assignment.
     */
    private lateinit var homeScreenAdapter: HomeScreenRecyclerViewAdapter
    /**
     * Assigned in subscribeUi; every helper that calls navController.navigate throws
     * UninitializedPropertyAccessException if it runs earlier.
     */
    private lateinit var navController: NavController
    /**
     * Bound to the view lifecycle: resume refetches the feed and adds the chat handlers, and pause
     * removes them. hasAddedSendBirdHandlers pairs each add with exactly one remove.
     */
    private val lifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun startListening() {
            // Runs on every resume, so returning from any pushed screen or dialog refreshes the
            // feed.
            homescreenViewModel.fetchData()
            // The handler identifiers passed here must match the ones passed to the remove calls
            // in stopListening, or the handlers would stay registered.
            if (isEligibleForChat && !hasAddedSendBirdHandlers) {
                hasAddedSendBirdHandlers = true
                homescreenViewModel.addConnectionManagementHandler("CONNECTION_HANDLER_HOME_SCREEN")
                homescreenViewModel.addChannelHandler("CHANNEL_HANDLER_HOME_SCREEN")
            }

            // The scroll-to-top observer is attached only while resumed, so feed changes that
            // arrive while paused do not move the list.
            homeScreenAdapter.registerAdapterDataObserver(adapterDataObserver)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun stopListening() {
            // Remove SendBird handlers while the home screen is not active
            if (isEligibleForChat && hasAddedSendBirdHandlers) {
                hasAddedSendBirdHandlers = false
                homescreenViewModel.removeConnectionManagementHandler("CONNECTION_HANDLER_HOME_SCREEN")
                homescreenViewModel.removeChannelHandler("CHANNEL_HANDLER_HOME_SCREEN")
                // The loading state is reset only together with the handler removal, so it is
                // reset only for chat-eligible users.
                homescreenViewModel.resetHomeScreenLoadingState()
            }
            homeScreenAdapter.unregisterAdapterDataObserver(adapterDataObserver)
        }
    }

    /**
     * Reacts to rows inserted or changed by submitList. Both callbacks defer to
     * scrollToTopIfAtTop, which compares against the position captured just before that submit.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            scrollToTopIfAtTop()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            scrollToTopIfAtTop()
        }
    }

    /**
     * Runs after onViewCreated in the fragment lifecycle, so homeScreenAdapter already exists when
     * subscribeUi starts observing feed items.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.homescreenLoadCompleted.eventName, null, false)
        subscribeUi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Stores consultId in the view model before showing the dialog, because the confirmation comes
     * back later through observeMedOptEvents, which reads upcomingConsultId. The "yes" button
     * returns CANCEL_CONSULT_DIALOG_KEYWORD as its result, while "no" dismisses without one. When
     * offline, only the network error dialog appears and the id is not stored.
     */
    private fun showCancelConsultDialog(consultId: Int) {
        if (checkOnlineOrShowError()) {
            homescreenViewModel.upcomingConsultId = consultId
            val dialog = DialogScreenContent(
                imageRes = ImageContent(imageAttrId = R.attr.ic_generic_error),
                titleRes = R.string.cancel_consult_title to null,
                titleArg = null,
                messageRes = null,
                button1Content = ButtonContent(
                    btnStringRes = R.string.cancel_consult_no,
                    buttonAction = ButtonAction.ACTION_DISMISS
                ),
                button2Content = null,
                button3Content = ButtonContent(
                    btnStringRes = R.string.cancel_consult_yes,
                    buttonAction = ButtonAction.ACTION_DISMISS,
                    keyword = "selected_button_keyword" to CANCEL_CONSULT_DIALOG_KEYWORD
                ),
                allowCancel = false,
            )
            val actionCancelConsultScreen =
                HomeScreenFragmentDirections.generalDialog(dialog)
            navController.navigate(actionCancelConsultScreen)
        }
    }

    /**
     * Keeps the feed pinned to row 0 when data arrives, but only if the list was already at the
     * very top. Example: position 0 and offset 0 scroll to row 0, so a card inserted above shows.
     * Position 3, or position 0 with offset 40, does nothing and keeps the user's scroll.
     */
    private fun scrollToTopIfAtTop() {
        if (firstVisibleItemPosition <= 0 && verticalScrollOffset == 0) {
            viewBinding.recyclerView.scrollToPosition(0)
            verticalScrollOffset = 0
        }
    }

    private fun hideRefreshIndicator() {
        // Acts only while the spinner is showing. The reset is posted, so it runs on a later
        // main-thread message instead of inside the LiveData callback.
        viewBinding.swipeRefreshLayout.takeIf { it.isRefreshing }?.apply {
            post { resetRefreshLayout(this) }
        }
    }

    /**
     * Returns whether the device is online. When it is not, it shows the network error dialog as a
     * side effect, so callers only need to skip their action on false.
     */
    private fun checkOnlineOrShowError(): Boolean {
        return when (Runtime.INSTANCE.isOnline()) {
            true -> true
            else -> {
                showNetworkErrorDialog()
                false
            }
        }
    }

    private fun showDoYouHaveMeterDialog() {
        // The content comes from DialogUtils keyed on R.id.bg_activity and is shown through the
        // shared generalDialog route; this needs navController to be set.
        val content = DialogUtils.getDoYouHaveMeterDialogContent(R.id.bg_activity)
        navController.navigate(HomeScreenFragmentDirections.generalDialog(content))
    }

    /**
     * "Begin lesson" navigates to the lesson activity and "go home" only dismisses. The modal is
     * marked as seen in the view model right after navigation.
     */
    private fun showDppLessonUnlockedDialog() {
        val content = DialogScreenContent(
            imageRes = ImageContent(imageAttrId = R.attr.ic_dpp_lesson_dialog),
            titleRes = R.string.dpp_lesson_unlocked_title to null,
            titleArg = null,
            messageRes = R.string.dpp_lesson_unlocked_message,
            button1Content = ButtonContent(
                btnStringRes = R.string.begin_lesson,
                buttonAction = ButtonAction.ACTION_NAVIGATION,
                destination = ButtonContentDestination(R.id.dpp_lesson_activity, null)
            ),
            button2Content = null,
            button3Content = ButtonContent(
                btnStringRes = R.string.go_home,
                buttonAction = ButtonAction.ACTION_DISMISS
            ),
            allowCancel = false
        )
        val action = HomeScreenFragmentDirections.generalDialog(content)
        navController.navigate(action)
        homescreenViewModel.setHasSeenDppModal()
    }

    /**
     * The coach name fills the second slot of the title argument pair. The schedule button opens
     * the coaching activity with a deep link from Conf in its "deep_link" extra. The viewed status
     * is updated right after navigation, each time getMeetDppCoach emits a non-null name.
     */
    private fun showMeetDppCoachDialog(coachName: String) {
        val dialogScreenContent = DialogScreenContent(
            imageRes = ImageContent(R.drawable.submit_3),
            titleRes = R.string.dpp_meet_your_coach_title to null,
            titleArg = null to coachName,
            messageRes = R.string.dpp_meet_your_coach_message,
            button1Content = ButtonContent(
                btnStringRes = R.string.schedule_a_session,
                buttonAction = ButtonAction.ACTION_NAVIGATION,
                destination = ButtonContentDestination(
                    R.id.coaching_activity,
                    Bundle().apply { putString("deep_link", Conf.getCoachSessionDeepLink()) }
                ),
            ),
            button2Content = null,
            button3Content = ButtonContent(
                btnStringRes = R.string.maybe_later,
                buttonAction = ButtonAction.ACTION_DISMISS
            ),
            allowCancel = false
        )
        val actionDppLesson =
            HomeScreenFragmentDirections.showMeetDppCoach(dialogScreenContent)
        navController.navigate(actionDppLesson)
        homescreenViewModel.updateDppCoachViewedStatus()
    }

    private fun openMedicalInfo() {
        // Opens the medical info screen only when online; otherwise the check has already shown
        // the network error dialog.
        if (checkOnlineOrShowError()) {
            MedOptFeature.get().openMedicalInfoScreen()
        }
    }

    private fun openPbcEnrollmentUrl() {
        // Does nothing when the fragment is not attached to an activity. The URL comes from a
        // string resource and is opened through ScreenDispatcher.startBrowserApp.
        activity?.let {
            ScreenDispatcher().startBrowserApp(it, getString(R.string.pbc_enrollment_url))
        }
    }

    private fun openRescheduleVisit(consultId: Int) {
        // The tap event is sent before the connectivity check, so it is logged even when the user
        // is offline and the screen does not open.
        sendEvent(
            EventsHelper.EventNames.medOptRescheduleVisitTapped,
            JSONObject().apply {
                put(
                    EventsHelper.EventAttributesNames.screen.attributeName,
                    EventsHelper.EventAttributeValues.homescreen.attributeName
                )
            }
        )
        if (checkOnlineOrShowError()) {
            MedOptFeature.get().openRescheduleConsultScreen(consultId)
        }
    }

    private fun openRequestVisit() {
        // Same online gate as openMedicalInfo, with no analytics event.
        if (checkOnlineOrShowError()) {
            MedOptFeature.get().openRequestAVisitScreen()
        }
    }

    private fun openVideoConsult(consultId: Int) {
        // As in openRescheduleVisit, the event is sent before the online check, so offline taps
        // are still counted.
        sendEvent(
            EventsHelper.EventNames.medOptStartVisitTapped,
            JSONObject().apply {
                put(
                    EventsHelper.EventAttributesNames.screen.attributeName,
                    EventsHelper.EventAttributeValues.homescreen.attributeName
                )
            }
        )
        if (checkOnlineOrShowError()) {
            MedOptFeature.get().openVideoConsultScreen(consultId)
        }
    }

    /**
     * Wires two result paths: button keywords that dialogs hand back to home_fragment, and the
     * MedOpt SDK loading status, which drives the overlay and the error dialog.
     */
    private fun observeMedOptEvents() {
        // The key must match the first element of the keyword pair on the dialog buttons. The value
        // arrives when home_fragment is resumed after the dialog closes.
        handleNavigationResume<String>(
            id = R.id.home_fragment,
            key = "selected_button_keyword"
        ) {
            when (it) {
                CANCEL_CONSULT_DIALOG_KEYWORD -> {
                    sendEvent(
                        EventsHelper.EventNames.medOptCancelVisitTapped,
                        JSONObject().apply {
                            put(
                                EventsHelper.EventAttributesNames.screen.attributeName,
                                EventsHelper.EventAttributeValues.cancelVisitModalScreen.attributeName
                            )
                        }
                    )

                    // Set by showCancelConsultDialog. If it is null, the cancel is skipped after
                    // the event has already been sent.
                    val consultId = homescreenViewModel.upcomingConsultId
                    if (consultId != null) {
                        MedOptFeature.get().cancelConsultation(consultId)
                    }
                }
                "SCHEDULE_A_COACH_SCREEN_KEYWORD" -> {
                    ScreenDispatcher().startCoachSession(activity)
                }
                "SHOW_COACH_OPTION_MODAL_KEYWORD" -> {
                    showCoachOptionDialog()
                }
            }
        }

        // FAILED shows the error dialog and hides the overlay, IN_PROGRESS shows the loading
        // overlay, and any other status hides it.
        MedOptFeature.get().isSDKLoadingStatus().observe(viewLifecycleOwner, Observer { status ->
            if (status == Status.FAILED) {
                showErrorDialog()
            }
            updateLoadingState(status)
        })
    }

    fun showChatErrorDialog(title: Int, subTitle: Int, icon: Int) {
        // Returns early when the state is already saved, because showing a DialogFragment then
        // would throw IllegalStateException. It also returns when a dialog is already attached
        // under CHAT_DIALOG, so repeated calls show at most one.
        if (isStateSaved || childFragmentManager.findFragmentByTag(CHAT_DIALOG) != null) {
            return
        }

        val dialog = BaseImageAckDialog.newInstance(
            ImageContent(imageAttrId = icon),
            title,
            subTitle,
            R.string.txt_got_it
        )

        dialog.show(childFragmentManager, CHAT_DIALOG)
    }

    private fun updateLoadingState(status: Status) {
        // The overlay is visible only for IN_PROGRESS; every other status hides it.
        viewBinding.loadingScreen.loadingContainerView.isVisible = status == Status.IN_PROGRESS
    }

    private fun showNetworkErrorDialog() {
        safeNavigation(
            R.id.home_fragment,
            HomeScreenFragmentDirections.generalDialog(
                DialogUtils.generateNetworkErrorScreenContent(
                    ButtonAction.ACTION_DISMISS
                )
            )
        )
    }

    private fun showErrorDialog() {
        // Shown from the MedOpt loading observer when the status is FAILED, with dismiss as the
        // only action.
        safeNavigation(
            R.id.home_fragment,
            HomeScreenFragmentDirections.generalDialog(
                DialogUtils.generateErrorScreenContent(
                    R.string.gardafen_error_description,
                    null,
                    ButtonAction.ACTION_DISMISS,
                    R.string.gardafen_error_title,
                )
            )
        )
    }

    /**
     * Resolves a nudge answer's deep link. With no answer, nothing happens. An answer without an
     * intent is only marked handled. For a chat deep link, the channel URL of the requested type
     * is added to the intent, unless that channel has multiple members, which shows an error and
     * stops. Every path with an answer calls handleNudgeFollowup before any activity starts.
     */
    fun handleNudgeFollowup(nudgeId: Int) {
        val nudgeAnswer = homescreenViewModel.getNudgeAnswer(nudgeId)

        if (nudgeAnswer != null) {
            val intent = nudgeAnswer.deepLinkIntent

            if (intent == null) {
                homescreenViewModel.handleNudgeFollowup(nudgeId)
                return
            }

            val bundle = intent.extras

            if (nudgeAnswer.isChatDeepLink) {
                Logger.d("ldd-chat", "loading state : ${homescreenViewModel.dataLoadingState}")
                // Falls back to the MEMBER_ONE_ON_ONE channel type when the intent has no extras
                // or no EXTRA_CHAT_TYPE entry.
                val type =
                    bundle?.getString("EXTRA_CHAT_TYPE")
                        ?: Chat.ChannelCustomType.Values.MEMBER_ONE_ON_ONE.name
                val channel = homescreenViewModel.getChannelByType(type)

                // If no channel of that type is found, the intent still starts, just without
                // groupChannelUrl.
                if (channel != null) {
                    if (ChatUtils.hasMultipleMembers(channel)) {
                        showChatErrorDialog(
                            R.string.homescreen_multiple_members_error_title,
                            R.string.homescreen_multiple_members_error_subtitle,
                            R.attr.ic_generic_error
                        )
                        homescreenViewModel.handleNudgeFollowup(nudgeId)
                        return
                    }
                    intent.putExtra("groupChannelUrl", channel.url)
                }
            }

            homescreenViewModel.handleNudgeFollowup(nudgeId)
            startActivity(intent)
        }
    }

    /**
     * This fragment is passed to the adapter as a (MedOptCTAAction) -> Unit, and this method is
     * that function. Each subtype routes to one helper, most of which check connectivity first.
     * Unrecognised subtypes are only logged.
     */
    override fun invoke(medoptAction: MedOptCTAAction) {
        when (medoptAction) {
            is MedOptCTAAction.Cancel -> {
                showCancelConsultDialog(medoptAction.consultId)
            }
            is MedOptCTAAction.Start -> {
                openVideoConsult(medoptAction.consultId)
            }
            is MedOptCTAAction.Schedule -> {
                openRequestVisit()
            }
            is MedOptCTAAction.Reschedule -> {
                openRescheduleVisit(medoptAction.consultId)
            }
            is MedOptCTAAction.OpenMedicalInfo -> {
                openMedicalInfo()
            }
            is MedOptCTAAction.OpenPBCEnrollmentURL -> {
                openPbcEnrollmentUrl()
            }
            else -> Logger.e(TAG, "Unknown medoptAction: $medoptAction")
        }
    }

    /**
     * Returns without attaching a click handler when actionText is null. The ids and status are
     * read at click time. NOT_STARTED opens the intro with both ids, IN_PROGRESS opens the detail
     * screen, and the three finished states open the summary, each with the member id only. Any
     * other status starts ActionPlanParentActivity on the preview screen for a result.
     */
    fun navigateToActionPlanActivity(
        view: View,
        actionPlanActivity: HomeActionPlanActivity
    ) {
        actionPlanActivity.actionText ?: return
        view.handleOnClickAction {
            val activityId = actionPlanActivity.activityId
            val memberActivityId = actionPlanActivity.memberActivityId
            val activityStatus = actionPlanActivity.activityStatus
            when (activityStatus) {
                ActionPlan.ActivityStatus.Values.NOT_STARTED -> {
                    val directions = HomeScreenFragmentDirections
                        .actionplanAction(ScreenType.ACTION_PLAN_ACTIVITY_INTRO)
                        .setActivityId(activityId)
                        .setMemberActivityId(memberActivityId)
                    safeNavigation(R.id.home_fragment, directions)
                }
                ActionPlan.ActivityStatus.Values.IN_PROGRESS -> {
                    val directions = HomeScreenFragmentDirections
                        .actionplanAction(ScreenType.ACTION_PLAN_ACTIVITY_DETAIL)
                        .setMemberActivityId(memberActivityId)
                    safeNavigation(R.id.home_fragment, directions)
                }
                ActionPlan.ActivityStatus.Values.COMPLETE,
                ActionPlan.ActivityStatus.Values.INCOMPLETE,
                ActionPlan.ActivityStatus.Values.ACHIEVED -> {
                    val directions = HomeScreenFragmentDirections
                        .actionplanAction(ScreenType.ACTION_PLAN_ACTIVITY_SUMMARY)
                        .setMemberActivityId(memberActivityId)
                    safeNavigation(R.id.home_fragment, directions)
                }
                else -> {
                    // TextUtils.isEmpty treats a null and an empty memberActivityId the same.
                    // Either one marks the wizard path, which adds the HOME suggested context and
                    // sends the learn-more event with the activity id.
                    val isWizardStarting = TextUtils.isEmpty(memberActivityId)
                    val intent = Intent(activity, ActionPlanParentActivity::class.java)
                    intent.putExtra(
                        "startDestinationType",
                        ScreenType.ACTION_PLAN_ACTIVITY_PREVIEW
                    )
                    intent.putExtra("activityId", activityId)
                    if (isWizardStarting) {
                        intent.putExtra(
                            "suggestedContext",
                            SuggestedContext.HOME
                        )
                        sendEvent(
                            EventsHelper.EventNames.apActivityLearnMoreButtonTapped,
                            JSONObject().apply {
                                put(
                                    EventsHelper.EventAttributesNames.screen.attributeName,
                                    EventsHelper.EventAttributeValues.homescreen.attributeName
                                )
                                put(
                                    EventsHelper.EventAttributesNames.apActivityId.attributeName,
                                    activityId
                                )
                            }
                        )
                    }
                    // The result comes back in onActivityResult under ACTIVITY_REQUEST_CODE, and
                    // RESULT_OK there shows the "activity added" confirmation.
                    startActivityForResult(intent, ACTIVITY_REQUEST_CODE)
                }
            }
        }
    }

    /**
     * Assigns navController first, so it must run before any dialog helper. All observers use
     * viewLifecycleOwner, so they are dropped with the view and registered again when the view is
     * recreated. Several one-shot flags are cleared through the view model right after they act
     * (weight goal, nudge URL, do-you-have-meter, scroll to top), so the same value does not fire
     * twice.
     */
    fun subscribeUi() {
        navController = findNavController()

        with(homescreenViewModel) {
            getFeedItems().observe(viewLifecycleOwner) { feedItems ->
                viewBinding.recyclerView.run {
                    // Save scroll position before submitting new data
                    layoutManager?.let {
                        // The cast requires the recycler's layout manager to be a
                        // LinearLayoutManager; any other type throws ClassCastException here.
                        val layoutManager = it as LinearLayoutManager
                        // Captured before submitList, so the adapter data observer sees where the
                        // list was before this update rather than after it.
                        firstVisibleItemPosition =
                            layoutManager.findFirstCompletelyVisibleItemPosition()
                        verticalScrollOffset = computeVerticalScrollOffset()
                    }
                    homeScreenAdapter.submitList(feedItems)
                }
            }

            // Disable item blinking when RecyclerView updates
            (viewBinding.recyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
                supportsChangeAnimations = false
            }

            // Home screen initialization
            init()

            // The view model is told the upgrade dialog was shown before navigation, and the
            // viewed event is logged afterwards. The next observer repeats this pattern for the
            // other device.
            htnUpgradePrefLive.observe(viewLifecycleOwner, { show ->
                if (show) {
                    DialogScreenContent(
                        imageRes = ImageContent(imageAttrId = R.attr.ht900_icon),
                        titleRes = R.string.bp_device_upgrade_ht900_title to null,
                        titleArg = null,
                        messageRes = R.string.bp_device_upgrade_ht900_body,
                        button1Content = ButtonContent(
                            btnStringRes = R.string.ok,
                            buttonAction = ButtonAction.ACTION_DISMISS,
                            destination = null,
                            keyword = null
                        ),
                        button2Content = null,
                        button3Content = null,
                        allowCancel = false,
                    )
                        .also {
                            homescreenViewModel.setHt900DeviceUpgradeDialogShown()
                            navController.navigate(
                                HomeScreenFragmentDirections.showHt900DeviceUpgrade(
                                    it
                                )
                            )
                            AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpHomescreenHT900upgradeViewed.eventName)
                        }
                }
            })

            wmUpgradePrefLive.observe(viewLifecycleOwner, { show ->
                if (show) {
                    DialogScreenContent(
                        imageRes = ImageContent(imageAttrId = R.attr.wm1500_icon),
                        titleRes = R.string.weight_device_upgrade_wm1500_title to null,
                        titleArg = null,
                        messageRes = R.string.weight_device_upgrade_wm1500_body,
                        button1Content = ButtonContent(
                            btnStringRes = R.string.ok,
                            buttonAction = ButtonAction.ACTION_DISMISS,
                            destination = null,
                            keyword = null
                        ),
                        button2Content = null,
                        button3Content = null,
                        allowCancel = false,
                    )
                        .also {
                            homescreenViewModel.setWm1500DeviceUpgradeDialogShown()
                            navController.navigate(
                                HomeScreenFragmentDirections.showWm1500DeviceUpgrade(
                                    it
                                )
                            )
                            AnalyticsHelper.trackEvent(EventsHelper.EventNames.weightHomescreenWM1500UpgradeViewed.eventName)
                        }
                }
            })

            // Resets the LiveData to false right after showing the dialog, so the value
            // re-delivered to a new observer (for example after the view is recreated) does not
            // show the goal dialog again.
            weightGoalLiveData.observe(viewLifecycleOwner, { hasReachedGoal ->
                if (hasReachedGoal) {
                    showWeightGoalReachedDialog()
                    homescreenViewModel.weightGoalLiveData.value = false
                }
            })

            // Opens the nudge URL in an in-app web view titled from a string resource, then resets
            // it. The reset happens even when no context is available to open the URL.
            nudgeFollowUpUrl.observe(viewLifecycleOwner, { deepLinkUrl ->
                if (deepLinkUrl != null) {
                    context?.let {
                        it.openWebView(deepLinkUrl, R.string.title_health_nudge, true, false)
                    }
                    homescreenViewModel.resetNudgeUrl()
                }
            })

            fetchTotalUnreadMessageCount()

            // Any emission, true or false, hides the spinner; hideRefreshIndicator does nothing
            // when the spinner is not showing.
            refreshing.observe(viewLifecycleOwner, { refreshing ->
                hideRefreshIndicator()
            })

            displayDppLessonUnlockedModal.observe(viewLifecycleOwner, { modalDisplayed ->
                if (modalDisplayed) showDppLessonUnlockedDialog()
            })

            // Each onboarding flag navigates to program onboarding with its own type. These flags
            // are not reset in this fragment.
            getShowCkdOnboarding().observe(viewLifecycleOwner) { show ->
                if (show) {
                    navController.navigate(
                        HomeScreenFragmentDirections.programOnboardingAction(
                            OnboardingType.CHRONIC_KIDNEY_DISEASE
                        )
                    )
                }
            }

            getShowHfOnboarding().observe(viewLifecycleOwner) { show ->
                if (show) {
                    navController.navigate(
                        HomeScreenFragmentDirections.programOnboardingAction(
                            OnboardingType.HEART_FAILURE
                        )
                    )
                }
            }

            getShowEnhancedOnboarding().observe(viewLifecycleOwner) { show ->
                if (show) {
                    navController.navigate(
                        HomeScreenFragmentDirections.programOnboardingAction(
                            EnhancedOnboardingSettings.getOnboardingFlowName()
                        )
                    )
                }
            }

            // Compared with == true, so a null value is treated like false.
            getShowDeviceFlexOnboarding().observe(viewLifecycleOwner) { show ->
                if (show == true) {
                    navController.navigate(
                        HomeScreenFragmentDirections.programOnboardingAction(
                            OnboardingType.DIABETES_DEVICE_FLEX
                        )
                    )
                }
            }

            // The flag is set back to false right after the dialog opens, so it opens once per
            // true value.
            getShowDeviceFlexDoYouHaveMeter().observe(viewLifecycleOwner) { show ->
                if (show == true) {
                    showDoYouHaveMeterDialog()
                    homescreenViewModel.shouldShowDFDoYouHaveMeter(false)
                }
            }

            // Smooth-scrolls to row 0, then resets the flag, so each request scrolls once.
            scrollListToTop.observe(viewLifecycleOwner) { allowToScroll ->
                if (allowToScroll) {
                    viewBinding.recyclerView.smoothScrollToPosition(0)
                    homescreenViewModel.resetScrollToTopFlag()
                }
            }

            // A null coach name means there is nothing to show.
            getMeetDppCoach().observe(viewLifecycleOwner) { coachName ->
                if (coachName != null) {
                    showMeetDppCoachDialog(coachName)
                }
            }
        }
    }

    /**
     * Reached when a dialog button returns SHOW_COACH_OPTION_MODAL_KEYWORD.
     */
    private fun showCoachOptionDialog() {
        val content = DialogUtils.getCoachOptionDialogContent()
        navController.navigate(HomeScreenFragmentDirections.generalDialog(content))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // In this fragment, only the ActionPlanParentActivity launch uses ACTIVITY_REQUEST_CODE.
        // Cancelled or other results show nothing.
        if (requestCode == ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val dialogScreenContent = DialogScreenContent(
                imageRes = ImageContent(imageAttrId = R.attr.ic_modal_check),
                titleRes = R.string.activity_added_title to null,
                titleArg = null,
                messageRes = R.string.activity_added_message,
                button1Content = ButtonContent(
                    btnStringRes = R.string.ok,
                    buttonAction = ButtonAction.ACTION_DISMISS,
                    destination = null,
                    keyword = null
                ),
                button2Content = null,
                button3Content = null,
                allowCancel = false
            )
            navController.navigate(HomeScreenFragmentDirections.generalDialog(dialogScreenContent))
        }
    }

    private fun showWeightGoalReachedDialog() {
        // Shown through DialogManager on the host activity, not through navController, and tagged
        // WEIGHT_GOAL_REACHED_DIALOG.
        DialogManager.INSTANCE.show(activity, WeightGoalReachedDialog(), WEIGHT_GOAL_REACHED_DIALOG)
    }

    override fun onPause() {
        // Saves the layout manager state into the companion-level bundle before super.onPause, and
        // onResume reads it back. Because the bundle lives in the companion object, it outlives
        // this fragment instance and every instance shares it.
        recyclerStateBundle = Bundle()
        val layoutManagerState = viewBinding.recyclerView.layoutManager?.onSaveInstanceState()
        recyclerStateBundle?.putParcelable(RECYCLER_STATE_KEY, layoutManagerState)
        super.onPause()
    }

    fun navigateToBpMetrics(view: View) {
        // Delegates the click to BpMetricsCardAction, which logs the click and navigates.
        view.handleOnClickAction(BpMetricsCardAction(view))
    }

    fun navigateToSecurityDialog(view: View) {
        view.handleOnClickAction {
            val currentActivity = activity
            // The activity is checked at click time, so a click that lands while the activity is
            // finishing shows nothing and sends no event.
            if (currentActivity != null && !currentActivity.isFinishing) {
                sendEvent(EventsHelper.EventNames.rootHomescreenSecuritycardClicked, null)
                DialogManager.INSTANCE.show(
                    activity,
                    SecurityWarningDialog(),
                    SecurityWarningDialog.SECURITY_WARNING_DIALOG
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // checkResumeState runs before the scroll state is restored. The stored bundle is applied
        // on every resume, not only the first.
        homescreenViewModel.checkResumeState()

        // Re-apply the current layout's state
        recyclerStateBundle?.let { layoutState ->
            val layoutManagerState = layoutState.getParcelable<Parcelable>(RECYCLER_STATE_KEY)
            viewBinding.recyclerView.layoutManager?.onRestoreInstanceState(layoutManagerState)
        }
    }

    override fun onRefresh() {
        // Acts only while the layout shows its spinner. The hard-refresh event and syncData run
        // before the base handler, and the refreshing observer in subscribeUi hides the spinner
        // afterwards.
        if (viewBinding.swipeRefreshLayout.isRefreshing) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.homescreenHardRefreshed.eventName, null)
            homescreenViewModel.syncData()
            super.onRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is added before the adapter is created, but it touches homeScreenAdapter
        // only on resume, and by then the assignment below has run.
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        homeScreenAdapter =
            HomeScreenRecyclerViewAdapter(
                homescreenViewModel,
                this
            )

        viewBinding.recyclerView.apply {
            adapter = homeScreenAdapter
        }

        // The fragment itself is the refresh listener; see onRefresh.
        viewBinding.swipeRefreshLayout.setOnRefreshListener(this@HomeScreenFragment)

        // launchWhenResumed suspends collection whenever the view is below RESUMED, so launchpad
        // actions are not handled from a paused screen. Task types not listed are ignored.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            homescreenViewModel.journeyLaunchpadAction.collect {
                when (it) {
                    LaunchpadTaskType.LESSONS -> {
                        safeNavigation(
                            R.id.home_fragment,
                            HomeScreenFragmentDirections.dppLessonAction(false)
                        )
                    }
                    LaunchpadTaskType.ACTION_PLAN -> {
                        safeNavigation(
                            R.id.home_fragment,
                            HomeScreenFragmentDirections.actionplanAction(
                                ScreenType.ACTION_PLAN_INTRO
                            )
                        )
                    }
                    LaunchpadTaskType.COACHING -> {
                        // emphasizedCoachingStatus is read when the action arrives, not when
                        // collection starts.
                        safeNavigation(
                            R.id.home_fragment,
                            HomeScreenFragmentDirections.coachingAction(
                                homescreenViewModel.emphasizedCoachingStatus
                            )
                        )
                    }
                    LaunchpadTaskType.DEVICE_ACTIVATION -> {
                        safeNavigation(
                            R.id.home_fragment,
                            HomeScreenFragmentDirections.devicesAction()
                        )
                    }
                    LaunchpadTaskType.FOOD_INSIGHTS -> {
                        // Food insights starts its own activity with the isFoodInsights extra
                        // instead of using a nav graph action.
                        val intent = Intent(context, FoodLogActivity::class.java)
                        intent.putExtra("isFoodInsights", true)
                        context?.startActivity(intent)
                    }
                    else -> Unit
                }
            }
        }

        homescreenViewModel.launchpadCardData.observe(viewLifecycleOwner) {
            // Each launchpad data emission is handed back to the view model through
            // addHealthJourneyLaunchpadCard.
            homescreenViewModel.addHealthJourneyLaunchpadCard(it)
        }

        homescreenViewModel.sendBirdUserState.observe(viewLifecycleOwner) { userState ->
            val (isConnected) = userState
            Logger.d("ldd-chat", "user state on home screen : $isConnected")
            if (isConnected) {
                homescreenViewModel.refreshUnreadMessages()
            }
        }

        // Registered last, after the adapter and the launchpad and chat observers are in place.
        observeMedOptEvents()
    }

    companion object {
        private const val TAG = "HomeScreenFragment"
        const val BP_MONITOR_RECEIVED_DIALOG = "BP_MONITOR_RECEIVED_DIALOG"
        const val SCALE_RECEIVED_DIALOG = "SCALE_RECEIVED_DIALOG"
        private const val WEIGHT_GOAL_REACHED_DIALOG = "WEIGHT_GOAL_REACHED_DIALOG"
        const val CANCEL_CONSULT_DIALOG_KEYWORD = "CANCEL_CONSULT_DIALOG_KEYWORD"
        private const val CHAT_DIALOG = "CHAT_DIALOG"
        /**
         * Matched in onActivityResult against the ActionPlanParentActivity launch in
         * navigateToActionPlanActivity.
         */
        const val ACTIVITY_REQUEST_CODE = 125

        /**
         * Written in onPause and read in onResume; it stays null until the first pause, so the
         * first resume restores nothing.
         */
        private var recyclerStateBundle: Bundle? = null
        private const val RECYCLER_STATE_KEY = "recycler_state"

        /**
         * Turns the spinner off and clears the layout's drawing cache and animation. It is called
         * only from the runnable posted in hideRefreshIndicator.
         */
        private fun resetRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout) {
            swipeRefreshLayout.isRefreshing = false
            swipeRefreshLayout.destroyDrawingCache()
            swipeRefreshLayout.clearAnimation()
        }
    }
}
