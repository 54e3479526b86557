// Stands in for Google Fit's Fitness API (com.google.android.gms.fitness.data.DataPoint from
// play-services-fitness, which no registry serves): one reading over a time interval.
package com.google.android.gms.fitness.data;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {

    private final DataSource dataSource;
    private final long startTimeNanos;
    private final long endTimeNanos;
    private final Map<Field, Value> values;

    /**
     * The constructor is public here, while play-services-fitness makes data points through
     * DataPoint.builder.
     */
    public DataPoint(DataSource dataSource, long startTimeNanos, long endTimeNanos, Map<Field, Value> values) {
        this.dataSource = dataSource;
        this.startTimeNanos = startTimeNanos;
        this.endTimeNanos = endTimeNanos;
        this.values = values;
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startTimeNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endTimeNanos, TimeUnit.NANOSECONDS);
    }

    public Value getValue(Field field) {
        Value value = values.get(field);
        if (value == null) {
            throw new IllegalArgumentException(field.getName() + " not a field of " + getDataType().getName());
        }
        return value;
    }
}
