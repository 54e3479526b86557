/*
 * Callbacks through which DeviceFlex reports the meter clock, the total count, the remaining count
 * and the final records.
 */
package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices;

public interface onAggregateResults {
    void readReceivedNoOfRecords(int remainingCount);
    void readTotalNoOfRecordsReceived(int noOfRecords);
    void readGlucometerReadingsWithData(Object glucometerRecord);
    void readGlucometerTimeStamp(long value);
}
