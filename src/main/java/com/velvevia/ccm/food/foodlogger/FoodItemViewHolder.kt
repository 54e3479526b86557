/*
 * Binds one recently logged food row: its name, a details line with portion and last-logged date,
 * and a click handler. A tap sends an analytics event and then, depending on the food's type,
 * hands a search action to the caller's callback.
 */
package com.velvevia.ccm.food.foodlogger

import androidx.recyclerview.widget.RecyclerView
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.databinding.FoodLoggerListItemBinding
import com.velvevia.ccm.db.entity.FoodEntry
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.model.FoodSearchCTA
import com.velvevia.ccm.utils.UIHelper
import com.velvevia.ccm.utils.handleOnClickListener
import com.velvevia.lvmobilitycommons.utils.slashedNumberMonthDay
import java.text.DecimalFormat

class FoodItemViewHolder(val binding: FoodLoggerListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * DecimalFormat("0.###") keeps at most three decimals and drops trailing zeros, so 2.0 shows
     * as "2" and 0.3333 as "0.333"; a blank unit becomes an empty string instead of a lone space.
     */
    private fun formatDetails(
        food: FoodEntry.NutritionixFood,
        recentFood: FoodEntry.RecentFood
    ): String {
        val portionUnit = if (food.portionUnit.isBlank()) "" else " ${food.portionUnit}"

        // The application context is used to format the string, not the row view's context.
        return ChronicCare.appContext.getString(
            R.string.food_details,
            DecimalFormat("0.###").format(food.portionQuantity),
            portionUnit,
            recentFood.loggedLastTime.slashedNumberMonthDay()
        )
    }

    fun bind(recentFood: FoodEntry.RecentFood, onClickAction: (FoodSearchCTA) -> Unit) {
        val food = recentFood.nutritionixFood
        val foodName = food.foodName
        binding.foodName.text = foodName
        binding.foodDetails.text = formatDetails(food, recentFood)

        // The click lambda captures the food from this bind call, so each rebind supplies the
        // current row's data.
        binding.root.handleOnClickListener {
            sendEvent(EventsHelper.EventNames.foodLogRecentlyLoggedTapped, null)
            // The event is sent before this check, so taps on food types other than COMMON and
            // BRAND are still recorded but trigger no action; BRAND searches by the food's id
            // rather than its name.
            when(recentFood.nutritionixFood.foodType) {
                FoodEntry.FoodType.COMMON -> onClickAction(
                    FoodSearchCTA.CommonFoodSearch(
                        foodName,
                        nutritionixFood = food
                    )
                )
                FoodEntry.FoodType.BRAND -> onClickAction(
                    FoodSearchCTA.BrandedFoodSearch(
                        keyword = food.id,
                        nutritionixFood = food,
                    )
                )
                else -> { /* no op */ }
            }
        }

        // context role for accessibility
        UIHelper.setRoleDescriptionForView(binding.root, R.string.accessibility_role_button)
    }
}
