/*
 * Lists the variant constants, with NONE meaning no variant.
 */
package com.velvevia.lvmobility.model;

public enum Variant {
    NONE,
    BG_DM,
    BG_CKD,
    BP_HTN,
    BP_CKD,
    BP_HTN_CKD,
    WEIGHT_WM,
    WEIGHT_CKD
}
