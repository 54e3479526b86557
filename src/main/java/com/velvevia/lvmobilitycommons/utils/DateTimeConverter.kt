/*
 * Extension functions that turn LocalDateTime and LocalDate values into display strings, plus an
 * epoch-millisecond converter and a UTC date formatter. Almost every formatter picks a
 * DateTimeFormatTemplate, sometimes from DateTimeUtils with the device 12/24-hour setting, and
 * passes it to the shared format function. That function builds the pattern with
 * DateTimeUtils.getBaseSkeleton and formats in the system default zone. LocalDate overloads
 * convert to start of day and delegate to the LocalDateTime versions. Null receivers yield an
 * empty string, and the current date is read from the system clock on each call.
 */
package com.velvevia.lvmobilitycommons.utils

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * Reads the millis as an instant in the device's default zone, so 0 gives 1970-01-01T00:00 when
 * the zone is UTC.
 */
fun convertToLocalDateTime(timeInMillis: Long): LocalDateTime =
    LocalDateTime.ofInstant(Instant.ofEpochMilli(timeInMillis), ZoneId.systemDefault())

/**
 * Every nullable formatter in this file ends here; the local date-time is tied to the system
 * default zone to build the Date that SimpleDateFormat needs.
 */
fun LocalDateTime?.format(
    template: DateTimeFormatTemplate,
    locale: Locale? = Locale.getDefault()
): String {
    return this?.let {
        SimpleDateFormat(DateTimeUtils.getBaseSkeleton(template, locale), locale)
            .format(Date.from(it.atZone(ZoneId.systemDefault()).toInstant()))
    } ?: ""
}

/**
 * The date is taken in UTC and the time of day is dropped, so 2022-01-01T23:30Z formats as January
 * 1 whatever the device zone is.
 */
fun Instant.parseDateFormatByUTC(pattern: String): String =
    this.atZone(ZoneOffset.UTC).toLocalDate().format(DateTimeFormatter.ofPattern(pattern))

// region "09/10/2022, 10:09 AM"
fun LocalDateTime?.slashNumberMonthDayYearTime(context: Context): String =
    format(DateTimeUtils.getSlashNumberMonthDayYearTime(context))
// endregion

// region "09/10/2022"
fun LocalDateTime?.slashedNumberMonthDayYear(): String =
    format(DateTimeFormatTemplate.SlashedNumberMonthDayYear)

/**
 * A null date stays null through the safe call, and the LocalDateTime overload then returns an
 * empty string.
 */
fun LocalDate?.slashedNumberMonthDayYear(): String =
    this?.atStartOfDay().slashedNumberMonthDayYear()

/**
 * The year is added only when isInPastOrFuture is true and the year differs from the current one:
 * with today in 2024, a 2023 date uses SlashedNumberMonthDayYear and a 2024 date
 * SlashedNumberMonthDay.
 */
fun LocalDateTime?.slashedNumberMonthDay(isInPastOrFuture: Boolean = true): String {
    val currentDate = LocalDate.now(Clock.systemDefaultZone())
    val isSameYear = this?.year == currentDate.year
    return format(
        if (isInPastOrFuture && !isSameYear) {
            DateTimeFormatTemplate.SlashedNumberMonthDayYear
        } else {
            DateTimeFormatTemplate.SlashedNumberMonthDay
        }
    )
}

fun LocalDate?.slashedNumberMonthDay(): String =
    this?.atStartOfDay().slashedNumberMonthDay()
// endregion

// region "Jan 2, 2022, 07:15 PM"
fun LocalDateTime?.abbrMonthDayYearTime(context: Context): String =
    format(DateTimeUtils.getAbbrMonthDayYearTimeFormat(context))
// endregion

// region full day of week
fun LocalDateTime?.fullDayOfWeek(): String = format(DateTimeFormatTemplate.FullDayOfWeek)

fun LocalDate?.fullDayOfWeek(): String = this?.atStartOfDay().fullDayOfWeek()
// endregion

// region short day of week
fun LocalDateTime?.shortDayOfWeek(): String = format(DateTimeFormatTemplate.ShortDayOfWeek)

fun LocalDate?.shortDayOfWeek(): String = this?.atStartOfDay().shortDayOfWeek()
// endregion

