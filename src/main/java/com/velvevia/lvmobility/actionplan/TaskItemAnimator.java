/*
 * Item animator for the task list that reports back to ActionPlanDetailFragment through its static
 * accessors. The r override posts one scroll to the current task and counts animations. The w and
 * v overrides raise and lower the fragment's pendingAnimations, and the v call that reaches 0
 * launches AnimationFinishedCoroutine. The owner's currentTaskIndex, animatedCount and
 * pendingAnimations, set by the member-item observer, decide what happens.
 */
package com.velvevia.lvmobility.actionplan;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.velvevia.lvmobility.R;

import kotlinx.coroutines.BuildersKt;

public final class TaskItemAnimator extends DefaultItemAnimator {
    final ActionPlanDetailFragment owner;

    TaskItemAnimator(ActionPlanDetailFragment actionPlanDetailFragment) {
        super();
        owner = actionPlanDetailFragment;
    }

    /**
     * Looks up the row for currentTaskIndex and posts a scroll to it, but only when the index is
     * above 0 and no animation has been counted yet; the default animation still runs, and the
     * method returns true.
     */
    @Override
    public boolean r(RecyclerView.ViewHolder viewHolder) {
        View view;
        final Integer taskIndex = ActionPlanDetailFragment.getCurrentTaskIndex(owner);
        if (taskIndex != null) {
            int position = taskIndex;
            // Scroll to the current task only on the first animation
            if (position > 0 && ActionPlanDetailFragment.getAnimatedCount(owner) == 0) {
                RecyclerView recyclerView = (RecyclerView) owner.findViewCached(R.id.taskListView);
                if (recyclerView != null) {
                    RecyclerView.ViewHolder findViewHolderForAdapterPosition =
                            recyclerView.findViewHolderForAdapterPosition(position);
                    if (findViewHolderForAdapterPosition != null) {
                        view = findViewHolderForAdapterPosition.itemView;
                    } else {
                        view = null;
                    }
                } else {
                    view = null;
                }
                if (view != null) {
                    // Posting defers the scroll to a later message on the view's UI thread instead
                    // of scrolling inside the animator callback.
                    view.post(new ScrollToTaskRunnable(view, this));
                }
            }
            ActionPlanDetailFragment fragment = owner;
            // Counted only when a task index exists, so emissions without an index do not use up
            // the one scroll.
            ActionPlanDetailFragment.setAnimatedCount(fragment, ActionPlanDetailFragment.getAnimatedCount(fragment) + 1);
        }
        super.r(viewHolder);
        return true;
    }

    /**
     * Lowers pendingAnimations, and launches the coroutine only on the call that makes it exactly
     * 0; for example, a count of 1 after one w call reaches 0 here.
     */
    @Override
    public void v(RecyclerView.ViewHolder viewHolder, boolean z) {
        ActionPlanDetailFragment fragment = owner;
        ActionPlanDetailFragment.setPendingAnimations(fragment, ActionPlanDetailFragment.getPendingAnimations(fragment) - 1);
        if (ActionPlanDetailFragment.getPendingAnimations(fragment) == 0) {
            ActionPlanDetailFragment fragment1 = owner;
            LifecycleOwner viewLifecycleOwner = fragment1.getViewLifecycleOwner();
            // The coroutine runs in the view lifecycle's scope, so it is cancelled when the view
            // is destroyed.
            BuildersKt.i(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null,
                    new AnimationFinishedCoroutine(fragment1, null), 3, null);
        }
    }

    @Override
    public void w(RecyclerView.ViewHolder viewHolder, boolean z) {
        ActionPlanDetailFragment fragment = owner;
        ActionPlanDetailFragment.setPendingAnimations(fragment, ActionPlanDetailFragment.getPendingAnimations(fragment) + 1);
    }
}
