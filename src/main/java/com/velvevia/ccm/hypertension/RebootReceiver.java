/*
 * After the device boots, re-registers the blood pressure reminder alarm when BPAlarmManager
 * reports one is on and a next alarm time is stored. The stored interval name picks the scheduling
 * call, and any name it does not recognize falls back to a repeated alarm. The stored time string
 * is parsed into a Joda DateTime that the chosen call uses.
 */
package com.velvevia.ccm.hypertension;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velvevia.ccm.model.ReminderInterval;

import org.joda.time.DateTime;

/**
 * Set alarm after reboot, if reminder alarm is set
 */
public class RebootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        // Only the boot-completed action does anything, and a null or empty action is skipped
        // before equals is called.
        if (!TextUtils.isEmpty(action) && action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            if (BPAlarmManager.isAlarmOn()) {
                String nextAlarmTime = BPAlarmManager.getNextAlarmTimeStr();
                String alarmInterval = BPAlarmManager.getAlarmInterval();

                // With no stored next time, nothing is scheduled even though the alarm is on.
                if (!TextUtils.isEmpty(nextAlarmTime)) {
                    if (alarmInterval.equals(ReminderInterval.DAILY.name())) {
                        BPAlarmManager.setDailyAlarm(context, new DateTime(nextAlarmTime), false);
                    } else if (alarmInterval.equals(ReminderInterval.WEEKLY.name())) {
                        BPAlarmManager.setWeeklyAlarm(context, new DateTime(nextAlarmTime), false);
                    } else if (alarmInterval.equals(ReminderInterval.BIWEEKLY.name())) {
                        BPAlarmManager.setBiWeeklyAlarm(context, new DateTime(nextAlarmTime), false);
                    } else {
                        // Any interval other than daily, weekly or biweekly ends up here.
                        BPAlarmManager.setRepeatedAlarm(context, new DateTime(nextAlarmTime), false);
                    }
                }
            }
        }
    }
}
