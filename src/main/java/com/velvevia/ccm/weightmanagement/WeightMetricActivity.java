/*
 * Hosts the weight metric screen by setting its layout, and forwards an optional analytics event
 * id from the launching intent to AnalyticsHelper.
 */
package com.velvevia.ccm.weightmanagement;

import android.os.Bundle;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BaseActivity;

public class WeightMetricActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_metric);

        String eventId = getIntent().getStringExtra("intent-apptentive-event-id");
        // Only intents carrying this extra trigger tracking.
        if (eventId != null) {
            AnalyticsHelper.trackApptentiveEvents(eventId);
        }
    }
}
