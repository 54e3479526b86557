package com.velvevia.ccm.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.fitness.data.Device;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMapItem;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.Conf;
import com.velvevia.ccm.core.MainActivity;
import com.velvevia.ccm.db.LVDataRepository;
import com.velvevia.ccm.db.entity.StepRawData;
import com.velvevia.ccm.db.entity.StepRecordDay;
import com.velvevia.ccm.medopt.YourCareTest;
import com.velvevia.ccm.services.StepSyncService;
import com.velvevia.ccm.step.GoogleFit.GoogleFitConnectActivity;
import com.velvevia.ccm.step.GoogleFit.GoogleFitManager;
import com.velvevia.ccm.step.SamsungHealth.SamsungHealthActivity;
import com.velvevia.ccm.step.fitbit.FitbitConnectActivity;
import com.velvevia.ccm.user.FitbitData;
import com.velvevia.ccm.user.User;
import com.velvevia.ccm.utils.DateUtils;
import com.velvevia.ccm.wearinterface.WatchEventListenerService;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.stubdevice.GoogleFitCloud;
import com.velvevia.stubdevice.SamsungHealthApp;
import com.velvevia.stubdevice.WearableNetwork;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import com.velvevia.stubserver.rest.StepRoutes;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Tests of the step screens, each from the program's start with the steps member signed in on the stand-in. */
@RunWith(AppTestRunner.class)
public class StepTest {
    private static final String EMAIL = "steps@example.com";

    private static Member signIn() throws Exception {
        AppHost.startProcess();
        WearableNetwork.reset();
        SamsungHealthApp.uninstall();
        GoogleFitCloud.clear();
        Member member = Members.get().byEmail(EMAIL);
        for (Map<?, ?> stored : List.of(StepRoutes.steps(member), StepRoutes.activeMinutes(member))) {
            synchronized (stored) {
                stored.clear();
            }
        }
        return AppHost.signIn(EMAIL);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What Android's job scheduler does with the step sync the app enqueued: runs its work off the main thread. */
    private static void runStepSync(String... actions) throws Exception {
        JobScheduler scheduler = app().getSystemService(JobScheduler.class);
        assertNotNull("the app enqueued no step sync", scheduler.getPendingJob(Conf.STEP_JOB_ID));
        scheduler.cancel(Conf.STEP_JOB_ID);
        StepSyncService service = Robolectric.buildService(StepSyncService.class).create().get();
        AppHost.offMainThread(() -> {
            for (String action : actions) service.onHandleWork(new Intent(action));
            return null;
        });
    }

    /** Whether a dialog shown reads those words. */
    private static boolean dialogSays(int words) {
        return YourCareTest.dialogReading(app().getString(words)) != null;
    }

    private static int dayId(int daysAgo) {
        return DateUtils.dateToYearMonthDay(DateTime.now().minusDays(daysAgo));
    }

    /** Yesterday's steps from the source, as stored on the phone. */
    private static int storedSteps(StepRecordDay.DataSource source) {
        for (StepRecordDay day : LVDataRepository.getInstance().getAllDailyStepRecordsFromSource(source)) {
            if (day.yearMonthDayId == dayId(1)) return day.value;
        }
        return -1;
    }

    /** How many of the member's step records on the back end came from the provider with that count. */
    private static long sentToServer(Member member, String provider, int steps) {
        Map<String, ?> stored = StepRoutes.steps(member);
        synchronized (stored) {
            return stored.values().stream().map(String::valueOf).filter(r -> r.contains("\"provider\":\"" + provider + "\"")
                    && r.contains("\"steps\":" + steps + ",")).count();
        }
    }

    /** Samsung Health's minute counts on the phone: yesterday from 09:00, five minutes of 500 steps. */
    private static void samsungSteps() {
        SamsungHealthApp.install();
        SamsungHealthApp.addDevice("phone-1", "Samsung", SamsungHealthApp.GROUP_MOBILE);
        long nine = DateTime.now().minusDays(1).withTime(9, 0, 0, 0).getMillis();
        for (int i = 0; i < 5; i++) {
            long start = nine + i * 60_000L;
            SamsungHealthApp.addSteps("phone-1", start, TimeZone.getDefault().getOffset(start), 500);
        }
    }

    /** The metrics screen charts the last seven days, and its log link lists each day. */
    @Test
    public void metricsChartAndDailyLog() throws Exception {
        signIn();
        List<StepRecordDay> days = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            StepRecordDay day = new StepRecordDay();
            day.yearMonthDayId = dayId(i);
            day.value = 4000 + 1000 * i;
            day.source = StepRecordDay.DataSource.FITBIT;
            days.add(day);
        }
        LVDataRepository.getInstance().insertSteps(days, null);
        FragmentActivity shown = (FragmentActivity) AppHost.launch(new Intent(app(), StepMetricActivity.class));
        StepMetricFragment metrics = (StepMetricFragment) shown.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(AppHost.waitFor(() -> metrics.metricView.getVisibility() == View.VISIBLE));
        StepChartFragment chart = (StepChartFragment) metrics.getChildFragmentManager()
                .findFragmentById(R.id.step_graph_container);
        assertTrue(AppHost.waitFor(() -> chart.barChart.getData() != null && chart.barChart.getData().getEntryCount() == 7));

        assertTrue(AppHost.texts(shown).contains(app().getString(R.string.step_logs)));
        metrics.logsTextView.performClick();
        StepLogsActivity logs = AppHost.await(StepLogsActivity.class);
        StepListFragment list = (StepListFragment) logs.getSupportFragmentManager().findFragmentById(R.id.container);
        // Each day is a row on the screen.
        assertTrue(AppHost.waitFor(() -> list.recyclerView.getChildCount() == 3));
    }

