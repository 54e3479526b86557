/*
 * Each constant stores a fixed date/time pattern string, which getSkeleton returns unchanged. The
 * letters follow standard date pattern symbols: E is the weekday, MMM the short month, MMMM the
 * full month, L the stand-alone month, d the day and y the year. h is the 12-hour hour, H the
 * 24-hour hour, m the minute and a the AM/PM marker.
 */
package com.velvevia.lvmobilitycommons.utils;

import org.jetbrains.annotations.NotNull;

public enum DateTimeFormatTemplate {
  AbbrDayOfWeekMonthDay("EMMMd"),
  AbbrDayOfWeekMonthDayYear("EMMMdyyyy"),
  AbbrDayMonthYear("MMMdyyyy"),
  /**
   * The Context variants use L instead of M, the stand-alone month form, as in LLLdyyyy against
   * MMMdyyyy.
   */
  AbbrDayMonthYearContext("LLLdyyyy"),
  AbbrMonthDay("MMMd"),
  SlashedNumberMonthDayYear("M/d/yyyy"),
  SlashedNumberMonthDay("M/d"),
  ShortDayOfWeek("E"),
  FullDayOfWeek("EEEE"),
  FullMonth("MMMM"),
  FullMonthYear("MMMMyyyy"),
  TimeFormatFor12("h:mma"),
  TimeFormatFor24("H:mm"),
  AbbrMonthDayTime12("MMMdh:mma"),
  AbbrMonthDayTime24("MMMdH:mm"),
  SlashNumberMonthDayYearTime12("M/d/yyyyh:mma"),
  SlashNumberMonthDayYearTime24("M/d/yyyyH:mm"),
  AbbrMonthDayYearTime12("MMMdyyyyh:mma"),
  AbbrMonthDayYearTime24("MMMdyyyyH:mm"),
  AbbrMonthDayYearTime12Context("LLLdyyyyh:mma"),
  AbbrMonthDayYearTime24Context("LLLdyyyyH:mm"),
  AbbrDayOfWeekMonthDayTime12("EMMMdh:mma"),
  AbbrDayOfWeekMonthDayTime12Context("ELLLdh:mma"),
  AbbrDayOfWeekMonthDayTime24("EMMMdH:mm"),
  AbbrDayOfWeekMonthDayTime24Context("ELLLdH:mm"),
  AbbrDayOfWeekMonthDayYearTime12("EMMMdyyyyh:mma"),
  AbbrDayOfWeekMonthDayYearTime12Context("ELLLdyyyyh:mma"),
  AbbrDayOfWeekMonthDayYearTime24("EMMMdyyyyH:mm"),
  AbbrDayOfWeekMonthDayYearTime24Context("ELLLdyyyyH:mm"),
  /**
   * The only template with zero-padded MM and dd, so month and day always take two digits.
   */
  DashedYearMonthDay("yyyy-MM-dd");

  @NotNull
  private final String skeleton;

  DateTimeFormatTemplate(@NotNull String skeleton) {
    this.skeleton = skeleton;
  }

  @NotNull
  public final String getSkeleton() {
    return skeleton;
  }
}
