/*
 * Four constants for the kinds of calorie breakdown view, with ordinals set by declaration order.
 */
package com.velvevia.ccm.food.diary;

public enum CalorieBreakdownViewType {
  CARB,
  FAT,
  PROTEIN,
  ALCOHOL
}
