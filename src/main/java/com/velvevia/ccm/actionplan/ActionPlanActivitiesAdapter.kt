/*
 * Shows action plan activities in one of two layouts, picked once by the isRecommendation flag:
 * wide recommendation cards or all-activities tiles. Both view holders load the image with Glide,
 * show a check mark and a dim overlay for selected items, and build an accessibility description.
 * A tap logs an analytics event, stores the item in the shared view model and navigates to the
 * preview screen. Recommendation holders act as their own LifecycleOwner, which the adapter moves
 * between STARTED and CREATED as their views attach and detach. ListAdapter diffs each submitted
 * list with ActivityDiffCallback.
 */
package com.velvevia.ccm.actionplan

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.ActionplanActivityItemBinding
import com.velvevia.ccm.databinding.ActionplanAllActivitiesItemBinding
import com.velvevia.ccm.db.entity.actionplan.ActionPlanActivityWithTasks
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.ccm.viewmodel.ActionPlanActivityViewModel
import org.json.JSONObject

/**
 * isRecommendation is a val, so every holder is created and bound through the same branch; the
 * casts in onBindViewHolder depend on that.
 */
internal class ActionPlanActivitiesAdapter(
    private val isRecommendation: Boolean,
    val viewModel: ActionPlanActivityViewModel
) : ListAdapter<ActionPlanActivityWithTasks, RecyclerView.ViewHolder>(ActivityDiffCallback()) {


    class ActivityDiffCallback : DiffUtil.ItemCallback<ActionPlanActivityWithTasks>() {
        override fun areItemsTheSame(
            oldItem: ActionPlanActivityWithTasks,
            newItem: ActionPlanActivityWithTasks
        ): Boolean {
            // Rows are matched by activityId, so a changed field such as selected rebinds the
            // existing row in place instead of removing and reinserting it.
            return oldItem.activityMetadata.activityId == newItem.activityMetadata.activityId
        }

        override fun areContentsTheSame(
            oldItem: ActionPlanActivityWithTasks,
            newItem: ActionPlanActivityWithTasks
        ): Boolean {
            // Relies on the item's equals; any difference it reports triggers a rebind of that
            // row.
            return oldItem == newItem
        }
    }

    inner class AllActivityViewHolder(val binding: ActionplanAllActivitiesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ActionPlanActivityWithTasks) {
            binding.activity = item

            // bind activity image
            item.activityContent?.imageFileName?.let { imageFileName ->
                Glide.with(binding.activityImage)
                    .load(ActionPlanSharedResources.getImageFilePath(imageFileName))
                    .centerCrop()
                    .placeholder(R.color.neutral_250)
                    .into(binding.activityImage)
            }

            // bind selection state
            binding.selected.apply {
                // An unselected item shows a transparent color instead of the check, and the
                // matching accessibility string is chosen from the same flag.
                setImageResource(if (item.activityMetadata.selected) R.drawable.check_white_32px else R.color.transparent)
                contentDescription = context.getString(if (item.activityMetadata.selected) R.string.accessibility_item_selected else R.string.accessibility_item_not_selected)
            }

            // bind selection with overlay in image
            binding.activityImage.apply {
                if (item.activityMetadata.selected)
                    // SRC_OVER paints the semi-transparent color over the image to dim selected
                    // tiles; the else branch clears it because recycled holders would otherwise
                    // keep the overlay of an earlier selected item.
                    setColorFilter(ContextCompat.getColor(context, R.color.semi_transparent), PorterDuff.Mode.SRC_OVER)
                else
                    clearColorFilter()
            }

            // bind duration
            val duration = ActionPlanSharedResources.getDurationText(item.activityMetadata.durationInDays)
            binding.activityDuration.text = duration

            // bind content description
            binding.root.apply {
                // Reads selected.contentDescription, so this must run after it is set above; parts
                // are joined with newlines so a screen reader pauses between title, duration and
                // state.
                contentDescription = StringBuilder()
                    .append(item.activityContent?.title)
                    .append(" \n ")
                    .append(duration)
                    .append(" \n")
                    .append(binding.selected.contentDescription)
                    .toString()
            }

            //set item click listener
            binding.root.handleOnClickListener {
                // false tells the preview screen and the analytics event that the tap came from
                // the all-activities list.
                moveToPreviewScreen(it, item, false)
            }
        }
    }

    inner class RecommendationViewHolder(val binding: ActionplanActivityItemBinding) :
        RecyclerView.ViewHolder(binding.root), LifecycleOwner {
        /**
         * Each holder owns its registry, so layout observers follow this row's attachment rather
         * than the fragment's lifecycle.
         */
        private val lifeCycleRegistry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = lifeCycleRegistry

        init {
            // The registry starts at INITIALIZED before the binding gets this owner, so LiveData
            // bound in the layout stays inactive until markAttach moves it to STARTED.
            lifeCycleRegistry.currentState = Lifecycle.State.INITIALIZED
            binding.lifecycleOwner = this
        }

        fun bind(item: ActionPlanActivityWithTasks) {
            binding.recommendation = item


            item.activityContent?.imageFileName?.let { imageFileName ->
                Glide.with(binding.activityImage)
                    .load(ActionPlanSharedResources.getImageFilePath(imageFileName))
                    .placeholder(R.color.neutral_250)
                    .into(binding.activityImage)
            }


            binding.root.handleOnClickListener {
                // true marks the tap as coming from a recommendation card.
                moveToPreviewScreen(it, item, true)
            }

            // selection icon
            binding.selected.apply {
                setImageResource(if (item.activityMetadata.selected) R.drawable.check_white_32px else R.color.transparent)
                contentDescription = context.getString(if (item.activityMetadata.selected) R.string.accessibility_item_selected else R.string.accessibility_item_not_selected)
            }

            //bind duration
            val duration = ActionPlanSharedResources.getDurationText(item.activityMetadata.durationInDays)
            binding.activityDuration.text = duration

            // bind content description
            binding.root.apply {
                // Same order as the all-activities tile, with the pitch text added between
                // duration and selection state.
                contentDescription = StringBuilder()
                    .append(item.activityContent?.title)
                    .append(" \n ")
                    .append(duration)
                    .append(" \n ")
                    .append(item.activityContent?.pitchText)
                    .append(" \n ")
                    .append(binding.selected.contentDescription)
                    .toString()
            }


            //selection with overlay in image
            binding.activityImage.apply {
                if (item.activityMetadata.selected) {
                    setColorFilter(ContextCompat.getColor(context, R.color.semi_transparent), PorterDuff.Mode.SRC_OVER)
                } else {
                    clearColorFilter()
                }
            }
        }

        fun markAttach() {
            // STARTED makes the binding's LiveData observers active while the card is on screen.
            lifeCycleRegistry.currentState = Lifecycle.State.STARTED
        }

        fun markDetach() {
            // Dropping back to CREATED pauses those observers without destroying them, so the
            // holder can be reattached later.
            lifeCycleRegistry.currentState = Lifecycle.State.CREATED
        }
    }

    /**
     * Sends the list-tap event with screen, activity id and recommended flag, then stores the item
     * in the view model before navigating, so it is already set when the preview screen opens.
     */
    fun moveToPreviewScreen(view: View, item: ActionPlanActivityWithTasks, isRecommended: Boolean) {
        val data = JSONObject()
        data.put(EventsHelper.EventAttributesNames.screen.getAttributeName(), EventsHelper.EventAttributeValues.apActivityListScreen.getAttributeName())
        data.put(EventsHelper.EventAttributesNames.apActivityId.getAttributeName(), item.activityMetadata.activityId)
        data.put(EventsHelper.EventAttributesNames.apRecommendedActivity.getAttributeName(), isRecommended)
        sendEvent(EventsHelper.EventNames.apActivityListTapped,data)

        viewModel.setSelectedItem(item)
        view.findNavController().navigate(
            ActionPlanActivityListFragmentDirections.onboardingPreviewAction(item.activityMetadata.activityId,isRecommended)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type follows the flag, not the viewType argument.
        if (isRecommendation) {
            (holder as RecommendationViewHolder).bind(getItem(position))
        } else {
            (holder as AllActivityViewHolder).bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (isRecommendation) {
            val binding: ActionplanActivityItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.actionplan_activity_item, parent, false
            )
            // itemCount is read when the holder is created: with more than one item each card is
            // three quarters of the screen wide, for example 1080 px gives 1080 * 3 / 4 = 810 px,
            // leaving the next card partly visible. A holder created while the list holds one item
            // keeps its layout width.
            if (itemCount > 1) {
                val dw = UIHelper.getScreenWidth(binding.root.context)
                binding.root.layoutParams.width = dw * 3 / 4
            }
            // Only recommendation cards get the view model in their binding; all-activities tiles
            // use it only through the tap handler.
            binding.viewModel = viewModel
            return RecommendationViewHolder(binding)
        } else {
            val binding: ActionplanAllActivitiesItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.actionplan_all_activities_item, parent, false
            )
            return AllActivityViewHolder(binding)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only recommendation holders own a lifecycle; all-activities holders need nothing on
        // attach.
        if (holder is RecommendationViewHolder) {
            holder.markAttach()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Mirrors onViewAttachedToWindow so observers stop when the card scrolls off screen.
        if (holder is RecommendationViewHolder) {
            holder.markDetach()
        }
    }
}
