/*
 * Feed item for the devices card that keeps the caller's device list by reference; the list is
 * null until setCurrentDeviceItems runs.
 */
package com.velvevia.ccm.settings;

import java.util.List;

public class MeDevicesFeedItem extends MeFeedItem {

    public List<DeviceItem> currentDeviceItems;

    public MeDevicesFeedItem(int typeId) {
        super(typeId);
    }

    public List<DeviceItem> getCurrentDeviceItems() {
        return currentDeviceItems;
    }

    public void setCurrentDeviceItems(List<DeviceItem> deviceItems) {
        this.currentDeviceItems = deviceItems;
    }
}
