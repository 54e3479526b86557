/*
 * Holds two shared period constants: 30 for the short period and 90 for the long one.
 */
package com.velvevia.ccm.hypertension;

public final class BPControllerKt {
    public static final int SHORT_PERIOD = 30;
    public static final int LONG_PERIOD = 90;
}
