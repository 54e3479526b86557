/*
 * Pairs one record with an access token, which goes to the AuthorizedRequest base, as the body of
 * a record POST or PUT.
 */
package com.belnovel.mobile;

import com.belnovel.mobile.record.Record;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The body of one record's upload.
 */
class SingleRecordRequest extends AuthorizedRequest {
    @Expose
    @SerializedName("record")
    private final Record record;

    SingleRecordRequest(String accessToken, Record record) {
        super(accessToken);
        this.record = record;
    }
}
