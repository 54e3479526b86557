package com.velvevia.lvmobility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BottomDialogAddLogFragment;
import com.velvevia.ccm.core.MainActivity;
import com.velvevia.ccm.homescreen.HomeScreenFragment;
import com.velvevia.ccm.settings.MeFragment;
import com.velvevia.ccm.user.User;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The home part's jobs, each from the program's start with a signed-in member. */
@RunWith(AppTestRunner.class)
public class HomeJobsTest {

    private static Activity startSignedIn() throws Exception {
        AppHost.startProcess();
        User.INSTANCE.saveUserLogin("member@example.com", new Gson().fromJson(
                "{\"access_token\":\"access\",\"refresh_token\":\"refresh\",\"expires_in\":1799}",
                User.AuthJSONResponse.class));
        return AppHost.launch(AppHost.launcherIntent());
    }

    private static Fragment currentTab(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void homeTabShowsTheHomeFeed() throws Exception {
        Activity shown = startSignedIn();

        assertEquals(MainActivity.class, shown.getClass());
        Fragment home = currentTab((FragmentActivity) shown);
        assertTrue(String.valueOf(home), home instanceof HomeScreenFragment);
    }

    @Test
    public void bottomNavigationOpensMeAndQuickAdd() throws Exception {
        MainActivity shown = (MainActivity) startSignedIn();
        BottomNavigationView bar = shown.findViewById(R.id.bottom_bar);

        bar.setSelectedItemId(R.id.ccm_settings);
        assertTrue(String.valueOf(currentTab(shown)), currentTab(shown) instanceof MeFragment);

        bar.setSelectedItemId(R.id.ccm_log);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shown.getSupportFragmentManager().findFragmentByTag("add_log_fragment"));
    }
}