    /** The metrics screen's link opens the sources: the connected one (Fitbit) told from the others; Done opens the metrics. */
    @Test
    public void connectScreenShowsWhichSourcesAreConnected() throws Exception {
        signIn();
        FitbitData fitbit = new FitbitData();
        fitbit.setAccessToken("token-from-an-earlier-connect");
        User.INSTANCE.setFitbitData(fitbit);
        FragmentActivity metrics = (FragmentActivity) AppHost.launch(new Intent(app(), StepMetricActivity.class));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(metrics).contains(app().getString(R.string.step_manage_connected_services))));
        metrics.findViewById(R.id.manage_connected_services_action).performClick();
        FragmentActivity shown = AppHost.await(StepConnectActivity.class);
        assertEquals(app().getString(R.string.fitbit_synced), ((TextView) shown.findViewById(R.id.fitbit_status)).getText().toString());
        assertEquals(View.VISIBLE, shown.findViewById(R.id.fitbit_sync_check).getVisibility());
        assertEquals(app().getString(R.string.googlefit_connect), ((TextView) shown.findViewById(R.id.google_fit_status)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.google_fit_sync_check).getVisibility());
        assertEquals(app().getString(R.string.shealth_connect), ((TextView) shown.findViewById(R.id.samsung_health_status)).getText().toString());
        shown.findViewById(R.id.step_connect_trouble_syncing_info).performClick();
        assertTrue(AppHost.waitFor(() -> dialogSays(R.string.step_trouble_syncing_subtitle)));

        shown.findViewById(R.id.step_connect_done).performClick();
        assertNotNull(AppHost.await(StepMetricActivity.class));
        assertTrue(shown.isFinishing());
    }

    /** The member opens Google Fit from the step sources and allows its activity scope. */
    private static GoogleFitConnectActivity connectGoogleFit() throws Exception {
        AccountManager.get(app()).addAccountExplicitly(new Account(EMAIL, "com.google"), null, null);
        AppHost.launch(new Intent(app(), StepConnectActivity.class)).findViewById(R.id.container_google_fit).performClick();
        GoogleFitConnectActivity fit = AppHost.await(GoogleFitConnectActivity.class);
        assertTrue(AppHost.texts(fit).contains("Google Fit") && ((ImageView) fit.findViewById(R.id.image)).getDrawable() != null);
        fit.findViewById(R.id.txt_action).performClick();
        assertTrue(AppHost.waitFor(() -> GoogleFitManager.isStepPermissionGranted()));
        return fit;
    }

    /** Google Fit: the member allows Fit's activity scope, and the sync reads the day's steps from Fit. */
    @Test
    public void googleFitConnectReadsStepHistory() throws Exception {
        Member member = signIn();
        long ten = DateTime.now().minusDays(1).withTime(10, 0, 0, 0).getMillis();
        Device watch = new Device("Google", "Pixel Watch", "pw-1", Device.TYPE_WATCH);
        GoogleFitCloud.record(EMAIL, watch, ten, ten + 30 * 60_000L, 2600);
        GoogleFitCloud.record(EMAIL, watch, ten + 30 * 60_000L, ten + 60 * 60_000L, 1400);
        GoogleFitConnectActivity fit = connectGoogleFit();

        runStepSync(Intent.ACTION_SYNC);
        assertTrue(AppHost.waitFor(() -> storedSteps(StepRecordDay.DataSource.GOOGLEFIT) == 4000));
        assertTrue(AppHost.waitFor(() -> GoogleFitManager.getLastSyncTime() > 0));
        // The day is over 2000 steps, so its minute data is read too and sent to the back end.
        assertTrue(AppHost.waitFor(() -> sentToServer(member, "GOOGLEFIT", 2600) == 1));

        // Connected, the screen's button manages the data Fit shares.
        fit.findViewById(R.id.txt_action).performClick();
        assertTrue(AppHost.waitFor(() -> dialogSays(R.string.googlefit_manage_data_subtitle)));
    }

    /** A day whose minute data Fit failed to give is read again at the next sync, though its total is unchanged. */
    @Test
    public void googleFitMinuteDataFailedOnceIsReadAtTheNextSync() throws Exception {
        Member member = signIn();
        long ten = DateTime.now().minusDays(1).withTime(10, 0, 0, 0).getMillis();
        Device watch = new Device("Google", "Pixel Watch", "pw-1", Device.TYPE_WATCH);
        GoogleFitCloud.record(EMAIL, watch, ten, ten + 30 * 60_000L, 2600);
        GoogleFitCloud.record(EMAIL, watch, ten + 30 * 60_000L, ten + 60 * 60_000L, 1400);
        connectGoogleFit();
        GoogleFitCloud.failPlainReads(1);

        runStepSync(Intent.ACTION_SYNC);
        assertTrue(AppHost.waitFor(() -> storedSteps(StepRecordDay.DataSource.GOOGLEFIT) == 4000
                && GoogleFitCloud.plainReadsToFail() == 0));
        assertEquals(0, sentToServer(member, "GOOGLEFIT", 2600));

        // The next sync, as the app's next start enqueues it (ProgramRepository.syncAppData).
        StepSyncService.startStepSync(app());
        runStepSync(Intent.ACTION_SYNC);
        assertTrue(AppHost.waitFor(() -> sentToServer(member, "GOOGLEFIT", 2600) == 1));
    }

    /** Samsung Health: connecting asks for its permissions, and the granted app's steps are read. */
    @Test
    public void samsungHealthConnectReadsSteps() throws Exception {
        signIn();
        samsungSteps();
        FragmentActivity shown = (FragmentActivity) AppHost.launch(new Intent(app(), SamsungHealthActivity.class));
        assertEquals(app().getString(R.string.shealth_connect), ((TextView) shown.findViewById(R.id.txt_action)).getText().toString());
        shown.findViewById(R.id.txt_action).performClick();
        assertTrue(AppHost.waitFor(shown::isFinishing));
        assertTrue(SamsungHealthApp.isGranted("com.samsung.shealth.step_daily_trend"));
        assertTrue(AppHost.waitFor(() -> storedSteps(StepRecordDay.DataSource.SAMSUNG_HEALTH) == 2500));
    }

    /** Fitbit: the OAuth page's redirect comes back to the screen, which then reads steps and active minutes. */
    @Test
    public void fitbitConnectByOAuthReadsStepsAndActiveMinutes() throws Exception {
        Member member = signIn();
        FitbitConnectActivity shown = (FitbitConnectActivity) AppHost.launch(new Intent(app(), FitbitConnectActivity.class));
        AppHost.outside = null;
        shown.connectButton.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.outside != null));
        Uri page = AppHost.outside.getData();

        // The member logs in on Fitbit's page (the Custom Tab) and allows the app.
        assertEquals(200, ((HttpURLConnection) new URL(page.toString()).openConnection()).getResponseCode());
        String form = "email=" + URLEncoder.encode(EMAIL, StandardCharsets.UTF_8) + "&password=Step-a-day-11&decision=allow&"
                + page.getEncodedQuery();
        String redirect = AppHost.postForm(page.getScheme() + "://" + page.getAuthority() + page.getPath(), form);
        // The redirect to the app's scheme reaches the screen on top (singleTop): onNewIntent.
        shown.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect)));

        assertTrue(AppHost.waitFor(shown::isFinishing));
        assertNotNull(User.INSTANCE.getData().fitbitData.getAccessToken());
        assertTrue(AppHost.waitFor(() -> storedSteps(StepRecordDay.DataSource.FITBIT) == 8120));
        assertTrue(AppHost.waitFor(() -> {
            synchronized (StepRoutes.activeMinutes(member)) {
                return StepRoutes.activeMinutes(member).size() == 2;
            }
        }));
    }

    /** The step sync service sends Samsung Health's minutes to the back end and drops raw data over 30 days old. */
    @Test
    public void stepSyncSendsStepsAndDeletesOldRawData() throws Exception {
        Member member = signIn();
        connectGoogleFit();
        samsungSteps();
        SamsungHealthApp.grant("com.samsung.health.step_count");
        SamsungHealthApp.grant("com.samsung.shealth.step_daily_trend");
        // Unsent minutes 40 and 2 days ago, stored as Samsung Health's are (no upload of their own).
        List<StepRawData> unsent = new ArrayList<>();
        for (int daysAgo : new int[] {40, 2}) {
            StepRawData raw = new StepRawData();
            raw.startTime = DateTime.now().minusDays(daysAgo).withTime(8, 0, 0, 0);
            raw.endTime = raw.startTime.plusMinutes(1);
            raw.source = StepRecordDay.DataSource.SAMSUNG_HEALTH;
            raw.sourceId = "phone-1";
            raw.value = 120;
            raw.deviceType = StepRecordDay.StepDeviceType.PHONE;
            unsent.add(raw);
        }
        AppHost.offMainThread(() -> {
            LVDataRepository.getInstance().insertOrUpdateStepRawDataFromShealth(unsent);
            return null;
        });

        // Fit's and Samsung Health's syncs and right after them the delete, in ProgramRepository.syncAppData's order
        // (its Fitbit sync left out); Fit's sends the unsent.
        StepSyncService.startStepSync(app());
        StepSyncService.startSHealthStepsSync(app());
        StepSyncService.deleteOldStepRawData(app());
        runStepSync(Intent.ACTION_SYNC, StepSyncService.SYNC_DAILY_STEP_TREND_ACTION, StepSyncService.DELETE_OLD_DATA_ACTION);
        assertTrue(AppHost.waitFor(() -> sentToServer(member, "SAMSUNG_HEALTH", 500) == 5
                && LVDataRepository.getInstance().getDirtyRawSteps().isEmpty()));
        DateTime old = unsent.get(0).startTime, recent = unsent.get(1).startTime;
        assertTrue(AppHost.offMainThread(() -> LVDataRepository.getInstance().getAllRawDataRecordsBetweenTimes(
                old.minusDays(1), old.plusDays(1), "SAMSUNG_HEALTH").isEmpty()));
        // The recent minute is still stored, marked sent.
        List<StepRawData> kept = AppHost.offMainThread(() -> LVDataRepository.getInstance().getAllRawDataRecordsBetweenTimes(
                recent, recent.plusMinutes(1), "SAMSUNG_HEALTH"));
        assertTrue(String.valueOf(kept), kept.size() == 1 && kept.get(0).isSynced);
    }

    /** At sign-in the paired watch gets the log-in state; the watch's request opens the app. */
    @Test
    public void watchGetsLoginStateAndOpensTheApp() throws Exception {
        AppHost.startProcess();
        WearableNetwork.reset();
        WearableNetwork.Watch watch = WearableNetwork.pair("watch-1", "Galaxy Watch", "verify_velvevia_watch_app_installed");
        AppHost.signIn(EMAIL);
        Uri login = Uri.parse("wear://*/velvevia_login_info");
        assertTrue(AppHost.waitFor(() -> !WearableNetwork.items(login, DataClient.FILTER_LITERAL).isEmpty()));
        DataItem item = WearableNetwork.items(login, DataClient.FILTER_LITERAL).get(0);
        assertTrue(DataMapItem.fromDataItem(item).getDataMap().getBoolean("KEY_LOGIN_STATUS"));

        WatchEventListenerService service = Robolectric.buildService(WatchEventListenerService.class).create().get();
        service.onMessageReceived(watch.sendMessage("/velvevia_start_remote_login_activity", new byte[0]));
        Intent started = shadowOf(app()).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
