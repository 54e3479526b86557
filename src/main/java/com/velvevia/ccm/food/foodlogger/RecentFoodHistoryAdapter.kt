/*
 * Binds recent food entries into food logger list rows for a RecyclerView. It inflates each row
 * with FoodLoggerListItemBinding, and RecentFoodDiffCallback decides which rows change when a new
 * list is submitted. Each bound holder receives the click handler.
 */
package com.velvevia.ccm.food.foodlogger

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.velvevia.ccm.databinding.FoodLoggerListItemBinding
import com.velvevia.ccm.db.entity.FoodEntry
import com.velvevia.ccm.model.FoodSearchCTA
import diffcallback.RecentFoodDiffCallback

class RecentFoodHistoryAdapter(private val onClickAction: (FoodSearchCTA) -> Unit) :
  ListAdapter<FoodEntry.RecentFood, FoodItemViewHolder>(RecentFoodDiffCallback()) {

  override fun onBindViewHolder(
    holder: FoodItemViewHolder,
    position: Int
  ) {
    getItem(position)
      .let {
        // Each row gets the same callback, which receives a FoodSearchCTA when the row is clicked.
        holder.bind(it, onClickAction)
      }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): FoodItemViewHolder {
    return FoodItemViewHolder(
      FoodLoggerListItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
      )
    )
  }
}
