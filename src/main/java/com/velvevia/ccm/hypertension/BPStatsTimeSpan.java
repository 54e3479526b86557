/*
 * Names three statistics windows, each pairing an object name with a span string.
 */
package com.velvevia.ccm.hypertension;

public enum BPStatsTimeSpan {
    WEEK("weeklyStats", "week"),
    MONTH("monthlyStats", "month"),
    NINETY_DAY("ninetyDayStats", "ninety_day");

    public String objectName;
    public String span;

    BPStatsTimeSpan(String name, String span) {
        this.objectName = name;
        this.span = span;
    }
}
