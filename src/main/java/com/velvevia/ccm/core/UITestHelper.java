/*
 * Debug helpers behind a test menu: uploading a set of normal or high sample readings, revoking
 * the access or refresh token, and switching the theme. A reading upload picks glucose, weight and
 * blood pressure values from the minute of the current time and keeps the pressure values in
 * static fields. It then chains glucose, pressure and weight uploads through continuation
 * callbacks, ending in a summary dialog on success or a failure dialog at the first failed step.
 * Dialogs triggered from upload results are posted to the main thread.
 */
package com.velvevia.ccm.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.VisibleForTesting;

import com.velvevia.ccm.R;
import com.velvevia.ccm.model.WeightUploadRequest;
import com.velvevia.ccm.model.WeightValue;
import com.velvevia.ccm.repository.BGRepository;
import com.velvevia.ccm.repository.UserAuthRepository;
import com.velvevia.ccm.repository.WeightRepository;

import java.util.Arrays;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

@VisibleForTesting
public class UITestHelper {

    public static final String TAG = UITestHelper.class.getSimpleName();

    public enum TestOptions {
        UPLOAD_NORMAL_VALUES,
        UPLOAD_HIGH_VALUES,
        REVOKE_ACCESS_TOKEN,
        REVOKE_REFRESH_TOKEN,
        THEME_CHANGE
    }

    /**
     * Set by generateTestBPValue and read later by BgUploadCallback and the summary dialog, so
     * they hold the values of the most recent run; 0 until the first run.
     */
    public static int bpSystolic = 0;
    public static int bpDiastolic = 0;
    public static int bpPulse = 0;

    public static void showTestMenu(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String[] testMenuOptions = activity.getResources().getStringArray(R.array.test_menu_options);
        // The theme is captured before the menu opens so dismissal can tell whether it changed.
        boolean currentTheme = Runtime.INSTANCE.isGardafenTheme();
        // One slot is appended for the theme-change entry, which lands last, as THEME_CHANGE does
        // in the enum.
        testMenuOptions = Arrays.copyOf(testMenuOptions, testMenuOptions.length +1);
        testMenuOptions[testMenuOptions.length-1] = activity.getString(R.string.test_theme_change);
        builder.setTitle(R.string.test_menu_title).setItems(testMenuOptions, (dialog, which) -> {
            // The tapped index is used as an enum ordinal, so the string array must hold exactly
            // the first four options in enum order; a longer array would run past the enum's
            // constants.
            switch (TestOptions.values()[which]) {
                case UPLOAD_HIGH_VALUES:
                    uploadTestBgReading(activity, false);
                    break;
                case UPLOAD_NORMAL_VALUES:
                    uploadTestBgReading(activity, true);
                    break;
                case REVOKE_ACCESS_TOKEN:
                    revokeAccessToken(activity);
                    break;
                case REVOKE_REFRESH_TOKEN:
                    revokeRefreshToken(activity);
                    break;
                case THEME_CHANGE:
                    Runtime.INSTANCE.setThemeSelection();
                    break;
            }
        });
        builder.setOnDismissListener(dialog -> {
            onThemeDialogDismissed(currentTheme, activity, dialog);
        });
        builder.create().show();
    }

    private static void onThemeDialogDismissed(boolean currentTheme, Activity activity, DialogInterface dialog) {
        //In case the theme has been changed, recreate the activity to render the new theme
        if (currentTheme != Runtime.INSTANCE.isGardafenTheme()) {
            // Dismissal follows any choice, so the activity is recreated only when the theme flag
            // now differs from the captured one.
            activity.recreate();
        }
    }

    public static void uploadTestBgReading(Context context, boolean normalValue) {
        // One timestamp feeds every generated value and every upload, so all readings in a run
        // share the same time and minute.
        DateTime dateTime = new DateTime();
        int testBGValue = generateTestBGValue(normalValue, dateTime);
        int testWeightValue = generateTestWeight(normalValue, dateTime);
        // Its result goes into the static fields rather than a return value, and it must run
        // before the upload chain reads them.
        generateTestBPValue(normalValue, dateTime);
        BGRepository bgRepository = new BGRepository();
        // Only the glucose upload starts here; BgUploadCallback carries the weight and timestamp
        // on to the later steps.
        bgRepository.addTestBGData(testBGValue, new BgUploadCallback(dateTime, testWeightValue, context,
                normalValue, testBGValue));
    }

    public static void generateTestBPValue(boolean normalValue, DateTime dateTime) {
        int minutes = dateTime.getMinuteOfHour();
        if (normalValue) {
            // minutes/3 is 0 to 19: at minute 45, normal gives 105/65 with pulse 55 and high gives
            // 135/95 with pulse 85.
            bpSystolic = 120 - (minutes/3);
            bpDiastolic = 80 - (minutes/3);
            bpPulse = 70 - (minutes/3);
        } else {
            bpSystolic = 120 + (minutes/3);
            bpDiastolic = 80 + (minutes/3);
            bpPulse = 70 + (minutes/3);
        }
    }

    public static int generateTestWeight(boolean normalValue, DateTime dateTime) {
        int minutes = dateTime.getMinuteOfHour();
        if (normalValue) {
            // minutes/6 is 0 to 9: at minute 45 the weight is 393 normal or 407 high.
            return 400-(minutes/6);
        }
        return 400 + (minutes/6);
    }

