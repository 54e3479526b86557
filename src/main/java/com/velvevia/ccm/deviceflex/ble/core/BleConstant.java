/*
 * Constants for the supported devices: for each of three devices, a numeric peripheral id plus a
 * manufacturer string and a model string. The ids are not contiguous (1000, 1001 and 38), so they
 * must be compared exactly, not as a range. INSTANCE is a single shared object created in the
 * static initializer.
 */
package com.velvevia.ccm.deviceflex.ble.core;

import org.jetbrains.annotations.NotNull;

public final class BleConstant {

    public static final int PERIPHERAL_ID_ROCHE_ACCUCHEK_GUIDE_ME = 1000;
    @NotNull
    public static final String MANUFACTURER_ROCHE_ACCUCHEK_GUIDE_ME = "Roche";
    @NotNull
    public static final String MODEL_ROCHE_ACCUCHEK_GUIDE_ME = "Accu-Chek Guide Me";

    public static final int PERIPHERAL_ID_ASCENSIA_CONTOUR_NEXT_ONE = 1001;
    @NotNull
    public static final String MANUFACTURER_ASCENSIA_CONTOUR_NEXT_ONE = "Ascensia Diabetes Care";
    @NotNull
    public static final String MODEL_ASCENSIA_CONTOUR_NEXT_ONE = "Contour Next One";


    public static final int PERIPHERAL_ID_CVS_TRUE_METRIX_AIR = 38;
    @NotNull
    public static final String MANUFACTURER_CVS_TRUE_METRIX_AIR = "CVS Health";
    @NotNull
    public static final String MODEL_CVS_TRUE_METRIX_AIR = "TRUE METRIX AIR";

    static {
        INSTANCE = new BleConstant();
    }

    @NotNull
    public static final BleConstant INSTANCE;
}
