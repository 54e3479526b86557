/*
 * Holds one multi-factor error string, which Gson fills from the JSON field error_uri.
 */
package com.velvevia.ccm.user;

import com.google.gson.annotations.SerializedName;

public class MFAAuthErrorData {

    @SerializedName("error_uri")
    private String mfaAuthError = "invalid_request";

    public void clearMFAAuthErrorData() {
        // Clearing leaves null, not the initial invalid_request value.
        mfaAuthError = null;
    }

    public String getMFAAuthError() {
        return mfaAuthError;
    }

    public void setMFAAuthError(String mfaAuthError) {
        this.mfaAuthError = mfaAuthError;
    }
}
