package com.belnovel.mobile;

import com.belnovel.mobile.record.Record;

/**
 * Hears, on the main thread, whether each submitted record reached the upload API.
 */
public interface SessionListener {
    void didSubmitRecord(Record record);

    void didFailToSubmitRecord(Record record, Error error);
}
