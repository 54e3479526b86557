/*
 * Joda-Time helpers that set a wall-clock time in the default zone and test dates against now or
 * against each other by calendar fields.
 */
package com.velvevia.ccm.extensions

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

// Times that fall into a daylight saving gap are moved forward by one hour.
fun DateTime.handleDayLightSavings(hour: Int, min: Int, sec: Int): DateTime {
    val dateTimeZone = DateTimeZone.getDefault()
    return toLocalDateTime()
            .withHourOfDay(hour)
            .withMinuteOfHour(min)
            .withSecondOfMinute(sec).run {
                (if (dateTimeZone.isLocalDateTimeGap(this)) plusHours(1) else this).toDateTime(dateTimeZone)
            }
}


fun daysBeforeNow(date: DateTime?, daysBefore: Int) =
        date?.let {
            // The cutoff is today's start minus 1 ms minus daysBefore-1 days: for daysBefore = 1
            // it is yesterday's last millisecond, so only earlier instants give true; a null date
            // gives false.
            it.isBefore(DateTime.now().withTimeAtStartOfDay().minus(1).minusDays(daysBefore - 1))
        } ?: false


fun isSameDay(first: DateTime?, second: DateTime?): Boolean {
    return first != null
            && second != null
            && first.year == second.year
            && first.monthOfYear == second.monthOfYear
            && first.dayOfMonth == second.dayOfMonth
}

fun DateTime.isSameMonth(other: DateTime): Boolean {
    return year == other.year
            && monthOfYear == other.monthOfYear
}
