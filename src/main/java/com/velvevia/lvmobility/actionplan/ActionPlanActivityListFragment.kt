/*
 * Lets the user pick activities for an action plan from a recommendation strip, category chips and
 * a full list, then save the selection. onViewCreated binds the views, builds the adapters and
 * wires the buttons. The later onActivityCreated callback then observes the view model's LiveData
 * streams, which fill those views. The view model belongs to the host activity, so the selection
 * and draft outlive this fragment's view; each exit path clears them first. A save runs through
 * fetchStatus, whose COMPLETE or ERROR result decides the next screen and is then acknowledged
 * with onStatusHandled.
 */
package com.velvevia.lvmobility.actionplan

import analytics.extensions.sendEvent
import analytics.tracking.model.AnalyticsEvent
import analytics.tracking.model.AnalyticsKey
import analytics.tracking.model.AnalyticsScreen
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.velvevia.lvmobility.DialogScreens
import com.velvevia.lvmobility.R
import com.velvevia.lvmobility.core.App
import com.velvevia.lvmobility.core.SessionManager
import com.velvevia.lvmobility.data.status.FetchStatus
import com.velvevia.lvmobility.db.entity.actionplan.Category
import com.velvevia.lvmobility.model.ButtonAction
import com.velvevia.lvmobility.model.ButtonContent
import com.velvevia.lvmobility.model.DialogScreenContent
import com.velvevia.lvmobility.model.InfoContent
import com.velvevia.lvmobility.utils.SystemUtils
import com.velvevia.lvmobility.utils.handleOnClickListener
import com.velvevia.lvmobility.viewmodel.ActionPlanActivityViewModel
import org.json.JSONObject

/**
 * Its views are lateinit, so nothing may touch them before onViewCreated has run; the observers in
 * onActivityCreated depend on that order.
 */
class ActionPlanActivityListFragment : Fragment(R.layout.fragment_action_plan_activity_list) {
    private lateinit var recommendationView: Group
    private lateinit var recommendRecyclerView: RecyclerView
    private lateinit var allActivitiesRecyclerView: RecyclerView

    private lateinit var recommendationAdapter: ActivityListAdapter
    private lateinit var allActivitiesAdapter: ActivityListAdapter

    private lateinit var saveButton: Button
    private lateinit var selectedActivityNum: TextView
    private lateinit var loadingView: View
    private lateinit var categoryGroup: ChipGroup
    /**
     * Kept so onDestroyView can detach it; it is registered against the activity, which outlives
     * this view.
     */
    private var backPressCallback: OnBackPressedCallback? = null

    private var navController: NavController? = null
    /**
     * Read from the arguments in onViewCreated; it picks the exit route, the post-save screen,
     * whether the close button shows and whether loadActivities runs.
     */
    private var fromOnboarding = false

    /**
     * Scoped to the activity's ViewModelStore, so other fragments in the same activity share one
     * instance and its selection state.
     */
    private val viewModel: ActionPlanActivityViewModel by createViewModelLazy(
        ActionPlanActivityViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Refreshes on every resume of the view lifecycle, including a return from a dialog this
     * fragment opened.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.refresh()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        navController = NavHostFragment.findNavController(this)

        (activity as? ActionPlanParentActivity)?.let { parentActivity ->
            parentActivity.setAppBarVisible(false)

            // Enabled from the start, so system back always goes through navigateBack and clears
            // the draft and selection instead of simply popping.
            backPressCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }.also {
                // Tied to the activity's lifecycle, so the callback is removed by hand in
                // onDestroyView; otherwise each recreated view would add another.
                parentActivity.onBackPressedDispatcher.addCallback(parentActivity, it)
            }
        }

        // A null or empty list hides the whole recommendation group; submitList still runs, so the
        // adapter is emptied too.
        viewModel.recommendations().observe(
            viewLifecycleOwner,
            Observer { activities ->
                recommendationView.visibility = if (activities.isNullOrEmpty()) View.GONE else View.VISIBLE
                recommendationAdapter.submitList(activities)
            }
        )

        viewModel.categories().observe(
            viewLifecycleOwner,
            Observer { activities ->
                renderCategories(activities)
            }
        )

        viewModel.allActivities().observe(
            viewLifecycleOwner,
            Observer { activities ->
                allActivitiesAdapter.submitList(activities)
            }
        )

