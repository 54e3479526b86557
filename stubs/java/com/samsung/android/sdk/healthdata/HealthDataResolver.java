// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata), a vendor AAR that no
// registry serves: only the members this app calls. The platform behind it is the stand-in Samsung Health
// app (com.velvevia.stubdevice.SamsungHealthApp): connecting fails as the SDK does when it is not
// installed, and every data call needs a connection.
package com.samsung.android.sdk.healthdata;

import android.os.Handler;

import com.velvevia.stubdevice.SamsungHealthApp;

import java.text.SimpleDateFormat;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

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

        boolean matches(Map<String, Object> record) {
            if (property == null) {
                for (Filter f : all) {
                    if (!f.matches(record)) return false;
                }
                return true;
            }
            Object actual = record.get(property);
            if (actual instanceof Number && value instanceof Number) {
                return ((Number) actual).longValue() == ((Number) value).longValue();
            }
            return value == null ? actual == null : value.equals(actual);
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

    /**
     * Needs a connection. The platform's records of the type that match the filter, with the properties asked.
     * Daily step trends are the step counts summed per local day (day_time: that day's start in UTC), all devices
     * together (source_type -2).
     */
    public HealthResultHolder<ReadResult> read(ReadRequest request) {
        store.checkConnected();
        List<HealthData> found = new ArrayList<>();
        for (Map<String, Object> record : records(request.dataType)) {
            if (request.filter != null && !request.filter.matches(record)) continue;
            Map<String, Object> values = new HashMap<>();
            for (String property : request.properties == null ? record.keySet().toArray(new String[0]) : request.properties) {
                values.put(property, record.get(property));
            }
            found.add(new HealthData(values));
        }
        return new HealthResultHolder<>(new ReadResult(found));
    }

    /**
     * Needs a connection. Sums the property per bin of the time group (local time, "yyyy-MM-dd HH:mm" for minutes)
     * over the matching records in the local time range, one record per bin that has any, in ascending order.
     */
    public HealthResultHolder<AggregateResult> aggregate(AggregateRequest request) {
        store.checkConnected();
        AggregateRequest.Builder b = request.builder;
        Object[] function = b.functions.get(0);
        String timeProperty = (String) b.timeGroup[2];
        String offsetProperty = (String) b.timeGroup[3];
        long binMillis = 60_000L * (Integer) b.timeGroup[1];
        TreeMap<Long, Long> bins = new TreeMap<>();
        for (Map<String, Object> record : records(b.dataType)) {
            if (b.filter != null && !b.filter.matches(record)) continue;
            long local = ((Number) record.get(timeProperty)).longValue() + ((Number) record.get(offsetProperty)).longValue();
            if (b.localTimeRange != null && (local < (Long) b.localTimeRange[2] || local >= (Long) b.localTimeRange[3])) continue;
            bins.merge(local - Math.floorMod(local, binMillis), ((Number) record.get(function[1])).longValue(), Long::sum);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        List<HealthData> found = new ArrayList<>();
        for (Map.Entry<Long, Long> bin : bins.entrySet()) {
            Map<String, Object> values = new HashMap<>();
            values.put((String) b.timeGroup[4], format.format(new Date(bin.getKey())));
            values.put((String) function[2], bin.getValue());
            found.add(new HealthData(values));
        }
        return new HealthResultHolder<>(new AggregateResult(found));
    }

    /** The platform's records of a data type, as property maps. */
    private static List<Map<String, Object>> records(String dataType) {
        List<Map<String, Object>> records = new ArrayList<>();
        if ("com.samsung.health.step_count".equals(dataType)) {
            for (SamsungHealthApp.StepCount step : SamsungHealthApp.steps()) {
                Map<String, Object> record = new HashMap<>();
                record.put("deviceuuid", step.deviceUuid());
                record.put("start_time", step.startTime());
                record.put("time_offset", step.timeOffset());
                record.put("count", step.count());
                records.add(record);
            }
        } else if ("com.samsung.shealth.step_daily_trend".equals(dataType)) {
            TreeMap<Long, Integer> days = new TreeMap<>();
            for (SamsungHealthApp.StepCount step : SamsungHealthApp.steps()) {
                long local = step.startTime() + step.timeOffset();
                days.merge(local - Math.floorMod(local, 86_400_000L), step.count(), Integer::sum);
            }
            for (Map.Entry<Long, Integer> day : days.entrySet()) {
                Map<String, Object> record = new HashMap<>();
                record.put("day_time", day.getKey());
                record.put("source_type", -2);
                record.put("count", day.getValue());
                records.add(record);
            }
        }
        return records;
    }
}
