package com.belnovel.mobile.ble;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

/**
 * A peripheral's advertisement from the raw bytes of a scan: the bytes themselves and the
 * advertised local name (Bluetooth Core Specification Supplement, part A, 1.2).
 */
public final class CompatScanRecord {

    private static final int DATA_TYPE_LOCAL_NAME_SHORT = 0x08;
    private static final int DATA_TYPE_LOCAL_NAME_COMPLETE = 0x09;

    @Nullable
    private final String deviceName;
    @NonNull
    private final byte[] bytes;

    private CompatScanRecord(@Nullable String deviceName, @NonNull byte[] bytes) {
        this.deviceName = deviceName;
        this.bytes = bytes;
    }

    /**
     * Walks the advertisement's length-type-value structures. Null reads as no bytes; a
     * truncated structure ends the walk, keeping what was read before it.
     */
    @NonNull
    public static CompatScanRecord parseFromBytes(@Nullable byte[] scanRecord) {
        byte[] record = scanRecord == null ? new byte[0] : scanRecord;
        String name = null;
        int index = 0;
        while (index < record.length) {
            int length = record[index++] & 0xFF;
            if (length == 0 || index + length > record.length) {
                break;
            }
            int type = record[index] & 0xFF;
            if (type == DATA_TYPE_LOCAL_NAME_COMPLETE || (type == DATA_TYPE_LOCAL_NAME_SHORT && name == null)) {
                name = new String(record, index + 1, length - 1, StandardCharsets.UTF_8);
            }
            index += length;
        }
        return new CompatScanRecord(name, record);
    }

    /**
     * The complete local name, else the shortened one; null when the device advertises none.
     */
    @Nullable
    public String getDeviceName() {
        return deviceName;
    }

    @NonNull
    public byte[] getBytes() {
        return bytes;
    }
}
