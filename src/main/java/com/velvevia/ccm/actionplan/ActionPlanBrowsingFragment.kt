/*
 * Shows the action plan screen: the member's selected goals, their current activities, buttons to
 * edit goals or add activities, and an optional medical information entry. The fragment registers
 * observers on three LiveData streams from ActionPlanBrowsingViewModel and on the MedOptFeature
 * SDK loading status, and redraws the goals area, the activity list, the medical info group and
 * the loading overlay whenever they emit. Click handlers and the adapter are set up in
 * onViewCreated, before onActivityCreated registers the observers, so the adapter exists when the
 * first activity list arrives. Error dialogs are opened through safeNavigation from the
 * activity_browsing_fragment destination.
 */
package com.velvevia.ccm.actionplan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.hoc081098.viewbindingdelegate.viewBinding
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.ActionplanNavigationDirections
import com.velvevia.ccm.R
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.databinding.ActionPlanBrowsingFragmentBinding
import com.velvevia.ccm.databinding.ActionPlanUserSelectedGoalItemBinding
import com.velvevia.ccm.db.entity.actionplan.Goal
import com.velvevia.ccm.db.entity.actionplan.MemberActivityWithContents
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.safeNavigation
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.medopt.MedOptFeature
import com.velvevia.ccm.medopt.isMedOptActive
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.lvmobilitycommons.utils.Status
import org.json.JSONObject

class ActionPlanBrowsingFragment :
    BaseFragment(R.layout.action_plan_browsing_fragment) {
    private val binding by viewBinding(ActionPlanBrowsingFragmentBinding::bind)
    private val viewModel: ActionPlanBrowsingViewModel by viewModels()
    /**
     * Assigned in onViewCreated; showActivities reads it, so observers that deliver activities
     * must not be registered before that assignment, or the read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentActivitiesAdapter: CurrentActivitiesAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? ActionPlanParentActivity)?.apply {
            actionBarVisibility(true)
            controlCloseButtonVisibility(View.GONE)
        }
        // The button reads add_goals when the list is null or empty and edit_goals otherwise, and
        // the goal views are rebuilt on every emission.
        viewModel.selectedGoalsLiveData.observe(viewLifecycleOwner) { goals ->
            binding.editGoals.text = getString(if (goals.isNullOrEmpty()) R.string.add_goals else R.string.edit_goals)
            showSelectedGoals(goals)
        }
        viewModel.currentActivitiesLiveData.observe(viewLifecycleOwner) {
            showActivities(it)
        }
        viewModel.isMedOptEligible().observe(viewLifecycleOwner) {
            // The group is shown only when eligibility is active and the app is not running as
            // OneApp; any other combination hides it.
            binding.medicalInfoGroup.visibility =
                if (it.isMedOptActive && !Runtime.INSTANCE.isOneApp()) View.VISIBLE else View.GONE

            // The listener is replaced on each eligibility emission. When offline it shows the
            // network error dialog instead, and neither sends the event nor opens the screen.
            binding.medicalInfoButton.setOnClickListener {
                if (Runtime.INSTANCE.isOnline()) {
                    sendEvent(EventsHelper.EventNames.medOptMedicalInformationTapped,
                        JSONObject().apply {
                            put(
                                EventsHelper.EventAttributesNames.screen.attributeName,
                                EventsHelper.EventAttributeValues.actionPlanScreen.attributeName
                            )
                        })
                    MedOptFeature.get().openMedicalInfoScreen()
                } else {
                    showNetworkError()
                }
            }
        }

        // FAILED opens the error dialog, and the overlay is visible only while IN_PROGRESS, so a
        // failure also hides the loading screen.
        MedOptFeature.get().isSDKLoadingStatus().observe(viewLifecycleOwner) {
            if (it == Status.FAILED) showError()
            binding.loadingScreen.loadingContainerView.visibility =
                if (it == Status.IN_PROGRESS) View.VISIBLE else View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is created for each view instance, so a recreated view gets one bound to
        // its new RecyclerView.
        currentActivitiesAdapter = CurrentActivitiesAdapter()
        binding.activitiesRecyclerview.adapter = currentActivitiesAdapter
        binding.addActivities.handleOnClickListener {
            findNavController().navigate(
                ActionPlanBrowsingFragmentDirections.activityListAction(false)
            )
        }

        binding.editGoals.handleOnClickListener {
            findNavController().navigate(
                ActionPlanBrowsingFragmentDirections.goalSelectionAction(false)
            )
        }
    }

    private fun showNetworkError() {
        val navBuilder =
            ActionplanNavigationDirections.generalDialog(DialogUtils.generateNetworkErrorScreenContent(ButtonAction.ACTION_DISMISS))
        safeNavigation(R.id.activity_browsing_fragment, navBuilder)
    }

    private fun showError() {
        val navBuilder = ActionplanNavigationDirections.generalDialog(
            DialogUtils.generateErrorScreenContent(
                R.string.gardafen_error_description,
                null,
                ButtonAction.ACTION_DISMISS,
                R.string.gardafen_error_title
            )
        )
        safeNavigation(R.id.activity_browsing_fragment, navBuilder)
    }

    private fun showActivities(activities: List<MemberActivityWithContents>) {
        if (activities.isNullOrEmpty()) {
            // For an empty list nothing is submitted, so the adapter keeps any earlier items while
            // the RecyclerView is hidden.
            binding.emptyActivitiesView.emptyActivitiesContainer.visibility = View.VISIBLE
            binding.activitiesRecyclerview.visibility = View.GONE
        } else {
            binding.emptyActivitiesView.emptyActivitiesContainer.visibility = View.GONE
            binding.activitiesRecyclerview.visibility = View.VISIBLE
            currentActivitiesAdapter.submitList(activities)
        }
    }

    private fun showSelectedGoals(goals: List<Goal>?) {
        // Clearing first makes each emission rebuild the goal views from scratch instead of
        // appending duplicates.
        binding.selectedGoalsView.removeAllViews()
        if (goals.isNullOrEmpty()) {
            binding.emptyGoalsView.emptyGoalContainer.visibility = View.VISIBLE
            binding.selectedGoalsView.visibility = View.GONE
        } else {
            binding.selectedGoalsView.visibility = View.VISIBLE
            binding.emptyGoalsView.emptyGoalContainer.visibility = View.GONE
            // Goals whose goalContent is null are skipped. If every goal lacks content, the
            // container is visible but stays empty.
            goals.forEach { goal ->
                goal.goalContent?.let { goalContent ->
                    val goalBinding = ActionPlanUserSelectedGoalItemBinding.inflate(
                        layoutInflater,
                        binding.selectedGoalsView,
                        false
                    ).apply {
                        this.goal = goal
                        // Glide shows the bundled goal image as a placeholder while it loads the
                        // file path. A goal with no imageFileName keeps the layout's default
                        // image.
                        goalContent.imageFileName?.let {
                            Glide.with(goalImage)
                                .load(ActionPlanSharedResources.getImageFilePath(it))
                                .placeholder(ActionPlanSharedResources.getGoalImage(it))
                                .into(goalImage)
                        }
                    }
                    // The view is inflated with attachToRoot false, so it is added here
                    // explicitly, in list order.
                    binding.selectedGoalsView.addView(goalBinding.root)
                }
            }
        }
    }
}
