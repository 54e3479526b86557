/*
 * Displays the rows built by GetNutritionFeedUseCase in a RecyclerView using three layouts: a food
 * portion header, a section header shared by the calorie breakdown and micronutrients headers, and
 * a generic nutrient row for every other view type. The enum ordinal is passed as the RecyclerView
 * view type and turned back into the enum when a holder is created. Binding casts the holder using
 * the same grouping as creation, so the two when blocks must stay in step or a ClassCastException
 * follows.
 */
package com.velvevia.ccm.food.foodlogger

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.databinding.BaseHeaderItemBinding
import com.velvevia.ccm.databinding.NutrientsViewholderBinding
import com.velvevia.ccm.databinding.NutritionDetailsHeaderItemBinding
import com.velvevia.ccm.utils.singleDecimalOrInteger

internal class NutritionDetailsAdapter : ListAdapter<NutrientsFeed, RecyclerView.ViewHolder>(
        NutrientsFeedDiffCallback()
) {
    /**
     * Uses the ordinal so that onCreateViewHolder can index enumValues with it; both sides read
     * the same enum, so a change in enum order stays consistent.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolderViewType = enumValues<NutrientsViewType>()[viewType]
        val viewHolder = when (viewHolderViewType) {
            NutrientsViewType.FOOD_PORTIONS_HEADER -> {
                NutrientConsumableHeaderViewHolder(
                        NutritionDetailsHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            NutrientsViewType.CALORIE_BREAKDOWN_HEADER, NutrientsViewType.MICRONUTRIENTS_HEADER ->
                NutrientHeaderViewHolder(
                        BaseHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            else -> {
                NutritionDetailsViewHolder(
                        NutrientsViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val content = getItem(position)) {
            else -> when (content.viewType) {
                NutrientsViewType.FOOD_PORTIONS_HEADER -> {
                    (holder as NutrientConsumableHeaderViewHolder).bind(content.title,
                            "${content.servingQuantity.singleDecimalOrInteger()} ${content.servingUnit}"
                    )
                }
                NutrientsViewType.CALORIE_BREAKDOWN_HEADER, NutrientsViewType.MICRONUTRIENTS_HEADER -> {
                    (holder as NutrientHeaderViewHolder).bind(content.title)
                }
                else -> (holder as NutritionDetailsViewHolder).bind(content)
            }
        }
    }

    inner class NutrientConsumableHeaderViewHolder(val binding: NutritionDetailsHeaderItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String?, subHeader: String?) {
            binding.txtHeader.text = title
            binding.txtSubHeader.text = subHeader
        }
    }

    inner class NutrientHeaderViewHolder(val binding: BaseHeaderItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String?) {
            binding.header.text = title
        }
    }

    inner class NutritionDetailsViewHolder(val binding: NutrientsViewholderBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * Only title and weight are shown; the calorie fields of NutrientsFeed are not read here.
         */
        fun bind(content: NutrientsFeed) {
            binding.title.text = content.title
            binding.weight.text = content.weight
        }
    }

    class NutrientsFeedDiffCallback : DiffUtil.ItemCallback<NutrientsFeed>() {

        /**
         * Rows count as the same item when their view types match, so a changed value in a row of
         * the same type is handled as an in-place update; areContentsTheSame then compares all
         * fields through data class equality.
         */
        override fun areItemsTheSame(oldItem: NutrientsFeed, newItem: NutrientsFeed): Boolean =
                oldItem.viewType == newItem.viewType

        override fun areContentsTheSame(oldItem: NutrientsFeed, newItem: NutrientsFeed): Boolean = oldItem == newItem
    }


}
