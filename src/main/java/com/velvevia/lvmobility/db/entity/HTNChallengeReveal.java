/*
 * Holds a challenge's closing summary: systolic and diastolic stats, highest and lowest reading,
 * baseline readings, in-range and out-of-range counts and a message.
 */
package com.velvevia.lvmobility.db.entity;

import java.util.List;

public class HTNChallengeReveal {

    public long challengeId;

    public BPStatsValue systolicStats;
    public BPStatsValue diastolicStats;
    public boolean isControlled;
    public String endingMessage;
    public Reading maxReading;
    public Reading minReding;
    public List<BPReading> baselineReadings;
    public int countsBPInRange;
    public int countsBPOutRange;

    /**
     * isControlled starts as true rather than Java's default false; lists stay null and counts
     * stay zero until assigned.
     */
    public HTNChallengeReveal(){
        isControlled = true;
    }

    public static class Reading{
        public int systolic;
        public int diastolic;
    }
}
