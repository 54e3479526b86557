/*
 * Runs on the parser's Handler to store a measurement under its sequence number, replacing any
 * earlier record with that number. When the measurement's flags said no context follows, it also
 * stores an empty context record under the same number. Otherwise the notified context record
 * fills that slot through ContextPostRunnable.
 */
package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices.contournextone;

public class RecordPostRunnable implements Runnable {

    final private GattCallback callback;
    final private GenericBGRecord record;
    /**
     * Captured when the runnable is posted, because the parser's field can change before run
     * executes.
     */
    final private boolean contextInfoFollows;


    public RecordPostRunnable(GattCallback gattCallback, GenericBGRecord genericBGRecord, boolean contextInfoFollows) {

        callback = gattCallback;
        record = genericBGRecord;
        this.contextInfoFollows = contextInfoFollows;

    }

    @Override
    public void run() {
        callback.parser.records.put(record.sequenceNumber, record);
        if (!contextInfoFollows) {
            final GenericBGContextRecord contextRecord = new GenericBGContextRecord();
            callback.parser.contextRecords.put(record.sequenceNumber, contextRecord);
        }
    }
}
