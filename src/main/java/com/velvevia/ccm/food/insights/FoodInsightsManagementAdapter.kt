/*
 * Shows the food insights management settings as a RecyclerView list whose rows are
 * FoodInsightsManagementContent items. Each item's viewType ordinal becomes the RecyclerView view
 * type, which picks a description, toggle or calorie-target holder at creation and the matching
 * inflate call at binding. Holders never edit the list themselves; they report user actions
 * outward through the four constructor callbacks. New lists reach the adapter through ListAdapter
 * submission and are compared by the diff callback below.
 */
package com.velvevia.ccm.food.insights

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.databinding.FoodInsightsManagementDescriptionBinding
import com.velvevia.ccm.databinding.FoodInsightsManagementMyCalorieTargetBinding
import com.velvevia.ccm.databinding.FoodInsightsManagementToggleBinding
import com.velvevia.ccm.food.insights.FoodInsightsManagementViewType.*

internal class FoodInsightsManagementAdapter(
        private val onContentChange: (FoodInsightsManagementContent) -> Unit,
        private val onShowKeyboard: () -> Unit,
        private val onHelpMeFindMyTarget: () -> Unit,
        private val onCalorieInput: (String) -> Unit
) : ListAdapter<FoodInsightsManagementContent, RecyclerView.ViewHolder>(
        FoodInsightsManagementContentDiffCallback()) {

    // Maps the view type back to the enum by ordinal, the inverse of getItemViewType, and casts
    // the holder to the class onCreateViewHolder made for that type. The four toggle types share
    // one holder class, but each uses its own inflate method. DESCRIPTION falls to the empty else
    // branch, so its holder is never filled from the item.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (FoodInsightsManagementViewType.values()[holder.itemViewType]) {
            TRACK_CALORIE -> (holder as FoodInsightsManagementToggleViewHolder)
                    .inflateTrackCalorie(holder.itemView.context, getItem(position))
            SET_DAILY_CALORIE_TARGET -> (holder as FoodInsightsManagementToggleViewHolder)
                    .inflateSetDailyCalorieTarget(holder.itemView.context, getItem(position))
            TRACK_SODIUM -> (holder as FoodInsightsManagementToggleViewHolder)
                    .inflateTrackSodium(holder.itemView.context, getItem(position))
            TRACK_POTASSIUM -> (holder as FoodInsightsManagementToggleViewHolder)
                    .inflateTrackPotassium(holder.itemView.context, getItem(position))
            MY_CALORIE_TARGET -> (holder as FoodInsightsManagementMyCalorieTargetViewHolder)
                    .inflate(holder.itemView.context, getItem(position))
            else -> {
            }
        }
    }

    // Written as a when expression without else, so it must name every view type, and any new enum
    // constant needs a branch here.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (FoodInsightsManagementViewType.values()[viewType]) {
        DESCRIPTION -> FoodInsightsManagementDescriptionViewHolder(
                FoodInsightsManagementDescriptionBinding.inflate(LayoutInflater.from(parent.context),
                        parent, false)
        )
        // One toggle holder class serves all four switch rows, and its change callback is passed
        // straight to onContentChange.
        TRACK_CALORIE, SET_DAILY_CALORIE_TARGET, TRACK_SODIUM, TRACK_POTASSIUM -> FoodInsightsManagementToggleViewHolder(
                FoodInsightsManagementToggleBinding.inflate(LayoutInflater.from(parent.context),
                        parent, false)) { onContentChange.invoke(it) }

        // Wires the holder's keyboard, help and calorie text callbacks to the adapter's own
        // constructor callbacks, in that argument order.
        MY_CALORIE_TARGET -> FoodInsightsManagementMyCalorieTargetViewHolder(
                FoodInsightsManagementMyCalorieTargetBinding.inflate(LayoutInflater.from(parent.context),
                        parent, false), { onShowKeyboard.invoke() }, { onHelpMeFindMyTarget.invoke() },
                { onCalorieInput(it) }
        )
    }

    // Uses the enum ordinal as the view type, so both values() lookups rely on the same constant
    // order. For example, an item whose type has ordinal 2 is created and bound as values()[2].
    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    private class FoodInsightsManagementContentDiffCallback :
            DiffUtil.ItemCallback<FoodInsightsManagementContent>() {
        /**
         * Two rows count as the same item when their FocusOptions are equal, so rows whose
         * focusOptions are both null match each other.
         */
        override fun areItemsTheSame(oldItem: FoodInsightsManagementContent,
                                     newItem: FoodInsightsManagementContent): Boolean =
                oldItem.focusOptions == newItem.focusOptions

        override fun areContentsTheSame(oldItem: FoodInsightsManagementContent,
                                        newItem: FoodInsightsManagementContent): Boolean =
                oldItem.focusOptions?.selected == newItem.focusOptions?.selected
                        || oldItem.focusOptions?.target?.selected == newItem.focusOptions?.target?.selected
    }
}
