// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata), a vendor AAR that no
// registry serves: only the members this app calls. The platform behind it is the stand-in Samsung Health
// app (com.velvevia.stubdevice.SamsungHealthApp): connecting fails as the SDK does when it is not
// installed, and every data call needs a connection.
package com.samsung.android.sdk.healthdata;

import android.content.Context;

import com.velvevia.stubdevice.SamsungHealthApp;

/** The connection to the Samsung Health platform. */
public class HealthDataStore {

    /** Told of the result of connectService and of a later disconnect. */
    public interface ConnectionListener {
        void onConnected();

        void onConnectionFailed(HealthConnectionErrorResult error);

        void onDisconnected();
    }

    private final ConnectionListener listener;
    private boolean connected;

    public HealthDataStore(Context context, ConnectionListener listener) {
        this.listener = listener;
    }

    /** Connects when the Samsung Health app is installed; else fails (there is no store to install it from). */
    public void connectService() {
        connected = SamsungHealthApp.isInstalled();
        if (connected) {
            listener.onConnected();
        } else {
            listener.onConnectionFailed(
                    new HealthConnectionErrorResult(HealthConnectionErrorResult.PLATFORM_NOT_INSTALLED, false));
        }
    }

    public void disconnectService() {
        if (connected) {
            connected = false;
            listener.onDisconnected();
        }
    }

    /** Throws IllegalStateException unless connected, as each data call of the SDK does. */
    void checkConnected() {
        if (!connected) {
            throw new IllegalStateException("HealthDataStore is not connected");
        }
    }
}
