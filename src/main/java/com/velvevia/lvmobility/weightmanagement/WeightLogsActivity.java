/*
 * Shows the weight-logs fragment under a toolbar with a menu, a back arrow and an info button,
 * backed by an activity-scoped WeightViewModel. Every load-state emission triggers refreshData, a
 * refresh passes false to setLoading, and the info button opens InfoActivity for the weight-logs
 * topic.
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

public class WeightLogsActivity extends BaseActivity2 {

    /**
     * Created in onCreate and dereferenced in onRefresh, so a refresh must not reach this activity
     * before onCreate has run.
     */
    private WeightViewModel mViewModel;

    @Override
    protected void onInfoClicked() {
        Intent infoIntent = new Intent(this, InfoActivity.class);
        // The key is a plain literal, so whichever side reads it must use exactly the same string.
        infoIntent.putExtra("info_type_id", InfoType.INFO_WEIGHT_LOGS.id);
        startActivity(infoIntent);
    }

    @Override
    protected void onRefresh() {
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
        setupBase();
        setupToolbar();
        setupMenu();
        setToolbarTitle(getString(R.string.weight_tracker_weight_logs_title));
        setNavigationIcon(R.drawable.ic_arrow_back_black);
        setStatusBarColor(R.color.white);
        initViews();
        mViewModel = new ViewModelProvider(this).get(WeightViewModel.class);
        // The emitted state itself is ignored; any change just triggers refreshData.
        mViewModel.getLoadState().observe(this, loadState -> refreshData());
        if (savedInstanceState == null) {
            final FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.b(R.id.content_container, new WeightLogsFragment());
            ft.i();
        }
    }
}
