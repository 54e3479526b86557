package com.belnovel.mobile;

import com.belnovel.mobile.record.Media;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The upload API's answer to a record's image upload.
 */
class MediaResponse {
    @Expose
    @SerializedName("media")
    Media media;
}
