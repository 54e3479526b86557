/*
 * Hosts the SDK's whole UI in a single activity. onCreate queues view-binding and
 * dependency-creation operations, starts the initializer's UI work and registers three receivers:
 * one for consult-status updates and two for the session warning and logout timers. Each resume
 * runs runOnResumeUiTasks, which may show a blocking screen, apply the lockout, show or hide the
 * auth overlay and start background downloads. Deep links, geofence notifications, temperature
 * extras and pushed actions are turned into Action objects and handed to the top controller of
 * navigationController. Alert helpers cover session timeout, logout, consult status and a
 * HUD-backed POST request. Much state is shared through static ApiInstance fields, the static
 * mainActivity reference and GardafenSdkPreferences.
 */
package com.gardafen.members.sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.ActionBar;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gardafen.concurrency.UtilsKt;
import com.gardafen.members.sdk.api.IExternalIntegration;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.KinsaViewController;
import com.gardafen.members.sdk.controllers.MyGardafenViewController;
import com.gardafen.members.sdk.controllers.UpcomingConsultViewController;
import com.gardafen.members.sdk.controllers.VideoRoomViewController;
import com.gardafen.members.sdk.controllers.registration.LoginViewController;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.controllers.shared.NavigationController;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.InAppUpdateData;
import com.gardafen.members.sdk.data.Screen;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.data.User;
import com.gardafen.members.sdk.data.geofencing.Notification;
import com.gardafen.members.sdk.nav.ScreenActivityType;
import com.gardafen.members.sdk.startup.AppInitializer;
import com.gardafen.members.sdk.startup.DependencyCreationOperation;
import com.gardafen.members.sdk.startup.ViewBindingOperation;
import com.gardafen.members.sdk.startup.background.DownloadFrequency;
import com.gardafen.members.sdk.ui.IActivityProvider;
import com.gardafen.members.sdk.ui.IAuthPromptActions;
import com.gardafen.members.sdk.ui.NavExternalActions;
import com.gardafen.members.sdk.utils.AnalyticsEventType;
import com.gardafen.members.sdk.utils.Graphics;
import com.gardafen.members.sdk.utils.Localization;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.MCIndicatorsHelper;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.ScreenParser;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.utils.WaitingRoomPollingService;
import com.gardafen.members.sdk.utils.biometrics.IGardafenBiometrics;
import com.gardafen.members.sdk.utils.biometrics.SdkBiometrics;
import com.gardafen.members.sdk.utils.dialogs.DialogManager;
import com.gardafen.members.sdk.utils.imageloader.ImageLoader;
import com.gardafen.members.sdk.utils.imageloader.OnCompleteListener;
import com.gardafen.members.sdk.utils.operations.OperationQueue;
import com.gardafen.members.sdk.utils.operations.OperationStatus;
import com.gardafen.members.sdk.utils.palette.PaletteManager;
import com.gardafen.members.sdk.utils.palette.cacheable.DbPaletteDataSource;
import com.gardafen.members.sdk.views.CallToActionButton;
import com.gardafen.members.sdk.views.ClickActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.time.DurationUnit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main Activity for housing all Gardafen UI.
 */
public class MainActivity extends ActivityBase implements IExternalIntegration, IAuthPromptActions, IActivityProvider {

    // region fields

    public static final String WARNING_TIMER_INTENT = "warning_timer_intent";
    /**
     * Action strings matched by warningAlarmReceiver and timeoutAlarmReceiver. Both receivers are
     * registered as not exported in onCreate, so only broadcasts from this app reach them.
     */
    public static final String LOGOUT_TIMER_INTENT = "logout_timer_intent";
    /**
     * Set in onCreate and cleared in onDestroy. HUDAPIRequest reads it on a background thread to
     * build its URLResponse, so it is null once the activity is destroyed.
     */
    public static MainActivity mainActivity;
    /**
     * True from onResume until the next onPause.
     */
    public static boolean isMainActResumed;

    /**
     * Callback fired by the layout listener from setLayoutResizeListener, only when the container
     * width differs from lastContentWidth.
     */
    public interface OnContentWidthChanged {
        void onWidthChanged(int width);
    }
    public OnContentWidthChanged contentWidthChangedListener;

    // This flag is set when another activity is started and is used to prevent the
    // auth prompt from starting when the user returns.
    public boolean skipAuthPrompt;

    /**
     * Set true by showBlockingScreen(Screen) and cleared when the hideBlockingScreen fade ends.
     * showBlockingScreen() checks it so it does not build a second blocking stack.
     * isBlockingScreenShown reads the placeholder's visibility instead of this flag.
     */
    public boolean blockingScreenShown;
    /**
     * Starts at 0, so the first layout pass with a non-zero width fires the width callback and
     * resizes the progress indicator.
     */
    public int lastContentWidth;

    /**
     * Used unguarded in onPause, onNewIntent, onStop and the resume tasks, so it must be assigned
     * before the first of these runs.
     */
    public AuthOverlay authOverlay;
    public MCIndicatorsHelper mcIndicatorsHelper;

    public Runnable postPinRunnable;
    public Bitmap imageToBlur;

    /**
     * Biometrics implementation for this activity, created at construction with the SDK default.
     */
    public IGardafenBiometrics biometrics = new SdkBiometrics();
    /**
     * Starts true and is set true again on stop, on a new intent and on biometric start-up.
     * runOnResumeUiTasks clears it when it shows the auth overlay, so the overlay appears at most
     * once per stop-and-resume cycle.
     */
    public boolean appStopped = true;
    /**
     * Alpha mask built once in createTitleBarMask, sized to the screen width and the navigation
     * bar height.
     */
    public Bitmap titleBarMask;

    public boolean userOnboarding = false;
    public int myGardafenImageId = -1;
    /**
     * Must be non-null by the time onCreate calls getInitAppUI(). It is also used in onPause and
     * onResume to cancel and run the resume tasks.
     */
    public AppInitializer appInitializer;
    /**
     * Used by runOnResumeUiTasks to cancel the notification with id 1 on each resume.
     */
    public NotificationManager notificationManager;

    public GardafenSdkPreferences preferences;

    /**
     * Receives the in-app update settings parsed in processDownloadedConfig. It uses postValue, so
     * the download callback may run off the main thread.
     */
    public MutableLiveData<InAppUpdateData> inAppUpdateLiveData = new MutableLiveData<>();

    /**
     * Kotlin Function0 references that hand runUiStartupTasks and runOnResumeUiTasks to code
     * expecting Kotlin lambdas.
     */
    public Function0<Unit> uIStartUpTasks = this::runUiStartupTasks;
    public Function0<Unit> onResumeUITasks = this::runOnResumeUiTasks;

    /**
     * Created in the constructor so their bodies can read preferences. onCreate registers them and
     * onDestroy unregisters them.
     */
    public BroadcastReceiver consultStatusReceiver;
    public BroadcastReceiver warningAlarmReceiver;
    public BroadcastReceiver timeoutAlarmReceiver;

    //endregion

