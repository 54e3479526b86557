/*
 * Defines a Room table holding one result summary per challenge id. It stores counts of blood
 * pressure readings in and out of range, an ending message, systolic and diastolic stats, and a
 * minimum and maximum reading, each embedded under its own column prefix.
 */
package com.velvevia.ccm.db.entity;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity
public class HTNChallengeReveal {
    public static class Reading {
        public int systolic;
        public int diastolic;
    }

    @PrimaryKey
    public long challengeId;
    /**
     * Rows built in code start as controlled unless the caller sets this to false.
     */
    public boolean isControlled = true;
    public int countsBPInRange;
    public int countsBPOutRange;
    public String endingMessage;
    @Embedded( prefix = "systolic_" ) public BPStatsValue systolicStats;
    @Embedded( prefix = "diastolic_" ) public BPStatsValue  diastolicStats;
    @Embedded( prefix = "min_reading_" ) public Reading     minReding;
    @Embedded( prefix = "max_reading_" ) public Reading     maxReading;

    /**
     * Not stored, so it must be filled again after each load.
     */
    @Ignore
    public List<BPReading> baselineReadings;
}
