/*
 * Immutable value that bundles one scan hit: the RxAndroidBle device, the BluetoothPeripheral it
 * was matched against, the advertised scan record, the callback type and the scan time. The
 * constructor stores the values as given, with no null checks. equals and hashCode use all five
 * fields, and toString prints the peripheral ID, MAC address, name and raw record bytes.
 */
package com.belnovel.mobile.ble;

import androidx.annotation.NonNull;

import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanCallbackType;
import com.polidea.rxandroidble2.scan.ScanRecord;

import java.util.Arrays;
import java.util.Objects;

/**
 * Internal class to handle peripheral scan results which combined device, peripheral and other results.
 */
public class PeripheralScanResult {

    private final RxBleDevice device;

    private final BluetoothPeripheral peripheral;

    private final ScanRecord scanRecord;

    private final ScanCallbackType scanCallbackType;

    private final Long scanTime;

    public PeripheralScanResult(BluetoothPeripheral peripheral, RxBleDevice device, ScanRecord scanRecord, ScanCallbackType scanCallbackType, Long scanTime) {
        this.peripheral = peripheral;
        this.scanRecord = scanRecord;
        this.device = device;
        this.scanCallbackType = scanCallbackType;
        this.scanTime = scanTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Using instanceof rather than a getClass check means a subclass instance can compare
        // equal to a plain one when all five fields match.
        if (!(o instanceof PeripheralScanResult)) {
            return false;
        }
        PeripheralScanResult that = (PeripheralScanResult) o;
        // The callback type is an enum, so an identity comparison is enough; the other fields go
        // through Objects.equals, which also treats two nulls as equal.
        return Objects.equals(getPeripheral(), that.getPeripheral()) &&
                Objects.equals(getDevice(), that.getDevice()) &&
                Objects.equals(getScanRecord(), that.getScanRecord()) &&
                getScanCallbackType() == that.getScanCallbackType() &&
                Objects.equals(getScanTime(), that.getScanTime());
    }

    @Override
    public String toString() {
        return "PeripheralScanResult{" +
                "peripheral=" + peripheral.getPeripheralID() +
                ", address=" + device.getMacAddress() +
                ", name=" + device.getName() +
                ", scanRecord=" + Arrays.toString(scanRecord.getBytes()) +
                ", scanCallbackType=" + scanCallbackType +
                ", scanTime=" + scanTime +
                '}';
    }

    @NonNull
    public RxBleDevice getDevice() {
        return device;
    }

    @NonNull
    public BluetoothPeripheral getPeripheral() {
        return peripheral;
    }

    @NonNull
    public ScanCallbackType getScanCallbackType() {
        return scanCallbackType;
    }

    @NonNull
    public ScanRecord getScanRecord() {
        return scanRecord;
    }

    @NonNull
    public Long getScanTime() {
        return scanTime;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so results that are equal get the same
        // hash code.
        return Objects.hash(getPeripheral(), getDevice(), getScanRecord(), getScanCallbackType(), getScanTime());
    }
}
