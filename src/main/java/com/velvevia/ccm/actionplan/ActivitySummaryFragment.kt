/*
 * Renders a summary of one member activity (heading, title, end date, a body text chosen by
 * completion status, its tasks and call-to-action rows) plus a card for a recommended next
 * activity. Arguments give an activity id, which triggers loading only when the view model has no
 * data yet, and optionally a parcelable item handed to the view model. Everything shown comes from
 * LiveData observers on ActionPlanDetailViewModel. The fragment caches the selected id, the
 * recommended id and the active-activity count for its click handlers. A navigation result under
 * the summary callback key either reloads the recommendation or marks it as added.
 */
package com.velvevia.ccm.actionplan

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.EventsHelper.EventAttributeValues.apActivitySummaryScreen
import com.velvevia.analytics.EventsHelper.EventAttributesNames
import com.velvevia.analytics.EventsHelper.EventNames
import com.velvevia.ccm.ActionplanNavigationDirections
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.databinding.FragmentActivitySummaryBinding
import com.velvevia.ccm.db.entity.actionplan.ActionPlanAction
import com.velvevia.ccm.db.entity.actionplan.CallToAction
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.handleNavigationResume
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.model.ActionPlanMemberItem
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.model.SuggestedContext
import com.velvevia.ccm.repository.ActionPlanRepository.Status
import com.velvevia.ccm.user.User
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.viewmodel.ActionPlanDetailViewModel
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan
import org.json.JSONObject

class ActivitySummaryFragment : Fragment(R.layout.fragment_activity_summary) {
    /**
     * Scoped to this fragment, so loaded state such as isDataLoaded and addedRecommendationIntro
     * outlives a destroyed and recreated view while the fragment stays alive.
     */
    private val viewModel by viewModels<ActionPlanDetailViewModel>()
    private val binding by viewBinding(FragmentActivitySummaryBinding::bind)

    /**
     * Assigned in setupViews; every navigate call goes through a safe call on it.
     */
    private var navController: NavController? = null

    /**
     * Both adapters are created in setupViews, which runs from onViewCreated before
     * onActivityCreated registers the observers that use them.
     */
    private lateinit var taskAdapter: ActionPlanTaskDetailAdapter
    private lateinit var resourceAdapter: ActionPlanCTAAdapter

    /**
     * Set by the top-recommendation observer; while null, tapping the action button does nothing.
     */
    private var recommendedActivityId: String? = null
    /**
     * Null only until the first member-activity emission this fragment instance receives, which is
     * what limits the summary-viewed event to one send.
     */
    private var selectedActivityId: String? = null
    /**
     * Stays 0 until the active-count LiveData emits, so an early retry tap always goes to
     * activityTryAgain.
     */
    private var activeActivityCount: Int = 0

    companion object {
        const val MEMBER_ACTIVITY_ID = "memberActivityId"
        const val DETAIL_CONTENT = "detailContent"
        const val SUMMARY_CALLBACK_KEYWORD = "summaryCallback"
    }

