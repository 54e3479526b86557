// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata), a vendor AAR that no
// registry serves: only the members this app calls. The platform behind it is the stand-in Samsung Health
// app (com.velvevia.stubdevice.SamsungHealthApp): connecting fails as the SDK does when it is not
// installed, and every data call needs a connection.
package com.samsung.android.sdk.healthdata;

import com.velvevia.stubdevice.SamsungHealthApp;

import java.util.ArrayList;
import java.util.List;

/** Lists the devices known to the platform. */
public class HealthDeviceManager {

    private final HealthDataStore store;

    public HealthDeviceManager(HealthDataStore store) {
        this.store = store;
    }

    /** A new list each call of the devices the platform knows; needs a connection. */
    public List<HealthDevice> getAllDevices() {
        store.checkConnected();
        List<HealthDevice> devices = new ArrayList<>();
        for (SamsungHealthApp.Device device : SamsungHealthApp.devices()) {
            devices.add(new HealthDevice(device.uuid(), device.manufacturer(), device.group()));
        }
        return devices;
    }
}
