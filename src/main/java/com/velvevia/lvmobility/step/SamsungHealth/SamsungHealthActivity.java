/*
 * Hosts the Samsung Health fragment in the shared one-fragment layout, with a toolbar and a back
 * button.
 */
package com.velvevia.lvmobility.step.SamsungHealth;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.BaseActivity2;

public class SamsungHealthActivity extends BaseActivity2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_fragment_toolbar);

        super.setupToolbar();
        showToolbar();
        showBackButton();
        applyToolbarStyle();

        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.b(R.id.flMainActivity, new SamsungHealthFragment());
            ft.i();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    /**
     * Overridden empty, so pressing the info button on this screen does nothing.
     */
    @Override
    protected void onInfoButtonClicked() {
    }


}
