/*
 * Drives the hypertension program's screens under the app test runner against the stub server.
 * signInWithReadings starts the app, empties the member's server-side readings, signs in, stores
 * one reading a day in the local repository and runs the repository's sync, so each screen test
 * starts from the same synced data. Each test then launches one screen, waits for its asynchronous
 * load with AppHost.waitFor, and checks values derived from those readings. holderAt lays a
 * RecyclerView out so its rows can be clicked. The last test runs migration 11 to 12 alone on a
 * hand-built version-11 database.
 */
package com.velvevia.ccm.hypertension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import com.velvevia.ccm.R;
import com.velvevia.ccm.db.LVDatabase;
import com.velvevia.ccm.db.entity.BPReading;
import com.velvevia.ccm.hypertension.htn.HTNActivity;
import com.velvevia.ccm.model.ProgramName;
import com.velvevia.ccm.repository.BPRepository;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.lvmobility.HomeTest;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import com.velvevia.stubserver.rest.BPRoutes;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.Timepoint;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Tests of the blood-pressure screens, each from the program's start with a signed-in hypertension member. */
@RunWith(AppTestRunner.class)
public class BPTest {

    /**
     * Rows are {systolic, diastolic}, oldest first. Over all five rows the sums are 656 and 424,
     * so the averages are 131.2 and 84.8. The highest row is 142/91 and the lowest 121/79, which
     * the report test expects.
     */
    public static final int[][] FIVE_DAYS = {{128, 82}, {135, 88}, {121, 79}, {142, 91}, {130, 84}};
    /**
     * Holds the first three rows: 128/82, 135/88 and 121/79. Arrays.copyOf copies only the row
     * references, so the inner arrays are shared with FIVE_DAYS and changing one here changes it
     * there too.
     */
    private static final int[][] THREE_DAYS = Arrays.copyOf(FIVE_DAYS, 3);

