/*
 * Activity that shows the blood pressure metric layout and leaves the rest to BaseActivity.
 */
package com.velvevia.ccm.hypertension;

import android.os.Bundle;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BaseActivity;

public class BPMetricActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bp_metric);
    }
}
