/*
 * Holds tags for the time, date and notification-off dialogs, plus integer defaults: zero
 * interval, zero offset and seven days per week.
 */
package com.velvevia.ccm.hypertension.htn;

import org.jetbrains.annotations.NotNull;

public final class HTNReminderFragmentKt {
   @NotNull
   public static final String TIME_PICKER_DIALOG = "TIME_PICKER_DIALOG";
   @NotNull
   public static final String DATE_PICKER_DIALOG = "DATE_PICKER_DIALOG";
   @NotNull
   public static final String NOTIFICATION_OFF_DIALOG = "NOTIFICATION_OFF_DIALOG";
   public static final int DEFAULT_INTERVAL = 0;
   public static final int DEFAULT_OFFSET = 0;
   public static final int DAYS_PER_WEEK = 7;
}
