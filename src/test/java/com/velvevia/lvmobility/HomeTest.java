/*
 * Tests of the home screen and the screens it leads to: bottom navigation, quick add, deep links,
 * Me tab rows, programs, onboarding, the heart-failure symptom collector and pulse reminders. Most
 * tests start with signIn or signInAs, which start the app process through AppHost and sign in
 * with the given active programs, or sign in on the login screen; they then drive real activities
 * and wait on results with AppHost.waitFor. The public static helpers currentTab, homeFeed,
 * openMeRow, scrollTo and readOnboarding are used by other test classes too. Server state lives in
 * stub server classes from another class loader, so some tests reach it by reflection and lock the
 * shared objects they change.
 */
package com.velvevia.lvmobility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.Html;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvevia.ccm.R;
import com.velvevia.ccm.bg.BGTest;
import com.velvevia.ccm.core.AlertFlowViewModel;
import com.velvevia.ccm.core.MainActivity;
import com.velvevia.ccm.core.ScreenDispatchActivity;
import com.velvevia.ccm.core.FullscreenTakeoverActivity;
import com.velvevia.ccm.core.ScreenDispatcher;
import com.velvevia.ccm.core.ShareReportConfirmationFragment;
import com.velvevia.ccm.report.ShareReportActivity;
import com.velvevia.ccm.report.SummaryReportActivity;
import com.velvevia.stubserver.Json;
import com.velvevia.stubserver.Member;
import com.velvevia.stubserver.Members;
import com.velvevia.stubserver.grpc.CoachingSessionService;
import com.velvevia.stubserver.grpc.AlertFlowService;
import com.velvevia.stubserver.rest.UserAuthRoutes;
import com.velvevia.ccm.info.InfoActivity;
import com.velvevia.ccm.info.InfoType;
import com.velvevia.ccm.hypertension.htn.HTNActivity;
import com.velvevia.ccm.hypertension.HTNMode;
import com.velvevia.ccm.hypertension.htn.HTNWelcomeFragment01;
import com.velvevia.ccm.hypertension.htn.HTNWelcomeFragment02;
import com.velvevia.ccm.core.ToolbarWebViewActivity;
import com.velvevia.ccm.core.DPPWebviewActivity;
import com.velvevia.ccm.deeplink.CCMScreenManagerImpl;
import com.velvevia.ccm.deeplink.DeepLinkUrls;
import com.velvevia.ccm.login.LoginActivity;
import com.velvevia.ccm.db.entity.Nudge;
import com.velvevia.ccm.food.FoodLogActivity;
import com.velvevia.ccm.homescreen.NudgeScreenViewHolder;
import com.velvevia.ccm.model.OnboardingType;
import com.velvevia.ccm.model.ProgramName;
import com.velvevia.ccm.onboarding.ProgramOnboardingActivity;
import com.velvevia.ccm.programs.ProgramsActivity;
import com.velvevia.ccm.settings.EditReminderDialogFragment;
import com.velvevia.ccm.settings.ManufacturerInfoFragment;
import com.velvevia.ccm.settings.MeFragment;
import com.velvevia.ccm.user.User;
import java.time.OffsetDateTime;
import java.util.List;
import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** Tests of the home screens, each from the program's start with a signed-in member. */
@RunWith(AppTestRunner.class)
public class HomeTest {

    /**
     * Signs in the default member with the given programs active; with no arguments, as at
     * signIn(), no program is passed.
     */
    private static void signIn(ProgramName... active) throws Exception {
        signInAs("pat@example.com", active);
    }

    private static void signInAs(String email, ProgramName... active) throws Exception {
        // The process is started before AppHost.signIn, which is given the email and the programs
        // to make active.
        AppHost.startProcess();
        AppHost.signIn(email, active);
    }

