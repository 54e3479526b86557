/*
 * Builds a one-element reminder list from the current blood pressure alarm state and shows it in
 * the card's nested RecyclerView through BPMetricReminderAdapter. setupWithContent relies on the
 * constructor having already found the list view. It builds a fresh adapter each time the card is
 * bound.
 */
package com.velvevia.ccm.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.hypertension.BPAlarmManager;
import com.velvevia.ccm.hypertension.BPMetricReminderAdapter;
import com.velvevia.ccm.hypertension.reminder.ReminderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the blood pressure reminder list in the ME feed.
 */

public class MeReminderViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView reminderList;

    public MeReminderViewHolder(View itemView) {
        super(itemView);
        reminderList =  itemView.findViewById(R.id.bp_reminder_list);
    }

    /**
     * Returns exactly one item. When BPAlarmManager reports the alarm on, it is an 'on' item with
     * the next time and interval; otherwise it is a 'none' item with only its type set.
     */
    public final List<ReminderItem> createReminderItems() {
        ArrayList<ReminderItem> reminderItems = new ArrayList<ReminderItem>();
        if (BPAlarmManager.isAlarmOn()){
            ReminderItem item = new ReminderItem(); // Create a new 'ON' Reminder object
            item.setType(ReminderItem.ReminderType.REMINDER_ON.typeId);
            item.setReminderTime(BPAlarmManager.getNextAlarmTimeStr());
            item.setReminderInterval(BPAlarmManager.getAlarmInterval());
            reminderItems.add(item);
        } else {
            ReminderItem item = new ReminderItem(); // Create a new 'NONE' Reminder object
            item.setType(ReminderItem.ReminderType.REMINDER_NONE.typeId);
            reminderItems.add(item);
        }

        return reminderItems;
    }
    public void setupWithContent(){
        // A new adapter on every bind means the list shows the alarm state as it was at bind time.
        BPMetricReminderAdapter metricReminderAdapter = new BPMetricReminderAdapter(createReminderItems());
        reminderList.setAdapter(metricReminderAdapter);
    }

}
