package com.velvevia.ccm.homescreen;

import com.velvevia.ccm.R;

/**
 * enum class for BLE permission text to be shown to user
 */
public enum BlePermissionText {

    Location(R.string.df_ble_location_permission),
    Bluetooth(R.string.df_ble_bluetooth_permission);

    /**
     * An Android string resource id, which callers resolve through a Context.
     */
    private final int stringResId;

    BlePermissionText(int stringResId) {
        this.stringResId = stringResId;
    }

    /**
     * retrieve the resource id of each enum
     */
    public final int getStringResId() {
        return stringResId;
    }
}
