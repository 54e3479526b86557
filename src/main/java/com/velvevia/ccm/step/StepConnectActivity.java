/*
 * Hosts StepConnectFragment and finishes the Google Fit connect flow from activity results.
 * Request code 89 is the Google Fit first entry screen, which the fragment starts through this
 * activity so its result lands here; OK marks that screen as shown and asks for permission and
 * sync. Code 88 is the Google Fit auth result; OK logs an analytics event, completes the
 * permission flow and starts the step sync service. Any other request code goes only to super.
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
import com.velvevia.lvmobilitycommons.utils.Logger;

public class StepConnectActivity extends BottomBarBaseActivity {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Google Fit first entry screen
        if (requestCode == 89) {
            if (resultCode == RESULT_OK) {
                Logger.v("LK - Step", "Step Connect Activity - First Entry Screen Result OK");
                GoogleFitManager.setDidShowStepConnectScreen();
                GoogleFitManager.getInstance().askPermissionAndSync(this);
            } else if (resultCode == RESULT_CANCELED) {
                Logger.v("LK - Step", "Step Connect - First Entry Screen Result Canceled");
            } else {
                Logger.v("LK - Step", "Step Connect - First Entry Screen Result unknown " + resultCode);
            }
        }
        // Google Fit Auth Screen
        else if (requestCode == 88) {
            if (resultCode == RESULT_OK) {
                AnalyticsHelper.getInstance().trackEvent(EventsHelper.EventNames.googlefitConnectPermissionGranted.getEventName(), null);

                Logger.v("LK - Step", "Step Connect - Google Fit Oauth Result OK");
                GoogleFitManager.completePermissionFlow();
                StepSyncService.startStepSync(this);
            } else {
                Logger.v("LK - Step", "Step Connect - Google Fit Oauth Result unknown " + resultCode);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        initView();
        // Adding the fragment only on first creation keeps a recreated activity from stacking a
        // second copy on the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .add(R.id.container, StepConnectFragment.newInstance())
                .commit();
        }
    }
}
