/*
 * Shows instant food search results as a list and diffs NixFood items with NixFoodDiffCallback
 * whenever a new list is submitted. Each row is inflated from the food logger list item layout,
 * and its holder gets the item plus the click callback, which is passed a FoodSearchCTA.
 */
package com.velvevia.ccm.food.foodlogger

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.velvevia.ccm.databinding.FoodLoggerListItemBinding
import com.velvevia.ccm.model.FoodSearchCTA
import com.velvevia.ccm.model.NixFood
import diff.NixFoodDiffCallback

class InstantSearchAdapter(private val onClickAction: (foodSearchCTA: FoodSearchCTA) -> Unit) :
    ListAdapter<NixFood, FoodSearchItemViewHolder>(NixFoodDiffCallback()) {

    override fun onBindViewHolder(holder: FoodSearchItemViewHolder, position: Int) {
        holder.bind(getItem(position),onClickAction)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodSearchItemViewHolder {
        val binding = FoodLoggerListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FoodSearchItemViewHolder(parent.context, binding)
    }

}
