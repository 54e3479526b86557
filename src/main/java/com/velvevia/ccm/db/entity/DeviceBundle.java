/*
 * Lists device bundles, with INVALID as the first constant at ordinal 0.
 */
package com.velvevia.ccm.db.entity;

public enum DeviceBundle {
     INVALID,
     HTNAND,
     HT900,
     HT945,
     WM1000,
     WM1500,
     BG300,
     BG1000
}
