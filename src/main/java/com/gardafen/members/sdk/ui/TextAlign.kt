/*
 * Maps lowercase alignment names to enum values; fromValue returns null for unknown or differently
 * cased text.
 */
package com.gardafen.members.sdk.ui

enum class TextAlign(val value: String) {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right");

    companion object {
        @JvmStatic
        fun fromValue(value: String) = entries.firstOrNull { it.value == value }
    }
}
