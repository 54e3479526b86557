package com.velvevia.ccm.hypertension;

import android.os.Bundle;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BottomBarBaseActivity;

/**
 * Shows the personalized report of the BP baseline challenge (BPReportFragment). Opening it counts
 * as having seen the report, so it answers RESULT_OK to a caller that started it for a result.
 */
public class BPReportActivity extends BottomBarBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_bottom_bar);

        initView();

        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, BPReportFragment.newInstance())
                    .commit();
        }
        setResult(RESULT_OK);
    }

    @Override
    public void initView() {
        super.initView();

        setToolBar(getString(R.string.personalized_report_title), true, true);
        enableBottomBarRightView(getString(R.string.bp_bottom_bar_done));
    }

    @Override
    public void onBottomBarRightViewPressed() {
        finish();
    }
}
