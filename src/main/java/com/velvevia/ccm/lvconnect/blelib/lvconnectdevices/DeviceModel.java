/*
 * Plain data holder for one device type's Bluetooth setup: service, data, bond, baud and notify
 * identifiers as strings, plus the command code, icon and display name. Every field is public and
 * also has a getter and setter that only read or assign it, with no checks or defaults, so each
 * field starts as null.
 */
package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices;

public class DeviceModel {
    public String deviceType;
    public String serviceUUID;
    public String dataCharUUID;
    public String bondCharUUID;
    public String baudCharUUID;
    public String commandCode;
    public String notifyUUID;
    public String icon;
    public String name;

    public String getBaudCharUUID() {
        return baudCharUUID;
    }

    public void setBaudCharUUID(String baudCharUUID) {
        this.baudCharUUID = baudCharUUID;
    }

    public String getBondCharUUID() {
        return bondCharUUID;
    }

    public void setBondCharUUID(String bondCharUUID) {
        this.bondCharUUID = bondCharUUID;
    }

    public String getCommandCode() {
        return commandCode;
    }

    public void setCommandCode(String commandCode) {
        this.commandCode = commandCode;
    }

    public String getDataCharUUID() {
        return dataCharUUID;
    }

    public void setDataCharUUID(String dataCharUUID) {
        this.dataCharUUID = dataCharUUID;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotifyUUID() {
        return notifyUUID;
    }

    public void setNotifyUUID(String notifyUUID) {
        this.notifyUUID = notifyUUID;
    }

    public String getServiceUUID() {
        return serviceUUID;
    }

    public void setServiceUUID(String serviceUUID) {
        this.serviceUUID = serviceUUID;
    }
}
