/*
 * Supported device models, named like the constant groups in BleConstant.
 */
package com.velvevia.ccm.deviceflex.ble.core;

public enum SupportingDevice {
    CVS_TRUE_METRIX_AIR,
    ROCHE_ACCUCHEK_GUIDE_ME,
    ASCENSIA_CONTOUR_NEXT_ONE
}
