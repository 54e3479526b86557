/*
 * Maps six vertical anchor keyword strings, including baseline, to enum constants.
 */
package com.gardafen.members.sdk.ui

enum class AnchorYAlign(val value: String) {
    ABOVE("above"),
    TOP("top"),
    CENTER("center"),
    BASELINE("baseline"),
    BOTTOM("bottom"),
    BELOW("below");

    /**
     * Lookup is case-sensitive, so "Top" or an unknown string yields null.
     */
    companion object {
        @JvmStatic
        fun fromValue(value: String) = values().find { it.value == value }
    }
}
