package com.belnovel.mobile.ble;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovel.mobile.BelnovelMobile;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Works over three preference files. The passive file holds the monitored addresses and passive
 * peripheral IDs, the anchor file holds per-key anchors, and the known-devices file maps addresses
 * to peripheral IDs.
 */
class BLESharedPrefsManager {
    public static final String PASSIVE_PREFS_NAME = "belnovel.ble.pref";
    public static final String ANCHOR_PREFS_NAME = "belnovel.anchors.pref";
    public static final String KNOWN_DEVICES_NAME = "belnovel.devices.pref";
    public static final String KEY_PASSIVE_PERIPHERALS = "passivePeripherals";
    public static final String BACKGROUND_DEVICE_KEY = "background.devices";


    /**
     * Returns the set straight from SharedPreferences, which must not be modified. The add and
     * remove methods copy it before changing it.
     */
    public static Set<String> getMonitoredDevices() {
        return BelnovelMobile.getApplicationContext()
                .getSharedPreferences(PASSIVE_PREFS_NAME, Context.MODE_PRIVATE)
                .getStringSet(BACKGROUND_DEVICE_KEY, new HashSet<String>());
    }

    public static void addMonitoredDevice(String address) {
        SharedPreferences prefs = BelnovelMobile.getApplicationContext()
                .getSharedPreferences(PASSIVE_PREFS_NAME, Context.MODE_PRIVATE);
        // The copy is needed because the set returned by getStringSet must not be edited in place.
        Set<String> addresses = new HashSet<>(prefs.getStringSet(BACKGROUND_DEVICE_KEY, new HashSet<String>()));
        addresses.add(address);
        prefs.edit().putStringSet(BACKGROUND_DEVICE_KEY, addresses).apply();
    }

    public static void removeMonitoredDevice(String address) {
        SharedPreferences prefs = BelnovelMobile.getApplicationContext()
                .getSharedPreferences(PASSIVE_PREFS_NAME, Context.MODE_PRIVATE);
        Set<String> addresses = new HashSet<>(prefs.getStringSet(BACKGROUND_DEVICE_KEY, new HashSet<String>()));
        // The set is only written back when the address was actually present.
        if (addresses.remove(address)) {
            prefs.edit().putStringSet(BACKGROUND_DEVICE_KEY, addresses).apply();
        }
    }

