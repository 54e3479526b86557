/*
 * Defines a Room table of blood pressure summaries keyed by time span and start time together. The
 * average, highest and lowest of systolic, diastolic and heart rate are embedded as prefixed
 * columns.
 */
package com.velvevia.ccm.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;

import org.joda.time.DateTime;

@Entity( primaryKeys = { "timeSpan", "startTime" } )
public class BPStats {
    public @NonNull String  timeSpan;
    public @NonNull DateTime startTime;
    public DateTime         endTime;
    @Embedded( prefix = "systolic_" ) public BPStatsValue     systolicStats;
    @Embedded( prefix = "diastolic_" ) public BPStatsValue    diastolicStats;
    @Embedded( prefix = "heart_rate_" ) public BPStatsValue   heartRateStats;
}
