/*
 * The main screen after login. On creation it starts the session, logs any intent extras and wires
 * the bottom navigation to per-tab navigation graphs. It then either handles a deep link or,
 * without an active logged-on session, launches login with an analytics screen naming the cause.
 * View model errors are shown as dialogs, and bus events received between onResume and onPause
 * open other activities, start login or change the bottom navigation. Startup tasks run on every
 * creation.
 */
package com.velvevia.lvmobility.core;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.deeplink.DeepLink;
import com.velvevia.lvmobility.deeplink.DeepLinkParser;
import com.velvevia.lvmobility.dialog.ErrorDialog;
import com.velvevia.lvmobility.extensions.FragmentExtensionKt;
import com.velvevia.lvmobility.hypertension.BPMetricActivity;
import com.velvevia.lvmobility.startup.tasks.StartupTasks;
import com.velvevia.lvmobility.user.User;
import com.velvevia.lvmobility.utils.FragmentUtils;
import com.velvevia.lvmobility.utils.UIHelper;
import com.velvevia.lvmobility.utils.ViewExtensionsKt;
import com.velvevia.lvmobility.viewmodel.MainViewModel;
import com.velvevia.lvmobilitycommons.logging.AppLogger;

import de.greenrobot.event.EventBus;

import shared.lib.analytics.Analytics;
import shared.lib.analytics.AnalyticsEvent;
import shared.lib.analytics.AnalyticsEvent2;
import shared.lib.analytics.AnalyticsScreen;
import shared.lib.events.BPMetricEvent;
import shared.lib.events.ChannelEvent;
import shared.lib.events.EditStartEvent;
import shared.lib.events.HideNavEvent;
import shared.lib.events.RefreshEvent;
import shared.lib.events.SessionEvent;

