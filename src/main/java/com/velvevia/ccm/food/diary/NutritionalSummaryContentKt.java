/*
 * String codes for nutrient types and focus areas, kept as constants so every comparison or lookup
 * uses the same spelling.
 */
package com.velvevia.ccm.food.diary;

import org.jetbrains.annotations.NotNull;

// Nutrient types
public final class NutritionalSummaryContentKt {
  @NotNull
  public static final String NUTRIENT_CODE_SUGAR = "sugar";
  @NotNull
  public static final String NUTRIENT_CODE_CARBS = "carb";
  @NotNull
  public static final String NUTRIENT_CODE_FAT = "fat";
  @NotNull
  public static final String NUTRIENT_CODE_SATURATED_FAT = "saturated_fat";
  @NotNull
  public static final String NUTRIENT_CODE_UNSATURATED_FAT = "unsaturated_fat";
  @NotNull
  public static final String NUTRIENT_CODE_TRANS_FAT = "trans_fat";
  @NotNull
  public static final String NUTRIENT_CODE_FIBER = "fiber";
  @NotNull
  public static final String NUTRIENT_CODE_PROTEIN = "protein";
  @NotNull
  public static final String NUTRIENT_CODE_ALCOHOL = "alcohol";
  /**
   * The sodium and potassium nutrient codes carry a _target suffix, while the focus codes below
   * use the bare words, so the two sets of codes cannot be swapped for each other.
   */
  @NotNull
  public static final String NUTRIENT_CODE_SODIUM = "sodium_target";
  @NotNull
  public static final String NUTRIENT_CODE_POTASSIUM = "potassium_target";
  // Focus IDs
  @NotNull
  public static final String FOCUS_CODE_NUTRITIONAL_TRACKING = "nutritional_tracking";
  @NotNull
  public static final String FOCUS_CODE_CALORIE = "calorie";
  @NotNull
  public static final String FOCUS_CODE_SODIUM = "sodium";
  @NotNull
  public static final String FOCUS_CODE_POTASSIUM = "potassium";
}
