/*
 * Enumerates partner record kinds, biometrics or diabetes, with NONE for neither.
 */
package com.velvevia.ccm.belnovel;

public enum PartnerRecordType {
    BELNOVEL_BIOMETRICS,
    BELNOVEL_DIABETES,
    NONE
}
