/*
 * Parses a blood pressure measurement notification into a BPReading. readCharacteristic reads the
 * flags byte, then calls each read method with the current offset. Each method fills its fields
 * and returns the offset past the bytes it used, so the calls must run in the payload's field
 * order: pressures, timestamp, pulse rate, user id, status. Optional parts are read only when
 * their flag bit is set, and SFLOAT values are truncated to ints by intValue.
 */
package com.velvevia.ccm.hypertension;

import android.bluetooth.BluetoothGattCharacteristic;

import com.velvevia.ccm.db.entity.BPReading;

import org.joda.time.DateTime;

/**
 * parse BLE device data
 */
public class BloodPressureMeasurement {

    public static final String KEY_UNIT = "unit";

    /**
     * Pulse rate is one 2-byte SFLOAT. When it is absent, the offset comes back unchanged and
     * heartRate keeps its default.
     */
    public static int readHeartRate(BluetoothGattCharacteristic characteristic, int offset, BPReading reading, boolean pulseRatePresent) {
        if(pulseRatePresent) {
            reading.heartRate = characteristic.getFloatValue(BluetoothGattCharacteristic.FORMAT_SFLOAT, offset).intValue();
            offset+=2;
        }

        return offset;
    }

    /**
     * Later checks overwrite earlier ones, so the last condition that is set wins: flags 0x0005
     * leave IRREGULAR_PULSE, and the body position bit overrides all the others. With both pulse
     * rate bits set, neither pulse string is chosen, and with no bit set the field is untouched.
     * The offset is returned unchanged, so nothing can be read after this field.
     */
    public static int readMeasurementStatus(BluetoothGattCharacteristic characteristic, int offset, BPReading reading, boolean measurementStatusPresent) {
        if(measurementStatusPresent) {
            int flags = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, offset);
            boolean bodyMovementDetected = (flags & 0x0001) > 0;
            boolean irregularCuffFit = (flags & 0x0002) > 0;
            boolean irregularPulseDetected = (flags & 0x0004) > 0;
            boolean pulseRateTooHigh = (flags & 0x0008) > 0;
            boolean pulseRateTooLow = (flags & 0x0010) > 0;
            boolean irregularBodyPositionDetected = (flags & 0x0020) > 0;
            if(bodyMovementDetected){
                reading.measurementStatus = "BODY_MOVEMENT";
            }
            if (irregularCuffFit){
                reading.measurementStatus = "IRREGULAR_CUFF_FIT";
            }
            if(irregularPulseDetected) {
                reading.measurementStatus = "IRREGULAR_PULSE";
            }
            if(pulseRateTooLow && !pulseRateTooHigh) {
                reading.measurementStatus = "PULSE_RATE_OOR_LOW";
            } else if(!pulseRateTooLow && pulseRateTooHigh) {
                reading.measurementStatus = "PULSE_RATE_OOR_HIGH";
            }
            if(irregularBodyPositionDetected){
                reading.measurementStatus = "IRREGULAR_BODY_POSITION";
            }
        }


        return offset;
    }

    /**
     * Systolic, diastolic and mean arterial pressure are three consecutive 2-byte SFLOATs, 6 bytes
     * in all; starting from offset 1, this returns 7.
     */
    public static int readBloodPressure(BluetoothGattCharacteristic characteristic, int offset, BPReading reading) {
        reading.systolic = characteristic.getFloatValue(BluetoothGattCharacteristic.FORMAT_SFLOAT, offset).intValue();
        offset += 2;
        reading.diastolic = characteristic.getFloatValue(BluetoothGattCharacteristic.FORMAT_SFLOAT, offset).intValue();
        offset += 2;

        reading.meanArterial = characteristic.getFloatValue(BluetoothGattCharacteristic.FORMAT_SFLOAT, offset).intValue();
        offset += 2;

        return offset;
    }

    public static int readTimestamp(BluetoothGattCharacteristic characteristic, int offset, BPReading reading, boolean timestampPresent) {
        if(timestampPresent) {
            // The year takes 2 bytes, then month, day, hour, minute and second take one byte each,
            // 7 bytes in all. Joda's DateTime constructor throws if a field is out of range. A zero
            // year, month or day means the meter's clock is unset, and readingTime stays null.
            int year = characteristic.getIntValue(
                    BluetoothGattCharacteristic.FORMAT_UINT16, offset);
            offset+=2;
            int month = characteristic.getIntValue(
                    BluetoothGattCharacteristic.FORMAT_UINT8, offset);
            int day = characteristic.getIntValue(
                    BluetoothGattCharacteristic.FORMAT_UINT8, offset + 1);
            int hour = characteristic.getIntValue(
                    BluetoothGattCharacteristic.FORMAT_UINT8, offset + 2);
            int minute = characteristic.getIntValue(
                    BluetoothGattCharacteristic.FORMAT_UINT8, offset + 3);
            int second = characteristic.getIntValue(
                    BluetoothGattCharacteristic.FORMAT_UINT8, offset + 4);

            if (year != 0 && month != 0 && day != 0) {
                reading.readingTime = new DateTime(year, month, day, hour, minute, second);
            }

            // The offset has already moved past the year, so 5 more bytes cover month through
            // second.
            offset += 5;
        }
        return offset;
    }

    public static BPReading readCharacteristic(BluetoothGattCharacteristic characteristic) {
        BPReading reading = new BPReading();

        int offset = 0;
        int flags = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, offset);

        boolean timestampPresent = (flags & 0x0002) > 0;
        boolean pulseRatePresent = (flags & 0x0004) > 0;
        boolean userIdPresent = (flags & 0x0008) > 0;
        boolean measurementStatusPresent = (flags & 0x0010) > 0;
        offset += 1;
        // Example: flags 0x06 mean a timestamp and a pulse rate follow. The offset is 1 after the
        // flags, 7 after the pressures, 14 after the timestamp and 16 after the pulse rate.
        offset = readBloodPressure(characteristic, offset, reading);
        offset = readTimestamp(characteristic, offset, reading, timestampPresent);
        offset = readHeartRate(characteristic, offset, reading, pulseRatePresent);
        // The user id byte is skipped, not stored.
        if (userIdPresent) {
            offset += 1;
        }
        offset = readMeasurementStatus(characteristic, offset, reading, measurementStatusPresent);
        // Every parsed reading starts out marked as not uploaded.
        reading.isUploaded = false;

        return reading;
    }

}
