package com.velvevia.ccm.food.diary;

/**
 * A plain int with no unit attached. Callers decide how to convert it.
 */
public final class FoodDiarySummaryFragmentKt {

  /**
   * Content padding defines the amount of empty space around the content on the screen.
   */
  public static final int contentPadding = 16;
}
