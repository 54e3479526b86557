/*
 * Hosts StepMetricFragment and handles two Google Fit results. Code 88 with OK logs analytics,
 * completes the permission flow and starts step sync. Code 89 marks the connect screen as shown
 * only when the user cancelled it; other results are ignored.
 */
package com.velvevia.ccm.step;

import android.content.Intent;
import android.os.Bundle;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BottomBarBaseActivity;
import com.velvevia.ccm.services.StepSyncService;
import com.velvevia.ccm.step.GoogleFit.GoogleFitManager;

public class StepMetricActivity extends BottomBarBaseActivity {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google Fit Auth Screen
        if (requestCode == 88) {
            if (resultCode == RESULT_OK) {
                AnalyticsHelper.trackEvent(EventsHelper.EventNames.googlefitConnectPermissionGranted.getEventName(), null);

                GoogleFitManager.completePermissionFlow();
                StepSyncService.startStepSync(this);
            }
        } else if (requestCode == 89) {
            // Unlike StepConnectActivity, which marks the screen as shown on OK, this screen marks
            // it on cancel.
            if (resultCode == RESULT_CANCELED) {
                GoogleFitManager.setDidShowStepConnectScreen();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        initView();
        // Same first-creation guard as the other step activities, so restoring state does not add
        // a second fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .add(R.id.container, StepMetricFragment.newInstance())
                .commit();
        }
    }
}
