/*
 * Robolectric tests that drive the weight-management screens through AppHost's simulated process
 * and activity task. Each test first calls signInWithReadings, which starts a new process and
 * clears the stub server's stored readings and any saved goal for the member, since the server
 * keeps them between tests. It then signs in and uploads three readings, and scaleSends runs the
 * app's device and weight sync off the main thread. Each test launches a screen and waits with
 * AppHost.waitFor for views that background calls fill in, then clicks through them. Several tests
 * also check the stub server's stored readings or member data, to confirm what the app sent.
 */
package com.velvevia.ccm.weightmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.velvevia.ccm.R;
import com.velvevia.ccm.db.entity.DeviceBundle;
import com.velvevia.ccm.hypertension.BPTest;
import com.velvevia.ccm.model.ProgramName;
import com.velvevia.ccm.model.Variant;
import com.velvevia.ccm.model.WeightUploadRequest;
import com.velvevia.ccm.model.WeightValue;
import com.velvevia.ccm.repository.DeviceRepository;
import com.velvevia.ccm.repository.WeightRepository;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.lvmobility.HomeTest;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import com.velvevia.stubserver.rest.WeightRoutes;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Tests of the weight screens, each from the program's start with a signed-in weight-management member. */
@RunWith(AppTestRunner.class)
public class WeightTest {

    /** Signs pat in with the weight program; the scale sends three readings (180, 182, 181 lb). */
    private static void signInWithReadings() throws Exception {
        // startProcess ends the last test's screens and resets the app's singletons, so it has to
        // run before anything is signed in or stored.
        AppHost.startProcess();
        Member member = Members.get().byEmail("pat@example.com");
        // The list is cleared while its own lock is held, so any other code that synchronizes on
        // the same list sees it either before or after the clear, never partway through.
        synchronized (WeightRoutes.readings(member)) {
            WeightRoutes.readings(member).clear();
        }
        // The supplier returns null when the member has no stored goal; the goal object is reached
        // by reflection because its type is not known here, as with the sign-in answer in AppHost.
        Object goal = member.data("weight.target", () -> null); // a goal set by an earlier test
        if (goal != null) goal.getClass().getMethod("remove", String.class).invoke(goal, "target");
        AppHost.signIn("pat@example.com", ProgramName.WEIGHT_MANAGEMENT);
        // The last reading sent is the newest, so 181 is the latest weight that the screens show.
        scaleSends(180, 182, 181);
    }

    /** The scale sends readings a second apart (the last now: the member's first day of weighing in); the app syncs them. */
    private static void scaleSends(int... pounds) throws Exception {
        WeightRepository weights = new WeightRepository();
        for (int i = 0; i < pounds.length; i++) {
            // Timestamps count back from now: with three readings, index 0 is 2 s ago, index 1 is
            // 1 s ago and index 2 is now. The order in the array is therefore the order in time.
            WeightUploadRequest request = new WeightUploadRequest(new WeightValue(pounds[i], "LB"),
                    DateTime.now().minusSeconds(pounds.length - 1 - i), 0, "BODYTRACE");
            // runBlocking returns Object, so the upload's result is cast to Boolean; false fails
            // the test at the reading that was rejected.
            assertTrue((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> weights.uploadTestWeight(request, cont)));
        }
        // The program's sync: the member's devices, then the readings, stats and goal.
        AppHost.offMainThread(() -> {
            // The device list that comes back is discarded; only the fetch is needed before the
            // weights sync.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new DeviceRepository().getDevices(cont));
            // offMainThread keeps the main looper serving what the sync posts to it. Running the
            // blocking sync on the main thread would stop those posts from being served.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> weights.syncWeights(false, CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE), cont));
        });
    }

    /** The metrics screen shows the latest weight and charts the readings. */
    @Test
    public void metricsScreenShowsTheLatestWeight() throws Exception {
        signInWithReadings();
        FragmentActivity shown = (FragmentActivity) AppHost.launch(
                new Intent(RuntimeEnvironment.getApplication(), WeightMetricActivity.class));
        Fragment metrics = HomeTest.currentTab(shown);
        // The fragment's own text is the failure message, so a wrong tab is named in the report.
        assertTrue(String.valueOf(metrics), metrics instanceof WeightMetricFragment);
        TextView current = metrics.requireView().findViewById(R.id.weight_stats_current_value);
        // The value is filled in after the screen is created, hence the wait. 181 is the newest
        // reading, shown with one decimal.
        assertTrue(AppHost.waitFor(() -> "181.0".contentEquals(current.getText())));
        WeightMetricChartFragment chart = (WeightMetricChartFragment) metrics.getChildFragmentManager()
                .findFragmentById(R.id.weight_graph_container);
        // The chart's data arrives asynchronously; one entry is enough to show that it plotted the
        // readings.
        assertTrue(AppHost.waitFor(() -> chart.chart.getData() != null && chart.chart.getData().getEntryCount() > 0));
    }

