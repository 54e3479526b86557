/*
 * Static helpers that move dates between java.util Date and Calendar, Joda-Time types, formatted
 * text and integer yyyyMMdd day numbers, and that classify a date as one of the Holiday values.
 * Unless a zone is passed in, conversions read and write wall-clock fields in the device's default
 * zone and locale. Several shared static SimpleDateFormat instances are reused across calls. The
 * yyyyMMdd helpers slice the eight digits into year, month and day and rebuild a Calendar, while
 * secondsSince1970ToYearMonthDay is the common path from an instant back to a day number.
 * holidayForDate runs a fixed chain of predicates, returns the first that matches, and otherwise
 * returns NONE.
 */
package com.velvevia.lvmobility.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.lvmobilitycommons.logging.AppLogger;

import datetime.format.DateFormatter;

import shared.util.text.strings.StringHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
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

  private static final String TAG = DateUtils.class.getSimpleName();
  /**
   * One day in milliseconds (24 × 60 × 60 × 1000); WEEK and MONTH are plain multiples of it, so
   * MONTH is a flat 30 days whatever the calendar month.
   */
  public static final long DAY = 86400000L;
  public static final long WEEK = DAY * 7;
  public static final long MONTH = DAY * 30;
  public static final int DAYS_IN_WEEK = 7;
  public static final int MONTH_IN_DAYS = 30;
  public static final int NUMBER_OF_DAYS_IN_A_YEAR = 365;

  /**
   * How many days before a food log's entry date getLowerConstraintFoodLogEditDate reaches back.
   */
  private static final int NUM_DAYS_ALLOW_EDIT_DATE = 7;

  /**
   * Pattern text only; DATE_YYYY_MM_DD_FORMAT below holds a formatter built from the same pattern.
   */
  public static final String yyyyMMddFormat = "yyyy-MM-dd";

  /**
   * Shared formatter with no offset and no milliseconds, built with the default zone and locale in
   * effect when the class loads; convertToStr, convertToStrWithDefaultTimeZone and
   * getISOStringFromReadableString all write through it.
   */
  public static final SimpleDateFormat ISO_8601_DATE_FORMAT =
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

  /**
   * Parsing target for validateISO8601Format; its 'Z' letter reads RFC 822 offsets such as -0700.
   */
  public static final SimpleDateFormat ISO_8601_DATE_TIMEZONE_FORMAT =
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

  public static final SimpleDateFormat DATE_YYYY_MM_DD_FORMAT =
      new SimpleDateFormat("yyyy-MM-dd");

  /**
   * This java.text formatter and the Joda formatter below share one pattern so that
   * convertToJodaTimeFromEpoch can print with one and parse the text back with the other.
   */
  public static final SimpleDateFormat IMG_LAST_MODIFIED_COLON_DELIMITED_SDF =
      new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");

  public static final DateTimeFormatter IMG_LAST_MODIFIED_COLON_DELIMITED_DTF =
      DateTimeFormat.forPattern("yyyy:MM:dd HH:mm:ss");

  /**
   * Hands the text to Joda's DateTime constructor, which reads ISO 8601 forms; any failure is
   * logged and turned into null instead of being thrown.
   */
  @Nullable
  public static DateTime convertToJodaDate(@NonNull String stringDate) {
    try {
      return new DateTime(stringDate);
    } catch (Exception e) {
      AppLogger.logError(TAG, e.getMessage());
      return null;
    }
  }

  @Nullable
  public static DateTime convertToJodaTimeFromEpoch(long imageLastModifiedTime) {
    // Prints the millisecond instant as device-zone wall-clock text and parses it back with Joda,
    // so the result keeps only second precision: an input ending in 750 ms comes back ending in
    // 000.
    String imageLastModifiedDate = IMG_LAST_MODIFIED_COLON_DELIMITED_SDF.format(Long.valueOf(imageLastModifiedTime));
    return IMG_LAST_MODIFIED_COLON_DELIMITED_DTF.parseDateTime(imageLastModifiedDate);
  }

  @Nullable
  public static DateTime convertToJodaTimeFromString(@NonNull String imageLastModifiedDate) {

    // Text that does not match "yyyy:MM:dd HH:mm:ss" makes Joda throw here rather than return
    // null.
    return IMG_LAST_MODIFIED_COLON_DELIMITED_DTF.parseDateTime(imageLastModifiedDate);

  }

  @Nullable
  public static String convertToStr(Date date) {
    // Writes device-zone wall time with no offset, e.g. "2021-03-05T10:15:30".
    return ISO_8601_DATE_FORMAT.format(date);
  }

  @Nullable
  public static String convertToStrWithDefaultTimeZone(Date date) {
    // Appends a zero millisecond field and the formatter zone's offset at that instant to the
    // device-zone text, e.g. "2021-03-05T10:15:30.000-07:00".
    return StringHelper.concat(convertToStr(date), ".000" + DateTimeFormat.forPattern("ZZ")
        .withZone(DateTimeZone.forTimeZone(ISO_8601_DATE_FORMAT.getTimeZone())).print(date.getTime()));
  }

  public static Long convertToTimestamp(@NonNull String stringDate) {
    try {
      // Joda parses the ISO text and the epoch milliseconds are returned boxed; unparsable text is
      // logged and yields null, so callers that unbox the result must check it first.
      return new DateTime(stringDate).toDate().getTime();
    } catch (Exception e) {
      AppLogger.logError(TAG, e.getMessage());
      return null;
    }
  }

  public static int dateToYearMonthDay(@NonNull DateTime date) {
    // Truncates to midnight in the DateTime's own zone, then reads the day number in the device
    // zone, so the two zones must agree for the calendar day to carry over; 2021-03-05T18:00
    // becomes 20210305.
    return secondsSince1970ToYearMonthDay(
        date.withTimeAtStartOfDay().getMillis() / 1000L);
  }

  @SuppressWarnings("javadoc")
  public static int daysBetweenYearMonthDay(int yearMonthDayStart,
      int yearMonthDayEnd) {

    // Both Dates keep the current time of day from yearMonthDayToDate, so they differ by whole
    // days; Days.daysBetween then gives 4 for 20210301 to 20210305 and -4 when the arguments are
    // swapped.
    Date dateStart = yearMonthDayToDate(yearMonthDayStart);
    Date dateEnd = yearMonthDayToDate(yearMonthDayEnd);

    DateTime dateTimeStart = new DateTime(dateStart);
    DateTime dateTimeEnd = new DateTime(dateEnd);

    return Days.daysBetween(dateTimeStart, dateTimeEnd).getDays();
  }

  /**
   * Start of autumn for five listed years, built in the device zone with the current time of day
   * left in place because Calendar.set touches only year, month and day; a date in any other year
   * never matches isFirstDayOfFall.
   */
  private static List<Date> firstDayOfFalls() {
    Calendar cal = Calendar.getInstance();
    List<Date> list = new ArrayList<>();

    //NOTE: month index is zero-based
    cal.set(2019, 9 - 1, 23);
    list.add(cal.getTime());

    cal.set(2020, 9 - 1, 22);
    list.add(cal.getTime());

    cal.set(2021, 9 - 1, 22);
    list.add(cal.getTime());

    cal.set(2022, 9 - 1, 23);
    list.add(cal.getTime());

    cal.set(2023, 9 - 1, 23);
    list.add(cal.getTime());

    return list;
  }

  /**
   * Same layout as firstDayOfFalls, listing the start of spring for the same five years.
   */
  private static List<Date> firstDayOfSprings() {
    Calendar cal = Calendar.getInstance();
    List<Date> list = new ArrayList<>();

    //NOTE: month index is zero-based
    cal.set(2019, 3 - 1, 20);
    list.add(cal.getTime());

    cal.set(2020, 3 - 1, 20);
    list.add(cal.getTime());

    cal.set(2021, 3 - 1, 20);
    list.add(cal.getTime());

    cal.set(2022, 3 - 1, 20);
    list.add(cal.getTime());

    cal.set(2023, 3 - 1, 20);
    list.add(cal.getTime());

    return list;
  }

  /**
   * Same layout as firstDayOfFalls, listing the start of summer.
   */
  private static List<Date> firstDayOfSummers() {
    Calendar cal = Calendar.getInstance();
    List<Date> list = new ArrayList<>();

    //NOTE: month index is zero-based
    cal.set(2019, 6 - 1, 21);
    list.add(cal.getTime());

    cal.set(2020, 6 - 1, 20);
    list.add(cal.getTime());

    cal.set(2021, 6 - 1, 21);
    list.add(cal.getTime());

    cal.set(2022, 6 - 1, 21);
    list.add(cal.getTime());

    cal.set(2023, 6 - 1, 21);
    list.add(cal.getTime());

    return list;
  }

  /**
   * Same layout as firstDayOfFalls, listing the start of winter.
   */
  private static List<Date> firstDayOfWinters() {
    Calendar cal = Calendar.getInstance();
    List<Date> list = new ArrayList<>();

    //NOTE: month index is zero-based
    cal.set(2019, 12 - 1, 22);
    list.add(cal.getTime());

    cal.set(2020, 12 - 1, 21);
    list.add(cal.getTime());

    cal.set(2021, 12 - 1, 21);
    list.add(cal.getTime());

    cal.set(2022, 12 - 1, 21);
    list.add(cal.getTime());

    cal.set(2023, 12 - 1, 22);
    list.add(cal.getTime());

    return list;
  }

  /**
   * Result type of holidayForDate; NONE means that no predicate matched.
   */
  public enum Holiday {
    NONE,
    AMERICAN_HEART_MONTH,
    THANKSGIVING,
    NEW_YEARS,
    VALENTINES,
    HALLOWEEN,
    LABOR_DAY,
    DIABETES_AWARENESS_MONTH,
    FIRST_DAY_OF_SPRING,
    FIRST_DAY_OF_SUMMER,
    FIRST_DAY_OF_FALL,
    FIRST_DAY_OF_WINTER,
    MEMORIAL_DAY,
    PRESIDENTS_DAY,
    MLK_DAY,
    VETERANS_DAY,
    INDEPENDENCE_DAY,
    NATIONAL_DENTIST_DAY,
    NATIONAL_EYE_EXAM_MONTH,
    NATIONAL_BLOOD_PRESSURE_MONTH,
    WORLD_SLEEP_DAY,
    STRESS_AWARENESS_MONTH,
    WORLD_DIABETES_DAY,
    COLUMBUS_DAY,
    WORLD_HEALTH_DAY
  }

  @NonNull
  public static String getCalendarPickerDateStr(@NonNull Date date) {

    // A new formatter per call with a fixed US locale, so the output does not follow the device
    // locale, e.g. "03/05/2021".
    SimpleDateFormat dateFormat =
        new SimpleDateFormat("MM/dd/yyyy", Locale.US);

    return dateFormat.format(date.getTime());
  }

  @Nullable
  public static DateTime getDateTimeFromSHealthDateString(
      @Nullable String yyyyMMddHHmm) {
    if (yyyyMMddHHmm == null) {
      return null;
    }

    // Parse the local date-time and resolve it in the device's default zone.
    DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");
    // Text that does not match the pattern makes Joda throw here. For the gap case, "2021-03-14
    // 02:30" in a zone that skips from 02:00 to 03:00 that night becomes 03:30.
    LocalDateTime ldt = fmt.parseLocalDateTime(yyyyMMddHHmm);
    DateTimeZone defaultZone = DateTimeZone.getDefault();

    if (defaultZone.isLocalDateTimeGap(ldt)) {
      //add an hour to get out of the gap zone in case the clocks advance an hour.
      ldt = ldt.plusHours(1);
    }

    DateTime dateTime = ldt.toDateTime(defaultZone);

    return dateTime;
  }

  @Nullable
  public static DateTime getDateTimeFromStr(@Nullable String stringDate) {
    // Unlike convertToJodaDate, a parse failure here is thrown to the caller instead of being
    // logged.
    return new DateTime(stringDate);
  }

  public static DateTime getEndOfDayFromDate(LocalDate date) {
    // The result is 23:59:59.000 in the default zone, so an instant such as 23:59:59.500 falls
    // after it.
    return date.toDateTime(new LocalTime(23, 59, 59));
  }

  @Nullable
  public static String getFormattedDateByDateFormat(Date date,
      SimpleDateFormat format) {

    // A null format yields null; the date is passed straight to the formatter.
    if (format == null) {
      return null;
    }

    return format.format(date);
  }

  @Nullable
  public static String getISOStringFromReadableString(@NonNull String date) {

    // Parsed in the default zone by a lenient formatter, so "03/05/2021" becomes
    // "2021-03-05T00:00:00" and an out-of-range month such as 13 rolls into the next year.
    SimpleDateFormat dateInputFormat = new SimpleDateFormat("MM/dd/yyyy");

    // On a parse failure this empty string is returned rather than null.
    String s = "";

    try {
      Date parsedDate = dateInputFormat.parse(date);
      s = ISO_8601_DATE_FORMAT.format(parsedDate);

    } catch (ParseException e) {
      AppLogger.logException(TAG, "date format parsing failed", e);
    }

    return s;
  }

  public static int getLocalTimezoneOffset() {
    DateTimeZone timeZone = DateTimeZone.getDefault();
    // Offset in milliseconds at the current instant, so it includes any daylight saving shift in
    // effect now, e.g. -25200000 for UTC-7.
    return timeZone.getOffset(DateTime.now().getMillis());
  }

  /**
   * Gets the the lower end of contraint when editing a food log
   *
   * @param dateTime Date entry of the food log
   * @return Lower end of date entry constraint
   */
  public static DateTime getLowerConstraintFoodLogEditDate(@NonNull DateTime dateTime) {
    // Steps back seven days and truncates to midnight in the DateTime's own zone: 2021-03-10T14:20
    // gives 2021-03-03T00:00.
    return dateTime.minusDays(NUM_DAYS_ALLOW_EDIT_DATE)
            .withTime(0, 0, 0, 0);
  }

  @NonNull
  private static String getMonthOfYearInWords(@Nullable DateTime dateTime) {
    // A null DateTime gives an empty string instead of a month abbreviation.
    if (dateTime != null) {
      return getMonthOfYearInWords(dateTime.getMonthOfYear());
    }
    return "";
  }

  public static String getReadableDateForChannelList(long timestamp) {
    final DateTime messageTimestamp = new DateTime(timestamp);
    final DateTime now = DateTime.now();
    // Three tiers: a timestamp from today shows a time via DateFormatter.formatTime, one from
    // earlier this year shows e.g. "Mar 5", and any other year shows month/day/two-digit year with
    // no zero padding, so 2005-03-05 prints "3/5/5".
    if (DateFormatter.isSameDay(messageTimestamp, now)) {
      return DateFormatter.formatTime(messageTimestamp, false, false, false, false, false, true);
    }

    if (messageTimestamp.getYear() == now.getYear()) {
      return getMonthOfYearInWords(messageTimestamp) + " " + messageTimestamp.getDayOfMonth();
    }

    return messageTimestamp.getMonthOfYear()
        + "/"
        + messageTimestamp.getDayOfMonth()
        + "/"
        + messageTimestamp.getYear() % 100;
  }

  public static String getReadableDateForChat(long timestamp) {
    DateTime messageTimestamp = new DateTime(timestamp);
    return DateFormatter.formatChatDate(messageTimestamp, false, true);
  }


  /**
   * Get the date of the beginning of the day based on the relative day from
   * today
   *
   * @param relativeDaysFromToday Relative day from today, 0 for today, 1 for
   * tomorrow, -1 for yesterday, etc...
   * @return Date object for beginning of specified day
   */
  @Nullable
  public static Date getStartOfDay(int relativeDaysFromToday) {

    // Adds whole calendar days from local midnight, so the result stays at midnight and
    // DAY_OF_YEAR rolls into the next year: Dec 31 plus 1 gives Jan 1.
    Date startOfToday = getStartOfToday();

    Calendar cal = Calendar.getInstance();
    cal.setTime(startOfToday);

    cal.add(Calendar.DAY_OF_YEAR, relativeDaysFromToday);

    return cal.getTime();
  }

  public static long getStartOfDayInMillisForDayInPast(int daysAgo) {
    // Takes local midnight of the chosen day, then reinterprets that wall time as UTC, so the
    // result is midnight UTC of the local calendar date: 2021-03-05 gives 1614902400000 in every
    // device zone.
    return DateTime.now()
        .minusDays(daysAgo)
        .withTimeAtStartOfDay()
        .toLocalDateTime()
        .toDateTime(DateTimeZone.UTC)
        .getMillis();
  }

  /**
   * Returns the date of the most recent beginning of a day.
   *
   * @return date the Date() computed by now - time of day, ie midnight
   */
  @Nullable
  public static Date getStartOfToday() {

    // Uses the device zone, so the cleared fields give that zone's midnight for the current date.
    Calendar cal = Calendar.getInstance();

    Date now = new Date();
    cal.setTime(now);
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);

    return cal.getTime();
  }

  @Nullable
  public static Date getStartOfTomorrow() {
    return getStartOfDay(1);
  }

  public static int getTimeZoneOffset() {
    // Converts the millisecond offset to minutes by integer division: -25200000 / 60000 = -420.
    return getLocalTimezoneOffset() / MILLIS_TO_MINUTES;
  }

  public static int getYearMonthDayNumFromDaysAgo(int daysAgo) {
    // Negated because getStartOfDay counts forward; on 2021-03-01 a daysAgo of 1 yields 20210228.
    Date date = getStartOfDay(-daysAgo);
    long seconds = date.getTime() / 1000;

    return secondsSince1970ToYearMonthDay(seconds);
  }

  @SuppressWarnings("javadoc")
  public static String getYearStr(String stringDate) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy");

    try {
      // convertToJodaDate returns null for unparsable text, and the exception raised by calling
      // toDate on that null is caught here, so the method returns an empty string.
      return format.format(convertToJodaDate(stringDate).toDate());
    } catch (Exception e) {
      AppLogger.logException(TAG, "Can't convert date string", e);
    }

    return "";
  }

  @NonNull
  public static Holiday holidayForDate(Date date) {
    // Checks run in this order and the first match wins, so reordering changes the result only for
    // a date that satisfies two predicates.
    if (isAmericanHeartMonthDay(date)) {
      return Holiday.AMERICAN_HEART_MONTH;
    }

    if (isThanksgiving(date)) {
      return Holiday.THANKSGIVING;
    }

    if (isNewYears(date)) {
      return Holiday.NEW_YEARS;
    }

    if (isValentines(date)) {
      return Holiday.VALENTINES;
    }

    if (isHalloween(date)) {
      return Holiday.HALLOWEEN;
    }

    if (isLaborDay(date)) {
      return Holiday.LABOR_DAY;
    }

    if (isDiabetesAwarenessMonth(date)) {
      return Holiday.DIABETES_AWARENESS_MONTH;
    }

    if (isFirstDayOfSpring(date)) {
      return Holiday.FIRST_DAY_OF_SPRING;
    }

    if (isFirstDayOfSummer(date)) {
      return Holiday.FIRST_DAY_OF_SUMMER;
    }

    if (isFirstDayOfFall(date)) {
      return Holiday.FIRST_DAY_OF_FALL;
    }

    if (isFirstDayOfWinter(date)) {
      return Holiday.FIRST_DAY_OF_WINTER;
    }

    if (isMemorialDay(date)) {
      return Holiday.MEMORIAL_DAY;
    }

    if (isPresidentsDay(date)) {
      return Holiday.PRESIDENTS_DAY;
    }

    if (isMlkDay(date)) {
      return Holiday.MLK_DAY;
    }

    if (isVeteransDay(date)) {
      return Holiday.VETERANS_DAY;
    }

    if (isIndependenceDay(date)) {
      return Holiday.INDEPENDENCE_DAY;
    }

    if (isNationalDentistDay(date)) {
      return Holiday.NATIONAL_DENTIST_DAY;
    }

    if (isNationalEyeExamMonth(date)) {
      return Holiday.NATIONAL_EYE_EXAM_MONTH;
    }

    if (isNationalBloodPressureMonth(date)) {
      return Holiday.NATIONAL_BLOOD_PRESSURE_MONTH;
    }

    if (isWorldSleepDay(date)) {
      return Holiday.WORLD_SLEEP_DAY;
    }

    if (isStressAwarenessMonth(date)) {
      return Holiday.STRESS_AWARENESS_MONTH;
    }

    if (isWorldDiabetesDay(date)) {
      return Holiday.WORLD_DIABETES_DAY;
    }

    if (isColumbusDay(date)) {
      return Holiday.COLUMBUS_DAY;
    }

    if (isWorldHealthDay(date)) {
      return Holiday.WORLD_HEALTH_DAY;
    }

    return Holiday.NONE;
  }

  private static boolean isAmericanHeartMonthDay(Date date) {
    // Fixed-date check read in the device zone; for the "month" entries only the first day of the
    // month matches, so Feb 2 returns false.
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);

    //NOTE: month index is zero-based
    return cal.get(Calendar.MONTH) == 2 - 1
        && cal.get(Calendar.DAY_OF_MONTH) == 1;
  }

  private static boolean isColumbusDay(Date date) {
    Calendar cal = Calendar.getInstance();
    // Builds the second Monday of October of the current year; Calendar resolves the
    // day-of-week-in-month and weekday fields set here, and the year comes from now, so a date in
    // another year never matches.
    cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
    cal.set(Calendar.DAY_OF_WEEK_IN_MONTH, 2);

    //NOTE: month index is zero-based
    cal.set(Calendar.MONTH, 10 - 1);

    Date monthDay = cal.getTime();
    return DateFormatter.isSameDay(new DateTime(monthDay), new DateTime(date));
  }

  private static boolean isDiabetesAwarenessMonth(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);

    //NOTE: month index is zero-based
    return cal.get(Calendar.MONTH) == 11 - 1
        && cal.get(Calendar.DAY_OF_MONTH) == 1;
  }

  private static boolean isFirstDayOfFall(Date date) {
    // Rebuilds the list on every call and returns true at the first entry that
    // DateFormatter.isSameDay pairs with the date.
    for (Date d : firstDayOfFalls()) {
      if (DateFormatter.isSameDay(new DateTime(d), new DateTime(date))) {
        return true;
      }
    }

    return false;
  }

  private static boolean isFirstDayOfSpring(Date date) {
    for (Date d : firstDayOfSprings()) {
      if (DateFormatter.isSameDay(new DateTime(d), new DateTime(date))) {
        return true;
      }
    }

    return false;
  }

  private static boolean isFirstDayOfSummer(Date date) {
    for (Date d : firstDayOfSummers()) {
      if (DateFormatter.isSameDay(new DateTime(d), new DateTime(date))) {
        return true;
      }
    }

    return false;
  }

  private static boolean isFirstDayOfWinter(Date date) {
    for (Date d : firstDayOfWinters()) {
      if (DateFormatter.isSameDay(new DateTime(d), new DateTime(date))) {
        return true;
      }
    }

    return false;
  }

  private static boolean isHalloween(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);

    //NOTE: month index is zero-based
    return cal.get(Calendar.MONTH) == 10 - 1
        && cal.get(Calendar.DAY_OF_MONTH) == 31;
  }

  public static boolean isInLocalDateTimeRange(LocalDateTime current, LocalDateTime start, LocalDateTime end) {
    // Both ends are exclusive: a current value equal to start or end gives false.
    return current.isAfter(start) && current.isBefore(end);
  }

  private static boolean isIndependenceDay(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);

    //NOTE: month index is zero-based
    return cal.get(Calendar.MONTH) == 7 - 1
        && cal.get(Calendar.DAY_OF_MONTH) == 4;
  }

  private static boolean isLaborDay(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
    cal.set(Calendar.DAY_OF_WEEK_IN_MONTH, 1);

    //NOTE: month index is zero-based
    cal.set(Calendar.MONTH, 9 - 1);

    Date monthDay = cal.getTime();
    return DateFormatter.isSameDay(new DateTime(monthDay), new DateTime(date));
  }

  private static boolean isMemorialDay(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
    // A DAY_OF_WEEK_IN_MONTH of -1 counts from the end of the month, selecting the last Monday of
    // May.
    cal.set(Calendar.DAY_OF_WEEK_IN_MONTH, -1);

    //NOTE: month index is zero-based
    cal.set(Calendar.MONTH, 5 - 1);

    Date monthDay = cal.getTime();
    return DateFormatter.isSameDay(new DateTime(monthDay), new DateTime(date));
  }

  private static boolean isMlkDay(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
    cal.set(Calendar.DAY_OF_WEEK_IN_MONTH, 3);

    //NOTE: month index is zero-based
    cal.set(Calendar.MONTH, 1 - 1);

    Date monthDay = cal.getTime();
    return DateFormatter.isSameDay(new DateTime(monthDay), new DateTime(date));
  }

  private static boolean isNationalBloodPressureMonth(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);

    //NOTE: month index is zero-based
    return cal.get(Calendar.MONTH) == 5 - 1
        && cal.get(Calendar.DAY_OF_MONTH) == 1;
  }

  private static boolean isNationalDentistDay(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);

    //NOTE: month index is zero-based
    return cal.get(Calendar.MONTH) == 3 - 1
        && cal.get(Calendar.DAY_OF_MONTH) == 6;
  }

  private static boolean isNationalEyeExamMonth(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);

    //NOTE: month index is zero-based
    return cal.get(Calendar.MONTH) == 8 - 1
        && cal.get(Calendar.DAY_OF_MONTH) == 1;
  }

  private static boolean isNewYears(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);

    //NOTE: month index is zero-based
    return cal.get(Calendar.MONTH) == 1 - 1
        && cal.get(Calendar.DAY_OF_MONTH) == 1;
  }

  private static boolean isPresidentsDay(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
    cal.set(Calendar.DAY_OF_WEEK_IN_MONTH, 3);

    //NOTE: month index is zero-based
    cal.set(Calendar.MONTH, 2 - 1);

    Date monthDay = cal.getTime();
    return DateFormatter.isSameDay(new DateTime(monthDay), new DateTime(date));
  }

  public static boolean isSameDateOfYear(LocalDate date1, LocalDate date2) {
    // The year is ignored, so 2020-03-05 and 2021-03-05 match; a null on either side is logged and
    // gives false.
    if (date1 == null || date2 == null) {
      AppLogger.logError(TAG, "null date in isSameDays method");
      return false;
    } else {
      return date1.getMonthOfYear() == date2.getMonthOfYear()
          && date1.getDayOfMonth() == date2.getDayOfMonth();
    }
  }

  private static boolean isStressAwarenessMonth(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);

    //NOTE: month index is zero-based
    return cal.get(Calendar.MONTH) == 4 - 1
        && cal.get(Calendar.DAY_OF_MONTH) == 1;
  }

  private static boolean isThanksgiving(Date date) {
    Calendar cal = Calendar.getInstance();
    // Fourth Thursday of November in the current year; in 2021 this resolves to Nov 25.
    cal.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
    cal.set(Calendar.DAY_OF_WEEK_IN_MONTH, 4);

    //NOTE: month index is zero-based
    cal.set(Calendar.MONTH, 11 - 1);

    Date monthDay = cal.getTime();
    return DateFormatter.isSameDay(new DateTime(monthDay), new DateTime(date));
  }

  private static boolean isValentines(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);

    //NOTE: month index is zero-based
    return cal.get(Calendar.MONTH) == 2 - 1
        && cal.get(Calendar.DAY_OF_MONTH) == 14;
  }

  private static boolean isVeteransDay(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);

    //NOTE: month index is zero-based
    return cal.get(Calendar.MONTH) == 11 - 1
        && cal.get(Calendar.DAY_OF_MONTH) == 11;
  }

  private static boolean isWorldDiabetesDay(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);

    //NOTE: month index is zero-based
    return cal.get(Calendar.MONTH) == 11 - 1
        && cal.get(Calendar.DAY_OF_MONTH) == 14;
  }

  private static boolean isWorldHealthDay(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    //NOTE: month index is zero-based
    return cal.get(Calendar.MONTH) == 4 - 1
            && cal.get(Calendar.DAY_OF_MONTH) == 7;
  }

  private static boolean isWorldSleepDay(Date date) {
    // Same list lookup as isFirstDayOfFall, over worldSleepDays.
    for (Date d : worldSleepDays()) {
      if (DateFormatter.isSameDay(new DateTime(d), new DateTime(date))) {
        return true;
      }
    }

    return false;
  }

  /**
   * Given yearMonthDay from local date, check if yearMonthDay is a present day
   *
   * @param yearMonthDay Date to compare Expects yyyyMMdd integer format
   * @return Boolean if its a present day
   */
  public static boolean isYearMonthDayToday(int yearMonthDay) {
    // Compares against today's day number in the device zone, so a value built in another zone can
    // differ near midnight.
    return yearMonthDay == secondsSince1970ToYearMonthDay(new Date().getTime() / 1000L);
  }

  public static int secondsSince1970ToYearMonthDay(long secondsSince1970) {
    // A null zone means the device's default zone.
    return secondsSince1970ToYearMonthDay(secondsSince1970, null);
  }

  @SuppressWarnings("javadoc")
  public static boolean validateISO8601Format(String value) {
    // Strict mode is set on the shared formatter and stays set for its later users.
    ISO_8601_DATE_TIMEZONE_FORMAT.setLenient(false);

    try {
      // Accepts text such as "2021-03-05T10:15:30.000-0700"; parse(String) may stop before the end
      // of the text, so trailing characters alone do not give false.
      ISO_8601_DATE_TIMEZONE_FORMAT.parse(value);
    } catch (ParseException e) {
      return false;
    }

    return true;
  }

  /**
   * World Sleep Day dates for five listed years, built like the season lists with the current time
   * of day.
   */
  private static List<Date> worldSleepDays() {
    Calendar cal = Calendar.getInstance();
    List<Date> list = new ArrayList<>();

    //NOTE: month index is zero-based
    cal.set(2019, 3 - 1, 15);
    list.add(cal.getTime());

    cal.set(2020, 3 - 1, 13);
    list.add(cal.getTime());

    cal.set(2021, 3 - 1, 19);
    list.add(cal.getTime());

    cal.set(2022, 3 - 1, 18);
    list.add(cal.getTime());

    cal.set(2023, 3 - 1, 17);
    list.add(cal.getTime());

    return list;
  }

  /**
   * Converts yearMonthDay to date
   *
   * @param yearMonthDay input yearMonthDay Expects format yyyyMMdd
   * @return Date
   */

  public static Date yearMonthDayToDate(int yearMonthDay) {
    String dateStr = String.valueOf(yearMonthDay);

    // Any int that does not print as exactly eight characters is rejected, so 2021035 throws while
    // 20210305 splits into 2021, month index 2 and day 5.
    if (dateStr.length() != 8) {
      throw new IllegalArgumentException("not valid year month day string");
    }

    int year = Integer.parseInt(dateStr.substring(0, 4));
    int month = Integer.parseInt(dateStr.substring(4, 6)) - 1;
    int day = Integer.parseInt(dateStr.substring(6, 8));

    Calendar cal = Calendar.getInstance();
    // Only year, month and day are set, so the current time of day remains, and the lenient
    // Calendar rolls an invalid day forward: 20210230 becomes March 2.
    cal.set(year, month, day);
    return cal.getTime();
  }

  public static String yearMonthDayToDateStr(int yearMonthDay) {
    String dateStr = String.valueOf(yearMonthDay);

    if (dateStr.length() != 8) {
      throw new IllegalArgumentException("not valid year month day string");
    }

    int year = Integer.parseInt(dateStr.substring(0, 4));
    int month = Integer.parseInt(dateStr.substring(4, 6)) - 1;
    int day = Integer.parseInt(dateStr.substring(6, 8));

    Calendar cal = Calendar.getInstance();
    cal.set(year, month, day);

    // 20210305 becomes "03/05/2021".
    return getCalendarPickerDateStr(cal.getTime());
  }

  public static int yearMonthDayToSecondsSince1970(int yearMonthDay, @Nullable String timeZone) {
    String dateStr = String.valueOf(yearMonthDay);

    if (dateStr.length() != 8) {
      throw new IllegalArgumentException("not valid year month day string");
    }

    int year = Integer.parseInt(dateStr.substring(0, 4));
    int month = Integer.parseInt(dateStr.substring(4, 6)) - 1;
    int day = Integer.parseInt(dateStr.substring(6, 8));

    // A zone ID that TimeZone does not recognize resolves to GMT.
    Calendar cal = timeZone != null ?
        Calendar.getInstance(TimeZone.getTimeZone(timeZone)) :
        Calendar.getInstance();
    // clear() zeroes every field, including milliseconds, so the result is exact midnight in the
    // chosen zone instead of carrying the current time.
    cal.clear();
    cal.set(year, month, day, 0, 0, 0);

    // 20210305 in "UTC" gives 1614902400; the int cast wraps for instants past Integer.MAX_VALUE
    // seconds.
    return (int) (cal.getTimeInMillis() / 1000L);
  }

  @NonNull
  public static String yearMonthDayToWeekday(int yearMonthDay) {
    Date date = yearMonthDayToDate(yearMonthDay);
    // Full weekday name in the default locale, e.g. "Friday" for 20210305 in English.
    SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE");

    return dateFormat.format(date);
  }

  @NonNull
  public static String yearMonthDayToWeekdayFirstLetter(int yearMonthDay) {
    Date date = yearMonthDayToDate(yearMonthDay);
    SimpleDateFormat dateFormat = new SimpleDateFormat("E");
    String day = dateFormat.format(date);

    // Keeps only the first character of the short weekday name, so "Fri" gives "F".
    return day.substring(0, 1);
  }

  public static int secondsSince1970ToYearMonthDay(long secondsSince1970, @Nullable String timeZone) {
    Calendar cal = timeZone != null ?
        Calendar.getInstance(TimeZone.getTimeZone(timeZone)) :
        Calendar.getInstance();

    // Seconds are scaled back to milliseconds before the zone's calendar fields are read.
    cal.setTimeInMillis(secondsSince1970 * 1000L);

    int year = cal.get(Calendar.YEAR);
    // Month starting from 0-based.
    int month = cal.get(Calendar.MONTH) + 1;
    int day = cal.get(Calendar.DATE);
    // Packs the fields as decimal digits: 2021 × 10000 + 3 × 100 + 5 = 20210305.
    int yearMonthDay = year * 10000 + month * 100 + day;

    return yearMonthDay;
  }

  public static int yearMonthDayToSecondsSince1970(int yearMonthDay) {
    return yearMonthDayToSecondsSince1970(yearMonthDay, null);
  }

  /**
   * Milliseconds in one minute, the divisor used by getTimeZoneOffset.
   */
  public static int MILLIS_TO_MINUTES = 60 * 1000;

  public static boolean beyondTimeConstraints(int srcHour, int srcMin, int constraintHour, int constraintMin) {
    // True only when the source time is strictly later: 14:30 against 14:30 gives false and 14:31
    // gives true.
    return srcHour > constraintHour || (srcHour == constraintHour && srcMin > constraintMin);
  }

  @NonNull
  private static String getMonthOfYearInWords(int monthOfYear) {
    // Maps 1 to 12 onto English abbreviations; any other value falls through to an empty string.
    switch (monthOfYear) {
      case 1:
        return "Jan";
      case 2:
        return "Feb";
      case 3:
        return "Mar";
      case 4:
        return "Apr";
      case 5:
        return "May";
      case 6:
        return "Jun";
      case 7:
        return "Jul";
      case 8:
        return "Aug";
      case 9:
        return "Sep";
      case 10:
        return "Oct";
      case 11:
        return "Nov";
      case 12:
        return "Dec";
    }

    return "";
  }

}
