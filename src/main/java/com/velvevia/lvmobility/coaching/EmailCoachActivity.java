/*
 * Hosts the email-a-coach flow. On first creation it resets and sets up the toolbar and puts an
 * EmailCoachFragment in the container. When an EditStartEvent for the email confirmation screen
 * arrives, it hides the back button, refreshes the toolbar and runs a transaction with the
 * confirmation fragment taken from FragmentUtils.
 */
package com.velvevia.lvmobility.coaching;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.contact.EmailCoachFragment;
import com.velvevia.lvmobility.core.BaseActivity2;
import com.velvevia.lvmobility.utils.FragmentUtils;

import shared.lib.events.EditStartEvent;

public class EmailCoachActivity extends BaseActivity2 {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container);
        super.setupToolbar();

        resetToolbar();
        setToolbarTitle(getString(R.string.email_coach_title));
        showBackButton();
        showToolbar();
        setToolbarBackgroundColor(R.color.colorToolbar);

        // Skipped when restoring, because the fragment manager brings back the earlier fragment.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.b(R.id.container, new EmailCoachFragment());
            fragmentTransaction.i();
        }
    }

    @Override
    protected void onToolbarNavigationClicked() {
        finish();
    }

    public void onEvent(final EditStartEvent event) {
        // Toolbar and fragment changes are posted to the UI thread. Null events and events for any
        // other fragment id do nothing.
        runOnUiThread(() -> {
            if (event != null && event.getFragmentId() == FragmentUtils.EMAIL_CONFIRMATION_FRAGMENT.fragmentId) {
                hideBackButton();
                refreshToolbar();
                final FragmentManager fragmentManager = getSupportFragmentManager();
                final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.q(
                        R.id.container, FragmentUtils.getFragmentAtIndex(FragmentUtils.EMAIL_CONFIRMATION_FRAGMENT.fragmentId)).i();
            }
        });
    }
}