// region "Jan 2, 07:15 PM"
fun LocalDateTime?.abbrMonthDayTime(
    isShowYear: Boolean = true,
    isUseCustomFormat: Boolean = true,
    tense: CaseFormat? = CaseFormat.NO_CHANGE,
    context: Context
): String {
    // A relative label, if DateTimeUtils.getRelativeDate gives one, wins and has the time appended
    // after a comma; otherwise the year appears only for a strictly earlier year, so a date in
    // next year shows no year.
    return this?.let {
        val currentDate = LocalDate.now(Clock.systemDefaultZone())
        // Relative day (e.g. today) followed by the time
        val relativeDateTime = if (isUseCustomFormat) {
            DateTimeUtils.getRelativeDate(baseDate = it, now = currentDate, caseFormat = tense)
                ?.let { relativeDate -> "$relativeDate, ${it.timeOnlyDisplay(context)}" }
        } else {
            null
        }
        // The if expression is evaluated only when relativeDateTime is null.
        relativeDateTime ?: if (isShowYear && it.year < currentDate.year) {
            it.abbrMonthDayYearTime(context)
        } else {
            format(
                DateTimeUtils.getAbbrMonthDayTimeFormat(
                    context
                )
            )
        }
    } ?: ""
}
// endregion

// region Jan 2, 2022
fun LocalDateTime?.abbrDayMonthYear(): String =
    format(DateTimeFormatTemplate.AbbrDayMonthYear)

fun LocalDate?.abbrDayMonthYear(): String = this?.atStartOfDay().abbrDayMonthYear()
// endregion

// region january
fun LocalDateTime?.fullMonth(isShowYear: Boolean = true): String {
    val currentDate = LocalDate.now(Clock.systemDefaultZone())
    val isSameYear = this?.year == currentDate.year
    return format(
        if (isShowYear && !isSameYear) {
            DateTimeFormatTemplate.FullMonthYear
        } else {
            DateTimeFormatTemplate.FullMonth
        }
    )
}
// endregion

// region "May 2022"
fun LocalDateTime?.fullMonthYear(): String = format(DateTimeFormatTemplate.FullMonthYear)

fun LocalDate?.fullMonthYear(): String = this?.atStartOfDay().fullMonthYear()
// endregion

// region Jan 2
fun LocalDateTime?.abbrMonthDay(
    isShowYear: Boolean = true,
    isUseCustomFormat: Boolean = true,
    tense: CaseFormat? = CaseFormat.NO_CHANGE,
): String {
    // Follows the same order as abbrMonthDayTime without the time: relative label first, then year
    // only for an earlier year.
    return this?.let {
        val currentDate = LocalDate.now(Clock.systemDefaultZone())
        val relativeDate = if (isUseCustomFormat) {
            DateTimeUtils.getRelativeDate(baseDate = it, now = currentDate, caseFormat = tense)
        } else {
            null
        }
        // This compares calendar years only, so Dec 31 2023 counts as earlier when today is Jan 1
        // 2024.
        val isMonthLessThenAYear = it.year < currentDate.year
        relativeDate ?: if (isShowYear && isMonthLessThenAYear) {
            it.abbrDayMonthYear()
        } else {
            format(DateTimeFormatTemplate.AbbrMonthDay)
        }
    } ?: ""
}

fun LocalDate?.abbrMonthDay(
    isShowYear: Boolean = true,
    isUseCustomFormat: Boolean = true,
    tense: CaseFormat? = CaseFormat.NO_CHANGE,
): String {
    return this?.let {
        it.atStartOfDay().abbrMonthDay(isShowYear, isUseCustomFormat, tense)
    } ?: ""
}
// endregion

// region relative day or Jan 2
fun LocalDateTime?.abbrRelativeDayOrMonthDay(
    isShowYear: Boolean = true,
    isUseCustomFormat: Boolean = false,
    shift: Long = 0L,
    relativeCount: Long = 1L,
    tense: CaseFormat? = CaseFormat.NO_CHANGE,
): String {
    // Relative labels are off by default here; shift and relativeCount go to getRelativeDate only
    // when isUseCustomFormat is true.
    return this?.let {
        val currentDate = LocalDate.now(Clock.systemDefaultZone())
        val relativeDate = if (isUseCustomFormat) {
            DateTimeUtils.getRelativeDate(shift, relativeCount, it, currentDate, tense)
        } else {
            null
        }

        relativeDate ?: format(
            if (isShowYear && it.year != currentDate.year) {
                DateTimeFormatTemplate.AbbrDayMonthYear
            } else {
                DateTimeFormatTemplate.AbbrMonthDay
            }
        )
    } ?: ""
}

/**
 * Only isShowYear is forwarded, so this overload never yields a relative label.
 */
fun LocalDate?.abbrRelativeDayOrMonthDay(isShowYear: Boolean = true): String =
    this?.atStartOfDay().abbrRelativeDayOrMonthDay(isShowYear)
// endregion

