/*
 * The fragment lets the user pick action plan activities from a recommendation carousel and a
 * category-filtered full list, then saves the selection through a view model shared with the host
 * activity. onViewCreated binds the views, adapters and click handlers. onActivityCreated then
 * registers the back-press callback and the LiveData observers that drive the screen; it runs
 * after onViewCreated in the fragment lifecycle, so the lateinit views are already set when
 * observers fire. Activities are reloaded on every resume. After a save, the status observer
 * continues onboarding, goes back, or shows an error dialog, and then resets the status.
 */
package com.velvevia.ccm.actionplan

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.Group
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.ActionplanNavigationDirections
import com.velvevia.ccm.R
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.db.entity.actionplan.Category
import com.velvevia.ccm.dialog.DialogUtils
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.model.ButtonAction
import com.velvevia.ccm.model.ButtonContent
import com.velvevia.ccm.model.DialogScreenContent
import com.velvevia.ccm.model.ImageContent
import com.velvevia.ccm.model.InfoContent
import com.velvevia.ccm.model.SuggestedContext
import com.velvevia.ccm.repository.ActionPlanRepository
import com.velvevia.ccm.utils.SystemUtils
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.viewmodel.ActionPlanActivityViewModel
import org.json.JSONObject

class ActionPlanActivityListFragment : Fragment(R.layout.actionplan_activity_list) {
    /**
     * Because the view model is scoped to the activity, selections and LiveData values outlive
     * this fragment's view, which is why navigateBack clears them explicitly.
     */
    private val viewModel: ActionPlanActivityViewModel by activityViewModels()
    private lateinit var categoryGroup: ChipGroup
    private lateinit var recommendationView: Group
    private lateinit var recommendRecyclerView: RecyclerView
    private lateinit var allActivitiesRecyclerView: RecyclerView
    private lateinit var saveButton: Button
    private lateinit var selectedActivityNum: TextView
    private lateinit var loadingView: View
    private lateinit var recommendationAdapter: ActionPlanActivitiesAdapter
    private lateinit var allActivitiesAdapter: ActionPlanActivitiesAdapter
    private var backPressCallback: OnBackPressedCallback? = null
    private var navController: NavController? = null

    /**
     * Read from the arguments in onViewCreated. It decides where back navigation goes, whether the
     * close button shows, and where a successful save leads.
     */
    private var fromOnboarding: Boolean = false

    companion object {
        const val ARGUMENT_FROM_ONBOARDING = "fromOnboarding"
    }

    /**
     * Added to the view lifecycle in onViewCreated, so loadActivities runs on each resume of the
     * view, including when a dialog destination closes.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.loadActivities()
        }
    }

    /**
     * Builds the onboarding exit confirmation: the leave button carries ACTION_CLOSE and the back
     * button carries ACTION_DISMISS.
     */
    private fun buildExitDialogContent(): DialogScreenContent {
        return DialogScreenContent(
            ImageContent(imageAttrId = R.attr.ic_generic_error),
            Pair(R.string.confirm_action_exit_title, null),
            null,
            R.string.confirm_action_exit_message,
            null,
            null,
            ButtonContent(R.string.leave_confirm, ButtonAction.ACTION_CLOSE),
            ButtonContent(R.string.back_confirm, ButtonAction.ACTION_DISMISS),
            false
        )
    }
    /**
     * Clears the shared view model state before leaving so the next visit starts without stale
     * lists or selections. During onboarding it navigates forward to the goal list with the flag
     * instead of popping the back stack.
     */
    private fun navigateBack() {
        viewModel.clearLiveData()
        viewModel.clearSelectedActivities()
        if (fromOnboarding) {
            navController?.navigate(
                ActionPlanActivityListFragmentDirections.listGoalAction(
                    fromOnboarding
                )
            )
        } else {
            navController?.popBackStack()
        }

    }

