package com.velvevia.ccm.actionplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.velvevia.ccm.R;
import com.velvevia.ccm.homescreen.actionplan.HomeActionPlanBannerViewHolder;
import com.velvevia.ccm.repository.ActionPlanRepository;
import com.velvevia.ccm.user.User;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.lvmobility.HomeTest;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import com.velvevia.stubserver.grpc.ActionPlanService;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;
import android.widget.EditText;
import android.widget.TextView;
import com.velvevia.ccm.homescreen.actionplan.HomeActionPlanViewHolder;
import com.velvevia.ccm.model.ActionPlanMemberItem;
import com.velvevia.ccm.model.SuggestedContext;
import com.velvevia.ccm.viewmodel.ActionPlanDetailViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The action plan from the program's start, with a signed-in member and the stand-in's ActionPlanService. */
@RunWith(AppTestRunner.class)
public class ActionPlanTest {

    /** Signs plan@example.com in with an empty plan on the stand-in. */
    private static Member signIn() throws Exception {
        AppHost.startProcess();
        Member member = Members.get().byEmail("plan@example.com");
        ActionPlanService.goals(member).clear();
        ActionPlanService.activities(member).clear();
        // A new process: no post of the loaded flag an earlier test made after its main looper was gone (LiveData posts no more).
        Field loaded = ActionPlanRepository.class.getDeclaredField("dataLoadedLiveData");
        Field pending = androidx.lifecycle.LiveData.class.getDeclaredField("mPendingData");
        Field notSet = androidx.lifecycle.LiveData.class.getDeclaredField("NOT_SET");
        for (Field f : new Field[] {loaded, pending, notSet}) f.setAccessible(true);
        shadowOf(Looper.getMainLooper()).idle(); // a post of this process's is delivered; one still pending is lost
        pending.set(loaded.get(ActionPlanRepository.INSTANCE), notSet.get(null));
        return AppHost.signIn("plan@example.com");
    }

