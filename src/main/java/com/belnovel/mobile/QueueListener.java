package com.belnovel.mobile;

import com.belnovel.mobile.record.Record;

/**
 * Hears how the upload queue dealt with each record.
 */
interface QueueListener {
    void onError(Record record, Throwable throwable);

    void onRecordProcessed(Record record);
}
