package com.velvevia.ccm.extensions

import android.content.Context
import android.text.format.DateFormat
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.lvmobilitycommons.utils.CaseFormat
import com.velvevia.lvmobilitycommons.utils.DateTimeFormatTemplate
import com.velvevia.lvmobilitycommons.utils.DateTimeUtils
import com.velvevia.lvmobilitycommons.utils.format
import com.velvevia.lvmobilitycommons.utils.fullMonth
import java.text.SimpleDateFormat
import java.time.Clock
import java.time.LocalDateTime
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * Copies fields down to whole seconds; milliseconds are dropped. Fields are read in the DateTime's
 * own zone.
 */
private fun DateTime.toJavaLocalDateTime() = LocalDateTime.of(
    this.toLocalDateTime().year,
    this.toLocalDateTime().monthOfYear,
    this.toLocalDateTime().dayOfMonth,
    this.toLocalDateTime().hourOfDay,
    this.toLocalDateTime().minuteOfHour,
    this.toLocalDateTime().secondOfMinute
)


/*joda.DateTime to text extension functions*/

fun DateTime?.abbrDayOfWeekMonthDay(withYear: Boolean = true): String {
    // Only include the year if the year if it's not the current year
    val template =
        if (withYear && this?.year != LocalDate.now()?.year) {
            DateTimeFormatTemplate.AbbrDayOfWeekMonthDayYear
        } else {
            DateTimeFormatTemplate.AbbrDayOfWeekMonthDay
        }
    // A null receiver reaches the nullable format extension below, which returns "".
    return this?.toLocalDateTime().format(template)
}

fun DateTime?.abbrDayOfWeekMonthDayTime(withYear: Boolean = true): String {
        return this?.toLocalDateTime()?.let {
            val appContext = ChronicCare.appContext
            val template: DateTimeFormatTemplate
            // Only include the year if the year if it's not the current year
            if (withYear && it.year != LocalDate.now().year) {
                template = if (DateFormat.is24HourFormat(appContext)) {
                    DateTimeFormatTemplate.AbbrDayOfWeekMonthDayYearTime24
                } else {
                    DateTimeFormatTemplate.AbbrDayOfWeekMonthDayYearTime12
                }
            } else {
                template = if (DateFormat.is24HourFormat(appContext)) {
                    DateTimeFormatTemplate.AbbrDayOfWeekMonthDayTime24
                } else {
                    DateTimeFormatTemplate.AbbrDayOfWeekMonthDayTime12
                }
            }
            it.format(template)
        } ?: ""
}

fun DateTime?.abbrMonthDay(
    yearIfPast: Boolean = true,
    relative: Boolean = true,
    caseFormat: CaseFormat? = CaseFormat.NO_CHANGE
): String {
    return this?.toLocalDateTime()?.run {
        val now = LocalDate.now()
        val relativeTimeText = if (relative) {
            this.toLocalDate().relativeTimeSpan(now, caseFormat)
        } else {
            null
        }
        // Relative text such as a day name wins whenever it is non-null; otherwise the absolute
        // date is used.
        relativeTimeText ?:
        if (yearIfPast && this.year < now.year) {
            this@abbrMonthDay.abbrDayMonthYear()
        } else {
            this.format(DateTimeFormatTemplate.AbbrMonthDay)
        }
    } ?: ""
}

fun DateTime?.abbrMonthDayTime(
    yearIfPast: Boolean = true,
    relative: Boolean = true,
    caseFormat: CaseFormat? = CaseFormat.NO_CHANGE
): String {
    return this?.toLocalDateTime()?.run {
        val now = LocalDate.now()
        val relativeTimeText = if (relative) {
            // The time is only appended when relative text exists; the fallback formats already
            // include the time.
            this.toLocalDate().relativeTimeSpan(now, caseFormat)?.let {
                "$it, " + this@abbrMonthDayTime.timeOnlyDisplay()
            }
        } else {
            null
        }
        val appContext = ChronicCare.appContext
        relativeTimeText ?:
        if (yearIfPast && this.year < now.year) {
            this@abbrMonthDayTime.abbrMonthDayYearTime(appContext)
        } else {
            this.format(DateTimeUtils.getAbbrMonthDayTimeFormat(appContext))
        }
    } ?: ""
}

/**
 * Days.daysBetween(this, to) is positive for past dates: yesterday against today gives 1, tomorrow
 * gives -1.
 */
private fun LocalDate.relativeTimeSpan(to: LocalDate, format: CaseFormat? = CaseFormat.NO_CHANGE) =
    DateTimeUtils.getRelativeTimeSpanString(
        daysDif = Days.daysBetween(this, to).days.toLong(),
        timeMillis = this.toDate().time,
        nowMillis = to.toDate().time,
        caseFormat = format
    )

/**
 * Formats through java.util.Date in the default time zone, with the pattern resolved for the given
 * locale.
 */
fun org.joda.time.LocalDateTime?.format(
    template: DateTimeFormatTemplate,
    locale: Locale? = Locale.getDefault()
): String {
    return this?.let {
        val skeleton = DateTimeUtils.getBaseSkeleton(template, locale)
        SimpleDateFormat(skeleton, locale).format(it.toDate())
    } ?: ""
}

