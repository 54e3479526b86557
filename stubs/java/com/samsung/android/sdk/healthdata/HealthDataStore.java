// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata), a vendor AAR that no
// registry serves: only the members this app calls. This machine has no Samsung Health platform, so
// connecting fails as the SDK does when the platform is not installed, and every data call needs a
// connection.
package com.samsung.android.sdk.healthdata;

import android.content.Context;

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

    /** Fails: the Samsung Health platform is not installed here, and no store can install it. */
    public void connectService() {
        connected = false;
        listener.onConnectionFailed(
                new HealthConnectionErrorResult(HealthConnectionErrorResult.PLATFORM_NOT_INSTALLED, false));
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
