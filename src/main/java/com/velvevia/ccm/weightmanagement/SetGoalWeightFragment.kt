/*
 * Shows a weight target and lets the user edit, reset and save a goal weight. State comes from an
 * activity-scoped WeightTargetViewModel through three observers: weightTargetData fills the cached
 * target, latest reading and lower bound, userEnteredGoal redraws the goal, and targetUpdated
 * reports the upload result. Edits open EditGoalDialog, limited to the range from the lowest
 * target up to the latest weight rounded down. Saving either stores the target locally (fake
 * reading), uploads it, or just closes the activity. The done button is disabled while an upload
 * is running, and upload results are handled only while it stays disabled.
 */
package com.velvevia.ccm.weightmanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.google.android.material.snackbar.Snackbar
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.coreui.BaseFragment
import com.velvevia.ccm.db.entity.WeightTarget
import com.velvevia.ccm.dialog.DialogManager
import com.velvevia.ccm.extensions.finishActivity
import com.velvevia.ccm.repository.Status
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.viewmodel.WeightTargetViewModel
import org.joda.time.DateTime
import kotlin.math.floor
import kotlin.math.max

class SetGoalWeightFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so its state lives longer than this fragment's view.
     */
    private val viewModel: WeightTargetViewModel by activityViewModels()
    private lateinit var goalWeightText: TextView
    private lateinit var resetGoalText: TextView
    private lateinit var bodyText: TextView
    private lateinit var titleText: TextView
    private lateinit var editGoalText: TextView
    private lateinit var doneButton: Button

    private var weightTarget: WeightTarget? = null
    /**
     * The stored target weight, shown whenever the user has not entered a goal of their own.
     */
    private var targetWeight = 0

    /**
     * These three fields keep their defaults until weightTargetData first emits a target or
     * reading.
     */
    private var lowestGoalWeight = 0
    private var latestWeight = 0.0
    private var isFakeReading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_set_goal_weight, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBar(null, false, true)

        goalWeightText = view.findViewById(R.id.txt_goal_weight)
        resetGoalText = view.findViewById(R.id.txt_reset_goal)
        bodyText = view.findViewById(R.id.txt_body)
        titleText = view.findViewById(R.id.txt_title)
        editGoalText = view.findViewById(R.id.txt_edit_goal)
        doneButton = view.findViewById(R.id.btn_done)

        goalWeightText.handleOnClickListener { showEditGoalDialog() }
        editGoalText.handleOnClickListener { showEditGoalDialog() }
        doneButton.handleOnClickListener { saveGoal() }
        resetGoalText.handleOnClickListener {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.weightOnBoardingResetGoalClicked.eventName, null)
            viewModel.setNewGoal(null)
        }
    }

    private fun showEditGoalDialog() {
        if (isSuggestedTarget()) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.weightOnBoardingEditGoalClicked.eventName, null)
        } else {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.weightMetricEditGoalClicked.eventName, null)
        }

        // A negative lower bound is clamped to 0, so -5 becomes 0.
        lowestGoalWeight = max(0, lowestGoalWeight)
        val minimum = lowestGoalWeight

        // The latest weight is rounded down, so 80.7 gives 80; if that is below the minimum (say
        // 85), the range becomes 85..85.
        var maximum = floor(latestWeight).toInt()
        if (maximum < minimum) maximum = minimum

        // The stored target is capped at the maximum but not raised to the minimum.
        val default = if (targetWeight > maximum) maximum else targetWeight

        // A goal the user has already entered takes precedence over the computed default.
        EditGoalDialog.newInstance(viewModel.userEnteredGoalValue ?: default, minimum, maximum)
            .show(childFragmentManager, EDIT_GOAL_DIALOG_TAG)
    }

    private fun showWeightTargetCompletionDialog(isSuggestedTarget: Boolean) {
        DialogManager.INSTANCE.show(
            activity,
            WeightTargetCompletionDialog.newInstance(isSuggestedTarget, true),
            WEIGHT_TARGET_COMPLETION_DIALOG_TAG
        )
    }

    /**
     * Picks one of three layouts. A suggested target with no entered goal shows the recommendation
     * title with the latest weight and the body text. A suggested target with an entered goal
     * shows the reset link. Any other target shows the edit title.
     */
    private fun updateViews(userGoal: Int?) {
        if (isSuggestedTarget()) {
            if (userGoal == null) {
                titleText.text = getString(R.string.set_initial_goal_weight_recommend_title, latestWeight.toString())
                bodyText.visibility = View.VISIBLE
                resetGoalText.visibility = View.GONE
            } else {
                resetGoalText.visibility = View.VISIBLE
                titleText.setText(R.string.set_initial_goal_weight_title)
                bodyText.visibility = View.GONE
            }
        } else {
            titleText.setText(R.string.edit_goal_weight_title)
            bodyText.visibility = View.GONE
            resetGoalText.visibility = View.GONE
        }
        goalWeightText.text = (userGoal ?: targetWeight).toString()
    }

    private fun saveGoal() {
        val userGoal = viewModel.userEnteredGoalValue

        // A suggested target is saved even if unchanged; otherwise a save happens only when the
        // entered goal differs. For example, a target of 70 with 70 entered just closes.
        if (isSuggestedTarget() || (userGoal != null && userGoal != targetWeight)) {
            // Disabling marks an upload as in progress; the targetUpdated observer relies on this
            // flag.
            doneButton.isEnabled = false

            val goalValue = userGoal ?: targetWeight

            // A fake reading is only stored locally; the server is not informed
            if (isFakeReading) {
                // With no cached target nothing is stored, but the activity still finishes.
                weightTarget?.let {
                    it.weight = goalValue
                    it.type = WeightTarget.WeightTargetType.selfEnteredTarget
                    it.timestamp = DateTime.now()
                    viewModel.insertWeightTarget(it)
                }
                finishActivity()
            } else {
                viewModel.uploadWeightTarget(goalValue)
            }
        } else {
            finishActivity()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observers use viewLifecycleOwner, which exists only after the view is created.
        subscribeUi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    private fun subscribeUi() {

        viewModel.userEnteredGoal.observe(viewLifecycleOwner, { goal ->
            if (goal.toString() != goalWeightText.text) {
                updateViews(goal)
            }
        })

        // The reading fields change only when a latest reading is present, and lowestGoalWeight
        // keeps its old value when lowestTarget is null.
        viewModel.weightTargetData.observe(viewLifecycleOwner, {
            it?.let { weightTargetLatest ->
                weightTargetLatest.latestReading?.let { weightReading ->
                    isFakeReading = weightReading.isFake
                    latestWeight = weightReading.weight
                }
                weightTarget = weightTargetLatest.target
                weightTarget?.let { weightTarget ->
                    weightTarget.lowestTarget?.let { lowestTarget ->
                        lowestGoalWeight = lowestTarget
                    }
                    targetWeight = weightTarget.weight
                }
                updateViews(viewModel.userEnteredGoalValue)
            }
        })

        viewModel.targetUpdated.observe(viewLifecycleOwner, { result ->
            if (!doneButton.isEnabled) {
                doneButton.isEnabled = true
                when (result.status) {
                    Status.SUCCESS -> {
                        // The view model's answer decides whether to close at once or show the
                        // completion dialog first.
                        if (viewModel.handlePostOnboarding(isSuggestedTarget())) {
                            finishActivity()
                        } else {
                            showWeightTargetCompletionDialog(isSuggestedTarget())
                        }
                    }
                    Status.ERROR -> {
                        if (isSuggestedTarget()) {
                            AnalyticsHelper.trackEvent(EventsHelper.EventNames.weightOnBoardingSetGoalErrorViewed.eventName, null)
                        }
                        Snackbar.make(requireView(), R.string.set_goal_error_message, Snackbar.LENGTH_SHORT).show()
                    }
                    Status.OFFLINE -> Snackbar.make(requireView(), R.string.no_network_detected, Snackbar.LENGTH_SHORT).show()
                    else -> Unit
                }
            }
        })
    }

    /**
     * Returns false while no target has been loaded.
     */
    private fun isSuggestedTarget(): Boolean {
        return weightTarget?.type == WeightTarget.WeightTargetType.suggestedTarget
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.close_menu, menu)
    }

    companion object {
        const val EDIT_GOAL_DIALOG_TAG = "EDIT_GOAL_DIALOG"
        const val WEIGHT_TARGET_COMPLETION_DIALOG_TAG = "WEIGHT_TARGET_COMPLETION_DIALOG"

        fun newInstance(): SetGoalWeightFragment {
            return SetGoalWeightFragment()
        }
    }
}
