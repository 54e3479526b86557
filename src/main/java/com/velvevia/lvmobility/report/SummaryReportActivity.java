/*
 * Shows summary report pages for one metric, or a truncated review across programs when no
 * metric_name extra is given. SummaryReportViewModel supplies the ProgramName pages, and each page
 * becomes a SummaryReportFragment in the toolbar container. When a page reports an action, a
 * personalized report opens BPReportActivity. A health summary export logs a per-program event and
 * opens ShareReportActivity with the type id and this screen's origin extra.
 */
package com.velvevia.lvmobility.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.BaseActivity2;
import com.velvevia.lvmobility.hypertension.BPReportActivity;
import com.velvevia.lvmobility.model.MetricName;
import com.velvevia.lvmobility.model.ProgramName;
import com.velvevia.lvmobility.utils.UIHelper;

import platform.common.analytics.Analytics;
import platform.common.analytics.AnalyticsEvent2;

import java.util.List;

public class SummaryReportActivity extends BaseActivity2 implements SummaryReportFragment.OnReportActionListener {

    SummaryReportViewModel viewModel;
    private MetricName metricName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_toolbar);
        viewModel = new ViewModelProvider(this).get(SummaryReportViewModel.class);

        View parentView = findViewById(R.id.toolbarHostApp);
        parentView.setBackgroundColor(UIHelper.getColor(this, R.color.colorPrimaryDark));

        // A missing extra leaves metricName null, which selects the review title and makes every
        // page truncated.
        metricName = (MetricName) getIntent().getSerializableExtra("metric_name");
        super.initToolbar();
        setupToolbarMenu();
        showBackButton();
        // Only glucose and pressure have titles, so WEIGHT, PREDIABETES or FOOD get an empty
        // title.
        setToolbarTitle(metricName == null ? getString(R.string.report_review) :
                metricName == MetricName.BLOOD_GLUCOSE ? getString(R.string.blood_glucose) :
                        metricName == MetricName.BLOOD_PRESSURE ? getString(R.string.blood_pressure) : "");
        hideMessage();
        setStatusBarColor(R.color.colorPrimaryDark);

        // Pages are requested only on first creation. The observer calls showReportFragments with
        // each page list the view model delivers, bound to this activity's lifecycle.
        if (savedInstanceState == null) {
            viewModel.getPages(metricName).observe(this, this::showReportFragments);
        }
    }

    /**
     * An empty list adds no fragments. truncated is the same for every page: true only when no
     * metric was given, and the fragment reads it alongside the page's typeId, for example 2 for
     * DIABETES.
     */
    public void showReportFragments(List<ProgramName> pageNames) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The first page replaces the container content, the following pages are added to it
        boolean isFirst = true;
        for (ProgramName name : pageNames) {
            int metricTypeId = name.typeId;
            boolean truncated = metricName == null;

            SummaryReportFragment reportFragment = new SummaryReportFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("metric_type_id", metricTypeId);
            bundle.putBoolean("truncated", truncated);
            reportFragment.setArguments(bundle);

            if (isFirst) {
                ft.r(R.id.toolbarFragmentContainer, reportFragment, name.name);
                isFirst = false;
            } else {
                ft.c(R.id.toolbarFragmentContainer, reportFragment, name.name);
            }
        }
        ft.i();
    }

    @Override
    public void onReportAction(int reportType, int metricTypeId) {
        // reportType is matched against ReportOption.Type values, and any other value does
        // nothing.
        if (reportType == ReportOption.Type.PERSONALIZED_REPORT.value) {
            Analytics.logEvent(AnalyticsEvent2.bp5daycheckResultsClicked.getEventName(), null, true);
            startActivity(new Intent(this, BPReportActivity.class));
        } else if (reportType == ReportOption.Type.HEALTH_SUMMARY_REPORT.value) {
            // Only DIABETES, HYPERTENSION and CHRONIC_KIDNEY_DISEASE log an export event, but
            // other ids still open the share screen.
            if (metricTypeId == ProgramName.DIABETES.typeId) {
                Analytics.logEvent(AnalyticsEvent2.bgSummaryReportExportClicked.getEventName(), null, true);
            } else if (metricTypeId == ProgramName.HYPERTENSION.typeId) {
                Analytics.logEvent(AnalyticsEvent2.bpSummaryReportExportClicked.getEventName(), null, true);
            } else if (metricTypeId == ProgramName.CHRONIC_KIDNEY_DISEASE.typeId) {
                Analytics.logEvent(AnalyticsEvent2.ckdSummaryReportExportClicked.getEventName(), null, true);
            }
            Intent intent = new Intent(this, ShareReportActivity.class);
            intent.putExtra("metric_type_id", metricTypeId);
            // Forwards the origin this screen was started with, which ShareReportActivity passes
            // on to its fragment.
            if (getIntent() != null) {
                intent.putExtra("origin", getIntent().getStringExtra("origin"));
            }
            startActivity(intent);
        }
    }
}
