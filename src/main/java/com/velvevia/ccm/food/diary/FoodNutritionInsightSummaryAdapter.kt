/*
 * Shows food insight cards in a RecyclerView from a list of FoodSummaryFeedItem rows: nutrient
 * rows, a calorie breakdown, a no-food card and a manage-insights link. Each item's
 * FoodSummaryType ordinal is the RecyclerView view type. onCreateViewHolder and onBindViewHolder
 * turn that ordinal back into the enum to pick the layout and cast the holder. The constructor
 * callbacks go to the holders that own the matching buttons, and list changes are diffed through
 * ListAdapter.
 */
package com.velvevia.ccm.food.diary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.velvevia.ccm.databinding.CalorieBreakdownViewholderBinding
import com.velvevia.ccm.databinding.FoodInsightsNoFoodViewholderBinding
import com.velvevia.ccm.databinding.MeFeedBasicTextBinding
import com.velvevia.ccm.databinding.MicroNutrientsViewholderBinding

class FoodNutritionInsightSummaryAdapter(
    val onManageFoodInsights: () -> Unit,
    val onAddFoodClickEvent: () -> Unit
) :
    ListAdapter<FoodSummaryFeedItem, RecyclerView.ViewHolder>(FoodSummaryDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The view type comes from getItemViewType as an ordinal, so indexing values() recovers
        // the same constant. Because this when is an expression with no else, it must cover every
        // FoodSummaryType, and a new constant needs a branch here. Sodium and potassium share the
        // calorie layout.
        val viewHolder: RecyclerView.ViewHolder = when (FoodSummaryType.values()[viewType]) {
            FoodSummaryType.CALORIES, FoodSummaryType.SODIUM, FoodSummaryType.POTASSIUM -> {
                val binding = MicroNutrientsViewholderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MicroNutrientsViewHolder(binding)
            }
            FoodSummaryType.CALORIE_BREAKDOWN -> {
                val binding = CalorieBreakdownViewholderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CalorieBreakdownViewHolder(binding)
            }
            FoodSummaryType.NO_FOOD -> {
                val binding = FoodInsightsNoFoodViewholderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NoFoodInsightsViewHolder(binding, onAddFoodClickEvent)
            }
            FoodSummaryType.MANAGE_FOOD_INSIGHTS -> {
                MeFeedBasicTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).run {
                    ManageFoodInsightsViewHolder(this, onManageFoodInsights)
                }
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (FoodSummaryType.values()[holder.itemViewType]) {
            FoodSummaryType.CALORIES, FoodSummaryType.SODIUM, FoodSummaryType.POTASSIUM -> {
                // Both casts rely on the item matching its type. A CALORIES, SODIUM or POTASSIUM
                // item must be a CaloriesMicroNutrient, and a CALORIE_BREAKDOWN item must be a
                // CalorieBreakdown, or a ClassCastException is thrown.
                val nutrient = item as CaloriesMicroNutrient
                (holder as MicroNutrientsViewHolder).setUp(
                    nutrient.viewType,
                    nutrient.summary,
                    nutrient.targetValue
                )
            }
            FoodSummaryType.CALORIE_BREAKDOWN -> {
                val breakdown = item as CalorieBreakdown
                (holder as CalorieBreakdownViewHolder).setUp(breakdown.macroList, breakdown.pieChartData)
            }
            // These two rows carry no data, so the item is not read.
            FoodSummaryType.NO_FOOD -> {
                (holder as NoFoodInsightsViewHolder).setUp()
            }
            FoodSummaryType.MANAGE_FOOD_INSIGHTS -> {
                (holder as ManageFoodInsightsViewHolder).setUp()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.viewType.ordinal
    }

    class FoodSummaryDiffCallback : DiffUtil.ItemCallback<FoodSummaryFeedItem>() {
        override fun areItemsTheSame(
            oldItem: FoodSummaryFeedItem,
            newItem: FoodSummaryFeedItem
        ): Boolean {
            // Rows are identified only by view type. A nutrient row whose numbers change is
            // therefore treated as the same row and rebound through areContentsTheSame, not
            // removed and inserted.
            return oldItem.viewType == newItem.viewType
        }

        override fun areContentsTheSame(
            oldItem: FoodSummaryFeedItem,
            newItem: FoodSummaryFeedItem
        ): Boolean {
            // Relies on the items' equals. The open base class does not override it, so a subclass
            // without its own equals compares by reference and is rebound on every update.
            return oldItem == newItem
        }
    }
}
