package com.belnovel.mobile.record;

/**
 * A nutrition record of the upload API. This app sends none; the type is one of the lists a
 * multi-record upload carries.
 */
public class Nutrition extends Record {
    public Nutrition() {
        setRecordType(RecordType.Nutrition);
    }
}
