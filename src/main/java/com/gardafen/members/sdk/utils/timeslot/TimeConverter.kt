/*
 * Turns a 12-hour clock reading with an AM/PM suffix into a Time by parsing text with one lazily
 * built US-locale formatter and reading the date back through a Calendar shared across calls.
 */
package com.gardafen.members.sdk.utils.timeslot

import com.gardafen.members.sdk.utils.extensions.time
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeConverter {
    fun convert12toTime(
        hour: Int,
        minute: Int,
        suffix: TimeSuffix
    ): Time? {
        // TimeSuffix.toString gives AM or PM to match the formatter's a field, so 7, 5 and PM
        // build 7:5 PM.
        val timeAsString = "$hour:$minute $suffix"
        return formatter.value.parseDateOrNull(timeAsString)?.let { date ->
            calendar.time = date
            calendar.time()
        }
    }

    private val formatter = lazy { SimpleDateFormat("hh:mm a", Locale.US) }
    private val calendar = Calendar.getInstance()

    /**
     * A parse failure becomes null instead of an exception.
     */
    private fun SimpleDateFormat.parseDateOrNull(source: String) = runCatching { parse(source) }.getOrNull()
}
