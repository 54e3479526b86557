/*
 * Hosts the Samsung Health connect screen: it sets the shared container layout and adds the
 * connect fragment only on a fresh start, because after recreation the fragment manager restores
 * the existing one.
 */
package com.velvevia.ccm.step.SamsungHealth;

import android.os.Bundle;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BottomBarBaseActivity;

public class SamsungHealthActivity extends BottomBarBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        initView();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, SamsungHealthConnectFragment.newInstance())
                    .commit();
        }
    }
}
