/*
 * Exposes the calorie target screen's one navigation action by forwarding the call unchanged to
 * the shared food navigation graph's food search action.
 */
package com.velvevia.ccm.food.insights.calorietarget;

import androidx.annotation.NonNull;

import com.velvevia.ccm.FoodNavigationDirections;

public class CalorieTargetFragmentDirections {
  @NonNull
  public static FoodNavigationDirections.ActionFoodSearchFragment actionFoodSearchFragment() {
    return FoodNavigationDirections.actionFoodSearchFragment();
  }
}
