/*
 * Shows one food search result in a RecyclerView row and turns a tap on it into a FoodSearchCTA.
 * The bind method sets the row text from either a Branded or a Common result. It also attaches a
 * click listener that sends an analytics event and passes the callback a CTA holding a keyword and
 * a NutritionixFood built from the result.
 */
package com.velvevia.ccm.food.foodlogger

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.databinding.FoodLoggerListItemBinding
import com.velvevia.ccm.db.entity.FoodEntry
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.model.Branded
import com.velvevia.ccm.model.Common
import com.velvevia.ccm.model.FoodSearchCTA
import com.velvevia.ccm.model.NixFood
import com.velvevia.ccm.utils.UIHelper

class FoodSearchItemViewHolder(val context: Context, val binding: FoodLoggerListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        food: NixFood,
        onClickAction: (FoodSearchCTA) -> Unit
    ) {

        when (food) {
            is Branded -> {
                binding.foodName.text = food.brandNameItemName
                // The analytics event is sent on every tap, even when no CTA follows.
                binding.root.setOnClickListener {
                    sendEvent(EventsHelper.EventNames.foodLogAutocompleteTapped, null)
                    // A branded item with a null nixItemId produces no callback, so the tap does
                    // nothing else.
                    food.nixItemId?.let { nixItemId ->
                        onClickAction.invoke(
                            FoodSearchCTA.BrandedFoodSearch(
                                keyword = nixItemId,
                                nutritionixFood = FoodEntry.NutritionixFood(food)
                            )
                        )
                    }
                }
            }

            is Common -> {
                binding.foodName.text = food.foodName
                binding.root.setOnClickListener {
                    sendEvent(EventsHelper.EventNames.foodLogAutocompleteTapped, null)
                    // For common foods the display name doubles as the search keyword.
                    onClickAction.invoke(
                        FoodSearchCTA.CommonFoodSearch(
                            keyword = food.foodName,
                            nutritionixFood = FoodEntry.NutritionixFood(food)
                        )
                    )
                }
            }
        }
        // Details are hidden on every bind, for both result types, so a recycled row never keeps a
        // visible details view.
        binding.foodDetails.visibility = View.GONE
        // This marks the row as a button for accessibility services, since the whole row is the
        // click target.
        UIHelper.setRoleDescriptionForView(binding.root, R.string.accessibility_role_button)
    }
}
