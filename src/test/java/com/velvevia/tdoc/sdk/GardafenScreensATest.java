/*
 * Drives the virtual-care SDK's screens under Robolectric, with a fresh app process for each test.
 * Most tests sign member m-1012 in through the SDK module and open an SDK route. Then they tap
 * served buttons, type into form fields and press back, asserting which controller is on top and
 * which texts it shows. The helpers share the app, the SDK instance and the shown MainActivity.
 * Only route and the registration test set shown, and tap, type, back and texts all read its top
 * controller. Server-side effects are checked through m-1012's member data and through the SDK's
 * static state in ApiInstance.
 */
package com.velvevia.tdoc.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.Gardafen;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.views.FormTextFieldContainer;
import com.velvevia.ccm.medopt.MedOptFeatureVelvevia;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.stubserver.Members;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The virtual-care SDK's screens (groups 1-5), each reached from the SDK's start on the stand-in's served screens. */
@RunWith(AppTestRunner.class)
public class GardafenScreensATest {
    private Application app;
    private Gardafen sdk;
    /**
     * This stays null until route or group1 sets it, so no helper that reads top() may run before
     * that.
     */
    private MainActivity shown;

    @Before
    public void startProcess() throws Exception {
        // A new process: the SDK's singletons start empty, as they do when Android starts the app.
        AppHost.startProcess();
        app = RuntimeEnvironment.getApplication();
        MedOptFeatureVelvevia.INSTANCE.initiate(app);
        // The SDK instance comes from the new process's application, after the feature's initiate.
        sdk = Gardafen.getInstance(app);
    }

    private void signIn() throws Exception {
        // The work id is remembered first. Waiting for it to change means the wait ends only after
        // this sign-in has scheduled a new refresh work, not on a status that is already
        // registered.
        java.util.UUID before = Gardafen.refreshWorkId;
        // The one-element array is the registered flag kept in the member's data under
        // gardafen.registered. Setting it before authenticating lets the sign-in find the member
        // registered.
        Members.get().byId("m-1012").data("gardafen.registered", () -> new boolean[1])[0] = true;
        GardafenSDKModule.INSTANCE.authenticate(SdkDashboard.loginToken("m-1012"));
        assertTrue(AppHost.waitFor(() -> Gardafen.refreshWorkId != before
                && sdk.getRegistrationStatus() == Gardafen.TDRegistrationStatus.TDRegistrationStatusRegistered));
    }

    /** Opens the SDK's screens at a route and waits for its first screen. */
    private void route(Gardafen.TDRoute route, String text) throws Exception {
        String[] result = new String[1];
        // SdkDashboard.into writes the route's outcome into result[0]. Anything but "ok" fails
        // here, before the activity is looked for.
        sdk.callRoute(route, SdkDashboard.into(result));
        assertTrue(AppHost.waitFor(() -> result[0] != null));
        assertEquals("ok", result[0]);
        // The activity is awaited only after the route succeeded. The wait then lasts until its
        // top controller shows the given text.
        shown = AppHost.await(MainActivity.class);
        assertTrue(texts().toString(), AppHost.waitFor(() -> texts().contains(text)));
    }

    private List<String> texts() {
        // The main looper is idled before the view tree is read, so posted UI work has run. Every
        // wait condition calls this, so each poll also moves the UI forward.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return AppHost.texts(top().rootView);
    }

    private BaseViewController top() {
        return SdkDashboard.top(shown);
    }

    /** Taps the served button with the title and waits for the screen that the server answers, shown by its controller. */
    private BaseViewController tap(String title, Class<? extends BaseViewController> next) throws Exception {
        SdkDashboard.tap(shown, title);
        // Classes are compared exactly, so BaseViewController matches only a plain served screen,
        // not a subclass. Texts must also be non-empty, so the wait does not end on a controller
        // whose views are still empty.
        boolean shows = AppHost.waitFor(() -> top().getClass() == next && !texts().isEmpty());
        // The message lists the navigation stack and the current texts, so a failure shows where
        // the flow stopped.
        assertTrue(title + " -> " + next.getSimpleName() + ", shown " + shown.navigationController.controllers + " " + texts(), shows);
        return top();
    }

