/*
 * Defines a Room table of raw step counts per time interval. A row is identified by start, end,
 * source and source id together, so the same interval from two sources is kept as two rows.
 */
package com.velvevia.ccm.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import org.joda.time.DateTime;

@Entity(primaryKeys = {"startTime", "endTime", "source", "sourceId"})
public class StepRawData {

    public @NonNull
    DateTime startTime;
    public @NonNull DateTime endTime;
    public @NonNull StepRecordDay.DataSource source;
    public @NonNull String sourceId;

    public int value;
    public StepRecordDay.StepDeviceType deviceType;

    public String sourceManufacturer;
    public boolean isSynced;

}
