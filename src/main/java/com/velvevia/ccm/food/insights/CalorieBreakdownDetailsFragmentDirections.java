/*
 * Exposes the one navigation action out of the calorie breakdown screen by handing off to the
 * shared food search action.
 */
package com.velvevia.ccm.food.insights;

import androidx.annotation.NonNull;

import com.velvevia.ccm.FoodNavigationDirections;

public class CalorieBreakdownDetailsFragmentDirections {
    @NonNull
    public static FoodNavigationDirections.ActionFoodSearchFragment actionFoodSearchFragment() {
        return FoodNavigationDirections.actionFoodSearchFragment();
    }
}