    /** A regular reading marked irregular moves to the irregular tab, and the server keeps the mark. */
    @Test
    public void markingAReadingIrregularMovesIt() throws Exception {
        signInWithReadings();
        FragmentActivity shown = (FragmentActivity) AppHost.launch(
                new Intent(RuntimeEnvironment.getApplication(), WeightLogsActivity.class));
        ViewPager pager = shown.findViewById(R.id.weight_logs_view_pager);
        WeightLogsPagerAdapter tabs = (WeightLogsPagerAdapter) pager.getAdapter();
        Fragment regular = tabs.getItem(0);
        RecyclerView list = regular.requireView().findViewById(R.id.weight_list);
        assertTrue(AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        BPTest.holderAt(list, 0);
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount()); // every row on the screen
        assertTrue(AppHost.texts(shown).contains("Weight log"));
        // The list can hold rows of other holder types, so the first weight cell is found by its
        // type rather than assumed to be at row 0.
        int row = 0;
        while (!(BPTest.holderAt(list, row) instanceof WeightLogCellViewHolder)) row++;
        // Clicking a row reveals its confirm button, which is checked next.
        BPTest.holderAt(list, row).itemView.performClick();
        TextView confirm = BPTest.holderAt(list, row).itemView.findViewById(R.id.weight_log_cell_confirm_button);
        assertTrue(confirm.isShown() && "Mark as irregular".contentEquals(confirm.getText()));
        confirm.performClick();
        // The dialog is added to the regular tab's child fragment manager after the click, so it
        // is awaited by tag before its positive button is pressed.
        assertTrue(AppHost.waitFor(() -> regular.getChildFragmentManager()
                .findFragmentByTag(WeightLogsRegularFragment.MARK_IRREGULAR_DIALOG_TAG) != null));
        DialogFragment dialog = (DialogFragment) regular.getChildFragmentManager()
                .findFragmentByTag(WeightLogsRegularFragment.MARK_IRREGULAR_DIALOG_TAG);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        List<?> stored = WeightRoutes.readings(Members.get().byEmail("pat@example.com"));
        // The stored readings are checked as text for the serialized flag, which shows that the
        // server saved the mark and not just the screen.
        assertTrue(AppHost.waitFor(() -> String.valueOf(stored).contains("\"isIrregular\":true")));
        RecyclerView irregular = tabs.getItem(1).requireView().findViewById(R.id.weight_list);
        // A non-empty irregular tab shows that the reading moved there after the sync.
        assertTrue(AppHost.waitFor(() -> irregular.getAdapter() != null && irregular.getAdapter().getItemCount() > 0));
    }

