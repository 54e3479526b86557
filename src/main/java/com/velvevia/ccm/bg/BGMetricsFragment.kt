/*
 * Shows the BG metrics feed, a list of BGFeedItem rows supplied by BGReadingViewModel, with
 * pull-to-refresh, an info menu and, only in one-app mode, an onboarding card and a floating add
 * button. Setup runs in two stages: onViewCreated sets navController, the toolbar and the one-app
 * observers, and onActivityCreated then builds the adapter, listeners and view-model observers.
 * setupListeners relies on navController having been set in the first stage. The list, refresh
 * spinner, button label, strip-reorder dialog and onboarding card are all driven by LiveData
 * observed against viewLifecycleOwner. Dialog results come back through the navigation back stack
 * as string keywords and are routed to coaching, support or strip-reorder actions.
 */
package com.velvevia.ccm.bg

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.analytics.EventsHelper.EventNames
import com.velvevia.ccm.R
import com.velvevia.ccm.core.BottomSpaceDecorator
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.core.ScreenDispatcher
import com.velvevia.ccm.core.StripReorderTask
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.coreui.UIState
import com.velvevia.ccm.databinding.BgMetricFragmentBinding
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.finishActivity
import com.velvevia.ccm.extensions.handleNavigationResume
import com.velvevia.ccm.extensions.safeNavigation
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.homescreen.HomeScreenFragmentDirections
import com.velvevia.ccm.info.InfoType
import com.velvevia.ccm.model.DialogContentBase
import com.velvevia.ccm.onboarding.DeviceFlexSetting
import com.velvevia.ccm.onboarding.EnhancedOnboardingSettings
import com.velvevia.ccm.utils.delayOnLifeCycle
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.viewmodel.BGReadingViewModel
import org.json.JSONObject

