/*
 * Lists BLE states, each holding a fixed number of seconds returned by getSeconds; MEMBER_SUPPORT
 * holds zero.
 */
package com.velvevia.ccm.hypertension.htn;

public enum BLEState {
    PAIRING(45),
    CHECKING(90),
    TROUBLE_SHOOTING(60),
    POWER_CYCLING(60),
    MEMBER_SUPPORT(0);

    private final int seconds;

    BLEState(int seconds) {
        this.seconds = seconds;
    }

    public final int getSeconds() {
        return seconds;
    }
}
