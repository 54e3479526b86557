/*
 * Hosts the blood pressure log list and opens the detail screen for a tapped reading. The list
 * fragment is added only on first creation, because after recreation the fragment manager restores
 * it and a second add would stack another copy.
 */
package com.velvevia.ccm.hypertension;

import android.content.Intent;
import android.os.Bundle;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BottomBarBaseActivity;

public class BPLogsActivity extends BottomBarBaseActivity implements BPLogsFragment.OnListFragmentInteractionListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logs_activity_layout);
        initView();
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, BPLogsFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void onListFragmentInteraction(Long bpReadingID) {
        // Opens BPInsightActivity with the reading id and a flag saying it was opened from the
        // logs.
        Intent intent = new Intent(this, BPInsightActivity.class);
        intent.putExtra("id", bpReadingID);
        intent.putExtra("extra_from_logs", true);
        startActivity(intent);
    }
}
