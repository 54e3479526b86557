/*
 * Lists device families, with INVALID as the first constant at ordinal 0.
 */
package com.velvevia.ccm.db.entity;

public enum DeviceFamily {
     INVALID,
     HTNAND,
     HT900,
     HT945,
     WM1000,
     BG300,
     BG1000
}
