/*
 * Defines a Room table of daily step totals, one row per day id and data source, each also usable
 * as a FeedItem. Besides the stored count and sync flags, it works out a last sync time on request
 * by asking the component that matches its source. equals and hashCode cover the same ten fields,
 * including that computed time.
 */
package com.velvevia.ccm.db.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.velvevia.ccm.dbModels.FeedItem;
import com.velvevia.ccm.repository.steps.SamsungHealthRepository;
import com.velvevia.ccm.step.GoogleFit.GoogleFitManager;
import com.velvevia.ccm.user.User;

import java.util.Objects;

@Entity(primaryKeys = {"yearMonthDayId", "source"})
public class StepRecordDay extends FeedItem {

    // Together with source this forms the key, so one day can have one row per source.
    @NonNull
    public int yearMonthDayId;
    public int stepId;
    public int value;
    public boolean isSycned;
    public boolean needsMinuteData;

    public @NonNull DataSource source;
    public String sourceId;
    public String sourceManufacturer;
    public StepDeviceType deviceType;
    // Not a column: it stays 0 until getLastSyncDate fills it.
    @Ignore private long lastSyncDate;

    // Chooses the lookup by source, and UNKNOWN gives -1; a null source makes the switch throw
    // NullPointerException.
    private void setLastSyncDate() {
        switch (this.source) {
            case GOOGLEFIT:
                this.lastSyncDate = GoogleFitManager.getLastSyncTime();
                break;
            case SAMSUNG_HEALTH:
                this.lastSyncDate = SamsungHealthRepository.INSTANCE.getLastStepSyncTimeForShealth();
                break;
            case FITBIT:
                this.lastSyncDate = User.INSTANCE.getData().fitbitData.getLastSyncTime();
                break;
            case UNKNOWN:
            default: this.lastSyncDate = -1;
        }
    }

    // Computes the value again on every call and overwrites the field that equals and hashCode
    // read, so results can change between calls.
    public long getLastSyncDate() {
        setLastSyncDate();
        return lastSyncDate;
    }

    // Reads lastSyncDate as last stored and does not compute it again, so two records that are
    // equal can become unequal after one calls getLastSyncDate.
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StepRecordDay)) {
            return false;
        }
        StepRecordDay stepRecordDay = (StepRecordDay) o;
        return !(yearMonthDayId != stepRecordDay.yearMonthDayId
                || stepId != stepRecordDay.stepId
                || value != stepRecordDay.value
                || isSycned != stepRecordDay.isSycned
                || source != stepRecordDay.source
                || !Objects.equals(sourceId, stepRecordDay.sourceId)
                || !Objects.equals(sourceManufacturer, stepRecordDay.sourceManufacturer)
                || deviceType != stepRecordDay.deviceType
                || needsMinuteData != stepRecordDay.needsMinuteData
                || lastSyncDate != stepRecordDay.lastSyncDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(yearMonthDayId, stepId, value, isSycned, source, sourceId,
                sourceManufacturer, deviceType, needsMinuteData, lastSyncDate);
    }

    // Identifies where step data came from; each constant carries a string equal to its own name.
    public enum DataSource {
        UNKNOWN("UNKNOWN"),
        FITBIT("FITBIT"),
        SAMSUNG_HEALTH("SAMSUNG_HEALTH"),
        GOOGLEFIT("GOOGLEFIT");

        private String dataSource;

        DataSource(String dataSource) {
            this.dataSource = dataSource;
        }
    }

    // Kinds of device that counted the steps; each constant carries a string equal to its own
    // name.
    public enum StepDeviceType {
        WATCH("WATCH"),
        STEP_COUNTER("STEP_COUNTER"),
        PHONE("PHONE"),
        SELF_ENTRY("SELF_ENTRY");

        private String deviceType;

        StepDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        // Google Fit device type codes: 3 maps to a watch, 4 to a step counter, anything else to a phone
        public static StepDeviceType fromGoogleFitDeviceType(int deviceType) {
            switch (deviceType) {
                case 4:
                    return STEP_COUNTER;
                case 3:
                    return WATCH;
            }
            return PHONE;
        }
    }
}
