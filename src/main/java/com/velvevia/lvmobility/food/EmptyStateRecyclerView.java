/*
 * RecyclerView that shows or hides a separate empty-state view based on its adapter's item count.
 * It keeps a single data observer, created once per instance, registered on whichever adapter is
 * current, and moves it across when the adapter is replaced.
 */
package com.velvevia.lvmobility.food;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyStateRecyclerView extends RecyclerView {
   private View emptyView;
   private final EmptyStateDataObserver adapterObserver = new EmptyStateDataObserver(this);

   // Shows the empty view while the adapter holds at most one item
   public static final void updateEmptyState(EmptyStateRecyclerView recyclerView) {
      View emptyView = recyclerView.emptyView;
      // Without an empty view set via setEmptyView, this does nothing.
      if (emptyView != null) {
         Adapter adapter = recyclerView.getAdapter();
         // 0 is View.VISIBLE and 8 is View.GONE; a null adapter counts as zero items, so the empty
         // view is shown.
         emptyView.setVisibility((adapter != null ? adapter.getItemCount() : 0) <= 1 ? 0 : 8);
      }

   }

   public final void setEmptyView(View view) {
      this.emptyView = view;
   }

   @Override
   public void setAdapter(Adapter adapter) {
      // Unregistering from the old adapter first keeps the observer attached only to the current
      // adapter.
      Adapter current = this.getAdapter();
      if (current != null) {
         current.unregisterAdapterDataObserver(this.adapterObserver);
      }

      super.setAdapter(adapter);
      if (adapter != null) {
         adapter.registerAdapterDataObserver(this.adapterObserver);
      }

   }

   public EmptyStateRecyclerView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
