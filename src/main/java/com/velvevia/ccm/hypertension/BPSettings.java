/*
 * Stores hypertension settings in one private SharedPreferences file, reached through
 * ChronicCare.appContext behind a lazily created singleton. Callers read and write the paired
 * meter's Bluetooth address, the current device bundle, landing-screen timestamps, welcome and
 * baseline-result flags, and a maintenance-mode integer. The maintenance-mode value drives both
 * isInMaintenanceMode and the reminder interval that getReminderFrequency chooses. getBondedDevice
 * combines the stored address with the system Bluetooth adapter, and it deletes the address once
 * that device is no longer bonded or permissions are missing.
 */
package com.velvevia.ccm.hypertension;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.api.ChronicCare;
import com.velvevia.ccm.db.entity.DeviceBundle;
import com.velvevia.ccm.extensions.ContextExtensionsKt;
import com.velvevia.ccm.model.ReminderInterval;
import com.velvevia.ccm.model.Variant;
import com.velvevia.lvmobilitycommons.utils.Logger;

/**
 * No preference values are cached in the instance: every accessor reopens the file through
 * getBPSettings.
 */
public class BPSettings {

    public static final String PAIRED_METER_ADDRESS_KEY = "paired_meter_address";
    public static final long HYPERTENSION_CHALLENGE_ID = 9;
    /**
     * Public and non-final; getInstance fills it on first use.
     */
    public static BPSettings INSTANCE = null;

    public static final int HTN_NUMBER_OF_BASICS = 5;
    public static final String WELCOME_SCREEN_SHOWN_KEY = "welcome_screen_has_been_shown";
    public static final String HTN_LANDING_INITIAL_TIME_KEY = "htn_landing_initial_time";
    public static final String HTN_LANDING_INITIAL_DISMISSAL_TIME_KEY = "htn_landing_initial_dismissal_time";
    public static final String HYPERTENSION_CURRENT_DEVICE_BUNDLE = "current_device_bundle";
    public static final String PREFS_NAME = "bp_settings";
    public static final int MINIMUM_ALLOWABLE_LAST_BP_READING_TIME = 7;
    public static final String SHOW_HT900_DEVICE_UPGRADE_DIALOG = "show_ht900_device_upgrade_dialog";
    public static final String TAG = "com.velvevia.ccm.hypertension.BPSettings";

    public static final String SETTINGS_HAS_SEEN_BASELINE_RESULTS = "has_seen_baseline_results";
    public static final String BP_MAINTENANCE_MODE_KEY = "bp_maintenance_mode";


    /**
     * The type integers are what setMaintenanceMode stores and getMaintenanceMode returns under
     * BP_MAINTENANCE_MODE_KEY. UNDETERMINED(2) is also the default when nothing is stored, so it
     * reads as not being in maintenance mode.
     */
    public enum maintenanceMode {
        SIMPLIFIED(0), INTENSIVE(1), UNDETERMINED(2);

        public int type;
        maintenanceMode(int type) {
            this.type = type;
        }
    }

