/*
 * Hosts the Google Fit connect screen and handles the result of the Google Fit OAuth permission
 * request. On creation it sets the common layout and adds the connect fragment into its container.
 * On request code 88 with RESULT_OK it records an analytics event, tells GoogleFitManager the
 * permission flow is complete, then starts the step sync service; any other result code is only
 * logged. A back press reports RESULT_CANCELED to the caller.
 */
package com.velvevia.ccm.step.GoogleFit;

import android.content.Intent;
import android.os.Bundle;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BottomBarBaseActivity;
import com.velvevia.ccm.services.StepSyncService;
import com.velvevia.lvmobilitycommons.utils.Logger;

public class GoogleFitConnectActivity extends BottomBarBaseActivity {

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Result of the Google Fit OAuth permission request
    if (requestCode == 88) {
      if (resultCode == RESULT_OK) {
        AnalyticsHelper.getInstance();
        AnalyticsHelper.trackEvent(
            EventsHelper.EventNames.googlefitConnectPermissionGranted.getEventName(), null);

        Logger.v(
            "LK - Step", "Step Connect - Google Fit Oauth Result OK");

        GoogleFitManager.completePermissionFlow();

        StepSyncService.startStepSync(this);

      } else {
        Logger.v(
            "LK - Step",
            "Step Connect - Google Fit Oauth Result unknown " + resultCode);
      }
    }
  }

  @Override
  public void onBackPressed() {
    // The result has to be set before super.onBackPressed(), because that call finishes the
    // activity and delivers whatever result is set at that moment.
    setResult(RESULT_CANCELED, new Intent());
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_common_layout);
    initView();

    // Only a fresh start adds the fragment. On recreation the fragment manager restores the
    // existing one, and adding again would stack a duplicate in the container.
    if (savedInstanceState == null) {
      getSupportFragmentManager()
          .beginTransaction()
          .add(R.id.container, GoogleFitConnectFragment.newInstance())
          .commit();
    }
  }
}
