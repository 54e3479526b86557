/*
 * Stats windows that carry their length in days, 7, 30 or 90, which getDuration returns.
 */
package com.velvevia.ccm.db.entity;

public enum WeightStatsDuration{
    SevenDay (7),
    ThirtyDay (30),
    NinetyDay (90);

    private final int duration;

    WeightStatsDuration(int duration){
        this.duration = duration;
    }

    public final int getDuration() {
        return duration;
    }
}
