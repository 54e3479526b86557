/*
 * Binds a row for an existing reminder. The stored time string is parsed into a Joda DateTime and
 * shown as a daily, weekly or biweekly label. A tap logs an edit event and posts
 * InflateReminderActivityEvent with REMINDER_ON's typeId (1) on the default EventBus.
 */
package com.velvevia.ccm.hypertension.reminder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;
import com.velvevia.ccm.model.ReminderInterval;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.events.InflateReminderActivityEvent;

import de.greenrobot.event.EventBus;

import org.joda.time.DateTime;

public class ReminderOnViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public final Context context;
    public final TextView reminderTimeView;

    public ReminderOnViewHolder(View itemView) {
        super(itemView);

        this.itemView = itemView;
        this.context = itemView.getContext();
        // The label view is looked up once here, so every later bind reuses the same TextView.
        reminderTimeView = itemView.findViewById(R.id.reminder_time);
    }

    private void onEditReminderClicked(View view) {
        launchReminderActivity();
    }

    public void launchReminderActivity() {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.profileRemindersEditClicked
                        .getEventName(), null);
        EventBus.getDefault().post(new InflateReminderActivityEvent(ReminderItem.ReminderType.REMINDER_ON.typeId));
    }

    /**
     * Runs on every bind. The label is rewritten only when both interval and time are non-empty;
     * otherwise the TextView keeps whatever text it already had.
     */
    public void setupContainer(ReminderItem reminderItem) {
        String timeText = reminderItem.getReminderTime();
        String intervalText = reminderItem.getReminderInterval();

        if (!TextUtils.isEmpty(intervalText) && !TextUtils.isEmpty(timeText)) {
            // Joda parses the string as an ISO 8601 date-time; a string in another format makes
            // this constructor throw IllegalArgumentException.
            DateTime reminderTime = new DateTime(timeText);
            String formattedTime = JodaDateTimeConverterKt.timeOnlyDisplay(reminderTime);
            String timeLabel;

            // The interval string is compared with the ReminderInterval constant names. For
            // example "DAILY" selects the daily template, which takes one argument: the formatted
            // time.
            if (ReminderInterval.DAILY.name().equals(intervalText)) {
                timeLabel = context.getString(R.string.metric_daily_reminder_time_label);
                timeLabel = String.format(timeLabel, formattedTime);
                reminderTimeView.setText(timeLabel);
            } else if (ReminderInterval.WEEKLY.name().equals(intervalText)) {
                String shortDayOfWeek = JodaDateTimeConverterKt.shortDayOfWeek(reminderTime);
                timeLabel = context.getString(R.string.metric_weekly_reminder_time_label);
                timeLabel = String.format(timeLabel, shortDayOfWeek, formattedTime);
                reminderTimeView.setText(timeLabel);
            } else {
                String shortDayOfWeek = JodaDateTimeConverterKt.shortDayOfWeek(reminderTime);
                timeLabel = context.getString(R.string.metric_biweekly_reminder_time_label);
                timeLabel = String.format(timeLabel, shortDayOfWeek, formattedTime);
                reminderTimeView.setText(timeLabel);
            }

            // The role description is applied only when a label was set above.
            UIHelper.setRoleDescriptionForView(reminderTimeView, R.string.accessibility_role_button);
        }
        // The listener is attached even when the label was not filled, so tapping still posts the
        // edit event.
        itemView.setOnClickListener(view -> onEditReminderClicked(view));
    }
}
