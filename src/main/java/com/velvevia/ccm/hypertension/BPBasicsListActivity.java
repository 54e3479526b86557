/*
 * Hosts the blood pressure basics lesson list. It sets the common layout, logs a list-viewed
 * analytics event and places the list fragment in the container. As that fragment's listener, it
 * opens the lesson detail screen for the lesson id that was tapped.
 */
package com.velvevia.ccm.hypertension;

import android.content.Intent;
import android.os.Bundle;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BottomBarBaseActivity;

public class BPBasicsListActivity extends BottomBarBaseActivity implements BPBasicsListFragment.OnListFragmentInteractionListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        initView();

        AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpBasicsListViewed.getEventName(), null);

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, so adding it again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, BPBasicsListFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void onListFragmentInteraction(int lessonId) {
        Intent intent = new Intent(this, BPBasicsDetailActivity.class);
        intent.putExtra("lesson_id", lessonId);
        startActivity(intent);
    }
}
