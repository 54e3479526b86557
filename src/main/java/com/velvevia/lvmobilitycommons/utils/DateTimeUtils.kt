/*
 * Chooses date and time format templates and turns them into display strings. The pickers choose a
 * 12- or 24-hour DateTimeFormatTemplate from the device setting. getBaseSkeleton and
 * getLocalizedPattern turn a template's skeleton into a locale pattern, swapping in Context
 * variants for Spanish (US), and getDateIntervalFormattedString formats a start-to-end range.
 * getRelativeDate computes a whole-day difference and hands it to getRelativeTimeSpanString, which
 * returns a relative day label or null. The object keeps no state.
 */
package com.velvevia.lvmobilitycommons.utils

import android.annotation.SuppressLint
import android.content.Context
import android.icu.text.DateIntervalFormat
import android.icu.util.DateInterval
import android.text.format.DateFormat
import android.text.format.DateUtils
import java.text.FieldPosition
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale

object DateTimeUtils {

    /**
     * Lint's API-level check is suppressed here, so the android.icu classes below are used without
     * a version guard.
     */
    @SuppressLint("NewApi")
    fun getDateIntervalFormattedString(
        startMillis: Long,
        endMillis: Long,
        dateTimeFormatTemplate: DateTimeFormatTemplate
    ): String {
        // The StringBuffer is the append target for the formatter, and its contents become the
        // result.
        return StringBuffer("").let {

            val dateInterval = DateInterval(startMillis, endMillis)
            val fieldPosition = FieldPosition(3)
            // The formatter is built from the template's skeleton for the default locale and
            // formats both ends as one range.
            DateIntervalFormat.getInstance(dateTimeFormatTemplate.skeleton)
                .format(dateInterval, it, fieldPosition).toString()
        }
    }

    /**
     * Returns the raw skeleton for the three day-of-week and month templates, and a locale pattern
     * from getLocalizedPattern for every other template.
     */
    fun getBaseSkeleton(
        template: DateTimeFormatTemplate,
        locale: Locale? = Locale.getDefault()
    ): String {
        return when (template) {
            DateTimeFormatTemplate.FullDayOfWeek -> template.skeleton
            DateTimeFormatTemplate.ShortDayOfWeek -> template.skeleton
            DateTimeFormatTemplate.FullMonth -> template.skeleton
            else -> getLocalizedPattern(template, locale)
        }
    }

    /**
     * Follows the 24-hour setting for the given context; the other pickers below use the same
     * check.
     */
    fun getSlashNumberMonthDayYearTime(context: Context): DateTimeFormatTemplate {
        return if (DateFormat.is24HourFormat(context)) {
            DateTimeFormatTemplate.SlashNumberMonthDayYearTime24
        } else {
            DateTimeFormatTemplate.SlashNumberMonthDayYearTime12
        }
    }

    /**
     * Returns the best date/time pattern for the locale. For Spanish (US), abbreviated
     * templates are replaced by their Context variants before the pattern is resolved.
     */
    fun getLocalizedPattern(
        dateTimeFormatTemplate: DateTimeFormatTemplate,
        locale: Locale? = Locale.getDefault()
    ): String {
        val localizedTemplate =
            if (locale == Locale("es", Locale.US.country)) {
                when (dateTimeFormatTemplate) {
                    DateTimeFormatTemplate.AbbrDayMonthYear -> DateTimeFormatTemplate.AbbrDayMonthYearContext
                    DateTimeFormatTemplate.AbbrMonthDayYearTime12 -> DateTimeFormatTemplate.AbbrMonthDayYearTime12Context
                    DateTimeFormatTemplate.AbbrMonthDayYearTime24 -> DateTimeFormatTemplate.AbbrMonthDayYearTime24Context
                    DateTimeFormatTemplate.AbbrDayOfWeekMonthDayTime12 -> DateTimeFormatTemplate.AbbrDayOfWeekMonthDayTime12Context
                    DateTimeFormatTemplate.AbbrDayOfWeekMonthDayTime24 -> DateTimeFormatTemplate.AbbrDayOfWeekMonthDayTime24Context
                    DateTimeFormatTemplate.AbbrDayOfWeekMonthDayYearTime12 -> DateTimeFormatTemplate.AbbrDayOfWeekMonthDayYearTime12Context
                    DateTimeFormatTemplate.AbbrDayOfWeekMonthDayYearTime24 -> DateTimeFormatTemplate.AbbrDayOfWeekMonthDayYearTime24Context
                    else -> dateTimeFormatTemplate
                }
            } else {
                dateTimeFormatTemplate
            }

        // Resolves the skeleton into a pattern with the field order and punctuation of the locale.
        return DateFormat.getBestDateTimePattern(
            locale,
            localizedTemplate.skeleton
        )
    }

