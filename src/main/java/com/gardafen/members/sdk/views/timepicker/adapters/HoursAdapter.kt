package com.gardafen.members.sdk.views.timepicker.adapters

import com.gardafen.members.sdk.views.timepicker.base.BaseWheelAdapter

/**
 * Hours of a 12-hour clock. Position i shows hour i + 1; 12 sits at position -1 (before 1, as
 * TimePickerFormat.hourIndex gives it) and at position 11 (after 11).
 */
class HoursAdapter : BaseWheelAdapter() {

    override fun getSize(): Int = 12

    override fun getValue(position: Int): String =
        if (position == -1 || position == 11) "12" else (position + 1).toString()

    override fun getPosition(value: String): Int {
        val hour = value.toIntOrNull() ?: return 0
        return if (hour == 12) 11 else hour - 1
    }

    override fun getTextWithMaximumLength(): String = "12"
}
