package com.belnovel.mobile.ble;

import android.os.ParcelUuid;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.UUID;

/**
 * Bluetooth UUIDs from their short SIG form ("2A18") or full text.
 */
public final class CompatBluetoothUuid {

    /**
     * The Bluetooth base UUID; 16- and 32-bit codes replace its first eight hex digits.
     */
    private static final String BASE_UUID_SUFFIX = "-0000-1000-8000-00805f9b34fb";

    private CompatBluetoothUuid() {
    }

    /**
     * A 16-bit code ("2A18") or 32-bit code ("0000180D") on the Bluetooth base UUID. A full UUID
     * string is taken as it is. Anything else throws IllegalArgumentException.
     */
    @NonNull
    public static UUID getUUIDfrom16BitCode(@NonNull String code) {
        String c = code.trim();
        if (c.length() == 4) {
            return UUID.fromString("0000" + c.toLowerCase(Locale.US) + BASE_UUID_SUFFIX);
        } else if (c.length() == 8) {
            return UUID.fromString(c.toLowerCase(Locale.US) + BASE_UUID_SUFFIX);
        } else if (c.length() == 36) {
            return UUID.fromString(c);
        }
        throw new IllegalArgumentException("Not a Bluetooth UUID: \"" + code + "\"");
    }

    @NonNull
    public static ParcelUuid getParcelUUIDfrom16BitCode(@NonNull String code) {
        return new ParcelUuid(getUUIDfrom16BitCode(code));
    }

    /**
     * The same as {@link #getUUIDfrom16BitCode(String)}: short codes and full UUIDs are both read.
     */
    @NonNull
    public static UUID getUUIDfromString(@NonNull String uuid) {
        return getUUIDfrom16BitCode(uuid);
    }
}
