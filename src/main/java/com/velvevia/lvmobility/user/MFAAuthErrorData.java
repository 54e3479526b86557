/*
 * Holds one MFA error string that starts as "invalid_request". Clearing it sets null rather than
 * restoring that starting value.
 */
package com.velvevia.lvmobility.user;

import f.c.c.D.b;

public class MFAAuthErrorData {
    @b("error_uri")
    private String mfaAuthError = "invalid_request";


    public void clearMFAAuthErrorData() {
        mfaAuthError = null;
    }

    public String getMFAAuthError() {
        return mfaAuthError;
    }

    public void setMFAAuthError(String mfaAuthErrorData) {
        mfaAuthError = mfaAuthErrorData;
    }
}
