/*
 * Enumerates row kinds of a nutrients list: headers, macronutrients, calories, minerals.
 */
package com.velvevia.ccm.food.foodlogger;

public enum NutrientsViewType {
  FOOD_PORTIONS_HEADER,
  CARBS,
  FAT,
  PROTEIN,
  CALORIE_BREAKDOWN_HEADER,
  ALCOHOL,
  TOTAL_CALORIES,
  MICRONUTRIENTS_HEADER,
  SODIUM,
  POTASSIUM
}