    /** Signs devices@ (hypertension) in and takes a reading a day that the app syncs. */
    public static void signInWithReadings(int[][] values) throws Exception {
        AppHost.startProcess();
        Member member = Members.get().byEmail("devices@example.com");
        // Clears the member's server-side list while holding its monitor, so code that locks the
        // same list never sees it half cleared and the sync below brings back only this call's
        // readings.
        synchronized (BPRoutes.readings(member)) {
            BPRoutes.readings(member).clear();
        }
        AppHost.signIn("devices@example.com", ProgramName.HYPERTENSION);
        BPRepository repository = new BPRepository();
        // Readings the cuff has taken and the app has kept until it could upload them.
        for (int i = 0; i < values.length; i++) {
            BPReading reading = new BPReading();
            reading.systolic = values[i][0];
            reading.diastolic = values[i][1];
            reading.heartRate = 70;
            // Reading i is dated (values.length - i) days back, so the last row is the newest;
            // with three rows that is 3, 2 and 1 days ago. Zeroing the milliseconds keeps each
            // time on a whole second.
            reading.readingTime = DateTime.now().minusDays(values.length - i).withMillisOfSecond(0);
            reading.deviceMacAddr = "";
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.insertBPReading(reading, cont));
        }
        // The program's sync: uploads the kept readings, then stores the server's readings, stats and challenge.
        AppHost.offMainThread(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> repository.syncBPRelatedData(true, true, false, cont)));
    }

    /** The list laid out on a screen, and the row at the position. */
    public static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out. So
        // the list is first scrolled to the row, then measured and laid out at a fixed 1080 by
        // 4000 pixels.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The metrics screen charts the synced readings (newest last), the monitor's last sync and the challenge's progress. */
    @Test
    public void metricsScreenChartsTheSyncedReadings() throws Exception {
        signInWithReadings(THREE_DAYS);
        BPSettings.getInstance().saveMeterAddress("00:11:22:33:44:55"); // the cuff that took them, as pairing keeps it
        FragmentActivity shown = (FragmentActivity) AppHost.launch(
                new Intent(RuntimeEnvironment.getApplication(), BPMetricActivity.class));
        Fragment metrics = HomeTest.currentTab(shown);
        assertTrue(String.valueOf(metrics), metrics instanceof BPMetricFragment);
        // The chart fragment is added and filled asynchronously, so the test waits until the
        // container holds an HTNMetricChartFragment whose scatter chart has data.
        assertTrue(AppHost.waitFor(() -> {
            Fragment chart = metrics.getChildFragmentManager().findFragmentById(R.id.bp_graph_container);
            return chart instanceof HTNMetricChartFragment && ((HTNMetricChartFragment) chart).scatterChart.getData() != null;
        }));
        HTNMetricChartFragment chart = (HTNMetricChartFragment) metrics.getChildFragmentManager()
                .findFragmentById(R.id.bp_graph_container);
        String described = String.valueOf(chart.scatterChart.getContentDescription());
        // The description lists values oldest first: 128 (three days back), then 135, then 121
        // (yesterday).
        assertTrue(described, described.indexOf("128") < described.indexOf("135") && described.indexOf("135") < described.indexOf("121"));
        // Six entries for the three synced readings, two per reading.
        assertEquals(6, chart.scatterChart.getData().getEntryCount());
        TextView note = metrics.requireView().findViewById(R.id.device_and_app_container).findViewById(R.id.section_note);
        assertTrue(AppHost.waitFor(() -> String.valueOf(note.getText()).startsWith("Last synced")));
        TextView goal = metrics.requireView().findViewById(R.id.txt_goal_completed);
        // The three synced readings count as three of the challenge's five checks.
        assertEquals("3 of 5 checks done", String.valueOf(goal.getText()));
    }

    /** The log lists every reading, newest first; a reading opens its result, with the server's message for its range. */
    @Test
    public void logListsEveryReadingNewestFirstAndOpensItsResult() throws Exception {
        signInWithReadings(THREE_DAYS);
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BPLogsActivity.class));
        RecyclerView list = shown.findViewById(R.id.list);
        // The adapter fills after an asynchronous load, and a count of exactly three means every
        // synced reading has arrived.
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        BPItemRecyclerViewAdapter adapter = (BPItemRecyclerViewAdapter) list.getAdapter();
        // Newest first: position 0 is yesterday's 121/79 and position 2 is the oldest, 128/82.
        assertEquals(121, adapter.getCurrentList().get(0).getSystolic());
        assertEquals(128, adapter.getCurrentList().get(2).getSystolic());
        // Clicking the newest row opens its result, which is awaited as the next activity.
        holderAt(list, 0).itemView.performClick();
        BPInsightActivity insight = AppHost.await(BPInsightActivity.class);
        TextView value = insight.findViewById(R.id.txt_bp_value);
        assertTrue(AppHost.waitFor(() -> "121 / 79".contentEquals(value.getText())));
        assertEquals("Your blood pressure is elevated.",
                String.valueOf(((TextView) insight.findViewById(R.id.txt_acknowledgement)).getText()));
    }

    /** After the challenge, the metrics screen's reminder row sets the check's time and date. */
    @Test
    public void reminderRowSchedulesThePickedTimeAndDate() throws Exception {
        signInWithReadings(FIVE_DAYS);
        // Clears any reminder alarm first, so the alarm peeked at the end is the one this flow
        // sets.
        BPAlarmManager.unsetAlarm();
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BPMetricActivity.class));
        assertTrue(AppHost.texts(shown).containsAll(List.of("Logs", "Reports", "Blood pressure basics")));
        RecyclerView row = shown.findViewById(R.id.bp_reminder_list);
        // The reminder row loads asynchronously; the test waits until exactly one child is shown
        // before clicking it.
        assertTrue(AppHost.waitFor(() -> row.getChildCount() == 1));
        row.getChildAt(0).performClick();
        FragmentActivity reminder = AppHost.await(HTNActivity.class);
        reminder.findViewById(R.id.txt_reminder_time).performClick();
        // Runs pending main-looper work so the time picker fragment is added before it is looked
        // up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment time = (DialogFragment) reminder.getSupportFragmentManager().findFragmentByTag("TIME_PICKER_DIALOG");
        ((RadialPickerLayout) time.getDialog().findViewById(R.id.mdtp_time_picker)).setTime(new Timepoint(20, 30));
        // 20:30 is set on the radial layout and OK confirms it; the row later shows it as 8:30 PM.
        time.getDialog().findViewById(R.id.mdtp_ok).performClick();
        // The expected trigger time is three days from now at 20:30:00.000.
        DateTime day = DateTime.now().plusDays(3).withTime(20, 30, 0, 0);
        reminder.findViewById(R.id.txt_reminder_date).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog date = (DatePickerDialog) reminder.getSupportFragmentManager().findFragmentByTag("DATE_PICKER_DIALOG");
        // Joda months run from 1 to 12, but the picker takes a zero-based month, hence the minus
        // one.
        date.onDayOfMonthSelected(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        date.getDialog().findViewById(R.id.mdtp_ok).performClick();
        reminder.findViewById(R.id.txt_next).performClick();

        assertTrue(AppHost.waitFor(() -> AppHost.texts(row).toString().contains("at 8:30 PM")));
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        // The next scheduled alarm must fire at exactly the picked date and time, to the
        // millisecond.
        assertEquals(day.getMillis(), shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime);
    }

    /** After five days of checks the challenge report shows their average, highest and lowest. */
    @Test
    public void challengeReportSummarizesTheFiveChecks() throws Exception {
        signInWithReadings(FIVE_DAYS);
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BPReportActivity.class));
        TextView average = shown.findViewById(R.id.txt_avg_value);
        // The average is 656/5 = 131.2, shown as 131, over 424/5 = 84.8, shown as 85.
        assertTrue(AppHost.waitFor(() -> "131/85".contentEquals(average.getText())));
        assertEquals("142/91", String.valueOf(((TextView) shown.findViewById(R.id.txt_max_value)).getText()));
        assertEquals("121/79", String.valueOf(((TextView) shown.findViewById(R.id.txt_min_value)).getText()));
    }

    /** The basics list shows the lessons of the string array, and a lesson opens its page. */
    @Test
    public void basicsListOpensALesson() throws Exception {
        // No sign-in or readings are needed here: the lessons come from a string-array resource.
        AppHost.startProcess();
        Activity shown = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), BPBasicsListActivity.class));
        RecyclerView list = shown.findViewById(R.id.list);
        String[] titles = shown.getResources().getStringArray(R.array.bp_basics_title_array);
        // One row per title in bp_basics_title_array.
        assertEquals(titles.length, list.getAdapter().getItemCount());
        // Clicks the second lesson, so the detail page's title must equal titles[1].
        holderAt(list, 1).itemView.performClick();
        BPBasicsDetailActivity detail = AppHost.await(BPBasicsDetailActivity.class);
        assertEquals(titles[1], String.valueOf(((TextView) detail.findViewById(R.id.txt_title)).getText()));
    }

    /** The upgrade from version 11 leaves a kept reading without a message (SQL NULL), not with the text 'null'. */
    @Test
    public void upgradeFromVersion11LeavesKeptReadingsWithoutAMessage() {
        // A null name gives an in-memory database. The version-11 callback builds a minimal old
        // schema: BPReading with id and systolic plus one kept row, and three one-column tables.
        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration
                .builder(RuntimeEnvironment.getApplication()).name(null).callback(new SupportSQLiteOpenHelper.Callback(11) {
                    @Override public void onCreate(SupportSQLiteDatabase d) {
                        d.execSQL("CREATE TABLE BPReading (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, systolic INTEGER NOT NULL)");
                        for (String table : new String[] {"ChallengeSelfSupervisedCheck", "ChallengeSelfSupervisedInfo", "ChallengeReveal"}) {
                            d.execSQL("CREATE TABLE " + table + " (id INTEGER)");
                        }
                        d.execSQL("INSERT INTO BPReading (systolic) VALUES (128)");
                    }
                    // Left empty because the fresh database is created directly at version 11, so
                    // no upgrade runs before the migration below.
                    @Override public void onUpgrade(SupportSQLiteDatabase d, int oldVersion, int newVersion) {}
                }).build()).getWritableDatabase();
        // Runs only the 11-to-12 migration, directly on this database, without opening LVDatabase.
        LVDatabase.MIGRATION_11_12.migrate(db);
        try (Cursor cursor = db.query("SELECT message_readingId FROM BPReading")) {
            // The row inserted before the migration must read as SQL NULL in message_readingId.
            // isNull tells that apart from the text 'null'.
            assertTrue(cursor.moveToFirst() && cursor.isNull(0));
        }
    }
}
