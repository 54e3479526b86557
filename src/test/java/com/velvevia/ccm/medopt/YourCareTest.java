package com.velvevia.ccm.medopt;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import org.robolectric.RuntimeEnvironment;
import com.google.gson.Gson;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.Gardafen;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.velvevia.ccm.R;
import com.velvevia.ccm.user.User;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import com.velvevia.tdoc.sdk.GardafenSDKModule;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Your Care from the program's start: eligibility and the SDK's sign-in from the stand-in, then a visit request. */
@RunWith(AppTestRunner.class)
public class YourCareTest {

    private static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void scheduleButtonOpensTheSdksRequestScreenForAnEnrolledMember() throws Exception {
        // A new process: the SDK's singletons start empty.
        Gardafen.instance = null;
        GardafenAPI.instance = null;
        GardafenAPI.tasBaseUrl = null;
        ApiInstance.gardafenAPI = null;
        ApiInstance.currentUser = null;
        ApiInstance.activityHelper = null;
        com.gardafen.members.sdk.MainActivity.mainActivity = null;
        java.lang.reflect.Field module = GardafenSDKModule.class.getDeclaredField("gardafenSDK");
        module.setAccessible(true);
        module.set(null, null);
        AppHost.startProcess();
        AppHost.signIn("visit@example.com");

        AppHost.launch(AppHost.launcherIntent());
        // The home screen's sync asks the stand-in for the member's eligibility and signs the SDK in.
        assertTrue(AppHost.waitFor(Gardafen::isLoggedIn));
        // The home feed's Your Care card opens this screen (doc_guided_care_action).
        YourCareActivity yourCare = (YourCareActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), YourCareActivity.class));
        assertTrue(AppHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // frames: the list lays out its rows
            ((RecyclerView) yourCare.findViewById(R.id.recycler_view)).scrollToPosition(0); // the row comes in above
            return yourCare.findViewById(R.id.btn_schedule_visit) != null; // an eligible member without a visit: the schedule row
        }));

        yourCare.findViewById(R.id.btn_schedule_visit).performClick();
        Activity sdk = AppHost.await(com.gardafen.members.sdk.MainActivity.class);
        assertNotNull(sdk);
        assertTrue(AppHost.waitFor(() -> shows(sdk, "Tell us why you would like to see a doctor.")));
    }
}
