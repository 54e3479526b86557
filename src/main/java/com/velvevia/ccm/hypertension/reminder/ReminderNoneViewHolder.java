/*
 * Row shown when no reminder is set. Once setupContainer has attached the click listener, a tap
 * logs an analytics event. It then posts InflateReminderActivityEvent with REMINDER_NONE's typeId
 * (0) on the default EventBus, and whichever subscriber receives it acts on it.
 */
package com.velvevia.ccm.hypertension.reminder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.events.InflateReminderActivityEvent;

import de.greenrobot.event.EventBus;

public class ReminderNoneViewHolder extends RecyclerView.ViewHolder {
    public View itemView;

    public ReminderNoneViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    private void onAddReminderClicked(View view) {
        launchReminderActivity();
    }

    public void launchReminderActivity() {
        AnalyticsHelper.getInstance()
                .trackEvent(EventsHelper.EventNames.profileRemindersAddClicked
                        .getEventName(), null);
        EventBus.getDefault().post(new InflateReminderActivityEvent(ReminderItem.ReminderType.REMINDER_NONE.typeId));
    }

    /**
     * Call this on bind. The whole row becomes the click target, and the inner add action is
     * announced as a button for accessibility.
     */
    public void setupContainer() {
        itemView.setOnClickListener(view -> onAddReminderClicked(view));
        UIHelper.setRoleDescriptionForView(itemView.findViewById(R.id.add_reminder_action), R.string.accessibility_role_button);
    }
}
