/*
 * Lists the Bluetooth failure kinds the library reports, each tied to a string resource so
 * getMessage can give a localized text through the application context.
 */
package com.belnovel.mobile.ble;

import com.belnovel.mobile.BelnovelMobile;

public enum BluetoothError {
    CommunicationFailure(R.string.CommunicationFailure),
    ConnectionFailure(R.string.ConnectionFailure),
    PairingFailure(R.string.PairingFailure),
    BluetoothTurnedOff(R.string.BluetoothTurnedOff),
    InvalidPermissions(R.string.InvalidPermissions),
    NoReading(R.string.NoReading),
    NoUser(R.string.NoUser),
    ConnectionTimeout(R.string.ConnectionTimeout),
    ReadingTimeout(R.string.ReadingTimeout),
    Cancelled(R.string.error_code_cancelled),
    INVALID_LICENSE(R.string.invalid_license),
    LocationIsOff(R.string.location_off);

    /**
     * Resource id read by getMessage; the field is public and not final, so a change anywhere
     * alters the message for all later callers of that constant.
     */
    public int resId;

    BluetoothError(int resId) {
        this.resId = resId;
    }

    /**
     * The message is resolved through BelnovelMobile's application context, so it must already be
     * available.
     */
    public String getMessage() {
        return BelnovelMobile.getApplicationContext().getString(resId);
    }
}
