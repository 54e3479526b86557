/*
 * Shows blood pressure readings from a paged list as rows of reading time and systolic/diastolic
 * value, and marks readings not yet uploaded with a pending icon. PagedListAdapter uses
 * DIFF_CALLBACK to work out which rows changed when a new list is submitted. onBindViewHolder
 * fills each recycled ViewHolder from getItem. A tap on a row goes through onItemClick, which
 * hands the bound reading's id to the listener given at construction.
 */
package com.velvevia.ccm.hypertension;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.custombean.BPReadingForDisplay;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;

import org.jetbrains.annotations.NotNull;

/**
 * {@link RecyclerView.Adapter} that can display a {@link BPReadingForDisplay} and makes a call to the
 * specified {@link BPLogsFragment.OnListFragmentInteractionListener}.
 */
public class BPItemRecyclerViewAdapter extends PagedListAdapter<BPReadingForDisplay, BPItemRecyclerViewAdapter.ViewHolder> {
    /**
     * Rows count as the same item when their ids match, and a matching item is rebound only when
     * equals reports that its contents changed.
     */
    public static final DiffUtil.ItemCallback<BPReadingForDisplay> DIFF_CALLBACK = new DiffUtil.ItemCallback<BPReadingForDisplay>() {
        @Override
        public boolean areItemsTheSame(@NonNull BPReadingForDisplay oldItem, @NonNull BPReadingForDisplay newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull BPReadingForDisplay oldItem, @NonNull BPReadingForDisplay newItem) {
            return oldItem.equals(newItem);
        }
    };

    public final BPLogsFragment.OnListFragmentInteractionListener listener;

    public BPItemRecyclerViewAdapter(BPLogsFragment.OnListFragmentInteractionListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // getItem can return null for a placeholder the paged list has not loaded yet; in that
        // case the holder's views keep whatever they showed before.
        holder.mItem = getItem(position);
        if (holder.mItem != null) {
            // The timestamp is only written when a reading time exists, and cleared otherwise.
            if(holder.mItem.getReadingTime() !=null) {
                holder.mTimestampTextView.setText(JodaDateTimeConverterKt.abbrMonthDayTime(holder.mItem.getReadingTime(), true, false, null));
            } else {
                // Clearing matters because holders are recycled, so a reused row would otherwise
                // keep an earlier reading's time.
                holder.mTimestampTextView.setText("");
            }

            // Joins the two values with a slash, so systolic 128 and diastolic 82 show as 128/82.
            String bpReading = holder.mItem.getSystolic() + "/" + holder.mItem.getDiastolic();
            holder.mValueTextView.setText(bpReading);
            // The icon is set or removed on every bind, again so a recycled row does not keep the
            // pending icon of an earlier reading.
            if (!holder.mItem.isUploaded()) {
                holder.mValueTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pending_data_gray, 0);
            } else {
                holder.mValueTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // The lambda captures the holder, not the item, so a tap reads whichever reading the
            // holder holds at the moment of the tap.
            holder.mView.setOnClickListener(view -> onItemClick(holder, view));
        }
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feed_bp, parent, false);
        return new ViewHolder(view);
    }

    private void onItemClick(ViewHolder holder, View view) {
        // Taps are ignored when no listener was given or when no reading is bound to the holder.
        if (null != listener && holder.mItem != null) {
            listener.onListFragmentInteraction(holder.mItem.getId());
        }
    }

    /**
     * Keeps the row views, looked up once at creation, together with the reading last bound to
     * them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mTimestampTextView;
        public final TextView mValueTextView;
        public BPReadingForDisplay mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mTimestampTextView = view.findViewById(R.id.bp_timestamp);
            mValueTextView = view.findViewById(R.id.bp_value);
        }
    }
}
