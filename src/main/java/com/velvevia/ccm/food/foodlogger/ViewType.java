/*
 * Enumerates row kinds of a food log list: headers, entries, add-food footer.
 */
package com.velvevia.ccm.food.foodlogger;

public enum ViewType {
  INFORMATION_HEADER,
  MEAL_TAG_HEADER,
  FOOD_LOG,
  ADD_FOOD_FOOTER
}