    /** The goal link offers 5% under the latest weight; once saved, home shows it until reached, then a new goal. */
    @Test
    public void savedGoalShowsOnHomeUntilReached() throws Exception {
        signInWithReadings();
        View link = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), WeightMetricActivity.class))
                .findViewById(R.id.txt_weight_set_goal);
        // The link is clicked only once the screen has rendered its Logs text and the link is
        // visible.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(link.getRootView()).contains("Logs") && link.isShown()));
        link.performClick();
        android.app.Activity shown = AppHost.await(SetGoalWeightActivity.class);
        TextView goal = shown.findViewById(R.id.txt_goal_weight);
        // 5% under the latest weight: 181 × 0.95 = 171.95, shown rounded as 172.
        assertTrue(AppHost.waitFor(() -> "172".contentEquals(goal.getText())));
        shown.findViewById(R.id.btn_done).performClick();
        Member member = Members.get().byEmail("pat@example.com");
        // The (Object) cast selects String.valueOf(Object) for the generic result; a null goal
        // becomes the text "null" and keeps the wait going.
        assertTrue(AppHost.waitFor(() -> String.valueOf((Object) member.data("weight.target", () -> null))
                .contains("\"weight\":172")));

        RecyclerView feed = HomeTest.homeFeed();
        assertTrue(AppHost.waitFor(() -> feed.findViewById(R.id.weight_card_root) != null
                && AppHost.texts(feed.findViewById(R.id.weight_card_root)).containsAll(List.of("172 lbs", "Goal"))));
        // The card's button stays hidden while the goal is not yet reached.
        assertFalse(feed.findViewById(R.id.weight_card_root).findViewById(R.id.homescreen_card_button).isShown());
        // A reading of 172 equals the goal, so home should switch to offering a new goal.
        scaleSends(172);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(feed).contains("Set a new goal")));
        feed.findViewById(R.id.btn_weigh_in).performClick();
        assertNotNull(AppHost.await(SetGoalWeightActivity.class));
    }

    /** Onboarding pages to the weigh-in, whose Next syncs the scale's fresh reading and goes on to the goal. */
    @Test
    public void onboardingWeighInSyncsTheScaleThenSetsTheGoal() throws Exception {
        signInWithReadings();
        FragmentActivity shown = (FragmentActivity) AppHost.launch(
                new Intent(RuntimeEnvironment.getApplication(), WeightOnBoardingActivity.class));
        androidx.viewpager2.widget.ViewPager2 pages = shown.findViewById(R.id.container);
        WeighOnboardingAdapter adapter = (WeighOnboardingAdapter) pages.getAdapter();
        // A position above 0 means the pages are loaded with intro pages ahead of the weigh-in.
        assertTrue(AppHost.waitFor(() -> adapter.getWeighInFragmentItemPosition() > 0));
        // Next is clicked one page at a time, and each advance is awaited, so no click lands on a
        // page that has not yet changed.
        while (pages.getCurrentItem() < adapter.getWeighInFragmentItemPosition()) {
            int page = pages.getCurrentItem();
            shown.findViewById(R.id.txt_next).performClick();
            assertTrue(AppHost.waitFor(() -> pages.getCurrentItem() > page));
        }
        // The member steps on the scale, which sends the reading; Next syncs it.
        WeightUploadRequest weighIn = new WeightUploadRequest(new WeightValue(179, "LB"), DateTime.now(), 0, "BODYTRACE");
        // The reading reaches the server before Next is pressed, so the sync that Next starts
        // picks it up.
        assertTrue((Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new WeightRepository().uploadTestWeight(weighIn, cont)));
        shown.findViewById(R.id.txt_next).performClick();
        SetGoalWeightActivity goal = AppHost.await(SetGoalWeightActivity.class);
        // Opening the goal screen finishes the onboarding screen rather than leaving it under the
        // goal screen.
        assertTrue(shown.isFinishing());
        TextView target = goal.findViewById(R.id.txt_goal_weight);
        // 179 × 0.95 = 170.05, shown as 170. The stale latest of 181 would give 172 instead, so
        // this shows the fresh reading was synced.
        boolean shows = AppHost.waitFor(() -> "170".contentEquals(target.getText()));
        goal.finish();
        AppHost.waitFor(goal::isDestroyed);
        // The shown text is the failure message; the result is checked only after the goal screen
        // has been finished and destroyed.
        assertTrue(String.valueOf(target.getText()), shows);
    }

    /** The pages follow the program's goal changing: the validation page comes and goes, and the pager is told so. */
    @Test
    public void onboardingPagesFollowTheGoalChanging() throws Exception {
        signInWithReadings();
        FragmentActivity shown = (FragmentActivity) AppHost.launch(
                new Intent(RuntimeEnvironment.getApplication(), WeightOnBoardingActivity.class));
        androidx.viewpager2.widget.ViewPager2 pages = shown.findViewById(R.id.container);
        WeighOnboardingAdapter adapter = (WeighOnboardingAdapter) pages.getAdapter();
        assertTrue(AppHost.waitFor(() -> adapter.getWeighInFragmentItemPosition() > 0));
        int[] told = {adapter.getItemCount()}; // the page count the adapter's updates give the pager
        // Only range insert and remove notifications move the count. Equal counts afterwards show
        // that every page added or removed was reported to the pager by range.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { told[0] += count; }
            @Override public void onItemRangeRemoved(int start, int count) { told[0] -= count; }
        });
        adapter.setItems(new WeightContent(Variant.WEIGHT_MAINTAIN_HF, DeviceBundle.WM1500)); // no goal: weigh-in, validation
        assertEquals(adapter.getItemCount(), told[0]);
        adapter.setItems(new WeightContent(Variant.WEIGHT_WM, DeviceBundle.WM1500)); // a goal: two intro pages, weigh-in
        assertEquals(adapter.getItemCount(), told[0]);
        // Jumps to the first page without animation, so the Next click below starts from page 0.
        pages.setCurrentItem(0, false);
        shown.findViewById(R.id.txt_next).performClick();
        assertTrue(AppHost.waitFor(() -> pages.getCurrentItem() == 1));
        assertTrue(shown.findViewById(R.id.txt_next).isShown()); // the second intro page keeps its Next
    }
}
