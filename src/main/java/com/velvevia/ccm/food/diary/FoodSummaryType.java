/*
 * Six constants naming the kinds of food diary summary entry.
 */
package com.velvevia.ccm.food.diary;

public enum FoodSummaryType {
  CALORIES,
  CALORIE_BREAKDOWN,
  SODIUM,
  POTASSIUM,
  NO_FOOD,
  MANAGE_FOOD_INSIGHTS
}
