/*
 * Works out which dates and time slots a date/time picker field allows, using its action's JSON
 * data. That data supplies the earliest and latest dates, the daily hour and minute bounds, the
 * slot step, the scheduling delay and the time zone. Bounds come from the start_date and end_date
 * ISO strings when present, otherwise from intervals or defaults counted from now.
 * timesStringArray lists one day's formatted slots, parseInitialValue snaps a stored ISO value to
 * the nearest of those slots, and isValidDate checks a candidate against minDate and maxDate. Hour
 * settings such as "17.30" are read as an hour and a minute by splitting at the dot.
 */
package com.gardafen.members.sdk.utils;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.gardafen.members.sdk.ActivityBase;
import com.gardafen.members.sdk.controllers.IFieldControllerActions;
import com.gardafen.members.sdk.data.Field;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.json.JSONObject;

public final class CalendarUtils {

    /**
     * Pattern that getTimeFromString uses unless the international-format option applies and the
     * string has no AM/PM marker.
     */
    public static final String TIME_FORMAT = "hh:mm aa";
    public static final String MINUTE_INCREMENT_KEY = "minute_increment";
    public static final String START_DATE_KEY = "start_date";
    public static final String END_DATE_KEY = "end_date";
    /**
     * Slot spacing used when minute_increment is missing. With 30, a 9:00 to 11:00 window gives
     * five slots, because the end time is included.
     */
    public static final int DEFAULT_MINUTE_INCREMENT = 30;

    public final String decimalSeparator;

    public IFieldControllerActions controllerActions;
    public ActivityBase activity;
    public Field field;
    /**
     * Parses strings whose trailing Z is a literal character rather than a zone field. The
     * constructor sets this formatter to UTC, so "...T10:00:00Z" is read as 10:00 UTC.
     */
    final public SimpleDateFormat dateFormat = new SimpleDateFormat(ISO_DATE_FORMAT, Locale.getDefault());
    public static final String ISO_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /**
     * If AM/PM used, apply English Locale as the date builder fails to parse other string locales
     */
    public static SimpleDateFormat dateFormatWithLocale(String time_value, String format) {
        // Upper-casing and removing dots lets "p.m." match as PM. Only this local copy is changed.
        // An empty string or one without a marker gets the default locale.
        time_value = time_value.toUpperCase().replace(".", "");
        if (!time_value.isEmpty() && (time_value.contains("AM") || time_value.contains("PM"))) {
            return new SimpleDateFormat(format, Locale.ENGLISH);
        } else {
            return new SimpleDateFormat(format);
        }
    }

    public CalendarUtils(ActivityBase activity, IFieldControllerActions controllerActions, Field field) {

        decimalSeparator = ".";
        this.field = field;
        this.controllerActions = controllerActions;
        this.activity = activity;
        dateFormat.setTimeZone(DateTimeZone.UTC.toTimeZone());
    }

    /**
     * Boxed form of minutesDifference, used as the comparison key in getNearestTime.
     */
    private Integer minuteDistance(Calendar a, Calendar candidate) {
        return minutesDifference(a, candidate);
    }

