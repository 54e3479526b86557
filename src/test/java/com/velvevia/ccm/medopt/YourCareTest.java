package com.velvevia.ccm.medopt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.time.Instant;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import com.gardafen.members.sdk.Gardafen;
import com.gardafen.members.sdk.internal.ShadowedCircleButton;
import com.velvevia.ccm.R;
import com.velvevia.ccm.food.FoodLogTest;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.rest.GardafenCareRoutes;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Your Care from the program's start: eligibility and the SDK's sign-in from the stand-in, a visit request, a video visit and its rating. */
@RunWith(AppTestRunner.class)
public class YourCareTest {

    /** A new process (the SDK's singletons start empty): visit@example.com, with no visits, on the home screen. */
    private static Member signInToTheSdk() throws Exception {
        AppHost.startProcess();
        Member member = AppHost.signIn("visit@example.com");
        ((List<?>) member.data("gardafen.consults", ArrayList::new)).clear();

        AppHost.launch(AppHost.launcherIntent());
        // The home screen's sync gets the member's eligibility and signs the SDK in.
        assertTrue(AppHost.waitFor(Gardafen::isLoggedIn));
        return member;
    }

    /** A visit that the care team booked outside the app, in so many seconds: the stand-in keeps it as requested. */
    private static void book(Member member, long seconds) throws Exception {
        List<Object> visits = member.data("gardafen.consults", ArrayList::new);
        // The stand-in's own JSON object (its classes live outside the sandbox), made from text.
        Object visit = Json.class.getMethod("object", String.class).invoke(null, "{consult_id:4001,consult_type:'Primary Care',"
                + "communication_method:video,consult_request_reason:'Sugar check',status:requested,state:requested,deny_cancel_interval:3600,"
                + "deny_reschedule_interval:3600,member:{first_name:Casey,last_name:Care},provider:null,requested_date:'" + Instant.ofEpochSecond(Instant.now().getEpochSecond() + seconds) + "'}");
        synchronized (visits) {
            visits.add(visit);
        }
    }

    /** The screen of the dialog shown that reads the words (null if none does). */
    public static View dialogReading(String words) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View screen = dialog.getWindow().getDecorView();
            if (dialog.isShowing() && AppHost.texts(screen).contains(words)) return screen;
        }
        return null;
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

    /** The video room's red hang-up button (a picture, icn_midconsult_hangup). */
    private static View hangUp(View view) {
        if (view instanceof ShadowedCircleButton && shadowOf(((ShadowedCircleButton) view).icon.getDrawable())
                .getCreatedFromResId() == com.gardafen.members.sdk.R.drawable.icn_midconsult_hangup) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = hangUp(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A finger's tap on the middle of the view, given to the window (whose activity takes or drops it). */
    private static void touch(View window, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
    }

    /** Starts the visit from Your Care and leaves it through the exit dialog, after so long with the clinician. */
    private static View visit(Member member, Duration withClinician) throws Exception {
        yourCareButton(R.id.btn_start_visit).performClick();
        View room = AppHost.await(com.gardafen.members.sdk.MainActivity.class).getWindow().getDecorView();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(room).contains("Your Primary Care visit: your doctor will join you here.")));
        if (withClinician != null) {
            // The care team's clinician joins (the stand-in's console): the room subscribes to the clinician's stream
            // and shows the clinician's tile, named.
            GardafenCareRoutes.clinicianJoins(member, "4001", "Dr. Rivera");
            List<?> videoLog = member.data("gardafen.tracking", ArrayList::new);
            assertTrue(AppHost.waitFor(() -> {
                synchronized (videoLog) {
                    if (!videoLog.toString().contains("SUBSCRIBER_CONNECTED")) return false;
                }
                return AppHost.texts(room).contains("Dr. Rivera");
            }));
            shadowOf(Looper.getMainLooper()).idleFor(withClinician);
        }
        hangUp(room).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(room).contains("Are you sure you want to leave this Video visit?")));
        FoodLogTest.click(room, "Leave the visit");
        return room;
    }

    @Test
    @Config(instrumentedPackages = "com.gardafen.members.sdk.internal") // the survey's clock (System.currentTimeMillis) is the device's
    public void aVideoVisitWithTheClinicianEndsWithTheMembersRating() throws Exception {
        // A video visit in five minutes: too late to cancel, time to start.
        Member member = signInToTheSdk();
        book(member, 300);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Left from the waiting room: no survey, back to Your Care.
        visit(member, null);
        assertTrue(AppHost.waitFor(() -> AppHost.top() instanceof YourCareActivity));

        // Two minutes with the clinician, then the survey's bar's Close (the host's header): back on Your Care, no rating.
        View closed = visit(member, Duration.ofMinutes(2));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(closed).contains("How was your visit?")));
        ArrayList<View> close = new ArrayList<>();
        closed.findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        touch(closed, close.get(0));
        assertTrue(AppHost.waitFor(() -> AppHost.top() instanceof YourCareActivity));
        Map<String, String> ratings = member.data("gardafen.ratings", HashMap::new);
        synchronized (ratings) {
            assertTrue(ratings.isEmpty());
        }

        // Two minutes with the clinician: the survey follows, and the rating is kept for the visit.
        // The member answers by touch, which the screen takes again after the room's teardown.
        View room = visit(member, Duration.ofMinutes(2));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(room).contains("How was your visit?")));
        ArrayList<View> stars = new ArrayList<>();
        room.findViewsWithText(stars, "Rating 4", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        touch(room, stars.get(0));
        View send = FoodLogTest.find(room, "Send rating");
        assertTrue(AppHost.waitFor(() -> send.isShown() && send.isEnabled()));
        touch(room, send);
        assertTrue(AppHost.waitFor(() -> {
            synchronized (ratings) {
                return AppHost.top() instanceof YourCareActivity && "4".equals(ratings.get("4001"));
            }
        }));
    }

    @Test
    public void aCancelThatFailsTellsTheMember() throws Exception {
        Member member = signInToTheSdk();
        book(member, 86400);
        TextView cancel = yourCareButton(R.id.btn_cancel_visit);
        // Meanwhile the visit has left the server: the cancel fails.
        ((List<?>) member.data("gardafen.consults", ArrayList::new)).clear();
        cancel.performClick();
        assertTrue(AppHost.waitFor(() -> dialogReading("Yes, cancel") != null));
        FoodLogTest.click(dialogReading("Yes, cancel"), "Yes, cancel");
        assertTrue(AppHost.waitFor(() -> dialogReading("Virtual care unavailable") != null));
    }
}
