/*
 * Maps lowercase horizontal alignment strings to enum constants.
 */
package com.gardafen.members.sdk.ui

enum class AlignXParent(val value: String) {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right");

    companion object {
        /**
         * Case-sensitive match; unknown strings return null.
         */
        @JvmStatic
        fun fromValue(value: String) = values().find { it.value == value }
    }
}