    /**
     * Generate a calendar instance where the time is set to the first possible time
     * of the current day.
     */
    public static Calendar getCleanCalendar(TimeZone timeZone) {
        Calendar cal = Calendar.getInstance(timeZone);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    /**
     * Determine if two dates fall on same day of year
     */
    public static boolean isSameDay(Date a, Date b) {
        boolean result = false;
        if (a != null && b != null) {
            Calendar ca = Calendar.getInstance();
            Calendar cb = Calendar.getInstance();
            ca.setTime(a);
            cb.setTime(b);
            result = (ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) &&
                    ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR));
        }
        return result;
    }

    /**
     * Result is in milliseconds. It is 0 when there is no action or no data. It is 3 days when
     * data exists but lacks allow_schedule_delay or holds a value that is neither a String nor an
     * Integer. An Integer 3600 gives 3,600,000.
     */
    public final int getScheduleDelay() {
        int result = 0;
        if (field.action != null && field.action.data != null) {
            if (field.action.data.has("allow_schedule_delay")) {
                Object object = field.action.data.opt("allow_schedule_delay");
                if (object instanceof String) {
                    int delayTimeSeconds = Misc.parseInt((String) object);
                    result = delayTimeSeconds * 1000;
                } else if (object instanceof Integer) {
                    result = (Integer) object * 1000;
                } else {
                    result = 3 * 24 * 60 * 60 * 1000; // 3 day default
                }
            } else {
                result = 3 * 24 * 60 * 60 * 1000; // 3 day default
            }
        }
        return result;
    }

    /**
     * optInt falls back to 30 when the key is missing or not numeric, and it also accepts a
     * numeric string such as "15".
     */
    public final int getMinuteIncrement()
    {
        int result = DEFAULT_MINUTE_INCREMENT;

        if(field != null){
            JSONObject data = field.action.data;
            if(data != null) {
                result = data.optInt(MINUTE_INCREMENT_KEY, DEFAULT_MINUTE_INCREMENT);
            }
        }
        return result;
    }

    /**
     * Only the part before the dot is the hour: "17.30" gives 17, and getMaxMinute supplies the
     * 30. The result is 24 without an action and 18 when data lacks max_hour. A non-numeric value
     * throws NumberFormatException.
     */
    public final int getMaxHour() {
        int result = 24;
        if(field.action != null) {
            JSONObject data = field.action.data;
            if(data != null) {
                String max_hour = data.optString("max_hour", "18");

                if (max_hour.contains(".")) {
                    result = Integer.parseInt(max_hour.substring(0, max_hour.indexOf(".")));
                } else {
                    result = Integer.parseInt(max_hour);
                }
            }
        }

        return result;
    }

    /**
     * Digits after the last dot are taken as minutes, so "17.30" gives 30 and "17.5" gives 5.
     */
    public final int getMaxMinute(){
        int result = 0;
        if(field != null && field.action != null){
            JSONObject data = field.action.data;
            if(data != null){
                String max_hour = data.optString("max_hour", "0");
                if(max_hour.contains(".")){
                    result = Integer.parseInt(max_hour.substring(max_hour.lastIndexOf(".") + 1));
                }
            }
        }
        return result;
    }

    public final int getMinMinute(){
        int result = 0;
        if(field != null && field.action != null){
            JSONObject data = field.action.data;
            if(data != null){
                String min_hour = data.optString("min_hour", "0");
                if(min_hour.contains(".")){
                    result = Integer.parseInt(min_hour.substring(min_hour.lastIndexOf(".") + 1));
                }
            }
        }
        return result;
    }

    /**
     * Today's date in the field's zone. The Date half is midnight of that date in the device's
     * default zone, as produced by Joda's LocalDate.toDate.
     */
    public Pair<LocalDate, Date> getAllowedMinDateForTimezone() {
        LocalDate newMinDate = new DateTime().withZone(Misc.timeZone(getTimeZone())).toLocalDate();
        return new Pair<>(newMinDate, newMinDate.toDate());
    }

    /**
     * If JSON contains a value for min-hour use it,
     * otherwise default to 9am
     */
    public int getMinHour(){
        int result = -1;
        if(field != null && field.action != null){
            JSONObject data = field.action.data;
            if(data != null) {
                String min_hour = data.optString("min_hour", "-1");
                if (min_hour.contains(".")) {
                    String[] values = min_hour.split("\\.");
                    result = Integer.parseInt(values[0]);
                } else {
                    result = Integer.parseInt(min_hour);
                }
            }
        }
        if (result == -1) {
            result = 9; // 9am is default
        }
        return result;
    }

    /**
     * Removes only the last colon, so "+05:30" becomes "+0530". With no colon the string is
     * returned as it is.
     */
    public static String removeTimezoneSemicolon(String time){
        int index = time.lastIndexOf(":");
        if(index == -1){
            return time;
        } else {
            return time.substring(0, index) + time.substring(index + 1);
        }
    }

    /**
     * Parses "hh:mm aa" by default, or 24-hour "HH:mm" when the international option is set and
     * the string has no AM/PM marker. The
     * result carries the epoch date, so only its hour and minute are meaningful. An unparsable
     * string returns null.
     */
    public GregorianCalendar getTimeFromString(String time)
    {
        DateFormat dateFormat= new SimpleDateFormat(TIME_FORMAT,Locale.ENGLISH);
        // A null input counts as empty only for the marker check. parse(null) then throws, and the
        // catch returns null.
        String upperTime = time != null ? time.toUpperCase() : "";
        if(field.params.contains("TDFieldOptionInternationalFormat")
                && !upperTime.contains("AM") && !upperTime.contains("PM")) {
            dateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        }
        Date date = null;
        try {
            date = dateFormat.parse(time);
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTimeInMillis(date.getTime());
            return calendar;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Zone ID from the controller, or the device default ID when it is null or empty. The static
     * overload applies the same rule but returns a TimeZone.
     */
    public String getTimeZone(){
        String appointmentTimeZone = controllerActions.getTimeZone();
        return (appointmentTimeZone == null || appointmentTimeZone.isEmpty()) ?
                TimeZone.getDefault().getID() : appointmentTimeZone;
    }

    public List<Calendar> getTimesFromStrings(List<String> stringList)
    {
        ArrayList<Calendar> result = new ArrayList<>();
        // Strings that fail to parse are dropped, so the result can be shorter than the input.
        for(String str : stringList){
            GregorianCalendar calendar = getTimeFromString(str);
            if(calendar != null){
                result.add(calendar);
            }
        }
        return result;
    }

    @Nullable
    public final Calendar getNearestTime(List<String> timeList, final Calendar initialTime) {
        // Chooses the parsed slot with the fewest minutes from initialTime, by clock time only.
        // minByOrNull keeps the earlier entry on a tie and returns null when no string parses.
        return CollectionsKt.minByOrNull(getTimesFromStrings(timeList), calendar -> minuteDistance(initialTime, calendar));
    }

    /**
     * Compares clock times within one day without wrapping: 23:50 against 00:10 gives 1420
     * minutes, not 20.
     */
    public final int minutesDifference(Calendar a, Calendar b) {
        return Math.abs((a.get(Calendar.HOUR_OF_DAY) * 60 + a.get(Calendar.MINUTE)) -
                (b.get(Calendar.HOUR_OF_DAY) * 60 + b.get(Calendar.MINUTE)));
    }


    /**
     * Clears seconds and milliseconds on the caller's candidate object. The candidate passes if it
     * lies strictly between minDate and maxDate, or anywhere on the same calendar day as either
     * bound. With enforceDelay false, minDate receives null, so its check against a's earliest
     * time is skipped.
     */
    public boolean isValidDate(Calendar a, Calendar candidate, boolean enforceDelay) {

        // Ignore seconds and milliseconds
        candidate.set(Calendar.SECOND, 0);
        candidate.set(Calendar.MILLISECOND, 0);

        Calendar min = Calendar.getInstance();
        Calendar max = Calendar.getInstance();

        Calendar minDate = a;
        if (!enforceDelay) {
            minDate = null;
        }

        Date minD = minDate(minDate);
        Date maxD = maxDate();

        Date candD = candidate.getTime();

        min.setTime(minD);
        max.setTime(maxD);

        return (candidate.after(min) && candidate.before(max))
                || isSameDay(minD, candD)
                || isSameDay(maxD, candD);
    }

    public List<String> timesStringArray(Date date) {
        return timesStringArray(getMinuteIncrement(), date);
    }

    /**
     * On the start_date day the first slot is start_date's time of day, and on the end_date day
     * the last slot is end_date's time of day. Other days use the configured min and max hour and
     * minute. For example, min_hour "9", max_hour "11.30" and a step of 30 give 9:00 through
     * 11:30, six slots.
     */
    public List<String> timesStringArray(int minuteIncrement, Date date) {

        TimeZone timeZone = getTimeZone(controllerActions);

        Calendar minTime =  getCleanCalendar(timeZone);
        Calendar maxTime =  getCleanCalendar(timeZone);

        // This calendar carries the field's zone, so the hour and minute of start_date and
        // end_date are read in that zone.
        Calendar dateToCheck = getCleanCalendar(timeZone);

        Date startDate = getStartDate();
        Date maxDate = getEndDate();

        if (startDate != null && isSameDay(date, startDate)) {
            dateToCheck.setTime(startDate);
            minTime.set(Calendar.HOUR_OF_DAY, dateToCheck.get(Calendar.HOUR_OF_DAY));
            minTime.set(Calendar.MINUTE, dateToCheck.get(Calendar.MINUTE));
        } else {
            minTime.set(Calendar.HOUR_OF_DAY, getMinHour());
            minTime.set(Calendar.MINUTE, getMinMinute());
        }

        if (maxDate != null && isSameDay(date, maxDate)) {
            dateToCheck.setTime(maxDate);
            maxTime.set(Calendar.HOUR_OF_DAY, dateToCheck.get(Calendar.HOUR_OF_DAY));
            maxTime.set(Calendar.MINUTE, dateToCheck.get(Calendar.MINUTE));
        } else {
            maxTime.set(Calendar.HOUR_OF_DAY, getMaxHour());
            maxTime.set(Calendar.MINUTE,getMaxMinute());
        }

        return timesStringArray(minTime, maxTime, minuteIncrement);
    }

    public static TimeZone getTimeZone(IFieldControllerActions controllerActions) {
        String appointmentTimeZone = controllerActions.getTimeZone();
        // TimeZone.getTimeZone returns GMT for an unrecognised ID rather than failing.
        return (appointmentTimeZone == null || appointmentTimeZone.isEmpty()) ?
                TimeZone.getDefault() : TimeZone.getTimeZone(appointmentTimeZone);
    }

    /**
     * Format every time from minTime up to maxTime, stepping by minuteIncrement minutes.
     * Advances minTime while doing so.
     */
    public List<String> timesStringArray(Calendar minTime, Calendar maxTime, int minuteIncrement) {
        // Uses the field's zone, matching the calendars built by getCleanCalendar, and the US
        // short style, such as "9:30 AM". The end time is included. minuteIncrement must be
        // positive for minTime to pass maxTime, and if minTime starts after maxTime the list is
        // empty.
        DateFormat formatter = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.US);
        formatter.setTimeZone(getTimeZone(controllerActions));
        List<String> result = new LinkedList<>();
        while (minTime.getTimeInMillis() <= maxTime.getTimeInMillis()) {
            String formatted = formatter.format(minTime.getTime());
            result.add(formatted);
            minTime.add(Calendar.MINUTE, minuteIncrement);
        }
        return result;
    }

    @Nullable
    public Date parseInitialValue(String initialValue) {

        // Parses the ISO UTC value, lists that day's slots, and moves the time to the nearest
        // slot's hour and minute while keeping the date. For example, 10:20 with 30-minute slots
        // becomes 10:30, because 10:30 is 10 minutes away and 10:00 is 20. If no slot parses, the
        // original time is kept.
        Date initialDate = parseDate(initialValue);
        if (initialDate == null) {
            return null;
        }

        Calendar initialValueCalendar = Calendar.getInstance(getTimeZone(controllerActions));

        initialValueCalendar.setTime(initialDate);

        List<String> timesStringArray  = timesStringArray(initialValueCalendar.getTime());
        Calendar nearestTime = getNearestTime(timesStringArray, initialValueCalendar);

        if (nearestTime != null) {
            initialValueCalendar.set(Calendar.HOUR_OF_DAY, nearestTime.get(Calendar.HOUR_OF_DAY));
            initialValueCalendar.set(Calendar.MINUTE, nearestTime.get(Calendar.MINUTE));
        }
        return initialValueCalendar.getTime();
    }

    /**
     * End date from JSON if present, otherwise now plus the end date interval (1yr default)
     */
    public Date maxDate() {
        Date endDate = getEndDate();
        if (endDate != null) {
            return endDate;
        }

        // end_date_interval is in seconds and is converted to milliseconds here.
        long futureDateInterval = 365L * 24 * 60 * 60 * 1000; // 1yr default in future

        if(field != null && field.action != null) {
            JSONObject data = field.action.data;
            if (data != null) {
                if (data.has("end_date_interval")) {
                    futureDateInterval = field.action.data.optLong("end_date_interval") * 1000;
                }
            }
        }

        Calendar max = new GregorianCalendar();
        max.getTimeInMillis();
        // Now, truncated to the minute, plus the interval. For example, an interval of 86400 gives
        // this same minute tomorrow.
        max.set(Calendar.SECOND, 0);
        max.set(Calendar.MILLISECOND, 0);
        return new Date(max.getTimeInMillis() + futureDateInterval);
    }

    /**
     * Parse ISO date string in UTC date format
     */
    public final Date parseDate(String dateString) {
        // Null or empty input returns null without logging. A parse failure is logged and also
        // returns null.
        if (TextUtils.isEmpty(dateString)) return null;
        try {
            return dateFormat.parse(dateString);
        } catch (ParseException e) {
            Logger.TDLogE(this, "Failed to parse calendar date: "+dateString);
            return null;
        }
    }

    /**
     * Get start date from the action data
     * @return start date as parsed from ISO UTC string
     */
    public final Date getStartDate() {
        // Stays null when the key is missing or the value does not parse, and callers then fall
        // back to relative bounds.
        Date startDate = null;
        if (field != null && field.action != null && field.action.data.has(START_DATE_KEY)) {
            startDate = parseDate(field.action.data.optString(START_DATE_KEY));
        }
        return startDate;
    }

    /**
     * Same rules as getStartDate, using end_date.
     */
    public final Date getEndDate() {
        Date endDate = null;
        if (field != null && field.action != null && field.action.data.has(END_DATE_KEY)) {
            endDate = parseDate(field.action.data.optString(END_DATE_KEY));
        }
        return endDate;
    }

    /**
     * Checks sources in order. First, the adjust-for-timezone option gives today in the field's
     * zone. Next comes start_date, then start_date_interval seconds from now. Otherwise the result
     * is now plus the schedule delay. That last case moves to the next day's minimum hour and
     * minute when now is past the maximum hour, or past minTime's clock time.
     */
    public Date minDate(Calendar minTime) {
        if (field.params.contains("TDFieldOptionAdjustForTimezone")) {
            Pair<LocalDate, Date> localDatePair = getAllowedMinDateForTimezone();
            return localDatePair.second;
        }

        Date startDate = getStartDate();
        if (startDate != null) {
            return startDate;
        }

        long futureDateInterval = 0; // default in future
        Calendar now = new GregorianCalendar();

        if (field != null && field.action != null) {
            if (field.action.data != null) {
                if (field.action.data.has("start_date_interval")) {
                    futureDateInterval = field.action.data.optLong("start_date_interval") * 1000;
                    Calendar min = new GregorianCalendar();
                    min.getTimeInMillis();
                    min.set(Calendar.SECOND, 0);
                    min.set(Calendar.MILLISECOND, 0);
                    return new Date(min.getTimeInMillis() + futureDateInterval);
                }
            }
        }

        Date minDate = new Date(now.getTimeInMillis() + getScheduleDelay());
        Calendar scheduleDelayTime = new GregorianCalendar();
        scheduleDelayTime.setTime(minDate);

        Calendar min = new GregorianCalendar();
        min.setTime(minDate);

        boolean endOfDay = min.before(scheduleDelayTime) ||
                (now.get(Calendar.HOUR_OF_DAY) > getMaxHour() || (now.get(Calendar.HOUR_OF_DAY) == getMaxHour() && now.get(Calendar.MINUTE) > 0));
        // minTime is null when isValidDate is called with enforceDelay false, and then this flag
        // is false.
        boolean afterEarliestTime = minTime != null && (now.get(Calendar.HOUR_OF_DAY) > minTime.get(Calendar.HOUR_OF_DAY) ||
                (now.get(Calendar.HOUR_OF_DAY) == minTime.get(Calendar.HOUR_OF_DAY) &&
                now.get(Calendar.MINUTE) > minTime.get(Calendar.MINUTE)));
        // Example: max_hour "18", zero delay and now 18:05 make endOfDay true, so the result
        // becomes tomorrow at the minimum hour and minute. Calendar is lenient by default, so
        // setting the day past the year's last day rolls over to 1 January.
        if (endOfDay || afterEarliestTime) {
            //move to start precisely at the first time slot next day
            min.set(Calendar.DAY_OF_YEAR, scheduleDelayTime.get(Calendar.DAY_OF_YEAR) + 1);
            min.set(Calendar.HOUR_OF_DAY, getMinHour());
            min.set(Calendar.MINUTE, getMinMinute());
        }

        // Ignore seconds and milliseconds
        min.set(Calendar.SECOND, 0);
        min.set(Calendar.MILLISECOND, 0);

        return min.getTime();
    }
}
