/*
 * Drives the SDK through its entry object the way the host app does: a fresh process and SDK
 * instance before each test, sign-in with a served login token, then routes, data calls, token
 * refresh, inactivity sign-out, background work and theming. Asynchronous results come back
 * through listener callbacks that write into an Outcome or a one-slot Object array, and the await
 * helpers poll until that slot is filled. Tests that call routes, data methods or refresh call
 * signIn first and rely on the registered state it waits for. The copy, field-link and theming
 * checks run before or without sign-in.
 */
package com.velvevia.tdoc.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.EditText;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.Gardafen;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.gardafen.members.sdk.controllers.registration.LoginViewController;
import com.gardafen.members.sdk.utils.JWTRefreshWorker;
import com.gardafen.members.sdk.utils.WaitingRoomPollingService;
import com.gardafen.members.sdk.views.FormTextFieldContainer;
import com.velvevia.ccm.medopt.MedOptFeatureVelvevia;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The virtual-care SDK from its start as the app reaches it (MedOptFeatureVelvevia → GardafenSDKModule), on the stand-in. */
@RunWith(AppTestRunner.class)
public class GardafenSdkTest {
    /**
     * Both fields are set again in startProcess after the process restart, so no test uses the
     * instance of an earlier test.
     */
    private Application app;
    private Gardafen sdk;

    @Before
    public void startProcess() throws Exception {
        // A new process: the SDK's singletons start empty, as they do when Android starts the app.
        AppHost.startProcess();
        app = RuntimeEnvironment.getApplication();
        // initiate runs before getInstance, and the theming test reads the primary colour it
        // stores in ApiInstance.
        MedOptFeatureVelvevia.INSTANCE.initiate(app);
        sdk = Gardafen.getInstance(app);
    }

    /** The SDK login token that the app's side gets for the member (sdkLoginToken), as the stand-in issues it. */
    private void signIn() throws Exception {
        // Holds the refresh work id from before this sign-in, so the wait below can tell that this
        // login scheduled a new refresh and is not seeing an old one.
        java.util.UUID before = Gardafen.refreshWorkId;
        GardafenSDKModule.INSTANCE.authenticate(SdkDashboard.loginToken("m-1001"));
        // Signed in once the refresh is scheduled and the status set, the login's last steps.
        assertTrue(AppHost.waitFor(() -> Gardafen.refreshWorkId != before
                && sdk.getRegistrationStatus() == Gardafen.TDRegistrationStatus.TDRegistrationStatusRegistered));
    }

    /**
     * Records a callback as a string: "ok" on success, or the code and message joined by a space,
     * so code 7 with "Member Not Valid" gives "7 Member Not Valid".
     */
    private static final class Outcome implements Gardafen.OnCompleteListener {
        String result;

        @Override public void onSuccess() {
            result = "ok";
        }

        @Override public void onFailure(int code, String message) {
            result = code + " " + message;
        }
    }

    /**
     * The waitFor result is not checked. If no callback arrives, result is still null, and the
     * caller compares that null.
     */
    private static String await(Outcome outcome) throws Exception {
        AppHost.waitFor(() -> outcome.result != null);
        return outcome.result;
    }

    /**
     * Generic wait on a one-element array. Because the cast to T is unchecked, a value of the
     * wrong type fails with ClassCastException where the caller uses it, not in this method.
     */
    private static <T> T await(Object[] box) throws Exception {
        AppHost.waitFor(() -> box[0] != null);
        @SuppressWarnings("unchecked") T value = (T) box[0];
        return value;
    }

    /**
     * On failure the slot gets a one-element JSONArray holding the code and message, so a failed
     * call still fills the slot and ends the wait.
     */
    private static Gardafen.OnCompleteWithJSONArrayListener arrayInto(Object[] box) {
        return new Gardafen.OnCompleteWithJSONArrayListener() {
            @Override public void onSuccess(JSONArray result) {
                box[0] = result;
            }

            @Override public void onFailure(int code, String message) {
                box[0] = new JSONArray().put(code + " " + message);
            }
        };
    }

