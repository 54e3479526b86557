package com.velvevia.ccm.hypertension;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.velvevia.ccm.api.ChronicCare;
import com.velvevia.ccm.model.ReminderInterval;
import com.velvevia.ccm.model.ReminderStatus;
import com.velvevia.ccm.settings.ReminderAlarmReceiver;
import com.velvevia.ccm.settings.ReminderRepository;

import org.joda.time.DateTime;

import java.time.DayOfWeek;
import java.util.List;

/**
 * Schedules the BP reading reminder with AlarmManager and keeps its state in the "alarm_settings"
 * preferences: the status (UNSET until the member first sets or dismisses a reminder), the
 * interval, the next alarm time and the time first chosen by the member.
 * The alarm goes to ReminderAlarmReceiver, which posts the notification and calls resetAlarm to
 * schedule the next one.
 */
public final class BPAlarmManager {

    public static final String PREFS_NAME = "alarm_settings";
    public static final String ALARM_STATUS_KEY = "alarm_status";
    public static final String ALARM_INTERVAL_KEY = "alarm_interval";
    public static final String NEXT_ALARM_TIME_KEY = "next_alarm_time";
    public static final String INITIAL_ALARM_TIME_KEY = "initial_alarm_time";

    private static final int ALARM_REQUEST_CODE = 107;

    private BPAlarmManager() {
    }

    public static SharedPreferences getBPAlarmSettings() {
        return ChronicCare.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static ReminderStatus getAlarmStatus() {
        String status = getBPAlarmSettings().getString(ALARM_STATUS_KEY, ReminderStatus.UNSET.name());
        try {
            return ReminderStatus.valueOf(status);
        } catch (IllegalArgumentException e) {
            return ReminderStatus.UNSET;
        }
    }

    public static boolean isAlarmOn() {
        return getAlarmStatus() == ReminderStatus.ON;
    }

    public static boolean isAlarmUnset() {
        return getAlarmStatus() == ReminderStatus.UNSET;
    }

    public static void updateAlarmStatus(ReminderStatus status) {
        getBPAlarmSettings().edit().putString(ALARM_STATUS_KEY, status.name()).apply();
    }

    /**
     * Back to the never-set state, so the member is asked to set a reminder again.
     */
    public static void unsetAlarm() {
        updateAlarmStatus(ReminderStatus.UNSET);
    }

    /**
     * The interval name of the stored alarm (a ReminderInterval name); DAILY when none is stored.
     */
    public static String getAlarmInterval() {
        return getBPAlarmSettings().getString(ALARM_INTERVAL_KEY, ReminderInterval.DAILY.name());
    }

    /**
     * The next alarm time as an ISO date-time string, or null when no alarm was ever scheduled.
     */
    @Nullable
    public static String getNextAlarmTimeStr() {
        return getBPAlarmSettings().getString(NEXT_ALARM_TIME_KEY, null);
    }

    /**
     * The time the member chose when setting the reminder, in epoch millis, or null.
     */
    @Nullable
    public static Long getInitialAlarmTime() {
        SharedPreferences settings = getBPAlarmSettings();
        return settings.contains(INITIAL_ALARM_TIME_KEY) ? settings.getLong(INITIAL_ALARM_TIME_KEY, 0L) : null;
    }

    public static void setDailyAlarm(Context context, DateTime time, boolean isInitialTime) {
        setAlarm(context, time, ReminderInterval.DAILY, isInitialTime);
    }

    public static void setWeeklyAlarm(Context context, DateTime time, boolean isInitialTime) {
        setAlarm(context, time, ReminderInterval.WEEKLY, isInitialTime);
    }

    public static void setBiWeeklyAlarm(Context context, DateTime time, boolean isInitialTime) {
        setAlarm(context, time, ReminderInterval.BIWEEKLY, isInitialTime);
    }

    /**
     * Repeats at the given time of day on the days of week selected in ReminderRepository.
     */
    public static void setRepeatedAlarm(Context context, DateTime time, boolean isInitialTime) {
        setAlarm(context, time, ReminderInterval.REPEATED, isInitialTime);
    }

    /**
     * Schedules the occurrence after the one that just fired, keeping the interval and the time of
     * day. Does nothing when the reminder is not on.
     */
    public static void resetAlarm(Context context) {
        String nextAlarmTime = getNextAlarmTimeStr();
        if (!isAlarmOn() || nextAlarmTime == null) {
            return;
        }
        ReminderInterval interval = intervalOf(getAlarmInterval());
        DateTime next = advance(new DateTime(nextAlarmTime), interval);
        schedule(context, nextOccurrence(next, interval), interval);
    }

    public static void cancelAlarm(Context context) {
        Context appContext = context.getApplicationContext();
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = alarmIntent(appContext);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
        pendingIntent.cancel();
        updateAlarmStatus(ReminderStatus.OFF);
    }

    /**
     * Removes every stored reminder value, as on logout. The alarm itself is cancelled by the
     * caller.
     */
    public static void clearHTNAlarmData() {
        getBPAlarmSettings().edit()
                .remove(ALARM_STATUS_KEY)
                .remove(ALARM_INTERVAL_KEY)
                .remove(NEXT_ALARM_TIME_KEY)
                .remove(INITIAL_ALARM_TIME_KEY)
                .apply();
    }

    private static void setAlarm(Context context, DateTime time, ReminderInterval interval, boolean isInitialTime) {
        if (isInitialTime) {
            getBPAlarmSettings().edit().putLong(INITIAL_ALARM_TIME_KEY, time.getMillis()).apply();
        }
        schedule(context, nextOccurrence(time, interval), interval);
    }

    private static void schedule(Context context, DateTime time, ReminderInterval interval) {
        Context appContext = context.getApplicationContext();
        AlarmManager alarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, time.getMillis(), alarmIntent(appContext));
        }
        getBPAlarmSettings().edit()
                .putString(ALARM_STATUS_KEY, ReminderStatus.ON.name())
                .putString(ALARM_INTERVAL_KEY, interval.name())
                .putString(NEXT_ALARM_TIME_KEY, time.toString())
                .apply();
    }

    private static PendingIntent alarmIntent(Context appContext) {
        Intent intent = new Intent(appContext, ReminderAlarmReceiver.class);
        return PendingIntent.getBroadcast(appContext, ALARM_REQUEST_CODE, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The first occurrence at or after now: a past time moves forward by whole intervals, and a
     * repeated alarm moves on to a selected day of week.
     */
    private static DateTime nextOccurrence(DateTime time, ReminderInterval interval) {
        DateTime now = DateTime.now();
        DateTime next = time;
        while (next.isBefore(now)) {
            next = advance(next, interval);
        }
        if (interval == ReminderInterval.REPEATED) {
            List<DayOfWeek> selectedDays = ReminderRepository.INSTANCE.getSelectedDaysOfWeek();
            // Joda and java.time both number the days 1 (Monday) to 7 (Sunday).
            for (int i = 0; i < 7 && !selectedDays.contains(DayOfWeek.of(next.getDayOfWeek())); i++) {
                next = next.plusDays(1);
            }
        }
        return next;
    }

    private static DateTime advance(DateTime time, ReminderInterval interval) {
        switch (interval) {
            case WEEKLY:
                return time.plusWeeks(1);
            case BIWEEKLY:
                return time.plusWeeks(2);
            default:
                return time.plusDays(1);
        }
    }

    private static ReminderInterval intervalOf(String name) {
        try {
            return ReminderInterval.valueOf(name);
        } catch (IllegalArgumentException e) {
            return ReminderInterval.REPEATED;
        }
    }
}
