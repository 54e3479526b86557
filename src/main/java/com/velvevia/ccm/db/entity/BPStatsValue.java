/*
 * Holds the average, highest and lowest of one measure, embedded as prefixed columns.
 */
package com.velvevia.ccm.db.entity;

public class BPStatsValue {
    public double average;
    public int highest;
    public int lowest;
}
