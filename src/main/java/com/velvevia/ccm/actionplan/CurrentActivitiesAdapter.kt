/*
 * Renders a member's action plan activities as a RecyclerView list, with each row data-bound to
 * one MemberActivityWithContents. ActivityDiffCallback lets ListAdapter match rows across list
 * submissions by activity id and redraw only the rows whose data changed. Each bind loads the
 * row's image or a gray placeholder and fills in or blanks the end date. It also installs a click
 * handler that opens the intro screen for activities not yet started and the detail screen for all
 * others.
 */
package com.velvevia.ccm.actionplan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.ActionplanMemberActivitiesItemBinding
import com.velvevia.ccm.db.entity.actionplan.MemberActivityWithContents
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.utils.safeNavigation
import com.velvevia.protobuf.grpc.external.action_plan.ActionPlan

class CurrentActivitiesAdapter :
    ListAdapter<MemberActivityWithContents, RecyclerView.ViewHolder>(
        ActivityDiffCallback()
    ) {
    /**
     * Only this one holder type is ever created, which the unchecked cast in onBindViewHolder
     * relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ActionplanMemberActivitiesItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.actionplan_member_activities_item,
            parent,
            false
        )
        return AllActivityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AllActivityViewHolder).bind(getItem(position))
    }

    class ActivityDiffCallback : DiffUtil.ItemCallback<MemberActivityWithContents>() {
        override fun areItemsTheSame(
            oldItem: MemberActivityWithContents,
            newItem: MemberActivityWithContents
        ): Boolean {
            // Identity is the metadata's activity id, so a row whose status or dates change counts
            // as the same item and is updated in place rather than removed and reinserted.
            return oldItem.activity.activityMetadata.activityId ==
                    newItem.activity.activityMetadata.activityId
        }

        override fun areContentsTheSame(
            oldItem: MemberActivityWithContents,
            newItem: MemberActivityWithContents
        ): Boolean {
            // Full equality decides whether a matched row needs rebinding, so it rests on the
            // equals of MemberActivityWithContents.
            return oldItem == newItem
        }
    }

    inner class AllActivityViewHolder(val binding: ActionplanMemberActivitiesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MemberActivityWithContents) {
            binding.memActivity = item
            // Rows are recycled, so the else branch cancels any pending Glide load and resets the
            // placeholder. Without it, a row with no image file could keep showing a previous
            // row's picture.
            item.activity.activityContent?.imageFileName?.let {
                Glide.with(binding.activityImage)
                    .load(ActionPlanSharedResources.getImageFilePath(it))
                    .centerCrop()
                    .placeholder(R.drawable.img_placeholder_gray_bg)
                    .into(binding.activityImage)
            } ?: run {
                Glide.with(binding.activityImage).clear(binding.activityImage)
                binding.activityImage.setImageResource(R.drawable.img_placeholder_gray_bg)
            }
            // The text is blanked explicitly when there is no end date, so a recycled row does not
            // keep another activity's date.
            if (item.memberActivity.endDate != null) {
                binding.activityEndDate.text = itemView.context.getString(
                    R.string.activity_end_date,
                    ActionPlanSharedResources.getActivityEndDate(item.memberActivity)
                )
            } else {
                binding.activityEndDate.text = ""
            }
            // Each bind replaces the listener, so a click always acts on the item bound last.
            binding.root.handleOnClickListener {
                with(item) {
                    val activityId = memberActivity.activityId
                    val memberActivityId = memberActivity.memberActivityId
                    // NOT_STARTED opens the intro screen with both ids. Every other status goes
                    // straight to the detail screen, which takes only the member activity id.
                    if (memberActivity.status == ActionPlan.ActivityStatus.Values.NOT_STARTED) {
                        it.safeNavigation(
                            R.id.activity_browsing_fragment,
                            ActionPlanBrowsingFragmentDirections.activityIntroAction(
                                activityId,
                                memberActivityId
                            )
                        )
                    } else {
                        it.safeNavigation(
                            R.id.activity_browsing_fragment,
                            ActionPlanBrowsingFragmentDirections.activityDetailAction(
                                memberActivityId
                            )
                        )
                    }
                }
            }
        }
    }

}
