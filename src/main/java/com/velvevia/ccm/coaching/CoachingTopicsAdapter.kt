/*
 * Shows coaching topics as a RecyclerView list of checkable rows. The topic text comes from the
 * coaching_topics string array, read once when the adapter is built and looked up by each item's
 * index. The checked and enabled state comes from the item itself. A tap passes the row's current
 * adapter position to the view model's updateSelectedTopics. Row identity for diffing is the topic
 * index, and content changes are judged by TopicItem's equals.
 */
package com.velvevia.ccm.coaching

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.databinding.CoachingTopicItemBinding
import com.velvevia.ccm.viewmodel.CoachingTopicsViewModel

class CoachingTopicsAdapter(val viewModel: CoachingTopicsViewModel):
    ListAdapter<CoachingTopicsViewModel.TopicItem, CoachingTopicsAdapter.CoachingTopicViewHolder>(TopicDiffCallback()) {

    private val topicDescriptions = ChronicCare.appContext.resources.getStringArray(R.array.coaching_topics)

    override fun onBindViewHolder(holder: CoachingTopicViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoachingTopicViewHolder {
        return CoachingTopicViewHolder(
            CoachingTopicItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class CoachingTopicViewHolder(val binding: CoachingTopicItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
            fun bind(topic: CoachingTopicsViewModel.TopicItem) {
                // The text is picked by topic.index, the topic's place in the coaching_topics array.
                binding.itemDescriptionTxt.setText(topicDescriptions[topic.index])
                binding.itemCheckbox.isChecked = topic.selected
                // The same selectionEnabled flag drives the row, the text and the checkbox, so all
                // three look and act as enabled or disabled together.
                binding.root.isEnabled = topic.selectionEnabled
                binding.itemDescriptionTxt.isEnabled = topic.selectionEnabled
                binding.itemCheckbox.isEnabled = topic.selectionEnabled

                // Each bind replaces the listener, so a recycled holder never keeps a handler from
                // its previous item.
                binding.root.setOnClickListener {
                    // The position is read when the tap happens, not at bind time, because the row
                    // may have moved since. NO_POSITION means the item was removed or a layout is
                    // pending, and the tap is then ignored. The view model gets the list position,
                    // not topic.index.
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION) viewModel.updateSelectedTopics(position)
                }
            }
    }

    class TopicDiffCallback : DiffUtil.ItemCallback<CoachingTopicsViewModel.TopicItem>() {
        override fun areItemsTheSame(
            oldItem: CoachingTopicsViewModel.TopicItem,
            newItem: CoachingTopicsViewModel.TopicItem
        ): Boolean {
            return oldItem.index == newItem.index
        }

        override fun areContentsTheSame(
            oldItem: CoachingTopicsViewModel.TopicItem,
            newItem: CoachingTopicsViewModel.TopicItem
        ): Boolean {
            // When equals reports a difference for the same index, the row is rebound in place
            // rather than removed and inserted again.
            return oldItem == newItem
        }

    }
}
