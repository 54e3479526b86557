/*
 * Starts a fresh app process and opens the launcher intent, then checks that a signed-out user
 * lands on LoginActivity with LoginFragment as its current fragment.
 */
package com.velvevia.lvmobility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import com.velvevia.ccm.login.LoginActivity;
import com.velvevia.ccm.login.LoginFragment;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class StartTest {

    @Test
    public void launcherSendsSignedOutUserToLoginScreen() throws Exception {
        AppHost.startProcess();
        Activity shown = AppHost.launch(AppHost.launcherIntent());

        assertEquals(LoginActivity.class, shown.getClass());
        // The failure message prints the fragment found, so a wrong fragment or a null one shows
        // in the report.
        Fragment current = HomeTest.currentTab(shown);
        assertTrue(String.valueOf(current), current instanceof LoginFragment);
    }
}
