package com.belnovel.mobile.record;

/**
 * A fitness record of the upload API. This app sends none; the type is one of the lists a
 * multi-record upload carries.
 */
public class Fitness extends Record {
    public Fitness() {
        setRecordType(RecordType.Fitness);
    }
}
