package com.belnovel.mobile.record;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An image the upload API keeps for a record (the meter photo of a reading), as it answers an
 * image upload.
 */
public class Media implements Serializable {
    private static final long serialVersionUID = 0L;

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("url")
    private String url;
}
