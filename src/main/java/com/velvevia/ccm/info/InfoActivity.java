/*
 * Hosts InfoFragment for one info type. It reads the type id from the launching intent, using -1
 * when the extra is absent. It adds the fragment only on a fresh start, because after recreation
 * the fragment manager restores the existing one.
 */
package com.velvevia.ccm.info;

import android.os.Bundle;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BottomBarBaseActivity;

public class InfoActivity extends BottomBarBaseActivity {
    public static final String EXTRA_INFO_TYPE_ID = "info_type_id";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        initView();

        int infoType = getIntent().getIntExtra(EXTRA_INFO_TYPE_ID, -1);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, InfoFragment.newInstance(infoType))
                    .commit();
        }
    }
}
