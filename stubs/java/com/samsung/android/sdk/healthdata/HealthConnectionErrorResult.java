// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata), a vendor AAR that no
// registry serves: only the members this app calls. The platform behind it is the stand-in Samsung Health
// app (com.velvevia.stubdevice.SamsungHealthApp): connecting fails as the SDK does when it is not
// installed, and every data call needs a connection.
package com.samsung.android.sdk.healthdata;

import android.app.Activity;

/** Why HealthDataStore.connectService failed, and whether the user can resolve it. */
public class HealthConnectionErrorResult {

    static final int PLATFORM_NOT_INSTALLED = 2;

    private final int errorCode;
    private final boolean resolution;

    HealthConnectionErrorResult(int errorCode, boolean resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean hasResolution() {
        return resolution;
    }

    /** Starts the resolution; there is none on this machine. */
    public void resolve(Activity activity) {
        if (!resolution) {
            throw new IllegalStateException("No resolution for error " + errorCode);
        }
    }
}
