// Stands in for Google Fit's Fitness API (com.google.android.gms.fitness.data.Value from
// play-services-fitness, which no registry serves): the value of one field of a data point.
package com.google.android.gms.fitness.data;

public final class Value {

    private final int format;
    private final int intValue;

    public Value(int format, int intValue) {
        this.format = format;
        this.intValue = intValue;
    }

    public int asInt() {
        if (format != Field.FORMAT_INT32) {
            throw new IllegalStateException("Value is not in int format");
        }
        return intValue;
    }

    @Override
    public String toString() {
        return Integer.toString(intValue);
    }
}
