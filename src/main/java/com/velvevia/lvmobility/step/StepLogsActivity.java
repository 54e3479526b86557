/*
 * Shows the step log fragment under a green, titled toolbar with back and info buttons. The info
 * button opens InfoActivity and passes the steps-logs info type id in the "info_type_id" extra.
 */
package com.velvevia.lvmobility.step;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.BaseActivity2;
import com.velvevia.lvmobility.info.InfoActivity;
import com.velvevia.lvmobility.info.InfoType;

public class StepLogsActivity extends BaseActivity2 {


    @Override
    protected void onInfoButtonClicked() {
        Intent intent = new Intent(this, InfoActivity.class);
        intent.putExtra("info_type_id", InfoType.INFO_STEPS_LOGS.id);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_fragment_toolbar);
        super.setupToolbar();
        showToolbar();
        setToolbarColor(R.color.steps_logs_green);
        setToolbarTitle(getString(R.string.steps_title));
        showBackButton();
        setInfoButtonIcon(R.drawable.info);
        applyToolbarStyle();

        // The transaction runs only on a fresh start, because after recreation the fragment
        // manager restores the fragment it already held.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.b(R.id.flMainActivity, new StepLogsFragment());
            ft.i();
        }
    }
}
