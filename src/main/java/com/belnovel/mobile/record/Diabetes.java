/*
 * Holds one glucose reading: the concentration as a BigDecimal, and three enums whose
 * @SerializedName values are the lower-case strings Gson writes and reads. Both constructors set
 * the record type to Diabetes after Record's constructor has run. The three flags start as none,
 * none and in_range, so a reading built without them still carries defined values. setBloodGlucose
 * stores the value as given, while setBloodGlucoseWithUnit converts and rounds it.
 */
package com.belnovel.mobile.record;

import androidx.annotation.Nullable;

import com.belnovel.mobile.Peripheral;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A blood glucose reading in mg/dL, with the meal relationship, event and range flag the meter
 * reports.
 */
public class Diabetes extends Record implements Serializable {
    /**
     * Fixed so that Java serialization does not derive the ID from the class shape.
     */
    private static final long serialVersionUID = 0L;

    public enum MealRelationship {
        @SerializedName("none")
        NONE,
        @SerializedName("before")
        BEFORE,
        @SerializedName("after")
        AFTER,
        @SerializedName("fasting")
        FASTING,
        @SerializedName("random")
        RANDOM
    }

    public enum Event {
        @SerializedName("none")
        NONE,
        @SerializedName("exercise")
        EXERCISE,
        @SerializedName("medication")
        MEDICATION,
        @SerializedName("sick")
        SICK,
        @SerializedName("other")
        OTHER
    }

    public enum OutOfRange {
        @SerializedName("in_range")
        IN_RANGE,
        @SerializedName("high")
        HIGH,
        @SerializedName("low")
        LOW
    }

    @Expose
    @SerializedName("blood_glucose")
    private BigDecimal bloodGlucose;
    /**
     * The setters store null as given, which replaces these defaults.
     */
    @Expose
    @SerializedName("meal_relationship")
    private MealRelationship mealRelationship = MealRelationship.NONE;
    @Expose
    @SerializedName("event")
    private Event event = Event.NONE;
    @Expose
    @SerializedName("out_of_range")
    private OutOfRange outOfRange = OutOfRange.IN_RANGE;

    public Diabetes() {
        super();
        setRecordType(RecordType.Diabetes);
    }

    public Diabetes(@Nullable Peripheral peripheral) {
        super(peripheral);
        setRecordType(RecordType.Diabetes);
    }

    /**
     * mg/dL.
     */
    public BigDecimal getBloodGlucose() {
        return bloodGlucose;
    }

    /**
     * Takes mg/dL.
     */
    public void setBloodGlucose(BigDecimal bloodGlucose) {
        this.bloodGlucose = bloodGlucose;
    }

    /**
     * Converts a SIG glucose concentration to whole mg/dL, the precision meters display.
     */
    public void setBloodGlucoseWithUnit(BigDecimal bloodGlucose, Unit.Glucose unit) {
        // A null value or unit stores the value untouched and unrounded, so with a null unit the
        // value is taken as mg/dL already.
        if (bloodGlucose == null || unit == null) {
            this.bloodGlucose = bloodGlucose;
        } else {
            // HALF_UP rounding: 0.00095 kg/L becomes 95; 0.000955 kg/L becomes 95.5 and then 96;
            // 0.0055 mol/L becomes 99.0858 and then 99.
            this.bloodGlucose = unit.toMilligramsPerDecilitre(bloodGlucose).setScale(0, RoundingMode.HALF_UP);
        }
    }

    public MealRelationship getMealRelationship() {
        return mealRelationship;
    }

    public void setMealRelationship(MealRelationship mealRelationship) {
        this.mealRelationship = mealRelationship;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public OutOfRange getOutOfRange() {
        return outOfRange;
    }

    public void setOutOfRange(OutOfRange outOfRange) {
        this.outOfRange = outOfRange;
    }
}
