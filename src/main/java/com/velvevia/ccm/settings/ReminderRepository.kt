/*
 * Supplies reminder settings with defaults filled in. The on/off state and the next time come from
 * BPAlarmManager. The chosen weekdays are stored as Gson JSON in the "alarm_settings" preferences.
 * Each read falls back to a default, so callers always get a usable value.
 */
package com.velvevia.ccm.settings

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.hypertension.BPAlarmManager
import com.velvevia.ccm.model.ReminderStatus
import java.lang.reflect.Type
import java.time.DayOfWeek
import org.joda.time.DateTime

object ReminderRepository {
    private const val LIST_OF_DAYS_KEY = "alarm_list_of_days"
    const val DEFAULT_HOUR_HF_REMINDER = 8
    const val DEFAULT_MIN_HF_REMINDER = 0

    fun getAlarmStatus(): ReminderStatus {
        // An alarm that was never set counts as ON, so the reminder shows as enabled before the
        // user changes it.
        return if (BPAlarmManager.isAlarmOn() || BPAlarmManager.isAlarmUnset()) {
            ReminderStatus.ON
        } else {
            ReminderStatus.OFF
        }
    }

    /**
     * With no stored next time, this returns today at defaultHour:defaultMinute. For example, 8
     * and 0 give 08:00:00 today, and milliseconds keep their current value.
     */
    fun getAlarmTime(defaultHour: Int, defaultMinute: Int): DateTime {
        return BPAlarmManager.getNextAlarmTimeStr()?.let {
            DateTime(it)
        } ?: DateTime.now().withHourOfDay(defaultHour).withMinuteOfHour(defaultMinute).withSecondOfMinute(0)
    }

    fun getSelectedDaysOfWeek(): List<DayOfWeek> {
        val alarmPreferences = alarmPreferences()

        val gson = Gson()
        val type: Type = object : TypeToken<List<DayOfWeek>>() {}.type
        val selectedDaysOfWeek: List<DayOfWeek>? = gson.fromJson(
            alarmPreferences.getString(LIST_OF_DAYS_KEY, null),
            type
        )
        // A missing key, null JSON or an empty list all mean every day. An empty selection
        // therefore reads back as all seven days.
        val listOfDays = if (selectedDaysOfWeek.isNullOrEmpty()) {
            DayOfWeek.values().toList()
        } else selectedDaysOfWeek
        // Sorting by value orders the days from Monday (1) to Sunday (7), whatever order was
        // saved.
        return listOfDays.sortedBy { it.value }
    }

    fun setListOfDaysSelected(dayOfWeeks: List<DayOfWeek>) {
        val type: Type = object : TypeToken<List<DayOfWeek>>() {}.type
        with(alarmPreferences().edit()) {
            putString(LIST_OF_DAYS_KEY, Gson().toJson(dayOfWeeks, type))
            // apply writes to disk in the background, but a following getSelectedDaysOfWeek
            // already sees the new list.
            apply()
        }
    }

    private fun alarmPreferences(): SharedPreferences =
        ChronicCare.appContext.getSharedPreferences("alarm_settings", Context.MODE_PRIVATE)
}
