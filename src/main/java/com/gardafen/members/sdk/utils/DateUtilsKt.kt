/*
 * Builds the date and time labels for messages. getRelativeTimeString picks a localized phrase by
 * elapsed time, and falls back to formatDateForMessages for older dates. Both format helpers
 * switch to French-style patterns only when Misc.isCanada reports true and the default locale
 * language is "fr".
 */
@file:JvmName("DateUtilsKt")

package com.gardafen.members.sdk.utils

import com.gardafen.members.sdk.ApiInstance
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.format.DateTimeFormat

const val FRENCH_LANGUAGE = "fr"

fun getRelativeTimeString(updated: DateTime?, now: DateTime = DateTime.now()): String {
    updated ?: return ""
    // Unlike daysBetweenStartOfDays, this counts whole 24-hour periods on the raw instants, so
    // 23:00 yesterday against 08:00 today is still 0 days.
    val days = Days.daysBetween(updated, now).days
    val text = when {
        days == 0 -> {
            val minutes = Minutes.minutesBetween(updated, now).minutes
            when {
                minutes == 0 -> ApiInstance.activityHelper.getLocalizedString("Just now")
                // Exactly 60 minutes still reads as minutes. From 61 minutes up to a day, whole
                // hours are shown instead.
                minutes in 1..60 -> ApiInstance.activityHelper.getLocalizedString("%s minutes ago", minutes)
                else ->
                    ApiInstance.activityHelper.getLocalizedString("%s hours ago", Hours.hoursBetween(updated, now).hours)
            }
        }
        days == 1 -> ApiInstance.activityHelper.getLocalizedString("Yesterday")
        // Within two to seven days, a date in the same week shows its localized weekday name. An
        // earlier week gets the full date.
        days in 2..7 -> if (updated.isTheSameWeek(now)) {
            ApiInstance.activityHelper.getLocalizedString(updated.dayOfWeek().asText)
        } else {
            formatDateForMessages(updated)
        }
        else -> formatDateForMessages(updated)
    }
    return text
}

fun formatDateForMessages(dateTime: DateTime): String {
    val isCanadaGlobal = Misc.isCanada(ApiInstance.appContext)
    val pattern = if (isCanadaGlobal && isFrenchLocale())
        "d MMMM yyyy"
    else
        "MM/dd/yy"

    return dateTime.toString(pattern)
}

fun formatTimeForMessageRoom(dateString: String? = null, format: String? = null): String? {
    var parsedDate = if (!dateString.isNullOrEmpty()) {
        try {
            DateTimeFormat.forPattern(format).parseDateTime(dateString)
        } catch (e: Exception) {
            // Any exception from building the pattern or parsing hands the raw string to
            // Misc.dateTimeFromRawFormatMCV2. Null or empty input means the current time.
            Misc.dateTimeFromRawFormatMCV2(dateString)
        }
    } else DateTime.now()
    return if (parsedDate != null) {
        formatTimeForMessages(parsedDate)
    } else null
}

fun formatTimeForMessages(dateTime: DateTime): String {
    val isCanadaGlobal = Misc.isCanada(ApiInstance.appContext)
    val pattern = if (isCanadaGlobal && isFrenchLocale())
        "H 'h' mm"
    else
        "hh:mm a"

    return dateTime.toString(pattern)
}

fun isFrenchLocale(): Boolean = Locale.getDefault().language == FRENCH_LANGUAGE

fun formatDateForMessageInbox(dateString: String): String {
    return getRelativeTimeString(Misc.dateTimeFromRawFormatMCV2(dateString))
}
