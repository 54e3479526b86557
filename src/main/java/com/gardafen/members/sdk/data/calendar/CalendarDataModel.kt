package com.gardafen.members.sdk.data.calendar

import com.gardafen.members.sdk.utils.CalendarUtils
import com.gardafen.members.sdk.utils.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.json.JSONObject

open class CalendarDataModel(
    fieldData: JSONObject,
    val timezone: TimeZone
) {

    /**
     * Must precede startDate and endDate, whose initializers call parseDate with it. Z reads
     * offsets written like -0800.
     */
    val iso8601Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

    val startDate: Calendar = parseDate(
        fieldData.optString("start_date"),
        false
    )

    val endDate: Calendar = parseDate(
        fieldData.optString("end_date"),
        true
    )

    init {
        iso8601Format.timeZone = TimeZone.getTimeZone("UTC")
        // Keeps the instant; only fields such as HOUR_OF_DAY are now read in this timezone.
        startDate.timeZone = timezone
        endDate.timeZone = timezone
    }

    private fun parseDate(date: String?, isEndDate: Boolean): Calendar {
        val dateCalendar = Calendar.getInstance()
        // Missing or blank input yields the current time.
        if (date == null || date.isBlank()) return dateCalendar

        val fixedDateString = CalendarUtils.removeTimezoneSemicolon(date)

        try {
            val parsedDate = iso8601Format.parse(fixedDateString)!!
            dateCalendar.time = parsedDate
        } catch (ex: ParseException) {
            Logger.TDLogE(this, "Failed to parse calendar date: $fixedDateString")
            // A start date that fails to parse also stays at the current time.
            if (isEndDate) {
                // For end date, if we fail to parse an actual date we want to set the end date to one week
                // from the current date.
                dateCalendar.add(Calendar.WEEK_OF_YEAR, 1)
            }
        }

        return dateCalendar
    }

    /**
     * Returns true if the provided date can be selected in the calendar.
     */
    open fun isDateSelectable(date: Date): Boolean {
        // Always return true if we don't override this.
        return true
    }
}
