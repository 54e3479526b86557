/*
 * Holds one body-weight reading as BigDecimal fields that Gson maps by their @SerializedName
 * names, and both constructors set the record type to Weight after Record's constructor runs.
 * Height and BMI are stored as given, while setWeightWithUnit converts to kilograms through
 * Unit.Weight.
 */
package com.belnovel.mobile.record;

import androidx.annotation.Nullable;

import com.belnovel.mobile.Peripheral;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A body weight reading in kilograms, with height and BMI when the scale reports them.
 */
public class Weight extends Record implements Serializable {
    private static final long serialVersionUID = 0L;

    @Expose
    @SerializedName("weight")
    private BigDecimal weight;
    @Expose
    @SerializedName("height")
    private BigDecimal height;
    @Expose
    @SerializedName("bmi")
    private BigDecimal bmi;

    public Weight() {
        super();
        setRecordType(RecordType.Weight);
    }

    public Weight(@Nullable Peripheral peripheral) {
        super(peripheral);
        setRecordType(RecordType.Weight);
    }

    /**
     * Kilograms.
     */
    public BigDecimal getWeight() {
        return weight;
    }

    /**
     * Takes kilograms.
     */
    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    /**
     * A null value or unit stores the value untouched. Kilograms come back as the same value, and
     * 150 pounds becomes 150 × 0.45359237 = 68.03885550.
     */
    public void setWeightWithUnit(BigDecimal weight, Unit.Weight unit) {
        this.weight = (weight == null || unit == null) ? weight : unit.convert(weight, Unit.Weight.Kilograms);
    }

    public BigDecimal getHeight() {
        return height;
    }

    public void setHeight(BigDecimal height) {
        this.height = height;
    }

    public BigDecimal getBmi() {
        return bmi;
    }

    public void setBmi(BigDecimal bmi) {
        this.bmi = bmi;
    }
}