    /** The screen that the activity's main navigation host shows. */
    public static Fragment currentTab(Activity activity) {
        // Idling the main looper runs posted work such as pending fragment transactions, so the
        // primary navigation fragment read below is current.
        shadowOf(Looper.getMainLooper()).idle();
        // The activity's primary navigation fragment must be a NavHostFragment; the tab shown is
        // that host's own primary navigation fragment.
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager().getPrimaryNavigationFragment();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The home tab's feed, from the launcher. */
    public static RecyclerView homeFeed() throws Exception {
        // The launcher intent opens the home screen, and the current tab's recycler_view is taken
        // as the feed.
        return currentTab((FragmentActivity) AppHost.launch(AppHost.launcherIntent())).requireView().findViewById(R.id.recycler_view);
    }

    private static Intent nextStarted() {
        // Idling first lets startActivity calls posted to the main looper happen;
        // getNextStartedActivity then returns the next recorded intent, or null.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void bottomNavigationOpensMeAndQuickAdd() throws Exception {
        signIn(ProgramName.WEIGHT_MANAGEMENT);
        MainActivity shown = (MainActivity) AppHost.launch(AppHost.launcherIntent());
        BottomNavigationView bar = shown.findViewById(R.id.bottom_bar);

        // Tapping the Me item in the bottom bar switches the navigation host to the Me tab.
        bar.findViewById(R.id.ccm_settings).performClick();
        assertTrue(String.valueOf(currentTab(shown)), currentTab(shown) instanceof MeFragment);

        bar.findViewById(R.id.ccm_log).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The quick-add sheet is found by its tag once the looper has run the transaction that
        // adds it.
        Fragment sheet = shown.getSupportFragmentManager().findFragmentByTag("add_log_fragment");
        assertNotNull(sheet);
        assertTrue(AppHost.waitFor(() -> sheet.requireView().findViewById(R.id.btn_add_weight_action) != null));
        sheet.requireView().findViewById(R.id.btn_add_weight_action).performClick();
        // Only the intent is checked: the dispatcher activity is recorded as started but not run
        // here.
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
        // setup runs the activity through create, start and resume, so it reads the screen and
        // action extras and starts its chosen activity, read by nextStarted.
        Robolectric.buildActivity(ScreenDispatchActivity.class, intent).setup();

        assertEquals(FoodLogActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void dppIntroCardAndTheAppsLessonsLinkOpenTheMembersPages() throws Exception {
        AppHost.signInOnLoginScreen("dpp@example.com", "Pre-vent-15");
        // SignInTest.tap taps the view that shows this text.
        SignInTest.tap("Watch the video");
        WebView intro = AppHost.await(DPPWebviewActivity.class).findViewById(R.id.webview);
        // String.valueOf keeps the retried check from failing on a null URL before the first page
        // loads.
        assertTrue(AppHost.waitFor(() -> String.valueOf(shadowOf(intro).getLastLoadedUrl()).contains("/education/intro?")));
        // The lessons page is opened from the deep-link intent that CCMScreenManagerImpl builds
        // for the DPP lessons link.
        AppHost.launch(new CCMScreenManagerImpl().getIntent(DeepLinkUrls.DPPLessonsDeepLink.INSTANCE));
        WebView page = AppHost.await(DPPWebviewActivity.class).findViewById(R.id.webview);
        assertTrue(AppHost.waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("/education/lessons?token=")));
    }

    /** A DPP member with a goal of their own gets the lessons card, and home introduces the coach not yet met. */
    @Test
    public void dppLessonsCardIntroducesTheCoachNotYetMet() throws Exception {
        // The member set a goal of their own before (the server's Gson classes come from another loader than the app's).
        Member member = Members.get().byEmail("dpp@example.com");
        // Json.object is called by reflection because the server's Json and Gson classes come from
        // another loader than this test's; the empty object is what the supplier gives member.data
        // for weight.target.
        Object empty = Json.class.getMethod("object", String.class).invoke(null, "{}");
        Object goal = member.data("weight.target", () -> empty);
        // The goal is the weight target JSON object added under "target" below.
        Object target = Json.class.getMethod("object", String.class).invoke(null, "{\"weight\":170,\"weightUnit\":\"LB\"}");
        // Each change to the shared goal object is made while holding its monitor, the same lock
        // taken around the removal in the finally block.
        synchronized (goal) {
            // Gson's add takes a JsonElement, the superclass of the target's class, and getMethod
            // needs that exact parameter type.
            goal.getClass().getMethod("add", String.class, target.getClass().getSuperclass()).invoke(goal, "target", target);
            goal.getClass().getMethod("addProperty", String.class, String.class).invoke(goal, "created", OffsetDateTime.now().toString());
        }
        // The finally block takes the target out of the goal and removes coachViewed from the
        // member's coaching data, so later tests with this member do not see them.
        try {
            AppHost.signInOnLoginScreen("dpp@example.com", "Pre-vent-15");
            assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Meet your coach")));
        } finally {
            synchronized (goal) {
                goal.getClass().getMethod("remove", String.class).invoke(goal, "target");
            }
            // The coaching data object comes from CoachingSessionService by reflection and is
            // locked while coachViewed is removed from it.
            Object coaching = CoachingSessionService.class.getMethod("coaching", Member.class).invoke(null, member);
            synchronized (coaching) {
                coaching.getClass().getMethod("remove", String.class).invoke(coaching, "coachViewed");
            }
        }
    }

    /** The link the app was opened with is followed once, not again when the home screen is made again (a rotation). */
    @Test
    public void appLinkIsNotFollowedAgainWhenTheHomeScreenIsMadeAgain() throws Exception {
        signIn(ProgramName.WEIGHT_MANAGEMENT);
        // The deep link opens the steps screen directly, not the home screen.
        Activity steps = AppHost.launch(new CCMScreenManagerImpl().getIntent(DeepLinkUrls.StepsMetricsDeepLink.INSTANCE));
        assertFalse(steps instanceof MainActivity);
        // Backing out of the steps screen leaves the home screen on top.
        steps.onBackPressed();
        MainActivity home = AppHost.await(MainActivity.class);
        assertNotNull(home);
        // Recreating home stands for a rotation; the waits then require a new top that is still a
        // MainActivity, not the steps screen again.
        home.recreate();
        assertTrue(AppHost.waitFor(() -> AppHost.top() != home));
        assertTrue(String.valueOf(AppHost.top()), AppHost.top() instanceof MainActivity);
    }

    /** Taps a Me tab row (by the id its holder gives it), then one of each page it opens, from the start. */
    public static MainActivity openMeRow(int... rows) throws Exception {
        // The home screen is launched, the Me tab opened, then each id is found in the current
        // tab's settings list and tapped in order, such as a section row and then a row on the
        // page it opens.
        MainActivity shown = (MainActivity) AppHost.launch(AppHost.launcherIntent());
        shown.findViewById(R.id.bottom_bar).findViewById(R.id.ccm_settings).performClick();
        // The list is looked up again for each row, because after a tap the current tab may be a
        // different page.
        for (int row : rows) scrollTo(currentTab(shown).requireView().findViewById(R.id.settings_listview), row).performClick();
        return shown;
    }

    /** The list's view of the id, scrolling down (and from the top again) as a user does until it shows. */
    public static View scrollTo(RecyclerView list, int id) throws Exception {
        // Each time waitFor checks this condition it ends if the view is bound, otherwise scrolls
        // down half the list's height, or jumps back to the top once the list cannot scroll
        // further; with a 1000 px list it moves 500 px per check.
        assertTrue(AppHost.waitFor(() -> {
            if (list.findViewById(id) != null) return true;
            if (list.canScrollVertically(1)) list.scrollBy(0, list.getHeight() / 2); else list.scrollToPosition(0);
            return false;
        }));
        // Only reached after the view was found, so it returns the view just seen.
        return list.findViewById(id);
    }

    @Test
    public void settingsSignOutAsksThenSignsOutToLogin() throws Exception {
        signIn(ProgramName.WEIGHT_MANAGEMENT);
        // Opens the settings section, then taps its log-out row.
        openMeRow(R.id.menu_settings_container, R.id.btn_logout);
        shadowOf(Looper.getMainLooper()).idle();
        // The log-out question is the latest dialog once the looper has run.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Confirming with the positive button signs the member out.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertNotNull(AppHost.await(LoginActivity.class));
        // The user singleton must report signed out after the login screen appears.
        assertFalse(User.INSTANCE.isLoggedOn());
    }

    @Test
    public void manufacturerRowOpensTheManufacturerInformation() throws Exception {
        signIn(ProgramName.WEIGHT_MANAGEMENT);
        // The manufacturer row replaces the current tab with the manufacturer information
        // fragment.
        assertTrue(currentTab(openMeRow(R.id.menu_settings_container, R.id.settings_content_manufacturer))
                instanceof ManufacturerInfoFragment);
    }

    @Test
    public void privacyPolicyRowLoadsItsShortLinkInTheWebView() throws Exception {
        signIn(ProgramName.WEIGHT_MANAGEMENT);
        openMeRow(R.id.menu_settings_container, R.id.settings_content_policy);
        WebView view = AppHost.await(ToolbarWebViewActivity.class).findViewById(R.id.webview);
        // The web view must load the privacy policy short link exactly as given here.
        assertEquals("http://127.0.0.1:8089/go/privacy-policy", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void programsListTheStandInsProgramsAndAnOfferedOneOpensItsPage() throws Exception {
        signInAs("care@example.com");
        openMeRow(R.id.menu_program_container);
        ProgramsActivity programs = AppHost.await(ProgramsActivity.class);
        RecyclerView list = programs.findViewById(R.id.programs_list);

        // The list must show exactly two programs; the second row is the offered one.
        assertTrue(AppHost.waitFor(() -> list.getChildCount() == 2));
        TextView offered = list.getChildAt(1).findViewById(R.id.program_offered_cell_title);
        assertEquals(programs.getString(R.string.programs_hypertension_name), offered.getText().toString());
        list.getChildAt(1).performClick();
        WebView page = AppHost.await(ToolbarWebViewActivity.class).findViewById(R.id.webview);
        String url = shadowOf(page).getLastLoadedUrl();
        // The offered program's page is the upsell page, with the program named as a query
        // parameter.
        assertTrue(url, url.startsWith("http://127.0.0.1:8089/web/upsell?") && url.contains("program=HYPERTENSION"));
    }

    @Test
    public void infoScreenShowsItsTypesTextAndFullBleedScreensGoOnWithNext() throws Exception {
        signIn(ProgramName.HYPERTENSION);
        Activity home = AppHost.launch(AppHost.launcherIntent());
        // ScreenDispatcher opens the info screen for the steps metric type from the home screen.
        new ScreenDispatcher().openInfoActivity(home, InfoType.INFO_STEPS_METRIC);
        InfoActivity info = AppHost.await(InfoActivity.class);
        TextView text = info.findViewById(R.id.info_content);
        // The string resource is HTML, so it is converted with Html.fromHtml before comparing
        // plain text.
        assertEquals(Html.fromHtml(info.getString(R.string.info_steps_metric)).toString(), text.getText().toString());
        // The info screen must also set an image for this type.
        assertNotNull(((ImageView) info.findViewById(R.id.info_image)).getDrawable());

        // In onboarding mode the HTN screen starts on the first welcome page.
        HTNActivity welcome = (HTNActivity) AppHost.launch(new Intent(home, HTNActivity.class)
                .putExtra(HTNActivity.EXTRA_HTN_MODE, HTNMode.ONBOARDING));
        assertTrue(welcome.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HTNWelcomeFragment01);
        welcome.findViewById(R.id.txt_next).performClick();
        // Idling runs the fragment transaction started by Next, so the container holds the second
        // welcome page.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HTNWelcomeFragment02);
    }

    /** The member reads the program's onboarding that opens, tapping its button (next, continue) on each page. */
    public static ProgramOnboardingActivity readOnboarding(int button) throws Exception {
        // The onboarding that the app opens is awaited, not launched here.
        ProgramOnboardingActivity onboarding = AppHost.await(ProgramOnboardingActivity.class);
        assertNotNull(onboarding);
        ViewPager2 pages = onboarding.findViewById(R.id.viewPager);
        View next = onboarding.findViewById(button);
        // Waits until the pager has more than one page, so the page count read by the loop is not
        // an early partial one.
        assertTrue(AppHost.waitFor(() -> pages.getAdapter().getItemCount() > 1));
        // For each page, waits until the pager is on it and the button is shown and enabled, then
        // taps it; the tap on the last page ends the onboarding.
        for (int page = 0; page < pages.getAdapter().getItemCount(); page++) {
            // The loop index is copied because the lambda needs an effectively final value.
            int shown = page;
            assertTrue(AppHost.waitFor(() -> pages.getCurrentItem() == shown && next.isShown() && next.isEnabled()));
            next.performClick();
        }
        return onboarding;
    }

    @Test
    public void kidneyProgramFromTheStandInOpensItsOnboardingUntilDone() throws Exception {
        // This member's programs come from the server, so no program is passed when signing in.
        signInAs("kidney@example.com");
        AppHost.launch(AppHost.launcherIntent());
        // Home opens the kidney program onboarding by itself; it is read to its end with the Next
        // button.
        ProgramOnboardingActivity onboarding = readOnboarding(R.id.btn_next);
        assertEquals(OnboardingType.CHRONIC_KIDNEY_DISEASE, onboarding.getOnboardingType());
        // Finishing the onboarding returns to the home screen.
        assertTrue(AppHost.waitFor(() -> AppHost.top() instanceof MainActivity));
        // The onboarding records in its own preferences that it was seen.
        assertTrue(onboarding.getSharedPreferences("ckd_settings", Context.MODE_PRIVATE)
                .getBoolean("ckd_onboarding_screen_seen", false));
    }

    @Test
    public void profileAndHealthShowsTheMembersHeightAndWeightUnderItsTitle() throws Exception {
        // A member on no weight programme (the profile leaves out the weight of one whose weight metric is active).
        signInAs("plan@example.com");
        // The profile row opens the profile and health page as the current tab.
        View profile = currentTab(openMeRow(R.id.menu_profile_and_health_info_container)).requireView();
        // Height and weight are matched as the texts the page shows for this member.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(profile).containsAll(List.of("5'4\"", "150 lbs"))));
        assertEquals(profile.getContext().getString(R.string.me_profile_and_health_title),
                String.valueOf(((Toolbar) profile.findViewById(R.id.toolbar_layout)).getTitle()));
    }

    @Test
    public void nudgeCardAnswerShowsTheStandInsFollowUp() throws Exception {
        signInAs("care@example.com");
        RecyclerView feed = homeFeed();
        // Waits for the nudge card's first answer button to be bound in the feed.
        assertTrue(AppHost.waitFor(() -> feed.findViewById(R.id.nudge_multi_button1) != null));
        assertEquals("Did you take a short walk today?",
                ((TextView) feed.findViewById(R.id.nudge_contents)).getText().toString());

        // The card's holder is kept before answering so it can be bound again at the end.
        NudgeScreenViewHolder card = (NudgeScreenViewHolder) feed.findContainingViewHolder(feed.findViewById(R.id.nudge_contents));
        feed.findViewById(R.id.nudge_multi_button1).performClick();
        // After the answer the buttons are gone while the card remains and shows the server's
        // follow-up text.
        assertTrue(AppHost.waitFor(() -> feed.findViewById(R.id.nudge_multi_button1) == null
                && feed.findViewById(R.id.nudge_contents) != null));
        assertEquals("Great work! Every walk counts.",
                ((TextView) feed.findViewById(R.id.nudge_contents)).getText().toString());
        // The card's holder, bound again to a nudge without an answer list, shows no answers.
        card.setupWithContent(new Nudge("user/liv/me/nudges/2", "Drink a glass of water.", null));
        // A nudge with a null answer list hides the button group.
        assertEquals(View.GONE, card.getBinding().multiButtonGroup.getVisibility());
    }

    @Test
    public void summaryReportIsSharedByEmailThroughTheStandIn() throws Exception {
        signIn(ProgramName.WEIGHT_MANAGEMENT);
        // The summary report row opens the report screen.
        openMeRow(R.id.menu_summary_report_container);
        SummaryReportActivity report = AppHost.await(SummaryReportActivity.class);
        // Waits for the report's section title to be bound before reading it.
        assertTrue(AppHost.waitFor(() -> report.findViewById(R.id.section_title) != null));
        assertEquals(report.getString(R.string.multicondition_summary_report_title),
                ((TextView) report.findViewById(R.id.section_title)).getText().toString());

        ((RecyclerView) report.findViewById(R.id.summary_report_list)).getChildAt(0).performClick();
        ShareReportActivity share = AppHost.await(ShareReportActivity.class);
        ((EditText) share.findViewById(R.id.email)).setText("doctor@example.com");
        // Sending asks for confirmation in a dialog, answered with the positive button below.
        share.findViewById(R.id.btn_send).performClick();
        // Idling lets the confirmation dialog be created so it is the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The confirmation fragment in the container shows that the share finished.
        assertTrue(AppHost.waitFor(() -> share.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof ShareReportConfirmationFragment));
        // The last outbox entry for the member is the email just sent, matched by its start.
        List<String> outbox = UserAuthRoutes.outbox(Members.get().byEmail("pat@example.com"));
        assertTrue(String.valueOf(outbox), outbox.get(outbox.size() - 1)
                .startsWith("To doctor@example.com: Pat Rivera's MULTICOND report from "));
    }

    /** A view of the screen that the flow's navigation host shows, or null. */
    private static <T extends View> T flowView(FragmentActivity flow, int id) {
        // The flow's host fragment is found by id, and the shown page is its primary navigation
        // fragment.
        Fragment host = flow.getSupportFragmentManager().findFragmentById(R.id.flow_host_fragment);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Returns null while no page is shown or its view is not created yet, so the retried
        // conditions can call it without throwing.
        return shown == null || shown.getView() == null ? null : shown.requireView().findViewById(id);
    }

    private static String flowText(FragmentActivity flow, int id) {
        TextView view = flowView(flow, id);
        // Null when the view is not there yet, so comparisons like "text".equals(flowText(...))
        // stay false instead of throwing.
        return view == null ? null : view.getText().toString();
    }

    /** The member reads the heart-failure onboarding to its end; the reminder's ✕ asks, "Set reminders" stays, "Skip" ends. */
    private static void readHeartFailureOnboarding() throws Exception {
        // After the onboarding pages the loop answers the reminder editor twice: "Set reminders"
        // keeps the editor, so it is awaited again, then "Skip" ends the onboarding.
        ProgramOnboardingActivity onboarding = readOnboarding(R.id.btn_next);
        for (String answer : new String[] {"Set reminders", "Skip"}) {
            assertTrue(AppHost.waitFor(() -> currentTab(onboarding) instanceof EditReminderDialogFragment));
            Toolbar bar = currentTab(onboarding).requireView().findViewById(R.id.toolbar_layout);
            // The toolbar's close button has no id here, so every ImageButton child of the toolbar
            // is tapped.
            for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
            assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Skip reminders?")));
            // BGTest.tap taps the view with the answer text in the dialog.
            BGTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), answer);
        }
        // The onboarding finishing shows that "Skip" ended it.
        assertTrue(AppHost.waitFor(onboarding::isFinishing));
    }

    @Test
    public void heartFailureAlertRunsTheSymptomCollectorOnTheStandIn() throws Exception {
        // This member's programs come from the server, so none are passed when signing in.
        signInAs("heart@example.com");
        // The member allows the notifications the home asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // From the launcher the home opens the symptom collector and the program's onboarding: over the collector, or
        // once the collector ends if the home had stopped before the programs came.
        AppHost.launch(AppHost.launcherIntent());
        // Waits until a symptom collector is among the open screens, wherever it sits in the
        // stack.
        assertTrue(AppHost.waitFor(() -> AppHost.screens().stream().anyMatch(FullscreenTakeoverActivity.class::isInstance)));
        // Whether the onboarding opened over the collector decides whether it is read now or after
        // the flow ends.
        boolean over = AppHost.top() instanceof ProgramOnboardingActivity;
        if (over) readHeartFailureOnboarding();
        // The collector is awaited once the onboarding, if it was on top, is done.
        FullscreenTakeoverActivity flow = AppHost.await(FullscreenTakeoverActivity.class);
        assertNotNull(flow);
        assertTrue(AppHost.waitFor(() -> "Let's check how you feel".equals(flowText(flow, R.id.title_textview))));

        // The start button leads from the intro to the first question.
        flowView(flow, R.id.start_btn).performClick();
        assertTrue(AppHost.waitFor(() -> "Are you more short of breath than usual?"
                .equals(flowText(flow, R.id.symptom_collector_title))));
        // The first button's text is checked so the tap below answers "Yes".
        assertEquals("Yes", flowText(flow, R.id.symptom_collector_button_1));
        flowView(flow, R.id.symptom_collector_button_1).performClick();
        assertTrue(AppHost.waitFor(() -> "Are your feet, ankles or legs more swollen?"
                .equals(flowText(flow, R.id.symptom_collector_title))));
        // The member goes back (the toolbar's arrow) and answers the question again, then goes on.
        Toolbar bar = flowView(flow, R.id.toolbarLayout);
        // The toolbar's back arrow has no id here, so every ImageButton child is tapped.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        assertTrue(AppHost.waitFor(() -> "Are you more short of breath than usual?".equals(flowText(flow, R.id.symptom_collector_title))));
        flowView(flow, R.id.symptom_collector_button_1).performClick();
        assertTrue(AppHost.waitFor(() -> "Are your feet, ankles or legs more swollen?"
                .equals(flowText(flow, R.id.symptom_collector_title))));
        // The second button answers the swelling question.
        flowView(flow, R.id.symptom_collector_button_2).performClick();

        assertTrue(AppHost.waitFor(() -> "Your care team will call you"
                .equals(flowText(flow, R.id.symptom_collector_outro_title))));
        // The outro button ends the flow.
        flowView(flow, R.id.symptom_collector_outro_button).performClick();
        // When the onboarding was not over the collector, it opens after the flow ends and is read
        // now.
        if (!over) readHeartFailureOnboarding();
        // The ended flow hands over to the home it came from, the one screen left: back leaves the app.
        assertTrue(AppHost.waitFor(() -> AppHost.screens().size() == 1 && AppHost.top() instanceof MainActivity));
        AppHost.top().onBackPressed();
        // A null top means back left the app.
        assertTrue(AppHost.waitFor(() -> AppHost.top() == null));
        // The stand-in's classes live outside the sandbox: its alert's state is read by name.
        Object alert = AlertFlowService.alert(Members.get().byEmail("heart@example.com"));
        // The state field is read by name through reflection, and String.valueOf gives its text.
        assertEquals("COMPLETED_FLOW", String.valueOf(alert.getClass().getField("state").get(alert)));
    }

    @Test
    public void symptomCollectorSendsASignedOutMemberToLogin() throws Exception {
        // Without signing in, the collector is opened directly.
        AppHost.startProcess();
        AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), FullscreenTakeoverActivity.class));
        // A signed-out member is sent to the login screen.
        assertNotNull(AppHost.await(LoginActivity.class));
    }

    /** A deep link that reaches the open symptom collector counts as a deep link. */
    @Test
    public void symptomCollectorTakesADeepLinkWhileOpen() throws Exception {
        // Signs in with no program passed.
        signIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FullscreenTakeoverActivity.class);
        FullscreenTakeoverActivity flow = (FullscreenTakeoverActivity) AppHost.launch(open);
        // A second VIEW intent with FLAG_ACTIVITY_SINGLE_TOP is delivered to the open flow on top
        // rather than starting a new one.
        AppHost.launch(new Intent(open).setAction(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // The flow's view model must record that a deep link reached it.
        assertTrue(new ViewModelProvider(flow).get(AlertFlowViewModel.class).isViaDeeplink());
    }

    /** Days and time set by taps show on the reminders screen at once, and the alarm rings so. */
    @Test
    public void reminderSetOnItsScreenShowsAndTheAlarmPostsTheNotificationRearmsAndSurvivesReboot() throws Exception {
        // This member's first screens come from the server, so she signs in on the login screen.
        AppHost.signInOnLoginScreen("remind@example.com", "Daily-check-25");
        // She has no open alert; she first reads the program's onboarding that opens over home.
        readHeartFailureOnboarding();
        // The member allows the notifications the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The pulse reminders row opens the reminders page as the current tab.
        MainActivity me = openMeRow(R.id.menu_pulse_reminders_container);
        TextView daysAndTime = currentTab(me).requireView().findViewById(R.id.daysTimeForReminders);
        assertTrue(AppHost.waitFor(daysAndTime::isShown));
        daysAndTime.performClick();
        // Tapping the days and time opens the reminder editor as the current tab.
        assertTrue(AppHost.waitFor(() -> currentTab(me) instanceof EditReminderDialogFragment));
        View edit = currentTab(me).requireView();
        RecyclerView days = edit.findViewById(R.id.daysList);
        // Monday to Sunday: all but Tuesday and Thursday are unticked.
        for (int day : new int[] {0, 2, 4, 5, 6}) {
            // Scrolls first so the day's holder is bound before it is tapped; tapping positions 0,
            // 2, 4, 5 and 6 leaves Tuesday and Thursday, as the later check expects.
            days.scrollToPosition(day);
            assertTrue(AppHost.waitFor(() -> days.findViewHolderForAdapterPosition(day) != null));
            days.findViewHolderForAdapterPosition(day).itemView.performClick();
        }
        // The time row opens the framework's time picker dialog.
        edit.findViewById(R.id.reminderTime).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        Resources system = picker.getContext().getResources();
        // The picker's framework views are found by name in the android package; the mode toggle
        // switches it to typed input for hour and minute.
        picker.findViewById(system.getIdentifier("toggle_mode", "id", "android")).performClick();
        ((EditText) picker.findViewById(system.getIdentifier("input_hour", "id", "android"))).setText("7");
        ((EditText) picker.findViewById(system.getIdentifier("input_minute", "id", "android"))).setText("30");
        // Confirming the picker sets the time to 7:30.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitFor(edit.findViewById(R.id.rightText)::isShown));
        // The right-hand toolbar text saves the reminder and leaves the editor.
        edit.findViewById(R.id.rightText).performClick();
        // The reminders page must show the days and time and have its toggle on.
        assertTrue(AppHost.waitFor(() -> currentTab(me).getView() != null
                && AppHost.texts(currentTab(me).requireView()).contains("Tue, Thu at 7:30 AM")
                && ((CompoundButton) currentTab(me).requireView().findViewById(R.id.toggle)).isChecked()));

        // The next Tuesday (2) or Thursday (4) at 7:30, then the other.
        DateTime time = DateTime.now().withTime(7, 30, 0, 0);
        while (time.isBeforeNow() || time.getDayOfWeek() % 2 == 1 || time.getDayOfWeek() > 4) time = time.plusDays(1);
        // With Joda's days, Monday 1 to Sunday 7, the loop above moved to the first Tuesday (2) or
        // Thursday (4) at 7:30 not yet past; the following alarm is two days after a Tuesday or
        // five after a Thursday, such as a Thursday then the next Tuesday.
        DateTime next = time.plusDays(time.getDayOfWeek() == 2 ? 2 : 5);
        Context app = RuntimeEnvironment.getApplication();
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        // The first scheduled alarm must ring at the next reminder time.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
        assertEquals(time.getMillis(), alarm.getTriggerAtMs());

        // Sending the alarm's pending intent stands for the alarm ringing.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // Ringing posts exactly one notification.
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
        ShadowAlarmManager.ScheduledAlarm rearmed = shadowOf(alarmManager).peekNextScheduledAlarm();
        // After ringing, the next alarm is set for the following reminder day.
        assertEquals(next.getMillis(), rearmed.getTriggerAtMs());

        // The alarm is cancelled, then a boot broadcast must set it again at the same time.
        alarmManager.cancel(rearmed.operation);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(next.getMillis(), shadowOf(alarmManager).peekNextScheduledAlarm().getTriggerAtMs());
    }

    /** With notifications turned off after the reminder was set, its screen shows it off, asks nothing and keeps the alarm. */
    @Test
    public void reminderScreenWithNotificationsOffAsksOnlyWhenTheMemberTurnsItOn() throws Exception {
        // The same reminder member signs in, with notifications allowed so the reminder can be
        // saved.
        AppHost.signInOnLoginScreen("remind@example.com", "Daily-check-25");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // She saves the reminder that the program's onboarding offers, then turns notifications off.
        ProgramOnboardingActivity onboarding = readOnboarding(R.id.btn_next);
        assertTrue(AppHost.waitFor(() -> currentTab(onboarding) instanceof EditReminderDialogFragment
                && currentTab(onboarding).requireView().findViewById(R.id.rightText).isShown()));
        // The right-hand toolbar text saves the offered reminder and ends the onboarding.
        currentTab(onboarding).requireView().findViewById(R.id.rightText).performClick();
        assertTrue(AppHost.waitFor(onboarding::isFinishing));
        // Notifications are turned off only after the reminder is saved.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.POST_NOTIFICATIONS");
        MainActivity me = openMeRow(R.id.menu_pulse_reminders_container);
        CompoundButton toggle = currentTab(me).requireView().findViewById(R.id.toggle);
        assertTrue(AppHost.waitFor(toggle::isShown));
        // Idling lets the page create any dialog it posts, so the check below sees it.
        shadowOf(Looper.getMainLooper()).idle();
        // With notifications denied, the page shows the reminder as off.
        assertFalse(toggle.isChecked());
        // No question is showing while the member has not touched the toggle.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        AlarmManager alarmManager = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        // The saved reminder's alarm is still scheduled even though notifications are off.
        assertNotNull(shadowOf(alarmManager).peekNextScheduledAlarm());

        // Turning the toggle on is what makes the page ask, shown by a dialog appearing.
        toggle.performClick();
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
    }
}