    public static int generateTestBGValue(boolean normalValue, DateTime dateTime) {
        int minutes = dateTime.getMinuteOfHour();
        // Glucose is a prefix digit, 1 for normal and 2 for high, followed by the minute as two
        // digits: minute 7 normal gives "107", or 107, and minute 45 high gives 245, so normal
        // values run 100 to 159 and high 200 to 259.
        if (minutes < 10) {
            return Integer.parseInt(((normalValue) ? "1" : "2") + "0" + minutes);
        }
        return Integer.parseInt(((normalValue) ? "1" : "2") + minutes);
    }
    
    public static void uploadTestWeight(int testWeightValue, DateTime dateTime, Context context, boolean normalValue, int testBGValue) {
        WeightRepository weightRepository = new WeightRepository();
        // The weight is sent in pounds, timestamped with the run's time, as a self entry; the
        // wrapper's result is awaited through the continuation below.
        weightRepository.uploadTestWeightWrapper(new WeightUploadRequest(
                new WeightValue(testWeightValue, "LB"),
                dateTime,
                0,
                "SELF_ENTRY")).await(new Continuation<Boolean>() {
            @Override
            @NotNull
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NotNull Object o) {
                // A boxed true means the weight upload succeeded and ends the chain with the
                // summary.
                if (o instanceof Boolean && ((Boolean) o).booleanValue()) {
                    postSummaryDialog(testWeightValue, dateTime, context, normalValue, testBGValue);
                } else {
                    postFailureDialog(context, normalValue);
                }
            }
        });
    }

    public static void postSummaryDialog(int testWeightValue, DateTime dateTime, Context context, boolean normalValue, int testBGValue) {
        // Posting to the main looper lets callbacks on any thread show the dialog; the static
        // pressure fields are read when the posted block runs.
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setTitle(
                    normalValue ? R.string.upload_normal_values : R.string.upload_high_values
            )
                    .setMessage(
                            dateTime.toString() + "\n" +
                                    "BG: " + testBGValue + "\n" +
                                    "BP: " + bpSystolic + "/" + bpDiastolic + " " + bpPulse + "\n" +
                                    "Weight: " + testWeightValue
                    )
                    .setPositiveButton(R.string.ok, new EmptyDialogClickListener()).create().show();
        });
    }

    public static void postFailureDialog(Context context, boolean normalValue) {
        // Also posted to the main looper, so callers on any thread can use it.
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setTitle(
                    normalValue ? R.string.upload_normal_values : R.string.upload_high_values
            )
                    .setMessage(
                            R.string.test_menu_action_fail
                    )
                    .setPositiveButton(R.string.ok, new EmptyDialogClickListener());
            alertDialog.create().show();
        });
    }

    /**
     * Unlike the two dialogs above, this does not switch threads, so the caller must be on the UI
     * thread; both revoke callbacks go through runOnUiThread first.
     */
    public static void showResultDialog(Context context, int title, int message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(
                title
        )
                .setMessage(
                        message
                )
                .setPositiveButton(R.string.ok, new EmptyDialogClickListener());
        alertDialog.create().show();
    }


    public static void revokeRefreshToken(final Activity activity) {
        UserAuthRepository userAuthRepository = new UserAuthRepository(false);
        userAuthRepository.invalidTokenWrapper(false,
                new Continuation<UserAuthRepository.LogoutStatus>() {
                    @Override
                    @NotNull
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }
                    @Override
                    public void resumeWith(@NotNull Object o) {
                        activity.runOnUiThread(() -> {
                            // Identity comparison works because enum constants are singletons; a
                            // failure result or any other status shows the failure message.
                            if (o == UserAuthRepository.LogoutStatus.LOGOUT_SUCCESS) {
                                showResultDialog(activity, R.string.revoke_refresh_token, R.string.test_menu_action_success);
                            } else {
                                showResultDialog(activity, R.string.revoke_refresh_token, R.string.test_menu_action_fail);
                            }
                        });
                    }
                });
    }

    public static void revokeAccessToken(final Activity activity) {
        UserAuthRepository userAuthRepository = new UserAuthRepository(false);
        userAuthRepository.revokeAccessTokenWrapperAsync(
                new Continuation<UserAuthRepository.RevokeAccessTokenStatus>() {
                    @Override
                    @NotNull
                    public CoroutineContext getContext() {
                        return EmptyCoroutineContext.INSTANCE;
                    }
                    @Override
                    public void resumeWith(@NotNull Object o) {
                        activity.runOnUiThread(() -> {
                            // Same pattern as above: only REVOKE_SUCCESS counts as success.
                            if (o == UserAuthRepository.RevokeAccessTokenStatus.REVOKE_SUCCESS) {
                                showResultDialog(activity, R.string.revoke_access_token, R.string.test_menu_action_success);
                            } else {
                                showResultDialog(activity, R.string.revoke_access_token, R.string.test_menu_action_fail);
                            }
                        });
                    }
                }
        );
    }

    /**
     * Formats systolic over diastolic from the current fields, such as "105/65" after a normal run
     * at minute 45, or "0/0" before any run.
     */
    public static String testBloodPressureValue() {
        return bpSystolic + "/" + bpDiastolic;
    }

    public static int getBpSystolic() {
        return bpSystolic;
    }

    public static int getBpDiastolic() {
        return bpDiastolic;
    }

    public static int getBpPulse() {
        return bpPulse;
    }
}
