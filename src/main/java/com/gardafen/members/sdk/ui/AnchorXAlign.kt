/*
 * Maps five horizontal anchor keyword strings to enum constants.
 */
package com.gardafen.members.sdk.ui

enum class AnchorXAlign(val value: String) {
    LEFTWARD("leftward"),
    LEFT("left"),
    CENTER("center"),
    RIGHT("right"),
    RIGHTWARD("rightward");

    companion object {
        /**
         * Returns null for any string that matches no constant exactly.
         */
        @JvmStatic
        fun fromValue(value: String) = values().find { it.value == value }
    }
}
