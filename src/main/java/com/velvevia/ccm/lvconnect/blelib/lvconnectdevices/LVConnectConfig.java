/*
 * String key names whose values repeat the constant names, covering service and characteristic
 * UUIDs, device type, Bluetooth address, command code and glucometer.
 */
package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices;

public interface LVConnectConfig {

    public static final String ServiceUUID = "ServiceUUID";
    public static final String DataCharUUID = "DataCharUUID";
    public static final String BondCharUUID = "BondCharUUID";
    public static final String Glucometer = "Glucometer";
    public static final String DeviceType = "DeviceType";
    public static final String BluetoothAddress = "BluetoothAddress";
    public static final String CommandCode = "CommandCode";
    public static final String BaudCharUUID = "BaudCharUUID";
    public static final String NotifyUUID = "NotifyUUID";

}
