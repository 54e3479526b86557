/*
 * Calendar-day checks on Joda DateTime values: daysBetweenStartOfDays moves both instants to
 * midnight in their own zone before counting whole days, so time of day never changes the result.
 */
@file:JvmName("DateTimeUtils")

package com.gardafen.members.sdk.utils

import org.joda.time.DateTime
import org.joda.time.Days

fun daysBetweenStartOfDays(date1: DateTime, date2: DateTime): Days {
    return Days.daysBetween(date1.withTimeAtStartOfDay(), date2.withTimeAtStartOfDay())
}

fun DateTime.isTheSameWeek(dateTime: DateTime): Boolean {
    val thisWeekOfYear = this.withTimeAtStartOfDay().weekOfWeekyear
    val thatWeekOfYear = dateTime.withTimeAtStartOfDay().weekOfWeekyear
    return weekyear == dateTime.weekyear && thisWeekOfYear - thatWeekOfYear == 0
}

fun DateTime.isAtLeastADayAfter(dateTime: DateTime): Boolean {
    // Negative means dateTime falls on an earlier calendar day, e.g. this Tuesday 00:10 against
    // Monday 23:50 gives -1, so true.
    return daysBetweenStartOfDays(this, dateTime).days < 0
}

fun DateTime.isCurrentWeek(): Boolean {
    return isTheSameWeek(DateTime.now())
}

fun DateTime.isTheSameDay(dateTime: DateTime): Boolean {
    return daysBetweenStartOfDays(this, dateTime) == Days.ZERO
}

fun DateTime.isToday(): Boolean {
    return daysBetweenStartOfDays(this, DateTime.now()) == Days.ZERO
}

fun DateTime.isYesterday(): Boolean {
    return daysBetweenStartOfDays(this, DateTime.now()).days == 1
}
