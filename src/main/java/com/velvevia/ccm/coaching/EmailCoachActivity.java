/*
 * Hosts the email-coach flow in a common container: it starts with the email fragment and swaps in
 * the confirmation fragment when showConfirmationScreen is called.
 */
package com.velvevia.ccm.coaching;

import android.os.Bundle;

import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BottomBarBaseActivity;

public class EmailCoachActivity extends BottomBarBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        initView();

        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, EmailCoachFragment.newInstance())
                .commit();
        }
    }

    public void showConfirmationScreen() {
        // replace puts the confirmation in place of the email fragment, and no back-stack entry is
        // added for it.
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.container, EmailConfirmationFragment.newInstance())
            .commit();
    }
}
