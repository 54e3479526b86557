/*
 * Hosts the weight-metric fragment with header-style chrome (tinted background, grey back icon,
 * subtitle, help menu icon) and an info button. Info clicks and hard refreshes each log an
 * analytics event before acting. An optional event id from the launch intent is passed to
 * Analytics.logApptentiveEvent. Load-state changes from the activity-scoped WeightViewModel
 * trigger refreshData.
 */
package com.velvevia.lvmobility.weightmanagement;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.BaseActivity2;
import com.velvevia.lvmobility.info.InfoActivity;
import com.velvevia.lvmobility.info.InfoType;

import analytics.tracking.core.Analytics;
import analytics.tracking.core.AnalyticsEvent2;

public class WeightMetricActivity extends BaseActivity2 {

    private WeightViewModel mViewModel;

    @Override
    protected void onInfoClicked() {
        // Analytics.init() is called right before each logEvent in this class.
        Analytics.init();
        Analytics.logEvent(AnalyticsEvent2.weightMetricsInfoButtonClicked.getValue(), null, true);
        Intent infoIntent = new Intent(this, InfoActivity.class);
        infoIntent.putExtra("info_type_id", InfoType.INFO_WEIGHT_METRIC.id);
        startActivity(infoIntent);
    }

    @Override
    protected void onRefresh() {
        Analytics.init();
        Analytics.logEvent(AnalyticsEvent2.weightMetricsHardRefreshed.getValue(), null, true);
        // As on the logs screen, the hard refresh ends by passing false to setLoading.
        mViewModel.setLoading(false);
    }

    @Override
    protected boolean hasInfoButton() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_toolbar);
        // The extra is optional; a launch without it skips the Apptentive log.
        String apptentiveEventId = getIntent().getStringExtra("intent-apptentive-event-id");
        if (apptentiveEventId != null) {
            Analytics.logApptentiveEvent(apptentiveEventId);
        }
        setupBase();
        setBackgroundColor(R.color.background_for_toolbar);
        setupHeader();
        setNavigationIcon(R.drawable.ic_arrow_back_grey);
        setSubtitle(getString(R.string.weight_tracker_body_mass_index_add_weight_menu_action));
        setMenuIcon(R.drawable.ic_menu_overlay_help);
        initViews();
        mViewModel = new ViewModelProvider(this).get(WeightViewModel.class);
        if (savedInstanceState == null) {
            final FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.b(R.id.content_container, new WeightMetricFragment());
            ft.i();
        }
        // Registered after the fragment setup; each emission calls refreshData whatever its value.
        mViewModel.getLoadState().observe(this, loadState -> refreshData());
    }
}
