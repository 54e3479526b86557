/*
 * Shows a list of reminders in which each item picks one of two row kinds: a row for no reminder
 * or a row for an active reminder. getItemViewType returns the item's own type id.
 * onCreateViewHolder inflates the layout and holder that match that id, and onBindViewHolder casts
 * back to that holder to fill it. setData swaps in a new list and redraws every row.
 */
package com.velvevia.ccm.hypertension;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.hypertension.reminder.ReminderItem;
import com.velvevia.ccm.hypertension.reminder.ReminderNoneViewHolder;
import com.velvevia.ccm.hypertension.reminder.ReminderOnViewHolder;

import java.util.List;

public class BPMetricReminderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ReminderItem> reminders;

    public BPMetricReminderAdapter(List<ReminderItem> items) {
        reminders = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        // The casts rely on onCreateViewHolder pairing each type id with exactly one holder class;
        // the no-reminder row is set up without item data.
        if (viewType == ReminderItem.ReminderType.REMINDER_NONE.typeId) {
            ((ReminderNoneViewHolder) holder).setupContainer();
        } else if (viewType == ReminderItem.ReminderType.REMINDER_ON.typeId) {
            ((ReminderOnViewHolder) holder).setupContainer(reminders.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ReminderItem.ReminderType.REMINDER_NONE.typeId) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bp_reminder_none, parent, false);
            return new ReminderNoneViewHolder(view);
        } else if (viewType == ReminderItem.ReminderType.REMINDER_ON.typeId) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bp_reminder_on, parent, false);
            return new ReminderOnViewHolder(view);
        }

        return null;
    }

    public void setData(List<ReminderItem> reminderItems) {
        reminders = reminderItems;
        // Replaces the whole list without diffing, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return reminders != null ? reminders.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type id doubles as the RecyclerView view type.
        return reminders.get(position).getType();
    }
}