    /**
     * On failure the slot gets an empty JSONObject, which ends the wait. The code and message are
     * dropped, so callers see only missing keys.
     */
    private static Gardafen.OnCompleteWithJSONObjectListener objectInto(Object[] box) {
        return new Gardafen.OnCompleteWithJSONObjectListener() {
            @Override public void onSuccess(JSONObject result) {
                box[0] = result;
            }

            @Override public void onFailure(int code, String message) {
                box[0] = new JSONObject();
            }
        };
    }

    /** Requests a consult as the request screen's button does. */
    private static void requestConsult(String reason) {
        HashMap<String, Object> form = new HashMap<>();
        form.put("consult_request_reason", reason);
        // The response is not read. consultId later finds the consult by the reason stored under
        // this form key.
        ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, "/screens/request_consult/new", form, false);
    }

    /**
     * Looks up a consult by its reason in the getConsults list and returns its consult_id, or null
     * when nothing matches. A failed call fills the array with one string, optJSONObject returns
     * null for it and it is skipped, so a failure also yields null.
     */
    private String consultId(String reason) throws Exception {
        Object[] box = new Object[1];
        sdk.getConsults(arrayInto(box));
        JSONArray consults = await(box);
        for (int i = 0; i < consults.length(); i++) {
            JSONObject consult = consults.optJSONObject(i);
            if (consult != null && reason.equals(consult.optString("consult_request_reason"))) return consult.getString("consult_id");
        }
        return null;
    }

    @Test
    public void signsInWithItsLoginTokenAndRefusesABadOne() throws Exception {
        Outcome bad = new Outcome();
        // A malformed token fails with code 7, and the status becomes NotValid rather than staying
        // unregistered.
        sdk.loginWithToken("not-a-token", bad);
        assertEquals("7 Member Not Valid", await(bad));
        assertEquals(Gardafen.TDRegistrationStatus.TDRegistrationStatusNotValid, sdk.getRegistrationStatus());
        assertFalse(Gardafen.isLoggedIn());

        signIn();
        assertEquals(Gardafen.TDRegistrationStatus.TDRegistrationStatusRegistered, sdk.getRegistrationStatus());
        // The member id the SDK reports is the server's numeric form, not the test's "m-1001" key.
        assertEquals("71001", ApiInstance.currentUser.getMemberID());
        // The refresh job whose new id signIn waited for must still be queued, neither run nor
        // cancelled.
        WorkInfo refresh = WorkManager.getInstance(app).getWorkInfoById(Gardafen.refreshWorkId).get();
        assertEquals(WorkInfo.State.ENQUEUED, refresh.getState());

        // A member who has not registered with the SDK is sent to its registration screens.
        Outcome registration = new Outcome();
        // A second member's token goes through registration, which reports success and shows that
        // member's screens in MainActivity.
        sdk.registrationWithToken(SdkDashboard.loginToken("m-1005"), registration);
        assertEquals("ok", await(registration));
        Activity shown = AppHost.await(MainActivity.class);
        assertTrue(SdkDashboard.shown(shown).toString(), SdkDashboard.shown(shown).contains("Welcome, Mia. Your virtual-care account is ready."));
    }

    @Test
    public void opensAFlowOnTheScreensTheServerSends() throws Exception {
        signIn();
        Outcome dashboard = new Outcome();
        // The listener reports success first, and the activity is awaited separately because it
        // may start after the callback.
        sdk.callRoute(Gardafen.TDRoute.TDRouteDashboard, dashboard);
        assertEquals("ok", await(dashboard));
        MainActivity shown = AppHost.await(MainActivity.class);
        assertTrue(SdkDashboard.shown(shown).contains("Hello, Pat"));
        // The dashboard's buttons open their screens.
        SdkDashboard.tap(shown, "Messages");
        // Only the prefix is matched, because the heading text continues after "Care team (".
        assertTrue(AppHost.waitFor(() -> SdkDashboard.shown(shown).stream().anyMatch(t -> t.startsWith("Care team ("))));
        // Going back returns to the dashboard so the next tap can find its button.
        shown.onBackPressed();
        SdkDashboard.tap(shown, "Request a visit");
        assertTrue(AppHost.waitFor(() -> SdkDashboard.shown(shown).contains("Tell us why you would like to see a doctor.")));

        // The member taps Request: with no reason the server's error shows; with one, it keeps the consult.
        SdkDashboard.tap(shown, "Request");
        // With an empty reason, the server's validation message shows on the request screen.
        assertTrue(AppHost.waitFor(() -> SdkDashboard.shown(shown).contains("Please tell us the reason for your visit.")));
        // The first EditText in the window is the reason field of the request form.
        SdkDashboard.first(shown.getWindow().getDecorView(), EditText.class).setText("Sore throat");
        SdkDashboard.tap(shown, "Request");
        assertTrue(AppHost.waitFor(() -> SdkDashboard.shown(shown).contains("Reason: Sore throat")));
        // The consult must also be listed by getConsults, not only shown on screen.
        assertNotNull(consultId("Sore throat"));
    }

    @Test
    public void readsAndChangesDataWithoutScreens() throws Exception {
        signIn();
        requestConsult("Follow-up on blood pressure");
        String id = consultId("Follow-up on blood pressure");
        assertNotNull(id);

        Object[] rooms = new Object[1];
        sdk.getMessageRooms(1, 50, objectInto(rooms));
        // Reads the first room's id from the message_rooms array of the returned object.
        assertEquals(301, ((JSONObject) await(rooms)).getJSONArray("message_rooms").getJSONObject(0).getInt("message_room_id"));
        Object[] messages = new Object[1];
        sdk.getMessages(arrayInto(messages));
        assertTrue(((JSONArray) await(messages)).getJSONObject(0).has("body"));
        Object[] sso = new Object[1];
        sdk.getVelveviaSSOUrl(objectInto(sso));
        // Only checks that the URL contains an accessCode parameter, not its value.
        assertTrue(((JSONObject) await(sso)).optString("url").contains("accessCode="));

        Outcome reschedule = new Outcome();
        sdk.rescheduleConsult(id, reschedule);
        // Rescheduling reports success and shows the SDK's screens with a Reschedule text.
        assertEquals("ok", await(reschedule));
        assertTrue(SdkDashboard.shown(AppHost.await(MainActivity.class)).contains("Reschedule"));

        Outcome cancel = new Outcome();
        sdk.cancelConsult(id, cancel);
        assertEquals("ok", await(cancel));
        // After the cancel, consultId no longer finds the reason, so the consult is gone from the
        // getConsults list.
        assertEquals(null, consultId("Follow-up on blood pressure"));
    }

    @Test
    public void tokenRefreshAndSessionEnd() throws Exception {
        signIn();
        String before = ApiInstance.gardafenAPI.jwt.token;
        sdk.tokenRefresh();
        // tokenRefresh answers asynchronously, so the wait polls for a non-null JWT whose token
        // string differs from the one at sign-in.
        assertTrue(AppHost.waitFor(() -> ApiInstance.gardafenAPI.jwt != null && !before.equals(ApiInstance.gardafenAPI.jwt.token)));

        // Inactivity: the member opens the screens and does nothing while the device's clock runs on: warned, then signed out.
        ShadowAlarmManager.setAutoSchedule(true);
        Outcome dashboard = new Outcome();
        sdk.dashboard(dashboard);
        assertEquals("ok", await(dashboard));
        Activity shown = AppHost.await(MainActivity.class);
        // The wait also needs the Dashboard screen stored in ApiInstance.data before the clock
        // moves on, so the idle time is counted from a loaded dashboard.
        assertTrue(AppHost.waitFor(() -> SdkDashboard.shown(shown).contains("Hello, Pat") && ApiInstance.data.getScreenByName("Dashboard") != null));
        // 14 minutes 5 seconds of idle clock reaches the warning. The next minute brings the total
        // to 15:05, past the sign-out that backgroundWorkRunsOnce reaches at exactly 15 minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14).plusSeconds(5));
        assertTrue(SdkDashboard.shown(shown).contains("Hi! Are you still there?"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // Signed out: the user is gone at once, the session's tokens once the server has ended it.
        assertTrue(AppHost.waitFor(() -> !Gardafen.isLoggedIn() && ApiInstance.gardafenAPI.jwt == null));
        // Signed in again on the sign-in shown: a wrong password's error shows, and goes with the sign-in on the right one.
        MainActivity main = (MainActivity) shown;
        // The CONTINUE button shown after sign-out leads to the sign-in form.
        SdkDashboard.tappable(main.getWindow().getDecorView(), "CONTINUE").performClick();
        // password() fills both fields every time, so the retry with the right password needs no
        // clearing first.
        password(main, "Wrong-1");
        SdkDashboard.tap(main, "Sign in");
        assertTrue(AppHost.waitFor(() -> SdkDashboard.shown(main).contains("Wrong email or password.")));
        password(main, "Walk-2-work");
        SdkDashboard.tap(main, "Sign in");
        assertTrue(AppHost.waitFor(() -> SdkDashboard.shown(main).contains("Hello, Pat") && !SdkDashboard.shown(main).contains("Wrong email or password.")));
        // After sign-in the login controller must be gone from the stack, not only covered by the
        // dashboard.
        assertFalse(main.navigationController.controllers.stream().anyMatch(c -> c instanceof LoginViewController));

        // exit finishes the activity. logout then signs out, and the check expects the refresh job
        // with the current id to be cancelled.
        sdk.exit();
        assertTrue(shown.isFinishing());
        sdk.logout();
        assertFalse(Gardafen.isLoggedIn());
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfoById(Gardafen.refreshWorkId).get().getState());
    }

    @Test
    public void backgroundWorkRunsOnce() throws Exception {
        signIn();
        String before = ApiInstance.gardafenAPI.jwt.token;
        // A refresh job enqueued directly runs the worker. Success must come with a replaced
        // token, checked after the job state.
        OneTimeWorkRequest refresh = OneTimeWorkRequest.from(JWTRefreshWorker.class);
        WorkManager.getInstance(app).enqueue(refresh);
        assertTrue(AppHost.waitFor(() -> workState(refresh) == WorkInfo.State.SUCCEEDED));
        assertNotEquals(before, ApiInstance.gardafenAPI.jwt.token);

        // The waiting room polls the consult's status and tells the screens when it is cancelled.
        requestConsult("Rash");
        String id = consultId("Rash");
        Outcome cancel = new Outcome();
        // The consult is cancelled before the service starts, so the first status the service
        // broadcasts is expected to be Cancelled.
        sdk.cancelConsult(id, cancel);
        assertEquals("ok", await(cancel));
        String[] status = new String[1];
        // The receiver is registered before the service is created, so a broadcast sent during
        // creation is not missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                status[0] = intent.getStringExtra(WaitingRoomPollingService.INTENT_EXTRA_CONSULT_STATUS);
            }
        }, new IntentFilter(WaitingRoomPollingService.CONSULT_STATUS_INTENT));
        // The consult id is set on ApiInstance before the service is built. Ids come back as
        // numeric strings and are parsed to int here.
        ApiInstance.pollingConsultId = Integer.parseInt(id);
        // Only create() is run, and the wait below expects a status broadcast after it.
        Robolectric.buildService(WaitingRoomPollingService.class).create();
        assertTrue(AppHost.waitFor(() -> status[0] != null));
        assertEquals("Cancelled", status[0]);

        // Opening the screens downloads the background screens; 15 idle minutes sign the member out, with the alert.
        ShadowAlarmManager.setAutoSchedule(true);
        Outcome dashboard = new Outcome();
        sdk.dashboard(dashboard);
        assertEquals("ok", await(dashboard));
        Activity shown = AppHost.await(MainActivity.class);
        assertTrue(AppHost.waitFor(() -> ApiInstance.data.getScreenByName("Dashboard") != null));
        // Exactly 15 idle minutes after the dashboard loads must sign the member out and show the
        // inactivity alert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        assertTrue(SdkDashboard.shown(shown).contains("You were logged out due to inactivity"));
        assertFalse(Gardafen.isLoggedIn());
    }

    /**
     * Sets a fixed sign-in email and the given password on the top controller's username and
     * password fields, so the sign-in screen must be on top.
     */
    private static void password(MainActivity main, String password) {
        ((FormTextFieldContainer) SdkDashboard.top(main).getFields().get("username")).getEditText().setText("pat@example.com");
        ((FormTextFieldContainer) SdkDashboard.top(main).getFields().get("password")).getEditText().setText(password);
    }

    /**
     * Wraps the checked exceptions of the future's get in AssertionError, so this method can be
     * called inside a waitFor lambda.
     */
    private WorkInfo.State workState(OneTimeWorkRequest request) {
        try {
            return WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aCopiedFieldsOptionActionsBelongToTheCopysScreen() {
        com.gardafen.members.sdk.data.FieldOption option = new com.gardafen.members.sdk.data.FieldOption();
        option.action = new com.gardafen.members.sdk.data.Action();
        com.gardafen.members.sdk.data.Field field = new com.gardafen.members.sdk.data.Field();
        field.options.add(option);
        com.gardafen.members.sdk.data.Screen screen = new com.gardafen.members.sdk.data.Screen();
        // The first option's action in the copy must be the very screen object passed to deepCopy
        // (assertSame, not equals).
        assertSame(screen, field.deepCopy(new java.util.ArrayList<>(), screen, null, null, null).options.get(0).action.screen);
    }

    @Test
    public void aHeaderDetailsLinksBelongToItsField() throws Exception {
        com.gardafen.members.sdk.data.Field field = new com.gardafen.members.sdk.data.Field();
        JSONObject header = new JSONObject("{\"header_details\":[{\"title\":\"Pharmacy\",\"value\":\"Main St\","
                + "\"links\":[{\"string\":\"Main St\",\"url\":\"https://example.com\"}]}]}");
        // Parsing header_details with this field as owner must set the field of the first detail's
        // first link to that same object.
        assertSame(field, new com.gardafen.members.sdk.data.FieldData(header, field).details.get(0).links.get(0).field);
    }

    @Test
    public void themingAndListeners() throws Exception {
        // initiate set the app's colours; the host's fonts and theme replace the SDK's.
        assertEquals(Integer.valueOf(ContextCompat.getColor(app, com.velvevia.ccm.R.color.primary)), ApiInstance.primaryColor);
        Typeface[] fonts = new Typeface[8];
        // Only index 6 of the eight-slot array is filled, and the check below shows index 6
        // becomes the bold face.
        fonts[6] = Typeface.MONOSPACE;
        sdk.setTypefaces(fonts);
        sdk.setTheme("dark");
        assertEquals(Typeface.MONOSPACE, ApiInstance.EFFRA_BOLD);
        assertEquals("dark", ApiInstance.theme);
        // A selector background ending in a catch-all gets the focused look once, however often it is set up.
        android.graphics.drawable.StateListDrawable selector = new android.graphics.drawable.StateListDrawable();
        // Starts with one catch-all state. After two setup calls the count must be 2, one focused
        // state plus the catch-all, and a focused state must resolve to the focused colour.
        selector.addState(new int[0], new android.graphics.drawable.ColorDrawable(android.graphics.Color.WHITE));
        android.view.View view = new android.view.View(app);
        view.setBackground(selector);
        com.gardafen.members.sdk.utils.GardafenViewUtils.configureBackgroundFocusedState(view);
        com.gardafen.members.sdk.utils.GardafenViewUtils.configureBackgroundFocusedState(view);
        view.getBackground().setState(new int[] {android.R.attr.state_focused});
        assertEquals(ContextCompat.getColor(app, com.gardafen.members.sdk.R.color.general_focused), ((android.graphics.drawable.ColorDrawable) view.getBackground().getCurrent()).getColor());
        assertEquals(2, ((android.graphics.drawable.StateListDrawable) view.getBackground()).getStateCount());

        signIn();
        // The app's header over the SDK's screens: its title, and its buttons follow the screens' stack.
        MedOptFeatureVelvevia.INSTANCE.openMedicalInfoScreen();
        Activity shown = AppHost.await(MainActivity.class);
        List<String> texts = SdkDashboard.shown(shown);
        assertTrue(texts.toString(), texts.contains(app.getString(com.velvevia.ccm.R.string.medical_info_screen_title)));
        // The title view's bottom must lie within the SDK header's height, so the app's title sits
        // inside that header.
        assertTrue(shown.findViewById(com.velvevia.ccm.R.id.title_txt).getBottom() <= ApiInstance.headerView.getHeight());
        // Either of these served texts is accepted as the medical-info screen shown under the
        // header.
        assertTrue(texts.toString(), texts.contains("Medical information") || texts.stream().anyMatch(t -> t.startsWith("Pat, keep")));
    }
}
