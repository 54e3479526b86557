/*
 * Shows a list of Goal items in a RecyclerView, with each row inflated from a data-binding layout
 * and diffed by goal ID. After a list is submitted, GoalDiffCallback works out the changes.
 * onCreateViewHolder and onBindViewHolder then pass each goal to UserSelectedGoalHolder.bind,
 * which sets the binding, adds tap navigation when a direction was given, and loads the goal image
 * with Glide. The holder is an inner class so that it can read the adapter's direction.
 */
package com.velvevia.ccm.homescreen.actionplan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvevia.ccm.R
import com.velvevia.ccm.actionplan.ActionPlanSharedResources
import com.velvevia.ccm.databinding.ActionPlanUserSelectedGoalItemBinding
import com.velvevia.ccm.db.entity.actionplan.Goal
import com.velvevia.ccm.utils.handleOnClickListener

/**
 * Renders the selected goals wherever this adapter is attached.
 */
class ActionPlanUserSelectedGoalsAdapter(val direction: NavDirections? = null): ListAdapter<Goal, ActionPlanUserSelectedGoalsAdapter.UserSelectedGoalHolder>(GoalDiffCallback()) {
    override fun onBindViewHolder(holder: UserSelectedGoalHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserSelectedGoalHolder {
        val binding = DataBindingUtil.inflate<ActionPlanUserSelectedGoalItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.action_plan_user_selected_goal_item,
            parent,
            false
        )
        return UserSelectedGoalHolder(binding)
    }

    inner class UserSelectedGoalHolder(val binding: ActionPlanUserSelectedGoalItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(goal: Goal) {
            binding.goal = goal

            // The direction is fixed for the whole adapter, so either every row navigates to the
            // same destination or no row gets a listener here.
            direction?.let {
                itemView.handleOnClickListener {
                    it.findNavController().navigate(direction)
                }
            }
            // Only goals with an image file name get an image; others get the gray placeholder in
            // place of the old one. The bundled goal image is shown until the file path loads.
            goal.goalContent?.imageFileName?.let {
                Glide.with(binding.goalImage)
                    .load(ActionPlanSharedResources.getImageFilePath(it))
                    .placeholder(ActionPlanSharedResources.getGoalImage(it))
                    .into(binding.goalImage)
            } ?: run {
                // Clearing any pending Glide request first stops an earlier load for this recycled
                // view from later overwriting the placeholder.
                Glide.with(binding.goalImage).clear(binding.goalImage)
                binding.goalImage.setImageResource(R.drawable.img_placeholder_gray_bg)
            }
        }
    }

    class GoalDiffCallback : DiffUtil.ItemCallback<Goal>() {
        override fun areContentsTheSame(oldItem: Goal, newItem: Goal): Boolean = oldItem == newItem
        /**
         * Rows are matched by goalId, so a goal whose other fields change is updated in place, and
         * areContentsTheSame uses Goal equality to decide whether to rebind it.
         */
        override fun areItemsTheSame(oldItem: Goal, newItem: Goal): Boolean = oldItem.goalMetadata.goalId == newItem.goalMetadata.goalId

    }
}
