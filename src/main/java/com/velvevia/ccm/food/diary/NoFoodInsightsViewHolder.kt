/*
 * Binds the no-food card, whose add-food button runs the callback given by the adapter.
 */
package com.velvevia.ccm.food.diary

import androidx.recyclerview.widget.RecyclerView

import com.velvevia.ccm.databinding.FoodInsightsNoFoodViewholderBinding
import com.velvevia.ccm.utils.handleOnClickListener

class NoFoodInsightsViewHolder(val binding: FoodInsightsNoFoodViewholderBinding, val onAddFoodClickEvent: (() -> Unit)) :
    RecyclerView.ViewHolder(binding.root) {
    fun setUp() {
        // The click handler is registered on each bind, not once at creation.
        binding.addFoodBtn.handleOnClickListener { onAddFoodClickEvent.invoke() }
    }
}
