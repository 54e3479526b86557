/*
 * Holds four float insets and converts them to and from a brace-wrapped, comma-separated string in
 * top, left, bottom, right order.
 */
package com.gardafen.members.sdk.views

import com.gardafen.members.sdk.utils.Logger

class Padding {
    @JvmField
    var left: Float = 0f
    @JvmField
    var top: Float = 0f
    @JvmField
    var right: Float = 0f
    @JvmField
    var bottom: Float = 0f

    constructor(padding: String) {
        try {
            val l = padding.replace("{", "")
                .replace("}", "")
                .split(",")
                .toList()

            // Any count other than four, or any part that fails to parse, ends in the catch, which
            // logs the error and resets all sides to zero.
            if (l.size != 4)
                throw Exception()

            // "{8,12,4,16}" gives top 8, left 12, bottom 4 and right 16.
            left = l[1].toFloat()
            top = l[0].toFloat()
            right = l[3].toFloat()
            bottom = l[2].toFloat()

        } catch (ex: Exception) {
            Logger.TDLogE(this, "error: ${ex.message}")
            top = 0f
            left = 0f
            bottom = 0f
            right = 0f
        }
    }

    constructor(left: Float, top: Float, right: Float, bottom: Float) {
        this.left = left
        this.top = top
        this.bottom = bottom
        this.right = right
    }

    constructor()

    fun serialize(): String {
        // Values are truncated toward zero, so 2.9 serializes as 2 and parsing the result cannot
        // restore fractions.
        val topInt = top.toInt()
        val leftInt = left.toInt()
        val bottomInt = bottom.toInt()
        val rightInt = right.toInt()

        return "{${topInt},${leftInt},${bottomInt},${rightInt}}"
    }

    override fun toString(): String {
        return "top: $top, left: $left, bottom: $bottom, right: $right\n"
    }
}
