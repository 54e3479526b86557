package com.velvevia.lvmobility.db.entity;

/**
 * Mode: challenge mode.
 */
public enum Mode {
    /**
     * Ordinals follow declaration order, so any new mode belongs after NEXT.
     */
    INVALID, //Default ID for empty. 0
    CURRENT, // 1
    NEXT;	 // 2.
}
