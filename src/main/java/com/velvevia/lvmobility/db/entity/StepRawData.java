/*
 * Holds one step-count sample over a start-to-end interval, tagged with StepRecordDay's source and
 * device types and a sync flag.
 */
package com.velvevia.lvmobility.db.entity;

import org.joda.time.DateTime;

public class StepRawData {

    public StepRecordDay.DataSource source;


    public String sourceId;

    public String sourceManufacturer;

    public StepRecordDay.StepDeviceType deviceType;


    public int value;

    public DateTime startTime;
    public DateTime endTime;

    public boolean isSynced;
}
