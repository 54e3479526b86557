/*
 * Hosts the share-report screen. It reads the origin extra from the intent that launched it and
 * passes it into a new ShareReportFragment placed in the common container. Back presses first pop
 * the activity's own fragment back stack.
 */
package com.velvevia.ccm.report;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BottomBarBaseActivity;

public class ShareReportActivity extends BottomBarBaseActivity {

    public static final String EXTRA_ORIGIN = "origin";

    public FragmentManager fragmentManager;

    /**
     * ShareReportFragment pushes its confirmation page onto this back stack. Back therefore
     * returns to the email form before it closes the activity.
     */
    public void onBackPressed() {
        if (fragmentManager.getBackStackEntryCount() > 0) fragmentManager.popBackStackImmediate();
        else super.onBackPressed();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        fragmentManager = getSupportFragmentManager();

        String origin = getIntent().getStringExtra(EXTRA_ORIGIN);

        initView();
        // First time here?
        if (savedInstanceState == null) {
            // Runs only on a fresh start, because on recreation the fragment manager restores the
            // existing fragment and a second add would stack a duplicate.
            fragmentManager.beginTransaction()
                    .add(R.id.container, ShareReportFragment.newInstance(origin))
                    .commit();
        }
    }
}
