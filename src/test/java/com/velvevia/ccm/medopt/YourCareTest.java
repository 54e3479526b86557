package com.velvevia.ccm.medopt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import org.robolectric.RuntimeEnvironment;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.Gardafen;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.velvevia.ccm.R;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Your Care from the program's start: eligibility and the SDK's sign-in from the stand-in, a visit request, a video visit. */
@RunWith(AppTestRunner.class)
public class YourCareTest {

    /** A new process (the SDK's singletons start empty): visit@example.com, with no visits, on the home screen. */
    private static void signInToTheSdk() throws Exception {
        AppHost.startProcess();
        ((List<?>) AppHost.signIn("visit@example.com").data("gardafen.consults", ArrayList::new)).clear();

        AppHost.launch(AppHost.launcherIntent());
        // The home screen's sync asks the stand-in for the member's eligibility and signs the SDK in.
        assertTrue(AppHost.waitFor(Gardafen::isLoggedIn));
    }

    /** The button, once shown on Your Care, which the home feed's card opens (doc_guided_care_action). */
    private static TextView yourCareButton(int id) throws Exception {
        YourCareActivity yourCare = (YourCareActivity) AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), YourCareActivity.class));
        assertTrue(AppHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // frames: the list lays out its rows
            ((RecyclerView) yourCare.findViewById(R.id.recycler_view)).scrollToPosition(0); // the row comes in above
            return yourCare.findViewById(id) != null && yourCare.findViewById(id).isShown();
        }));
        return yourCare.findViewById(id);
    }

    @Test
    public void scheduleButtonOpensTheSdksRequestScreenForAnEnrolledMember() throws Exception {
        signInToTheSdk();
        TextView schedule = yourCareButton(R.id.btn_schedule_visit); // an eligible member without a visit
        assertEquals("Schedule a visit", schedule.getText().toString());

        schedule.performClick();
        Activity sdk = AppHost.await(com.gardafen.members.sdk.MainActivity.class);
        assertNotNull(sdk);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(sdk).contains("Tell us why you would like to see a doctor.")));
    }

    @Test
    public void aVideoVisitStartedAtItsTimeReachesTheVideoRoom() throws Exception {
        signInToTheSdk();
        // A video visit in five minutes: too late to cancel, time to start.
        ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, "/screens/request_consult/new", new HashMap<>(Map.of(
                "consult_request_reason", "Sugar check", "requested_date", Instant.now().plusSeconds(300).truncatedTo(ChronoUnit.SECONDS).toString())), false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        String[] error = new String[1];
        Gardafen.instance.setOnErrorEventListener((message, fatal) -> error[0] = message); // what the SDK tells the app
        TextView start = yourCareButton(R.id.btn_start_visit);
        assertEquals("Start visit", start.getText().toString());
        start.performClick();
        // The video room connects through the video stand-in, which has no video service.
        assertTrue(AppHost.waitFor(() -> "Error connecting to video call. Please try again later.".equals(error[0])));
    }
}
