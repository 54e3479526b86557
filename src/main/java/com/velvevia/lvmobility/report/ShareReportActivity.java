/*
 * Hosts the share-report flow. ShareReportFragment is built from the launching intent's metric
 * type id and origin, and SendReportEvent statuses then drive the screen on the UI thread. STARTED
 * shows a progress dialog, and ERROR hides it and logs a failure. SUCCESS hides it, swaps in a
 * result fragment with a program-specific banner, tracks the success, and shows the emailed
 * message. Back pops that stacked fragment first.
 */
package com.velvevia.lvmobility.report;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.BaseActivity2;
import com.velvevia.lvmobility.core.ReportBanner;
import com.velvevia.lvmobility.core.ReportFragmentFactory;
import com.velvevia.lvmobility.coreui.BaseFragment;
import com.velvevia.lvmobility.model.ProgramName;

import platform.common.analytics.Analytics;
import platform.common.analytics.AnalyticsEvent2;
import platform.common.events.SendReportEvent;

public class ShareReportActivity extends BaseActivity2 {

    private int metricTypeId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_toolbar);
        // The id is read before the fragment is built, so the fragment arguments and later SUCCESS
        // events use the same id. A missing extra keeps -1, which matches none of the banner
        // branches.
        metricTypeId = getIntent().getIntExtra("metric_type_id", -1);
        String origin = getIntent().getStringExtra("origin");
        super.initToolbar();
        setupToolbarMenu();
        setStatusBarColor(R.color.colorPrimaryDark);
        showBackButton();
        setToolbarTitle(getString(R.string.share_report));
        showSendState(false);
        // Runs only on first creation, because after recreation the fragment manager restores
        // ShareReportFragment with its arguments.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = new ShareReportFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("metric_type_id", metricTypeId);
            arguments.putString("origin", origin);
            fragment.setArguments(arguments);
            fragmentTransaction.b(R.id.toolbarFragmentContainer, fragment);
            fragmentTransaction.i();
        }
    }

    @Override
    public void onBackPressed() {
        // While fragments sit on the back stack, back pops the top one immediately and clears the
        // success message. Otherwise the default back handling closes the screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
            showSendState(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void closeScreen() {
        finish();
    }

    /**
     * true reveals the share-PDF action when that view exists and shows the emailed confirmation.
     * false only hides the message.
     */
    private void showSendState(boolean isSend) {
        if (isSend) {
            View actionView = findViewById(R.id.btnSharePDF);
            if (actionView != null) {
                if (actionView.getVisibility() != View.VISIBLE) {
                    actionView.setVisibility(View.VISIBLE);
                }
            }
            showMessage(getString(R.string.report_successfully_emailed));
        } else {
            hideMessage();
        }
    }

    /**
     * Static, so it can run as a method reference without touching activity state. It dismisses
     * the progress dialog through BaseFragment, initializes analytics, and then logs the failure.
     */
    static void onSendReportFailed() {
        BaseFragment.hideProgressdialog();
        Analytics.ensureInitialized();
        Analytics.logEvent(AnalyticsEvent2.bpSendReportFailed.getEventName(), null, true);
    }

    @SuppressWarnings("unused")
    public void onEvent(SendReportEvent event) {
        if (event.getStatus() == SendReportEvent.Status.ERROR) {
            runOnUiThread(ShareReportActivity::onSendReportFailed);
        } else if (event.getStatus() == SendReportEvent.Status.SUCCESS) {
            runOnUiThread(() -> {
                BaseFragment.hideProgressdialog();
                ReportBanner reportBanner = null;
                // HYPERTENSION (id 1) pairs its bullet with the BP new-goal text, and DIABETES (id
                // 2) uses that same BP goal text. CHRONIC_KIDNEY_DISEASE (id 7) uses the generic
                // new-goal text. Any other id, including -1, passes a null banner to
                // ReportFragmentFactory.
                if (metricTypeId == ProgramName.HYPERTENSION.typeId) {
                    reportBanner = new ReportBanner(getString(R.string.hypertension_monitoring_program_modal_bullet_1), getString(R.string.report_banner_new_goal_bp), R.drawable.circle_blue);
                } else if (metricTypeId == ProgramName.DIABETES.typeId) {
                    reportBanner = new ReportBanner(getString(R.string.blood_glucose_monitoring_program_modal_bullet_1), getString(R.string.report_banner_new_goal_bp), R.drawable.circle_blue);
                } else if (metricTypeId == ProgramName.CHRONIC_KIDNEY_DISEASE.typeId) {
                    reportBanner = new ReportBanner(getString(R.string.chronic_kidney_disease_monitoring_program_modal_bullet_1), getString(R.string.report_banner_new_goal), R.drawable.circle_blue);
                }
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction()
                        .q(R.id.toolbarFragmentContainer, ReportFragmentFactory.create(reportBanner));
                fragmentTransaction.g("");
                fragmentTransaction.i();
                Analytics.ensureInitialized();
                Analytics.trackEvent(AnalyticsEvent2.bpSendReportSuccess.getEventName(), null);
                showSendState(true);
            });
        } else if (event.getStatus() == SendReportEvent.Status.STARTED) {
            // The dialog shown here is dismissed by the ERROR or SUCCESS branch. A status outside
            // these three branches does nothing.
            runOnUiThread(() -> BaseFragment.showProgressDialog(this, getString(R.string.preparing_report_loader)));
        }
    }
}
