/*
 * Binds one goal card: bind stores the goal in the data binding, wires taps, loads the image and
 * then draws the selection marks. A tap logs an analytics event and passes the goal id to the view
 * model's updateSelection. refreshSelectionState redraws the check mark, card stroke and
 * accessibility text from goalMetadata.selected, so the card shows a new state only once that flag
 * has changed.
 */
package com.velvevia.ccm.actionplan

import android.view.accessibility.AccessibilityEvent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.velvevia.analytics.EventsHelper.EventAttributeValues
import com.velvevia.analytics.EventsHelper.EventAttributesNames
import com.velvevia.analytics.EventsHelper.EventNames
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.ActionPlanGoalBinding
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.model.GoalContentItem
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.viewmodel.ActionPlanGoalActivityViewModel
import org.json.JSONObject

class GoalSelectionViewHolder(binding: ActionPlanGoalBinding) : RecyclerView.ViewHolder(binding.root) {
    val binding: ActionPlanGoalBinding = binding
    /**
     * Assigned in bind before the click listener is set, so onSelectionTapped can rely on it being
     * initialised.
     */
    private lateinit var viewModel: ActionPlanGoalActivityViewModel

    fun bind(goalItem: GoalContentItem, viewModel: ActionPlanGoalActivityViewModel) {
        binding.goalItem = goalItem
        this.viewModel = viewModel
        binding.goalCardView.setOnClickListener {
            onSelectionTapped()
        }
        // Glide runs only when imgRes is set; otherwise the gray placeholder replaces the old image.
        // The bundled goal image shows as a placeholder until the file path loads.
        goalItem.imgRes?.let {
            Glide.with(binding.goalImage)
                .load(ActionPlanSharedResources.getImageFilePath(it))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(ActionPlanSharedResources.getGoalImage(it))
                .into(binding.goalImage)
        } ?: run {
            // Clearing cancels any request left from an earlier bind of this recycled view, so
            // that request cannot later overwrite the gray background.
            Glide.with(binding.goalImage).clear(binding.goalImage)
            binding.goalImage.setImageResource(R.drawable.img_placeholder_gray_bg)
        }
        // Runs on every bind because a recycled view still carries the check mark, stroke and
        // descriptions of the item it showed before.
        refreshSelectionState()
    }

    private fun onSelectionTapped() {
        // Sent before the early return, so the event fires even when no goal is bound.
        binding.checkImage.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        val goal = binding.goalItem?.goal ?: return
        val selectedState = goal.goalMetadata.selected
        val data = JSONObject()
        data.put(EventAttributesNames.screen.attributeName, EventAttributeValues.apEditGoalScreen.attributeName)
        // The logged state is the one the tap leads to: a goal selected now is reported as
        // unselected, and the reverse.
        data.put(EventAttributesNames.state.attributeName, if (selectedState) EventAttributeValues.unSelected.attributeName else EventAttributeValues.selected.attributeName)
        data.put(EventAttributesNames.apGoalId.attributeName, goal.goalMetadata.goalId)
        sendEvent(EventNames.apGoalButtonTapped, data)

        // Nothing visible changes here; the card keeps its old look until refreshSelectionState
        // runs again.
        viewModel.updateSelection(goal.goalMetadata.goalId)
    }

    fun refreshSelectionState() {
        val goal = binding.goalItem?.goal ?: return
        val selected = goal.goalMetadata.selected
        // The transparent color resource serves as an empty image, hiding the check mark while the
        // view stays in place.
        val checkMarkRes = if (selected) R.drawable.ic_goal_check else R.color.transparent
        val accessibilityString = if (selected) {
            binding.checkImage.context.getString(R.string.accessibility_item_selected)
        } else {
            binding.checkImage.context.getString(R.string.accessibility_item_not_selected)
        }
        binding.checkImage.setImageResource(checkMarkRes)
        binding.checkImage.contentDescription = accessibilityString
        val strokeColor = ContextCompat.getColor(binding.goalCardView.context, if (selected) R.color.secondary else R.color.transparent)
        binding.goalCardView.strokeColor = strokeColor
        val actionString = if (selected) {
            R.string.accessibility_action_unselect_button_click
        } else {
            R.string.accessibility_action_select_button_click
        }
        UIHelper.setActionNameForView(binding.goalCardView, actionString)
        // Combines the title and the selection state, so a screen reader hears both on one focus.
        binding.goalCardView.contentDescription = "${goal.goalContent?.title} \n ${binding.goalCardView.context.getString(if (selected) R.string.accessibility_item_selected else R.string.accessibility_item_not_selected)}"
    }
}
