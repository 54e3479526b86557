/*
 * Hosts the goal-weight fragment under a custom toolbar and lets the user leave only once
 * GoalViewModel reports the goal as reached. Until then, back presses are ignored and the info
 * button falls through to the base handler; after that, info finishes the screen.
 */
package com.velvevia.lvmobility.weightmanagement;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.BaseActivity2;
import com.velvevia.lvmobility.viewmodel.GoalViewModel;

public class SetGoalWeightActivity extends BaseActivity2 {

    /**
     * Mirrors the latest goal-reached value from the view model, and stays false until the first
     * emission.
     */
    private boolean mGoalReached;

    @Override
    protected void onInfoClicked() {
        if (mGoalReached) {
            finish();
        } else {
            super.onInfoClicked();
        }
    }

    /**
     * Left empty, so a navigation click does nothing on this screen.
     */
    @Override
    protected void onNavigationClicked() {
    }

    @Override
    public void onBackPressed() {
        if (mGoalReached) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_toolbar);
        setupBase();
        setupToolbar();
        setStatusBarColor(R.color.white);
        setToolbarTitle(getString(R.string.steadyCheck_goal_weight_toolbar_title));
        setupNavigation();
        initViews();
        GoalViewModel viewModel = new ViewModelProvider(this).get(GoalViewModel.class);
        viewModel.getGoalReached().observe(this, goalReached -> mGoalReached = goalReached);
        // Runs only on first creation; after recreation the fragment manager restores its
        // fragments from saved state.
        if (savedInstanceState == null) {
            final FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.b(R.id.content_container, new SetGoalWeightFragment());
            ft.i();
        }
    }
}
