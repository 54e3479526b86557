/*
 * Hosts the weight logs screen with pull-to-refresh. A refresh asks the activity-scoped
 * WeightViewModel to sync weights, and any sync result, whatever it holds, stops the refresh
 * indicator. The logs fragment is added only on first creation.
 */
package com.velvevia.ccm.weightmanagement;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BottomBarBaseActivity;
import com.velvevia.ccm.repository.WeightSyncResult;

public class WeightLogsActivity extends BottomBarBaseActivity {

    @Override
    public boolean enableRefresh() {
        return true;
    }

    @Override
    public void onRefresh() {
        viewModel.syncWeights(false);
    }

    public WeightViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        initView();
        setToolBar(getString(R.string.weight_logs_toolbar), true, true);
        viewModel = new ViewModelProvider(this).get(WeightViewModel.class);

        observeSyncResult();


        // On recreation the fragment manager restores the previously added fragment, so adding it
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, WeightLogsFragment.newInstance())
                    .commit();
        }
    }

    public final void observeSyncResult() {
        viewModel.getWeightSyncResult().observe(this, weightSyncResult -> onSyncResult(weightSyncResult));
    }

    private void onSyncResult(WeightSyncResult weightSyncResult) {
        stopRefresh();
    }
}
