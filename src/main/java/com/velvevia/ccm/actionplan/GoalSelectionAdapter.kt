/*
 * Feeds a RecyclerView of goal cards. setGoals replaces the backing list and animates only the
 * differences. Each card binds its GoalContentItem together with the shared view model, which must
 * be supplied through setViewModel before the first bind.
 */
package com.velvevia.ccm.actionplan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.databinding.ActionPlanGoalBinding
import com.velvevia.ccm.model.GoalContentItem
import com.velvevia.ccm.viewmodel.ActionPlanGoalActivityViewModel

class GoalSelectionAdapter : RecyclerView.Adapter<GoalSelectionViewHolder>() {

    private val goalList: MutableList<GoalContentItem> = mutableListOf()
    lateinit var mViewModel: ActionPlanGoalActivityViewModel

    fun setGoals(goals: List<GoalContentItem>) {
        // The diff must be computed before goalList is cleared, because the callback reads this
        // same list object as its old list.
        val diffCallback = GoalsDiffCallback(goalList, goals)
        val diff = DiffUtil.calculateDiff(diffCallback)
        goalList.clear()
        goalList.addAll(goals)
        diff.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: GoalSelectionViewHolder, position: Int) {
        holder.bind(goalList[position], mViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalSelectionViewHolder {
        val binding = ActionPlanGoalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GoalSelectionViewHolder(binding)
    }

    override fun getItemCount(): Int = goalList.size

    fun setViewModel(viewModel: ActionPlanGoalActivityViewModel) {
        mViewModel = viewModel
    }
}
