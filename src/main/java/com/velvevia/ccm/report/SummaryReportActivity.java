/*
 * Hosts the summary report navigation graph and receives clicks from the report list. Unless the
 * force extra is set, it waits for the view model's report type and starts the graph with it; with
 * the extra it starts the graph directly with the health summary report. The start destination
 * always receives that type and truncated set to false. A personalized row opens the BP report
 * screen, and a health summary row opens the share screen with this activity's origin extra passed
 * along.
 */
package com.velvevia.ccm.report;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BottomBarBaseActivity;
import com.velvevia.ccm.hypertension.BPReportActivity;
import com.velvevia.ccm.model.ReportType;

public class SummaryReportActivity extends BottomBarBaseActivity implements SummaryReportFragment.OnListInteractionListener {
    public static final String EXTRA_ORIGIN = "origin";
    public static final String ARG_REPORT_TYPE = "report_type";
    public static final String ARG_TRUNCATED = "truncated";
    public static final String EXTRA_FORCE_MULTICONDITION_HSR = "force_multicondition_hsr";

    public SummaryReportViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nav_activity_layout);
        viewModel = new ViewModelProvider(this).get(SummaryReportViewModel.class);
        initView();

        // The extra forces showing the multi-condition health summary report
        if (!getIntent().getBooleanExtra(EXTRA_FORCE_MULTICONDITION_HSR, false)) {
            // Each non-null emission calls setGraph again, which restarts navigation at the
            // graph's start destination with the new type.
            viewModel.getReportType().observe(this, this::onReportTypeChanged);
        } else {
            showReport(ReportType.HEALTH_SUMMARY_REPORT);
        }
    }

    public final void showReport(ReportType reportType) {
        // When the container holds no fragment, the lookup is null and nothing is shown.
        NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.container);

        if (navHost != null) {
            Bundle args = new Bundle();
            // This activity always shows the full list, never the truncated layout.
            args.putBoolean(ARG_TRUNCATED, false);
            args.putSerializable(ARG_REPORT_TYPE, reportType);
            navHost.getNavController().setGraph(R.navigation.summary_report_graph, args);
        }
    }

    private void onReportTypeChanged(ReportType reportType) {
        if (reportType != null) {
            showReport(reportType);
        }
    }

    public final void openPersonalizedReport() {
        Intent intent = new Intent(this, BPReportActivity.class);
        startActivity(intent);
    }

    public final void openShareReport() {
        Intent intent = new Intent(this, ShareReportActivity.class);
        if (getIntent() != null) {
            // Passes the origin through unchanged. It is null when the launching intent had no
            // such extra.
            intent.putExtra(EXTRA_ORIGIN, getIntent().getStringExtra(EXTRA_ORIGIN));
        }
        startActivity(intent);
    }

    @Override
    public void onListInteraction(ReportType reportType) {
        // Only the two types handled here react to a tap. Any other report type is ignored.
        if (reportType == ReportType.PERSONALIZED_REPORT) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.bp5daycheckResultsClicked.getEventName(), null);
            openPersonalizedReport();
        } else if (reportType == ReportType.HEALTH_SUMMARY_REPORT) {
            openShareReport();
        }
    }
}
