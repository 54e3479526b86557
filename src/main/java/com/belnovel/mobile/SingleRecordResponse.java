package com.belnovel.mobile;

import com.belnovel.common.GsonUtil;
import com.belnovel.mobile.record.Record;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The upload API's answer to one record's upload: the record as it keeps it, with its ID.
 */
class SingleRecordResponse {
    @Expose
    @SerializedName("record")
    private JsonObject record;

    /** The record, as the class of its type; null when the answer holds none of a known type. */
    public Record getRecord() {
        if (record == null || !record.has("type")) {
            return null;
        }
        Record.RecordType type = GsonUtil.getInstance().fromJson(record.get("type"), Record.RecordType.class);
        if (type == null || type.getRecordClass() == null) {
            return null;
        }
        return GsonUtil.getInstance().fromJson(record, type.getRecordClass());
    }
}
