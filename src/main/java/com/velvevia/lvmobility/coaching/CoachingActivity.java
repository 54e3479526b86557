/*
 * Shows the coaching screen. It sets up the toolbar with a back button and the coaching title,
 * then on first creation places a CoachFragment in the container. The launching intent's
 * metric_name extra is passed to that fragment as its argument.
 */
package com.velvevia.lvmobility.coaching;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.BaseActivity2;

public class CoachingActivity extends BaseActivity2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container);
        super.setupToolbar();

        setStatusBarBackgroundColor(R.color.colorBackground);
        showBackButton();
        setToolbarTitle(getString(R.string.coaching));
        showToolbar();

        // This runs only on first creation. On recreation the fragment manager restores the
        // fragment already in the container, so adding one here too would put a second copy on
        // top.
        if (savedInstanceState == null) {
            String metricName = (getIntent() != null) ? getIntent().getStringExtra("metric_name") : null;

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Fragment fragment = new CoachFragment();
            Bundle bundle = new Bundle();
            bundle.putString("metric_name", metricName);
            fragment.setArguments(bundle);
            ft.b(R.id.container, fragment);
            ft.i();
        }
    }
}
