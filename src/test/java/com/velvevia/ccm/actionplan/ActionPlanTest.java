package com.velvevia.ccm.actionplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.velvevia.ccm.R;
import com.velvevia.ccm.homescreen.HomeScreenFragment;
import com.velvevia.ccm.homescreen.actionplan.HomeActionPlanBannerViewHolder;
import com.velvevia.ccm.repository.ActionPlanRepository;
import com.velvevia.lvmobility.AppHost;
import com.velvevia.lvmobility.AppTestRunner;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import com.velvevia.stubserver.grpc.ActionPlanService;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import android.widget.EditText;
import android.widget.TextView;
import com.velvevia.ccm.homescreen.actionplan.HomeActionPlanViewHolder;
import com.velvevia.ccm.model.SuggestedContext;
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
        Members members = Members.get();
        Member member = members.byEmail("plan@example.com");
        ActionPlanService.goals(member).clear();
        ActionPlanService.activities(member).clear();
        // A new process: the repository's settings and suggestion (singletons that outlive a test here) start empty.
        ActionPlanRepository.INSTANCE.getSharedPref().edit().clear().commit();
        ActionPlanRepository.INSTANCE.getSuggestedActivityFlow().setValue(null);
        // Nor a post of its loaded flag that an earlier test made after its main looper was gone (LiveData posts no more).
        java.lang.reflect.Field loaded = ActionPlanRepository.class.getDeclaredField("dataLoadedLiveData");
        java.lang.reflect.Field pending = androidx.lifecycle.LiveData.class.getDeclaredField("mPendingData");
        java.lang.reflect.Field notSet = androidx.lifecycle.LiveData.class.getDeclaredField("NOT_SET");
        for (java.lang.reflect.Field f : new java.lang.reflect.Field[] {loaded, pending, notSet}) f.setAccessible(true);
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

    private static String status(Object serverRecord) throws Exception {
        return String.valueOf(serverRecord.getClass().getField("status").get(serverRecord));
    }

    /** Job 1: the home card, intro, goals, saving, activities, preview, reminder and summary; the server keeps the plan. */
    @Test
    public void homeCardLeadsThroughGoalsAndActivitiesToThePlanSummary() throws Exception {
        Member member = signIn();
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        FragmentActivity main = (FragmentActivity) AppHost.launch(AppHost.launcherIntent());
        Fragment home = main.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(home), home instanceof HomeScreenFragment);
        RecyclerView feed = home.requireView().findViewById(R.id.recycler_view);
        // The action plan's data loads with the home sync; a member with no plan gets the intro card.
        assertTrue(AppHost.waitFor(() -> row(feed, h -> h instanceof HomeActionPlanBannerViewHolder) != null));
        row(feed, h -> h instanceof HomeActionPlanBannerViewHolder).itemView.findViewById(R.id.intro_card_action).performClick();

        FragmentActivity plan = AppHost.await(ActionPlanParentActivity.class);
        assertNotNull(plan);
        assertTrue(AppHost.waitFor(() -> shown(plan) instanceof ActionPlanIntroFragment));
        shown(plan).requireView().findViewById(R.id.btn_action).performClick();

        // Goals: the stand-in's relevant goals with the CDN's titles; pick "Move more".
        assertTrue(AppHost.waitFor(() -> shown(plan) instanceof GoalSelectionFragment));
        RecyclerView goals = shown(plan).requireView().findViewById(R.id.goalList);
        Predicate<RecyclerView.ViewHolder> moveMore = h -> ((GoalSelectionViewHolder) h).getBinding().getGoalItem()
                .getGoal().getGoalContent().getTitle().equals("Move more");
        assertTrue(AppHost.waitFor(() -> row(goals, moveMore) != null));
        ((GoalSelectionViewHolder) row(goals, moveMore)).getBinding().goalCardView.performClick();
        View next = shown(plan).requireView().findViewById(R.id.buttonNext);
        assertTrue(AppHost.waitFor(next::isEnabled));
        next.performClick();

        // The interstitial saves the goals, fetches the activities and moves on after its 5 seconds.
        assertTrue(AppHost.waitFor(() -> ActionPlanService.goals(member).equals(List.of("move_more"))));
        assertTrue(AppHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shown(plan) instanceof ActionPlanActivityListFragment;
        }));

        // Activities for the chosen goal are recommended; open one, add it, save the plan.
        RecyclerView recommended = shown(plan).requireView().findViewById(R.id.recommendation_recyclerview);
        Predicate<RecyclerView.ViewHolder> walk = h -> h instanceof ActionPlanActivitiesAdapter.RecommendationViewHolder
                && ((ActionPlanActivitiesAdapter.RecommendationViewHolder) h).getBinding().getRecommendation()
                .getActivityMetadata().getActivityId().equals("walk_after_meals");
        assertTrue(AppHost.waitFor(() -> row(recommended, walk) != null));
        row(recommended, walk).itemView.performClick();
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
        Map<String, ActionPlanService.MemberActivity> activities = ActionPlanService.activities(member);
        assertEquals(1, activities.size());
        ActionPlanService.MemberActivity created = activities.values().iterator().next();
        assertEquals("walk_after_meals", created.code);
        assertEquals("IN_PROGRESS", status(created));
        RecyclerView summary = shown(plan).requireView().findViewById(R.id.summary_recyclerview);
        assertTrue(AppHost.waitFor(() -> summary.getAdapter() != null && summary.getAdapter().getItemCount() > 0));
        TextView start = shown(plan).requireView().findViewById(R.id.start_plan_button);
        assertEquals("Start my plan", start.getText().toString());
        start.performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.top() == main));
    }

    /** Job 1, a member's activity: the home card opens its detail; a task done, then a note (free text) ends it. */
    @Test
    public void activityFromTheHomeCardIsDoneTaskByTaskToItsSummary() throws Exception {
        Member member = signIn();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ActionPlanRepository.INSTANCE.uploadSelectedGoals(List.of("eat_better"), cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> ActionPlanRepository.INSTANCE
                .createMemberActivities(List.of("veggies_every_meal"), SuggestedContext.NONE, cont));
        ActionPlanService.MemberActivity activity = ActionPlanService.activities(member).values().iterator().next();
        FragmentActivity main = (FragmentActivity) AppHost.launch(AppHost.launcherIntent());
        Fragment home = main.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView feed = home.requireView().findViewById(R.id.recycler_view);
        assertTrue(AppHost.waitFor(() -> {
            RecyclerView.ViewHolder card = row(feed, h -> h instanceof HomeActionPlanViewHolder);
            return card != null && row(((HomeActionPlanViewHolder) card).getBinding().activityList, h -> true) != null;
        }));
        RecyclerView cardActivities = ((HomeActionPlanViewHolder) row(feed, h -> h instanceof HomeActionPlanViewHolder))
                .getBinding().activityList;
        row(cardActivities, h -> true).itemView.findViewById(R.id.action_btn).performClick();
        FragmentActivity plan = AppHost.await(ActionPlanParentActivity.class);
        assertTrue(AppHost.waitFor(() -> shown(plan) instanceof ActionPlanDetailFragment));
        RecyclerView tasks = shown(plan).requireView().findViewById(R.id.taskListView);
        Predicate<RecyclerView.ViewHolder> planMeals = h -> cta(h, "Plan your meals", "Done");
        assertTrue(AppHost.waitFor(() -> row(tasks, planMeals) != null));
        assertTrue(AppHost.texts(shown(plan).requireView().findViewById(R.id.stopActivityButton)).contains("Stop activity"));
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
        assertEquals("ACHIEVED", status(activity));
    }

    private static boolean cta(RecyclerView.ViewHolder row, String task, String action) {
        TextView title = row.itemView.findViewById(R.id.taskTitleView);
        TextView button = row.itemView.findViewById(R.id.taskPrimaryCta);
        return title != null && button != null && task.contentEquals(title.getText()) && action.contentEquals(button.getText())
                && button.isEnabled();
    }

    private static String statusOf(Object serverRecord) {
        try { return status(serverRecord); } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
