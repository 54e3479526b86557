/*
 * Models a food-entry source as one of three variants: a common or branded keyword search, each
 * carrying a required NutritionixFood, or a manual entry without one.
 */
package com.velvevia.ccm.model

import com.velvevia.ccm.db.entity.FoodEntry

sealed class FoodSearchCTA(
    open val nutritionixFood: FoodEntry.NutritionixFood? = null,
) {
    abstract val foodId: Int
    /**
     * Declared var, so the meal can change after creation; each variant defaults to BREAKFAST.
     */
    abstract var mealTag: FoodEntry.MealTag

    data class CommonFoodSearch(
        val keyword: String,
        override val foodId: Int = 0,
        override var mealTag: FoodEntry.MealTag = FoodEntry.MealTag.BREAKFAST,
        override val nutritionixFood: FoodEntry.NutritionixFood
    ) : FoodSearchCTA(nutritionixFood)

    data class BrandedFoodSearch(
        val keyword: String,
        override val foodId: Int = 0,
        override var mealTag: FoodEntry.MealTag = FoodEntry.MealTag.BREAKFAST,
        override val nutritionixFood: FoodEntry.NutritionixFood
    ) : FoodSearchCTA(nutritionixFood)

    /**
     * Passes no food to the base, so nutritionixFood is null here.
     */
    data class ManualFood(
        override val foodId: Int = 0,
        override var mealTag: FoodEntry.MealTag = FoodEntry.MealTag.BREAKFAST
    ) : FoodSearchCTA()
}
