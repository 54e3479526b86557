/*
 * Hosts the coaching navigation screen. It inflates the shared nav layout, sets up the toolbar,
 * and finds the nav host fragment. Each time CoachingActivityViewModel emits the
 * emphasized-coaching flag, the nav host's controller, that flag and the launching intent go to
 * the view model, which sets the navigation graph. The two EXTRA constants name intent extras.
 */
package com.velvevia.ccm.coaching;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BottomBarBaseActivity;

public class CoachingActivity extends BottomBarBaseActivity {
    public static final String EXTRA_EMPHASIZED_COACHING_ENABLED = "emphasized_coaching_enabled";
    public static final String EXTRA_METRIC_NAME = "metric_name";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_activity_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initToolBar(toolbar);
        FragmentManager fm = getSupportFragmentManager();
        // The cast yields null when no fragment is attached at R.id.container, which is why
        // updateNavigationGraph checks for null before using it.
        NavHostFragment navHostFragment = (NavHostFragment) fm.findFragmentById(R.id.container);
        CoachingActivityViewModel viewModel = new ViewModelProvider(this).get(CoachingActivityViewModel.class);
        // The observer runs on every emission, so the graph is set again each time the flag
        // changes, not only once at creation.
        viewModel.isEmphasizedCoachingEnabled().observe(this, emphasizedCoachingEnabled ->
                updateNavigationGraph(navHostFragment, viewModel, emphasizedCoachingEnabled));
    }

    private void updateNavigationGraph(NavHostFragment navHostFragment,
                                       CoachingActivityViewModel viewModel, Boolean emphasizedCoachingEnabled) {
        if (navHostFragment != null)
            viewModel.setNavigationGraph(navHostFragment.getNavController(), emphasizedCoachingEnabled, getIntent());
    }
}
