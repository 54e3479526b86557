/*
 * Stores one parsed context record in the parser's contextRecords under its sequence number when
 * the parser's Handler runs it, replacing any entry already under that number, such as an empty
 * placeholder.
 */
package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices.contournextone;

import com.velvevia.lvmobilitycommons.utils.Logger;

public class ContextPostRunnable implements Runnable {

    final private GattCallback callback;
    final private GenericBGContextRecord contextRecord;


    public ContextPostRunnable(GattCallback gattCallback, GenericBGContextRecord genericBGContextRecord) {

        callback = gattCallback;
        contextRecord = genericBGContextRecord;

    }

    @Override
    public void run() {
        Logger.d("contextPresent", "TRUE");
        callback.parser.contextRecords.put(contextRecord.sequenceNumber, contextRecord);
    }
}
