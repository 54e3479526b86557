/*
 * Shows the step metric fragment under a toolbar with a close button, a centred title and a title
 * icon, and handles results for request codes 88 and 89. RESULT_OK on 88 logs the permission
 * grant, marks the connection and starts a sync. RESULT_CANCELED on 89 marks the first-entry
 * screen as shown. Every other combination of code and result is ignored without logging.
 */
package com.velvevia.lvmobility.step;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.BaseActivity2;
import com.velvevia.lvmobility.info.InfoActivity;
import com.velvevia.lvmobility.info.InfoType;
import com.velvevia.lvmobility.services.StepSyncService;
import com.velvevia.lvmobility.step.GoogleFit.GoogleFitHelper;

import tracking.analytics.core.Analytics;
import tracking.analytics.core.AnalyticsEvent2;

public class StepMetricActivity extends BaseActivity2 {


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 88){
            if(resultCode == Activity.RESULT_OK){
                Analytics.getInstance();
                Analytics.logEvent(AnalyticsEvent2.googlefitConnectPermissionGranted.getEventName(), null, true);


                GoogleFitHelper.markConnected();
                StepSyncService.startSync(StepMetricActivity.this);
            }
        } else if(requestCode == 89){
            // Here cancelling the first-entry screen marks it as shown. StepConnectActivity marks
            // it only on RESULT_OK.
            if(resultCode == Activity.RESULT_CANCELED){
                GoogleFitHelper.markFirstEntryShown();
            }
        }
    }

    @Override
    protected void onInfoButtonClicked() {
        Analytics.getInstance();
        // The info click is logged before InfoActivity opens with the steps-metric info type id.
        Analytics.logEvent(AnalyticsEvent2.stepsMetricsInfobuttonClicked.getEventName(), null, true);

        Intent intent = new Intent(this, InfoActivity.class);
        intent.putExtra("info_type_id", InfoType.INFO_STEPS_METRIC.id);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_fragment_toolbar);

        super.setupToolbar();
        setStatusBarColor(R.color.steps_metric_blue);
        showCloseButton();
        setCenterTitle(getString(R.string.steps_title));
        setInfoButtonIcon(R.drawable.info_white);
        setTitleIcon(R.drawable.steps_green);
        applyToolbarStyle();

        // The transaction runs only on a fresh start, because after recreation the fragment
        // manager restores the fragment it already held.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.b(R.id.flMainActivity, new StepMetricFragment());
            ft.i();
        }
    }
}
