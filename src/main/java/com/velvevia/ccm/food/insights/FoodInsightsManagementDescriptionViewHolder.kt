/*
 * Holds the description row's binding; the adapter creates this holder but binds no item data to
 * it.
 */
package com.velvevia.ccm.food.insights

import androidx.recyclerview.widget.RecyclerView
import com.velvevia.ccm.databinding.FoodInsightsManagementDescriptionBinding

internal class FoodInsightsManagementDescriptionViewHolder(
        val binding: FoodInsightsManagementDescriptionBinding
) : RecyclerView.ViewHolder(binding.root)
