/*
 * Hosts StepListFragment in the common layout, adding it only on first creation so a recreated
 * activity reuses the restored fragment.
 */
package com.velvevia.ccm.step;

import android.os.Bundle;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BottomBarBaseActivity;

public class StepLogsActivity extends BottomBarBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        initView();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, StepListFragment.newInstance())
                    .commit();
        }
    }
}
