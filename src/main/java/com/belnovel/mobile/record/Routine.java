package com.belnovel.mobile.record;

/**
 * A routine record of the upload API. This app sends none; the type is one of the lists a
 * multi-record upload carries.
 */
public class Routine extends Record {
    public Routine() {
        setRecordType(RecordType.Routine);
    }
}