class BGMetricsFragment  : BaseFragment(R.layout.bg_metric_fragment), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Scoped to this fragment through viewModels(), so it is not shared with the hosting activity.
     */
    private val viewModel: BGReadingViewModel by viewModels()
    /**
     * Assigned in onViewCreated, and used later by setupListeners and onDestroyView.
     */
    private lateinit var navController: NavController

    /**
     * List scroll offset sampled 100 ms after each list update; 0 means the list is at the top.
     */
    private var scrollOffset = 0

    private val binding by viewBinding(BgMetricFragmentBinding::bind)

    /**
     * Kept in a field so the same instance can be removed again in onDestroyView.
     */
    private val destinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        onDestinationChanged(destination)
    }

    /**
     * Added to the view lifecycle in observeViewModel, so the refresh spinner is cleared every
     * time the view pauses.
     */
    private val lifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun stopEvent() {
            stopRefreshing()
        }
    }

    /**
     * Nullable because it is created only in onActivityCreated; updateFeedList reaches it with a
     * safe call.
     */
    private var adapter: BGMetricsAdapter? = null

    private fun requestPersonalData() {
        viewModel.getPersonalData()
    }

    /**
     * Registers the list and fetching-state observers, then asks the view model for combined
     * readings, which arrive through mBGFeedItemListLiveData into updateFeedList.
     */
    private fun observeViewModel() {
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        viewModel.mBGFeedItemListLiveData.observe(viewLifecycleOwner, ::updateFeedList)
        viewModel.isFetchingBGReadings.observe(viewLifecycleOwner, ::onFetchingStateChanged)
        viewModel.getCombinedReadingsForBGList()
        viewModel.getBgActionBtnId().observe(viewLifecycleOwner) {
            updateActionButton(it)
        }
    }

    /**
     * Handling the order-supplies action only asks the view model for personal data.
     */
    fun handleOrderSuppliesCTA() {
        requestPersonalData()
    }

    private fun onDestinationChanged(destination: NavDestination) {
        // Only the metrics screen itself re-applies the toolbar; other destinations leave it
        // unchanged.
        when (destination.id) {
            R.id.base_bg_metrics_screen -> {
                setupToolbar()
            }
        }
    }

    private fun setupToolbar() {
        setNavToolBar(binding.toolbarLayout.toolbar, R.string.feed_title_bg, true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter callback opens manual BG entry with the given destination, and does nothing
        // when the fragment is detached and activity is null.
        adapter = BGMetricsAdapter(this, viewModel, { destination ->
            activity?.let { ScreenDispatcher().startManualBGEntryActivity(it, false, destination) }
        })

        binding.list.let {
            it.adapter = adapter
            // A null animator redraws changed rows without item animations.
            it.itemAnimator = null
        }
        setupListeners()
        observeViewModel()
    }

    override fun onDestroyView() {
        // The listener is removed before the view is torn down, so a later destination change
        // cannot call setupToolbar on a released binding.
        navController.removeOnDestinationChangedListener(destinationChangedListener)
        super.onDestroyView()
    }

    private fun updateFeedList(feedItemList: List<BGFeedItem>) {
        // Both delayed blocks wait 100 ms. For example, an unscrolled list reads an offset of 0
        // and is pinned to position 0, while a list scrolled down reads a positive offset and
        // keeps its position.
        binding.list.delayOnLifeCycle(100L) {
            scrollOffset = binding.list.computeVerticalScrollOffset()
        }

        adapter?.submitList(feedItemList)

        // Any spinner still showing is cleared once data arrives, whatever triggered the load.
        stopRefreshing()

        binding.list.delayOnLifeCycle(100L) {
            if (scrollOffset == 0)
                binding.list.scrollToPosition(0)
        }
    }

    private fun onFetchingStateChanged(isFetching: Boolean) {
        // Only the end of a fetch affects the spinner; true does not start it, because the swipe
        // gesture shows it.
        if (!isFetching)
            stopRefreshing()
    }

    private fun showOnboardingReminder() {
        binding.exploreCare.root.run {
            visibility = View.VISIBLE
            // Uses the helper's default delay, so the reminder card hides itself on its own after
            // appearing.
            delayOnLifeCycle {
                hideOnboardingCard()
            }
        }
    }

    override fun onRefresh() {
        AnalyticsHelper.trackEvent(EventNames.bgMetricsHardRefreshed.eventName, null)

        // The event is tracked on every callback, but a sync starts only if the layout still
        // reports refreshing.
        if (binding.swipeRefreshLayout.isRefreshing)
            viewModel.syncBGData()
    }

    fun showMemberSupportDialog() {
        AnalyticsHelper.trackEvent(EventNames.bgMetricsMembersupportClicked.eventName, null)
        // Navigates only from base_bg_metrics_screen, passing true to the member support dialog
        // content.
        safeNavigation(R.id.base_bg_metrics_screen,
                BGMetricsFragmentDirections.memberSupportAlertDialog(DialogUtils.getMemberSupportDialogContent(true)))
    }

    private fun openInfoScreen() {
        AnalyticsHelper.trackEvent(EventNames.bgMetricsInfobuttonClicked.eventName, null)
        ScreenDispatcher().openInfoActivity(activity, InfoType.INFO_BG_METRIC)
    }

    private fun setupListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        // Reads the "selected_button_keyword" result for this destination, and ignores keywords
        // not listed. "reorder_strips" only tracks an event; the reorder itself runs on
        // "shipping_address_verified".
        handleNavigationResume<String>(R.id.base_bg_metrics_screen, "selected_button_keyword") { action ->
            when (action) {
                "SCHEDULE_A_COACH_SCREEN_KEYWORD" -> ScreenDispatcher().startCoachSession(activity)
                "reorder_strips" -> AnalyticsHelper.trackApptentiveEvents(
                    EventsHelper.ApptentiveEventNames.bgMetricsOrderTeststripsClicked.eventName)
                "action_member_support_call" -> DialogUtils.showMemberSupportCall(requireActivity())
                "shipping_address_verified" -> reorderStrips2()
                "SHOW_COACH_OPTION_MODAL_KEYWORD" -> {
                    navController.navigate(BGMetricsFragmentDirections.infoDialogFragment(
                        DialogUtils.getCoachOptionDialogContent()))
                }
                "action_member_support_email" -> DialogUtils.showMemberSupportEmail(requireActivity())
            }
        }

        viewModel.getStripContent().observe(viewLifecycleOwner) {
            // Null values are skipped. An Error shows its message as a toast, and
            // viewModel.clear() runs after every non-null result.
            if (it == null) return@observe
            when (it) {
                is StripReorderTask.StripOrderResult.Success -> navigateToStripReorderDialog(it.data)
                is StripReorderTask.StripOrderResult.Error -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                }
            }
            viewModel.clear()
        }

        // The flex-variant flag is set before the meter prompt is observed and before the floating
        // button reads isBGDeviceFlexVariant.
        viewModel.setUpIsBGDeviceFlexVariant()
        viewModel.getShowDeviceFlexDoYouHaveMeter().observe(viewLifecycleOwner) {
            if (it) {
                navController.navigate(
                        BGMetricsFragmentDirections.infoDialogFragment(
                                DialogUtils.getDoYouHaveMeterDialogContent(R.id.bg_metrics_activity)
                        )
                )
                // The setting is turned off right after navigating, so the prompt is not shown
                // again.
                DeviceFlexSetting.setShouldShowDFDoYouHaveMeter(false)
            }
        }

    }

    private fun stopRefreshing() {
        binding.swipeRefreshLayout.run {
            isRefreshing = false
            // clearAnimation also stops the spinner's running animation.
            clearAnimation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = NavHostFragment.findNavController(this)
        binding.toolbarLayout.toolbar.let {
            // Up navigation that the graph cannot handle falls back to onFallbackNavigateUp, which
            // finishes the activity.
            it.setupWithNavController(navController,
                    AppBarConfiguration.Builder()
                            .setFallbackOnNavigateUpListener(::onFallbackNavigateUp).build()
            )
            it.inflateMenu(R.menu.info_menu)
            it.setOnMenuItemClickListener(::onMenuItemClick)
        }
        navController.addOnDestinationChangedListener(destinationChangedListener)

        // Everything in this block runs only in one-app mode. Outside it, the onboarding card has
        // no handlers and the floating button has no click action.
        if (Runtime.INSTANCE.isOneApp()) {
            viewModel.getOnboardingStatus()

            binding.list.addItemDecoration(BottomSpaceDecorator(R.dimen.dp_120))

            binding.exploreCare.textCta.handleOnClickListener {
                viewModel.showOnBoarding()
                val eventJsonParams = JSONObject().apply {
                    put(EventsHelper.EventAttributesNames.location.attributeName,
                        EventsHelper.EventAttributeValues.ccmOnBoardingLocationPopUp.attributeName)
                }
                sendEvent(EventsHelper.EventNames.ccmOnBoardingExploreProgramHighlightsTapped, eventJsonParams)
                hideOnboardingCard()
            }

            binding.exploreCare.close.handleOnClickListener {
                hideOnboardingCard()
                // Records the dismissal with the current onboarding flow name, after the card has
                // already been hidden locally.
                viewModel.updateOnboardingScreen("ONEAPP_CARD_DISMISSED",
                    EnhancedOnboardingSettings.getOnboardingFlowName().name)

                val eventJsonParams = JSONObject().apply {
                    put(EventsHelper.EventAttributesNames.location.attributeName,
                        EventsHelper.EventAttributeValues.ccmOnBoardingLocationPopUp.attributeName)
                }
                sendEvent(EventsHelper.EventNames.ccmOnBoardingExploreProgramHighlightsClosed, eventJsonParams)
            }

            binding.floatingBtn.actionBtn.handleOnClickListener {
                val screenDispatcher = ScreenDispatcher()
                // The flex variant opens the add-reading screen with deviceFlexEnabled, skipping
                // it if the fragment is detached; otherwise the add-BG dialog is shown.
                if (viewModel.isBGDeviceFlexVariant)
                    activity?.let {
                        screenDispatcher.startAddBGReadingScreen(
                            it, deviceFlexEnabled = true)
                    }
                else
                    screenDispatcher.showAddBGDialog(activity, null)
            }

            viewModel.showEnhancedOnboarding.observe(viewLifecycleOwner) { showOnboardingScreen ->
                if (showOnboardingScreen) {
                    navController.navigate(HomeScreenFragmentDirections.programOnboardingAction(
                        EnhancedOnboardingSettings.getOnboardingFlowName()))
                }
            }

            viewModel.onboardingStatus.observe(viewLifecycleOwner) {
                // Loading keeps the card as it is. Success shows it only when showOneAppCard is
                // true, and any other state hides it.
                when (it) {
                    is UIState.Loading -> {/* ignore it */}
                    is UIState.Success -> {
                        updateOnboardingCard(it.data?.showOneAppCard)
                    }
                    else -> hideOnboardingCard()
                }
            }
        }
    }

    private fun updateOnboardingCard(showOneAppCard: Boolean? = false) {
        // A null or false value hides the card; only an explicit true shows it.
        if (showOneAppCard == true) {
            showOnboardingReminder()
        } else {
            hideOnboardingCard()
        }
    }

    private fun hideOnboardingCard() {
        binding.exploreCare.root.visibility = View.GONE
    }

    private fun exitScreen(): Boolean {
        finishActivity()
        // Always returns true, so the fallback up action counts as handled.
        return true
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        // Only the info item is consumed; false lets other menu handlers process the click.
        return when (item.itemId) {
            R.id.info -> {
                openInfoScreen()
                true
            }

            else -> false
        }
    }

    private fun onFallbackNavigateUp(): Boolean {
        return exitScreen()

    }

    private fun navigateToStripReorderDialog(content: DialogContentBase) {
        safeNavigation(
                R.id.base_bg_metrics_screen,
                BGMetricsFragmentDirections.bgMetricsScreenStripReorderDialog(
                        content)
        )

    }

    private fun reorderStrips2() {
        viewModel.reorderStrips()
    }

    private fun updateActionButton(btnNavId: Int?) {
        // A null id hides the whole button container; otherwise the id is used as a string
        // resource for the button label.
        if (btnNavId == null) {
            binding.floatingBtn.floatingBtnContainer.visibility = View.GONE
        } else {
            binding.floatingBtn.floatingBtnContainer.visibility = View.VISIBLE
            binding.floatingBtn.actionBtn.setText(btnNavId)
        }
    }

}
