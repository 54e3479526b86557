/*
 * Hosts the Google Fit connect fragment under a toolbar with a back button and handles its
 * authorization result. For request code 88 with RESULT_OK it logs the permission-granted event,
 * marks the connection in GoogleFitHelper and starts a step sync. Any other result for 88 is only
 * logged, and other request codes are ignored here.
 */
package com.velvevia.lvmobility.step.GoogleFit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.BaseActivity2;
import com.velvevia.lvmobility.services.StepSyncService;
import com.velvevia.lvmobilitycommons.logging.AppLogger;

import tracking.analytics.core.Analytics;
import tracking.analytics.core.AnalyticsEvent2;

public class GoogleFitConnectActivity extends BaseActivity2 {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 88){

            if(resultCode == Activity.RESULT_OK){
                Analytics.getInstance();
                Analytics.logEvent(AnalyticsEvent2.googlefitConnectPermissionGranted.getEventName(), null, true);


                AppLogger.debug("LK - Step", "Step Connect - Google Fit Oauth Result OK");
                GoogleFitHelper.markConnected();
                StepSyncService.startSync(GoogleFitConnectActivity.this);

            } else {
                AppLogger.debug("LK - Step", "Step Connect - Google Fit Oauth Result unknown " + resultCode);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back sets RESULT_CANCELED with an empty intent before finishing, so a caller waiting for
        // a result gets a definite cancel.
        setResult(Activity.RESULT_CANCELED, new Intent());
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_fragment_toolbar);

        super.setupToolbar();
        showToolbar();
        showBackButton();
        applyToolbarStyle();

        // The transaction runs only on a fresh start; after recreation the fragment manager
        // restores the fragments it already held.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.b(R.id.flMainActivity, new GoogleFitConnectFragment());
            ft.i();
        }

    }
}