    /**
     * Wipes all three files, including anchors and known devices, not just the passive one. Each
     * apply() writes asynchronously.
     */
    public static void clear() {
        BelnovelMobile.getApplicationContext()
                .getSharedPreferences(PASSIVE_PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .clear().apply();
        BelnovelMobile.getApplicationContext()
                .getSharedPreferences(ANCHOR_PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .clear().apply();
        BelnovelMobile.getApplicationContext()
                .getSharedPreferences(KNOWN_DEVICES_NAME, Context.MODE_PRIVATE)
                .edit()
                .clear().apply();
    }

    /**
     * Add an association of device to {@link BluetoothPeripheral}.
     *
     * @param deviceAddress The hardware address for a device.
     * @param peripheral    The peripheral associated with the device.
     */
    public static void addKnownDevice(String deviceAddress, BluetoothPeripheral peripheral) {
        // Keyed by address with the peripheral ID as an int value. Adding the same address again
        // replaces its peripheral.
        BelnovelMobile.getApplicationContext()
                .getSharedPreferences(KNOWN_DEVICES_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(deviceAddress, peripheral.getPeripheralID())
                .apply();
    }

    /**
     * Remove an association of a device to {@link BluetoothPeripheral}.
     *
     * @param deviceAddress The hardware address of the device to remove.
     * @see #addKnownDevice(String, BluetoothPeripheral)
     */
    public static void removeKnownDevice(String deviceAddress) {
        BelnovelMobile.getApplicationContext()
                .getSharedPreferences(KNOWN_DEVICES_NAME, Context.MODE_PRIVATE)
                .edit()
                .remove(deviceAddress)
                .apply();
    }

    /**
     * Retrieve a map of previously paired devices represented by the
     * {@link BluetoothPeripheral} they are associated with keyed on the hardware
     * address of the device.
     *
     * @return map of Peripherals to the hardware addresses of the devices they
     * are associated with.
     */
    public static Map<String, BluetoothPeripheral> getKnownDevices() {
        Map<String, BluetoothPeripheral> addressMap = new HashMap<>();
        Map<String, ?> savedDevices = BelnovelMobile.getApplicationContext()
                .getSharedPreferences(KNOWN_DEVICES_NAME, Context.MODE_PRIVATE)
                .getAll();
        for (Map.Entry<String, ?> entry : savedDevices.entrySet()) {
            BluetoothPeripheral peripheral = BluetoothPeripheral
                    .getPeripheralForID((Integer) entry.getValue());
            if (peripheral != null) {
                addressMap.put(entry.getKey(), peripheral);
            }
        }
        return addressMap;
    }

    /**
     * Gets the anchor point stored under the given key.
     *
     * @param peripheral the key to look up.
     * @return an int representation of the stored anchor point, or `0`.
     */
    public static int getAnchorForDevice(@NonNull String peripheral) {
        // A missing key and a stored 0 both return 0, so callers cannot tell them apart.
        return BelnovelMobile.getApplicationContext()
                .getSharedPreferences(ANCHOR_PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(peripheral, 0);
    }

    /**
     * Stores the given anchor point under the given key, clamped to at least 0.
     *
     * @param peripheral the key to store under.
     * @param anchor     an `int` index value to store.
     */
    public static void saveAnchorForDevice(@NonNull String peripheral, int anchor) {
        SharedPreferences prefs = BelnovelMobile.getApplicationContext()
                .getSharedPreferences(ANCHOR_PREFS_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        // Negative anchors are stored as 0; for example, -3 is saved as 0.
        editor.putInt(peripheral, Math.max(0, anchor));
        editor.apply();
    }

    /**
     * Removes all stored anchor points, regardless of device.
     */
    public static void clearAnchors() {
        BelnovelMobile.getApplicationContext()
                .getSharedPreferences(ANCHOR_PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();
    }

    /**
     * Get the {@link BluetoothPeripheral}s that should be available for passive
     * scanning.
     *
     * @return a {@link Set} of {@link BluetoothPeripheral}s.
     * @see #setPassivePeripherals(Set)
     */
    @NonNull
    public static Set<BluetoothPeripheral> getPassivePeripherals() {
        Set<BluetoothPeripheral> peripherals = new HashSet<>();
        SharedPreferences prefs = BelnovelMobile.getApplicationContext()
                .getSharedPreferences(PASSIVE_PREFS_NAME, Context.MODE_PRIVATE);
        // The IDs are kept as decimal strings because this file stores a string set.
        Set<String> indexes = prefs.getStringSet(KEY_PASSIVE_PERIPHERALS, new HashSet<String>());
        for (String pr : indexes) {
            try {
                Integer index = Integer.parseInt(pr);
                BluetoothPeripheral peripheral = BluetoothPeripheral.getPeripheralForID(index);
                if (peripheral != null) {
                    peripherals.add(peripheral);
                }
            } catch (NumberFormatException ignore) {
            }
        }
        return peripherals;
    }

    /**
     * Set the peripherals that will be available for passive scanning.
     *
     * @param peripherals a {@link Set} of {@link BluetoothPeripheral}s or
     *                    {@code null} to clear the values from the device.
     */
    public static void setPassivePeripherals(@Nullable Set<BluetoothPeripheral> peripherals) {
        // Passing null or an empty set writes an empty set, which replaces any earlier selection.
        Set<String> indexes = new HashSet<>();
        if (peripherals != null) {
            for (BluetoothPeripheral peripheral : peripherals) {
                indexes.add("" + peripheral.getPeripheralID());
            }
        }
        SharedPreferences prefs = BelnovelMobile.getApplicationContext()
                .getSharedPreferences(PASSIVE_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(KEY_PASSIVE_PERIPHERALS, indexes);
        editor.apply();
    }

    public BLESharedPrefsManager() {
    }
}
