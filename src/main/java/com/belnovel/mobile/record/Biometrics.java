/*
 * Holds one vital-signs reading as BigDecimal fields that Gson maps to the upload API's snake_case
 * names through @Expose and @SerializedName. Each constructor runs the matching Record constructor
 * and then sets the record type to Biometrics, so the type is right however the object is built.
 * The plain setters store values as given, with no range or unit checks; only
 * setTemperatureWithUnit converts, through Unit.Temperature.
 */
package com.belnovel.mobile.record;

import androidx.annotation.Nullable;

import com.belnovel.mobile.Peripheral;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Blood pressure, heart rate, SpO2 and body temperature readings. Temperature is kept in degrees
 * Celsius.
 */
public class Biometrics extends Record implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape, so
     * adding a field does not by itself stop older serialized objects from being read.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Every measurement starts null and stays null until its setter runs, so a reading carries
     * only the values that were set on it.
     */
    @Expose
    @SerializedName("systolic")
    private BigDecimal systolic;
    @Expose
    @SerializedName("diastolic")
    private BigDecimal diastolic;
    @Expose
    @SerializedName("mean_arterial_pressure")
    private BigDecimal meanArterialPressure;
    @Expose
    @SerializedName("resting_heartrate")
    private BigDecimal restingHeartrate;
    @Expose
    @SerializedName("max_heartrate")
    private BigDecimal maxHeartRate;
    @Expose
    @SerializedName("min_heartrate")
    private BigDecimal minHeartRate;
    @Expose
    @SerializedName("median_heartrate")
    private BigDecimal medianHeartRate;
    @Expose
    @SerializedName("spo2")
    private BigDecimal spo2;
    @Expose
    @SerializedName("temperature")
    private BigDecimal temperature;

    /**
     * Leaves the peripheral and both source fields null.
     */
    public Biometrics() {
        super();
        setRecordType(RecordType.Biometrics);
    }

    /**
     * A null peripheral gives the same state as the no-argument constructor.
     */
    public Biometrics(@Nullable Peripheral peripheral) {
        super(peripheral);
        setRecordType(RecordType.Biometrics);
    }

    public BigDecimal getSystolic() {
        return systolic;
    }

    public void setSystolic(BigDecimal systolic) {
        this.systolic = systolic;
    }

    public BigDecimal getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(BigDecimal diastolic) {
        this.diastolic = diastolic;
    }

    public BigDecimal getMeanArterialPressure() {
        return meanArterialPressure;
    }

    public void setMeanArterialPressure(BigDecimal meanArterialPressure) {
        this.meanArterialPressure = meanArterialPressure;
    }

    public BigDecimal getRestingHeartrate() {
        return restingHeartrate;
    }

    public void setRestingHeartrate(BigDecimal restingHeartrate) {
        this.restingHeartrate = restingHeartrate;
    }

    public BigDecimal getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(BigDecimal maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public BigDecimal getMinHeartRate() {
        return minHeartRate;
    }

    public void setMinHeartRate(BigDecimal minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public BigDecimal getMedianHeartRate() {
        return medianHeartRate;
    }

    public void setMedianHeartRate(BigDecimal medianHeartRate) {
        this.medianHeartRate = medianHeartRate;
    }

    public BigDecimal getSpo2() {
        return spo2;
    }

    public void setSpo2(BigDecimal spo2) {
        this.spo2 = spo2;
    }

    /**
     * Degrees Celsius.
     */
    public BigDecimal getTemperature() {
        return temperature;
    }

    /**
     * Takes degrees Celsius.
     */
    public void setTemperature(BigDecimal temperature) {
        this.temperature = temperature;
    }

    /**
     * A null value or a null unit stores the value untouched, so a null unit treats it as already
     * Celsius. Fahrenheit goes through (F − 32) × 5 / 9 at 16 significant digits: 98.6 gives 37.0,
     * and 100 gives 37.77777777777778.
     */
    public void setTemperatureWithUnit(BigDecimal temperature, Unit.Temperature unit) {
        this.temperature = (temperature == null || unit == null) ? temperature : unit.toCelsius(temperature);
    }
}