    public MainActivity() {
        // Fetched before the receivers are built, since all three read it inside onReceive.
        preferences = GardafenSdkPreferences.Companion.getInstance();

        // Raises a consult-status alert only for the consult opened last and only when its status
        // differs from the last one processed. Completed and cancelled consults also trigger a
        // background download.
        consultStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The action must match and the extras must be present. Anything else is only
                // logged.
                if (intent != null && intent.getExtras() != null && intent.getAction().equals("consult_status_intent")) {
                    BaseBundle extras = intent.getExtras();
                    String statusText = extras.getString("status_text");
                    int consultId = extras.getInt("consultation_id");
                    String consultStatus = extras.getString("consult_status");
                    // A broadcast without a status or a status text is ignored before any
                    // preference is touched.
                    if (consultStatus == null || statusText == null) {
                        return;
                    }
                    long lastOpenedConsultId = preferences.getLastOpenedConsultId();
                    String lastProcessedConsultStatus = preferences.getLastProcessedConsultStatus();
                    // An empty stored status counts as "Requested", so the first "Requested"
                    // broadcast for a consult is treated as no change and dropped.
                    if (lastProcessedConsultStatus.equals("")) {
                        lastProcessedConsultStatus = "Requested";
                    }
                    // Only react to status changes of the consult that was opened last
                    if (consultId != lastOpenedConsultId) {
                        return;
                    }
                    // The comparison ignores case, so "completed" after "Completed" is a duplicate
                    // and is dropped.
                    if (consultStatus.equalsIgnoreCase(lastProcessedConsultStatus)) {
                        return;
                    }
                    // The status is recorded before the video check. A change that arrives during
                    // a running video consult is therefore stored and will not raise an alert
                    // later.
                    preferences.setLastProcessedConsultStatus(consultStatus);
                    // While a video consult runs, only a "Cancelled" status goes on to the alert
                    // logic.
                    if (ApiInstance.videoConsultRunning && !consultStatus.equalsIgnoreCase("Cancelled")) {
                        return;
                    }
                    // For a finished or cancelled consult, both screen-retrieval timestamps are
                    // reset to -1 before a background download starts.
                    if (consultStatus.equalsIgnoreCase("Completed") || consultStatus.equalsIgnoreCase("Cancelled")) {
                        preferences.setLastScreenRetrievalTimestamp(-1L);
                        preferences.setLastScreenLoggedInRetrievalTimestamp(-1L);
                        backgroundDownloadTasks();
                    }
                    // "Completed" shows no alert. For example, with "Requested" stored, an
                    // "InProgress" broadcast for the same consult is stored and shows an alert
                    // with No and Start buttons under the Video Visit title.
                    if (!consultStatus.equalsIgnoreCase("Completed")) {
                        showConsultStatusAlertView(consultId,
                                ApiInstance.activityHelper.getLocalizedString("No"),
                                ApiInstance.activityHelper.getLocalizedString("Start"),
                                ApiInstance.activityHelper.getLocalizedString("Video Visit"), consultStatus, statusText, null);
                    }
                } else {
                    Logger.TDLogI(this, "Verification Of Intent failed");
                }
            }
        };

        // Shows the timeout warning only while a lockout timestamp is set, meaning it is not -1.
        warningAlarmReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(WARNING_TIMER_INTENT)) {
                    if (preferences.getAppLockOutTimestamp() != -1L) {
                        handleWarningTimer();
                    }
                } else {
                    Logger.TDLogI(this, "Verification Of Intent failed");
                }
            }
        };

        // Runs the session-expiry tasks only if a lockout timestamp is set, then clears it to -1
        // for every matching broadcast, so a second broadcast does nothing.
        timeoutAlarmReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(LOGOUT_TIMER_INTENT)) {
                    if (preferences.getAppLockOutTimestamp() != -1L) {
                        timeoutTimerTasks();
                    }
                    preferences.setAppLockOutTimestamp(-1L);
                }
            }
        };
    }

    //region Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Android window feature must be requested before setContentView, which runs further
        // down.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

        // In production builds FLAG_SECURE keeps the window out of screenshots and non-secure
        // displays.
        if (getResources().getBoolean(R.bool.isProduction)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        ActionBar actionbar = getActionBar();
        if (actionbar != null) {
            actionbar.hide();
        }
        // Stores the display density and scaled density in static fields that other code reads for
        // dimension math. onConfigurationChanged refreshes them.
        ApiInstance.density = getResources().getDisplayMetrics().density;
        ApiInstance.scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        // Resets the stored screen-retrieval time to -1 at each activity creation.
        preferences.setLastScreenRetrievalTimestamp(-1);
        // The helper and SDK singleton are created only once per process. A recreated activity
        // reuses the existing helper.
        if (ApiInstance.activityHelper == null) {
            ApiInstance.activityHelper = new ActivityHelper();
            ApiInstance.activityHelper.initData(getApplicationContext());
            Gardafen.getInstance(this);
        }
        ApiInstance.activityHelper.logEvent(AnalyticsEventType.ACTIVITY, getClass().getSimpleName() +" | " + "onCreate()");
        Localization.loadTranslationsFile();
        createTitleBarMask();
        // The static reference is published before the layout is set, so code run during view
        // binding can reach this activity.
        mainActivity = this;

        setContentView(R.layout.gardafen_activity_main);

        // The dependency-creation operation is added with a dependency on view binding succeeding,
        // so it should not run if binding fails.
        ViewBindingOperation viewBindingOperation =  new ViewBindingOperation(this);
        DependencyCreationOperation appResumeDependencyCreationOperation = new DependencyCreationOperation(this);
        appResumeDependencyCreationOperation.addDependency(viewBindingOperation, OperationStatus.SUCCESS);

        OperationQueue queue = new OperationQueue();
        queue.add(viewBindingOperation);
        queue.add(appResumeDependencyCreationOperation);

        // Uses activityRoot and mainLayoutContainer, so those views must be bound by this point.
        inflateHeaderView();
        setAlertView();

        // Starts the initializer's UI start-up work. This needs appInitializer to be assigned.
        appInitializer.getInitAppUI().start();
        // The consult-status receiver goes through LocalBroadcastManager, which only delivers
        // broadcasts sent inside this process. The two timer receivers are registered with the
        // system as not exported.
        LocalBroadcastManager.getInstance(this).registerReceiver(consultStatusReceiver, new IntentFilter("consult_status_intent"));
        ContextCompat.registerReceiver(this, warningAlarmReceiver, new IntentFilter(WARNING_TIMER_INTENT), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, timeoutAlarmReceiver, new IntentFilter(LOGOUT_TIMER_INTENT), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Animator update listener used by hideBlockingScreen. It copies each animated value, 1 down
     * to 0, onto the placeholder's alpha.
     */
    private void updateBlockingScreenAlpha(ValueAnimator va) {
        final float alphaValue = (float) va.getAnimatedValue();
        blockingScreenPlaceholder.setAlpha(alphaValue);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.TDLogI(this, "Activity PAUSED");
        ApiInstance.activityHelper.logEvent(AnalyticsEventType.ACTIVITY, "Activity PAUSED");
        // Registers the consult-status receiver on pause. onResume unregisters it, so alerts are
        // raised by consult updates that arrive while the activity is in the background.
        LocalBroadcastManager.getInstance(this).registerReceiver(consultStatusReceiver, new IntentFilter("consult_status_intent"));
        // Stops pending resume work so it does not run against a paused activity.
        appInitializer.cancelAppResumeTasks();
        isMainActResumed = false;
        authOverlay.onActivityPaused();

        if (null != videoRoomViewController) {
            videoRoomViewController.onActivityPaused();
        }

        navigationController.onActivityPaused();

        locationHandler.onActivityPaused();
        // Flushes queued analytics events when the activity leaves the foreground.
        ApiInstance.dispatchPiwikEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.TDLogI(this, "Activity RESUMED");
        ApiInstance.activityHelper.logEvent(AnalyticsEventType.ACTIVITY, "Activity RESUMED");
        // Any exception from unregistering is ignored, which covers the case where the receiver is
        // not registered.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(consultStatusReceiver);
        } catch (Exception e) {
            // do nothing
        }
        isMainActResumed = true;
        // After an ordinary return, skipAuthPrompt is cleared. After a return with permissionFlag
        // set, only that flag is consumed and skipAuthPrompt keeps its value, so no auth prompt is
        // shown on that return.
        if (!permissionFlag) {
            skipAuthPrompt = false;
        } else {
            permissionFlag = false;
        }

        // Starts the resume tasks, which are expected to run onResumeUITasks. The waiting-room
        // consult and the temperature extras from the current intent are handled afterwards.
        appInitializer.appResumeTasks();
        activityDetected();
        launchWaitingRoomConsult();
        locationHandler.onActivityResumed();
        handleKinsaIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stops the overlay's actions and sets appStopped, so the next runOnResumeUiTasks can show
        // the auth overlay again.
        authOverlay.onStopActions();
        appStopped = true;

        Uri data = intent.getData();

        Logger.TDLogW(this, "onNewIntent fired, intent data == null?: " + (data == null));

        // A password-reset deep link becomes a url Action for the top controller. The token and
        // message are read from the query, and a localized loading text is used when the message
        // is missing.
        if (data != null && data.getPath().contains("screens/authentication/forgot_password_token")) {

            String message = data.getQueryParameter("message");

            if (message == null) {
                message = ApiInstance.activityHelper.getLocalizedString("We are loading your request.");
            }

            String token = data.getQueryParameter("token");

            // A missing or empty token gives an empty string, so the action value ends in
            // "?token=" with nothing after it.
            if (token == null || token.isEmpty()) {
                token = "";
            }

            final Action action =  new Action();
            action.type = "url";
            action.value = "screens/authentication/forgot_password_token?token=" + token;

            HashMap<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("message", message);
            params.put("value", action.value);

            // The params map carries the token, the message and the full value, so the controller
            // can show the message while it loads the URL.
            navigationController.getTopController().handleNotificationAction(action, params);
        }
        handleGeofenceIntent(intent);
        handleKinsaIntent(intent);
        // Replacing the stored intent makes later getIntent() calls, such as the one in onResume,
        // see the new extras.
        setIntent(intent);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Only the top controller is told about low memory.
        navigationController.getTopController().onActivityLowMemory();
    }

    @Override
    public void onDestroy() {
        // The static reference is cleared and the shared documents are deleted before the
        // receivers are unregistered and super runs. The top controller is notified last, and only
        // if a stack exists.
        mainActivity = null;
        Misc.deleteGardafenSharedDocuments(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(consultStatusReceiver);
        unregisterReceiver(warningAlarmReceiver);
        unregisterReceiver(timeoutAlarmReceiver);
        super.onDestroy();
        if (navigationController != null && navigationController.getTopController() != null) {
            navigationController.getTopController().onActivityDestroyed();
        }
    }

    @Override
    public void onStop() {
        // Dialogs are dismissed and appStopped is set before super, so the next resume treats the
        // app as having been stopped.
        dismissOptionsDialog();
        dismissDialog();
        authOverlay.onStopActions();
        appStopped = true;
        super.onStop();
    }

    @Override
    public void onBackPressed() {

        // Back presses are ignored while user interaction is disabled. Otherwise activity is
        // recorded and only the first matching case runs: keyboard hide, alert, dialog, error
        // view, modal, video room, screen pop, then finishing or backgrounding.
        if (!ApiInstance.userInteractionEnabled) {
            return;
        }

        activityDetected();

        if (Misc.hideSoftKeyboard(this)) {
            return;
        }
        if (alertViewShowing) {
            dismissAlertView(false);

        } else if (dialogManager.getState() == DialogManager.State.VISIBLE) {
            dismissDialog();

        } else if (isErrorViewShowing()) {
            hideError();

        } else if (navigationController.showingModalScreen() && !handleModalBackPressed()) {
            navigationController.onBackPressed();

        } else  if (null != videoRoomViewController) {
            videoRoomViewController.onBackPressed();

        } else if (hasPoppableScreens(navigationController) && navigationController.getTopController().onBackPressedHandle()) {
            if (navigationController.getTopController().backNavigationAllowed()) {
                navigationController.popScreen(true, false, null);
            }
        } else if (Misc.isSdk()) {
            finish();

        } else {
            moveTaskToBack(true);
        }
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // A long press of back on a screen with progress above 0, with no modal showing, opens the
        // start-over prompt and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (navigationController.getTopController().screenData.progress > 0 && !navigationController.showingModalScreen()) {
                navigationController.showStartOverPrompt();
                return true;
            }
        }

        return super.onKeyLongPress(keyCode, event);
    }

    // endregion


    // region For external interfaces

    @Override
    public void setSkipAuthPrompt(boolean flag) {
        this.skipAuthPrompt = flag;
    }

    @Override
    public boolean getSkipAuthPrompt() {
        return skipAuthPrompt;
    }

    @Override
    public void handleExternalAction(@NonNull Action action, @Nullable Field field) {
    }

    /**
     * In automated testing the main content is made visible again and the root controller is
     * restarted before the fade.
     */
    public void hideBlockingScreen() {
        if (ApiInstance.isAutomatedTesting) {
            navigationController.getRootContentContainer().setVisibility(View.VISIBLE);
            navigationController.controllers.peek().onStart(ScreenActivityType.OTHER, null);
        }

        // The fade runs from alpha 1 to 0 over 250 ms. The end listener is added after start(),
        // which still works because the animator only begins on a later frame.
        ValueAnimator fadeAnim = ValueAnimator.ofFloat(1, 0);
        fadeAnim.setDuration(250);
        fadeAnim.addUpdateListener(MainActivity.this::updateBlockingScreenAlpha);
        fadeAnim.start();

        fadeAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Once faded, the blocking stack's views are removed and the flag is cleared, so
                // showBlockingScreen() can run again.
                blockingScreenPlaceholder.removeAllViews();
                blockingScreenPlaceholder.setVisibility(View.GONE);
                blockingScreenShown = false;
            }
        });
    }

    @Override
    public boolean isBlockingScreenShown() {
        // Based on the placeholder's visibility, not on blockingScreenShown, so the two can differ
        // during the fade-out.
        return (blockingScreenPlaceholder.getVisibility() == View.VISIBLE);
    }

    @Override
    public void setBlockingScreenShown(boolean b) {
        this.blockingScreenShown = b;
    }

    public boolean isUserOnboarding() {
        return userOnboarding;
    }

    public void setUserOnboarding(boolean userOnboarding) {
        this.userOnboarding = userOnboarding;
    }

    /**
     * A session counts as secure only when a user is logged in and has biometrics enabled.
     */
    public static boolean isSessionSecure() {
        boolean secure;
        if (ApiInstance.currentUser != null) {
            secure = ApiInstance.currentUser.hasBiometricsEnabled();
        } else {
            secure = false;
        }
        return secure;
    }


    //endregion

    // region modified ApiCoordinatorInterface

    public void safetyNetApiKeyReceived(String key) {
        // Do nothing
    }

    // endregion

    //region Initial setup

    /**
     * Called to start background downloads from the Background Downloader.  The downloaded
     * screens refresh the navigation stack, and the downloaded configuration is processed.
     */
    public void backgroundDownloadTasks() {
        // Both callbacks are method references on this activity. Screen responses go to
        // handleBackgroundDownloadResponse and the configuration JSON goes to
        // processDownloadedConfig.
        ApiInstance.backgroundDownloader.initiateBackgroundCalls(this::handleBackgroundDownloadResponse, this::processDownloadedConfig);
    }

    /**
     * The stack is refreshed only when both a response and a top controller exist. A response that
     * asks to show screens then has its first screen posted to the main handler as a blocking
     * screen.
     */
    private void handleBackgroundDownloadResponse(URLResponse urlResponse) {
        BaseViewController vc = navigationController.getTopController();
        if (null != urlResponse && null != vc) {
            navigationController.refreshStack(urlResponse.responseScreens, vc,
                    null, ScreenActivityType.BACKGROUND_DOWNLOAD);
        }

        if (null != urlResponse && urlResponse.shouldShowScreens()) {
            final @Nullable Screen screen = urlResponse.responseScreens.get(0);
            if (null != screen) {
                mainHandler.post(() -> presentBlockingScreen(screen));
            }
        }
    }

    /**
     * The opt getters never throw on missing keys. A missing key gives an empty string, false or
     * 0, so an absent update block leaves the LiveData untouched.
     */
    private void processDownloadedConfig(JSONObject responseJson) {
        String safetyNetKey = responseJson.optString("safetynet_api_key");

        if (!safetyNetKey.isEmpty()) {
            safetyNetApiKeyReceived(safetyNetKey);
        }

        // Parse InAppUpdate settings
        JSONObject inAppUpdateJson = responseJson.optJSONObject("in_app_update_data");

        if (inAppUpdateJson != null) {
            // Argument order follows the JSON keys: enabled flag, notification threshold in days,
            // then the immediate-update flag.
            InAppUpdateData inAppUpdateData = new InAppUpdateData(
                    inAppUpdateJson.optBoolean("is_enabled"),
                    inAppUpdateJson.optInt("notification_threshold_days"),
                    inAppUpdateJson.optBoolean("is_immediate_update_enabled")
            );

            inAppUpdateLiveData.postValue(inAppUpdateData);
        }
    }

    private void presentBlockingScreen(Screen screen) {
        showBlockingScreen(screen);
    }

    /**
     * Runs after the UI initializer starts. It returns null in place of Kotlin's Unit for the
     * Function0 wrapper.
     */
    private Unit runUiStartupTasks() {
        displayInitialScreen();
        setLayoutResizeListener();
        return null;
    }

    /**
     * Order matters. The blocking screen and lockout are settled before the auth overlay decision,
     * because checkAppLockOut may log the user out, which changes shouldShowAuthPrompt.
     */
    private Unit runOnResumeUiTasks() {
        boolean shouldBlock = shouldBlockForInit();
        Logger.TDLogI(this, "shouldBlockForInit: " + shouldBlock);
        if (shouldBlock) {
            showBlockingScreen();
        }
        checkAppLockOut();
        if (shouldShowAuthPrompt()) {
             // The overlay is shown only when it is not already visible and the app really came
             // back from a stop. Clearing appStopped here keeps a plain pause and resume from
             // showing it again.
             if (!isAuthOverlayShowing() && appStopped) {
                appStopped = false;
                 authOverlay.showAuthOverlay(true);
            }
        } else {
            authOverlay.hide();
        }
        // Clears the notification with id 1, starts a background download and tells the video room
        // and navigation stack that the activity resumed.
        notificationManager.cancel(1);
        backgroundDownloadTasks();
        if (null != videoRoomViewController) {
            videoRoomViewController.onActivityResumed();
        }
        navigationController.onActivityResumed();
        return null;
    }

    /**
     * Restyles every visible UI part after a font-scale change. onConfigurationChanged posts it to
     * the main handler.
     */
    private void handleConfigurationChange() {
        navigationController.onConfigurationChanged();
        authOverlay.onConfigurationChanged();
        updateErrorViewStyle();
        alertViewConfigurationChanged();
        styleOptionsDialog();

        if (null != videoRoomViewController) {
            videoRoomViewController.onConfigurationChanged();
        }
        dialogManager.onConfigurationChanged();
    }

    /**
     * Reapplies the error view's font and padding from dimension resources. Only the bottom
     * padding uses its own dimension.
     */
    public final void updateErrorViewStyle () {
        TDFont.setFont(errorView, TDFonts.mediumFont());
        int padding = pixDimen(R.dimen.gardafen_error_view_padding_other);
        int bottomPadding = pixDimen(R.dimen.gardafen_error_view_padding_bottom);
        errorView.setPadding(padding, padding, padding, bottomPadding);
    }

    /**
     * Applies the current fonts to the options dialog, if one is showing.
     */
    public final void styleOptionsDialog() {
        // Each view lookup is null-checked, so a dialog layout without a title, radio group or
        // cancel view is still styled in part.
        Dialog dialog = this.optionsDialog;
        if (dialog == null) {
            return;
        }
        TextView titleView = (TextView) dialog.findViewById(R.id.dialog_title);
        if (titleView != null) {
            TDFont.setFont(titleView, TDFonts.fontFromString("medium_font_medium_size"));
        }
        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.dialog_radio_group);
        if (radioGroup != null) {
            // Only RadioButton children get the regular body font. Other child views are left
            // alone.
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                View child = radioGroup.getChildAt(i);
                if (child instanceof RadioButton) {
                    TDFont.setFont((RadioButton) child, TDFonts.regularFont().withMediumBodySize(this));
                }
            }
        }
        TextView cancelView = (TextView) dialog.findViewById(R.id.dialog_cancel);
        if (cancelView != null) {
            TDFont.setFont(cancelView, TDFonts.mediumFont());
        }
    }

    /**
     * Empty here. displayInitialScreen calls it before the root controller is set up, so
     * overriding classes can add a bottom bar.
     */
    public void setBottomNavBar() {

    }

    /**
     * One CONTINUE button, which only dismisses the alert, under the logged-out title.
     * shouldShowAuthPrompt checks for that title.
     */
    private void showReauthenticateAlertView() {
        final ArrayList<Field> fields = new ArrayList<>();
        final Field field1 = new Field();
        field1.title = ApiInstance.activityHelper.getLocalizedString("CONTINUE");
        field1.color = "lightBlue";
        field1.clickActionListener = this::dismissAlertOnFieldClick;
        fields.add(field1);

        showAlertView(loggedOutAlertTitle(), null, ApiInstance.activityHelper.getLocalizedString("We'll be ready whenever you are. Please Re-Authenticate to continue"), null, fields, false, null);
    }

    private void dismissAlertOnFieldClick(Field field) {
        dismissAlertView(true);

    }

    /**
     * Any open alert is dismissed first, and the re-authenticate alert appears only after that
     * dismissal completes. Biometric users then get the auth overlay. Others are logged out. With
     * no user, only the alert is shown.
     */
    public final void handleSessionExpired() {
        dismissDialog();
        dismissAlertView(false, this::showReauthenticateAlertView);

        if (ApiInstance.currentUser != null) {
            if (ApiInstance.currentUser.hasBiometricsEnabled()) {
                authOverlay.showAuthOverlay(false);
            } else {
                logOutUser(false);
            }
        }
    }

    /**
     * Skipped while any auth overlay is showing. Otherwise dialogs are closed and the warning
     * alert is shown.
     */
    public final void showTimeoutWarningAlertView() {
        if(!isAuthOverlayShowing() && !navigationController.isAuthOverlay) {
            dismissDialog();

            final ArrayList<Field> fields = new ArrayList<>();
            final Field field1 = new Field();
            field1.title = ApiInstance.activityHelper.getLocalizedString("Okay");
            // The button takes the top screen's bar color. An empty color or "white" falls back to
            // "lightBlue", so the button stays visible on a white alert.
            field1.color = navigationController.getTopController().screenData.barColor;

            if (field1.color.isEmpty() || field1.color.equals("white")) {
                field1.color = "lightBlue";
            }

            field1.clickActionListener = this::dismissAlertOnFieldClick;
            fields.add(field1);

            showAlertView(timeoutWarningAlertTitle(), null, ApiInstance.activityHelper.getLocalizedString("Your session is about to time out. Tap here to extend your session."), null, fields, false, null);
        }
    }

    /**
     * Check to see if we have passed the lockout date and will need to force the user into the log
     * in screen.  This is done when the screen is resumed.
     */
    public final void checkAppLockOut() {
        // Logs out only when a timestamp is set and already passed, a user exists without
        // biometrics, and the top screen is not the login screen. For example, a timestamp of 1000
        // ms checked at 2000 ms for a non-biometric user logs out.
        long lockOutTimestamp = preferences.getAppLockOutTimestamp();
        User currentUser = ApiInstance.currentUser;

        boolean shouldLogOut = lockOutTimestamp != -1
                && System.currentTimeMillis() > lockOutTimestamp
                && null != currentUser && !currentUser.hasBiometricsEnabled()
                && !(navigationController.getTopController() instanceof LoginViewController);

        if (shouldLogOut) {
            logOutUser(false);
            handleSessionExpired();
        }
        // Cleared on every call, whether the user was logged out or not, so a lockout is checked
        // only once.
        preferences.setAppLockOutTimestamp(-1);
    }

    /**
     * Launches the video consult that the waiting room polling service asked for, if any.
     */
    public final void launchWaitingRoomConsult() {
        // -1 means no consult is pending. The value is reset to -1 after the launch attempt, so it
        // is tried once.
        if (WaitingRoomPollingService.waitingRoomAction == -1) {
            return;
        }
        findAndLaunchVideoConsult("" + WaitingRoomPollingService.waitingRoomAction);
        WaitingRoomPollingService.waitingRoomAction = -1;
    }

    //endregion

    //region Hide and show blocking screen

    public void showBlockingScreen() {
        // Already showing means nothing to do. This also guards against a second resume arriving
        // before the fade-out ends.
        if (blockingScreenShown) {
            return;
        }

        Screen blockingScreen = ApiInstance.data.getScreenByName("BlockingScreen");

        if (blockingScreen != null) {
            // appInited is set to false only when a blocking screen exists. shouldBlockForInit
            // then keeps returning true until another part of the code sets it again.
            preferences.setAppInited(false);
            showBlockingScreen(blockingScreen);
        }
    }

    public void showInvalidSSLScreen() {
        // The SSL-error screen gets its own NavigationController on the blocking placeholder,
        // built on the main handler. Unlike showBlockingScreen, it does not set
        // blockingScreenShown.
        final NavExternalActions sateliteNav = new NavExternalActions(this, this, this, this, this, this, this, this);

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                final Screen screen = ApiInstance.data.getScreenByName("AuthorizationInvalidSSLPin");
                String osController = screen.osController;

                BaseViewController vc = viewControllers.get(osController);
                blockingScreenPlaceholder.setVisibility(View.VISIBLE);

                NavigationController nav = new NavigationController(sateliteNav, blockingScreenPlaceholder);
                nav.initWithRootViewController(vc);
                vc.setupScreenWithData(screen);
                nav.setScreenBackground(vc);
                vc.onStart(ScreenActivityType.SSL_ERROR, null);
                // Tests hide the main content so only the error screen is visible.
                if (ApiInstance.isAutomatedTesting) {
                    // hide our rootConstraintLayout containing our content
                    MainActivity.this.navigationController.getRootContentContainer().setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds a separate navigation stack inside the placeholder, rooted at the controller
     * registered for the screen's osController. Alpha is reset to 1 in case a previous fade left
     * it at 0.
     */
    public void showBlockingScreen(Screen blockingScreen) {
        if(blockingScreen==null) return;
        blockingScreenShown = true;
        Logger.TDLogI(this, "showBlockingScreen: " + blockingScreen.name + " | " + blockingScreen.osController);

        String osController = blockingScreen.osController;

        BaseViewController vc = viewControllers.get(osController);
        blockingScreenPlaceholder.setVisibility(View.VISIBLE);
        blockingScreenPlaceholder.setAlpha(1);
        NavExternalActions nav = new NavExternalActions(this, this, this, this, this, this, this, this);
        NavigationController navi = new NavigationController(nav, blockingScreenPlaceholder);
        navi.initWithRootViewController(vc);
        vc.setupScreenWithData(blockingScreen);
        navi.setScreenBackground(vc);
        vc.onStart(ScreenActivityType.BLOCKING_SCREEN, null);
        // hide our rootConstraintLayout, to include our content
        if (ApiInstance.isAutomatedTesting) {
            navigationController.getRootContentContainer().setVisibility(View.GONE);
        }
    }

    public String getHomeScreenName(){
        // Dashboard is the home screen when it exists, otherwise MyGardafen.
        return ApiInstance.data.getScreenByName("Dashboard")==null?"MyGardafen":"Dashboard";
    }

    /**
     * Read from a string resource, so each app build can pick its own starting screen.
     */
    public String getDefaultScreenName() {
        return this.getResources().getString(R.string.default_screen_name);
    }

    /**
     *  A hook to allow inheriting apps to get their default, non home screen
     *  @return the screen to be used as initial screen
     */
    @NonNull
    public String integratedTransitionTarget() {
        return getDefaultScreenName();
    }

    public boolean isIntegratedTransition() {
        return false;
    }

    public void setIntegratedTransitionComplete() {
    }

    public boolean isExternalIntegrationActive() {
        return false;
    }

    /**
     * Without a user, the default screen is used. With a user, integrated transitions use their
     * target, biometric users go to the home screen, and others are sent to the default screen.
     * For an external integration the activity is finished but a screen is still returned.
     */
    public final Screen resolveInitialScreen() {
        String name = getDefaultScreenName();

        User u = ApiInstance.data.currentUser();
        if (u != null) {
            if (isIntegratedTransition()) {
                Logger.TDLogI(this, "Initializing application: Integrated Transition");
                name = integratedTransitionTarget();
            } else if(isExternalIntegrationActive()) {
                Logger.TDLogI(this, "Initializing application: External Integration Active");
                finish();
            } else if (u.hasBiometricsEnabled()) {
                Logger.TDLogI(this, "Initializing application: Biometrics Enabled");
                // Biometric users land on the home screen with appStopped set, so the first resume
                // shows the auth overlay.
                authOverlay.onStopActions();
                appStopped = true;
                name = getHomeScreenName();
            } else {
                Logger.TDLogI(this, "Initializing application: Default Screen");
                // User had no biometrics, so we are going back to initial screen
                if (!Misc.isSdk()) {
                    User.logOutBackgroundTasks();
                }
                name  = getDefaultScreenName();
            }
        } else {
            Logger.TDLogI(this, "Initializing application: no user session found");
        }
        Logger.TDLogI(this, "Initializing application with Screen name: " + name);
        return ApiInstance.data.getScreenByName(name);
    }


    /**
     * Sets up the initial screen and starts its view controller as the root of the navigation
     * stack.  Falls back to the default screen when no initial screen could be resolved.
     */
    public void displayInitialScreen() {
        // In SDK mode the first downloaded screen replaces the resolved one, and an empty screen
        // list finishes the activity.
        Screen screen = resolveInitialScreen();

        if (Misc.isSdk()) {
            if (ApiInstance.data.screens.size() == 0) {
                finish();
                return;
            }
            screen = ApiInstance.data.screens.get(0);
        }

        setBottomNavBar();

        // With no screen found, SDK mode finishes. The app runs the logout background tasks and
        // falls back to the default screen.
        if (screen == null) {
            if (Misc.isSdk()) {
                finish();
                return;
            }
            User.logOutBackgroundTasks();
            screen = ApiInstance.data.getScreenByName(getDefaultScreenName());
        }

        // The controller comes from the viewControllers map keyed by the screen's osController.
        // The screen's data is attached before the controller becomes the stack root.
        BaseViewController vc =  viewControllers.get(screen.osController);
        vc.screenData = screen;
        navigationController.initWithRootViewController(vc);

        if(Misc.isSdk()) {
            if (ApiInstance.lastUrlResponse != null) {
                vc.urlResponse = ApiInstance.lastUrlResponse;
            }
        }
        // The palette manager is set up from the data store after the root controller exists.
        PaletteManager.init(new DbPaletteDataSource(ApiInstance.data));

        // In SDK mode a video room root gets a transparent background with the main content
        // hidden. It is kept in videoRoomViewController, which also changes onBackPressed, and the
        // normal screen setup is skipped.
        if (Misc.isSdk() && vc instanceof VideoRoomViewController ) {
            View rootView = findViewById(R.id.gardafen_activity_root);
            rootView.setBackgroundColor(Color.TRANSPARENT);
            View contentRelativeLayout = navigationController.getRootView().findViewById(R.id.gardafen_id_root_content_relative_layout);
            contentRelativeLayout.setVisibility(View.GONE);
            if (ApiInstance.isAutomatedTesting) {
                contentRelativeLayout.setContentDescription(getResources().getString(R.string.testing_root_content_frame_layout));
            }
            vc.mainAct = this;
            vc.activity = this;
            videoRoomViewController = (VideoRoomViewController) vc;
        } else {
            vc.setupScreenWithData(screen);
            navigationController.setScreenBackground(vc);
            navigationController.setNavigationBar(vc);
        }
        vc.onStart(ScreenActivityType.APP_INITIALIZATION, null);
        // The blocking placeholder is hidden once the initial screen has started.
        blockingScreenPlaceholder.setVisibility(View.GONE);
    }

    //endregion Initial setup


    public void findAndLaunchVideoConsult(String consultID) {
        // The consult id is matched against the keys of the video auth details inside each
        // upcoming-consult child controller. For example, id 42 launches a video room only if "42"
        // is one of those keys.
        Logger.TDLogI(this, "findAndLaunchVideoConsult called, consult_id: " + consultID);
        try {
            // find myGardafen top VC then upcomingConsultViewController embedded in it if possible
            for (BaseViewController viewController: navigationController.controllers) {
                if (viewController instanceof MyGardafenViewController) {
                    MyGardafenViewController myGardafenViewController = (MyGardafenViewController) viewController;
                    for (BaseViewController vc: myGardafenViewController.childVC) {
                        if (vc instanceof UpcomingConsultViewController) {
                            Object yda = vc.screenData.data.get("screen_data");
                            if (yda != null && yda instanceof JSONObject) {
                                JSONObject authDetails = ((JSONObject) yda).optJSONObject("video_auth_details");
                                if (authDetails != null && authDetails.names() != null) {
                                    Logger.TDLogI(this, "findAndLaunchVideoConsult, authDetails: " + authDetails.names());
                                    for (int i = 0; i < authDetails.names().length(); i++) {
                                        if (authDetails.names().optString(i).equals(consultID)) {
                                            VideoRoomViewController newVideoRoomViewController = new VideoRoomViewController();
                                            newVideoRoomViewController.screenData = vc.screenData;
                                            newVideoRoomViewController.mainAct = this;
                                            newVideoRoomViewController.setActivity(this);
                                            newVideoRoomViewController.setBottomBarActions(this.navigationController.getBottomBarActions());
                                            // When a room already exists, the new one starts after
                                            // the old session disconnects. If the old room is
                                            // still loading, nothing is launched.
                                            if (null != videoRoomViewController) {
                                                if (!videoRoomViewController.isLoading) {
                                                    videoRoomViewController.disconnectSession(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            videoRoomViewController = newVideoRoomViewController;
                                                            videoRoomViewController.onStart(ScreenActivityType.LAUNCH_VIDEO_ROOM, null);
                                                        }
                                                    });
                                                }
                                            } else {
                                                videoRoomViewController = newVideoRoomViewController;
                                                videoRoomViewController.onStart(ScreenActivityType.LAUNCH_VIDEO_ROOM, null);
                                            }
                                            // Returns after the first match. Any exception in the
                                            // search is ignored, so a failed lookup launches
                                            // nothing.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    //region handling actions

    /**
     * Hides any modal screen and hands the action to the top view controller.
     *
     * @param action The action to handle.
     */
    public void handleLinkForAction(Action action) {
        // Any modal is closed first, so the action runs on the main stack's top controller. A null
        // top controller drops the action.
        Logger.TDLogI(this, "handleLinkForAction, action: " + (action == null?"null":(" type: "+action.type + " ,value: " +action.value)));
        this.navigationController.hideModalScreen();

        BaseViewController topVC = this.navigationController.getTopController();
        if (topVC != null) {
            topVC.handleAction(action, null, false);
        }
    }

    public void appAuthAction(@NonNull Action action) {
        // Do nothing
    }

    public void onFidoAuthAction(@NonNull Action action) {
        // nothing to do here
    }

    public void onUserAuthorized() {
        // nothing to do here
    }

    /**
     * For url actions, showHUD is set to true. Some mobile_url paths also log the user out or add
     * a value and a loading message to the params. The params are then parsed into an Action and
     * passed to handleLinkForAction.
     */
    public void handleReceivedAction(@NotNull String actionType, @NotNull JSONObject actionParams, boolean isFromPushNotification) {
        String mobileUrl = actionParams.optString("mobile_url");
        Logger.TDLogI(this, "handleReceivedAction, actionType: " + actionType + ", mobileUrl: " + mobileUrl + ", actionParams: " + actionParams.toString() + ", isFromPush: " + isFromPushNotification);

        if (actionType.equalsIgnoreCase("url")) {
            try {
                actionParams.put("showHUD", true);
            } catch (Exception e) {
                Logger.TDLogE(this, "handleReceivedAction, error: " + e.getMessage());
            }
        }

        // A password-reset link logs out any current user first. The currentUser() call runs
        // before ApiInstance.currentUser is read.
        if (mobileUrl.contains("screens/authentication/forgot_password_token")) {
            ApiInstance.data.currentUser();
            User currentUser = ApiInstance.currentUser;
            if (currentUser != null) {
                logOutUser(false);
            }
        } else if (mobileUrl.contains("screens/one_click_video")) {
            try {
                actionParams.put("value", mobileUrl);

                actionParams.put("message", ApiInstance.activityHelper.getLocalizedString("Loading your video visit."));
            } catch (Exception e) {
                Logger.TDLogE(this, "handleReceivedAction, error: " + e.getMessage());
            }
        } else if(mobileUrl.contains("screens/retail_registration/type_selection")) {
            ApiInstance.data.currentUser();
            User currentUser = ApiInstance.currentUser;

            if (currentUser != null) {
                 logOutUser(false);
                authOverlay.postHideActions();
                // After logout the overlay is told to hide at once and again 2500 ms later,
                // through hideAuthOverlayDelayed.
                getHandler().postDelayed(this::hideAuthOverlayDelayed, 2500);
            }

            try {
                actionParams.put("value", mobileUrl);
                actionParams.put("message", ApiInstance.activityHelper.getLocalizedString("Loading retail conversion."));
            } catch (JSONException e) {
                Logger.TDLogE(this, "handleReceivedAction, error: " + e.getMessage());
            }
        }

        // An empty action type results in no action.
        if (!TextUtils.isEmpty(actionType)) {
            Action action = ScreenParser.parseAction(actionParams);

            // When the parsed action has no value, mobile_url is used instead.
            if (TextUtils.isEmpty(action.value) && !TextUtils.isEmpty(mobileUrl)) {
                action.value = mobileUrl;
            }
            action.data = actionParams;
            action.type = actionType;
            handleLinkForAction(action);
        }
    }

    /**
     * Stores Kinsa temperature data passed in the intent while a user is logged in.
     */
    public final void handleKinsaIntent(Intent intent) {
        // The extra is removed once copied, so later resumes with the same intent do not store it
        // again. Without a logged-in user, any stored data is cleared.
        if (intent == null) {
            return;
        }
        if (ApiInstance.currentUser != null) {
            String kinsaData = intent.getStringExtra("temps.list");
            if (kinsaData != null) {
                intent.removeExtra("temps.list");
                Logger.TDLogI(this, "app received Kinsa data: " + kinsaData);
                KinsaViewController.kinsaData = kinsaData;
            }
        } else {
            KinsaViewController.kinsaData = null;
        }
    }

    /**
     * Tracks an opened geofence notification and runs its action, if it has one.
     */
    public final void handleGeofenceIntent(Intent intent) {
        // Runs only for a named notification that the data store knows. The open is tracked only
        // when a geofence label is present, and the notification's action goes to the top
        // controller.
        String notificationName = intent.getStringExtra("intent_geofence_notification_name");
        String geofenceLabel = intent.getStringExtra("intent_geofence_label");
        if (ApiInstance.data != null && notificationName != null && !notificationName.isEmpty()) {
            Notification notification = ApiInstance.data.getNotificationByName(notificationName);
            if (notification != null) {
                if (ApiInstance.activityHelper != null && geofenceLabel != null && !geofenceLabel.isEmpty()) {
                    ApiInstance.activityHelper.trackEvent("Geofence notification opened", notificationName, geofenceLabel);
                    ApiInstance.dispatchPiwikEvents();
                }
                if (notification.action != null) {
                    Logger.TDLogI(this, "executing geofence notification action: " + notification.action);
                    navigationController.getTopController().handleAction(notification.action, null, true);
                }
            }
        }
    }

    //endregion

    //region Alert and modal methods

    @Override
    public void onKeyboardHidden() {
        navigationController.onKeyboardHidden();
    }

    //endregion

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(navigationController != null) {
            navigationController.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Scaled density is recomputed as density times the system font scale, defaulting to 1.
        // For example, density 2.0 with font scale 1.15 gives 2.3.
        ApiInstance.density = getResources().getDisplayMetrics().density;

        float scaledDensity = getResources().getDisplayMetrics().density * Settings.System.getFloat(getContentResolver(), Settings.System.FONT_SCALE, 1);
        boolean didChange = ApiInstance.scaledDensity != scaledDensity;
        ApiInstance.scaledDensity = scaledDensity;

        // The UI is restyled only when the scaled density changed. A rotation that keeps it the
        // same updates the stored values and nothing else.
        if (didChange) {
            mainHandler.post(() -> handleConfigurationChange());
        }
    }

    //region Authorization Setup

    public boolean isAuthOverlayShowing() {
        return authOverlay.isVisible();
    }

    //endregion Authorization Setup


    //region Application State Check

    public final void handleWarningTimer() {
        // Any open alert is dismissed before the warning is shown in its place.
        dismissAlertView(false, this::showTimeoutWarningAlertView);
    }

    public void timeoutTimerTasks() {
        handleSessionExpired();
    }

    /**
     * Check to see if we need to show or hide the auth prompt.  This is called on resume.
     */
    public final boolean shouldShowAuthPrompt() {
        // Prompts only in app mode, for a biometric user, when no activity launch asked to skip
        // it, the logged-out alert is not showing, no video consult is running and the user is not
        // onboarding.
        boolean isLoggedOutAlert = alertViewID != null && alertViewID.equals(loggedOutAlertTitle());

        return !Misc.isSdk() && (ApiInstance.currentUser != null) &&
                ApiInstance.currentUser.hasBiometricsEnabled() && !skipAuthPrompt && !isLoggedOutAlert && !ApiInstance.videoConsultRunning && !userOnboarding;
    }

    /**
     * Helper method to get the alert view title we use for logged out alerts.
     *
     * @return The string to use as the alert titles.
     */
    public String loggedOutAlertTitle() {
        // This localized string is also used as the alert id, which shouldShowAuthPrompt compares
        // against.
        return ApiInstance.activityHelper.getLocalizedString("You were logged out due to inactivity");
    }


    public String timeoutWarningAlertTitle() {
        return ApiInstance.activityHelper.getLocalizedString("Hi! Are you still there?");
    }

    //endregion Application State Check

    public void loadImage(@NonNull String url, @Nullable ImageView imageView,@Nullable OnCompleteListener onCompleteListener, boolean isPicasso) {
        ImageLoader.loadImage(this, url, imageView, onCompleteListener, isPicasso);
    }

    //region Show Alerts
    public void showLogoutAlertView() {
        // The Log out button copies the top bar color, with the same white or empty fallback as
        // the timeout warning. The dismiss action uses the platform's cancel string.
        final ArrayList<Field> fields = new ArrayList<>();
        final Field field1 = new Field();
        field1.title = ApiInstance.activityHelper.getLocalizedString("Log out");
        field1.color = navigationController.getTopController().screenData.barColor;

        if (field1.color.isEmpty() || field1.color.equals("white")) {
            field1.color = "lightBlue";
        }
        field1.clickActionListener = new ClickActionListener() {
            @Override
            public void onFieldClicked(Field field) {
                // Order on confirm: dismiss the alert, close dialogs, log out with animation, then
                // the helper's logout handling if a helper exists.
                MainActivity.this.dismissAlertView(true);
                MainActivity.this.dismissDialog();
                MainActivity.this.logOutUser(true);
                if (ApiInstance.activityHelper != null) {
                    ApiInstance.activityHelper.handleCCMLogout(true);
                }
            }
        };
        fields.add(field1);
        showAlertView(ApiInstance.activityHelper.getLocalizedString("Are you sure?"), null, null,getResources().getString(android.R.string.cancel), fields, false, null);
    }

    /**
     * Nothing is shown for an empty message. The "No" button is always last. "Cancelled" puts a
     * call button before it, and any other status puts a video button first when a video title is
     * given.
     */
    public void showConsultStatusAlertView(final int consultId, String cancelTitle, final String hasVideoTitle, final String hasNoVideoTitle, String status, final String message, final String token) {
        if(message==null || message.isEmpty())return;
        final ArrayList<Field> fields = new ArrayList<>();

        if (cancelTitle == null || cancelTitle.isEmpty()) {
            cancelTitle = ApiInstance.activityHelper.getLocalizedString("No");
        }

        Field field1 = new Field();
        field1.title = cancelTitle;
        field1.color = "gray";
        field1.image = "icn-close-white";
        field1.clickActionListener = new ClickActionListener() {
            @Override
            public void onFieldClicked(Field field) {
                MainActivity.this.dismissAlertView(true);
            }
        };
        fields.add(field1);

        if (status.equalsIgnoreCase("Cancelled")) {
            Field field2 = new Field();
            field2.title = ApiInstance.activityHelper.getLocalizedString("Call %s", ApiInstance.activityHelper.getDisplayPhone());
            field2.color = "purple";
            field2.image = "icn-phonenumber";
            field2.clickActionListener = new ClickActionListener() {
                @Override
                public void onFieldClicked(Field field) {
                    MainActivity.this.dismissAlertView(true);
                    final Action action = new Action();
                    action.type = "call";
                    action.value = ApiInstance.activityHelper.getDisplayPhone();
                    MainActivity.this.navigationController.getTopController().handleAction(action, null);
                }
            };

            fields.add(0, field2);
        } else if (hasVideoTitle != null && !hasVideoTitle.isEmpty()) {
            Field field3 = new Field();
            field3.title = hasVideoTitle;
            field3.color = "purple";
            field3.image = "icn-videocamera";
            field3.clickActionListener = new ClickActionListener() {
                @Override
                public void onFieldClicked(Field field) {
                    MainActivity.this.dismissAlertView(true);
                    // Without a token, the consult is looked up in the loaded screens. With one, a
                    // one-click video url action carries the token.
                    if (token == null) {
                        MainActivity.this.findAndLaunchVideoConsult(consultId + "");
                    } else {
                        final Action action = new Action();
                        action.type = "url";
                        action.value = "screens/one_click_video";
                        action.data = new JSONObject();
                        try {
                            action.data.putOpt("token", token);
                        } catch (Exception e) {
                            // do nothing
                        }
                        MainActivity.this.navigationController.getTopController().handleAction(action, null);
                    }
                }
            };

            fields.add(0, field3);
        }

        // The new alert is shown only after any current alert is fully dismissed, so two alerts
        // never overlap.
        dismissAlertView(false, new AlertViewAction() {
            @Override
            public void onAlertViewDismissed() {
                MainActivity.this.showAlertView(hasNoVideoTitle, null, message, null, fields, false, null);
            }
        });
    }

    /**
     * Shows a non-dismissible progress alert, then POSTs to action.value with actionData as
     * params. The request's completion replaces the alert.
     */
    public void showHUDView(BaseViewController controller, String message, String title, HashMap<String, Object> actionData, Action action, Field field) {
        showAlertView(message, null, title,null, null, true, null);
        HUDAPIRequest apiRequest = new HUDAPIRequest(controller, field, actionData);
        apiRequest.execute(action.value);
    }

    /**
     * AsyncTask whose result pair's first element says success. On success the second element is a
     * URLResponse, otherwise it is an error object for the controller.
     */
    public class HUDAPIRequest extends AsyncTask<String, Void, Pair<Boolean, ?>> {

        public BaseViewController controller;
        public Field field;
        public HashMap<String, Object> params;

        public HUDAPIRequest(BaseViewController _controller, Field field, HashMap<String, Object> params) {
            this.controller = _controller;
            this.field = field;
            this.params = params;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Only a CallToActionButton field shows its busy indicator during the request.
            if (field != null && field.view != null && field.view instanceof CallToActionButton ) {
                ((CallToActionButton)field.view).startActivityIndicatorView();
            }
        }

        @Override
        public Pair<Boolean, ?> doInBackground(String... urls) {
            String url = urls[0];

            UtilsKt.setThreadName("HUDAPIRequest_" + url);

            // POSTs the params to the given URL. A success response's JSON is wrapped in a
            // URLResponse built with the static activity reference.
            final Pair<Boolean, ?> apiResponse = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, url, this.params, true);

            if (apiResponse.first) {
                URLResponse urlResponse = new URLResponse(MainActivity.mainActivity, (JSONObject)apiResponse.second);
                return new Pair<>(true, urlResponse);
            }

            return apiResponse;
        }

        @Override
        public void onPostExecute(final Pair<Boolean, ?> result) {
            super.onPostExecute(result);

            // The HUD alert is dismissed first, and the controller's completion runs 300 ms later
            // on the main handler.
            dismissAlertView(true);
            mainHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (result.first) {
                                                controller.actionSuccessCompletion((URLResponse) result.second);
                                            } else {
                                                controller.actionFailureCompletion((com.gardafen.members.sdk.api.Error) result.second);
                                            }
                                        }
                                    }, 300);

        }
    }

    //endregion

    //region Log out and start over methods


    public final Boolean hasPoppableScreens(NavigationController navController) {
        // True only with more than one screen and a top controller, so the root screen is never
        // popped.
        return (navController.getScreensCount() > 1) && (navController.getTopController() != null);
    }

    /**
     * Expects presentedViewController to be set, so it is only called while a modal is showing. A
     * modal stack with a single screen returns false.
     */
    public final Boolean handleModalBackPressed() {
        BaseViewController modalViewController = this.navigationController.presentedViewController;

        NavigationController modalNav = modalViewController.navigationController;
        if (modalNav != null && hasPoppableScreens(modalNav)) {
            return modalViewController.navigationController.getTopController().onBackPressedModalHandle();

        } else {
            return false;
        }
    }

    //endregion

    //Activity Code

    @Override
    public void startActivity(Intent i) {
        // Marks the next return from another activity so the auth prompt is skipped. onResume
        // clears the flag unless permissionFlag is set.
        skipAuthPrompt = true;
        super.startActivity(i);
    }

    @Override
    public void startActivityForResult(Intent intent,int requestCode) {
        skipAuthPrompt = true;
        super.startActivityForResult(intent,requestCode);
    }

    public final boolean isInMultiWindow() {
        return isInMultiWindowMode();
    }

    public void logOutUser(boolean withAnimation) {
        logOutUser(withAnimation,null);
    }
    /**
     * Hides the overlay, modal and error, resets the message indicators and saved field values,
     * runs the logout tasks, then pushes the default screen.
     */
    public void logOutUser(boolean withAnimation,@Nullable Runnable runner) {
        if(isAuthOverlayShowing()) {
            authOverlay.hide();
        }
        navigationController.hideModalScreen(false);
        hideError();

        if (mcIndicatorsHelper != null) {
            mcIndicatorsHelper.resetMessageIndicators();
        }

        navigationController.savedFieldValues.clear();

        User.logOutBackgroundTasks();

        BaseViewController nextViewController = Screen.loadScreenByName(this, getDefaultScreenName());
        // Computed before the push, from the controller type that was on top before logout.
        boolean shouldPopToRoot = !withAnimation && (navigationController.controllers.peek() instanceof MyGardafenViewController);

        if (nextViewController != null) {
            navigationController.pushViewController(nextViewController, withAnimation, runner,null);
        }

        if (shouldPopToRoot) {
            navigationController.setNavigationBar(navigationController.controllers.peek());
        }
        // -1 means no MyGardafen image is set.
        myGardafenImageId = -1;
        imageToBlur = null;
    }

    @Override
    public @NonNull MainActivity getMainAct() {return this;}

    /**
     * Never blocks in SDK mode, and an integrated transition is marked complete instead. Otherwise
     * it blocks when the app was never initialized or the device locale changed, and else defers
     * to the 7-day download frequency check.
     */
    public final boolean shouldBlockForInit() {
        if (Misc.isSdk()) {
            return false;
        }

        if (isIntegratedTransition()) {
            setIntegratedTransitionComplete();
            return false;
        } else {
            if (!preferences.isAppInited()) {
                return true;
            }

            // The stored locale is compared with the device locale lowercased. For example,
            // "en_us" matches en_US, while a switch to fr_FR resets the download frequency and
            // blocks.
            if (!preferences.getAppInitLocale().equals(Misc.getDeviceLocale().toString().toLowerCase(Locale.ENGLISH))) {
                resetDownloadFrequency();
                return true;
            }

            return DownloadFrequency.check(7, DurationUnit.DAYS);
        }
    }

    public final void resetDownloadFrequency() {
        DownloadFrequency.reset();
    }


    public final void createTitleBarMask() {
        // The mask bitmap is scaled to the screen width and the navigation bar height. The source
        // is recycled only when a new bitmap was returned, so a returned source stays usable.
        Bitmap mask = BitmapFactory.decodeResource(getResources(), R.drawable.title_bar_mask);
        titleBarMask = Graphics.convertToAlphaMask(mask, getResources().getDisplayMetrics().widthPixels, pixDimen(R.dimen.gardafen_navigation_bar_height));
        if (titleBarMask != mask) {
            mask.recycle();
        }
    }



    public static OnContentWidthChanged getContentWidthChangedListener(MainActivity mainAct){
        return mainAct.contentWidthChangedListener;
    }

    /**
     * Delayed second hide request posted by handleReceivedAction after a retail-registration
     * logout.
     */
    private void hideAuthOverlayDelayed () {
        authOverlay.postHideActions();
    }

    public void setLayoutResizeListener() {
        // On every layout the container height is published as the screen height. Width-dependent
        // work runs only when the width changed.
        mainLayoutContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ApiInstance.getApiInstance().screenHeight = mainLayoutContainer.getHeight();

                int contentWidth = mainLayoutContainer.getWidth();
                if (contentWidth != lastContentWidth) {
                    if (null != contentWidthChangedListener) {
                        contentWidthChangedListener.onWidthChanged(contentWidth);
                    }
                    navigationController.resizeProgressBarIndicatorContainer();
                    lastContentWidth = contentWidth;
                }
            }
        });
    }

    public void setOnContentWidthChangedListener(OnContentWidthChanged callback) {
        contentWidthChangedListener = callback;
    }

    public final void inflateHeaderView() {
        try {
            // The two height checks together require a height above 0. The header is added to
            // activityRoot and the main container is pushed down by the same amount.
            if (ApiInstance.headerViewLayoutId != null && (ApiInstance.headerViewHeight != 0 && ApiInstance.headerViewHeight >= 0)) {
                LayoutInflater inflater = getLayoutInflater();
                View headerView = inflater.inflate(ApiInstance.headerViewLayoutId, activityRoot, false);
                ApiInstance.headerView = headerView;
                if (ApiInstance.headerView == null) {return;}
                activityRoot.addView(headerView);

                // The header height is in dp and converted to pixels, so 56 at density 3.0 gives
                // 168.
                int actionBarHeight = Math.round(ApiInstance.headerViewHeight * getResources().getDisplayMetrics().density);

                ApiInstance.headerView.getLayoutParams().height = actionBarHeight;
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) mainLayoutContainer.getLayoutParams();
                marginParams.topMargin = actionBarHeight;

                // The status bar color is set only if the app defines a colorPrimaryDark color
                // resource. Any exception in this method is ignored, leaving the layout without a
                // header.
                int id = getResources().getIdentifier("colorPrimaryDark", "color", getPackageName());

                if (id != 0) {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(id));
                }
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Sets the flag on the given activity and returns the value just stored.
     */
    public static boolean setBlockingShownForActivity(MainActivity activity, boolean b) {
        activity.blockingScreenShown = b;
        return activity.blockingScreenShown;
    }
}