/**
 * Used when : Range of days in the same month (Example: June 2-14)
 *             Range of days in the same week (Example: Mon, Tue - Wednesday)
 *             Only time difference (Example: 2 PM - 4 PM)
 * If you want to use different formatters give time and format for two DateTimes.
 *
 * @receiver the date which affects the result
 * @param dateToCompare start date to be compared (For Range of days function, the day value of the receiver being taken for comparison)
 * @param dateTimeFormatTemplate the format provided for comparison
 * @return string with format provided and seperated with hyphens
 */
fun DateTime.getIntervalFormattedString(
    dateToCompare: DateTime,
    dateTimeFormatTemplate: DateTimeFormatTemplate,
    keepYear: Boolean = true
): String {
    /*
    * When keepYear is false, the year of this date is replaced with the year of dateToCompare,
    * so that both ends of the range share the same year.
    * */
    var startTime = dateToCompare.toLocalDateTime()
    // With keepYear false, only the year of this date changes to the start's year; month, day and
    // time stay. For example, Jan 3 2024 against Dec 29 2023 becomes Jan 3 2023. Joda moves Feb 29
    // to Feb 28 when the new year is not a leap year.
    val time = if (keepYear) this.toLocalDateTime() else this.toLocalDateTime().withYear(startTime.year)
    // The receiver is passed first and dateToCompare second, even though dateToCompare is the
    // start of the range.
    return DateTimeUtils.getDateIntervalFormattedString(time.toDate().time, startTime.toDate().time, dateTimeFormatTemplate)

}

/**
 * Used when : Only time difference. (Example: 2 PM - 4 PM)
 *
 * @receiver the time which affects the result
 * @param dateToCompare start time to be compared
 * @return string with time format and seperated with hyphens
 */
fun DateTime.getTimeRange(dateToCompare: DateTime): String {
    // The receiver takes the start's year, month and day, so the two ends differ only in time of day.
    return this.withYear(dateToCompare.year).withMonthOfYear(dateToCompare.monthOfYear).withDayOfMonth(dateToCompare.dayOfMonth).getIntervalFormattedString(dateToCompare,
        DateTimeUtils.getTimeOnlyDisplayFormat(ChronicCare.appContext), false)
}

/**
 * Used when : Range of days in the same month (Example: June 2-14)
 *
 * @receiver the date which affects the result
 * @param dateToCompare start date
 * @return string with month and day format and seperated with hyphens
 */
fun DateTime.monthDayRange(dateToCompare: DateTime, keepYear: Boolean = true): String {
    return this.getIntervalFormattedString(dateToCompare, DateTimeFormatTemplate.AbbrMonthDay, keepYear)
}

/**
 * Used when : Range of days in the same month (Example: 6/2-14,1/2022 or 6/12-12/29,2021)
 *
 * @receiver the date which affects the result
 * @param dateToCompare start date
 * @return string with month and day format and seperated with hyphens
 */
fun DateTime.numberedMonthDayRange(dateToCompare: DateTime, keepYear: Boolean = true): String {
    return this.getIntervalFormattedString(dateToCompare, DateTimeFormatTemplate.SlashedNumberMonthDay, keepYear)
}

fun DateTime?.slashedNumberMonthDay(withYear: Boolean = true): String {
    return this?.toLocalDateTime()?.let {
        val template: DateTimeFormatTemplate
        val now = LocalDate.now()
        // Only include the year if the year if it's not the current year
        if (withYear && it.year != now.year) {
            template = DateTimeFormatTemplate.SlashedNumberMonthDayYear
        } else {
            template = DateTimeFormatTemplate.SlashedNumberMonthDay
        }
        it.format(template)
    } ?: ""
}

fun LocalDateTime?.abbrDayOfWeekMonthDay(withYear: Boolean = true): String {
    // Only include the year if the year if it's not the current year
    val template =
        if (withYear && this?.year != java.time.LocalDate.now(Clock.systemDefaultZone()).year) {
            DateTimeFormatTemplate.AbbrDayOfWeekMonthDayYear
        } else {
            DateTimeFormatTemplate.AbbrDayOfWeekMonthDay
        }
    return this.format(template)
}

fun DateTime?.abbrDayMonthYear(): String {
    return this?.toLocalDateTime().format(DateTimeFormatTemplate.AbbrDayMonthYear)
}

fun DateTime?.abbrMonthDayYearTime(context: Context): String {
    return this?.toLocalDateTime().format(DateTimeUtils.getAbbrMonthDayYearTimeFormat(context))
}

fun DateTime?.fullDayOfWeek(): String {
    return this?.toLocalDateTime().format(DateTimeFormatTemplate.FullDayOfWeek)
}

fun DateTime?.fullMonth(withYear: Boolean = true): String {
    // Goes through java.time so the shared fullMonth extension can be reused.
    return this?.toJavaLocalDateTime()?.fullMonth(withYear) ?: ""
}

fun DateTime?.shortDayOfWeek(): String {
    return this?.toLocalDateTime().format(DateTimeFormatTemplate.ShortDayOfWeek)
}

fun DateTime?.slashNumberMonthDayYearTime(): String {
    return this?.toLocalDateTime().format(DateTimeUtils.getSlashNumberMonthDayYearTime(ChronicCare.appContext))
}

fun DateTime?.slashedNumberMonthDayYear(): String {
    return this?.toLocalDateTime().format(DateTimeFormatTemplate.SlashedNumberMonthDayYear)
}

fun DateTime?.timeOnlyDisplay(): String {
    return this?.toLocalDateTime().format(DateTimeUtils.getTimeOnlyDisplayFormat(ChronicCare.appContext))
}
