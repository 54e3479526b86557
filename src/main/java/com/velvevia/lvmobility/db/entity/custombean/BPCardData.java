/*
 * Carries the data behind a blood-pressure feed card: the latest and first readings, a ninety-day
 * average, the current device bundle, challenge step progress and a last-updated stamp. Callers
 * fill it piece by piece through the setters. The equals method treats two cards as equal when
 * their readings, average, steps and bundle match. For lastUpdated it checks only that
 * DateFormatter.isSameDay holds, not that the instants are identical.
 */
package com.velvevia.lvmobility.db.entity.custombean;

import com.velvevia.lvmobility.db.entity.DeviceBundle;

import util.date.DateFormatter;

import java.util.Objects;

import org.joda.time.DateTime;

public class BPCardData extends com.velvevia.lvmobility.dbModels.FeedItem {

    private BPReadingForDisplay latestReading;
    private BPReadingForDisplay firstReading;
    private BPAverageData ninetyDayAverage;
    private DateTime lastUpdated;
    private DeviceBundle currentDeviceBundle;
    /**
     * Starts at -1 rather than 0, so a card whose step count was never set differs in equals from
     * one set to zero.
     */
    private int stepsCompleted = -1;
    private int maxStepsInChallenge = 0;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BPCardData)) return false;
        BPCardData target = (BPCardData) object;
        return Objects.equals(latestReading, target.latestReading) &&
            Objects.equals(firstReading, target.firstReading) &&
            stepsCompleted == target.stepsCompleted &&
            maxStepsInChallenge == target.maxStepsInChallenge &&
            Objects.equals(ninetyDayAverage, target.ninetyDayAverage) &&
                DateFormatter.isSameDay(target.lastUpdated, lastUpdated) &&
            Objects.equals(currentDeviceBundle, target.currentDeviceBundle);
    }

    public DeviceBundle getCurrentDeviceBundle() {
        return currentDeviceBundle;
    }

    public BPReadingForDisplay getFirstReading() {
        return firstReading;
    }

    public BPReadingForDisplay getLatestReading() {
        return latestReading;
    }

    public int getMaxStepsInChallenge() {
        return maxStepsInChallenge;
    }

    public BPAverageData getNinetyDayAverage() {
        return ninetyDayAverage;
    }

    public int getStepsCompleted() {
        return stepsCompleted;
    }

    public void setCurrentDeviceBundle(DeviceBundle currentDeviceBundle) {
        this.currentDeviceBundle = currentDeviceBundle;
    }

    public void setFirstReading(BPReadingForDisplay firstReading) {
        this.firstReading = firstReading;
    }

    /**
     * Takes no argument and stamps the current time from a new DateTime. No getter in this class
     * reads it, so it only takes part in equals.
     */
    public void setLastUpdated() {
        this.lastUpdated = new DateTime();
    }

    public void setLatestReading(BPReadingForDisplay latestReading) {
        this.latestReading = latestReading;
    }

    public void setMaxStepsInChallenge(int maxStepsInChallenge) {
        this.maxStepsInChallenge = maxStepsInChallenge;
    }

    public void setNinetyDayAverage(BPAverageData ninetyDayAverage) {
        this.ninetyDayAverage = ninetyDayAverage;
    }

    public void setStepsCompleted(int stepsCompleted) {
        this.stepsCompleted = stepsCompleted;
    }
}
