/*
 * Fixed periods; getDuration returns the number given with each constant, e.g. 30 for ThirtyDay,
 * whose ordinal is 1.
 */
package com.velvevia.lvmobility.db.entity;

public enum WeightStatsDuration {
    SevenDay(7),
    ThirtyDay(30),
    NinetyDay(90);

    private final int duration;

    WeightStatsDuration(final int duration) {
        this.duration = duration;
    }

    public final int getDuration() {
        return this.duration;
    }
}
