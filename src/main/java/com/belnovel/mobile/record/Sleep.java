package com.belnovel.mobile.record;

/**
 * A sleep record of the upload API. This app sends none; the type is one of the lists a
 * multi-record upload carries.
 */
public class Sleep extends Record {
    public Sleep() {
        setRecordType(RecordType.Sleep);
    }
}
