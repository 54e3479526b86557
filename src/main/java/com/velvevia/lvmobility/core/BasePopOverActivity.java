/*
 * Shows one screen, chosen by the fragment id in the launching intent (as MainActivity sends for
 * an EditStartEvent), inside a pop-over layout with a tinted back-arrow toolbar. showFragment maps
 * the about, profile, email coach and email confirmation ids to their FragmentUtils fragments and
 * tags. A later EditStartEvent for email confirmation moves to that screen, and back from the
 * toolbar or the device finishes the activity.
 */
package com.velvevia.lvmobility.core;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.utils.FragmentUtils;
import com.velvevia.lvmobility.utils.UIHelper;

import shared.lib.events.EditStartEvent;
import shared.lib.events.RefreshEvent;

public class BasePopOverActivity extends BaseActivity {
    /**
     * Holds the id passed to the latest showFragment call; it is only read inside that method.
     */
    int currentFragmentId;
    AppBarLayout appBarLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_over);

        Toolbar lvToolBar = findViewById(R.id.bg_toolbar);
        setSupportActionBar(lvToolBar);
        getSupportActionBar().m(true);
        getSupportActionBar().n(true);
        Drawable upArrow = UIHelper.getDrawable(this, R.drawable.ic_arrow_back_black_24dp);
        // Tints the back arrow with colorHamburger; SRC_ATOP keeps the arrow's shape and replaces
        // its colour.
        upArrow.setColorFilter(UIHelper.getColor(this, R.color.colorHamburger), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().q(upArrow);
        getSupportActionBar().p(getString(R.string.action_bar_title));
        appBarLayout = findViewById(R.id.enable_appbarlayout);

        // Defaults to -1 when the intent has no id. An id that matches none of the four branches
        // in showFragment adds no fragment but still shows the app bar.
        int currentScreenId = getIntent().getIntExtra(FragmentUtils.ARG_FRAGMENT_ID, -1);
        showFragment(currentScreenId);
    }

    @Override
    public void onBackPressed() {
        // The finish() that follows closes the activity whatever the base handling did.
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) button triggers back, but every item returns true, so all menu
        // selections count as handled here.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    public void onEvent(EditStartEvent event) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (event != null && event.getFragmentId() == FragmentUtils.EMAIL_CONFIRMATION_FRAGMENT.fragmentId) {
                    // With more than one back stack entry, the top entry is popped and the pop is
                    // run at once. The confirmation screen is then added through showFragment on
                    // the remaining stack.
                    if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                            fragmentManager.popBackStack();
                            fragmentManager.executePendingTransactions();
                            fragmentTransaction.i();
                        }
                        appBarLayout.setVisibility(View.VISIBLE);
                        showFragment(FragmentUtils.EMAIL_CONFIRMATION_FRAGMENT.fragmentId);
                    } else {
                        // Otherwise the confirmation fragment goes into pop_over_container under
                        // its tag without calling showFragment, so currentFragmentId is left
                        // unchanged.
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        Fragment fragment = FragmentUtils.getFragmentAtIndex(FragmentUtils.EMAIL_CONFIRMATION_FRAGMENT.fragmentId);
                        String fragmentTag = FragmentUtils.EMAIL_CONFIRMATION_FRAGMENT.tag;
                        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.r(R.id.pop_over_container, fragment, fragmentTag);
                        fragmentTransaction.i();
                    }

                }
            }
        });
    }

    public void onEvent(RefreshEvent event) {

    }

    /**
     * The id is unboxed on the first line, so it must not be null; both callers here pass an int.
     */
    private void showFragment(Integer fragmentId) {
        currentFragmentId = fragmentId;
        appBarLayout.setVisibility(View.VISIBLE);
        // The about and profile screens also recolour the toolbar to colorToolbar; the two email
        // screens keep the current colour.
        if (currentFragmentId == FragmentUtils.ABOUT_FRAGMENT.fragmentId) {
            setToolbarColor(R.color.colorToolbar);
            addFragment(FragmentUtils.getFragmentAtIndex(FragmentUtils.ABOUT_FRAGMENT.fragmentId), FragmentUtils.ABOUT_FRAGMENT.tag, true, true);
            getSupportActionBar().s(FragmentUtils.getCurrentTag(FragmentUtils.ABOUT_FRAGMENT.fragmentId));
        } else if (currentFragmentId == FragmentUtils.PROFILE_FRAGMENT.fragmentId) {
            setToolbarColor(R.color.colorToolbar);
            addFragment(FragmentUtils.getFragmentAtIndex(FragmentUtils.PROFILE_FRAGMENT.fragmentId), FragmentUtils.PROFILE_FRAGMENT.tag, true, true);
            getSupportActionBar().s(FragmentUtils.getCurrentTag(FragmentUtils.PROFILE_FRAGMENT.fragmentId));
        } else if (fragmentId == FragmentUtils.EMAIL_COACH_FRAGMENT.fragmentId) {
            addFragment(FragmentUtils.getFragmentAtIndex(FragmentUtils.EMAIL_COACH_FRAGMENT.fragmentId), FragmentUtils.EMAIL_COACH_FRAGMENT.tag, true, true);
            getSupportActionBar().s(FragmentUtils.getCurrentTag(FragmentUtils.EMAIL_COACH_FRAGMENT.fragmentId));
        } else if (fragmentId == FragmentUtils.EMAIL_CONFIRMATION_FRAGMENT.fragmentId) {
            // For the confirmation screen the action bar call comes before the fragment is added,
            // the reverse of the other branches.
            getSupportActionBar().s(FragmentUtils.getCurrentTag(FragmentUtils.EMAIL_CONFIRMATION_FRAGMENT.fragmentId));
            addFragment(FragmentUtils.getFragmentAtIndex(FragmentUtils.EMAIL_CONFIRMATION_FRAGMENT.fragmentId), FragmentUtils.EMAIL_CONFIRMATION_FRAGMENT.tag, true, true);
        }
    }
}
