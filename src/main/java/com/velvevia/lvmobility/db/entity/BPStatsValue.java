package com.velvevia.lvmobility.db.entity;

/**
 * Lowest, highest and average of one measurement; all three default to zero.
 */
public class BPStatsValue {

    public int lowest;
    public int highest;

    // To keep one decimal point if exists, Ex 120.5.
    // The highest and lowest should be integers while the average should be a float
    public double average;

}
