/*
 * Holds Bluetooth GATT UUIDs built from 16-bit short ids. BleConnector uses the blood pressure
 * service and the measurement and date-time characteristics from this set.
 */
package com.velvevia.ccm.hypertension;

import java.util.UUID;

/**
 * BLE Gatt UUID constants
 */
public class GattUUID {
    public static final UUID BloodPressureService = uuidFromShortString("1810");

    public static final UUID BloodPressureMeasurementCharacteristic = uuidFromShortString("2a35");

    public static final UUID ClientCharacteristicConfigurationDescriptor = uuidFromShortString("2902");

    public static final UUID DateTimeCharacteristic = uuidFromShortString("2a08");

    public static final UUID GLS_SERVICE_UUID = uuidFromShortString("1808");

    public static final UUID CURRENT_TIME_SERVICE = uuidFromShortString("1805");

    public static final UUID CURRENT_TIME_CHARACTERISTIC = uuidFromShortString("2A2B");

    public static final UUID GM_CHARACTERISTIC = uuidFromShortString("2A18");
    public static final UUID GM_CONTEXT_CHARACTERISTIC = uuidFromShortString("2A34");
    public static final UUID RACP_CHARACTERISTIC = uuidFromShortString("2A52");


    /**
     * Puts the short id into the Bluetooth base UUID, so "1810" becomes
     * 00001810-0000-1000-8000-00805f9b34fb. Upper- and lower-case ids give equal UUIDs, since UUID
     * parses the hex by value.
     */
    public static UUID uuidFromShortString(String uuid) {
        return UUID.fromString(String.format("0000%s-0000-1000-8000-00805f9b34fb", uuid));
    }
}
