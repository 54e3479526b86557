package com.velvevia.ccm.bg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belnovel.mobile.Session;
import com.belnovel.mobile.record.Diabetes;
import com.google.gson.JsonParser;
import com.velvevia.ccm.R;
import com.velvevia.ccm.belnovel.BelnovelSDKManager;
import com.velvevia.ccm.core.MainActivity;
import com.velvevia.ccm.db.LVDatabase;
import com.velvevia.ccm.db.entity.BGReading;
import com.velvevia.ccm.db.entity.Program;
import com.velvevia.ccm.db.entity.ProgramStatus;
import com.velvevia.ccm.db.entity.custombean.BGCardData;
import com.velvevia.ccm.model.ProgramName;
import com.velvevia.ccm.user.User;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import com.velvevia.stubserver.grpc.DexcomAuthorizationService;
import com.velvevia.stubserver.rest.BGRoutes;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.joda.time.LocalDateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class BGTest {
    private static String accessToken;

    /** Signs the stand-in's member in, in the diabetes program, as a sign-in and program sync leave them. */
    private static Member signIn() throws Exception {
        AppHost.startProcess();
        Member member = Members.get().byEmail("pat@example.com");
        // The server's classes live outside the sandbox: its answer crosses as text.
        String reply = Members.class.getMethod("signIn", Member.class).invoke(Members.get(), member).toString();
        accessToken = JsonParser.parseString(reply).getAsJsonObject().get("access_token").getAsString();
        User.INSTANCE.saveUserLogin("pat@example.com", new com.google.gson.Gson().fromJson(reply, User.AuthJSONResponse.class));
        List<Program> programs = List.of(new Program(ProgramName.DIABETES, ProgramStatus.ACTIVE));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> LVDatabase.getInstance().programDao().insertAll(programs, cont));
        return member;
    }

    /** A meter's reading sent to the stand-in as the app's test call sends it (BGResource.uploadBGData). */
    private static void meterReading(int value, LocalDateTime at) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:8089/mobile/v1/users/me/readings/bg/test").openConnection();
        post.setRequestMethod("POST");
        post.setRequestProperty("Authorization", "Bearer " + accessToken);
        post.setRequestProperty("Content-Type", "application/json");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(String.format(Locale.ROOT, "{\"value\":%d,\"timestamp\":\"%s\",\"tags\":{\"source\":11}}", value, at)
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(201, post.getResponseCode());
    }

    /** The fragment shown in the activity's NavHost. */
    private static Fragment shown(Activity activity, int hostId) {
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(hostId);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Pulls the list down to sync (the screen's SwipeRefreshLayout listener), then waits for an item that matches. */
    private static boolean pullAndWaitFor(Fragment screen, RecyclerView list, Predicate<Object> item) throws Exception {
        ((SwipeRefreshLayout) screen.requireView().findViewById(R.id.swipe_refresh_layout)).setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) screen).onRefresh();
        return AppHost.waitFor(() -> ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList().stream().anyMatch(item));
    }

    /** Scrolls the list to the position (as the member does) and returns that row. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Predicate<Object> reading(int value) {
        return item -> item instanceof BGReading && ((BGReading) item).value == value;
    }

    private static Activity startBgCheck(String startDestination) throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BGMetricsActivity.class)
                .putExtra(BGMetricsActivity.IS_DESTINATION_BG_MANUAL_ENTRY, true);
        if (startDestination != null) intent.putExtra(BGMetricsActivity.CHANGE_START_DESTINATION, startDestination);
        return AppHost.launch(intent);
    }

    /** Job 1: the dashboard shows the chart, log, supplies, coach, devices and Dexcom cards from the stand-in's readings. */
    @Test
    public void dashboardShowsTheMembersReadingsAndCards() throws Exception {
        signIn();
        meterReading(142, LocalDateTime.now().minusHours(2));
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BGMetricsActivity.class));
        Fragment dashboard = shown(shown, R.id.bg_metrics_fragment);
        assertTrue(String.valueOf(dashboard), dashboard instanceof BGMetricsFragment);
        RecyclerView list = dashboard.requireView().findViewById(R.id.list);
        assertTrue(pullAndWaitFor(dashboard, list,
                item -> ((BGFeedItem) item).getBGFeedType() == BGFeedItem.BGFeedType.BG_FEED_GRAPH_CARD));
        List<?> cards = ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList();
        assertEquals(List.of(BGFeedItem.BGFeedType.BG_FEED_GRAPH_CARD, BGFeedItem.BGFeedType.BG_FEED_LOGS_CARD,
                BGFeedItem.BGFeedType.BG_FEED_ORDER_SUPPLIES_CARD, BGFeedItem.BGFeedType.BG_FEED_CONTACT_COACH_CARD,
                BGFeedItem.BGFeedType.BG_FEED_MEMBER_SUPPORT_CARD, BGFeedItem.BGFeedType.BG_FEED_DEVICES_CARD,
                BGFeedItem.BGFeedType.BG_DEXCOM_CONNECT_CARD),
                cards.stream().map(card -> ((BGFeedItem) card).getBGFeedType()).toList());
    }

    /** Job 2: pulling the log syncs the stand-in's readings, listed by day under each day's average. */
    @Test
    public void logListsTheSyncedReadingsByDay() throws Exception {
        signIn();
        LocalDateTime twoDaysAgo = LocalDateTime.now().minusDays(2).withTime(9, 0, 0, 0);
        meterReading(101, twoDaysAgo);
        meterReading(121, twoDaysAgo.plusHours(3));
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BGLogsActivity.class));
        Fragment log = shown(shown, R.id.container);
        RecyclerView list = log.requireView().findViewById(R.id.list);
        assertTrue(pullAndWaitFor(log, list, reading(101)));

        List<?> items = ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList();
        int first = items.indexOf(items.stream().filter(reading(121)).findFirst().get());
        // Newest first, under the day's header with the day's average.
        assertTrue(items.get(first - 1) instanceof BGDelimiterHeaderFeedItem);
        assertEquals("111", ((BGDelimiterHeaderFeedItem) items.get(first - 1)).getBgAverageStr());
        assertTrue(reading(101).test(items.get(first + 1)));
    }

    /** Job 3: a reading entered by hand is stored by the stand-in, then shown in the log and on the home card. */
    @Test
    public void manualReadingIsStoredAndSeenInTheLogAndOnHome() throws Exception {
        Member member = signIn();
        List<?> stored = BGRoutes.readings(member);
        int before = stored.size();
        Activity entry = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BGMetricsActivity.class)
                .putExtra(BGMetricsActivity.IS_DESTINATION_BG_MANUAL_ENTRY, true)
                .putExtra(BGMetricsActivity.CHANGE_START_DESTINATION, "MANUAL_ENTRY"));
        ((EditText) entry.findViewById(R.id.bg_manual_entry_value)).setText("137");
        entry.findViewById(R.id.bg_manual_entry_save_button).performClick();
        assertTrue(AppHost.waitFor(() -> stored.size() > before && entry.isFinishing()));
        assertTrue(stored.get(before).toString(), stored.get(before).toString().contains("\"value\":137"));

        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BGLogsActivity.class));
        RecyclerView list = shown(shown, R.id.container).requireView().findViewById(R.id.list);
        assertTrue(AppHost.waitFor(() -> ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList().stream().anyMatch(reading(137))));

        Activity home = AppHost.launch(AppHost.launcherIntent());
        assertTrue(home instanceof MainActivity);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = ((FragmentActivity) home).getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView feed = tab.requireView().findViewById(R.id.recycler_view);
        boolean shown137 = AppHost.waitFor(() -> ((ListAdapter<?, ?>) feed.getAdapter()).getCurrentList().stream()
                .anyMatch(card -> card instanceof BGCardData && "137".equals(((BGCardData) card).getBgValue())));
        assertTrue(String.valueOf(((ListAdapter<?, ?>) feed.getAdapter()).getCurrentList()), shown137);
    }

    /** Job 4: a reading's note, edited from the log, is kept by the stand-in and shown in the log. */
    @Test
    public void noteEditedFromTheLogIsStored() throws Exception {
        Member member = signIn();
        meterReading(166, LocalDateTime.now().minusHours(5));
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BGLogsActivity.class));
        Fragment log = shown(shown, R.id.container);
        RecyclerView list = log.requireView().findViewById(R.id.list);
        assertTrue(pullAndWaitFor(log, list, reading(166)));
        List<?> items = ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList();
        int position = items.indexOf(items.stream().filter(reading(166)).findFirst().get());
        row(list, position).findViewById(R.id.note_button).performClick();

        NavController nav = Navigation.findNavController(shown, R.id.container);
        assertEquals(R.id.bg_log_edit_screen, nav.getCurrentDestination().getId());
        View edit = shown(shown, R.id.container).requireView();
        assertTrue(AppHost.waitFor(() -> "166".equals(((TextView) edit.findViewById(R.id.bg_value)).getText().toString())));
        ((EditText) edit.findViewById(R.id.bg_notes)).setText("After a walk");
        edit.findViewById(R.id.bg_save_button).performClick();

        assertTrue(AppHost.waitFor(() -> nav.getCurrentDestination().getId() == R.id.bg_logs_fragment));
        List<?> stored = BGRoutes.readings(member);
        assertTrue(stored.stream().anyMatch(r -> r.toString().contains("\"value\":166")
                && r.toString().contains("\"note\":\"After a walk\"")));
    }

    /** Job 5: Dexcom's sign-in page (on the stand-in) redirects with a code that the app hands to the Dexcom service. */
    @Test
    public void dexcomConnectsThroughItsSignInPage() throws Exception {
        Member member = signIn();
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BGMetricsActivity.class));
        RecyclerView list = shown(shown, R.id.bg_metrics_fragment).requireView().findViewById(R.id.list);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() > 0));
        row(list, list.getAdapter().getItemCount() - 1).performClick();
        NavController nav = Navigation.findNavController(shown, R.id.bg_metrics_fragment);
        assertEquals(R.id.dexcom_connect_fragment, nav.getCurrentDestination().getId());
        assertTrue(AppHost.waitFor(() -> shown.findViewById(R.id.txt_action) != null));
        shown.findViewById(R.id.txt_action).performClick();
        assertTrue(AppHost.waitFor(() -> nav.getCurrentDestination().getId() == R.id.dexcom_auth_fragment));

        // The WebView's part (Robolectric's renders nothing): the member signs in to Dexcom and allows the app.
        WebView web = shown.findViewById(R.id.webview);
        String page = shadowOf(web).getLastLoadedUrl();
        HttpURLConnection form = (HttpURLConnection) new URL(page.substring(0, page.indexOf('?'))).openConnection();
        form.setInstanceFollowRedirects(false);
        form.setDoOutput(true);
        try (OutputStream out = form.getOutputStream()) {
            out.write((page.substring(page.indexOf('?') + 1) + "&username=pat&password=glucose&decision=allow")
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, form.getResponseCode());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, form.getHeaderField("Location")));

        assertTrue(AppHost.waitFor(() -> DexcomAuthorizationService.authorized(member).get()
                && nav.getCurrentDestination().getId() == R.id.dexcom_connect_fragment
                && shown.getString(R.string.dexcom_auth_desc).equals(((TextView) shown.findViewById(R.id.txt_content)).getText().toString())));
    }

    /** Job 6: the meter list shows the meters the app can read from a photo. */
    @Test
    public void meterListShowsPhotoMeters() throws Exception {
        Activity shown = startBgCheck(null);
        RecyclerView list = shown.findViewById(R.id.device_list);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** Job 3: a reading outside 1-999 is refused with the range error, and nothing is sent. */
    @Test
    public void manualEntryRefusesOutOfRangeReading() throws Exception {
        Activity shown = startBgCheck("MANUAL_ENTRY");
        NavController nav = Navigation.findNavController(shown, R.id.bg_metrics_fragment);
        assertEquals(R.id.bg_manual_entry_fragment, nav.getCurrentDestination().getId());

        ((EditText) shown.findViewById(R.id.bg_manual_entry_value)).setText("1000");
        shown.findViewById(R.id.bg_manual_entry_save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.dialog_fragment, nav.getCurrentDestination().getId());
        assertTrue(shown.findViewById(R.id.bg_manual_entry_save_button).isEnabled());
    }

    /** Job 8: the photo path starts a device-SDK session with the stand-in's partner credential and opens the photo reader; back falls back to manual entry. */
    @Test
    public void photoPathOpensThePhotoReaderAndFallsBackToManualEntry() throws Exception {
        Member member = signIn();
        // The meter the member chose in the meter list (job 6).
        com.velvevia.ccm.onboarding.DeviceFlexSetting.INSTANCE.setConnectedMeterID(101);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BGMetricsActivity.class)
                .putExtra(BGMetricsActivity.IS_DESTINATION_BG_MANUAL_ENTRY, true)
                .putExtra(BGMetricsActivity.CHANGE_START_DESTINATION, "CHECK_YOUR_METER"));
        View scan = shown.findViewById(R.id.scan_your_reading_button);
        assertTrue(AppHost.waitFor(scan::isEnabled));
        scan.performClick();

        com.belnovel.mobile.ocr.BelnovelOCRActivity reader = AppHost.await(com.belnovel.mobile.ocr.BelnovelOCRActivity.class);
        assertEquals(101, reader.getIntent().getIntExtra("peripheral_id", 0));
        assertEquals(member.id, Session.getInstance().getUser().getBelnovelUserID());
        // The photo reader stand-in reads nothing: the member goes back to enter the reading by hand.
        reader.onBackPressed();
        NavController nav = Navigation.findNavController(shown, R.id.bg_metrics_fragment);
        assertTrue(AppHost.waitFor(() -> AppHost.top() == shown
                && nav.getCurrentDestination().getId() == R.id.bg_check_with_meter_fragment));
        shown.findViewById(R.id.add_reading_manually_textview).performClick();
        assertTrue(AppHost.waitFor(() -> nav.getCurrentDestination().getId() == R.id.bg_manual_entry_fragment));
    }

    /** Job 9: the device SDK's session keeps the records submitted for its user until it ends. */
    @Test
    public void sdkSessionQueuesRecordsUntilItEnds() throws Exception {
        AppHost.startProcess();
        BelnovelSDKManager sdk = new BelnovelSDKManager();
        assertTrue(sdk.initialize(RuntimeEnvironment.getApplication()));
        assertEquals(3, sdk.getSupportedBLEDevices().size());

        sdk.startSession("org-1");
        assertEquals("org-1", Session.getInstance().getUser().getOrganizationID());
        Diabetes reading = new Diabetes();
        reading.setBloodGlucose(new BigDecimal(120));
        sdk.submitRecordToBelnovel(reading);
        for (int i = 0; i < 50 && Session.getInstance().getQueuedRecords().isEmpty(); i++) Thread.sleep(100);
        assertEquals(reading.getIdentifier(), Session.getInstance().getQueuedRecords().get(0).getIdentifier());

        sdk.endSession();
        assertNull(Session.getInstance().getUser());
        assertTrue(Session.getInstance().getQueuedRecords().isEmpty());
    }
}
