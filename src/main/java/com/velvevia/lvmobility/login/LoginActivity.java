/*
 * Shows the login screen and copies launch extras into a shared MfaViewModel. When the
 * "app_upgrade" extra is true, it asks upgradeManager for update info and may start an upgrade
 * flow under request code 101. onActivityResult turns any result for that code other than
 * RESULT_OK into a retry-or-quit dialog and sets upgradeCancelled, which makes handleIntent ignore
 * intents until Retry is chosen. onResume asks the stored upgradeInfoTask again through
 * resumeUpgrade. The activity is registered on EventBus between onCreate or onResume and onPause,
 * and it shows a toast for each ConnectionEvent.
 */
package com.velvevia.lvmobility.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.common.analytics.Analytics;
import com.common.analytics.AnalyticsEvent2;
import com.common.analytics.AnalyticsKey;
import com.common.events.ConnectionEvent;
import com.velvevia.lvmobility.dialog.DialogManager;
import com.velvevia.lvmobility.security.SecurityCheck;
import com.velvevia.lvmobility.security.SecurityWarningDialogFragment;
import com.velvevia.lvmobility.viewmodel.MfaViewModel;
import com.velvevia.lvmobilitycommons.log.AppLogger;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends FragmentActivity {
    private static final String TAG = LoginActivity.class.getName();
    /**
     * Read from the "app_upgrade" extra of each handled intent; it stays false until then.
     */
    private boolean appUpgrade = false;
    /**
     * Set when the upgrade flow returns without RESULT_OK. While it is true, handleIntent returns
     * at once, so intents that arrive meanwhile are dropped, not queued.
     */
    private boolean upgradeCancelled = false;
    private f.c.a.c.a.a.b upgradeManager;
    /**
     * Holds the task from upgradeManager.a() and is replaced on each retry. It stays null until an
     * intent with app_upgrade arrives, which keeps onResume from registering resumeUpgrade.
     */
    private f.c.a.c.a.f.c<f.c.a.c.a.a.a> upgradeInfoTask;
    private MfaViewModel viewModel;

    /**
     * Adds a listener to the current upgradeInfoTask. When e() is 2 and d(upgradeMode) is true,
     * the listener logs the forced-upgrade event and starts the flow; otherwise, if c() is 0, it
     * shows the unavailable dialog; any other combination does nothing. upgradeInfoTask must be
     * set first, as the Retry button does.
     */
    private void checkForUpgrade(final int upgradeMode) {
        upgradeInfoTask.a(appUpdateInfo -> {
            if (appUpdateInfo.e() == 2 && appUpdateInfo.d(upgradeMode)) {

                Analytics.trackEvent(AnalyticsEvent2.forceUpgradeShown.getValue(), null);
                AppLogger.debug(TAG, "upgrade");
                startUpgrade(appUpdateInfo, upgradeMode);
            } else if (appUpdateInfo.c() == 0) {
                showUpgradeUnavailableDialog();
            }
        });
    }

    private void handleIntent(Intent intent) {
        if (upgradeCancelled) {
            return;
        }
        // A missing extra defaults to false, so launches such as the back navigation from the MFA
        // screens, which set only login_event_value, skip the upgrade check.
        appUpgrade = intent.getBooleanExtra("app_upgrade", false);
        final String stringExtra = intent.getStringExtra("login_event_value");
        // The view model gets the flag before the branch, so it also sees false on ordinary
        // launches.
        viewModel.setAppUpgrade(appUpgrade);
        if (appUpgrade) {
            JSONObject eventDetails = new JSONObject();
            try {
                eventDetails.put(AnalyticsKey.loginSource.getValue(), stringExtra);
                Analytics.logEvent(AnalyticsEvent2.loginScreenDisplayed.getValue(), eventDetails, true);
            } catch (JSONException e) {
                // If building the details fails, the screen-displayed event is not logged, but the
                // upgrade check below still runs.
                AppLogger.warn(TAG,"fail to create event value");
            }
            // Manager and task are kept in fields so that onActivityResult can ask again and
            // onResume can reuse the task.
            upgradeManager = f.c.a.c.a.a.c.a(getApplicationContext());
            upgradeInfoTask = upgradeManager.a();
            upgradeInfoTask.a(
                    appUpdateInfo -> {
                        // Applies the same rules as checkForUpgrade(1): mode 1, with the e() == 2
                        // and d() test first and the c() == 0 fallback second.
                        final int upgradeMode = 1;
                        if (appUpdateInfo.e() == 2 && appUpdateInfo.d(upgradeMode)) {
                            Analytics.trackEvent(AnalyticsEvent2.forceUpgradeShown.getValue(), null);
                            AppLogger.debug(TAG, "upgrade");
                            startUpgrade(appUpdateInfo, upgradeMode);
                        } else if (appUpdateInfo.c() == 0) {
                            showUpgradeUnavailableDialog();
                        }
                    });
        } else {
            // Only non-upgrade launches hand the source value to the view model; upgrade launches
            // log it as analytics instead.
            viewModel.setLoginEventValue(stringExtra);
        }
    }

    private void showUpgradeUnavailableDialog() {
        // Nothing is logged or shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        Analytics.logEvent(AnalyticsEvent2.forceUpgradeNotAvailable.getValue(), null, true);
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(2131821097)
                .setMessage(2131820895)
                .setNegativeButton(2131821679, null)
                .create()
                .show();
    }

    private void startUpgrade(f.c.a.c.a.a.a appUpdateInfo, int mode) {
        try {
            // Request code 101 is also matched by onActivityResult, and resumeUpgrade passes it
            // too, so all three must change together. A SendIntentException is only logged, and
            // the user stays on the login screen.
            upgradeManager.b(appUpdateInfo, mode, this, 101);
        } catch (android.content.IntentSender.SendIntentException e) {
            AppLogger.error(TAG, "fail to upgrade", e);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 101) {
            return;
        }
        // -1 is Activity.RESULT_OK; any other result, including the user backing out, counts as a
        // cancelled forced upgrade.
        if (resultCode != -1) {
            Analytics.logEvent(AnalyticsEvent2.forcedUpgradeCancelled.getValue(), null, true);
            // Set before the isFinishing check, so intents are ignored even when no dialog can be
            // shown.
            upgradeCancelled = true;

            if (isFinishing()) {
                return;
            }
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(2131821221)
                    .setMessage(2131821220)
                    .setPositiveButton(
                            2131821219,
                            (dialog, which) -> {
                                // Clearing the flag and fetching a fresh task before
                                // checkForUpgrade sends the next answer through the same checks.
                                // If upgradeManager is null, nothing is retried, but the flag
                                // stays cleared.
                                upgradeCancelled = false;
                                if (upgradeManager != null) {
                                    upgradeInfoTask = upgradeManager.a();
                                    checkForUpgrade(1);
                                }
                            })
                    .setNegativeButton(2131821218, (dialog, which) -> finishAffinity())
                    .create()
                    .show();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493152);
        // The check stops the same subscriber from being registered twice, since onResume
        // registers too.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The view model must exist before handleIntent, which writes to it.
        viewModel = new ViewModelProvider(this).get(MfaViewModel.class);
        handleIntent(getIntent());
    }


    /**
     * EventBus may call this off the main thread, so the toast is posted to the UI thread; every
     * ConnectionEvent gets the same message whatever it contains.
     */
    public void onEvent(final ConnectionEvent connectionEvent) {
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(
                                getApplicationContext(),
                                getString(2131821671),
                                Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to the running activity go through the same handling, including the
        // upgradeCancelled gate.
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Because the activity unregisters here, connection events posted while it is paused never
        // reach this screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        final InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = getCurrentFocus();
        if (currentFocus == null) {
            // With nothing focused, a new unattached View is used so that getWindowToken() has a
            // receiver.
            currentFocus = new View(this);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (SecurityCheck.shouldWarn(getApplicationContext())) {
            // markWarned is called before the dialog is handed to DialogManager with IN_APP set to
            // false.
            SecurityCheck.markWarned();
            SecurityWarningDialogFragment securityWarningDialogFragment =
                    new SecurityWarningDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("IN_APP", false);
            securityWarningDialogFragment.setArguments(bundle);
            DialogManager.INSTANCE.showDialog(
                    this,
                    securityWarningDialogFragment,
                    "SECURITY_WARNING_DIALOG");
        }

        if (upgradeInfoTask != null) {
            // Runs only after an upgrade check has started; resumeUpgrade is added as another
            // listener on that same task.
            upgradeInfoTask.a(this::resumeUpgrade);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    public void resumeUpgrade(f.c.a.c.a.a.a appUpdateInfo) {
        // Only e() == 3 restarts the flow, always in mode 1 with request code 101, so its outcome
        // reaches onActivityResult just like a fresh start.
        if (appUpdateInfo.e() == 3) {
            AppLogger.debug(TAG, "Resume upgrade");
            try {
                upgradeManager.b(appUpdateInfo, 1, this, 101);
            } catch (android.content.IntentSender.SendIntentException e) {
                AppLogger.error(TAG, "fail to upgrade", e);
            }
        }
    }


}
