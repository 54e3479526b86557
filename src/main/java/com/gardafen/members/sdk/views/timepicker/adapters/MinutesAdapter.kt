package com.gardafen.members.sdk.views.timepicker.adapters

import com.gardafen.members.sdk.views.timepicker.base.BaseWheelAdapter
import java.util.Locale

/**
 * Minutes 00 to 59; position i shows minute i with two digits.
 */
class MinutesAdapter : BaseWheelAdapter() {

    override fun getSize(): Int = 60

    override fun getValue(position: Int): String = String.format(Locale.US, "%02d", position)

    override fun getPosition(value: String): Int = value.toIntOrNull() ?: 0

    override fun getTextWithMaximumLength(): String = "00"
}
