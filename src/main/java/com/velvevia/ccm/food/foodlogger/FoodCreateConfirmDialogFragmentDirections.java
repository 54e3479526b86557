/*
 * Exposes the food search action from this dialog by delegating to the shared food navigation
 * graph.
 */
package com.velvevia.ccm.food.foodlogger;

import androidx.annotation.NonNull;

import com.velvevia.ccm.FoodNavigationDirections;

public class FoodCreateConfirmDialogFragmentDirections {
  @NonNull
  public static FoodNavigationDirections.ActionFoodSearchFragment actionFoodSearchFragment() {
    return FoodNavigationDirections.actionFoodSearchFragment();
  }
}
