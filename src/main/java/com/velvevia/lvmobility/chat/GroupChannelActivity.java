/*
 * Hosts the group channel list. It sets up the toolbar with logo, title, menu and style, and on a
 * fresh start pops one back-stack entry and puts a GroupChannelListFragment into the fragment
 * container.
 */
package com.velvevia.lvmobility.chat;

import android.os.Bundle;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.BaseActivity2;

public class GroupChannelActivity extends BaseActivity2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492927);

        super.setUpToolbar();
        showToolbarLogo();
        setToolbarTitle(getString(2131821262));
        showToolbarMenu();
        applyToolbarStyle();
        // Skipped on recreation, because the restored fragment manager already holds the fragment.
        if (savedInstanceState == null) {
            GroupChannelListFragment fragment = new GroupChannelListFragment();

            getSupportFragmentManager().popBackStack();
            // Load the fragment
            androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.r(R.id.fragment_container, fragment, null);
            ft.i();
        }
    }
}