    private void type(String field, String text) {
        // Fields are looked up by their served name in the top controller's map. The assertion
        // below lists the available names when the name is missing or is not a text field
        // container.
        View view = top().getFields().get(field);
        assertTrue(field + " in " + top().getFields().keySet(), view instanceof FormTextFieldContainer);
        EditText edit = ((FormTextFieldContainer) view).getEditText();
        // The text is set in one step rather than by key events.
        edit.setText(text);
    }

    private void back(Class<? extends BaseViewController> to) throws Exception {
        shown.onBackPressed();
        // Again an exact class match: the wait ends only when the screen on top is exactly the
        // class given.
        boolean back = AppHost.waitFor(() -> top().getClass() == to);
        assertTrue(top().getClass().getSimpleName() + " " + shown.navigationController.controllers, back);
    }

    @Test
    public void group1_signInAndRegistration() throws Exception {
        String[] outcome = new String[1];
        // Registration starts straight from the member's token instead of signIn. Its outcome only
        // has to arrive, whatever its value, before MainActivity is awaited.
        sdk.registrationWithToken(SdkDashboard.loginToken("m-1012"), SdkDashboard.into(outcome));
        assertTrue(AppHost.waitFor(() -> outcome[0] != null));
        shown = AppHost.await(MainActivity.class);
        assertTrue(AppHost.waitFor(() -> texts().contains("Welcome, Sam. Your virtual-care account is ready.")));
        // These steps go two screens deep into the other sign-in screens, then back out, checking
        // that back returns through each screen in order.
        tap("Sign in another way", com.gardafen.members.sdk.controllers.registration.LoginViewController.class);
        tap("I have a code", com.gardafen.members.sdk.controllers.registration.HaveCodeViewController.class);
        tap("Find my employer", com.gardafen.members.sdk.controllers.registration.EmployerSearchViewController.class);
        back(com.gardafen.members.sdk.controllers.registration.HaveCodeViewController.class);
        back(com.gardafen.members.sdk.controllers.registration.LoginViewController.class);
        tap("Create an account", com.gardafen.members.sdk.controllers.ActivationAccountViewController.class);
        // Sign up asks for the SDK's field check: an empty email is refused where it stands, with the SDK's message.
        tap("Sign up", com.gardafen.members.sdk.controllers.ActivationAccountViewController.class);
        // The expected class is the one already on top, so the tap above returns at once. This
        // text is what proves the sign-up was refused.
        assertTrue(texts().toString(), texts().contains("Email field is missing"));
        type("username", "sdka@example.com");
        tap("Sign up", com.gardafen.members.sdk.controllers.AgreementViewController.class);
        tap("I accept", com.gardafen.members.sdk.controllers.shared.AllSetViewController.class);
        // The registration ends: the member is registered (so the sign-in below goes on to the dashboard), and All set
        // goes on to the dashboard in place of the registration's screens, over the first.
        assertTrue(texts().toString(), texts().contains("You are all set, Sam."));
        // Virtual time moves 1.5 s before the wait for the dashboard, so any move that All set
        // posts with a delay of up to that time has run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        assertTrue(texts().toString(), AppHost.waitFor(() -> texts().contains("Hello, Sam")));
        // The count of 2 is the first screen plus the dashboard. A registration screen left on the
        // stack would make it 3 or more.
        assertEquals(2, shown.navigationController.getScreensCount());
        // Back from the dashboard returns to the first screen, the welcome, where Continue is
        // tapped next.
        shown.onBackPressed();
        // Continue, the Welcome's first choice, ends the registration as "I accept" does, also once registered.
        tap("Continue", com.gardafen.members.sdk.controllers.shared.AllSetViewController.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        assertTrue(texts().toString(), AppHost.waitFor(() -> texts().contains("Hello, Sam")));
        // Back to the welcome once more, to reach the login screen by the same button as at the
        // start.
        shown.onBackPressed();
        tap("Sign in another way", com.gardafen.members.sdk.controllers.registration.LoginViewController.class);

        // The login screen hands its email and password to the server, which signs the member in: on to the dashboard,
        // in place of the sign-in.
        type("username", "sdka@example.com");
        type("password", "Care-screens-12");
        // The dashboard is a plain served screen, so the expected class is exactly
        // BaseViewController.
        tap("Sign in", BaseViewController.class);
        assertTrue(texts().toString(), texts().contains("Hello, Sam"));
        // The whole stack is checked, not just the top, because a login screen left under the
        // dashboard would still be reached by back.
        assertFalse(shown.navigationController.controllers.stream().anyMatch(c -> c instanceof com.gardafen.members.sdk.controllers.registration.LoginViewController));
        assertTrue(AppHost.waitFor(Gardafen::isLoggedIn));
        // The server gives m-1012 the member number 71012, the same number the account settings
        // route shows in group 2.
        assertEquals("71012", ApiInstance.currentUser.getMemberID());
    }

    @Test
    public void group2_accountBillingAndConsenters() throws Exception {
        signIn();
        // The member ID line is the sign that the served account settings page has loaded.
        route(Gardafen.TDRoute.TDRouteAccountSettings, "Member ID 71012");
        // Each of these three sub-screens is opened and left with back, which must return to the
        // plain account settings screen.
        tap("Security", com.gardafen.members.sdk.controllers.AccountSecurityEditViewController.class);
        back(BaseViewController.class);
        tap("Contact preferences", com.gardafen.members.sdk.controllers.AccountContactPreferencesViewController.class);
        back(BaseViewController.class);
        tap("Invoices", com.gardafen.members.sdk.controllers.AccountInvoicesListViewController.class);
        back(BaseViewController.class);
        // Saved, a form goes back to the screen it came from, which shows what was saved.
        tap("Emergency contact", com.gardafen.members.sdk.controllers.AccountEmergencyContactEditViewController.class);
        type("emergency_contact_name", "Jo Park");
        type("emergency_contact_phone", "5550100");
        tap("Save", BaseViewController.class);
        assertTrue(texts().toString(), texts().contains("Emergency contact: Jo Park 5550100"));
        tap("Authorized consenters", com.gardafen.members.sdk.controllers.AuthorizedConsentersListViewController.class);
        tap("Add an authorized consenter", com.gardafen.members.sdk.controllers.AuthorizedConsenterNewViewController.class);
        type("first_nm", "Robin");
        type("last_nm", "Dakota");
        tap("Save", com.gardafen.members.sdk.controllers.AuthorizedConsentersListViewController.class);
        tap("Robin Dakota", com.gardafen.members.sdk.controllers.AuthorizedConsenterEditViewController.class);
        // Opening the saved consenter reads the stored last name back into its edit form.
        assertEquals("Dakota", ((FormTextFieldContainer) top().getFields().get("last_nm")).getFieldValue());

        // The route is opened again to start from account settings, since the consenter screens
        // are now on top.
        route(Gardafen.TDRoute.TDRouteAccountSettings, "Member ID 71012");
        tap("Billing", com.gardafen.members.sdk.controllers.AccountBillingEditViewController.class);
        tap("Card details", com.gardafen.members.sdk.controllers.shared.CreditCardController.class);
        // The last name given on Billing fills the card's Last name.
        assertEquals("Dakota", ((FormTextFieldContainer) top().getFields().get("cc_info.last_nm")).getFieldValue());
        tap("Pay for your visit", com.gardafen.members.sdk.controllers.shared.PaymentScreenViewController.class);
        // PayPal asks the payment stand-in for the visit's fee; it takes no payment, so the screen stays unpaid.
        top().getFields().get("paypal").performClick();
        // The list is read once and then watched. Its size reaching 1 means exactly one fee
        // request reached the member's payment data.
        List<Object> asked = Members.get().byId("m-1012").data("gardafen.payments", ArrayList::new);
        assertTrue(AppHost.waitFor(() -> asked.size() == 1));
        // The request carries the fee as the JSON string "25.00".
        assertTrue(asked.get(0).toString(), asked.get(0).toString().contains("\"amount\":\"25.00\""));
        // The screen's request has no paypal_token parameter, so no payment was put on the screen.
        assertFalse(top().urlRequest.params.containsKey("paypal_token"));
        assertTrue(top() instanceof com.gardafen.members.sdk.controllers.shared.PaymentScreenViewController);
        // The refused payment is told to the member, not left loading.
        assertTrue(AppHost.waitFor(() -> shown.errorView.getVisibility() == View.VISIBLE
                && shown.errorView.getText().toString().startsWith("Something went wrong with Paypal.")));
    }

    @Test
    public void group3_visits() throws Exception {
        signIn();
        route(Gardafen.TDRoute.TDRouteConsultList, "Schedule a visit");
        // A request's answers travel through the visit screens to its confirmation, then to the server.
        tap("Schedule a visit", com.gardafen.members.sdk.controllers.ConsultationScheduleViewController.class);
        type("reason", "Sore knee");
        // Continue leads through intake and images to the confirmation screen, where the reason
        // typed on the first screen must appear.
        tap("Continue", com.gardafen.members.sdk.controllers.ConsultationDermIntakeViewController.class);
        tap("Continue", com.gardafen.members.sdk.controllers.ConsultationImagesPcp.class);
        tap("Continue", com.gardafen.members.sdk.controllers.ConsultationConfirmationViewController.class);
        assertTrue(texts().toString(), texts().contains("Sore knee"));
        tap("Request visit", BaseViewController.class);
        // Request visit lands on a plain served screen. The reason line is waited for rather than
        // read at once.
        assertTrue(AppHost.waitFor(() -> texts().contains("Reason: Sore knee")));

        // Reopening the list waits for the new upcoming entry, so the requested visit was kept.
        route(Gardafen.TDRoute.TDRouteConsultList, "Upcoming: Sore knee");
        // The behavioral-health screens go two deep and back out; past visits and search visits
        // each go one screen and back.
        tap("Behavioral health visit", com.gardafen.members.sdk.controllers.ConsultationBhScheduleViewController.class);
        tap("Continue", com.gardafen.members.sdk.controllers.BhIntakeViewController.class);
        back(com.gardafen.members.sdk.controllers.ConsultationBhScheduleViewController.class);
        back(BaseViewController.class);
        tap("Past visits", com.gardafen.members.sdk.controllers.ConsultationListViewController.class);
        back(BaseViewController.class);
        tap("Search visits", com.gardafen.members.sdk.controllers.ConsultSearchViewController.class);
        back(BaseViewController.class);
        tap("Upcoming: Sore knee", com.gardafen.members.sdk.controllers.UpcomingConsultViewController.class);
        tap("Visit details", com.gardafen.members.sdk.controllers.ConsultationDetailViewController.class);
        assertTrue(texts().toString(), texts().contains("Reason: Sore knee"));
    }

    @Test
    public void group5_healthHistory() throws Exception {
        signIn();
        route(Gardafen.TDRoute.TDRouteMedicalInfo, "Medical history");
        tap("Medical history", com.gardafen.members.sdk.controllers.MedicalHistoryViewController.class);
        // A medication found by the search is added to the history, which the server keeps.
        top().getFields().get("addMedicineLink").performClick();
        assertTrue(AppHost.waitFor(() -> top() instanceof com.gardafen.members.sdk.controllers.SearchMedicationViewController));
        com.gardafen.members.sdk.controllers.shared.SearchViewController search =
                (com.gardafen.members.sdk.controllers.shared.SearchViewController) top();
        type("medication_search", "metf");
        // The wait lasts until the prefix "metf" leaves exactly one result. That row's view is
        // then built from the adapter and clicked, as a tap on the list would.
        assertTrue(AppHost.waitFor(() -> search.filteredArray.size() == 1));
        search.resultsListView.getAdapter().getView(0, null, search.resultsListView).performClick();
        assertTrue(AppHost.waitFor(() -> top() instanceof com.gardafen.members.sdk.controllers.AddMedicationViewController));
        assertEquals("Metformin 500 mg tablet", ((FormTextFieldContainer) top().getFields().get("medication_name")).getFieldValue());
        type("medication_dosage", "500 mg");
        type("medication_frequency", "Twice a day");
        top().getFields().get("addButton").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150)); // the history comes back 100 ms later
        assertTrue(AppHost.waitFor(() -> top() instanceof com.gardafen.members.sdk.controllers.MedicalHistoryViewController));
        // Save keeps the same screen class, so the tap returns at once. The medications line is
        // then waited for.
        tap("Save", com.gardafen.members.sdk.controllers.MedicalHistoryViewController.class);
        assertTrue(AppHost.waitFor(() -> texts().contains("Medications: Metformin 500 mg tablet")));

