/*
 * Runnable that TaskItemAnimator posts to scroll the owner's nested scroll container to a task row
 * and then show the gradient view.
 */
package com.velvevia.lvmobility.actionplan;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.velvevia.lvmobility.R;

final class ScrollToTaskRunnable implements Runnable {
    final View itemView;
    final TaskItemAnimator animator;

    /**
     * Scrolls to the row's top minus 150 pixels, leaving room above it; for example, a top of 900
     * gives scrollY 750.
     */
    @Override
    public final void run() {
        ((NestedScrollView) animator.owner.findViewCached(R.id.nestedScrollContainer)).scrollTo(0,
            itemView.getTop() - 150);
        final View transGradientView = animator.owner.findViewCached(R.id.transGradientView);
        transGradientView.setVisibility(View.VISIBLE);
    }

    ScrollToTaskRunnable(View view, TaskItemAnimator taskItemAnimator) {
        itemView = view;
        animator = taskItemAnimator;
    }
}