        // Only the second value of the pair is used. With a total of 3 the button is enabled and
        // the count is shown; with 0 the button is disabled and the text becomes INVISIBLE,
        // keeping its layout space.
        viewModel.selectionCount().observe(
            viewLifecycleOwner,
            Observer { (_, total) ->
                saveButton.isEnabled = total > 0
                selectedActivityNum.text = getString(R.string.selected_activity_number).format(total)
                selectedActivityNum.visibility = if (total > 0) View.VISIBLE else View.INVISIBLE
            }
        )

        // Null emissions are skipped. FETCHING only shows the loader; COMPLETE and ERROR each end
        // with onStatusHandled.
        viewModel.fetchStatus().observe(
            viewLifecycleOwner,
            Observer { status ->
                if (status == null) {
                    return@Observer
                }
                when (status) {
                    FetchStatus.FETCHING -> loadingView.visibility = View.VISIBLE
                    FetchStatus.COMPLETE -> {
                        saveButton.isEnabled = true
                        // During onboarding a finished save moves forward; otherwise it exits
                        // through navigateBack, which clears the draft and selection.
                        if (fromOnboarding) {
                            val isNotificationEnabled = SystemUtils.isNotificationEnabled(App.context)

                            // If notifications are on, go straight to the summary. Otherwise go
                            // first to the reminder screen, which carries an InfoContent built
                            // from the prompt strings.
                            val navDirections = if (isNotificationEnabled) {
                                ActionPlanActivityListFragmentDirections.actionplanSummaryAction()
                            } else {
                                val infoContent = InfoContent(
                                    R.drawable.notification_bell,
                                    getString(R.string.notification_prompt_title),
                                    getString(R.string.notification_prompt_message),
                                    getString(R.string.action_proceed),
                                    true,
                                    false
                                )
                                ActionPlanActivityListFragmentDirections.actionplanReminderAction(infoContent)
                            }
                            navController?.navigate(navDirections)
                        } else {
                            navigateBack()
                        }
                        viewModel.onStatusHandled()
                    }
                    FetchStatus.ERROR -> {
                        // The loader is hidden and save is re-enabled so the user can retry after
                        // dismissing the dialog.
                        loadingView.visibility = View.GONE
                        saveButton.isEnabled = true
                        // Connectivity picks which event is sent and which dialog is shown: the
                        // generic API error dialog when online, the offline dialog when not. Both
                        // have a single dismiss button.
                        if (SessionManager.isOnline()) {
                            AnalyticsEvent.apError.sendEvent()
                            navController?.navigate(
                                DialogScreens.toDirections(
                                    DialogScreenContent(
                                        R.drawable.alert_triangle,
                                        App.context.getString(R.string.error_title),
                                        App.context.getString(
                                            R.string.ap_api_error_message,
                                            App.context.getString(R.string.action_plan_label)
                                        ),
                                        null,
                                        null,
                                        ButtonContent(
                                            text = App.context.getString(R.string.ok),
                                            action = ButtonAction.ACTION_DISMISS
                                        ),
                                        false
                                    )
                                )
                            )
                        } else {
                            AnalyticsEvent.apOffline.sendEvent()
                            navController?.navigate(
                                DialogScreens.toDirections(
                                    DialogScreenContent(
                                        R.drawable.no_internet,
                                        App.context.getString(R.string.offline_title),
                                        App.context.getString(R.string.ap_offline_message),
                                        null,
                                        null,
                                        ButtonContent(
                                            text = App.context.getString(R.string.txt_got_it_not_caps),
                                            action = ButtonAction.ACTION_DISMISS
                                        ),
                                        false
                                    )
                                )
                            )
                        }
                        viewModel.onStatusHandled()
                    }
                }
            }
        )
    }

    /**
     * Clears the shared draft and selection before leaving, so the next visit does not start with
     * stale picks.
     */
    private fun navigateBack() {
        viewModel.clearDraft()
        viewModel.clearSelection()
        // In onboarding the flag passed to backToOnboarding is always true here; otherwise the
        // controller's p() is called.
        if (fromOnboarding) {
            navController?.navigate(
                ActionPlanActivityListFragmentDirections.backToOnboarding(fromOnboarding)
            )
        } else {
            navController?.p()
        }
    }

    /**
     * Reachable only from the close button, which is visible only during onboarding. The dialog
     * offers leave (ACTION_CLOSE) and stay (ACTION_DISMISS).
     */
    private fun showLeaveConfirmDialog() {
        navController?.navigate(
            DialogScreens.toDirections(
                DialogScreenContent(
                    R.drawable.alert_triangle,
                    App.context.getString(R.string.ap_leave_title),
                    App.context.getString(R.string.ap_leave_message),
                    null,
                    ButtonContent(
                        text = App.context.getString(R.string.leave_confirm),
                        action = ButtonAction.ACTION_CLOSE
                    ),
                    ButtonContent(
                        text = App.context.getString(R.string.back_confirm),
                        action = ButtonAction.ACTION_DISMISS
                    ),
                    false
                )
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, or no such key, the screen behaves as the non-onboarding flow.
        fromOnboarding = arguments?.getBoolean("fromOnboarding", false) ?: false
        AnalyticsEvent.apActivityListScreenViewed.sendEvent()

        recommendationView = view.findViewById(R.id.recommendation_area)
        recommendRecyclerView = view.findViewById(R.id.recommendation_recyclerview)
        allActivitiesRecyclerView = view.findViewById(R.id.all_activities_recyclerview)
        saveButton = view.findViewById(R.id.save_button)
        selectedActivityNum = view.findViewById(R.id.selected_activity_num)
        loadingView = view.findViewById(R.id.loading_animation)
        // Hidden until fetchStatus reports FETCHING.
        loadingView.visibility = View.GONE
        categoryGroup = view.findViewById(R.id.category_group)

        // Set up snapping
        androidx.recyclerview.widget.y().a(recommendRecyclerView)
        // Both lists share the same view model, so a pick in either one updates the same
        // selection; only the recommendations adapter is built with sticky set to true.
        recommendationAdapter = ActivityListAdapter(sticky = true, viewModel = viewModel)
        recommendRecyclerView.adapter = recommendationAdapter
        allActivitiesAdapter = ActivityListAdapter(sticky = false, viewModel = viewModel)
        allActivitiesRecyclerView.adapter = allActivitiesAdapter

        // The selected count is captured for analytics before saving. The button is disabled to
        // block repeat taps; the COMPLETE or ERROR handling, or a new selectionCount value,
        // enables it again.
        saveButton.handleOnClickListener {
            val properties = JSONObject()
            properties.put(AnalyticsKey.screen.key, AnalyticsScreen.apActivityListScreen.screenName)
            properties.put(AnalyticsKey.count.key, viewModel.selectedCount())
            AnalyticsEvent.apActivityListSaveButtonTapped.sendEvent(properties, true)
            saveButton.isEnabled = false
            viewModel.saveSelection()
        }
        view.findViewById<ImageButton>(R.id.back).setOnClickListener { navigateBack() }
        view.findViewById<ImageButton>(R.id.closeButton).apply {
            visibility = if (fromOnboarding) View.VISIBLE else View.GONE
            setOnClickListener { showLeaveConfirmDialog() }
        }

        // The onboarding flow does not trigger this load from here.
        if (!fromOnboarding) {
            viewModel.loadActivities()
        }

        // Added to the view lifecycle rather than the fragment's, so it goes away with the view;
        // the refresh therefore only runs while a view exists.
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tells the shared view model the view is gone, since the model itself survives.
        viewModel.onViewDestroyed()
        backPressCallback?.remove()
        backPressCallback = null
    }

    /**
     * Rebuilds every chip on each emission; removing the old ones first keeps an updated list from
     * adding duplicates.
     */
    private fun renderCategories(categories: MutableList<Category>) {
        categoryGroup.removeAllViews()
        if (categories.isNotEmpty()) {
            for (category in categories) {
                val chip = layoutInflater.inflate(
                    R.layout.activity_category_item,
                    categoryGroup,
                    false
                ) as Chip
                chip.text = category.title
                chip.t(true)
                chip.isClickable = true
                // The category id is stored in the tag so the checked-change listener can tell
                // which category a chip stands for.
                chip.tag = category.categoryId
                // The checked state comes from the view model, so a rebuilt chip keeps the user's
                // earlier choice.
                chip.isChecked = viewModel.isSelected(category.categoryId)
                categoryGroup.addView(chip)
                // The listener is attached after isChecked is set, so restoring the saved state
                // does not fire it.
                chip.setOnCheckedChangeListener(CategoryCheckedChangeListener(this))
            }
        }
    }
}
