/*
 * Binds a list of title strings to rows with one text view each, and forwards row taps to a
 * listener as the row's position. setData replaces the list and dispatches a DiffUtil result, so
 * only changed rows are redrawn. Items compare by string equality, both for identity and for
 * content.
 */
package com.velvevia.ccm.hypertension;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.ccm.R;
import com.velvevia.ccm.utils.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class BPBasicsRecyclerViewAdapter extends RecyclerView.Adapter<BPBasicsRecyclerViewAdapter.ViewHolder>{

    /**
     * Owned and mutated by setData; the diff callback reads this same list by reference.
     */
    public List<String> items = new ArrayList<>();
    public final BPBasicsListFragment.OnListFragmentInteractionListener listener;

    public BPBasicsRecyclerViewAdapter(BPBasicsListFragment.OnListFragmentInteractionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BPBasicsRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_basics, parent, false);
        return new BPBasicsRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BPBasicsRecyclerViewAdapter.ViewHolder holder, final int position) {
        // A null entry is stored, but the row's text and click handler stay as they were from any
        // earlier binding.
        holder.mItem = items.get(position);
        if (holder.mItem != null) {
            holder.mNameTextView.setText(holder.mItem);
            // The position captured here becomes the lesson id passed to the listener; for
            // example, tapping the third row reports 2.
            ViewExtensionsKt.handleOnClickListener(holder.mView, v -> handleItemClick(position, v));
        }
    }

    /**
     * Returns null as the Unit result the Kotlin click callback expects. A null listener makes the
     * tap do nothing.
     */
    private Unit handleItemClick(int position, View v) {
        if (null != listener) {
            listener.onListFragmentInteraction(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mNameTextView;
        public String mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mNameTextView = view.findViewById(R.id.txt_name);
        }
    }

    public void setData(List<String> ds) {
        // The diff must be computed before items is cleared, because the callback holds this same
        // list. If items were refilled first, the new data would be compared against itself and no
        // changes would be dispatched.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(items, ds));
        items.clear();
        items.addAll(ds);
        diffResult.dispatchUpdatesTo(this);
    }

    public class ListDiffCallback extends DiffUtil.Callback {

        public List<String> oldItems;
        public List<String> newItems;

        public ListDiffCallback(List<String> oldItems, List<String> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            String oldItem = oldItems.get(oldItemPosition);
            String newItem = newItems.get(newItemPosition);
            // Titles act as their own ids, so two equal titles count as the same row. Entries must
            // be non-null, since equals is called on the old entry.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            String oldItem = oldItems.get(oldItemPosition);
            String newItem = newItems.get(newItemPosition);
            return oldItem.equals(newItem);
        }
    }
}