import java.io.Serializable;
import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    /**
     * Static, so it lives for the whole process: the home-load analytics event is logged once per
     * process, on the first creation that gets past the login check.
     */
    private static boolean firstLaunch = true;
    LiveData<NavController> navControllerLiveData;
    private BottomNavigationView bottomNavigation;
    private LoginHandler loginHandler = new LoginHandler();

    /**
     * Navigation graphs handed to setupBottomNavWithNavControllers, home first and then profile.
     */
    private ArrayList<Integer> tabIds = new ArrayList<Integer>() {{
            add(R.navigation.home_graph);
            add(R.navigation.profile_graph);
    }};
    private MainViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SessionManager.INSTANCE.initSession();

        setStatusBarColor(R.color.colorPrimary);
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                AppLogger.log("Firebase Message", "Key: " + key + " Value: " + value);
            }
        }
        // On recreation this setup is left to onRestoreInstanceState instead, so it runs once
        // either way.
        if (savedInstanceState == null) {
            setupBottomNavigation();
        }

        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        // Null means no pending error and is skipped. A non-empty message goes to loginHandler,
        // while an empty one shows the generic ErrorDialog; for example, "" shows ErrorDialog. The
        // error is then cleared through the view model, and an instance that isn't the task root
        // closes.
        viewModel.getErrorMessage().observe(this, err -> {
            if (err == null) {
                return;
            }

            if (!TextUtils.isEmpty(err)) {
                loginHandler.showError(this, err);
            } else {
                new ErrorDialog(this).show();
            }
            viewModel.clearError();

            if (!isTaskRoot()) {
                finish();
            }
        });

        boolean keepGoing;
        // Continues only with an active session and a logged-on user; otherwise login is launched
        // with a screen for analytics. No session gives mainBioSessionExpired, a session without a
        // login_event_value extra gives loginFromOnCreate, and otherwise the extra is used, which
        // must be an AnalyticsScreen or the cast throws.
        if (SessionManager.INSTANCE.hasActiveSession() && User.INSTANCE.isLoggedOn()) {
            keepGoing = true;
        } else {
            Serializable extra = getIntent().getSerializableExtra("login_event_value");
            AnalyticsScreen errScreen;
            if (!SessionManager.INSTANCE.hasActiveSession()) {
                errScreen = AnalyticsScreen.mainBioSessionExpired;
            } else if (extra == null) {
                errScreen = AnalyticsScreen.loginFromOnCreate;
            } else {
                errScreen = (AnalyticsScreen) extra;
            }
            SessionManager.INSTANCE.launchLogin(false, errScreen);
            keepGoing = false;
        }

        if (keepGoing) {
            // Deep links are handled only for a logged-on session; onNewIntent routes later
            // intents through the same method.
            handleIntent(getIntent());

            if (firstLaunch) {
                firstLaunch = false;
                Analytics.logEvent(AnalyticsEvent.homescreenLoadCompleted.getEventName());
            }
        }

        // Checked regardless of the branch above, so the toast can appear alongside a login
        // launch.
        if (!SessionManager.INSTANCE.isSessionValid()) {
            Toast.makeText(this, R.string.session_expired, Toast.LENGTH_LONG).show();
        }

        StartupTasks.start();
    }

    /**
     * Handles a deep link carried in the intent's data.
     *
     * @param intent the intent whose data and extras describe the deep link.
     */
    private void handleIntent(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            DeepLinkParser parser = new DeepLinkParser();
            DeepLink deepLink = parser.parse(data, intent.getExtras());
            // A null result means the parser recognised no link, so nothing is done.
            if (deepLink == null) {
                return;
            }

            // When the link reports itself handled and this instance isn't the task root, the
            // activity closes; a root instance stays open.
            if (deepLink.handle(this, viewModel)) {
                if (!isTaskRoot()) {
                    finish();
                }
            }
        }
    }

    private void setupBottomNavigation() {
        bottomNavigation = findViewById(R.id.bottom_nav);
        bottomNavigation.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        // Adding roleDescription to BottomNavigation for Accessibility users
        UIHelper.setRoleDescriptionForView(bottomNavigation.findViewById(R.id.nav_trending), R.string.role_description_tab);
        // Long-pressing the trending tab opens the help tab menu; showTabMenu returns true so the
        // long press is consumed.
        View trendingTab = bottomNavigation.findViewById(R.id.nav_trending);
        trendingTab.setOnLongClickListener(this::showTabMenu);
        UIHelper.setRoleDescriptionForView(bottomNavigation.findViewById(R.id.nav_home), R.string.role_description_tab);
        UIHelper.setRoleDescriptionForView(bottomNavigation.findViewById(R.id.nav_profile), R.string.role_description_tab);

        // Each value the returned LiveData emits, null included, goes to onNavigationChanged.
        navControllerLiveData = FragmentExtensionKt.setupBottomNavWithNavControllers(
                bottomNavigation, tabIds, getSupportFragmentManager(), R.id.nav_host_fragment, getIntent());
        navControllerLiveData.observe(this, this::onNavigationChanged);
    }

    @Override
    public void onBackPressed() {
        // Back skips the default handling and closes the activity.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The bottom navigation is built here on recreation, because onCreate skipped it when a
        // saved state existed.
        setupBottomNavigation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Relies on bottomNavigation having been set by onCreate or onRestoreInstanceState; the
        // value is saved under opened_fragment.
        outState.putInt("opened_fragment", bottomNavigation.c());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        if (!EventBus.getDefault().isRegistered(this)) {
            // Sticky registration also delivers the latest sticky events, such as ChannelEvent,
            // right away. The check avoids registering the same subscriber twice.
            EventBus.getDefault().registerSticky(this);
        }
        super.onResume();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onPause() {
        // Pending analytics are flushed and bus delivery stops while paused, so events posted
        // meanwhile reach this activity only if they are sticky.
        Analytics.flush();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Analytics.flush();

        // Guarded because onPause has normally unregistered already.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    public boolean showTabMenu(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.help_menu_title)
                .setItems(R.array.main_tab_menu, (dialog, which) -> LoginScreenHelper.handleTabMenuSelection(this, dialog, which));
        AlertDialog dialog = builder.create();
        dialog.show();
        return true;
    }

    public void onNavigationChanged(NavController nc) {
        // a null controller stands for the add tab, which opens the add-log sheet
        if (nc == null) {
            Analytics.trackEvent(AnalyticsEvent2.tabAddClicked.getEventName(), null, true);

            FragmentManager fm = getSupportFragmentManager();
            // The tag lookup keeps repeated add-tab selections from stacking more than one add-log
            // sheet.
            if (fm.findFragmentByTag("add_log_fragment") == null) {
                new AddLogFragment().showNow(fm, "add_log_fragment");
            }
        } else if (nc.h().k() == R.id.nav_home) {
            Analytics.trackEvent(AnalyticsEvent2.tabHomeClicked.getEventName(), null, false);
        } else {
            Analytics.trackEvent(AnalyticsEvent2.tabProfileClicked.getEventName(), null, true);
        }
    }

    public void startDppLessonWebView(View launchView) {
        // The action is wrapped by handleOnClickAction; the lambda returns null because the
        // callback type expects a return value.
        ViewExtensionsKt.handleOnClickAction(launchView, () -> {
            viewModel.openDppLesson();
            return null;
        });
    }

    public void onEvent(RefreshEvent event) {

    }

    public void onEvent(EditStartEvent event) {
        // Opens BasePopOverActivity on the event's fragment id. The reading and content ids are
        // added only when present, and the add-comment flag is always false.
        Intent deeplink = new Intent(this, BasePopOverActivity.class);
        deeplink.putExtra(FragmentUtils.ARG_FRAGMENT_ID, event.getFragmentId());
        if (event.getBgReadingId() != null) {
            deeplink.putExtra(FragmentUtils.ARG_BGREADING_ID, event.getBgReadingId());
        }
        if (event.getContentId() != null) {
            deeplink.putExtra(FragmentUtils.ARG_CONTENT_ID, event.getContentId());
        }
        deeplink.putExtra(FragmentUtils.ARG_ADD_COMMENT_ID, false);
        startActivity(deeplink);
    }

    public void onEvent(BPMetricEvent event) {
        Intent intent = new Intent(this, BPMetricActivity.class);
        startActivity(intent);
    }

    public void onEvent(SessionEvent event) {
        runOnUiThread(() -> loginHandler.startLogin(this, null));
    }

    public void onEvent(ChannelEvent event) {
        if (bottomNavigation != null) {
            runOnUiThread(() -> {
                bottomNavigation.f(R.id.nav_home);
            });
        }
        // Removing the sticky event stops registerSticky in onResume from delivering it again on
        // the next resume. It is removed even when bottomNavigation is still null.
        EventBus.getDefault().removeStickyEvent(ChannelEvent.class);
    }

    public void onEvent(HideNavEvent event) {
        bottomNavigation.setVisibility(View.GONE);
    }
}