    /** The screen the action plan's navigation host shows. */
    private static Fragment shown(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.actionplan_fragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Lays the list out and returns its first row that the test accepts (null if none). */
    private static RecyclerView.ViewHolder row(RecyclerView list, Predicate<RecyclerView.ViewHolder> accept) {
        if (list.getAdapter() == null) return null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame: bindings and animations run
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && accept.test(holder)) return holder;
        }
        return null;
    }

    /** The home card, intro, goals, saving, activities, preview, reminder and summary; the server keeps the plan. */
    @Test
    public void homeCardLeadsThroughGoalsAndActivitiesToThePlanSummary() throws Exception {
        Member member = signIn();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        FragmentActivity main = (FragmentActivity) AppHost.launch(AppHost.launcherIntent());
        RecyclerView feed = HomeTest.currentTab(main).requireView().findViewById(R.id.recycler_view);
        // The action plan's data loads with the home sync; a member with no plan gets the intro card.
        assertTrue(AppHost.waitFor(() -> row(feed, h -> h instanceof HomeActionPlanBannerViewHolder) != null));
        row(feed, h -> h instanceof HomeActionPlanBannerViewHolder).itemView.findViewById(R.id.intro_card_action).performClick();

        // The intro shows its words, also once the activity is made again (as on a rotation).
        FragmentActivity first = AppHost.await(ActionPlanParentActivity.class);
        first.recreate();
        assertTrue(AppHost.waitFor(() -> AppHost.top() != first));
        FragmentActivity plan = (FragmentActivity) AppHost.top();
        assertTrue(AppHost.waitFor(() -> AppHost.texts(plan).containsAll(List.of("Build your action plan", "Start"))));
        shown(plan).requireView().findViewById(R.id.btn_action).performClick();

        // Goals: the stand-in's four relevant goals with the CDN's titles, a card each; pick "Move more" and "Eat better".
        assertTrue(AppHost.waitFor(() -> AppHost.texts(plan).containsAll(List.of("Feel less stressed", "Not now"))));
        RecyclerView goals = shown(plan).requireView().findViewById(R.id.goalList);
        for (int i = 0; i < 2; i++) ((GoalSelectionViewHolder) goals.findViewHolderForAdapterPosition(i)).getBinding().goalCardView.performClick();
        View next = shown(plan).requireView().findViewById(R.id.buttonNext);
        assertTrue(AppHost.waitFor(next::isEnabled));
        next.performClick();

        // The interstitial saves the goals, fetches the activities and moves on after its 5 seconds.
        assertTrue(AppHost.waitFor(() -> ActionPlanService.goals(member).equals(List.of("move_more", "eat_better"))));
        assertTrue(AppHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shown(plan) instanceof ActionPlanActivityListFragment;
        }));

        // The goals' first three activities are recommended; the member swipes to the third, opens it, adds it, saves.
        RecyclerView recommended = shown(plan).requireView().findViewById(R.id.recommendation_recyclerview);
        assertTrue(AppHost.waitFor(() -> recommended.getAdapter().getItemCount() == 3));
        recommended.scrollToPosition(2);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(recommended).contains("Vegetables at every meal")
                && onScreen(recommended.getLayoutManager().findViewByPosition(2))));
        recommended.getLayoutManager().findViewByPosition(2).performClick();
        assertTrue(AppHost.waitFor(() -> shown(plan) instanceof ActivityPreviewFragment));
        shown(plan).requireView().findViewById(R.id.add_activity).performClick();
        assertTrue(AppHost.waitFor(() -> shown(plan) instanceof ActionPlanActivityListFragment));
        View save = shown(plan).requireView().findViewById(R.id.save_button);
        assertTrue(AppHost.waitFor(save::isEnabled));
        save.performClick();

        // Notifications are off: the reminder page comes before the summary.
        assertTrue(AppHost.waitFor(() -> shown(plan) instanceof ActionPlanReminderFragment));
        shown(plan).requireView().findViewById(R.id.btn_action).performClick();
        assertTrue(AppHost.waitFor(() -> shown(plan) instanceof ActionPlanSelectionSummaryFragment));
        ActionPlanService.MemberActivity created = ActionPlanService.activities(member).values().iterator().next();
        assertEquals(List.of(1, "veggies_every_meal", "IN_PROGRESS"),
                List.of(ActionPlanService.activities(member).size(), created.code, statusOf(created)));
        RecyclerView summary = shown(plan).requireView().findViewById(R.id.summary_recyclerview);
        assertTrue(AppHost.waitFor(() -> summary.getAdapter() != null && summary.getAdapter().getItemCount() > 0));
        TextView start = shown(plan).requireView().findViewById(R.id.start_plan_button);
        assertEquals("Start my plan", start.getText().toString());
        start.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.top() == main));
    }

    /** A member's activity: the home card opens its detail; a task done, then a note (free text) ends it. */
    @Test
    public void activityFromTheHomeCardIsDoneTaskByTaskToItsSummary() throws Exception {
        Member member = signIn();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ActionPlanRepository.INSTANCE.uploadSelectedGoals(List.of("eat_better"), cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> ActionPlanRepository.INSTANCE
                .createMemberActivities(List.of("veggies_every_meal"), SuggestedContext.NONE, cont));
        ActionPlanService.MemberActivity activity = ActionPlanService.activities(member).values().iterator().next();
        RecyclerView feed = HomeTest.homeFeed();
        RecyclerView.ViewHolder[] card = new RecyclerView.ViewHolder[1];
        assertTrue(AppHost.waitFor(() -> (card[0] = row(feed, h -> h instanceof HomeActionPlanViewHolder)) != null
                && row(((HomeActionPlanViewHolder) card[0]).getBinding().activityList, h -> true) != null));
        row(((HomeActionPlanViewHolder) card[0]).getBinding().activityList, h -> true).itemView.findViewById(R.id.action_btn).performClick();
        FragmentActivity plan = AppHost.await(ActionPlanParentActivity.class);
        assertTrue(AppHost.waitFor(() -> shown(plan) instanceof ActionPlanDetailFragment));
        RecyclerView tasks = shown(plan).requireView().findViewById(R.id.taskListView);
        Predicate<RecyclerView.ViewHolder> planMeals = h -> cta(h, "Plan your meals", "Done");
        assertTrue(AppHost.waitFor(() -> row(tasks, planMeals) != null));
        assertTrue(AppHost.texts(shown(plan).requireView().findViewById(R.id.stopActivityButton)).contains("Stop activity"));
        assertTrue(onScreen(plan.findViewById(R.id.back_btn))); // the back and close bar
        // The summary's item comes without goals; the screen's own item keeps them.
        ActionPlanDetailViewModel detail = new ViewModelProvider(shown(plan)).get(ActionPlanDetailViewModel.class);
        LiveData<ActionPlanMemberItem> item = detail.getMemberActivityLiveData();
        item.observeForever(shownItem -> { });
        assertNull(detail.getDetailForSummary().getGoals());
        assertFalse(item.getValue().getGoals().isEmpty());
        row(tasks, planMeals).itemView.findViewById(R.id.taskPrimaryCta).performClick();
        assertTrue(AppHost.waitFor(() -> "ACHIEVED".equals(statusOf(activity.tasks.get(0)))));
        Predicate<RecyclerView.ViewHolder> note = h -> cta(h, "How did it go?", "Write a note");
        assertTrue(AppHost.waitFor(() -> row(tasks, note) != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a second tap on a button of that id
        row(tasks, note).itemView.findViewById(R.id.taskPrimaryCta).performClick();
        assertTrue(AppHost.waitFor(() -> shown(plan) instanceof FreeTextFragment));
        ((EditText) shown(plan).requireView().findViewById(R.id.free_text)).setText("Carrots and peas");
        shown(plan).requireView().findViewById(R.id.submit_btn).performClick();
        assertTrue(AppHost.waitFor(() -> shown(plan) instanceof ActivitySummaryFragment));
        assertEquals("Carrots and peas", activity.tasks.get(1).comments);
        assertEquals("ACHIEVED", statusOf(activity));
    }

    /** A call that meets a lapsed access token is sent again with the refreshed one: the goals reach the server. */
    @Test
    public void goalsSavedWithALapsedAccessTokenReachTheServer() throws Exception {
        Member member = signIn();
        Members.get().revoke(User.INSTANCE.getAccessToken());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ActionPlanRepository.INSTANCE.uploadSelectedGoals(List.of("eat_better"), cont));
        assertEquals(List.of("eat_better"), ActionPlanService.goals(member));
    }

    private static boolean cta(RecyclerView.ViewHolder row, String task, String action) {
        TextView title = row.itemView.findViewById(R.id.taskTitleView);
        TextView button = row.itemView.findViewById(R.id.taskPrimaryCta);
        return title != null && button != null && task.contentEquals(title.getText()) && action.contentEquals(button.getText())
                && button.isEnabled() && !row.itemView.findViewById(R.id.warnView).isShown(); // self-reported: no warning
    }

    /** Whether the view is whole on the screen. */
    private static boolean onScreen(View view) {
        Rect seen = new Rect();
        return view != null && view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth();
    }

    private static String statusOf(Object serverRecord) {
        try { return String.valueOf(serverRecord.getClass().getField("status").get(serverRecord)); }
        catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }
}
