/*
 * Holds four integer thresholds that Gson fills from the JSON keys veryLow, low, high and
 * veryHigh, with plain getters and setters that store values as given.
 */
package com.velvevia.ccm.bg;

import com.google.gson.annotations.SerializedName;

public class BGTargetRange {

    /**
     * With the implicit no-arg constructor, a key absent from the JSON leaves its field at 0.
     */
    @SerializedName("veryLow")
    public int veryLowThreshold;

    @SerializedName("low")
    public int lowThreshold;

    @SerializedName("high")
    public int highThreshold;

    @SerializedName("veryHigh")
    public int veryHighThreshold;

    public int getHighThreshold() {
        return highThreshold;
    }

    public int getLowThreshold() {
        return lowThreshold;
    }

    public int getVeryHighThreshold() {
        return veryHighThreshold;
    }

    public int getVeryLowThreshold() {
        return veryLowThreshold;
    }

    /**
     * Any int is accepted; nothing relates it to the other three thresholds.
     */
    public void setHighThreshold(int highThreshold) {
        this.highThreshold = highThreshold;
    }

    public void setLowThreshold(int lowThreshold) {
        this.lowThreshold = lowThreshold;
    }

    public void setVeryHighThreshold(int veryHighThreshold) {
        this.veryHighThreshold = veryHighThreshold;
    }

    public void setVeryLowThreshold(int veryLowThreshold) {
        this.veryLowThreshold = veryLowThreshold;
    }
}
