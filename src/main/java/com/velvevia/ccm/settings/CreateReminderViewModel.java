/*
 * Thin ViewModel over ReminderRepository and BPAlarmManager. It reads the saved reminder status,
 * days and time, and schedules or cancels the repeating alarm against the application context,
 * keeping no state of its own.
 */
package com.velvevia.ccm.settings;

import androidx.lifecycle.ViewModel;

import com.velvevia.ccm.api.ChronicCare;
import com.velvevia.ccm.hypertension.BPAlarmManager;
import com.velvevia.ccm.model.ReminderStatus;

import java.time.DayOfWeek;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

public final class CreateReminderViewModel extends ViewModel {
    public final void setAlarm() {
        // The time comes from getTime, so the alarm uses the repository's stored time or the
        // default passed there.
        BPAlarmManager.setRepeatedAlarm(ChronicCare.INSTANCE.getAppContext(), getTime(), true);
    }

    public final void cancelAlarm() {
        // Cancels through the application context rather than a screen context.
        BPAlarmManager.cancelAlarm(ChronicCare.INSTANCE.getAppContext());
    }

    @NotNull
    public final ReminderStatus getAlarmStatus() {
        return ReminderRepository.INSTANCE.getAlarmStatus();
    }

    @NotNull
    public final List<DayOfWeek> getSelectedDays() {
        return ReminderRepository.INSTANCE.getSelectedDaysOfWeek();
    }

    @NotNull
    public final DateTime getTime() {
        return ReminderRepository.INSTANCE.getAlarmTime(8,0);
    }
}
