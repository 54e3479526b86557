/*
 * Shows one action-plan activity for a member: its tasks, chosen goals and resource links, with
 * controls to stop the activity, skip or edit tasks and open call-to-action targets. Activity data
 * arrives through ActionPlanDetailViewModel live data, and bindActivity pushes it into three list
 * adapters. Status live data drives navigation to the summary, going back, or error and expiry
 * dialogs. Dialogs open through the navigation graph and return the tapped button as a keyword
 * string, which handleKeyword acts on when this screen resumes. A custom item animator counts
 * task-row changes so that, once a refreshed list settles, the scroll view glides to the current
 * task unless the user has scrolled in the meantime.
 */
package com.velvevia.ccm.actionplan

import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.ActionplanNavigationDirections
import com.velvevia.ccm.R
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.core.ViewBindingFragment
import com.velvevia.ccm.databinding.ActionPlanDetailBinding
import com.velvevia.ccm.db.entity.actionplan.ActionPlanAction
import com.velvevia.ccm.db.entity.actionplan.CallToAction
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.handleNavigationResume
import com.velvevia.ccm.extensions.hasInStack
import com.velvevia.ccm.extensions.openDeepLink
import com.velvevia.ccm.extensions.openWebView
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.homescreen.actionplan.ActionPlanUserSelectedGoalsAdapter
import com.velvevia.ccm.model.ActionPlanMemberItem
import com.velvevia.ccm.model.ActionPlanMemberTaskItem
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.CustomActionButtonStatus
import com.velvevia.ccm.model.DialogContentBase
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.DialogScreenStaticContent
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.repository.ActionPlanRepository
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.handleOnClickAction
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.viewmodel.ActionPlanDetailViewModel
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class ActionPlanDetailFragment : ViewBindingFragment<ActionPlanDetailBinding>() {
    /**
     * Text shown in the remember dialog; it stays null until the first bindActivity call, so the
     * dialog body is empty before data arrives.
     */
    private var motivationText: String?=null
    private lateinit var taskAdapter: ActionPlanTaskDetailAdapter
    private lateinit var goalAdapter: ActionPlanUserSelectedGoalsAdapter
    private lateinit var resourceAdapter: ActionPlanCTAAdapter

    private val viewModel by viewModels<ActionPlanDetailViewModel>()
    /**
     * Adapter position of the member's current task, taken from the last bound item; null before
     * the first bind and whenever the item has none, which disables both the jump on add and the
     * animated scroll.
     */
    private var currentTaskIndex: Int? = null
    /**
     * Ties scrolling to the task list's own animations: row additions may jump the scroll view
     * once, and change animations are counted so the animated scroll starts only after the last
     * running change has finished.
     */
    private val detailItemAnimator = object : DefaultItemAnimator() {
        override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
            currentTaskIndex?.let { index ->
                if (index > 0 && addedItemCount == 0) {
                    val v = binding.taskListView.findViewHolderForAdapterPosition(index)?.itemView
                    // Posting defers the jump until the row has been laid out, so its top value is
                    // final.
                    v?.post { scrollToViewTop(v) }
                }
                addedItemCount++
            }
            return super.animateAdd(holder)
        }

        override fun onChangeFinished(item: RecyclerView.ViewHolder?, oldItem: Boolean) {
            super.onChangeFinished(item, oldItem)
            // Paired with the increment in onChangeStarting; bindActivity may preset this counter
            // to MAX_TASK so it never falls back to zero.
            pendingChangeCount--
            if (pendingChangeCount == 0) {
                // With two changed rows starting from 0, the count goes 1, 2, then back to 1 and
                // 0, and only the final zero starts the scroll.
                startScrollAnimation()
            }
        }

        override fun onChangeStarting(item: RecyclerView.ViewHolder?, oldItem: Boolean) {
            super.onChangeStarting(item, oldItem)
            pendingChangeCount++
        }
    }
    private var navController: NavController? = null
    private var activityId: String? = null
    /**
     * Id of the activity last bound from the view model, while activityId comes from the fragment
     * arguments; a null value here marks the first bind.
     */
    private var currentActivityId: String? = null
    private var pendingChangeCount = 0
    private var addedItemCount = 0
    /**
     * Set while the ObjectAnimator in scrollToItem is running, so onScrollChanged can tell
     * programmatic scrolling from the user's.
     */
    private var isScrollAnimating = false
    /**
     * Records a manual scroll since the last bind; startScrollAnimation then leaves the position
     * alone instead of pulling the view back.
     */
    private var userScrolled = false
    private var fromHomescreen: Boolean = false

    private fun scrollToViewTop(view: View) {
        // Places the row SCROLL_Y_VALUE pixels below the top of the scroll container: a row whose
        // top is 900 leaves the scroll position at 750.
        binding.nestedScrollContainer.scrollTo(0, view.top - SCROLL_Y_VALUE)
        binding.transGradientView.isVisible = true
    }

    private fun bindActivity(item: ActionPlanMemberItem) {
        binding.activityTitleView.text = item.activityTitle
        binding.activityEndDateView.text = item.activityEndDateStr
        if (currentActivityId == null) {
            // Sent only on the first bind of this view instance, because currentActivityId is
            // assigned right after; later refreshes of the same screen send no new view event.
            EventsHelper.EventNames.apActivityDetailsScreenViewed.sendEvent(
                    JSONObject().put(EventsHelper.EventAttributesNames.apActivityId.attributeName, item.activityId))
        }
        // When currentTaskIndex is still null, as on the first bind, the counter is not reset at
        // all.
        currentActivityId = item.activityId
        // An unchanged task index keeps the change counter from reaching zero, so no scroll animation starts
        currentTaskIndex?.let { currentIndex ->
            pendingChangeCount = item.currentTaskIndex?.let { newIndex ->
                    if (currentIndex == newIndex) MAX_TASK else 0
                } ?: 0
        }
        // Stored after the comparison above, because the comparison needs the previous index.
        currentTaskIndex = item.currentTaskIndex
        // Every new bind allows the automatic scroll again, even if the user scrolled before.
        userScrolled = false
        binding.stopActivityButton.isVisible = true
        binding.recommendationGroup.isVisible = true
        taskAdapter.submitList(item.taskItem)
        binding.goalDividerView.isVisible = false
        if (item.goals.isNullOrEmpty()) {
            binding.goalGroup.isVisible = false
            // The goal divider appears only when there are no goals and no internal CTAs but at
            // least one resource CTA, to separate the resources from what precedes them.
            if ((item.internalCTAs?.size ?: 0) == 0 && (item.resourceCTAs?.size ?: 0) > 0) {
                binding.goalDividerView.isVisible = true
            }
        }
        else {
            binding.goalGroup.isVisible = true
            goalAdapter.submitList(item.goals)
        }
        val resourceCTAs = item.resourceCTAs ?: arrayListOf()
        binding.resourceTitleView.isVisible = resourceCTAs.isNotEmpty()
        // Resource CTAs come first and internal CTAs after them in one list, which the divider
        // decoration depends on when it treats position resourceCTASize - 1 as the last resource
        // row.
        resourceAdapter.submitList(resourceCTAs + (item.internalCTAs ?: arrayListOf()))
        motivationText = item.motivationText
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host is touched only when it is an ActionPlanParentActivity; under any other
        // activity these calls are skipped.
        val parentActivity = activity as? ActionPlanParentActivity
        parentActivity?.actionBarVisibility(true)
        parentActivity?.controlCloseButtonVisibility(View.GONE)
    }

    override fun onDestroyView() {
        binding.taskListView.removeCallbacks(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters, listeners and the navigation-result handler are set up before the arguments
        // are read, so they exist even when no activity id was passed.
        setupViews()
        arguments?.let {
            activityId = it.getString(ACTIVITY_ID)
            fromHomescreen = it.getBoolean(FROM_HOMESCREEN)
        }
        activityId?.let {
            // LiveData hands its latest value to a new observer, so a view recreated from the back
            // stack is bound again without reloading.
            viewModel.getMemberActivityLiveData().observe(viewLifecycleOwner) { item ->
                bindActivity(item)
            }
            // The view model outlives the view, so the detail is loaded only once per view model
            // rather than on each view creation.
            if (!viewModel.isDataLoaded) {
                viewModel.loadMemberActivityDetail(it)
            }
            // Status observers are registered only when an activity id exists, the same condition
            // as the detail load.
            observeViewModel()
        }
    }

    private fun observeViewModel() {
        viewModel.getActivityStatusLiveData().observe(viewLifecycleOwner) {
            handleActivityStatus(it)
        }
        viewModel.getStatusLiveData().observe(viewLifecycleOwner) {
            handleRepositoryStatus(it)
        }
    }

    private fun handleActivityStatus(status: ActionPlan.ActivityStatus.Values?) {
        status ?: return
        when (status) {
            ActionPlan.ActivityStatus.Values.COMPLETE, ActionPlan.ActivityStatus.Values.INCOMPLETE,
            ActionPlan.ActivityStatus.Values.ACHIEVED -> {
                activityId?.let { activityId ->
                    val popUpLevel = if (fromHomescreen) R.id.actionplan_navigation
                                    else R.id.activity_browsing_fragment
                    val navOptions = NavOptions.Builder().setPopUpTo(popUpLevel,false).build()
                    navController?.navigate(ActionPlanDetailFragmentDirections
                            .actionActivitySummary(activityId)
                            .apply {
                                // The summary receives the detail data from the view model instead
                                // of loading it again.
                                detailContent = viewModel.getDetailForSummary()
                            }, navOptions)
                }
            }
            ActionPlan.ActivityStatus.Values.STOPPED -> navigateBack()
            // The dismiss button returns CLOSE_SCREEN, which handleKeyword turns into navigateBack
            // once this screen resumes.
            ActionPlan.ActivityStatus.Values.EXPIRED -> showDialog(
                    DialogScreenContent(null, Pair(R.string.activity_expired_label, null), null, null, null, null, null,
                        ButtonContent(R.string.txt_got_it_not_caps, ButtonAction.ACTION_DISMISS, null,
                            "selected_button_keyword" to CLOSE_SCREEN), false))
            else -> {}
        }
        // Clearing the handled status stops LiveData from delivering it again to an observer
        // attached after a view recreation, which would repeat the navigation or dialog.
        viewModel.clearActivityStatus()
    }

    private fun handleRepositoryStatus(status: ActionPlanRepository.Status?) {
        status ?: return
        // The loading overlay is shown only for IN_PROGRESS; every other status hides it,
        // including FAILURE, before any dialog appears.
        binding.loadingScreen.loadingContainerView.isVisible = status == ActionPlanRepository.Status.IN_PROGRESS
        if (status == ActionPlanRepository.Status.FAILURE) {
            // The connection state picks the dialog: online failures get the update-error text,
            // offline ones the network-error screen, each with its own analytics event.
            if (Runtime.INSTANCE.isOnline()) {
                EventsHelper.EventNames.apError.sendEvent()
                showDialog(DialogUtils.generateErrorScreenContent(
                        R.string.activity_update_error_message,
                        null,
                        ButtonAction.ACTION_DISMISS))
            }
            else {
                EventsHelper.EventNames.apOffline.sendEvent()
                showDialog(DialogUtils.generateNetworkErrorScreenContent(ButtonAction.ACTION_DISMISS))
            }
        }
        // Cleared for the same reason as the activity status, so one failure shows one dialog.
        viewModel.clearStatus()
    }

    private fun setupViews() {
        navController = findNavController()
        taskAdapter = ActionPlanTaskDetailAdapter(this)
        goalAdapter = ActionPlanUserSelectedGoalsAdapter()
        resourceAdapter = ActionPlanCTAAdapter()
        // Gives the resource list extra spacing and a divider after the last resource CTA when
        // internal CTAs or goals follow it, and a divider under any row of view type 1.
        val resourceDividerDecoration = object : DividerItemDecoration(context, LinearLayout.VERTICAL) {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                parent.let { parentView ->
                    for (index in 0 until parentView.childCount) {
                        // With resourceCTASize 3 and at least one internal CTA, the row at
                        // position 2 gets a 32dp bottom margin, and every other row is reset to
                        // zero because recycled views keep their old margin.
                        if (parent.getChildAdapterPosition(view) == viewModel.resourceCTASize - 1
                                && (viewModel.internalCTASize > 0 || binding.goalGroup.isVisible)) {
                            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                            layoutParams.bottomMargin = UIHelper.getPixelByDimension(R.dimen.dp_32)
                        }
                        else {
                            (view.layoutParams as RecyclerView.LayoutParams).bottomMargin = 0
                        }
                    }
                }
            }
            override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                drawable?.let { dividerDrawable ->
                    for (index in 0 until parent.childCount) {
                        val view = parent.getChildAt(index)
                        val itemPosition = parent.getChildAdapterPosition(view)
                        val viewType = parent.adapter?.getItemViewType(itemPosition) ?: 0
                        // Uses the same last-resource condition as getItemOffsets, so the extra
                        // margin and the divider line appear on the same row.
                        val drawDivider = (viewType == 1 || itemPosition == viewModel.resourceCTASize - 1 && (viewModel.internalCTASize > 0 || binding.goalGroup.isVisible))
                        if (drawDivider) {
                            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                            // The divider is drawn below the bottom margin, so on the last
                            // resource row it sits under the 32dp gap rather than against the row.
                            val top = view.bottom + layoutParams.bottomMargin
                            val bottom = top + dividerDrawable.intrinsicHeight
                            dividerDrawable.setBounds(0, top, parent.right, bottom)
                            dividerDrawable.draw(canvas)
                        }
                    }
                }
            }
        }
        binding.resourceListView.adapter = resourceAdapter
        binding.resourceListView.addItemDecoration(resourceDividerDecoration)
        binding.taskListView.apply {
            adapter = taskAdapter
            // A zero add duration makes new task rows appear at once, so the view's top is already
            // in place when animateAdd jumps to it.
            detailItemAnimator.addDuration = 0
            itemAnimator = detailItemAnimator
        }
        binding.taskListView.adapter = taskAdapter
        binding.goalListView.adapter = goalAdapter
        binding.run {
            recommendTextView.handleOnClickListener {
                EventsHelper.EventNames.apRememberYScreenViewed.sendEvent(
                        JSONObject().put(EventsHelper.EventAttributesNames.apActivityId.attributeName, currentActivityId))
                showDialog(buildRememberDialog())
            }
            stopActivityButton.handleOnClickListener {
                showDialog(buildStopActivityDialog())
            }
        }
        binding.nestedScrollContainer.apply {
            // Every scroll, including those caused by scrollTo and the ObjectAnimator, comes
            // through here; onScrollChanged filters out the animated ones.
            setOnScrollChangeListener { _: NestedScrollView?, _: Int, _: Int, _: Int, _: Int ->
                onScrollChanged()
            }
        }
        // Results from dialogs and screens opened from here come back under the key
        // selected_button_keyword when this destination resumes.
        handleNavigationResume<String>(R.id.activity_detail, "selected_button_keyword") {
            if (it == null) {
                // A resume without a keyword refetches the task detail, so task changes made on
                // another screen show up here.
                viewModel.fetchMemberTaskDetail()
            }
            else {
                handleKeyword(it)
            }
        }
    }

    private fun onScrollChanged() {
        if (!isScrollAnimating) {
            // A manual scroll hides the gradient overlay and stops the pending automatic scroll;
            // during the animated scroll this is skipped.
            binding.transGradientView.isVisible = false
            userScrolled = true
        }
    }

    private fun showDialog(content: DialogContentBase) {
        // If a dialog is already on the back stack the request is dropped, so quick repeated taps
        // cannot stack two dialogs.
        if(!hasInStack(R.id.dialog_fragment))
            navController?.navigate(ActionplanNavigationDirections.generalDialog(content))
    }

    private fun buildRememberDialog(): DialogScreenStaticContent {
        return DialogScreenStaticContent(
            ImageContent(imageResId = R.drawable.reminder),
            Pair(R.string.remember_y_title, null),
            motivationText,
            ButtonContent(R.string.ok, ButtonAction.ACTION_DISMISS),
            null,
            null,
            false)
    }

    /**
     * Both buttons dismiss the dialog; the keyword they return decides in handleKeyword whether
     * the task is skipped or the pending skip id is cleared.
     */
    private fun buildSkipTaskDialog(): DialogScreenContent {
        return DialogScreenContent(
            null,
            Pair(R.string.skip_task_label, null),
            null,
            R.string.skip_task_desc,
            null,
            null,
            ButtonContent(
                R.string.yes_skip_label, ButtonAction.ACTION_DISMISS, null,
                "selected_button_keyword" to SKIP_TASK_KEYWORD),
            ButtonContent(R.string.no_continue_label, ButtonAction.ACTION_DISMISS, null,
                "selected_button_keyword" to CANCEL_SKIP_TASK_KEYWORD),
            false)
    }

    /**
     * Only the yes button leads to a server call; the cancel keyword matches no branch in
     * handleKeyword and does nothing.
     */
    private fun buildStopActivityDialog(): DialogScreenContent {
        return DialogScreenContent(
            ImageContent(imageResId = R.attr.ic_generic_error),
            Pair(R.string.stop_activity_warning_title, null),
            null,
            R.string.stop_activity_warning_desc,
            null,
            null,
            ButtonContent(
                R.string.yes_stop_label, ButtonAction.ACTION_DISMISS, null,
                "selected_button_keyword" to STOP_ACTIVITY_KEYWORD),
            ButtonContent(R.string.no_continue_label, ButtonAction.ACTION_DISMISS, null,
                "selected_button_keyword" to CANCEL_STOP_ACTIVITY_KEYWORD),
            false)
    }

    private fun handleKeyword(keyword: String) {
        when(keyword) {
            CANCEL_SKIP_TASK_KEYWORD -> {
                // Drops the task id stored by handleTaskCustomAction when the skip dialog was
                // opened.
                viewModel.skipTaskId = null
            }
            STOP_ACTIVITY_KEYWORD -> {
                EventsHelper.EventNames.apActivityStopButtonTapped.sendEvent(JSONObject()
                        .put(EventsHelper.EventAttributesNames.screen.attributeName,
                            EventsHelper.EventAttributeValues.apActivityDetailScreen.attributeName)
                        .put(EventsHelper.EventAttributesNames.apActivityId.attributeName, currentActivityId))
                // The stop request uses the id from the arguments, while the analytics event above
                // uses the bound id.
                activityId?.let { viewModel.stopMemberActivity(it) }
            }
            CLOSE_SCREEN -> {
                navigateBack()
            }
            SKIP_TASK_KEYWORD -> {
                // skipTask takes no argument, so it acts on the skipTaskId stored when the skip
                // dialog was opened.
                viewModel.skipTask()
            }
            else -> {}
        }
    }

    private fun navigateToFreeText(taskId: String) {
        activityId?.let {
            navController?.navigate(ActionPlanDetailFragmentDirections
                    .actionFreeText(taskId, it, currentActivityId ?: "", fromHomescreen))
        }
    }

    private fun navigateBack() {
        navController?.let {
            // When there is nothing left to pop, the host activity is finished instead, so the
            // user never stays on a finished or stopped activity.
            if (!it.popBackStack())
                activity?.finish()
        }
    }

    private fun startScrollAnimation() {
        // Launched in the view lifecycle scope, so the delayed scroll is dropped if the view is
        // destroyed during the wait.
        viewLifecycleOwner.lifecycleScope.launch {
            // Waiting one animation length, 800 ms, lets the changed rows settle and gives the
            // user time to scroll before the automatic scroll decides.
            delay(ANIMATION_DURATION)
            if (userScrolled) {
                binding.transGradientView.isVisible = false
            }
            else {
                currentTaskIndex?.let { currentIndex ->
                    binding.taskListView.findViewHolderForAdapterPosition(currentIndex)?.itemView?. let {
                        it.post { scrollToItem(currentIndex) }
                    }
                }
            }
        }
    }

    private fun scrollToItem(position: Int) {
        val view = binding.taskListView.findViewHolderForAdapterPosition(position)?.itemView
        if (view != null) {
            // The row's top is read again at this point because the change animations may have
            // moved it since the list was bound.
            val y = view.top
            with(ObjectAnimator.ofInt(binding.nestedScrollContainer, "scrollY",
                    binding.nestedScrollContainer.scrollY, y - SCROLL_Y_VALUE)) {
                    duration = ANIMATION_DURATION
                doOnStart {
                    binding.transGradientView.isVisible = true
                    // Set at start and cleared at end, so only the scroll changes caused by this
                    // animator are ignored in onScrollChanged.
                    isScrollAnimating = true
                }
                doOnEnd {
                    isScrollAnimating = false
                }
                start()
            }
        }
    }

    override val bindingInflater: ((LayoutInflater, ViewGroup?, Boolean) -> ActionPlanDetailBinding) =
        ActionPlanDetailBinding::inflate

    companion object {
        const val SCROLL_Y_VALUE = 150
        const val ANIMATION_DURATION = 800L
        /**
         * Preset change counter used when the task index is unchanged; it must be larger than the
         * number of change animations that can run at once so the counter never returns to zero.
         */
        private const val MAX_TASK = 100
        const val ACTIVITY_ID = "activityId"
        const val FROM_HOMESCREEN = "fromHomescreen"
        const val SKIP_TASK_KEYWORD = "skip_task"
        const val CANCEL_SKIP_TASK_KEYWORD = "cancel_skip_task"
        const val STOP_ACTIVITY_KEYWORD = "stop_activity"
        const val CANCEL_STOP_ACTIVITY_KEYWORD = "cancel_stop_activity"
        const val CLOSE_SCREEN = "close_screen"
    }

    /**
     * Binds a click action on the given view that opens an OK-only dialog showing the delay-task
     * warning; the dialog returns no keyword.
     */
    fun displayWarningDialog(view: View) {
        view.handleOnClickAction {
            showDialog(DialogScreenContent(
                null,
                Pair(R.string.already_did_this_label, null),
                null,
                R.string.delay_task_warning_message,
                null,
                ButtonContent(R.string.ok, ButtonAction.ACTION_DISMISS, null),
                null,
                null,
                false))
        }
    }

    fun handleCTA(view: View, memberTaskId: String, callToAction: CallToAction) {
        view.handleOnClickAction {
            when(callToAction.action) {
                // Both done variants mark the task achieved through the same view model call.
                ActionPlanAction.ACTION_DONE, ActionPlanAction.ACTION_DONE_TODAY -> {
                    viewModel.updateAchievedTask(memberTaskId)
                }
                ActionPlanAction.ACTION_VIEW -> {
                    // A null or empty URL makes the tap do nothing for view and deep-link actions.
                    if (!callToAction.actionUrl.isNullOrEmpty()) {
                        context?.openWebView(callToAction.actionUrl, null, false, true)
                    }
                }
                ActionPlanAction.ACTION_DEEPLINK -> {
                    if (!callToAction.actionUrl.isNullOrEmpty()) {
                        context?.openDeepLink(callToAction.actionUrl)
                    }
                }
                ActionPlanAction.ACTION_WRITE -> {
                    // Write actions open the free-text screen for this task, the same screen the
                    // EDIT button uses.
                    navigateToFreeText(memberTaskId)
                }
                else -> { }
            }
        }
    }

    fun handleTaskCustomAction(view: View, buttonAction: CustomActionButtonStatus, memberTaskItem: ActionPlanMemberTaskItem) {
        view.handleOnClickAction {
            when (buttonAction) {
                CustomActionButtonStatus.SKIP -> {
                    // The task id is stored before the confirmation dialog opens, because the
                    // dialog result carries only a keyword and handleKeyword needs the id when it
                    // calls skipTask.
                    viewModel.skipTaskId = memberTaskItem.memberTaskId
                    showDialog(buildSkipTaskDialog())
                }
                CustomActionButtonStatus.EDIT -> {
                    navigateToFreeText(memberTaskItem.memberTaskId)
                }
                CustomActionButtonStatus.REVIEW -> {
                    // A task without a review URL ignores the tap.
                    memberTaskItem.reviewUrl?.let {
                        context?.openWebView(it, null, false, true)
                    }
                }
                else -> {}
            }
        }
    }
}