// region day of week, month, day and time
fun LocalDateTime?.abbrDayOfWeekMonthDayTime(isShowYear: Boolean = true, context: Context): String {
    // Four templates are chosen from two tests: whether the year should show and whether the
    // device uses 24-hour time.
    val currentDate = LocalDate.now(Clock.systemDefaultZone())
    val isSameYear = this?.year == currentDate.year
    return format(
        if (isShowYear && !isSameYear) {
            if (DateFormat.is24HourFormat(context)) {
                DateTimeFormatTemplate.AbbrDayOfWeekMonthDayYearTime24
            } else {
                DateTimeFormatTemplate.AbbrDayOfWeekMonthDayYearTime12
            }
        } else {
            if (DateFormat.is24HourFormat(context)) {
                DateTimeFormatTemplate.AbbrDayOfWeekMonthDayTime24
            } else {
                DateTimeFormatTemplate.AbbrDayOfWeekMonthDayTime12
            }
        }
    )
}
// endregion

// region time only -> 10:20pm
fun LocalDateTime?.timeOnlyDisplay(
    context: Context
): String = format(DateTimeUtils.getTimeOnlyDisplayFormat(context))
// endregion

// region With Interval

/**
 * Formats the interval from this date to [dateToCompare]. Unless [isIgnoreYear] is set,
 * this date first takes the year of [dateToCompare]. The end is moved to second 1 so that
 * it lies after the start.
 */
fun LocalDateTime.getIntervalFormattedString(
    dateToCompare: LocalDateTime,
    dateTimeFormatTemplate: DateTimeFormatTemplate,
    isIgnoreYear: Boolean
): String {
    // Seconds are fixed at 0 for the start and 1 for the end, so equal inputs still form a
    // one-second interval. Example: start 2020-03-05T10:00:30, end 2022-03-07T12:00, isIgnoreYear
    // false gives 2022-03-05T10:00:00 to 2022-03-07T12:00:01. withYear moves Feb 29 to Feb 28 in a
    // non-leap year.
    val startMillis = (if (!isIgnoreYear) this.withYear(dateToCompare.year) else this)
        .withSecond(0)
        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    val endMillis = dateToCompare.withSecond(1)
        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    return DateTimeUtils.getDateIntervalFormattedString(startMillis, endMillis, dateTimeFormatTemplate)
}

// region Month and Day - Jan 2 - 4
fun LocalDateTime.monthDayRange(
    dateToCompare: LocalDateTime,
    isIgnoreYear: Boolean = true
) = this.getIntervalFormattedString(
    dateToCompare = dateToCompare,
    dateTimeFormatTemplate = DateTimeFormatTemplate.AbbrMonthDay,
    isIgnoreYear = isIgnoreYear
)

/**
 * Both ends are midnight; the end then has its second set to 1 by getIntervalFormattedString.
 */
fun LocalDate.monthDayRange(
    dateToCompare: LocalDate,
    isIgnoreYear: Boolean = true
) = this.atStartOfDay().getIntervalFormattedString(
    dateToCompare = dateToCompare.atStartOfDay().plusSeconds(1),
    dateTimeFormatTemplate = DateTimeFormatTemplate.AbbrMonthDay,
    isIgnoreYear = isIgnoreYear
)

fun LocalDateTime.numberedMonthDayRange(
    dateToCompare: LocalDateTime,
    isIgnoreYear: Boolean = true
) = this.getIntervalFormattedString(
    dateToCompare = dateToCompare,
    dateTimeFormatTemplate = DateTimeFormatTemplate.SlashedNumberMonthDay,
    isIgnoreYear = isIgnoreYear
)

/**
 * Both dates are taken at start of day, and the template holds only slashed month and day, so no
 * year is shown.
 */
fun LocalDate.numberedMonthDayRange(
    dateToCompare: LocalDate,
    isIgnoreYear: Boolean = true
) = this.atStartOfDay().getIntervalFormattedString(
    dateToCompare = dateToCompare.atStartOfDay(),
    dateTimeFormatTemplate = DateTimeFormatTemplate.SlashedNumberMonthDay,
    isIgnoreYear = isIgnoreYear
)
// endregion

/**
 *  region - time range only -> 9:15am - 10:20pm
 * */
fun LocalDateTime.getTimeRange(
    dateToCompare: LocalDateTime,
    context: Context
): String {
    // withYear and withMonth run first, so dateToCompare's day is set within dateToCompare's month
    // and year. Only this date's time of day survives.
    val localDateTime = this.withYear(dateToCompare.year).withMonth(dateToCompare.monthValue)
        .withDayOfMonth(dateToCompare.dayOfMonth)

    // Start and end now share dateToCompare's date, so only the two times of day differ; 9:15 on
    // Jan 1 against 22:20 on Mar 4 becomes 9:15:00 to 22:20:01 on Mar 4.
    return localDateTime.getIntervalFormattedString(
        dateToCompare = dateToCompare,
        dateTimeFormatTemplate = DateTimeUtils.getTimeOnlyDisplayFormat(context),
        isIgnoreYear = false
    )
}
// endregion
