// Stands in for Google Fit's Fitness API (com.google.android.gms.fitness.request.DataReadRequest
// from play-services-fitness, which no registry serves): what to read and over which time range.
// The builder keeps what it is given and checks the request the way the library does.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataReadRequest {

    private final List<DataType> dataTypes;
    private final List<DataSource> aggregatedDataSources;
    private final List<DataType> aggregatedOutputTypes;
    private final long startTimeMillis;
    private final long endTimeMillis;
    private final long bucketDurationMillis;

    private DataReadRequest(Builder builder) {
        this.dataTypes = Collections.unmodifiableList(new ArrayList<>(builder.dataTypes));
        this.aggregatedDataSources = Collections.unmodifiableList(new ArrayList<>(builder.aggregatedDataSources));
        this.aggregatedOutputTypes = Collections.unmodifiableList(new ArrayList<>(builder.aggregatedOutputTypes));
        this.startTimeMillis = builder.startTimeMillis;
        this.endTimeMillis = builder.endTimeMillis;
        this.bucketDurationMillis = builder.bucketDurationMillis;
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public List<DataSource> getAggregatedDataSources() {
        return aggregatedDataSources;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startTimeMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endTimeMillis, TimeUnit.MILLISECONDS);
    }

    public long getBucketDuration(TimeUnit timeUnit) {
        return timeUnit.convert(bucketDurationMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public String toString() {
        return "DataReadRequest{" + dataTypes + ", aggregate " + aggregatedDataSources + " -> " + aggregatedOutputTypes
                + ", " + startTimeMillis + "-" + endTimeMillis + "ms"
                + (bucketDurationMillis > 0 ? ", bucket " + bucketDurationMillis + "ms" : "") + "}";
    }

    public static class Builder {
        private final List<DataType> dataTypes = new ArrayList<>();
        private final List<DataSource> aggregatedDataSources = new ArrayList<>();
        private final List<DataType> aggregatedOutputTypes = new ArrayList<>();
        private long startTimeMillis;
        private long endTimeMillis;
        private long bucketDurationMillis;

        public Builder read(DataType dataType) {
            if (dataType == null) {
                throw new NullPointerException("Attempting to use a null data type");
            }
            if (!dataTypes.contains(dataType)) {
                dataTypes.add(dataType);
            }
            return this;
        }

        public Builder aggregate(DataSource dataSource, DataType outputDataType) {
            if (dataSource == null) {
                throw new NullPointerException("Attempting to add a null data source");
            }
            if (!aggregatedDataSources.contains(dataSource)) {
                aggregatedDataSources.add(dataSource);
            }
            // The output type is kept without checking that it can be aggregated from the source's
            // type, a check play-services-fitness makes.
            if (!aggregatedOutputTypes.contains(outputDataType)) {
                aggregatedOutputTypes.add(outputDataType);
            }
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit timeUnit) {
            if (duration <= 0) {
                throw new IllegalArgumentException("Must specify a valid minimum duration for an activity segment: " + duration);
            }
            bucketDurationMillis = timeUnit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit timeUnit) {
            startTimeMillis = timeUnit.toMillis(start);
            endTimeMillis = timeUnit.toMillis(end);
            return this;
        }

        public DataReadRequest build() {
            if (dataTypes.isEmpty() && aggregatedDataSources.isEmpty()) {
                throw new IllegalStateException("Must add at least one data source (aggregated or detailed)");
            }
            if (startTimeMillis <= 0) {
                throw new IllegalStateException("Invalid start time: " + startTimeMillis);
            }
            if (endTimeMillis <= 0 || endTimeMillis <= startTimeMillis) {
                throw new IllegalStateException("Invalid end time: " + endTimeMillis);
            }
            if (aggregatedDataSources.isEmpty() != (bucketDurationMillis == 0)) {
                throw new IllegalStateException("Must specify a valid bucketing strategy while requesting aggregation");
            }
            return new DataReadRequest(this);
        }
    }
}
