/*
 * Hosts the insight for one blood pressure reading, in two modes chosen by an intent flag. Opened
 * from the logs, it hides the bottom bar and close menu, and the right toolbar button just
 * finishes. Otherwise the bottom bar offers check again, which reopens the hypertension flow in
 * maintenance or challenge mode, and done, which returns to the main screen. All intent extras,
 * including the reading id, are passed on to the insight fragment.
 */
package com.velvevia.ccm.hypertension;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BottomBarBaseActivity;
import com.velvevia.ccm.hypertension.htn.HTNActivity;
import com.velvevia.ccm.utils.UIHelper;

public class BPInsightActivity extends BottomBarBaseActivity {
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_FROM_LOGS = "extra_from_logs";

    public boolean fromLogs = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_bottom_bar);

        if (getIntent() != null) {
            // Read before initView, which uses fromLogs for the toolbar, the bottom bar and
            // analytics.
            fromLogs = getIntent().getBooleanExtra(EXTRA_FROM_LOGS, false);
        }

        initView();

        if (savedInstanceState == null) {
            // Forwards the intent extras as fragment arguments, so the fragment finds the reading
            // id under EXTRA_ID. This is skipped on recreation, when the fragment is restored
            // instead.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, BPInsightFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }

    @Override
    public void initView() {
        super.initView();

        setToolBar(getString(R.string.blood_pressure_title), fromLogs, true);

        if (fromLogs) {
            hideBottomBar();
        } else {
            enableBottomBarLeftView(getString(R.string.bp_bottom_bar_check_again), UIHelper.getColor(this, R.color.bottom_bar_grey));
            enableBottomBarRightView(getString(R.string.bp_bottom_bar_done));
        }

        // Logs the detail-screen event only for a fresh check, not when the screen is reopened
        // from the logs.
        if(!getIntent().getBooleanExtra(EXTRA_FROM_LOGS, false)){
            AnalyticsHelper.trackApptentiveEvents(EventsHelper.ApptentiveEventNames.bpCheckDetailScreenLoaded.getEventName());
        }
    }

    public final void hideBottomBar() {
        findViewById(R.id.bottom_bar).setVisibility(View.GONE);
    }

    @Override
    public void onRightButtonPressed() {
        if (fromLogs) {
            finish();
        } else {
            super.onRightButtonPressed();
        }
    }

    @Override
    public void onBottomBarLeftViewPressed() {
        Intent intent = new Intent(this, HTNActivity.class);
        // The mode follows the BPSettings maintenance flag at tap time. CLEAR_TOP clears
        // activities above an existing HTNActivity in the task, and this screen then finishes.
        intent.putExtra("EXTRA_HTN_MODE", BPSettings.getInstance().isInMaintenanceMode() ? HTNMode.MAINTENANCE : HTNMode.CHALLENGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBottomBarRightViewPressed() {
        BottomBarBaseActivity.goBackToMainActivity(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (fromLogs) {
            return super.onCreateOptionsMenu(menu);
        } else {
            getMenuInflater().inflate(R.menu.close_menu, menu);
            return true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.close) {
            onRightButtonPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
