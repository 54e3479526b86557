/*
 * Converts between epoch values, Joda and java.util dates, and an integer day key written as
 * year*10000 + month*100 + day. secondsSince1970ToYearMonthDay produces that key and
 * yearMonthDayToDate reads it back. The helpers that count days, look back a number of days or
 * test for today are built on those two. Calendar-based helpers and the day key use the device's
 * default time zone unless a zone id is passed.
 */
package com.velvevia.ccm.utils;

import com.velvevia.ccm.extensions.DateTimeExtensionsKt;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;
import com.velvevia.lvmobilitycommons.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateUtils {
    /**
     * One day in milliseconds; MONTH below is 30 of these, since 30 × 86,400,000 = 2,592,000,000.
     */
    public static final long DAY = 86400000;
    public static final int DAYS_IN_WEEK = 7;
    public static final long MONTH = 2592000000L;
    public static final int MONTH_IN_DAYS = 30;
    public static final int NUMBER_OF_DAYS_IN_A_YEAR = 365;
    private static final int NUM_DAYS_ALLOW_EDIT_DATE = 7;
    private static final String TAG = "DateUtils";
    public static final DateTimeFormatter IMG_LAST_MODIFIED_COLON_DELIMITED_DTF = DateTimeFormat.forPattern("yyyy:MM:dd HH:mm:ss");
    public static final String yyyyMMddFormat = "yyyy-MM-dd";
    public static final SimpleDateFormat ISO_8601_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    public static final SimpleDateFormat DATE_YYYY_MM_DD_FORMAT = new SimpleDateFormat(yyyyMMddFormat, Locale.US);
    public static final SimpleDateFormat IMG_LAST_MODIFIED_COLON_DELIMITED_SDF = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);
    public static int MILLIS_TO_MINUTES = 60000;

    /**
     * Round-trips through the colon-delimited text form, so the default zone is used both ways and
     * milliseconds are dropped.
     */
    public static DateTime convertToJodaTimeFromEpoch(long timestampEpoch) {
        return IMG_LAST_MODIFIED_COLON_DELIMITED_DTF.parseDateTime(IMG_LAST_MODIFIED_COLON_DELIMITED_SDF.format(timestampEpoch));
    }

    /**
     * Each date takes the current time of day from Calendar.getInstance, so only the calendar days
     * differ. Days 1 and 8 of one month give 7, and a later first date gives a negative count.
     */
    public static int daysBetweenYearMonthDay(int yearMonthDay1, int yearMonthDay2) {
        return Days.daysBetween(new DateTime(yearMonthDayToDate(yearMonthDay1)), new DateTime(yearMonthDayToDate(yearMonthDay2))).getDays();
    }

    /**
     * A wall-clock time inside a daylight-saving gap doesn't exist in the zone and Joda rejects
     * it, so it is moved one hour forward first. Null input gives null.
     */
    public static DateTime getDateTimeFromSHealthDateString(String dateTimeString) {
        if (dateTimeString == null) {
            return null;
        }
        LocalDateTime parseLocalDateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").parseLocalDateTime(dateTimeString);
        DateTimeZone defaultZone = DateTimeZone.getDefault();
        return defaultZone.isLocalDateTimeGap(parseLocalDateTime) ? parseLocalDateTime.plusHours(1).toDateTime(defaultZone) : parseLocalDateTime.toDateTime(defaultZone);
    }

    /**
     * Milliseconds stay zero, so fractions of the last second fall after this value.
     */
    public static DateTime getEndOfDayFromDate(LocalDate localDate) {
        return localDate.toDateTime(new LocalTime(23, 59, 59));
    }

    /**
     * Seven days before, at midnight in the given DateTime's own zone.
     */
    public static DateTime getLowerConstraintFoodLogEditDate(DateTime dateTime) {
        return dateTime.minusDays(7).withTime(0, 0, 0, 0);
    }

    /**
     * A time on the same calendar day as now shows the time only; any other day shows an
     * abbreviated month and day.
     */
    public static String getReadableDateForChannelList(long timeInMillis) {
        DateTime dateTime = new DateTime(timeInMillis);
        return DateTimeExtensionsKt.isSameDay(dateTime, DateTime.now()) ? JodaDateTimeConverterKt.timeOnlyDisplay(dateTime) : JodaDateTimeConverterKt.abbrMonthDay(dateTime, true, false, null);
    }

    public static Date getStartOfDay(int numberOfDays) {
        Date startOfToday = getStartOfToday();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startOfToday);
        // Negative counts go back, and the add rolls over month and year ends.
        calendar.add(Calendar.DAY_OF_YEAR, numberOfDays);
        return calendar.getTime();
    }

    public static DateTime getStartOfDayFromDate(LocalDate localDate) {
        return localDate.toDateTime(new LocalTime(0, 0, 0));
    }

    /**
     * Takes local midnight N days ago and rereads its wall-clock fields as UTC, so the millis name
     * that midnight as if the device were in UTC. In UTC+2 the value is two hours later than the
     * real instant.
     */
    public static long getStartOfDayInMillisForDayInPast(int dayInPastOffset) {
        return DateTime.now().minusDays(dayInPastOffset).withTimeAtStartOfDay().toLocalDateTime().toDateTime(DateTimeZone.UTC).getMillis();
    }

    /**
     * Uses the default zone, with hour, minute, second and millisecond all set to zero.
     */
    public static Date getStartOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Goes through local midnight of that day, so the key is that day's date in the default zone.
     */
    public static int getYearMonthDayNumFromDaysAgo(int daysAgo) {
        return secondsSince1970ToYearMonthDay(getStartOfDay(-daysAgo).getTime() / 1000);
    }

    public static boolean isInLocalDateTimeRange(LocalDateTime date, LocalDateTime start, LocalDateTime end) {
        return date.isBefore(start) && date.isAfter(end);
    }

    /**
     * A null on either side is logged and treated as not the same date.
     */
    public static boolean isSameDate(LocalDate firstDate, LocalDate secondDate) {
        if (firstDate != null && secondDate != null) {
            return firstDate.getMonthOfYear() == secondDate.getMonthOfYear() && firstDate.getDayOfMonth() == secondDate.getDayOfMonth() && firstDate.getYear() == secondDate.getYear();
        }
        Logger.e(TAG, "null date in isSameDays method");
        return false;
    }

    public static int secondsSince1970ToYearMonthDay(long secondsSince1970) {
        return secondsSince1970ToYearMonthDay(secondsSince1970, null);
    }

    /**
     * Only an eight-digit number is accepted; any other length throws. The two middle digits are
     * made zero-based for Calendar. The time of day stays at the current time, since only year,
     * month and day are set. Calendar is lenient by default, so an out-of-range part such as month
     * 13 rolls into the next year.
     */
    public static Date yearMonthDayToDate(int yearMonthDay) {
        String dateString = String.valueOf(yearMonthDay);
        if (dateString.length() == 8) {
            int year = Integer.parseInt(dateString.substring(0, 4));
            int month = Integer.parseInt(dateString.substring(4, 6)) - 1;
            int day = Integer.parseInt(dateString.substring(6, 8));
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);
            return calendar.getTime();
        }
        throw new IllegalArgumentException("not valid year month day string");
    }

    /**
     * A null zone id means the default zone; an id TimeZone doesn't recognize yields GMT.
     */
    public static int secondsSince1970ToYearMonthDay(long secondsSince1970, String timeZone) {
        Calendar calendar;
        if (timeZone != null) {
            calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
        } else {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(secondsSince1970 * 1000);
        // MONTH is zero-based; the extra 100 makes the month one-based. Month index 2, day 5 in
        // year Y gives Y * 10000 + 305.
        return calendar.get(Calendar.DAY_OF_MONTH) + (calendar.get(Calendar.MONTH) * 100) + (calendar.get(Calendar.YEAR) * 10000) + 100;
    }

    /**
     * True only strictly after the bound: 18:30 against 18:30 is false, and 18:31 is true.
     */
    public static boolean beyondTimeConstraints(int hourOfDay, int minuteOfHour, int hourUpperBound, int minuteUpperBound) {
        return hourOfDay > hourUpperBound || (hourOfDay == hourUpperBound && minuteOfHour > minuteUpperBound);
    }

    public static DateTime convertToJodaTimeFromString(String dateStr) {
        return IMG_LAST_MODIFIED_COLON_DELIMITED_DTF.parseDateTime(dateStr);
    }

    /**
     * Midnight comes from the DateTime's own zone, while the key is read in the default zone.
     */
    public static int dateToYearMonthDay(DateTime dateTime) {
        return secondsSince1970ToYearMonthDay(dateTime.withTimeAtStartOfDay().getMillis() / 1000);
    }

    /**
     * A null format gives null instead of a formatted string.
     */
    public static String getFormattedDateByDateFormat(Date date, SimpleDateFormat simpleDateFormat) {
        if (simpleDateFormat == null) {
            return null;
        }
        return simpleDateFormat.format(date);
    }

    public static String getISOStringFromDate(Date date) {
        return ISO_8601_DATE_FORMAT.format(date);
    }

    /**
     * Offset in milliseconds at this instant, so it includes any daylight saving in effect now.
     */
    public static int getLocalTimezoneOffset() {
        return DateTimeZone.getDefault().getOffset(DateTime.now().getMillis());
    }

    public static String getReadableDateForChat(long timeInMillis) {
        return JodaDateTimeConverterKt.abbrMonthDayTime(new DateTime(timeInMillis), true, false, null);
    }

    public static Date getStartOfTomorrow() {
        return getStartOfDay(1);
    }

    /**
     * Milliseconds divided by 60,000 give minutes, so an offset of +5:30 is 19,800,000 / 60,000 =
     * 330.
     */
    public static int getTimeZoneOffset() {
        return getLocalTimezoneOffset() / MILLIS_TO_MINUTES;
    }

    /**
     * True when the key equals today's key in the default zone.
     */
    public static boolean isYearMonthDayToday(int yearMonthDay) {
        return yearMonthDay == secondsSince1970ToYearMonthDay(new Date().getTime() / 1000);
    }
}
