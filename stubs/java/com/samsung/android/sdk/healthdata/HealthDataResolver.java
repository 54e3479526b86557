// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata), a vendor AAR that no
// registry serves: only the members this app calls. This machine has no Samsung Health platform, so
// connecting fails as the SDK does when the platform is not installed, and every data call needs a
// connection.
package com.samsung.android.sdk.healthdata;

import android.os.Handler;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Reads and aggregates records of the platform's data types. */
public class HealthDataResolver {

    /** Sort direction of a result. */
    public enum SortOrder {
        ASC
    }

    /** A condition on record properties. */
    public static class Filter {
        private final String property;
        private final Object value;
        private final List<Filter> all;

        private Filter(String property, Object value, List<Filter> all) {
            this.property = property;
            this.value = value;
            this.all = all;
        }

        /** Records whose property equals value. */
        public static Filter eq(String property, Object value) {
            return new Filter(property, value, Collections.emptyList());
        }

        /** Records matching every filter given. */
        public static Filter and(Filter filter, Filter... filters) {
            List<Filter> all = new ArrayList<>();
            all.add(filter);
            all.addAll(Arrays.asList(filters));
            return new Filter(null, null, all);
        }
    }

    /** Which records of one data type to read, and which of their properties. */
    public static class ReadRequest {
        private final String dataType;
        private final String[] properties;
        private final Filter filter;

        private ReadRequest(Builder builder) {
            dataType = builder.dataType;
            properties = builder.properties;
            filter = builder.filter;
        }

        public static class Builder {
            private String dataType;
            private String[] properties;
            private Filter filter;

            public Builder setDataType(String dataType) {
                this.dataType = dataType;
                return this;
            }

            public Builder setProperties(String[] properties) {
                this.properties = properties;
                return this;
            }

            public Builder setFilter(Filter filter) {
                this.filter = filter;
                return this;
            }

            public ReadRequest build() {
                if (dataType == null) {
                    throw new IllegalArgumentException("No data type");
                }
                return new ReadRequest(this);
            }
        }
    }

    /** Sums (or other functions) of a property over time bins of one data type. */
    public static class AggregateRequest {

        /** Functions a request computes. */
        public enum AggregateFunction {
            SUM
        }

        /** Units of the time bins. */
        public enum TimeGroupUnit {
            MINUTELY
        }

        private final Builder builder;

        private AggregateRequest(Builder builder) {
            this.builder = builder;
        }

        public static class Builder {
            private String dataType;
            private final List<Object[]> functions = new ArrayList<>();
            private Object[] timeGroup;
            private Object[] localTimeRange;
            private Filter filter;
            private String sortProperty;
            private SortOrder sortOrder;

            public Builder setDataType(String dataType) {
                this.dataType = dataType;
                return this;
            }

            /** Computes function over property, named alias in each result record. */
            public Builder addFunction(AggregateFunction function, String property, String alias) {
                functions.add(new Object[] {function, property, alias});
                return this;
            }

            /** Bins of amount units by the time property (shifted by the offset property), named alias. */
            public Builder setTimeGroup(TimeGroupUnit unit, int amount, String timeProperty,
                    String offsetProperty, String alias) {
                timeGroup = new Object[] {unit, amount, timeProperty, offsetProperty, alias};
                return this;
            }

            /** Only records whose local time lies in [start, end). */
            public Builder setLocalTimeRange(String timeProperty, String offsetProperty, long start, long end) {
                localTimeRange = new Object[] {timeProperty, offsetProperty, start, end};
                return this;
            }

            public Builder setFilter(Filter filter) {
                this.filter = filter;
                return this;
            }

            public Builder setSort(String property, SortOrder order) {
                sortProperty = property;
                sortOrder = order;
                return this;
            }

            public AggregateRequest build() {
                if (dataType == null || functions.isEmpty()) {
                    throw new IllegalArgumentException("No data type or no function");
                }
                return new AggregateRequest(this);
            }
        }
    }

    /** Records of a read; close it when done. */
    public static class ReadResult implements Iterable<HealthData>, Closeable {
        private final List<HealthData> records;

        ReadResult(List<HealthData> records) {
            this.records = records;
        }

        @Override
        public Iterator<HealthData> iterator() {
            return records.iterator();
        }

        @Override
        public void close() {
        }
    }

    /** Records of an aggregate, one per bin; close it when done. */
    public static class AggregateResult implements Iterable<HealthData>, Closeable {
        private final List<HealthData> records;

        AggregateResult(List<HealthData> records) {
            this.records = records;
        }

        @Override
        public Iterator<HealthData> iterator() {
            return records.iterator();
        }

        @Override
        public void close() {
        }
    }

    private final HealthDataStore store;

    public HealthDataResolver(HealthDataStore store, Handler handler) {
        this.store = store;
    }

    /** Needs a connection; the platform here holds no records. */
    public HealthResultHolder<ReadResult> read(ReadRequest request) {
        store.checkConnected();
        return new HealthResultHolder<>(new ReadResult(new ArrayList<>()));
    }

    /** Needs a connection; the platform here holds no records, so there are no bins. */
    public HealthResultHolder<AggregateResult> aggregate(AggregateRequest request) {
        store.checkConnected();
        return new HealthResultHolder<>(new AggregateResult(new ArrayList<>()));
    }
}
