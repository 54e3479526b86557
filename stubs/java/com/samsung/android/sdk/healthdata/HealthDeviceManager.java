// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata), a vendor AAR that no
// registry serves: only the members this app calls. This machine has no Samsung Health platform, so
// connecting fails as the SDK does when the platform is not installed, and every data call needs a
// connection.
package com.samsung.android.sdk.healthdata;

import java.util.ArrayList;
import java.util.List;

/** Lists the devices known to the platform. */
public class HealthDeviceManager {

    private final HealthDataStore store;

    public HealthDeviceManager(HealthDataStore store) {
        this.store = store;
    }

    /** A new list each call; needs a connection, and no platform here knows any device. */
    public List<HealthDevice> getAllDevices() {
        store.checkConnected();
        return new ArrayList<>();
    }
}
