/*
 * Holds lowest, highest and average values for systolic, diastolic and heart rate over one span
 * with start and end.
 */
package com.velvevia.lvmobility.db.entity;

import org.joda.time.DateTime;

public class BPStats {

    public BPStatsValue systolicStats;
    public BPStatsValue diastolicStats;
    public BPStatsValue heartRateStats;
    public String timeSpan;
    public DateTime startTime;
    public DateTime endTime;

}
