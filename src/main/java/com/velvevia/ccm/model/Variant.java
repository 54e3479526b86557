/*
 * Variants grouped by blood pressure, weight and blood glucose, with NONE standing apart.
 */
package com.velvevia.ccm.model;

public enum Variant {
    NONE,
    BP_HTN,
    BP_CKD,
    BP_HTN_CKD,
    BP_HF,
    WEIGHT_WM,
    WEIGHT_MAINTAIN,
    WEIGHT_MAINTAIN_HF,
    BG,
    BG_DEVICE_FLEX
}