        tap("Add a treatment", com.gardafen.members.sdk.controllers.SearchTreatmentViewController.class);
        type("treatment_search", "Physical therapy");
        View next = null;
        // Next is not a named field, so the field whose view tree shows "Next" is searched for;
        // the last match wins.
        for (View v : top().getFields().values()) if (AppHost.texts(v).contains("Next")) next = v;
        assertNotNull(next);
        next.performClick();
        assertTrue(AppHost.waitFor(() -> top() instanceof com.gardafen.members.sdk.controllers.AddTreatmentViewController));
        assertEquals("Physical therapy", ((FormTextFieldContainer) top().getFields().get("treatment_name")).getFieldValue());
        // A treatment picked from the search's results goes on to the treatment, as Next does.
        back(com.gardafen.members.sdk.controllers.SearchTreatmentViewController.class);
        com.gardafen.members.sdk.controllers.shared.SearchViewController treatments =
                (com.gardafen.members.sdk.controllers.shared.SearchViewController) top();
        // The treatment search also gives the single metformin result for "metf", and picking it
        // fills the treatment name.
        type("treatment_search", "metf");
        assertTrue(AppHost.waitFor(() -> treatments.filteredArray.size() == 1));
        treatments.resultsListView.getAdapter().getView(0, null, treatments.resultsListView).performClick();
        assertTrue(AppHost.waitFor(() -> top() instanceof com.gardafen.members.sdk.controllers.AddTreatmentViewController));
        assertEquals("Metformin 500 mg tablet", ((FormTextFieldContainer) top().getFields().get("treatment_name")).getFieldValue());
    }

    @Test
    public void group4_videoVisitOnTheStandIns() throws Exception {
        signIn();
        java.util.HashMap<String, Object> form = new java.util.HashMap<>();
        form.put("consult_request_reason", "Video check");
        // A consult request is posted straight to the API with its reason, so the consult list has
        // an upcoming visit to join.
        ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, "/screens/request_consult/new", form, false);
        // Camera and microphone are granted before the waiting room and call screens are reached.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        route(Gardafen.TDRoute.TDRouteConsultList, "Upcoming: Video check");
        tap("Upcoming: Video check", com.gardafen.members.sdk.controllers.UpcomingConsultViewController.class);
        tap("Join the waiting room", com.gardafen.members.sdk.controllers.comm.WaitingRoomViewController.class);
        tap("Join the call", com.gardafen.members.sdk.controllers.comm.CommSessionViewController.class);
        // Hanging up ends the session: its completed action asks the server for the next screen.
        ((com.gardafen.members.sdk.controllers.comm.CommSessionViewController) top()).disconnectSession();
        // The closing text is waited for because it comes from the server's next screen after the
        // session ends.
        assertTrue(AppHost.waitFor(() -> texts().contains("Your Primary Care visit has ended.")));
    }

    @Test
    public void geofencePathRunsOnce() throws Exception {
        // A member who lets the app use the location: the SDK's sign-in loads the geofence campaigns.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // This one-element holder is needed because the lambda can only write through an
        // effectively final variable. It stays null if the listener is never called.
        java.util.HashMap<?, ?>[] event = new java.util.HashMap<?, ?>[1];
        sdk.setOnGeofenceEventListener(parameters -> event[0] = parameters);
        signIn();
        // The campaigns load as part of the sign-in, so the test waits for them before handing in
        // a location.
        assertTrue(AppHost.waitFor(() -> !ApiInstance.data.getGeoCampaigns().isEmpty()));

        // The location that Play services' location task hands in: the handler picks the fences near it.
        android.location.Location here = new android.location.Location("fused");
        // This point lies about 33 m north and 26 m east of the fence centre built below, about 42
        // m away, well inside its 150 m radius.
        here.setLatitude(37.7790);
        here.setLongitude(-122.4190);
        ApiInstance.activityHelper.onLastLocationReceived(here);
        android.content.SharedPreferences prefs = com.gardafen.members.sdk.utils.Misc.getSDKPref(app);
        // The notifications preference appearing shows that the handler has processed the
        // location.
        assertTrue(AppHost.waitFor(() -> prefs.contains(
                com.gardafen.members.sdk.utils.geofence.GeofenceHandler.GARDAFEN_SDK_PREF_GEOFENCE_NOTIFICATIONS)));

        // Play services reports entering the clinic's fence to the service the handler registers.
        com.google.android.gms.location.Geofence fence = new com.google.android.gms.location.Geofence.Builder()
                .setRequestId("clinic_nearby:clinic-1:__Clinic").setCircularRegion(37.7793, -122.4193, 150)
                .setExpirationDuration(com.google.android.gms.location.Geofence.NEVER_EXPIRE)
                .setTransitionTypes(com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER).build();
        ArrayList<byte[]> fences = new ArrayList<>();
        // Fences go into the intent as SafeParcelable byte arrays under the extra keys that
        // GeofencingEvent.fromIntent reads, alongside the transition and the triggering location.
        fences.add(com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer.serializeToBytes(
                (com.google.android.gms.common.internal.safeparcel.SafeParcelable) fence));
        android.content.Intent transition = new android.content.Intent(app, com.gardafen.members.sdk.utils.geofence.GeofenceTransitionsIntentService.class)
                .putExtra("com.google.android.location.intent.extra.transition", com.google.android.gms.location.Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences)
                .putExtra("com.google.android.location.intent.extra.triggering_location", here);
        // The service is built and its intent is handled on the test thread, so the listener has
        // already run when this returns.
        org.robolectric.Robolectric.buildIntentService(com.gardafen.members.sdk.utils.geofence.GeofenceTransitionsIntentService.class, transition)
                .create().handleIntent();
        assertNotNull(event[0]);
        assertEquals("Near a clinic", ((java.util.Map<?, ?>) event[0].get("notification")).get("title"));
        assertEquals("Clinic", event[0].get("name"));
    }

    @Test
    public void liveChatPollsForTheAdvocate() throws Exception {
        signIn();
        route(Gardafen.TDRoute.TDRouteDashboard, "Hello, Sam");
        // The chat screen is opened by its served path on the shown activity.
        com.gardafen.members.sdk.controllers.ChatViewController chat =
                SdkDashboard.open(shown, "/screens/sdk/live_chat", com.gardafen.members.sdk.controllers.ChatViewController.class);
        // The member writes; the server's answer starts the live chat, whose service polls until the advocate answers.
        chat.chatPrompt.editText.setText("I need help with my bill");
        chat.chatPrompt.sendIcon.performClick();
        assertTrue(AppHost.waitFor(() -> texts().contains("A care advocate will read your message: I need help with my bill")));
        // This takes the first service started and not yet taken, which must be the chat's polling
        // service.
        android.content.Intent poll = shadowOf(app).getNextStartedService();
        assertEquals(com.gardafen.members.sdk.utils.ChatPollingService.class.getName(), poll.getComponent().getClassName());
        // Android creates the service the chat started.
        org.robolectric.Robolectric.buildService(com.gardafen.members.sdk.utils.ChatPollingService.class, poll).create().startCommand(0, 1);
        assertTrue(texts().toString(), AppHost.waitFor(() -> texts().contains("Hi Sam, an advocate will be with you shortly.")));
        // Leaving the chat releases its prompt's speech recognizer.
        android.speech.SpeechRecognizer recognizer = chat.chatPrompt.speechRecognizer;
        // The recognizer reference is kept from before back, so the check below looks at the
        // object the open chat held.
        back(BaseViewController.class);
        assertTrue(shadowOf(recognizer).isDestroyed());
    }
}
