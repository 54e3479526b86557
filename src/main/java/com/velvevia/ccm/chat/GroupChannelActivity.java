/*
 * Hosts the group channel list in the shared single-container layout under the bottom-bar base
 * activity.
 */
package com.velvevia.ccm.chat;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BottomBarBaseActivity;

public class GroupChannelActivity extends BottomBarBaseActivity {
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);

        initView();

        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            GroupChannelListFragment fragmentFirst = GroupChannelListFragment.newInstance();
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.popBackStack();
            fragmentManager.beginTransaction().replace(R.id.container, fragmentFirst).commit();
        }
    }
}
