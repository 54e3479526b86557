package com.velvevia.ccm.medopt;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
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
    public void homeCardOpensYourCareAndTheScheduleButtonOpensTheSdksRequestScreen() throws Exception {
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
        Members members = Members.get();
        Member member = members.byEmail("care@example.com");
        Object reply = members.getClass().getMethod("signIn", Member.class).invoke(members, member);
        User.INSTANCE.saveUserLogin("care@example.com", new Gson().fromJson(reply.toString(), User.AuthJSONResponse.class));

        Activity home = AppHost.launch(AppHost.launcherIntent());
        // The stand-in enrolls the member: the home feed gets the Your Care card, whose title opens the screen.
        assertTrue(AppHost.waitFor(() -> home.findViewById(R.id.your_care_card_title) != null));
        home.findViewById(R.id.your_care_card_title).performClick();
        YourCareActivity yourCare = AppHost.await(YourCareActivity.class);
        assertNotNull(yourCare);
        assertTrue(AppHost.waitFor(() -> shows(yourCare, "Medical information") && yourCare.findViewById(R.id.btn_schedule_visit) != null
                && Gardafen.isLoggedIn()));

        yourCare.findViewById(R.id.btn_schedule_visit).performClick();
        Activity sdk = AppHost.await(com.gardafen.members.sdk.MainActivity.class);
        assertNotNull(sdk);
        assertTrue(AppHost.waitFor(() -> shows(sdk, "Tell us why you would like to see a doctor.")));
    }
}
