/*
 * Adapts a list of MeFeedItem entries into the ME feed's RecyclerView, with one card per item.
 * getItemViewType reads each item's type id, onCreateViewHolder maps that id to a layout and a
 * view holder class, and onBindViewHolder casts the holder back to that class and fills it. The
 * item list is the state shared by all three methods. It is set in the constructor or replaced
 * through setData, which redraws the whole list. Six card types share one layout and one holder
 * class, while each remaining type has its own holder.
 */
package com.velvevia.ccm.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;

import java.util.List;

public class MeRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and mutable, and may be null, in which case the list shows no rows. Assigning it
     * directly skips the change notification that setData sends.
     */
    public List<MeFeedItem> feedItems;

    /**
     * The view type is the item's own type id, so onCreateViewHolder and onBindViewHolder compare
     * against MeFeedType.typeId values rather than positions.
     */
    @Override
    public int getItemViewType(int position) {
        if (feedItems != null) {
            return feedItems.get(position).getType();
        } else
            return super.getItemViewType(position);

    }

    public MeRecyclerViewAdapter(List<MeFeedItem> values) {
        feedItems = values;
    }

    /**
     * this method is called by the recyclerview to return the total count of items present in dataSet
     */
    @Override
    public int getItemCount() {
        // Returning 0 for a null list means RecyclerView asks for no positions, so the binding and
        // view-type lookups are not reached while the list is null.
        return (feedItems != null ? feedItems.size() : 0);
    }

    /**
     * Provide a new ViewHolder object to recyclerview when it needs one
     * *
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // These six card types all use the plain text layout and one MeCommonViewHolder class,
        // which is also given the view type.
        if (viewType == MeFeedItem.MeFeedType.ME_FEED_PROFILE_AND_HEALTH_CARD.typeId ||
                viewType == MeFeedItem.MeFeedType.ME_FEED_SUMMARY_REPORT_CARD.typeId ||
                viewType == MeFeedItem.MeFeedType.ME_FEED_PULSE_REMINDER_CARD.typeId ||
                viewType == MeFeedItem.MeFeedType.ME_FEED_MEDICAL_INFO_CARD.typeId ||
                viewType == MeFeedItem.MeFeedType.ME_FEED_SETTINGS_CARD.typeId ||
                viewType == MeFeedItem.MeFeedType.ME_FEED_MESSAGES_CARD.typeId) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.me_feed_basic_text, parent, false);
            return new MeCommonViewHolder(view, viewType);
        } else if (viewType == MeFeedItem.MeFeedType.ME_FEED_ORDER_SUPPLIES_CARD.typeId) {
            // The order supplies, contact coach, member support and programs cards all inflate the
            // same metric_basic_section layout but use different holder classes.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.metric_basic_section, parent, false);
            return new MeOrderSuppliesViewHolder(view);
        } else if (viewType == MeFeedItem.MeFeedType.ME_FEED_CONTACT_COACH_CARD.typeId) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.metric_basic_section, parent, false);
            return new MeContactCoachViewHolder(view);
        } else if (viewType == MeFeedItem.MeFeedType.ME_FEED_MEMBER_SUPPORT_CARD.typeId) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.metric_basic_section, parent, false);
            return new MeMemberSupportViewHolder(view);
        } else if (viewType == MeFeedItem.MeFeedType.ME_FEED_REMINDER_CARD.typeId) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.metric_reminder_section, parent, false);
            return new MeReminderViewHolder(view);
        } else if (viewType == MeFeedItem.MeFeedType.ME_FEED_DEVICES_CARD.typeId) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.me_feed_devices, parent, false);
            return new MeDevicesViewHolder(view);
        } else if (viewType == MeFeedItem.MeFeedType.ME_FEED_SEND_FEEDBACK.typeId) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.me_submit_feedback, parent, false);
            // Only this holder receives the parent's Context, which it keeps for building the
            // feedback e-mail.
            return new MeSubmitFeedbackViewHolder(view, parent.getContext());
        } else if (viewType == MeFeedItem.MeFeedType.ME_FEED_PROGRAMS_CARD.typeId) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.metric_basic_section, parent, false);
            return new MeProgramsViewHolder(view);
        }
        // Reached for any type id not listed above.
        return null;

    }

    /**
     * @param holder   ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position updating the data at the given position.
     */

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen from the holder's own view type, which was fixed when it was
        // created, so each cast below matches the class onCreateViewHolder built for that id.
        int feedItemViewType = holder.getItemViewType();
        MeFeedItem item = feedItems.get(position);
        // Only the common, contact coach and devices holders receive the item; the other holders
        // fill themselves without it.
        if ((feedItemViewType == MeFeedItem.MeFeedType.ME_FEED_PROFILE_AND_HEALTH_CARD.typeId) ||
                (feedItemViewType == MeFeedItem.MeFeedType.ME_FEED_SUMMARY_REPORT_CARD.typeId) ||
                (feedItemViewType == MeFeedItem.MeFeedType.ME_FEED_PULSE_REMINDER_CARD.typeId) ||
                (feedItemViewType == MeFeedItem.MeFeedType.ME_FEED_MEDICAL_INFO_CARD.typeId) ||
                (feedItemViewType == MeFeedItem.MeFeedType.ME_FEED_SETTINGS_CARD.typeId) ||
                (feedItemViewType == MeFeedItem.MeFeedType.ME_FEED_MESSAGES_CARD.typeId)) {
            ((MeCommonViewHolder) holder).setupWithContent(item);

        } else if (feedItemViewType == MeFeedItem.MeFeedType.ME_FEED_ORDER_SUPPLIES_CARD.typeId) {
            ((MeOrderSuppliesViewHolder) holder).setupWithContent();
        } else if (feedItemViewType == MeFeedItem.MeFeedType.ME_FEED_CONTACT_COACH_CARD.typeId) {
            ((MeContactCoachViewHolder) holder).setupWithContent(item);
        } else if (feedItemViewType == MeFeedItem.MeFeedType.ME_FEED_MEMBER_SUPPORT_CARD.typeId) {
            ((MeMemberSupportViewHolder) holder).setupWithContent();
        } else if (feedItemViewType == MeFeedItem.MeFeedType.ME_FEED_REMINDER_CARD.typeId) {
            ((MeReminderViewHolder) holder).setupWithContent();
        } else if (feedItemViewType == MeFeedItem.MeFeedType.ME_FEED_DEVICES_CARD.typeId) {
            // Devices items are read as MeDevicesFeedItem, so an item carrying the devices type id
            // must be that subclass or the cast throws ClassCastException.
            MeDevicesFeedItem meFeedItem = (MeDevicesFeedItem) feedItems.get(position);
            ((MeDevicesViewHolder) holder).setupWithContent(meFeedItem);
        } else if (feedItemViewType == MeFeedItem.MeFeedType.ME_FEED_SEND_FEEDBACK.typeId) {
            ((MeSubmitFeedbackViewHolder) holder).setupWithContent();
        } else if (feedItemViewType == MeFeedItem.MeFeedType.ME_FEED_PROGRAMS_CARD.typeId) {
            ((MeProgramsViewHolder) holder).setupWithContent();
        }
    }

    /**
     * Keeps the given list reference as is and redraws every row; passing null empties the list.
     */
    public void setData(List<MeFeedItem> feedItems) {
        this.feedItems = feedItems;
        // notifyDataSetChanged rebinds all visible rows at once, without per-item change
        // animations.
        notifyDataSetChanged();
    }
}