    private fun showExitDialog() {
        navController?.navigate(
            ActionplanNavigationDirections.generalDialog(
                buildExitDialogContent()
            )
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Every navigation call goes through the nullable navController with ?., so any call made
        // before this assignment does nothing.
        navController = findNavController()
        (activity as? ActionPlanParentActivity)?.also {
            it.actionBarVisibility(false)
            backPressCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }.also {  back ->
                it.onBackPressedDispatcher.addCallback(it, back)
            }
        }

        viewModel.run {
            recommendationLiveData.observe(viewLifecycleOwner) {
                // The whole recommendation group is hidden when the list is null or empty.
                recommendationView.isVisible = !it.isNullOrEmpty()
                recommendationAdapter.submitList(it)
            }
            categoryLiveData.observe(viewLifecycleOwner) { populateCategoryChips(it) }
            categoryBasedActivities.observe(viewLifecycleOwner) {
                allActivitiesAdapter.submitList(it)
            }
            // pair.first is the selected count. With 0, save is disabled and the counter becomes
            // invisible while keeping its layout space. With 3, save is enabled and the formatted
            // text shows 3.
            selectedActivities.observe(viewLifecycleOwner) { pair ->
                saveButton.isEnabled = pair.first > 0
                selectedActivityNum.text = String.format(
                    getString(R.string.selected_activity_number),
                    pair.first
                )
                selectedActivityNum.isInvisible = pair.first <= 0
            }
            // IN_PROGRESS shows the loader. SUCCESS and FAILURE both re-enable save, which the
            // click handler disabled.
            createMemberActivityStatus.observe(viewLifecycleOwner) {
                when (it) {
                    ActionPlanRepository.Status.IN_PROGRESS -> {
                        loadingView.isVisible = true
                    }
                    ActionPlanRepository.Status.SUCCESS -> {
                        saveButton.isEnabled = true
                        if (fromOnboarding) {
                            // Skip the reminder prompt when notifications are already enabled
                            val navDirections: NavDirections = if (SystemUtils.isNotificationEnabled(context)) {
                                ActionPlanActivityListFragmentDirections.actionplanSummaryAction()
                            } else {
                                ActionPlanActivityListFragmentDirections.reminderAction(
                                    InfoContent(
                                        imageRes = ImageContent(imageAttrId = R.attr.reminder_bell_icon_small),
                                        titleRes = R.string.reminder_header,
                                        descRes = R.string.reminder_desc,
                                        buttonStrRes = R.string.button_label_next,
                                        canClose = true,
                                        canBack = false
                                    )
                                )
                            }
                            navController?.navigate(navDirections)
                        } else {
                            navigateBack()
                        }
                        // LiveData replays its last value to new observers, so resetting the
                        // status keeps a recreated view from navigating again on an old SUCCESS.
                        viewModel.clearCreateMemberActivityStatus()
                    }
                    ActionPlanRepository.Status.FAILURE -> {
                        loadingView.isVisible = false
                        saveButton.isEnabled = true
                        // The connectivity check chooses between the server error dialog and the
                        // network error dialog, and each path sends its own analytics event.
                        if (Runtime.INSTANCE.isOnline()) {
                            sendEvent(EventsHelper.EventNames.apError)
                            navController?.navigate(
                                ActionplanNavigationDirections.generalDialog(
                                DialogUtils.generateErrorScreenContent(
                                    R.string.server_error,
                                    R.string.action_plan_label,
                                ButtonAction.ACTION_DISMISS)
                                ))
                        } else {
                            sendEvent(EventsHelper.EventNames.apOffline)
                            navController?.navigate(
                                ActionplanNavigationDirections.generalDialog(
                                    DialogUtils.generateNetworkErrorScreenContent(ButtonAction.ACTION_DISMISS)
                                ))
                        }
                        // Reset for the same reason as after SUCCESS, so the error dialog is not
                        // shown again when the view is recreated.
                        viewModel.clearCreateMemberActivityStatus()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any in-flight activity load started for this view. The lifecycle observer starts a
        // new one on the next resume.
        viewModel.cancelActivityLoadJob()
        backPressCallback?.remove()
        backPressCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument or missing bundle both count as not coming from onboarding.
        fromOnboarding = arguments?.getBoolean(ARGUMENT_FROM_ONBOARDING, false) ?: false
        sendEvent(EventsHelper.EventNames.apActivityListScreenViewed)

        recommendationView = view.findViewById(R.id.recommendation_area)
        recommendRecyclerView = view.findViewById(R.id.recommendation_recyclerview)
        allActivitiesRecyclerView = view.findViewById(R.id.all_activities_recyclerview)
        saveButton = view.findViewById(R.id.save_button)
        selectedActivityNum = view.findViewById(R.id.selected_activity_num)
        loadingView = view.findViewById(R.id.loading_view)
        // The loader starts hidden and is shown only by the IN_PROGRESS status.
        loadingView.isVisible = false

        categoryGroup = view.findViewById(R.id.category_group)

        val snapHelper = PagerSnapHelper()
        // Makes the recommendation carousel settle on one item per swipe.
        snapHelper.attachToRecyclerView(recommendRecyclerView)

        // Both adapters share the view model. The boolean is true for the recommendation carousel
        // and false for the full list.
        recommendationAdapter = ActionPlanActivitiesAdapter(true, viewModel)
        recommendRecyclerView.adapter = recommendationAdapter

        allActivitiesAdapter = ActionPlanActivitiesAdapter(false, viewModel)
        allActivitiesRecyclerView.adapter = allActivitiesAdapter

        saveButton.handleOnClickListener {
            val values = JSONObject()
            values.put(
                EventsHelper.EventAttributesNames.screen.attributeName,
                EventsHelper.EventAttributeValues.apActivityListScreen.attributeName
            )
            values.put(
                EventsHelper.EventAttributesNames.count.attributeName,
                viewModel.numOfSelectedActivities
            )
            sendEvent(EventsHelper.EventNames.apActivityListSaveButtonTapped, values)
            // Disabled right away so repeated taps don't start duplicate saves; the status
            // observer enables it again on SUCCESS or FAILURE.
            saveButton.isEnabled = false
            viewModel.createMemberActivities(SuggestedContext.NONE)
        }

        view.findViewById<ImageButton>(R.id.back_btn)
            .setOnClickListener {
                navigateBack()
            }

        view.findViewById<ImageButton>(R.id.close_btn)
            .apply {
                isVisible = fromOnboarding
                setOnClickListener {
                    showExitDialog()
                }
            }

        // Outside onboarding, activities are also fetched by the chosen goals. During onboarding
        // only the resume-time load runs.
        if (!fromOnboarding) {
            viewModel.fetchActivitiesByGoals()
        }

        // Registered last, after the views and adapters exist; ON_RESUME reaches the observer once
        // the view lifecycle gets there.
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    private fun populateCategoryChips(categories: List<Category>?) {
        // Each emission rebuilds the chips from scratch. A null or empty list leaves the group
        // with no chips.
        categoryGroup.removeAllViews()
        if (categories.isNullOrEmpty()) return

        for (category in categories) {
            val view =
                layoutInflater.inflate(R.layout.category_chip_layout, categoryGroup, false)
            val chip = view as Chip
            chip.text = category.title
            chip.isCheckable = true
            chip.isClickable = true
            // The category id stored here is read back in the listener and cast to String for the
            // filter call.
            chip.tag = category.categoryId
            // The checked state is restored before the listener is attached, so restoring it sends
            // no analytics and does not change the filter.
            chip.isChecked = viewModel.isCategorySelected(category.categoryId)
            categoryGroup.addView(chip)
            chip.setOnCheckedChangeListener { button, isChecked ->
                val values = JSONObject()
                values.put(
                    EventsHelper.EventAttributesNames.screen.attributeName,
                    EventsHelper.EventAttributeValues.apActivityListScreen.attributeName
                )
                values.put(
                    EventsHelper.EventAttributesNames.apFilterName.attributeName,
                    button.tag
                )
                val value =
                    if (isChecked) EventsHelper.EventAttributeValues.selected.attributeName else
                        EventsHelper.EventAttributeValues.unSelected.attributeName
                values.put(
                    EventsHelper.EventAttributesNames.state.attributeName,
                    value
                )
                sendEvent(EventsHelper.EventNames.apActivityFilterButtonTapped, values)
                // Passes the category id and its new checked state to the view model's filter
                // list.
                viewModel.addFilteredList((button.tag) as String, isChecked)
            }
        }

    }

}