    /**
     * Observers are registered here rather than in onViewCreated; setupViews has already run, so
     * the adapters and navController exist when the first values arrive.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? ActionPlanParentActivity)?.apply {
            actionBarVisibility(true)
            controlCloseButtonVisibility(View.GONE)
        }
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any pending recommendation load once the view and its bindings are gone.
        viewModel.cancelRecommendationJob()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            it.getString(MEMBER_ACTIVITY_ID)?.let { memberActivityId ->
                if (!viewModel.isDataLoaded) {
                    viewModel.loadMemberActivityDetail(memberActivityId, true)
                    viewModel.loadNumOfActiveActivities()
                }
            }
            it.getParcelable<ActionPlanMemberItem>(DETAIL_CONTENT)?.let { memberActivityItem ->
                viewModel.setSelectedActivityItem(memberActivityItem)
                // Removing the item from the arguments means a later view recreation does not push
                // the same stale item into the view model again.
                it.remove(DETAIL_CONTENT)
            }
        }
        setupViews()
    }

    private fun setupViews() {
        navController = findNavController()
        taskAdapter = ActionPlanTaskDetailAdapter(null)
        resourceAdapter = ActionPlanCTAAdapter()
        binding.taskList.apply {
            itemAnimator = null
            adapter = taskAdapter
        }
        binding.resourceList.apply {
            adapter = resourceAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        // With no argument this shows the card only when a recommendation was already added
        // earlier; otherwise the group is hidden until a recommendation arrives.
        bindRecommendation()

        // A null result reloads the recommendation unless one was already added. An ActivityIntro
        // result is stored as the added intro, which switches the card to its added state and
        // shows the confirmation dialog.
        handleNavigationResume<Any>(R.id.activity_summary_fragment, SUMMARY_CALLBACK_KEYWORD) {
            when (it) {
                null -> {
                    if (viewModel.addedRecommendationIntro == null) {
                        viewModel.loadRecommendation()
                    }
                }
                is ActivityIntro -> {
                    viewModel.addedRecommendationIntro = it
                    onActivityAdded()
                }
            }
        }

        binding.seeMore.handleOnClickListener {
            navController?.navigate(
                ActivitySummaryFragmentDirections.activityListAction(false)
            )
        }

        binding.actionBtn.handleOnClickListener {
            recommendedActivityId?.let { activityId ->
                JSONObject().apply {
                    put(EventAttributesNames.screen.attributeName, apActivitySummaryScreen.attributeName)
                    put(EventAttributesNames.apActivityId.attributeName, activityId)
                    EventNames.apActivityLearnMoreButtonTapped.sendEvent(this)
                }
                val action = ActivitySummaryFragmentDirections.activityPreviewAction(
                    activityId, SuggestedContext.ACTIVITY_SUMMARY
                )
                navController?.navigate(action)
            }
        }

        binding.tryAgainBtn.handleOnClickListener {
            JSONObject().apply {
                put(EventAttributesNames.screen.attributeName, apActivitySummaryScreen.attributeName)
                put(EventAttributesNames.apActivityId.attributeName, selectedActivityId)
                EventNames.apActivityRetryButtonTapped.sendEvent(this)
            }
            // The limit is 3 active activities: with 3 the max-activity dialog opens, with 2 the
            // retry goes to the view model.
            if (activeActivityCount >= 3) {
                navController?.navigate(
                    ActionplanNavigationDirections.generalDialog(buildMaxActivityDialog())
                )
            } else {
                selectedActivityId?.let {
                    viewModel.activityTryAgain(it)
                }
            }
        }
    }

    private fun observeViewModel() {
        // The retry button is shown only while the activity is not active.
        viewModel.isActivityActive().observe(viewLifecycleOwner) { isActive ->
            binding.tryAgainBtn.visibility = if (isActive) View.GONE else View.VISIBLE
        }
        viewModel.getMemberActivityLiveData().observe(viewLifecycleOwner) {
            // Checked before selectedActivityId is overwritten below, so later emissions skip the
            // event.
            if (selectedActivityId == null) {
                JSONObject().apply {
                    put(EventAttributesNames.apActivityId.attributeName, it.activityId)
                    EventNames.apSummaryScreenViewed.sendEvent(this)
                }
            }
            selectedActivityId = it.activityId
            resourceAdapter.activityId = selectedActivityId

            // Subscribes to the activity status only once; further emissions leave it alone.
            if (!viewModel.subscribedActivityStatus()) {
                viewModel.isActivityActive(it.activityId)
            }

            it.summaryHeading?.let { heading ->
                binding.activitySummaryHeading.text = heading
            }
            binding.activityTitle.text = it.activityTitle
            binding.activityCompletedDate.text = it.activityEndDateStr
            // The body string is formatted with the user's first name, in its incomplete or
            // complete variant.
            binding.activitySummaryBody.text = getString(
                if (it.activityStatus == ActionPlan.ActivityStatus.Values.INCOMPLETE) {
                    R.string.activity_summary_body_incomplete
                } else {
                    R.string.activity_summary_body_complete
                },
                User.INSTANCE.firstName
            )
            taskAdapter.submitList(it.taskItem)
            // Copies the internal CTAs, or starts from an empty list, and appends a view-resources
            // row when any resource CTAs exist. For example, 2 internal CTAs and some resources
            // give 3 rows.
            val ctaList = (it.internalCTAs ?: ArrayList<CallToAction>()).toMutableList()
            if (viewModel.resourceCTASize > 0) {
                val title = getString(R.string.view_resources)
                ctaList.add(CallToAction(title, title, null, null, ActionPlanAction.ACTION_VIEW))
            }
            binding.taskListHeader.visibility = View.VISIBLE
            resourceAdapter.submitList(ctaList)
        }

        viewModel.getTopRecommendation().observe(viewLifecycleOwner) {
            // Once a recommendation has been added, later recommendation values are ignored so the
            // card keeps its added state.
            if (viewModel.addedRecommendationIntro != null) return@observe

            // recommendedActivityId is updated even when the content or title is missing. In that
            // case intro is null and the card is hidden.
            val intro = it?.let {
                recommendedActivityId = it.activityMetadata.activityId
                val content = it.activityContent ?: return@let null
                val title = content.title ?: return@let null
                ActivityIntro(title, it.activityMetadata.durationInDays)
            }
            bindRecommendation(intro)
        }

        viewModel.getCreateMemberActivityStatus().observe(viewLifecycleOwner, {
            // The loading overlay is visible only while the status is IN_PROGRESS.
            binding.loadingView.loadingContainerView.isVisible = it == Status.IN_PROGRESS

            when (it) {
                Status.SUCCESS -> {
                    navController?.navigate(
                        ActionplanNavigationDirections.generalDialog(
                            buildActivityAddedDialog(ButtonAction.ACTION_DISMISS)
                        )
                    )
                    // Clearing the status stops LiveData from redelivering SUCCESS to a new
                    // observer and showing the dialog again.
                    viewModel.clearCreateMemberActivityStatus()
                }
                Status.FAILURE -> {
                    // The connectivity check chooses between a server-error dialog and a
                    // network-error dialog, each with its own analytics event.
                    if (Runtime.INSTANCE.isOnline()) {
                        EventNames.apError.sendEvent()
                        navController?.navigate(
                            ActionplanNavigationDirections.generalDialog(
                                DialogUtils.generateErrorScreenContent(
                                    R.string.server_error_add_activity, buttonAction = ButtonAction.ACTION_DISMISS
                                )
                            )
                        )
                    } else {
                        EventNames.apOffline.sendEvent()
                        navController?.navigate(
                            ActionplanNavigationDirections.generalDialog(
                                DialogUtils.generateNetworkErrorScreenContent(ButtonAction.ACTION_DISMISS)
                            )
                        )
                    }
                    // Cleared for the same reason as on success: a recreated view must not reopen
                    // the error dialog.
                    viewModel.clearCreateMemberActivityStatus()
                }
                else -> {}
            }
        })

        viewModel.getNumOfActiveActivities().observe(viewLifecycleOwner) {
            activeActivityCount = it
        }
    }

    /**
     * An explicit intro takes precedence over the stored added intro. When both are null the group
     * is hidden. In the added state the card turns white and the button reads added and is
     * disabled. Otherwise the card uses the light color and the learn-more button is enabled.
     */
    private fun bindRecommendation(intro: ActivityIntro? = null) {
        (intro ?: viewModel.addedRecommendationIntro)?.let {
            binding.recommendationGroup.visibility = View.VISIBLE

            val isAdded = viewModel.addedRecommendationIntro != null
            binding.recommendationCard.setCardBackgroundColor(
                ContextCompat.getColor(
                    ChronicCare.appContext,
                    if (isAdded) R.color.white else R.color.light_4
                )
            )

            binding.actionBtn.apply {
                setText(
                    if (isAdded) {
                        R.string.added
                    } else {
                        R.string.homescreen_action_plan_activity_button_learn_more
                    }
                )
                isEnabled = !isAdded
            }
            binding.recommendationActivityTitle.text = it.activityTitle
            binding.activityDuration.text =
                ActionPlanSharedResources.getDurationText(it.durationInDays)
        } ?: run {
            binding.recommendationGroup.visibility = View.GONE
        }
    }

