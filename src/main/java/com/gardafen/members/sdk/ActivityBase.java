/*
 * Provides the shared screen behaviour for SDK activities: a modal alert overlay built from Field
 * buttons, a yellow error banner that slides in and out, inactivity alarms, and routing of
 * permission results, activity results and push payloads. showAlertView clears old buttons, fills
 * in text and buttons, then waits for a layout pass so it knows the alert's height before sliding
 * it in; dismissAlertView slides it out, and finishDismissAlertView restores accessibility and
 * focus and fires the dismissal callbacks. The flags alertViewShowing, errorViewShowing and
 * errorViewAnimating, plus the single alertViewAnimator, keep show and hide animations from
 * overlapping. setAlertView must run before any alert call because it binds the views those
 * methods use. dialogManager and alarmManager are read here but not assigned in this class, so
 * they must be set before the methods that use them run.
 */
package com.gardafen.members.sdk;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.fragment.app.FragmentActivity;

import com.gardafen.concurrency.NamedThread;
import com.gardafen.concurrency.UtilsKt;
import com.gardafen.members.sdk.api.GardafenAPI;
import com.gardafen.members.sdk.api.URLResponse;
import com.gardafen.members.sdk.controllers.VideoRoomViewController;
import com.gardafen.members.sdk.controllers.ViewControllers;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.controllers.shared.RootNavigationController;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.data.Layout;
import com.gardafen.members.sdk.data.TDDialog;
import com.gardafen.members.sdk.data.TDFont;
import com.gardafen.members.sdk.nav.ScreenActivityType;
import com.gardafen.members.sdk.ui.IAccessibilityActions;
import com.gardafen.members.sdk.ui.IActivityActions;
import com.gardafen.members.sdk.ui.IAlertViewActions;
import com.gardafen.members.sdk.ui.IErrorViewActions;
import com.gardafen.members.sdk.ui.IKeyboardActions;
import com.gardafen.members.sdk.ui.IVideoRoomActions;
import com.gardafen.members.sdk.ui.Typography;
import com.gardafen.members.sdk.utils.ActivityResultCallback;
import com.gardafen.members.sdk.utils.ColorUtils;
import com.gardafen.members.sdk.utils.ConnectedViewCallback;
import com.gardafen.members.sdk.utils.DeepLinkUtils;
import com.gardafen.members.sdk.utils.JSON;
import com.gardafen.members.sdk.utils.LocationHandler;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.RequestPermissionResultCallback;
import com.gardafen.members.sdk.utils.TDFonts;
import com.gardafen.members.sdk.utils.dialogs.DialogManager;
import com.gardafen.members.sdk.utils.extensions.AccessibilityUtils;
import com.gardafen.members.sdk.utils.extensions.TextViewUtils;
import com.gardafen.members.sdk.views.BoldClickableSpan;
import com.gardafen.members.sdk.views.CallToActionButton;
import com.gardafen.members.sdk.views.ClickActionListener;
import com.gardafen.members.sdk.views.spinner.ProgressSpinner;
import com.gardafen.ui.NumberUtils;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Call;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity object serves the controller-facing action interfaces, so controllers can drive
 * alerts, errors, keyboard, accessibility and the video room through a single reference.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityBase extends FragmentActivity implements IErrorViewActions, IActivityActions, IKeyboardActions, IAlertViewActions, IAccessibilityActions, IVideoRoomActions {
    /**
     * Static, so it is shared by every instance; dispatchTouchEvent sets it true for any touch
     * action other than ACTION_UP and false on ACTION_UP.
     */
    public static boolean userIsInteracting = false;

    /**
     * Used both as a one-shot callback passed to a single dismiss call and as the stored callback
     * kept in the alertViewAction field while an alert is open.
     */
    public interface AlertViewAction {
        void onAlertViewDismissed();
    }

    /**
     * Sends a button's "url" action to the API off the UI thread. onPreExecute starts the button's
     * spinner, doInBackground posts the action data, and onPostExecute stops the spinner, closes
     * the alert, and then hands the result to the controller.
     */
    public class AlertViewUrlRequest extends AsyncTask<String, Void, Pair<Boolean, ?>> {
        public Field alertField;
        public BaseViewController viewController;

        public AlertViewUrlRequest(BaseViewController viewController, Field alertField) {
            this.alertField = alertField;
            this.viewController = viewController;
        }

        @Override
        public Pair<Boolean, ?> doInBackground(String... parameters) {
            // The action value also serves as the endpoint path given to makeApiCall below.
            UtilsKt.setThreadName("AlertViewUrlRequest_" + alertField.action.value);

            // Stays null if building the map throws JSONException, and the request is then sent
            // with null post data.
            HashMap<String, Object> postData = null;

            try {
                if (ApiInstance.currentUser != null) {
                    // The member id is added only when someone is signed in, the action has a data
                    // object, and the key is not already present, so an id supplied by the caller
                    // is kept. The put changes the Field's own action data, so any later run of
                    // the same Field finds the key already set.
                    if ((alertField.action.data != null) && !alertField.action.data.has("logged_in_member_id")) {
                        alertField.action.data.put("logged_in_member_id", ApiInstance.currentUser.getMemberID());
                    }
                }

                postData = JSON.toMap(alertField.action.data);
            } catch (JSONException error) {
                // Do nothing
            }

            // The Pair's first element reports success. On success the second element is the
            // response JSONObject; otherwise onPostExecute treats it as an api Error.
            Pair<Boolean, ?> apiResult = ApiInstance.gardafenAPI.makeApiCall(GardafenAPI.HTTPMethod.POST, alertField.action.value, postData, true);

            // On success the JSON is wrapped in a URLResponse built with the outer activity. On
            // failure the pair is returned unchanged so that onPostExecute can cast its second
            // element to Error.
            if (apiResult.first) {
                JSONObject jsonResponse = (JSONObject) apiResult.second;
                URLResponse urlResponse = new URLResponse(activity, jsonResponse);

                return new Pair<>(true, urlResponse);
            } else {
                return apiResult;
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            View view = alertField.view;

            // Only a CallToActionButton has an activity indicator; any other view type is left
            // alone.
            if ((view != null) && (view instanceof CallToActionButton)) {
                CallToActionButton ctaButton = (CallToActionButton) view;

                ctaButton.startActivityIndicatorView();
            }
        }

        @Override
        public void onPostExecute(final Pair<Boolean, ?> result) {
            super.onPostExecute(result);

            View view = alertField.view;

            if ((view != null) && (view instanceof CallToActionButton)) {
                CallToActionButton ctaButton = (CallToActionButton) view;

                ctaButton.stopActivityIndicatorView();
            }

            // A successful call slides the alert up and a failure slides it down. A persistent
            // alert ignores this request.
            dismissAlertView(result.first);

            // Without a target controller the result is dropped once the alert is closed.
            if (viewController == null) {
                return;
            }

            // The delay equals the 300 ms dismiss slide, so the controller handles the result
            // after the alert has left the screen.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean success = result.first;

                    if (success) {
                        URLResponse urlResponse = (URLResponse) result.second;
                        viewController.actionSuccessCompletion(urlResponse);
                    }
                    else {
                        com.gardafen.members.sdk.api.Error error = (com.gardafen.members.sdk.api.Error) result.second;
                        viewController.actionFailureCompletion(error);
                    }
                }
            }, ALERT_VIEW_ANIM_DURATION);
        }
    }

    /**
     * Becomes true only when the show animation ends, and false in finishDismissAlertView.
     */
    public boolean alertViewShowing;
    /**
     * Stored dismissal callback. It is assigned when the slide-in starts and cleared in
     * finishDismissAlertView after it has run.
     */
    public AlertViewAction alertViewAction;
    /**
     * Holds the title of the open alert and is cleared at the start of every dismissal that is not
     * blocked by persistence.
     */
    public String alertViewID;

    /**
     * While this is true, each dismissAlertView variant returns at once and runs no callbacks.
     * Each showAlertView call that gets past its early return sets it again.
     */
    public boolean alertViewPersistent;
    public ActivityBase activity;
    /**
     * errorViewProgress runs from 0 (hidden) to 100 (shown) and can briefly pass 100 during the
     * overshoot; errorViewOffset is the translation that refreshErrorView derives from it.
     */
    public float errorViewOffset, errorViewProgress;

    /**
     * errorViewShowing is set when the show animation starts and cleared when the hide animation
     * ends. errorViewAnimating is true during either animation, and both showError and hideError
     * return early while it is set.
     */
    public boolean errorViewShowing;
    public boolean errorViewAnimating;
    /**
     * Both durations are in milliseconds. The alert duration also times the delayed result
     * hand-off in AlertViewUrlRequest.
     */
    public final int errorAnimDuration = 250;
    public final int ALERT_VIEW_ANIM_DURATION = 300;

    public AlarmManager alarmManager;
    /**
     * Created in activityDetected and cancelled in stopAllTimers; they stay null until a signed-in
     * member first touches the screen.
     */
    public PendingIntent warningIntent, timeOutIntent;
    public boolean keyboardOpen;
    public boolean permissionFlag = false;
    public String talkbackError;
    public boolean contextMenuOpen = false;
    /**
     * Shows and dismissals share this one animator, so starting either one cancels any animation
     * still running.
     */
    public ValueAnimator alertViewAnimator;

    public ViewGroup activityRoot;

    public FrameLayout mainLayoutContainer;
    public RelativeLayout overlayContainer;
    public FrameLayout blockingScreenPlaceholder;
    public DeepLinkUtils.DeepLinkController deepLinkController;

    public View alertView, alertViewShadow, alertViewSuperTitleDivider, alertViewShade;
    public TextView errorView, alertViewSuperTitle, alertViewTitle, alertViewMessage;
    public ProgressSpinner alertViewSpinner ;
    public ViewGroup alertViewContainer;
    public Dialog optionsDialog;
    public RootNavigationController navigationController;
    public ImageView alertViewIcon;

    /**
     * Focus target recorded by rememberFocusedView before an alert opens, and requested again at
     * the end of finishDismissAlertView.
     */
    public View lastFocusedView = null;

    @Nullable
    public ConnectedViewCallback connectedViewCallback;

    public ViewControllers viewControllers = new ViewControllers();
    /**
     * Created in onCreate on the thread that creates the activity; AlertViewUrlRequest uses it for
     * its delayed result hand-off.
     */
    public Handler mainHandler;

    public LocationHandler locationHandler;
    public RequestPermissionResultCallback permissionResultCallback;
    public ActivityResultCallback activityResultCallback;

    public VideoRoomViewController videoRoomViewController;

    public DialogManager dialogManager;

    public boolean isAlertViewShowing() {
        return alertViewShowing;
    }

    /** Idle time after which a signed-in member is warned, and after which the member is locked out. */
    public static final long WARNING_AFTER_MS = 14 * 60 * 1000L, LOCK_OUT_AFTER_MS = 15 * 60 * 1000L;

    /** The member did something: the inactivity timers start again (MainActivity's two timer receivers). */
    public void activityDetected() {
        // Without a signed-in member no deadline is stored and no alarm is set.
        if (ApiInstance.currentUser == null) return;
        // Stores the lock-out time as a wall-clock deadline: a touch at time T stores T + 900000
        // ms.
        GardafenSdkPreferences.Companion.getInstance().setAppLockOutTimestamp(System.currentTimeMillis() + LOCK_OUT_AFTER_MS);
        // Each call builds the same request code (0), action and package, so getBroadcast matches
        // the earlier PendingIntent. AlarmManager.set then replaces that alarm instead of adding
        // another one, and every touch pushes both deadlines forward. The two intents differ in
        // action, so both alarms coexist.
        warningIntent = PendingIntent.getBroadcast(this, 0, new Intent(MainActivity.WARNING_TIMER_INTENT).setPackage(getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        timeOutIntent = PendingIntent.getBroadcast(this, 0, new Intent(MainActivity.LOGOUT_TIMER_INTENT).setPackage(getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        // ELAPSED_REALTIME counts time since boot, so wall-clock changes do not move the alarms.
        // The warning fires 840000 ms (14 min) and the lock-out 900000 ms (15 min) after the last
        // touch.
        long now = SystemClock.elapsedRealtime();
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, now + WARNING_AFTER_MS, warningIntent);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, now + LOCK_OUT_AFTER_MS, timeOutIntent);
    }

    /**
     * No-op by default, so subclasses can override it.
     */
    public void onKeyboardHidden() {

    }

    /**
     * Reapplies the text styles to the title views, then asks each CallToActionButton in the alert
     * to refresh itself. Other children are handled by the typography call alone.
     */
    public void alertViewConfigurationChanged() {
        applyAlertViewTypography();

        for (int i = 0; i < alertViewContainer.getChildCount(); i++) {
            View child = alertViewContainer.getChildAt(i);

            if (child instanceof CallToActionButton) {
                CallToActionButton cta = (CallToActionButton) child;
                cta.onConfigurationChanged();
            }
        }
    }

    public final void applyAlertViewTypography() {
        TextViewUtils.setTypography(alertViewTitle, Typography.Heading.SM);
        TextViewUtils.setTypography(alertViewSuperTitle, Typography.Body.STRONG);
        TextViewUtils.setTypography(alertViewMessage, Typography.Body.DEFAULT);
    }

    /**
     * Moves the card by the animated value and fades the shade out as the slide progresses:
     * fraction 0 gives alpha 1 and fraction 1 gives alpha 0.
     */
    private void applyAlertViewSlide(ValueAnimator animation) {
        alertViewShadow.setTranslationY((Float) animation.getAnimatedValue());
        alertViewShade.setAlpha(1 - animation.getAnimatedFraction());
    }

    /**
     * The cancel runs on a named background thread rather than the calling thread. It is skipped
     * when there is no hud call or it is already cancelled.
     */
    public void cancelHudTask() {
        final Call queryCall = ApiInstance.gardafenAPI.hudTask;

        if ((queryCall != null) && !queryCall.isCanceled()) {
            NamedThread.Factory.create(
                    new Runnable() {
                        @Override
                        public void run() {
                            ApiInstance.gardafenAPI.hudTask.cancel();
                        }
                    },
                    "hudTask.cancel"
            ).start();
        }
    }

    /**
     * getDimensionPixelSize rounds the dimension to whole pixels.
     */
    public int pixDimen(int dimenResource) {
        return getResources().getDimensionPixelSize(dimenResource);
    }

    @Override
    public boolean isErrorViewShowing() {
        return errorViewShowing;
    }

    public void setActivityResultCallback(ActivityResultCallback activityResultCallback) {
        this.activityResultCallback = activityResultCallback;
    }

    public void setOnRequestPermissionResultCallback(RequestPermissionResultCallback callback) {
        permissionResultCallback = callback;
    }

    /**
     * True from setOnRequestPermissionResultCallback until onRequestPermissionsResult delivers the
     * result and clears the callback.
     */
    public boolean permissionRequestInProgress() {
        return permissionResultCallback != null;
    }

    /**
     * Animated dismissal that runs the given callback and also the stored one.
     */
    public void dismissAlertView(final boolean slideUp, AlertViewAction alertViewAction) {
        dismissAlertView(slideUp, true, alertViewAction, true);
    }

    /**
     * Animated dismissal with no one-shot callback; the caller decides whether the stored callback
     * runs.
     */
    public void dismissAlertView(final boolean slideUp, final boolean storedAlertViewActionCompleted) {
        dismissAlertView(slideUp, storedAlertViewActionCompleted, null, true);
    }

    @Override
    public void dismissAlertView(final boolean slideUp) {
        dismissAlertView(slideUp, true, null, true);
    }

    /**
     * Handles every dismissal. It respects persistence, cancels any running animation, and
     * finishes immediately or after a 300 ms slide that ends in finishDismissAlertView.
     */
    public void dismissAlertView(boolean slideUp, final boolean storedAlertViewActionCompleted, final AlertViewAction alertViewAction, final boolean animated) {
        final View currentView = alertView;

        // A persistent alert ignores every dismiss request, including onPause and a tap on the
        // alert backdrop, and no callback runs.
        if (alertViewPersistent) {
            return;
        }

        alertViewID = null;

        // Closing the alert also cancels any outstanding hud API call.
        cancelHudTask();

        // Android's cancel() also fires onAnimationEnd. Cancelling a running show therefore sets
        // alertViewShowing to true first, so the dismissal below goes ahead.
        if ((alertViewAnimator != null) && alertViewAnimator.isRunning()) {
            alertViewAnimator.cancel();
            alertViewAnimator = null;
        }

        // When nothing is showing, only the one-shot callback runs; the stored callback is neither
        // run nor cleared.
        if (!alertViewShowing) {
            if (alertViewAction != null) {
                alertViewAction.onAlertViewDismissed();
            }

            return;
        }

        // A hardware layer is used during the slide and is removed again in
        // finishDismissAlertView.
        alertViewShadow.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Slide the dialog off screen, upwards or downwards
        float destinationY = currentView.getHeight();

        // Example: a card 400 px tall animates from 0 to -400 when sliding up and from 0 to +400
        // when sliding down.
        if (slideUp) {
            destinationY = -destinationY;
        }

        // The non-animated path skips the slide but still goes through finishDismissAlertView,
        // which also removes the layer set above.
        if (!animated) {
            finishDismissAlertView(alertViewAction, storedAlertViewActionCompleted);
            return;
        }

        alertViewAnimator = ValueAnimator.ofFloat(0, destinationY);
        // With tension 0.75 the card first moves slightly against its direction of travel before
        // it leaves.
        alertViewAnimator.setInterpolator(new AnticipateInterpolator(0.75F));
        alertViewAnimator.setDuration(ALERT_VIEW_ANIM_DURATION);
        alertViewAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                applyAlertViewSlide(animation);
            }
        });
        alertViewAnimator.start();

        // The listener is added after start(), and it still receives the end event because that
        // event comes on a later frame.
        alertViewAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                finishDismissAlertView(alertViewAction, storedAlertViewActionCompleted);
            }

            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationRepeat(Animator animator) {}
        });
    }

    /**
     * Undoes what the show layout pass set up, then fires the callbacks. The one-shot callback
     * runs first and the stored one second, and only when storedAlertViewActionCompleted is true.
     */
    public final void finishDismissAlertView(AlertViewAction alertViewAction, boolean storedAlertViewActionCompleted) {
        alertViewShadow.setLayerType(View.LAYER_TYPE_NONE, null);

        alertViewShowing = false;

        alertView.setVisibility(View.GONE);
        alertViewShade.setVisibility(View.GONE);

        // Lets TalkBack and keyboard focus reach the app content again; showAlertView blocked both
        // while the alert was up.
        mainLayoutContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        overlayContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);

        mainLayoutContainer.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        overlayContainer.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        // Moves accessibility focus to the top controller's best view first.
        // restoreLastFocusedView at the end may then move focus to the remembered view.
        BaseViewController currentViewController = navigationController.getTopController();

        if (currentViewController != null) {
            currentViewController.focusBestAccessibilityView();
        }

        if (alertViewAction != null) {
            alertViewAction.onAlertViewDismissed();
        }

        if (storedAlertViewActionCompleted && (this.alertViewAction != null)) {
            this.alertViewAction.onAlertViewDismissed();
        }

        // The stored callback is cleared whether or not it ran, so it can fire at most once per
        // alert.
        this.alertViewAction = null;

        restoreLastFocusedView();
    }

    public final void restoreLastFocusedView() {
        if (null != lastFocusedView) {
            lastFocusedView.requestFocus();
        }
    }

    /**
     * Cancels whichever alarms have been created. The intent fields are kept, and activityDetected
     * re-creates both intents and schedules both alarms again.
     */
    public void stopAllTimers() {
        if (timeOutIntent != null) {
            alarmManager.cancel(timeOutIntent);
        }

        if (warningIntent != null) {
            alarmManager.cancel(warningIntent);
        }
    }

    public String getBuildVersionCode() {
        return "";
    }

    /**
     * The version name comes from the APP_VERSION string resource of the given context.
     */
    public String getBuildVersionName(Context context) {
        return context.getString(R.string.APP_VERSION);
    }

    @Override
    public void doFinish() {
        finish();
    }

    public void clearLastFocusedView() {
        this.lastFocusedView = null;
    }

    /**
     * Picks the view to refocus after the alert, in this order: the currently focused view unless
     * it is the screen placeholder, then the given controller's last focused control, then that of
     * the top controller on the stack, and otherwise none.
     */
    public final void rememberFocusedView(BaseViewController topController) {
        View focusedView = getCurrentFocus();

        if ((focusedView != null) && (focusedView.getId() != R.id.screen_placeholder)) {
            lastFocusedView = focusedView;
        } else if (topController != null) {
            lastFocusedView = topController.getLastFocusedControlView();
        } else if (!navigationController.controllers.isEmpty()) {
            BaseViewController recentViewController = navigationController.controllers.peek();

            lastFocusedView = recentViewController.getLastFocusedControlView();
        } else {
            lastFocusedView = null;
        }
    }

    /**
     * Runs only with TalkBack on, and never overwrites a view the top controller has already
     * saved, so an earlier saved focus is kept.
     */
    @Override
    public void saveAccessibilityFocusView() {
        BaseViewController controller = navigationController.controllers.isEmpty() ? null : navigationController.controllers.peek();
        boolean talkbackIsEnabled = ApiInstance.isTalkbackEnabled();
        if (talkbackIsEnabled && (controller != null) && controller.getSavedAccessibilityFocusedView() == null) {
            controller.setSavedAccessibilityFocusedView(AccessibilityUtils.findAccessibilityFocus(activityRoot));
        }
    }

    /**
     * Forwards with no controller and no icon, keeping title and super title in their own slots.
     */
    public void showAlertView(final String title, final String superTitle, String message, final String cancelText, final List<Field> fields, boolean showActivityIndicator, final AlertViewAction alertViewAction, boolean persistent) {
        showAlertView(null, title, superTitle, message, null, cancelText, fields, showActivityIndicator, alertViewAction, persistent);
    }

    /**
     * The second argument is passed into the title slot and the third into the super title slot,
     * whatever the parameter names say.
     */
    public void showAlertView(BaseViewController viewController, final String superTitle, final String title, String message, final String cancelText, final List<Field> fields, boolean showActivityIndicator, final AlertViewAction alertViewAction, boolean persistent) {
        showAlertView(viewController, superTitle, title, message, null, cancelText, fields, showActivityIndicator, alertViewAction, persistent);
    }

    /**
     * Goes through the seven-argument overload, so the text appears as the alert's title with no
     * message or super title. The alert is not persistent.
     */
    public void showAlertView(String title, String cancelText, List<Field> fields) {
        showAlertView(title, null, null, cancelText, fields, false, null);
    }

    /**
     * Opens an Alert View. Fields are shown as CallToActionButtons
     *
     * @param viewController The target view controller
     * @param title The title of the alert
     * @param message The body message of the alert
     * @param cancelText The title of the cancel action
     * @param fields The fields to display as actions
     * @param showActivityIndicator Whether to show the progress spinner in the alert
     * @param alertViewAction An optional action to run when the view is closed
     * @param persistent Whether the alert view should be persistent or not
     */
    public void showAlertView(final BaseViewController viewController, final String title, String superTitle, String message, @Nullable String iconIdentifier, final String cancelText, final List<Field> fields, boolean showActivityIndicator, final AlertViewAction alertViewAction, boolean persistent) {
        // Focus is recorded and TalkBack focus saved before the early return below, so this
        // happens even for calls that end up ignored.
        rememberFocusedView(viewController);
        saveAccessibilityFocusView();

        // The error banner is asked to hide first. hideError does nothing while the banner is
        // still animating.
        hideError();
        // When an alert is already showing, a new one is accepted only while the animator is
        // running and reports a negative value, which in practice is an upward dismissal. Example
        // with a 400 px card: at -250 during an upward slide the call proceeds; at +250 during a
        // downward slide, or with no animation running, it is ignored.
        if (alertViewShowing && (alertViewAnimator == null || !alertViewAnimator.isRunning() || ((float) alertViewAnimator.getAnimatedValue() >= 0))) {
            return;
        }

        alertViewID = title;
        alertViewPersistent = persistent;
        dismissOptionsDialog();

        // Cancelling a running dismissal fires its end listener, so finishDismissAlertView hides
        // the old alert and runs its callbacks before the new content is built.
        if ((alertViewAnimator != null) && alertViewAnimator.isRunning()) {
            alertViewAnimator.cancel();
            alertViewAnimator = null;
        }

        // Clear existing buttons
        for (int i = 0; i < alertViewContainer.getChildCount(); i++) {
            View buttonChild = alertViewContainer.getChildAt(i);

            if (buttonChild instanceof CallToActionButton) {
                alertViewContainer.removeView(buttonChild);
                // Removing a child shifts later children down one index, so i is stepped back to
                // check the same slot again. With children [title, button, button], i=1 removes
                // the first button and i stays at 1 for the second. Only CallToActionButtons are
                // removed; the text views stay.
                i--;
            }
        }

        // Draw offscreen first
        alertView.setVisibility(View.INVISIBLE);

        // The super title and its divider appear only for non-null, non-empty text and use the
        // bold field body font.
        if ((superTitle != null) && !superTitle.isEmpty()) {
            alertViewSuperTitle.setText(superTitle);
            alertViewSuperTitle.setVisibility(View.VISIBLE);
            alertViewSuperTitleDivider.setVisibility(View.VISIBLE);
            TDFont.setFont(alertViewSuperTitle, TDFonts.fieldBodyFont().inBold());
        } else {
            alertViewSuperTitle.setVisibility(View.GONE);
            alertViewSuperTitleDivider.setVisibility(View.GONE);
        }

        int iconDrawableId = Misc.getImageResourceId(this, iconIdentifier);

        // An id of 0 means no drawable was found for the identifier, and the icon is hidden.
        if (iconDrawableId != 0) {
            alertViewIcon.setImageResource(iconDrawableId);
            alertViewIcon.setVisibility(View.VISIBLE);
        } else {
            alertViewIcon.setVisibility(View.GONE);
        }

        // Swap in any text
        if (title != null) {
            alertViewTitle.setText(title);
            alertViewTitle.setVisibility(View.VISIBLE);

            // The title counts as a heading only when the super title is hidden; otherwise the
            // super title, marked as a heading in setAlertView, is the heading. The check runs
            // each time the accessibility node is built, not once here.
            ViewCompat.setAccessibilityDelegate(alertViewTitle, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setHeading(alertViewSuperTitle.getVisibility() == View.GONE);
                }
            });
        } else {
            alertViewTitle.setVisibility(View.GONE);
        }

        if (message != null) {
            alertViewMessage.setText(message);
            alertViewMessage.setVisibility(View.VISIBLE);
        } else {
            alertViewMessage.setVisibility(View.GONE);
        }

        // Add the fields, if there are any
        if (fields != null) {
            for (final Field field : fields) {
                // Under Gardafen branding every alert button is forced to the "primary" color,
                // overriding the field's own color.
                if (Misc.isGardafen(this)) {
                    // The forced color is written into the caller's Field object, so it stays on
                    // that field after the alert closes.
                    field.color = "primary";
                }

                CallToActionButton action = new CallToActionButton(this, field, true);
                alertViewContainer.addView(action);

                // Automated test builds get a fixed content description so tests can find the
                // button by title.
                if (ApiInstance.isAutomatedTesting && (field.title != null)) {
                    action.setContentDescription("_CallToActionButton_Alert_" + field.title);
                }

                // A listener already set on the field is kept. Because the one installed here is
                // saved on the Field, reusing the same Field in a later alert keeps this listener
                // and the viewController it captured.
                if (field.clickActionListener == null) {
                    field.clickActionListener = new ClickActionListener() {
                        @Override
                        public void onFieldClicked(Field clickedField) {
                            // Without an explicit controller, the top controller at the time of
                            // the click is the target.
                            BaseViewController target = viewController;

                            if ((target == null) && (navigationController != null)) {
                                target = navigationController.getTopController();
                            }

                            // A "url" action keeps the alert open with the button's spinner
                            // running until AlertViewUrlRequest gets a response and closes it.
                            if ((field.action != null) && field.action.type.equals("url")) {
                                // Hit the API and process the URL
                                new AlertViewUrlRequest(target, field).execute();
                            } else {
                                final BaseViewController finalTarget = target;
                                // Any other action slides the alert up and handles the action only
                                // after the dismissal finishes. The stored callback also runs.
                                dismissAlertView(true, new AlertViewAction() {
                                    @Override
                                    public void onAlertViewDismissed() {
                                        // Handle an action if available
                                        if ((field.action != null) && (finalTarget != null)) {
                                            finalTarget.handleAction(field.action, null);
                                        }
                                    }
                                });
                            }
                        }
                    };
                }
            }
        }

        // Add a cancel button
        if (cancelText != null) {
            Field cancelField = new Field();
            cancelField.title = cancelText;

            // Cancel styling: purple when a spinner is shown; otherwise, under the branded check,
            // a 2-unit outline in the brand color with primary text; otherwise gray.
            if (showActivityIndicator) {
                cancelField.color = "purple";
            } else if (Misc.isGardafen(this)) {
                Layout layout = new Layout();
                layout.borderThickness = 2F;
                layout.borderColor = ColorUtils.brandPrimaryColor(getBaseContext());

                cancelField.layout = layout;
                cancelField.textColor = "primary";
            } else {
                cancelField.color = "gray";
            }

            // Cancel slides the alert down and runs the stored callback, unless the alert is
            // persistent.
            cancelField.clickActionListener = new ClickActionListener() {
                @Override
                public void onFieldClicked(Field field) {
                    dismissAlertView(false);
                }
            };

            CallToActionButton action = new CallToActionButton(this, cancelField, true);
            alertViewContainer.addView(action);

            if (ApiInstance.isAutomatedTesting) {
                action.setContentDescription("_CallToActionButton_Alert_Cancel");
            }
        }

        ViewGroup.LayoutParams layoutParams = alertViewShadow.getLayoutParams();

        // A spinner alert is 250 dp wide; any other alert is 300 dp.
        if (showActivityIndicator) {
            alertViewSpinner.setVisibility(View.VISIBLE);
            layoutParams.width = NumberUtils.dpToPx(250);
        } else {
            alertViewSpinner.setVisibility(View.GONE);
            layoutParams.width = NumberUtils.dpToPx(300);
        }

        alertViewShadow.setLayoutParams(layoutParams);

        // Waits for the next layout so that alertView.getHeight() is the real height of the new
        // content; the view was made INVISIBLE above so it is laid out but not drawn. The listener
        // removes itself, so it runs once per show.
        alertViewShadow.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                alertViewShadow.removeOnLayoutChangeListener(this);

                // Remove the app contents from view for talkback
                mainLayoutContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                overlayContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

                // Blocks keyboard focus from entering the background containers so it stays inside
                // the alert. finishDismissAlertView restores FOCUS_BEFORE_DESCENDANTS.
                mainLayoutContainer.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                overlayContainer.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

                alertView.setVisibility(View.VISIBLE);
                alertViewShade.setVisibility(View.VISIBLE);

                // Animate into view
                alertViewShadow.setLayerType(View.LAYER_TYPE_HARDWARE, null);

                // Slides from the card's height to 0. OvershootInterpolator(0.75) briefly passes 0
                // into negative values before settling, while the shade alpha follows the fraction
                // from 0 to 1.
                alertViewAnimator = ValueAnimator.ofFloat(alertView.getHeight(), 0);
                alertViewAnimator.setInterpolator(new OvershootInterpolator(0.75F));
                alertViewAnimator.setDuration(ALERT_VIEW_ANIM_DURATION);
                alertViewAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        alertViewShadow.setTranslationY((float) animation.getAnimatedValue());
                        alertViewShade.setAlpha(animation.getAnimatedFraction());
                    }
                });
                alertViewAnimator.start();

                // The stored callback is set only when the slide-in starts. A dismissal before
                // this layout pass finds alertViewShowing false and runs only its own callback.
                ActivityBase.this.alertViewAction = alertViewAction;

                alertViewAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {}

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        alertViewShadow.setLayerType(View.LAYER_TYPE_NONE, null);
                        // From here on a dismissal animates the alert out instead of taking the
                        // not-showing path.
                        alertViewShowing = true;

                        if (ApiInstance.isTalkbackEnabled()) {
                            View newFocus;

                            // TalkBack focus goes to the super title when it is visible, otherwise
                            // to the title, and to the whole alert only if the title view is
                            // missing.
                            if ((alertViewSuperTitle != null) && (alertViewSuperTitle.getVisibility() == View.VISIBLE)) {
                                newFocus = alertViewSuperTitle;
                            } else {
                                newFocus = alertViewTitle != null ? alertViewTitle : alertView;
                            }

                            AccessibilityUtils.focusAccessibility(newFocus);
                        } else {
                            // Without TalkBack, input focus moves to the button container instead.
                            alertViewContainer.requestFocus();
                        }
                    }


                    @Override
                    public void onAnimationCancel(Animator animator) {}

                    @Override
                    public void onAnimationRepeat(Animator animator) {}
                });
            }
        });
    }

    @Override
    public void setVideoRoomViewController(@Nullable VideoRoomViewController vrvc) {
        this.videoRoomViewController = vrvc;
    }

    @Nullable
    @Override
    public VideoRoomViewController getVideoRoomViewController() {
        return videoRoomViewController;
    }

    public Dialog createOptionsDialog() {
        // Each call makes a new dialog and replaces the reference, so dismissOptionsDialog only
        // reaches the most recent one.
        optionsDialog = new Dialog(this, R.style.dialog);
        optionsDialog.setContentView(R.layout.gardafen_dialog_single_choice);

        return optionsDialog;
    }

    public void dismissOptionsDialog() {
        if (optionsDialog != null) {
            optionsDialog.dismiss();
        }
    }

    @Override
    public void showError(@NonNull final String message) {
        // The listener is told about every call, including calls whose banner is suppressed below
        // or whose message is empty.
        if (Gardafen.getErrorEventListener() != null) {
            Gardafen.getErrorEventListener().onError(message, Gardafen.isLoggedIn());
        }

        if (errorViewAnimating) {
            return;
        }

        // When the banner is already fully out at the current offset, it only regains focus. The
        // new message does not replace the text shown.
        if (errorViewShowing && (errorView.getTranslationY() == errorViewOffset)) {
            errorView.requestFocus();
            return;
        }

        // An empty message shows nothing, but the listener has already been called.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
        errorView.setBackground(createErrorBackground());
        errorView.setTextColor(ColorUtils.errorTextColor(this));

        // Runs after setText, so when the message contains the support phone the plain text is
        // replaced by a linked version.
        linkPhoneNumber(errorView, message);

        // Progress runs from 0 to 100 over 250 ms. OvershootInterpolator(1.0) briefly pushes it
        // above 100, and refreshErrorView turns that into a small bounce.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 100);
        animator.setInterpolator(new OvershootInterpolator(1.0F));
        animator.setDuration(errorAnimDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                onErrorShowUpdate(animation);
            }
        });
        animator.start();

        if (connectedViewCallback != null) {
            // The connected view receives the banner's id, the value 100F and 250 ms, the same
            // length as this animation.
            connectedViewCallback.onShowView(errorView.getId(), 100F, 250L);
        }

        // The flags are set after start(). That is early enough because update and end callbacks
        // come on later frames.
        errorViewAnimating = true;
        errorViewShowing = true;

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                errorViewAnimating = false;

                if (ApiInstance.isTalkbackEnabled()) {
                    // With TalkBack on, accessibility focus moves to the banner and a selection
                    // event is sent so it gets announced. Input focus is requested in both cases.
                    errorView.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null);
                    errorView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
                }

                errorView.requestFocus();
            }

            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationRepeat(Animator animator) {}
        });

        // In automated test builds the content description is left as it was; otherwise it is
        // rebuilt from the localized "Error" label, the message and the localized dismiss hint.
        if (!ApiInstance.isAutomatedTesting) {
            errorView.setContentDescription(ApiInstance.activityHelper.getLocalizedString("Error") + " " + message + ". " + ApiInstance.activityHelper.getLocalizedString("Double tap to dismiss."));
        }
    }

    @Override
    public void hideError() {
        // A hide requested while any error animation runs is dropped, including during the 250 ms
        // show animation, so the banner then stays up.
        if (errorViewAnimating || !errorViewShowing) {
            return;
        }

        // Runs progress from 100 back to 0 with an accelerating curve, so the banner speeds up as
        // it leaves.
        ValueAnimator animator = ValueAnimator.ofFloat(100, 0);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(errorAnimDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                onErrorHideUpdate(animation);
            }
        });

        if (connectedViewCallback != null) {
            // The connected view is told about the hide before the animation starts, with the same
            // 250 ms duration.
            connectedViewCallback.onHideView(errorView.getId(), (long) errorAnimDuration);
        }

        animator.start();
        errorViewAnimating = true;

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {
                errorViewAnimating = false;
                // The banner counts as hidden, and is removed from layout, only once the slide
                // finishes.
                errorViewShowing = false;
                errorView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationRepeat(Animator animator) {}
        });
    }

    /*
     Tracks whether the user is touching the screen and reports activity when a touch is released.
     Touches are swallowed while user interaction is disabled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Compares getAction() with ACTION_UP, so every other action, including DOWN, MOVE and
        // CANCEL, marks the user as interacting. Only a plain ACTION_UP restarts the inactivity
        // timers.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            userIsInteracting = false;
            activityDetected();
        }
        else {
            userIsInteracting = true;
        }

        // When interaction is disabled the event is not passed to any view, but the flag and the
        // timers above have already been updated.
        if (ApiInstance.userInteractionEnabled) {
            return super.dispatchTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps a self reference for inner classes and for callers that hold only the field.
        activity = this;
        Gardafen.getInstance(this);

        // The helper is static and created once, shared by every activity built on this class.
        if (ApiInstance.activityHelper == null) {
            ApiInstance.activityHelper = new ActivityHelper();
        }

        // new Handler() binds to the current thread's looper, here the main thread because
        // onCreate runs on it.
        mainHandler = new Handler();
    }

    @Override
    public void onStart() {
        super.onStart();
        DateTime lastActive = new DateTime();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen slides any non-persistent alert up and runs its stored callback.
        dismissAlertView(true);
    }

    @Override
    public boolean hideSoftKeyboard() {
        return Misc.hideSoftKeyboard(this);
    }

    @Override
    public void doOnBackPressed() {
        onBackPressed();
    }

    @Override
    public void doOverridePendingTransition(@IdRes int enterAnim, @IdRes int exitAnim) {
        overridePendingTransition(enterAnim, exitAnim);
    }

    public Handler getHandler() {
        return mainHandler;
    }

    /**
     * Show and hide write the same progress field, 0 to 100 and 100 to 0, so refreshErrorView
     * works for both directions.
     */
    private void onErrorShowUpdate(ValueAnimator animation) {
        errorViewProgress = (float) animation.getAnimatedValue();

        refreshErrorView();
    }

    private void onErrorHideUpdate(ValueAnimator animation) {
        errorViewProgress = (float) animation.getAnimatedValue();

        refreshErrorView();
    }

    /**
     * Maps progress to a translation as height + overshoot - progress * height / 100. With a 120
     * px banner and a 10 px overshoot dimension: progress 0 gives 130, progress 50 gives 70,
     * progress 100 gives 10, and an overshoot to 108 gives about 0.4, so the resting offset leaves
     * room for the bounce. Before layout the height is 0 and the offset is just the overshoot.
     */
    public void refreshErrorView() {
        float scale = errorView.getHeight() / 100F;
        int height = errorView.getHeight();

        errorViewOffset = height + pixDimen(R.dimen.gardafen_error_view_overshoot) - (errorViewProgress * scale);

        errorView.setTranslationY(errorViewOffset);
    }

    @Override
    public void dismissDialog() {
        // Passes a completion callback that does nothing.
        dialogManager.dismissDialog(() -> null);
    }

    public void dismissDialog(Function0<Unit> onDialogDismissed) {
        dialogManager.dismissDialog(onDialogDismissed);
    }

    @Override
    public void showAlertView(final String superTitle, final String alertViewID, final String message, final String cancelAction, final List<Field> fields, final boolean isSpinner, final AlertViewAction action) {
        showAlertView(null, superTitle, alertViewID, message,null, cancelAction, fields, isSpinner, action, false);
    }


    /**
     * Like the overload above, but with an icon identifier; the same slot order applies.
     */
    public void showAlertView(String superTitle, String alertViewID, String message, String cancelAction, @Nullable String iconIdentifier, List<Field> fields, boolean isSpinner, AlertViewAction action) {
        showAlertView(null, superTitle, alertViewID, message, iconIdentifier, cancelAction, fields, isSpinner, action, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionResultCallback != null) {
            // Sometimes a permissionsResult comes in with an empty grantResults array, and will throw an exception later if not accounting for this.
            permissionResultCallback.onPermissionRequestResult(requestCode, permissions, grantResults.length == 0 ? new int[]{PackageManager.PERMISSION_DENIED} : grantResults);
            // The callback is cleared after one delivery, whatever the request code, so a request
            // only gets a result if its callback is still the one registered.
            permissionResultCallback = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code goes to the same single callback, which is cleared after use. 908123
        // behaves like the default.
        switch (requestCode) {
            case 908123:
                if (activityResultCallback != null) {
                    activityResultCallback.onActivityResult(requestCode, resultCode, data);
                    activityResultCallback = null;
                }
                break;
            case 67890:
                // For 67890 the flag is reset even when no callback is registered, and the
                // keyboard is hidden only when a callback ran.
                permissionFlag = false;
                if (activityResultCallback != null) {
                    activityResultCallback.onActivityResult(requestCode, resultCode, data);
                    activityResultCallback = null;
                    Misc.hideSoftKeyboard(this);
                }
                break;
            default:
                if (activityResultCallback != null) {
                    activityResultCallback.onActivityResult(requestCode, resultCode, data);
                    activityResultCallback = null;
                }
        }
    }

    @Override
    public void onContextMenuClosed(Menu menu) {
        super.onContextMenuClosed(menu);
        contextMenuOpen = false;
    }

    @NonNull
    public final Drawable createErrorBackground() {
        final StateListDrawable drawable = new StateListDrawable();
        final int yellow = ColorUtils.errorYellowColor(this);
        final int darkYellow = ColorUtils.getHighlightColor(yellow);
        final ColorDrawable yellowBackground = new ColorDrawable(yellow);
        final ColorDrawable darkYellowBackground = new ColorDrawable(darkYellow);

        // StateListDrawable uses the first state set that matches, so the focused state must come
        // before the empty set, which matches every state. A focused banner shows the darker
        // highlight of the error yellow.
        drawable.addState(new int[]{
                android.R.attr.state_focused
        }, darkYellowBackground);

        drawable.addState(new int[]{}, yellowBackground);

        return drawable;
    }

    // Makes the support phone number inside the text a tappable link that starts a call
    public final void linkPhoneNumber(TextView textView, String text) {
        // For null or empty input the text view is left as it is.
        if ((textView == null) || (text == null) || text.isEmpty()) {
            return;
        }

        final String displayPhone = ApiInstance.activityHelper.getDisplayPhone();

        // When the text lacks the phone, no span or movement method is applied and the text stays
        // plain.
        if (!text.contains(displayPhone)) {
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        BoldClickableSpan callSpan = new BoldClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The tap goes to the top controller of the main activity, not of this activity,
                // and opens an internal call action for the phone.
                MainActivity.mainActivity.navigationController.getTopController().openUrl("http://gardafen/action/call/" + displayPhone);
            }
        };

        int start = -1;
        int length = 0;

        if (text.contains(displayPhone)) {
            // Only the first occurrence is linked. Example: a phone of length 14 found at index 5
            // spans [5, 19).
            start = builder.toString().indexOf(displayPhone);
            length = displayPhone.length();
        }

        int end = length + start;

        builder.setSpan(callSpan, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same range also gets the web-view button color, so the link stands out from the
        // banner text.
        builder.setSpan(new ForegroundColorSpan(getApplicationContext().getResources().getColor(R.color.webview_button_color)), start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(builder);
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setAlertView() {
        // Tapping the alert's outer view dismisses it by sliding down, unless it is persistent.
        alertView = findViewById(R.id.alert_view);
        alertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAlertView(false);
            }
        });

        alertViewShadow = findViewById(R.id.alert_view_shadow_wrapper);
        alertViewContainer = findViewById(R.id.alert_view_inner_container);
        alertViewSuperTitle = findViewById(R.id.alert_view_super_title);
        alertViewSuperTitleDivider = findViewById(R.id.alert_view_super_title_divider);
        alertViewTitle = findViewById(R.id.alert_view_title);
        alertViewMessage = findViewById(R.id.alert_view_message);
        alertViewSpinner = findViewById(R.id.alert_view_spinner);
        alertViewShade = findViewById(R.id.alert_view_shade);
        alertViewIcon = findViewById(R.id.alert_view_icon);

        // Spinner thickness is 8 dp, converted to pixels.
        alertViewSpinner.setThickness(NumberUtils.dpToPx(8F));

        applyAlertViewTypography();

        // The super title is always reported as a heading; the title's delegate in showAlertView
        // gives up the heading role while the super title is visible.
        ViewCompat.setAccessibilityDelegate(alertViewSuperTitle, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setHeading(true);
            }
        });
    }

    /**
     * Sets a ConnectedViewCallback that is notified when the error view is shown or hidden,
     * and passes it on to the dialog manager.
     *
     * @param connectedViewCallback The callback to set
     */
    public void setConnectedViewCallback(@Nullable ConnectedViewCallback connectedViewCallback) {
        this.connectedViewCallback = connectedViewCallback;
        dialogManager.setConnectedViewCallback(connectedViewCallback);
    }

    public void showDialog(BaseViewController viewController, final TDDialog dialog) {
        // Delegates to dialogManager, which must already be set.
        dialogManager.showDialog(viewController, dialog);
    }

    public void showDefaultDialog(@NonNull BaseViewController viewController, @NonNull ScreenActivityType screenType) {
        dialogManager.showDefaultDialog(viewController, screenType);
    }


    public void processPushMessage(String message, JSONObject info) {
        // A push without a payload is ignored completely, even when it has message text.
        if (info == null) {
            return;
        }

        // optInt returns 0 when the key is missing or not numeric, and no open is recorded then.
        int notificationID = info.optInt("push_notification_id");

        if (notificationID != 0) {
            // Mark the notification as opened
            if (ApiInstance.activityHelper != null) {
                ApiInstance.activityHelper.markPushNotificationOpened(notificationID);
            }
        }

        // Add the message text in as a property of the push notification
        if (!info.has("message_text") && (message != null) && !message.isEmpty()) {
            try {
                info.put("message_text", message);
            } catch (JSONException error) {
                // Do nothing
            }
        }

        String action = info.optString("action");

        Logger.TDLogW(this, "processPushMessage, notification id: " + notificationID + ", action: " + action + ", " + info.toString());

        // Determine if we have to show an alert
        boolean showAlert = info.optString("should_show_alert").equals("1");
        // Payloads whose mobile_url points at the one-click video screen skip the alert even when
        // flagged, and go straight to action handling.
        boolean isOneClick = info.optString("mobile_url").contains("screens/one_click_video");

        if (showAlert && !isOneClick) {
            // The alert path passes "pushAlert" as the action name, not the payload's own action.
            MainActivity.mainActivity.handleReceivedAction("pushAlert", info, true);
        } else {
            // Handle the action now if possible, otherwise defer it
            boolean handleAction = DeepLinkUtils.INSTANCE.shouldHandleReceivedAction(info, deepLinkController);

            if (handleAction) {
                MainActivity.mainActivity.handleReceivedAction(action, info, true);
            } else {
                GardafenSdkPreferences.Companion.getInstance().setDeferredNotificationActionToPerform(info.toString());
                GardafenSdkPreferences.Companion.getInstance().setDeferredNotificationAlertText(message);
            }
        }
    }

}
