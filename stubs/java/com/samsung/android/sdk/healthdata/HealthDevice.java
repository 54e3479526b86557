// Stand-in for the Samsung Health Data SDK (com.samsung.android.sdk.healthdata), a vendor AAR that no
// registry serves: only the members this app calls. The platform behind it is the stand-in Samsung Health
// app (com.velvevia.stubdevice.SamsungHealthApp): connecting fails as the SDK does when it is not
// installed, and every data call needs a connection.
package com.samsung.android.sdk.healthdata;

/** A device that records health data: its id, maker and group (phone, wearable, ...). */
public class HealthDevice {

    private final String uuid;
    private final String manufacturer;
    private final int group;

    HealthDevice(String uuid, String manufacturer, int group) {
        this.uuid = uuid;
        this.manufacturer = manufacturer;
        this.group = group;
    }

    public String getUuid() {
        return uuid;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public int getGroup() {
        return group;
    }
}
