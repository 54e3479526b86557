/*
 * Shows a coaching session as a RecyclerView list of six kinds of content row: header, topic,
 * goal, resource, detail and empty. Each item's type enum ordinal is used as the RecyclerView view
 * type. onCreateViewHolder turns that number back into the enum to inflate the matching layout.
 * onBindViewHolder uses the holder's view type to cast both holder and item to the matching pair.
 * ListAdapter diffs submitted lists with ContentDiffCallback, so new data arrives through
 * submitList rather than by changing items in place.
 */
package com.velvevia.ccm.coaching.emphasizedcoaching

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.R
import com.velvevia.ccm.coaching.emphasizedcoaching.CoachingSessionContent.DetailContent
import com.velvevia.ccm.coaching.emphasizedcoaching.CoachingSessionContent.EmptyContent
import com.velvevia.ccm.coaching.emphasizedcoaching.CoachingSessionContent.GoalContent
import com.velvevia.ccm.coaching.emphasizedcoaching.CoachingSessionContent.HeaderContent
import com.velvevia.ccm.coaching.emphasizedcoaching.CoachingSessionContent.ResourceContent
import com.velvevia.ccm.coaching.emphasizedcoaching.CoachingSessionContent.TopicContent
import com.velvevia.ccm.databinding.CoachingSessionDetailLayoutBinding
import com.velvevia.ccm.databinding.CoachingSessionGoalLayoutBinding
import com.velvevia.ccm.databinding.CoachingSessionHeaderLayoutBinding
import com.velvevia.ccm.databinding.CoachingSessionResourceLayoutBinding
import com.velvevia.ccm.databinding.CoachingSessionTopicLayoutBinding
import com.velvevia.ccm.databinding.CommonInfoEmptyLayoutBinding
import com.velvevia.ccm.extensions.openWebView
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.handleOnClickListener

class CoachingSessionAdapter : ListAdapter<CoachingSessionContent, RecyclerView.ViewHolder>(
    ContentDiffCallback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType only comes from getItemViewType, so it is always a valid index into the enum
        // values; for example an item typed GOAL gives GOAL.ordinal here and inflates the goal
        // layout.
        return when (SessionViewType.values()[viewType]) {
            SessionViewType.HEADER -> HeaderViewHolder(
                CoachingSessionHeaderLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            SessionViewType.TOPIC -> TopicViewHolder(
                CoachingSessionTopicLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            SessionViewType.GOAL -> GoalViewHolder(
                CoachingSessionGoalLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            SessionViewType.RESOURCE -> ResourceViewHolder(
                CoachingSessionResourceLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            SessionViewType.DETAIL -> DetailViewHolder(
                CoachingSessionDetailLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            SessionViewType.EMPTY -> EmptyViewHolder(
                CommonInfoEmptyLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each item's type must agree with its subclass (a GOAL type on a GoalContent, and so on),
        // otherwise the casts below throw ClassCastException.
        when (SessionViewType.values()[holder.itemViewType]) {
            SessionViewType.HEADER -> (holder as HeaderViewHolder).bind(item as HeaderContent)
            SessionViewType.TOPIC -> (holder as TopicViewHolder).bind(item as TopicContent)
            SessionViewType.GOAL -> (holder as GoalViewHolder).bind(item as GoalContent)
            SessionViewType.RESOURCE -> (holder as ResourceViewHolder).bind(item as ResourceContent)
            SessionViewType.DETAIL -> (holder as DetailViewHolder).bind(item as DetailContent)
            SessionViewType.EMPTY -> (holder as EmptyViewHolder).bind(item as EmptyContent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Ties each row's layout to its content kind, so rows of one kind share recycled holders.
        return getItem(position).type.ordinal
    }

    class ContentDiffCallback : DiffUtil.ItemCallback<CoachingSessionContent>() {
        override fun areItemsTheSame(
            oldItem: CoachingSessionContent,
            newItem: CoachingSessionContent
        ): Boolean {
            // Any two items of the same type count as the same item, so DiffUtil reports an edit
            // between them as a change to that row, not as a remove plus insert.
            return oldItem.type == newItem.type
        }

        override fun areContentsTheSame(
            oldItem: CoachingSessionContent,
            newItem: CoachingSessionContent
        ): Boolean {
            // Relies on the items' equals; when it returns false, the row is rebound in place.
            return oldItem == newItem
        }
    }

    inner class HeaderViewHolder(val binding: CoachingSessionHeaderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(content: HeaderContent) = with(content) {
            // The root of this layout is itself the text view, and it takes a string resource id.
            binding.root.setText(titleResId)
        }
    }

    inner class TopicViewHolder(val binding: CoachingSessionTopicLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(content: TopicContent) = with(content) {
            binding.root.setText(topic)
        }
    }


    inner class GoalViewHolder(val binding: CoachingSessionGoalLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(content: GoalContent) = with(content) {
            binding.goalCategory.setText(category)
            binding.goalDetail.setText(detail)
            // Visibility is set on both branches because holders are recycled, and a row that
            // showed a status could be reused for a goal without one.
            if (statusDescription != null) {
                binding.statusDescription.visibility = VISIBLE
                binding.statusDescription.setText(statusDescription)
            } else {
                binding.statusDescription.visibility = GONE
            }
        }
    }


    inner class ResourceViewHolder(val binding: CoachingSessionResourceLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Runs once per holder at creation, so the button role stays in place across every
            // later bind.
            UIHelper.setRoleDescriptionForView(binding.root, R.string.accessibility_role_button)
        }
        fun bind(content: ResourceContent): Unit = with(content) {
            binding.root.apply {
                text = description
                // The listener is replaced on each bind, so it captures the url of the item
                // currently shown and not one from an earlier bind of a recycled holder.
                handleOnClickListener {
                    if (URLUtil.isNetworkUrl(url)) {
                        context.openWebView(url, null, false, true)
                    }
                }
            }
        }
    }

    inner class DetailViewHolder(val binding: CoachingSessionDetailLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(content: DetailContent) = with(content) {
            binding.detailLabel.setText(labelResId)
            // The label comes from a string resource while the value is set as given.
            binding.detailValue.setText(value)
        }
    }

    inner class EmptyViewHolder(val binding: CommonInfoEmptyLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(content:EmptyContent) = with(content) {
            // The image keeps its layout id, so it is read here and used as the anchor for the
            // title.
            val imageViewId = binding.imgInfoEmpty.id
            val titleViewId = content.titleViewId
            val msgViewId = content.messageViewId

            binding.imgInfoEmpty.setImageResource(imageResId)
            binding.txtInfoEmptyTitle.setText(titleResId)
            // The title and message views take ids supplied by the content, and the constraints
            // below are built from these ids.
            binding.txtInfoEmptyTitle.id = titleViewId
            binding.txtInfoEmptyMessage.setText(messageResId)
            binding.txtInfoEmptyMessage.id = msgViewId

            // Stack the title below the image and the message below the title
            val constraintSet = ConstraintSet()
            // clone reads the children's current ids, so it must run after the ids are reassigned
            // above; cloning earlier would record the old ids and connect would not reach these
            // views.
            constraintSet.clone(binding.root)
            constraintSet.connect(titleViewId, TOP, imageViewId, BOTTOM)
            constraintSet.connect(msgViewId, TOP, titleViewId, BOTTOM)
            // Writes the stacked order back to the layout, replacing any earlier top constraints
            // on these two views.
            constraintSet.applyTo(binding.root)
        }
    }

}
