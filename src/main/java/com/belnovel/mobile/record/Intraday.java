/*
 * Holds a batch of step counts over a time range as a record, with fields marked for Gson so they
 * map to snake_case JSON names. The outer record carries the range, the device that produced the
 * data and a list of data points. Each data point has its own start, end, value and record id.
 * getDataPointTotal sums the point values, and toString writes out the whole structure including
 * every point. All the nested types are Serializable, so they can travel with the record when it
 * is serialized.
 */
package com.belnovel.mobile.record;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

public class Intraday extends Record implements Serializable {

    /**
     * A start and end pair taken as given, with neither checked for null or order.
     */
    public static final class IntradayRange implements Serializable {
        @Expose
        @SerializedName("start")
        private ZonedDateTime startTime;
        @Expose
        @SerializedName("end")
        private ZonedDateTime endTime;

        public IntradayRange(ZonedDateTime startTime, ZonedDateTime endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("IntradayRange{");
            sb.append("startTime=").append(startTime);
            sb.append(", endTime=").append(endTime);
            sb.append('}');
            return sb.toString();
        }

        public ZonedDateTime getEndTime() {
            return endTime;
        }

        public ZonedDateTime getStartTime() {
            return startTime;
        }

        public void setEndTime(ZonedDateTime endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(ZonedDateTime startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * One reading inside the range. value is an untyped Object, so its runtime type depends on how
     * the point was built or read.
     */
    public static class DataPoint implements Serializable {
        @Expose
        @SerializedName("record_id")
        private String recordId;
        @Expose
        @SerializedName("start")
        private ZonedDateTime startTime;
        @Expose
        @SerializedName("end")
        private ZonedDateTime endTime;
        @Expose
        @SerializedName("value")
        private Object value;

        /**
         * Leaves every field null. With no setters, only the other constructor or reflective
         * binding such as Gson's fills them.
         */
        public DataPoint() {}

        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("DataPoint{");
            sb.append("recordId='").append(recordId).append('\'');
            sb.append(", startTime=").append(startTime);
            sb.append(", endTime=").append(endTime);
            sb.append(", value=").append(value);
            sb.append('}');
            return sb.toString();
        }

        public DataPoint(String recordId, ZonedDateTime startTime, ZonedDateTime endTime, Object value) {
            this.recordId = recordId;
            this.startTime = startTime;
            this.endTime = endTime;
            this.value = value;
        }

        public ZonedDateTime getEndTime() {
            return endTime;
        }

        public String getRecordId() {
            return recordId;
        }

        public ZonedDateTime getStartTime() {
            return startTime;
        }

        public Object getValue() {
            return value;
        }
    }

    /**
     * Describes the source device as five plain strings. It has no setters, so values come from
     * the constructor or reflective binding.
     */
    public static final class IntradayDevice implements Serializable {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("manufacturer")
        private String manufacturer;
        @Expose
        @SerializedName("model")
        private String model;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("software_version")
        private String softwareVersion;

        @Override
        public String toString() {
            final StringBuffer sb = new StringBuffer("IntradayDevice{");
            sb.append("id='").append(id).append('\'');
            sb.append(", manufacturer='").append(manufacturer).append('\'');
            sb.append(", model='").append(model).append('\'');
            sb.append(", type='").append(type).append('\'');
            sb.append(", softwareVersion='").append(softwareVersion).append('\'');
            sb.append('}');
            return sb.toString();
        }

        public IntradayDevice() {}

        public IntradayDevice(String id, String manufacturer, String model, String type, String softwareVersion) {
            this.id = id;
            this.manufacturer = manufacturer;
            this.model = model;
            this.type = type;
            this.softwareVersion = softwareVersion;
        }

        public String getId() {
            return id;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public String getModel() {
            return model;
        }

        public String getSoftwareVersion() {
            return softwareVersion;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * type and unit are constants with no setters in this class, so they are written out as steps
     * and count.
     */
    @Expose
    @SerializedName("type")
    private final String type = "steps";

    @Expose
    @SerializedName("unit")
    private final String unit = "count";

    @Expose
    @SerializedName("range")
    private IntradayRange range;

    @Expose
    @SerializedName("intraday_device")
    private IntradayDevice intradayDevice;

    /**
     * Starts as an empty list, so a new record totals 0 and prints no points.
     */
    @Expose
    @SerializedName("data_points")
    private List<DataPoint> dataPoints = new ArrayList<>();

    public Intraday() {
        super();
        // Tags the record with the Intraday type once the base constructor has run.
        setRecordType(RecordType.Intraday);
    }

    /**
     * Each value is unboxed as an Integer, so points of 100, 250 and 0 give 350. A null value or a
     * non-Integer value throws, and no partial total is returned. Sums past Integer.MAX_VALUE wrap
     * around.
     */
    public int getDataPointTotal() {
        int total = 0;

        for (DataPoint dp : dataPoints) {
            total += (Integer)dp.getValue();
        }

        return total;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("Intraday{");
        sb.append("range=").append(range).append(", intradayDevice=").append(intradayDevice).append(", type='").append(type).append('\'').append(", unit='").append(unit).append('\'');
        // Each point is appended with its own dataPoint= label, so the output grows with the list.
        for (DataPoint dp : dataPoints) {
            sb.append(", dataPoint=").append(dp);
        }

        sb.append('}');
        return sb.toString();
    }

    /**
     * Returns the live list rather than a copy, so changes made through it alter this record and
     * its total.
     */
    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }

    public IntradayDevice getIntradayDevice() {
        return intradayDevice;
    }

    public IntradayRange getRange() {
        return range;
    }

    /**
     * Stores the caller's list itself. Passing null makes both getDataPointTotal and toString
     * throw when they loop over it.
     */
    public void setDataPoints(List<DataPoint> dataPoints) {
        this.dataPoints = dataPoints;
    }

    public void setIntradayDevice(IntradayDevice intradayDevice) {
        this.intradayDevice = intradayDevice;
    }

    public void setRange(IntradayRange range) {
        this.range = range;
    }
}
