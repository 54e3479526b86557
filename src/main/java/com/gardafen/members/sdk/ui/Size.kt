/*
 * Represents a layout size as one of four kinds (fit content, match parent, a fixed dp count or a
 * percentage) and converts it to and from text. fromValue checks the two keywords first, then a
 * trailing percent sign, and otherwise reads a whole number as dp, returning null when nothing
 * parses.
 */
package com.gardafen.members.sdk.ui

import com.gardafen.members.sdk.utils.Misc

class Size(
    val type: SizeType,
    val value: Float = 0.0f
) {
    fun stringValue(): String? = when(type) {
        SizeType.CONTENT -> "content"
        SizeType.PARENT -> "parent"
        // Any fraction is dropped, so a value of 12.7 gives "12".
        SizeType.DP -> value.toInt().toString()
        // Uses Float formatting, so a value of 50 gives "50.0%", not "50%".
        SizeType.PERCENT -> "$value%"
    }

    companion object {
        @JvmStatic
        fun fromValue(value: String): Size? {
            if (value == "content") {
                return Size(SizeType.CONTENT)
            }
            if (value == "parent") {
                return Size(SizeType.PARENT)
            }
            if (value.endsWith("%")) {
                // Every percent sign is removed before parsing, not just the last one.
                val parsedValue = Misc.parseFloat(value.replace("%", ""))
                return if (parsedValue != null) {
                    Size(SizeType.PERCENT, parsedValue)
                } else {
                    null
                }
            }
            // Misc.parseInt yields -1 when the value is not a number
            val parsedValue = Misc.parseInt(value)
            return if (parsedValue != -1) {
                Size(SizeType.DP, parsedValue.toFloat())
            } else {
                null
            }
        }
    }
}