    /**
     * Cancels the recommendation job before rebinding, so the card is drawn from the stored added
     * intro.
     */
    private fun onActivityAdded() {
        viewModel.cancelRecommendationJob()
        bindRecommendation()
        navController?.navigate(
            ActionplanNavigationDirections.generalDialog(
                buildActivityAddedDialog(ButtonAction.ACTION_DISMISS)
            )
        )
    }

    /**
     * Builds a confirmation dialog that cannot be cancelled, with one OK button carrying the given
     * action.
     */
    private fun buildActivityAddedDialog(action: ButtonAction) = DialogScreenContent(
        imageRes = ImageContent(
            imageAttrId = R.attr.ic_modal_check
        ),
        titleRes = Pair(R.string.activity_added_title, null),
        titleArg = null,
        messageRes = R.string.activity_added_message,
        button1Content = ButtonContent(
            R.string.ok,
            action,
            null
        ),
        button2Content = null,
        button3Content = null,
        allowCancel = false
    )

    /**
     * Builds the dialog shown when the active-activity limit is reached. It cannot be cancelled
     * and its single OK button dismisses it.
     */
    private fun buildMaxActivityDialog() = DialogScreenContent(
        imageRes = ImageContent(
            imageAttrId = R.attr.ic_generic_error
        ),
        titleRes = Pair(R.string.max_activity_count, null),
        titleArg = null,
        messageRes = R.string.max_activity_content,
        button1Content = ButtonContent(
            R.string.ok,
            ButtonAction.ACTION_DISMISS
        ),
        button2Content = null,
        button3Content = null,
        allowCancel = false
    )
}
