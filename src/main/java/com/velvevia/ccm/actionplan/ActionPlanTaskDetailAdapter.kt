/*
 * Binds action plan task items to data-bound rows, setting the visibility of each part from the
 * item's fields and loading its image with Glide. As a ListAdapter it keeps its own list, and
 * ActionPlanTaskDiffCallback diffs each submitted list off the main thread. The optional detail
 * fragment is given to every row's binding, and the skip/edit button stays hidden when no fragment
 * is given. Comment text collapses to a fixed number of lines, and a see more button toggles it
 * once the line count is known.
 */
package com.velvevia.ccm.actionplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.ActionplanTaskDetailItemBinding
import com.velvevia.ccm.db.entity.actionplan.ActionPlanAction
import com.velvevia.ccm.model.ActionPlanMemberTaskItem
import com.velvevia.ccm.model.CustomActionButtonStatus
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan

class ActionPlanTaskDetailAdapter(private val detailFragment: ActionPlanDetailFragment?) :
    ListAdapter<ActionPlanMemberTaskItem, ActionPlanTaskDetailAdapter.TaskDetailViewHolder>(
        ActionPlanTaskDiffCallback()
    ) {

    inner class TaskDetailViewHolder(val binding: ActionplanTaskDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Comments longer than this many lines start collapsed to it.
         */
        private val collapsedLineCount = 3
        fun bind(item: ActionPlanMemberTaskItem) {
            binding.taskDetailItem = item
            binding.editGroup.visibility = if (item.canEdit) View.VISIBLE else View.GONE
            binding.taskPrimaryCta.visibility = if (item.primaryCTA == null) View.GONE else View.VISIBLE
            binding.taskSecondaryCta.visibility = if (item.secondaryCTA == null) View.GONE else View.VISIBLE
            binding.skipEditTask.visibility =
                if (detailFragment != null && item.customActionStatus != CustomActionButtonStatus.NONE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.taskProgressIndicator.visibility =
                if (item.progressStatusText.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.taskCompletedImg.visibility =
                if (item.taskStatus == ActionPlan.TaskStatus.Values.ACHIEVED) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.taskBody.visibility =
                if (item.taskBody.isNullOrEmpty() || !item.canFocus) View.GONE else View.VISIBLE
            // INVISIBLE rather than GONE keeps the indicator's space in the layout. It shows when
            // progress is above zero or the task was skipped: 0% with ACHIEVED hides it, while 0%
            // with SKIPPED shows it.
            binding.progressCircular.visibility =
                if (item.progressPercentage <= 0 && item.taskStatus != ActionPlan.TaskStatus.Values.SKIPPED) View.INVISIBLE else View.VISIBLE

            binding.systemAlertViewGroup.visibility = if (item.displayWarning) View.VISIBLE else View.GONE

            if (item.comments.isNullOrBlank().not()) {
                val seeMoreButton = binding.seeMoreView
                // The delayed check and the click listener share this value. Any value above
                // collapsedLineCount means the text is collapsed and the next tap expands it.
                var lines = 0

                // lineCount is only meaningful once the TextView has been laid out, so this runs
                // from a posted callback rather than directly in bind.
                fun updateSeeMoreButton() {
                    lines = binding.commentTextView.lineCount
                    if (lines > collapsedLineCount) {
                        seeMoreButton.visibility = View.VISIBLE
                        seeMoreButton.setText(R.string.see_more_label)
                        binding.commentTextView.maxLines = collapsedLineCount
                    } else {
                        seeMoreButton.visibility = View.GONE
                        binding.commentTextView.maxLines = Integer.MAX_VALUE
                    }
                }
                // Read the line count after a short delay
                binding.commentTextView.postDelayed({ updateSeeMoreButton() }, 10)
                // A tap flips the state. A 5-line comment starts with lines = 5, so the first tap
                // expands it and sets lines to 0. The next tap collapses it and sets lines to 4,
                // one above the limit, so the tap after that expands it again.
                seeMoreButton.handleOnClickListener {
                    if (lines > collapsedLineCount) {
                        binding.commentTextView.maxLines = Integer.MAX_VALUE
                        seeMoreButton.setText(R.string.see_less_label)
                        lines = 0
                    } else {
                        binding.commentTextView.maxLines = collapsedLineCount
                        seeMoreButton.setText(R.string.see_more_label)
                        lines = collapsedLineCount + 1
                    }
                }
            } else {
                binding.seeMoreView.visibility = View.GONE
            }

            // The background is set when one is given, and cleared otherwise.
            item.taskBackground?.let {
                binding.taskBgView.setImageResource(it)
            } ?: binding.taskBgView.setImageDrawable(null)
            // Glide shows the item's placeholder until taskImage loads, and a new load into the
            // same view replaces any earlier request on it.
            Glide.with(binding.taskImgView)
                .load(item.taskImage)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(item.taskPlaceholderImage)
                .into(binding.taskImgView)

            // Statuses without a label, NONE included, leave the button with whatever text it last
            // had; the button is hidden for NONE anyway.
            val resource = when (item.customActionStatus) {
                CustomActionButtonStatus.SKIP -> R.string.skip_this_label
                CustomActionButtonStatus.REVIEW -> R.string.review_label
                CustomActionButtonStatus.EDIT -> R.string.edit_label
                else -> null
            }
            resource?.let { binding.skipEditTask.setText(it) }

            // A resource id of 0 means no icon, so rows without a write action lose any pencil
            // icon left over from a recycled row.
            val primary = if (item.primaryCTA?.callToAction?.action == ActionPlanAction.ACTION_WRITE) R.drawable.pencil_primary else 0
            val secondary = if (item.secondaryCTA?.callToAction?.action == ActionPlanAction.ACTION_WRITE) R.drawable.pencil_secondary else 0
            binding.taskPrimaryCta.setCompoundDrawablesRelativeWithIntrinsicBounds(primary, 0, 0, 0)
            binding.taskSecondaryCta.setCompoundDrawablesRelativeWithIntrinsicBounds(secondary, 0, 0, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskDetailViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ActionplanTaskDetailItemBinding>(
            layoutInflater, R.layout.actionplan_task_detail_item, parent, false
        )
        // The layout gets the fragment as its view variable, which may be null.
        binding.view = detailFragment
        return TaskDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskDetailViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ActionPlanTaskDiffCallback : DiffUtil.ItemCallback<ActionPlanMemberTaskItem>() {
        override fun areItemsTheSame(oldItem: ActionPlanMemberTaskItem, newItem: ActionPlanMemberTaskItem): Boolean {
            // Rows are the same task when memberTaskId matches, so a changed item with the same id
            // is redrawn in place rather than removed and re-added.
            return oldItem.memberTaskId == newItem.memberTaskId
        }

        override fun areContentsTheSame(oldItem: ActionPlanMemberTaskItem, newItem: ActionPlanMemberTaskItem): Boolean {
            return oldItem == newItem
        }
    }
}
