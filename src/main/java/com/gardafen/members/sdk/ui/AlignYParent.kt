/*
 * Maps lowercase vertical alignment strings to enum constants.
 */
package com.gardafen.members.sdk.ui

enum class AlignYParent(val value: String) {
    TOP("top"),
    CENTER("center"),
    BOTTOM("bottom");

    companion object {
        /**
         * Linear scan of the constants; returns null when none match.
         */
        @JvmStatic
        fun fromValue(value: String) = values().find { it.value == value }
    }
}
