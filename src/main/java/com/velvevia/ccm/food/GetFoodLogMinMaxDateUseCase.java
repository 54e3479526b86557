/*
 * Returns the allowed food-log date range as a pair running from one year before now to two weeks
 * after now, computed afresh on each call.
 */
package com.velvevia.ccm.food;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

/**
 * Provides minimum and maximum date for food logging
 */
public final class GetFoodLogMinMaxDateUseCase {
   public final int pastYears = 1;
   public final int futureWeeks = 2;

   @NotNull
   public final Pair<DateTime, DateTime> getMinMaxDatePair() {
      return new Pair<>(DateTime.now().minusYears(this.pastYears), DateTime.now().plusWeeks(this.futureWeeks));
   }
}