    @SuppressLint("MissingPermission")
    public BluetoothDevice getBondedDevice(Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null) return null;
        BluetoothAdapter adapter = bluetoothManager.getAdapter();
        if (getInstance().hasPairedMeterAddress() && adapter != null) {
            BluetoothDevice pairedDevice = adapter.getRemoteDevice(getInstance().getPairedMeterAddress());
            if (pairedDevice != null) {
                // If either check fails, the stored address is removed synchronously, so later
                // calls return null at once until saveMeterAddress stores a new address.
                if (ContextExtensionsKt.bluetoothPermissionsGranted(context) && pairedDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                    Logger.d("LDD", "device boned before");
                    return pairedDevice;
                } else {
                    Logger.d("LDD", "device has been removed from settings");
                    getInstance().removePairedMeterAddress();
                }
            }
        }
        return null;
    }

    @NonNull
    public static BPSettings getInstance() {
        if (INSTANCE == null) {
            synchronized (BPSettings.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BPSettings();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The bundle is stored as the enum constant's name. An absent key falls back to INVALID's
     * name, and a stored string that matches no constant makes valueOf throw, which is also mapped
     * to INVALID.
     */
    public DeviceBundle getCurrentDeviceBundle() {
        try {
            return DeviceBundle.valueOf(getBPSettings().getString(HYPERTENSION_CURRENT_DEVICE_BUNDLE, DeviceBundle.INVALID.name()));
        } catch (IllegalArgumentException e) {
            return DeviceBundle.INVALID;
        }
    }

    @NonNull
    public ReminderInterval getReminderFrequency(Variant bpVariant) {

        if (isInMaintenanceMode()) {
            if (bpVariant == Variant.BP_HTN_CKD || bpVariant == Variant.BP_CKD) {
                return ReminderInterval.WEEKLY;
            }
            return ReminderInterval.BIWEEKLY;
        }
        return ReminderInterval.DAILY;
    }

    public void saveMeterAddress(String meterAddr) {
        // commit() writes synchronously, so the address is saved by the time this returns, unlike
        // the keys written with apply().
        getBPSettings().edit().putString(PAIRED_METER_ADDRESS_KEY, meterAddr).commit();
    }

    /**
     * This tells a key that was never written apart from one written with its default value, which
     * the getters cannot do; hasSeenHTNReport relies on this.
     */
    public Boolean containsKey(String key) {
        return getBPSettings().contains(key);
    }

    public Boolean getHasSeenBaselineCheckResults() {
        return getBPSettings().getBoolean(SETTINGS_HAS_SEEN_BASELINE_RESULTS, false);
    }

    public void setHasSeenBaselineCheckResults(boolean hasSeenBaselineCheckResults) {
        getBPSettings().edit().putBoolean(SETTINGS_HAS_SEEN_BASELINE_RESULTS, hasSeenBaselineCheckResults).apply();
    }

    public void saveHTNLandingInitialTime(String timestamp) {
        getBPSettings().edit().putString(HTN_LANDING_INITIAL_TIME_KEY, timestamp).commit();
    }

    public String getHTNLandingInitialTime() {
        return getBPSettings().getString(HTN_LANDING_INITIAL_TIME_KEY, "");
    }

    public void saveHTNLandingInitialDismissalTime(String timestamp) {
        getBPSettings().edit().putString(HTN_LANDING_INITIAL_DISMISSAL_TIME_KEY, timestamp).commit();
    }

    public String getHTNLandingInitialDismissalTime() {
        return getBPSettings().getString(HTN_LANDING_INITIAL_DISMISSAL_TIME_KEY, "");
    }

    public void setHasSeenWelcomeScreen() {
        getBPSettings().edit().putBoolean(WELCOME_SCREEN_SHOWN_KEY, true).commit();
    }

    public boolean hasSeenWelcomeScreen() {
        return getBPSettings().getBoolean(WELCOME_SCREEN_SHOWN_KEY, false);
    }

    public void clearHypertensionData() {
        // Removes every key in bp_settings asynchronously, including the paired meter address and
        // the maintenance mode.
        getBPSettings().edit().clear().apply();
    }

    public void saveCurrentDeviceBundle(String deviceBundle) {
        getBPSettings().edit().putString(HYPERTENSION_CURRENT_DEVICE_BUNDLE, deviceBundle).apply();
    }

    /**
     * Returns an empty string when no meter is paired; hasPairedMeterAddress treats empty or null
     * as absent.
     */
    public String getPairedMeterAddress() {
        return getBPSettings().getString(PAIRED_METER_ADDRESS_KEY, "");
    }

    public boolean hasPairedMeterAddress() {
        return !TextUtils.isEmpty(getPairedMeterAddress());
    }

    public void removePairedMeterAddress() {
        getBPSettings().edit().remove(PAIRED_METER_ADDRESS_KEY).commit();
    }

    public void removeCurrentDeviceBundle() {
        getBPSettings().edit().remove(HYPERTENSION_CURRENT_DEVICE_BUNDLE).apply();
    }

    public void showHTNDeviceUpgradeAlert(boolean show) {
        getBPSettings().edit().putBoolean(SHOW_HT900_DEVICE_UPGRADE_DIALOG, show).apply();
    }

    /**
     * Looks the file up on every call through the static ChronicCare.appContext, which must be set
     * before any method here runs.
     */
    public SharedPreferences getBPSettings() {
        return ChronicCare.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setMaintenanceMode(int maintenanceMode) {
        // The previous value is read before writing so the transition can be detected; a read
        // after the commit would see the new value.
        int existingMaintenanceMode = getBPSettings().getInt(BP_MAINTENANCE_MODE_KEY, BPSettings.maintenanceMode.UNDETERMINED.type);
        // Only a move from undetermined or unset to SIMPLIFIED(0) logs the baseline-completed
        // event. Setting INTENSIVE, or SIMPLIFIED when it is already stored, logs nothing.
        if (existingMaintenanceMode == BPSettings.maintenanceMode.UNDETERMINED.type &&
                maintenanceMode == BPSettings.maintenanceMode.SIMPLIFIED.type) {
            AnalyticsHelper.getInstance();
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpBaselineChallengeCompleted.getEventName(), null);
        }

        getBPSettings().edit().putInt(BP_MAINTENANCE_MODE_KEY, maintenanceMode).commit();
    }

    public int getMaintenanceMode() {
        return getBPSettings().getInt(BP_MAINTENANCE_MODE_KEY, BPSettings.maintenanceMode.UNDETERMINED.type);
    }

    /**
     * Any stored value other than 2 counts, so both SIMPLIFIED and INTENSIVE return true.
     */
    public boolean isInMaintenanceMode(){
        return getBPSettings().getInt(BP_MAINTENANCE_MODE_KEY, BPSettings.maintenanceMode.UNDETERMINED.type) != BPSettings.maintenanceMode.UNDETERMINED.type;
    }

    /**
     * True when the flag is stored as true, or when all steps are done and the flag has never been
     * written. Example: 5 of 5 steps with no key gives true; 5 of 5 with the key stored as false
     * gives false; 4 of 5 with no key gives false.
     */
    public boolean hasSeenHTNReport(int completedSteps, int totalSteps) {
         return getHasSeenBaselineCheckResults() || (completedSteps == totalSteps && !containsKey(SETTINGS_HAS_SEEN_BASELINE_RESULTS));
    }

}