    fun getAbbrMonthDayYearTimeFormat(context: Context): DateTimeFormatTemplate {
        return if (DateFormat.is24HourFormat(context)) {
            DateTimeFormatTemplate.AbbrMonthDayYearTime24
        } else {
            DateTimeFormatTemplate.AbbrMonthDayYearTime12
        }
    }

    fun getAbbrMonthDayTimeFormat(context: Context): DateTimeFormatTemplate {
        return if (DateFormat.is24HourFormat(context)) {
            DateTimeFormatTemplate.AbbrMonthDayTime24
        } else {
            DateTimeFormatTemplate.AbbrMonthDayTime12
        }
    }

    fun getTimeOnlyDisplayFormat(context: Context): DateTimeFormatTemplate {
        return if (DateFormat.is24HourFormat(context)) {
            DateTimeFormatTemplate.TimeFormatFor24
        } else {
            DateTimeFormatTemplate.TimeFormatFor12
        }
    }

    /**
     * Returns a label only when daysDif lies in both rangeStart..rangeEnd and -1..1, otherwise
     * null. With the default range 0..1, daysDif 0 and 1 give a label, while -1 gives null unless
     * rangeStart is lowered to -1. A rangeStart above rangeEnd makes the range empty, so every
     * call returns null.
     */
    fun getRelativeTimeSpanString(
        rangeStart: Long = 0,
        rangeEnd: Long = 1,
        daysDif: Long,
        timeMillis: Long,
        nowMillis: Long,
        caseFormat: CaseFormat? = CaseFormat.NO_CHANGE,
    ): String? {
        return if (daysDif in rangeStart..rangeEnd && (daysDif == 0L || daysDif == 1L || daysDif == -1L)
        ) {
            // A day as the minimum resolution keeps the phrase at whole days rather than hours or
            // minutes.
            val timeStamp = DateUtils.getRelativeTimeSpanString(
                timeMillis,
                nowMillis,
                DateUtils.DAY_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_ALL
            ).toString()

            // A null caseFormat acts like NO_CHANGE; case changes use the default locale.
            when (caseFormat) {
                CaseFormat.UPPERCASE -> {
                    timeStamp.uppercase(Locale.getDefault())
                }

                CaseFormat.LOWERCASE -> {
                    timeStamp.lowercase(Locale.getDefault())
                }

                else -> timeStamp
            }

        } else {
            null
        }
    }

    /**
     * Get yesterday, today, tomorrow
     */
    fun getRelativeDate(
        rangeStart: Long = 0,
        rangeEnd: Long = 1,
        baseDate: LocalDateTime,
        now: LocalDate,
        caseFormat: CaseFormat? = CaseFormat.NO_CHANGE,
    ): String? {

        // Both sides are taken at start of day, so time of day drops out; the value is positive
        // when baseDate is before now, e.g. baseDate yesterday at 23:00 with now today gives 1.
        val daysDif = Duration.between(
            baseDate.toLocalDate().atStartOfDay(),
            now.atStartOfDay()
        ).toDays()

        // The timestamp keeps baseDate's time of day while now is passed as midnight, both
        // converted through the system default zone.
        return getRelativeTimeSpanString(
            rangeStart,
            rangeEnd,
            daysDif,
            baseDate.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            now.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            caseFormat
        )
    }
}
