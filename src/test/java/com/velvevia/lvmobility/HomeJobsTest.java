package com.velvevia.lvmobility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.MainActivity;
import com.velvevia.ccm.core.ScreenDispatchActivity;
import com.velvevia.ccm.db.LVDatabase;
import com.velvevia.ccm.db.entity.Program;
import com.velvevia.ccm.db.entity.ProgramStatus;
import com.velvevia.ccm.food.FoodLogActivity;
import com.velvevia.ccm.homescreen.HomeScreenFragment;
import com.velvevia.ccm.hypertension.BPAlarmManager;
import com.velvevia.ccm.model.ProgramName;
import com.velvevia.ccm.settings.MeFeedItem;
import com.velvevia.ccm.settings.MeFragment;
import com.velvevia.ccm.settings.SettingsFragment;
import com.velvevia.ccm.step.StepConnectActivity;
import com.velvevia.ccm.user.User;
import com.velvevia.events.OnMeCardClickEvent;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The home part's jobs, each from the program's start with a signed-in member. */
@RunWith(AppTestRunner.class)
public class HomeJobsTest {

    /** Signs the member in and stores their active programs, as a sign-in and program sync leave them. */
    private static void signIn(ProgramName... active) throws Exception {
        AppHost.startProcess();
        // The stand-in server's own sign-in answer for its ordinary account (its classes live outside the sandbox).
        com.velvevia.stubserver.Members members = com.velvevia.stubserver.Members.get();
        com.velvevia.stubserver.Member member = members.byEmail("pat@example.com");
        Object reply = members.getClass().getMethod("signIn", member.getClass()).invoke(members, member);
        User.INSTANCE.saveUserLogin("pat@example.com",
                new Gson().fromJson(reply.toString(), User.AuthJSONResponse.class));
        List<Program> programs = new ArrayList<>();
        for (ProgramName name : active) programs.add(new Program(name, ProgramStatus.ACTIVE));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> LVDatabase.getInstance().programDao().insertAll(programs, cont));
    }

    private static Fragment currentTab(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Room and the flows answer on background threads: idles the main thread until ready, for up to 5 s. */
    private static void waitFor(java.util.function.BooleanSupplier ready) throws InterruptedException {
        for (int i = 0; i < 50 && !ready.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeTabShowsTheCardsOfTheMembersPrograms() throws Exception {
        signIn(ProgramName.HYPERTENSION, ProgramName.WEIGHT_MANAGEMENT);
        Activity shown = AppHost.launch(AppHost.launcherIntent());

        assertEquals(MainActivity.class, shown.getClass());
        Fragment home = currentTab((FragmentActivity) shown);
        assertTrue(String.valueOf(home), home instanceof HomeScreenFragment);
        RecyclerView feed = home.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> feed.getAdapter().getItemCount() > 0);
        assertTrue(feed.getAdapter().getItemCount() > 0);
    }

    @Test
    public void bottomNavigationOpensMeAndQuickAdd() throws Exception {
        signIn(ProgramName.WEIGHT_MANAGEMENT);
        MainActivity shown = (MainActivity) AppHost.launch(AppHost.launcherIntent());
        BottomNavigationView bar = shown.findViewById(R.id.bottom_bar);

        bar.setSelectedItemId(R.id.ccm_settings);
        assertTrue(String.valueOf(currentTab(shown)), currentTab(shown) instanceof MeFragment);

        bar.setSelectedItemId(R.id.ccm_log);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = shown.getSupportFragmentManager().findFragmentByTag("add_log_fragment");
        assertNotNull(sheet);
        waitFor(() -> sheet.requireView().findViewById(R.id.btn_add_weight_action) != null);
        sheet.requireView().findViewById(R.id.btn_add_weight_action).performClick();
        Intent quickAdd = nextStarted();
        assertEquals(ScreenDispatchActivity.class.getName(), quickAdd.getComponent().getClassName());
        assertEquals("weight", quickAdd.getStringExtra("screen"));
        assertEquals("check", quickAdd.getStringExtra("action"));
    }

    @Test
    public void quickAddOpensTheScreenThatTheDispatcherPicks() throws Exception {
        signIn(ProgramName.WEIGHT_MANAGEMENT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenDispatchActivity.class)
                .putExtra("screen", "food").putExtra("action", "check");
        Robolectric.buildActivity(ScreenDispatchActivity.class, intent).setup();

        assertEquals(FoodLogActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void deepLinkIsRoutedByTheDeepLinkFactory() throws Exception {
        signIn(ProgramName.WEIGHT_MANAGEMENT);
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("velvevia://mobileredirect?component=steps&action=display"));
        link.setComponent(AppHost.launcherIntent().getComponent());
        Robolectric.buildActivity(MainActivity.class, link).setup();

        Intent opened = nextStarted();
        assertEquals(StepConnectActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void meSettingsCardOpensTheSettingsPage() throws Exception {
        signIn(ProgramName.WEIGHT_MANAGEMENT);
        MainActivity shown = (MainActivity) AppHost.launch(AppHost.launcherIntent());
        ((BottomNavigationView) shown.findViewById(R.id.bottom_bar)).setSelectedItemId(R.id.ccm_settings);
        MeFragment me = (MeFragment) currentTab(shown);

        me.onEvent(new OnMeCardClickEvent(MeFeedItem.MeFeedType.ME_FEED_SETTINGS_CARD.typeId));
        Fragment settings = currentTab(shown);
        assertTrue(String.valueOf(settings), settings instanceof SettingsFragment);
    }

    @Test
    public void reminderAlarmPostsTheNotificationRearmsAndSurvivesReboot() throws Exception {
        signIn(ProgramName.HEART_FAILURE);
        Context app = RuntimeEnvironment.getApplication();
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        DateTime time = DateTime.now().plusHours(1);
        BPAlarmManager.setDailyAlarm(app, time, true);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
        assertEquals(time.getMillis(), alarm.getTriggerAtMs());

        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
        PendingIntent rearmed = shadowOf(alarmManager).peekNextScheduledAlarm().operation;
        assertEquals(time.plusDays(1).getMillis(), shadowOf(alarmManager).peekNextScheduledAlarm().getTriggerAtMs());

        alarmManager.cancel(rearmed);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(time.plusDays(1).getMillis(), shadowOf(alarmManager).peekNextScheduledAlarm().getTriggerAtMs());
    }
}
