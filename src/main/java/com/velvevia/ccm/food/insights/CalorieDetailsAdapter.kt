/*
 * Renders CalorieDetailsFeed items as either macro header rows or detail rows, choosing the layout
 * from each item's viewType. getItemViewType returns the enum ordinal. onCreateViewHolder maps
 * that ordinal back through ViewType.values(), and onBindViewHolder casts the holder by the same
 * four header cases. Both when blocks must therefore list the same header values, or a cast will
 * fail. ListAdapter diffs each submitted list using DiffCallback.
 */
package com.velvevia.ccm.food.insights

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.databinding.BaseHeaderItemBinding
import com.velvevia.ccm.databinding.CalorieDetailsViewholderBinding

class CalorieDetailsAdapter : ListAdapter<CalorieDetailsFeed, RecyclerView.ViewHolder>(DiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item.viewType) {
            ViewType.CARBS_HEADER, ViewType.FAT_HEADER, ViewType.PROTEIN_HEADER, ViewType.ALCOHOL_HEADER ->
                (holder as MacroHeaderViewHolder).bind(item.title)

            else -> (holder as CalorieDetailsViewHolder).bind(item)
        }
    }

    /**
     * values()[viewType] reverses the ordinal produced by getItemViewType, so both depend on the
     * same enum order.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (ViewType.values()[viewType]) {
        ViewType.CARBS_HEADER, ViewType.FAT_HEADER, ViewType.PROTEIN_HEADER, ViewType.ALCOHOL_HEADER -> {
            MacroHeaderViewHolder(BaseHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        else -> {
            CalorieDetailsViewHolder(CalorieDetailsViewholderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    inner class MacroHeaderViewHolder(val binding: BaseHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String?) {
            binding.header.text = title
        }
    }

    inner class CalorieDetailsViewHolder(val binding: CalorieDetailsViewholderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(content: CalorieDetailsFeed) {
            with(binding) {
                title.text = content.title
                weight.text = content.weight
                // Visibility is set in both branches because a recycled row may have been hidden
                // by an earlier item with no total.
                content.totalCalorie?.let {
                    totalCalorie.isVisible = true
                    totalCalorie.text = it
                } ?: run { totalCalorie.isVisible = false }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<CalorieDetailsFeed>() {
        /**
         * Any two items with the same viewType count as the same item. DiffUtil then uses
         * areContentsTheSame to decide whether that row is redrawn.
         */
        override fun areItemsTheSame(oldItem: CalorieDetailsFeed, newItem: CalorieDetailsFeed): Boolean = oldItem.viewType == newItem.viewType

        /**
         * Uses the equals of CalorieDetailsFeed, so a change in any field it compares triggers a
         * rebind.
         */
        override fun areContentsTheSame(oldItem: CalorieDetailsFeed, newItem: CalorieDetailsFeed): Boolean = oldItem == newItem
    }
}
