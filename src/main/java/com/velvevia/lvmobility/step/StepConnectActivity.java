/*
 * Hosts the step-source connect fragment under a titled toolbar and handles two activity results.
 * For request code 89, RESULT_OK records that the first-entry screen was shown and then asks
 * GoogleFitHelper to request a connection from this activity. Cancel and other codes are only
 * logged. For request code 88, RESULT_OK logs the permission grant, marks the connection and
 * starts a step sync; any other code is logged.
 */
package com.velvevia.lvmobility.step;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.BaseActivity2;
import com.velvevia.lvmobility.services.StepSyncService;
import com.velvevia.lvmobility.step.GoogleFit.GoogleFitHelper;
import com.velvevia.lvmobilitycommons.logging.AppLogger;

import tracking.analytics.core.Analytics;
import tracking.analytics.core.AnalyticsEvent2;

public class StepConnectActivity extends BaseActivity2 {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 89) {

            if (resultCode == Activity.RESULT_OK) {
                AppLogger.debug("LK - Step", "Step Connect Activity - First Entry Screen Result OK");
                GoogleFitHelper.markFirstEntryShown();
                // The first-entry flag is stored before the connection request, so it is recorded
                // even if that request never completes.
                GoogleFitHelper.getInstance().requestConnection(StepConnectActivity.this);

            } else if (resultCode == Activity.RESULT_CANCELED) {
                AppLogger.debug("LK - Step", "Step Connect - First Entry Screen Result Canceled");

            } else {
                AppLogger.debug("LK - Step", "Step Connect - First Entry Screen Result unknown " + resultCode);
            }
        } else if (requestCode == 88) {

            if (resultCode == Activity.RESULT_OK) {
                Analytics.getInstance();
                Analytics.logEvent(AnalyticsEvent2.googlefitConnectPermissionGranted.getEventName(), null, true);


                AppLogger.debug("LK - Step", "Step Connect - Google Fit Oauth Result OK");
                GoogleFitHelper.markConnected();
                StepSyncService.startSync(StepConnectActivity.this);


            } else {
                AppLogger.debug("LK - Step", "Step Connect - Google Fit Oauth Result unknown " + resultCode);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_fragment_toolbar);

        super.setupToolbar();
        showToolbar();
        setToolbarTitle(getString(R.string.steps_connect_title));
        showBackButton();
        applyToolbarStyle();

        // The transaction runs only on a fresh start, because after recreation the fragment
        // manager restores the fragment it already held.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.b(R.id.flMainActivity, new StepConnectFragment());
            ft.i();
        }
    }
}
