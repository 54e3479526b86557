/*
 * Shows macro rows in a list, turning each item's view type enum into an int by its ordinal and
 * back again when holders are created and bound. Carb, fat, protein and alcohol rows all share one
 * holder class. DiffUtil treats rows with the same view type as the same row and compares their
 * contents by data class equality.
 */
package com.velvevia.ccm.food.diary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.velvevia.ccm.databinding.CalorieBreakdownMacroViewBinding
import kotlin.NoWhenBranchMatchedException

class CalorieBreakdownMacroAdapter : ListAdapter<CalorieBreakdownMacro, ViewHolder>(CalorieBreakdownMacroDiffCallback()) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val breakdown = getItem(position)
        // The int came from getItemViewType, so indexing values() with it gives back the enum; any
        // other type binds nothing.
        when (CalorieBreakdownViewType.values()[holder.itemViewType]) {
            CalorieBreakdownViewType.CARB,
            CalorieBreakdownViewType.FAT,
            CalorieBreakdownViewType.PROTEIN,
            CalorieBreakdownViewType.ALCOHOL -> {
                (holder as CalorieBreakdownMacroViewHolder).setUp(breakdown)
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Only the four macro types get a holder. Any other view type throws, so the submitted list
     * must not contain one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (CalorieBreakdownViewType.values()[viewType]) {
            CalorieBreakdownViewType.CARB,
            CalorieBreakdownViewType.FAT,
            CalorieBreakdownViewType.PROTEIN,
            CalorieBreakdownViewType.ALCOHOL -> {
                CalorieBreakdownMacroViewHolder(CalorieBreakdownMacroViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * Uses the enum ordinal, which onCreateViewHolder and onBindViewHolder turn back into the enum
     * through values().
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    class CalorieBreakdownMacroDiffCallback : DiffUtil.ItemCallback<CalorieBreakdownMacro>() {
        override fun areContentsTheSame(oldItem: CalorieBreakdownMacro, newItem: CalorieBreakdownMacro): Boolean =
            oldItem == newItem

        /**
         * Identity is the view type alone, so two rows of the same type look to DiffUtil like one
         * item.
         */
        override fun areItemsTheSame(oldItem: CalorieBreakdownMacro, newItem: CalorieBreakdownMacro): Boolean =
            oldItem.viewType == newItem.viewType
    }
}
