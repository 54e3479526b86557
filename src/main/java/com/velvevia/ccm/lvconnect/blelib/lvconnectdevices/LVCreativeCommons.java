/*
 * Static helpers for the device classes: hex and byte-array conversion, subarray search, a 16-bit
 * CRC, array concatenation, checks for location, Bluetooth and BLE support, and reformatting of
 * date strings. The only shared state is the constant table of hex digits, so calls do not depend
 * on one another.
 */
package com.velvevia.ccm.lvconnect.blelib.lvconnectdevices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.annotation.Nullable;

import com.velvevia.lvmobilitycommons.utils.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LVCreativeCommons {

    public final static char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    public static final String TAG = LVCreativeCommons.class.getName();

    /**
     * Masks each byte to 0-255 before splitting it into nibbles so that negative bytes do not
     * sign-extend: byte -1 becomes 255, then "FF". The output is uppercase, two characters per
     * byte.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Brute-force search for the first index where target occurs. An empty target matches at 0,
     * and a target longer than array gives -1 because the outer loop never runs; for example,
     * {2,3} in {1,2,3} returns 1. A null argument throws NullPointerException with that argument's
     * name.
     */
    public static int indexOf(byte[] array, byte[] target) {
        checkNotNull(array, "array");
        checkNotNull(target, "target");
        if (target.length == 0) {
            return 0;
        }
        outer:
        for (int i = 0; i < array.length - target.length + 1; i++) {
            for (int j = 0; j < target.length; j++) {
                if (array[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * Returns obj unchanged so the call can be used inline; errorMessage goes through
     * String.valueOf, so a null message becomes "null".
     */
    public static <T> T checkNotNull(T obj, @Nullable Object errorMessage) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return obj;
    }

    /**
     * Expects an even number of hex digits in either case, two per output byte: "42ab" gives 0x42
     * and 0xAB.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Bit-serial CRC, most significant bit first, starting from 0xFFFF with polynomial 0x1021 and
     * no final XOR. Only bit 15 steers each step, so bits shifted above 16 have no effect and the
     * final mask removes them. An empty array returns 0xFFFF.
     */
    public static int CRC16CCITT(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            for (int i = 0; i < 8; i++) {
                boolean bit = ((b >> (7 - i) & 1) == 1);
                boolean c15 = ((crc >> 15 & 1) == 1);
                crc <<= 1;
                if (c15 ^ bit) crc ^= 0x1021;
            }
        }

        crc &= 0xffff;
        return (crc);
    }

    /**
     * First sums the lengths, then copies each array at a running offset; a call with no arguments
     * returns an empty array.
     */
    public static byte[] concat(byte[]... arrays) {
        int len = 0;
        for (byte[] a : arrays)
            len += a.length;

        byte[] b = new byte[len];
        int offset = 0;
        for (byte[] a : arrays) {
            System.arraycopy(a, 0, b, offset, a.length);
            offset += a.length;
        }
        return b;
    }

    /**
     * True when either the GPS or the network provider is enabled; a provider whose check throws
     * counts as disabled.
     */
    public static boolean checkLocationOn(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }
        return gps_enabled || network_enabled;

    }

    /**
     * Reports only whether the adapter is switched on; BLE support is checked separately by
     * isBLEcompatible.
     */
    public static boolean isBluetoothEnabled(Context context) {
        BluetoothManager mBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (!mBluetoothAdapter.isEnabled()) {
            return false;
        }
        return true;
    }

    public static boolean isBLEcompatible(Context context) {

        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        return true;
    }

    /**
     * Parses "MM/dd/yyyy HH:mm:ss" in the default time zone and returns epoch milliseconds. A
     * failed parse is logged and rethrown as IllegalArgumentException wrapping the ParseException.
     */
    public static long getLastRecordDate(String dateString) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(LVConnectConstants.METER_DATETIME_FORMAT + ":ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            Logger.e(TAG, "ParseException", e);
            throw new IllegalArgumentException("Unparseable date: " + dateString, e);
        }
        return date.getTime();
    }

    /**
     * Turns "month-word day year" text into slash-separated "MM/dd/yyyy" form, collapsing a double
     * space first so DATE_FORMAT21 values split into three parts. Month words match
     * case-insensitively, June and July only in full, and any unmatched word is kept as given. The
     * input needs at least three space-separated parts.
     */
    public static String getParsableDate(String dateValue) {
        dateValue = dateValue.replace("  ", " ");
        String[] splitDate = dateValue.split(" ");
        if (splitDate[0].trim().equalsIgnoreCase("Jan")) {
            splitDate[0] = "01";
        } else if (splitDate[0].trim().equalsIgnoreCase("Feb")) {
            splitDate[0] = "02";
        } else if (splitDate[0].trim().equalsIgnoreCase("Mar")) {
            splitDate[0] = "03";
        } else if (splitDate[0].trim().equalsIgnoreCase("Apr")) {
            splitDate[0] = "04";
        } else if (splitDate[0].trim().equalsIgnoreCase("May")) {
            splitDate[0] = "05";
        } else if (splitDate[0].trim().equalsIgnoreCase("June")) {
            splitDate[0] = "06";
        } else if (splitDate[0].trim().equalsIgnoreCase("July")) {
            splitDate[0] = "07";
        } else if (splitDate[0].trim().equalsIgnoreCase("Aug")) {
            splitDate[0] = "08";
        } else if (splitDate[0].trim().equalsIgnoreCase("Sep")) {
            splitDate[0] = "09";
        } else if (splitDate[0].trim().equalsIgnoreCase("Oct")) {
            splitDate[0] = "10";
        } else if (splitDate[0].trim().equalsIgnoreCase("Nov")) {
            splitDate[0] = "11";
        } else if (splitDate[0].trim().equalsIgnoreCase("Dec")) {
            splitDate[0] = "12";
        }
        String parsableDate = splitDate[0] + "/" + splitDate[1].trim() + "/" + splitDate[2].trim();
        return parsableDate;
    }
}
