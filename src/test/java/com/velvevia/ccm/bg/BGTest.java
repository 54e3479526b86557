package com.velvevia.ccm.bg;

import static com.velvevia.lvmobility.HomeTest.currentTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belnovel.mobile.Session;
import com.google.gson.Gson;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.MainActivity;
import com.velvevia.ccm.db.entity.BGReading;
import com.velvevia.ccm.extensions.ContextExtensionsKt;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;
import com.velvevia.ccm.hypertension.BPTest;
import com.velvevia.ccm.model.DFBGDevice;
import com.velvevia.ccm.model.DeviceList;
import com.velvevia.ccm.model.ProgramName;
import com.velvevia.ccm.user.User;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.lvmobility.HomeTest;
import com.velvevia.lvmobilitycommons.utils.DateTimeConverterKt;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import com.velvevia.stubserver.grpc.DexcomAuthorizationService;
import com.velvevia.stubserver.rest.BGRoutes;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.util.ReflectionHelpers;

@RunWith(AppTestRunner.class)
public class BGTest {
    /** Signs the stand-in's member in, in the diabetes program. */
    private static Member signIn() throws Exception {
        AppHost.startProcess();
        return AppHost.signIn("pat@example.com", ProgramName.DIABETES);
    }

    /** A meter's reading sent to the stand-in as the app's test call sends it (BGResource.uploadBGData). */
    private static void meterReading(int value, LocalDateTime at) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:" + Integer.getInteger("stubserver.rest.port", 8089)
                + "/mobile/v1/users/me/readings/bg/test").openConnection();
        post.setRequestMethod("POST");
        post.setRequestProperty("Authorization", "Bearer " + User.INSTANCE.getAccessToken());
        post.setRequestProperty("Content-Type", "application/json");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(String.format(Locale.ROOT, "{\"value\":%d,\"timestamp\":\"%s\",\"tags\":{\"source\":11}}", value, at)
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(201, post.getResponseCode());
    }

    /**
     * A device-flex member with no readings yet, signed in, from the launcher: reads the program's onboarding to its
     * end, taps "Get started" on the home screen's blood glucose card and "Yes" (has a meter): the meter list.
     */
    static Activity meterList() throws Exception {
        AppHost.startProcess();
        List<?> readings = BGRoutes.readings(AppHost.signIn("flex@example.com"));
        synchronized (readings) {
            readings.clear();
        }
        AppHost.launch(AppHost.launcherIntent());
        HomeTest.readOnboarding(R.id.btn_next);
        RecyclerView feed = currentTab(AppHost.await(MainActivity.class)).requireView().findViewById(R.id.recycler_view);
        HomeTest.scrollTo(feed, R.id.bg_card_action_button).performClick();
        tapDialogButton(R.id.action_button1);
        return AppHost.await(BGMetricsActivity.class);
    }

    /** The member reads the dialog shown, then taps its button. */
    public static void tapDialogButton(int id) throws Exception {
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** The control on the screen that reads the words, if it is shown and enabled (else null). */
    static View offered(View screen, String words) {
        ArrayList<View> found = new ArrayList<>();
        screen.findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !view.isShown() || !view.isEnabled() || !words.contentEquals(((TextView) view).getText()));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Waits until a control that reads the words is shown and enabled, then taps it, as the member does. */
    public static void tap(View screen, String words) throws Exception {
        assertTrue(words, AppHost.waitFor(() -> offered(screen, words) != null));
        offered(screen, words).performClick();
    }

    /** The member taps the meter of that name in the meter list, then "Yes, this is my meter". */
    static void chooseMeter(Activity shown, String name) throws Exception {
        RecyclerView list = shown.findViewById(R.id.device_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View meter = row(list, i);
            if (AppHost.texts(meter).contains(name)) meter.performClick();
        }
        tapDialogButton(R.id.action_button1);
    }

    /** The member opens the drop-down field and taps its item at the position. */
    private static void choose(Activity shown, int field, int position) {
        ((AutoCompleteTextView) shown.findViewById(field)).showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        items.performItemClick(items.getChildAt(position), position, position);
    }

    /** The member pulls the loaded list down to sync (again if a reload of the screen ends the pull), then waits for an item that matches. */
    private static boolean pullAndWaitFor(Fragment screen, RecyclerView list, Predicate<Object> item) throws Exception {
        SwipeRefreshLayout pull = screen.requireView().findViewById(R.id.swipe_refresh_layout);
        // The screen's first list has reached its adapter (one given none holds the shared empty list).
        assertTrue(AppHost.waitFor(() -> !pull.isRefreshing() && ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList() != Collections.emptyList()));
        for (int pulls = 0; !pull.isRefreshing(); pulls++) {
            assertTrue(pulls < 3);
            for (int y = 100; y < 1400; y += 300) {
                int action = y == 100 ? MotionEvent.ACTION_DOWN : y < 1300 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
                pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, y, 0));
            }
            View spinner = pull.getChildAt(1); // in front once pulled
            assertTrue(AppHost.radioWaitFor(spinner.getAnimation()::hasEnded));
            ReflectionHelpers.callInstanceMethod(spinner, "onAnimationEnd"); // as Android's drawing does
        }
        return AppHost.waitFor(() -> ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList().stream().anyMatch(item));
    }

    /** Scrolls the list to the position (as the member does) and returns that row. */
    private static View row(RecyclerView list, int position) {
        return BPTest.holderAt(list, position).itemView;
    }

    private static Predicate<Object> reading(int value) {
        return item -> item instanceof BGReading && ((BGReading) item).value == value;
    }

    /** The dashboard shows the chart, log, supplies, coach, devices and Dexcom cards from the stand-in's readings. */
    @Test
    public void dashboardShowsTheMembersReadingsAndCards() throws Exception {
        signIn();
        meterReading(142, LocalDateTime.now().minusHours(2));
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BGMetricsActivity.class));
        Fragment dashboard = currentTab(shown);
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

    /** Pulling the log syncs the stand-in's readings, listed by day under each day's average. */
    @Test
    public void logListsTheSyncedReadingsByDay() throws Exception {
        signIn();
        LocalDateTime twoDaysAgo = LocalDateTime.now().minusDays(2).withTime(9, 0, 0, 0);
        meterReading(101, twoDaysAgo);
        meterReading(121, twoDaysAgo.plusHours(3));
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BGLogsActivity.class));
        Fragment log = currentTab(shown);
        RecyclerView list = log.requireView().findViewById(R.id.list);
        assertTrue(pullAndWaitFor(log, list, reading(101)));

        List<?> items = ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList();
        int first = items.indexOf(items.stream().filter(reading(121)).findFirst().get());
        // Newest first, under the day's header with the day's average.
        assertTrue(items.get(first - 1) instanceof BGDelimiterHeaderFeedItem);
        assertEquals("111", ((BGDelimiterHeaderFeedItem) items.get(first - 1)).getBgAverageStr());
        assertTrue(reading(101).test(items.get(first + 1)));
    }

    /**
     * A time range whose end lies in a shorter month, or in a year without its start's leap day, reads as the same
     * range on one day.
     */
    @Test
    public void timeRangeEndingInAShorterMonth() throws Exception {
        AppHost.startProcess();
        DateTime start = new DateTime(2026, 1, 31, 14, 0);
        assertEquals(JodaDateTimeConverterKt.getTimeRange(start.withHourOfDay(16), start),
                JodaDateTimeConverterKt.getTimeRange(new DateTime(2026, 2, 3, 16, 0), start));
        java.time.LocalDateTime from = java.time.LocalDateTime.of(2026, 1, 31, 14, 0);
        assertEquals(DateTimeConverterKt.getTimeRange(from.withHour(16), from, RuntimeEnvironment.getApplication()),
                DateTimeConverterKt.getTimeRange(java.time.LocalDateTime.of(2026, 2, 3, 16, 0), from, RuntimeEnvironment.getApplication()));
        DateTime leapDay = new DateTime(2024, 2, 29, 14, 0);
        assertEquals(JodaDateTimeConverterKt.getTimeRange(leapDay.withHourOfDay(16), leapDay),
                JodaDateTimeConverterKt.getTimeRange(new DateTime(2025, 3, 1, 16, 0), leapDay));
        java.time.LocalDateTime leapFrom = java.time.LocalDateTime.of(2024, 2, 29, 14, 0);
        assertEquals(DateTimeConverterKt.getTimeRange(leapFrom.withHour(16), leapFrom, RuntimeEnvironment.getApplication()),
                DateTimeConverterKt.getTimeRange(java.time.LocalDateTime.of(2025, 3, 1, 16, 0), leapFrom, RuntimeEnvironment.getApplication()));
    }

    /**
     * A device-flex member who doesn't see the meter in the list adds a reading by hand with its meal and
     * feeling: the stand-in stores it with their codes and the log shows them. A reading outside 1-999 is refused
     * first, and nothing is sent.
     */
    @Test
    public void readingAddedByHandShowsItsTagsInTheLog() throws Exception {
        Activity entry = meterList();
        List<?> stored = BGRoutes.readings(Members.get().byEmail("flex@example.com"));
        entry.findViewById(R.id.dont_see_your_meter_button).performClick();
        tapDialogButton(R.id.action_button1);
        NavController nav = Navigation.findNavController(entry, R.id.bg_metrics_fragment);
        assertTrue(AppHost.waitFor(() -> nav.getCurrentDestination().getId() == R.id.bg_manual_entry_fragment));
        EditText value = entry.findViewById(R.id.bg_manual_entry_value);
        value.setText("1000");
        entry.findViewById(R.id.bg_manual_entry_save_button).performClick();
        tapDialogButton(R.id.action_button3);
        assertTrue(AppHost.waitFor(() -> nav.getCurrentDestination().getId() == R.id.bg_manual_entry_fragment));
        assertTrue(stored.isEmpty());

        value.setText("137");
        LocalDate yesterday = LocalDate.now().minusDays(1); // at an hour later than now
        entry.findViewById(R.id.bg_manual_entry_date_view).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        tapDialogButton(android.R.id.button1);
        shadowOf(Looper.getMainLooper()).idle();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(23, 59);
        tapDialogButton(android.R.id.button1);
        choose(entry, R.id.bg_manual_entry_meal_text_view, 5);
        choose(entry, R.id.bg_manual_entry_feeling_text_view, 3);
        entry.findViewById(R.id.bg_manual_entry_save_button).performClick();
        assertTrue(AppHost.waitFor(() -> stored.size() == 1 && entry.isFinishing()));
        assertTrue(stored.get(0).toString(), stored.get(0).toString().matches(".*\"value\":137,\"timestamp\":\"" + yesterday + "T23:59.*\"eat_code\":11,\"feeling_code\":12.*"));

        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BGLogsActivity.class));
        RecyclerView list = currentTab(shown).requireView().findViewById(R.id.list);
        assertTrue(AppHost.waitFor(() -> ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList().stream().anyMatch(reading(137))));
        List<?> items = ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList();
        View row = row(list, items.indexOf(items.stream().filter(reading(137)).findFirst().get()));
        assertTrue(AppHost.texts(row).toString(), AppHost.texts(row).contains("After dinner\nStressed out"));
    }

    /** A reading's note, edited from the log, is kept by the stand-in and shown in the log. */
    @Test
    public void noteEditedFromTheLogIsStored() throws Exception {
        Member member = signIn();
        meterReading(166, LocalDateTime.now().minusHours(5));
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BGLogsActivity.class));
        Fragment log = currentTab(shown);
        RecyclerView list = log.requireView().findViewById(R.id.list);
        assertTrue(pullAndWaitFor(log, list, reading(166)));
        List<?> items = ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList();
        int position = items.indexOf(items.stream().filter(reading(166)).findFirst().get());
        row(list, position).findViewById(R.id.note_button).performClick();

        NavController nav = Navigation.findNavController(shown, R.id.container);
        assertEquals(R.id.bg_log_edit_screen, nav.getCurrentDestination().getId());
        View edit = currentTab(shown).requireView();
        assertTrue(AppHost.waitFor(() -> "166".equals(((TextView) edit.findViewById(R.id.bg_value)).getText().toString())));
        String note = "After a walk. ".repeat(40); // 560 characters, of which the screen keeps 500
        ((EditText) edit.findViewById(R.id.bg_notes)).setText(note);
        edit.findViewById(R.id.bg_save_button).performClick();

        assertTrue(AppHost.waitFor(() -> nav.getCurrentDestination().getId() == R.id.bg_logs_fragment));
        List<?> stored = BGRoutes.readings(member);
        assertTrue(stored.stream().anyMatch(r -> r.toString().contains("\"value\":166")
                && r.toString().contains("\"note\":\"" + note.substring(0, 500) + "\"")));
    }

    /** Dexcom's sign-in page (on the stand-in) redirects with a code that the app hands to the Dexcom service. */
    @Test
    public void dexcomConnectsThroughItsSignInPage() throws Exception {
        Member member = signIn();
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BGMetricsActivity.class));
        RecyclerView list = currentTab(shown).requireView().findViewById(R.id.list);
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() > 0));
        row(list, list.getAdapter().getItemCount() - 1).performClick();
        NavController nav = Navigation.findNavController(shown, R.id.bg_metrics_fragment);
        assertEquals(R.id.dexcom_connect_fragment, nav.getCurrentDestination().getId());
        assertTrue(AppHost.waitFor(() -> shown.findViewById(R.id.txt_action) != null));
        shown.findViewById(R.id.txt_action).performClick();
        assertTrue(AppHost.waitFor(() -> nav.getCurrentDestination().getId() == R.id.dexcom_auth_fragment));

        // In place of the WebView (Robolectric's renders nothing): the member signs in to Dexcom and allows the app.
        WebView web = shown.findViewById(R.id.webview);
        String page = shadowOf(web).getLastLoadedUrl();
        String redirect = AppHost.postForm(page.substring(0, page.indexOf('?')),
                page.substring(page.indexOf('?') + 1) + "&username=pat&password=glucose&decision=allow");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect));

        assertTrue(AppHost.waitFor(() -> DexcomAuthorizationService.authorized(member).get()
                && nav.getCurrentDestination().getId() == R.id.dexcom_connect_fragment
                && shown.getString(R.string.dexcom_auth_desc).equals(((TextView) shown.findViewById(R.id.txt_content)).getText().toString())));
    }

    /**
     * The member chooses a photo meter in the meter list (each that its photo list offers); scanning starts a
     * device-SDK session with the stand-in's partner credential and opens the photo reader on that meter; back falls
     * back to manual entry.
     */
    @Test
    public void photoPathOpensThePhotoReaderAndFallsBackToManualEntry() throws Exception {
        for (DFBGDevice meter : new Gson().fromJson(ContextExtensionsKt.readFromFile(RuntimeEnvironment.getApplication(),
                "bg_devices_vitalsnap.json"), DeviceList.class).getDevices()) {
            Activity shown = meterList();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
            chooseMeter(shown, meter.getName());
            tap(shown.getWindow().getDecorView(), "Scan your reading");

            com.belnovel.mobile.ocr.BelnovelOCRActivity reader = AppHost.await(com.belnovel.mobile.ocr.BelnovelOCRActivity.class);
            assertEquals(meter.getPeripheralId(), reader.getIntent().getIntExtra("peripheral_id", 0));
            assertEquals(Members.get().byEmail("flex@example.com").id, Session.getInstance().getUser().getBelnovelUserID());
            // The photo reader stand-in reads nothing: the member goes back to enter the reading by hand.
            reader.onBackPressed();
            NavController nav = Navigation.findNavController(shown, R.id.bg_metrics_fragment);
            assertTrue(AppHost.waitFor(() -> AppHost.top() == shown
                    && nav.getCurrentDestination().getId() == R.id.bg_check_with_meter_fragment));
            tap(shown.getWindow().getDecorView(), "Add reading manually");
            assertTrue(AppHost.waitFor(() -> nav.getCurrentDestination().getId() == R.id.bg_manual_entry_fragment));
        }
    }
}
