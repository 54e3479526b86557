/*
 * Back-press handler that GoalSelectionFragment registers on its parent activity. Its b() override
 * first calls onBackPressed on the fragment's view model, then calls p() on the fragment's
 * NavController if one has been found.
 */
package com.velvevia.lvmobility.actionplan;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;

public final class BackPressCallback extends OnBackPressedCallback {
    final GoalSelectionFragment fragment;

    BackPressCallback(boolean enabled, GoalSelectionFragment fragment) {
        super(enabled);
        this.fragment = fragment;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public void b() {
        // The view model is told first, so it sees the back press even when the fragment has no
        // NavController yet.
        GoalSelectionFragment.access$getViewModelFor(this.fragment).onBackPressed();
        NavController controller = GoalSelectionFragment.access$getNavController$p(this.fragment);
        if (controller != null) {
            controller.p();
        }
    }
}
