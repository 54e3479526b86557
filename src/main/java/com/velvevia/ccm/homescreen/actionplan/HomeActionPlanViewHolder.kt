/*
 * Binds the home screen action plan card: a row of the user's selected goals, a snapping
 * horizontal list of activities and a section title. The nested adapters are created on the first
 * bind and reused afterwards, so each later bind only pushes the new goal and activity lists into
 * them. Tapping the card leads to the activity browse screen, and the goals adapter is given the
 * same navigation action.
 */
package com.velvevia.ccm.homescreen.actionplan

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.HomescreenActionPlanCardBinding
import com.velvevia.ccm.dbModels.FeedItem
import com.velvevia.ccm.homescreen.HomeScreenBaseViewHolder
import com.velvevia.ccm.homescreen.HomeScreenFragment
import com.velvevia.ccm.homescreen.HomeScreenFragmentDirections
import com.velvevia.ccm.model.ScreenType
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation
import com.velvevia.ccm.viewmodel.HomeScreenViewModel

class HomeActionPlanViewHolder(
    val binding: HomescreenActionPlanCardBinding,
    val viewModel: HomeScreenViewModel,
    val view: HomeScreenFragment
) : HomeScreenBaseViewHolder(binding.root) {
    override fun setupWithContent(cardData: FeedItem) {
        super.setupWithContent(cardData)
        // One navigation action object is built per bind and shared by the card click listener and
        // the goals adapter.
        val action = HomeScreenFragmentDirections.actionplanAction(ScreenType.ACTION_PLAN_ACTIVITY_BROWSE)
        outerView.handleOnClickListener {
            it.safeNavigation(R.id.home_fragment, action)
        }
        val card = cardData as ActionPlanCard
        // Null or empty goals hide the whole goal group.
        if (card.goals.isNullOrEmpty()) {
            binding.goalGroup.visibility = View.GONE
        } else {
            // The adapter survives across binds of a recycled holder; only the list is
            // resubmitted.
            if (binding.selectedGoalList.adapter == null) {
                binding.selectedGoalList.adapter = ActionPlanUserSelectedGoalsAdapter(action)
            }
            (binding.selectedGoalList.adapter as ActionPlanUserSelectedGoalsAdapter).submitList(card.goals)
            binding.goalGroup.visibility = View.VISIBLE
        }

        // The snap helper is attached in the same branch that creates the adapter, so it is
        // attached only once; attaching a second snap helper to a RecyclerView that already has
        // one throws IllegalStateException.
        if (binding.activityList.adapter == null) {
            binding.activityList.adapter = HomeActionPlanActivityAdapter(viewModel, view)
            PagerSnapHelper().attachToRecyclerView(binding.activityList)
        }
        (binding.activityList.adapter as HomeActionPlanActivityAdapter).setValue(card.activities)
        // An empty activity list still goes through setValue, so the adapter is cleared before the
        // list is hidden.
        binding.activityList.visibility = if (card.activities.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // show active activity copy when there is at least one active activity
        val showActiveActivityCopy = card.activities.any { it.isActive }
        binding.goalSectionTitle.setText(
            if (showActiveActivityCopy) {
                R.string.homescreen_action_plan_goal_section_title_with_activity
            } else {
                R.string.homescreen_action_plan_goal_section_title_default
            }
        )
    }
}
