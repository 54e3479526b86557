/*
 * Wheel adapter for the two values AM and PM.
 */
package com.gardafen.members.sdk.views.timepicker.adapters

import com.gardafen.members.sdk.views.timepicker.base.BaseWheelAdapter

/**
 * AM at position 0, PM at position 1.
 */
class DayTimeAdapter : BaseWheelAdapter() {

    private val values = listOf("AM", "PM")

    override fun getSize(): Int = values.size

    /**
     * Out-of-range positions are clamped, so -1 gives AM and 5 gives PM.
     */
    override fun getValue(position: Int): String = values[position.coerceIn(0, values.size - 1)]

    /**
     * An unknown value gives position 0, which is AM.
     */
    override fun getPosition(value: String): Int = values.indexOf(value).coerceAtLeast(0)

    override fun getTextWithMaximumLength(): String = "AM"
}
