/*
 * Sets up the login screen and drives forced upgrades through the Play in-app update API. Each
 * intent, whether from onCreate or onNewIntent, goes through handleIntent. That method either
 * hands the login event value to LoginViewModel or, for an upgrade, fetches update info and starts
 * an immediate update. A cancelled update sets forcedUpgradeCancelled and shows a blocking dialog
 * whose buttons either retry or close the app. Every resume rechecks for root and restarts an
 * update that is reported as in progress.
 */
package com.velvevia.ccm.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BaseActivity;
import com.velvevia.ccm.dialog.DialogManager;
import com.velvevia.ccm.security.SecurityWarningDialog;
import com.velvevia.ccm.viewmodel.LocaleSelectionViewModel;
import com.velvevia.ccm.viewmodel.LoginViewModel;
import com.velvevia.lvmobilitycommons.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
  public static final String TAG = "com.velvevia.ccm.login.LoginActivity";
  /**
   * Matched in onActivityResult to pick out the result of the update flow started by
   * startUpdateFlow.
   */
  public static final int UPDATE_REQUEST_CODE = 101;
  public static final String LOGIN_EVENT_VALUE = "login_event_value";
  public static final String APP_UPGRADE = "app_upgrade";

  public LoginViewModel loginViewModel;
  public LocaleSelectionViewModel localeSelectionViewModel;
  public boolean appUpgrade = false;
  /**
   * Set when the update flow returns without RESULT_OK. While it is true, handleIntent ignores
   * every intent, and only the retry button clears it.
   */
  public boolean forcedUpgradeCancelled = false;
  public AppUpdateManager appUpdateManager;
  /**
   * Null until an upgrade intent arrives. onResume uses it as the sign that appUpdateManager
   * exists, since the two are assigned together.
   */
  public Task<AppUpdateInfo> appUpdateInfoTask;

  @Override
  public void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

    View view = getCurrentFocus();
    // With nothing focused, a new unattached View stands in so there is still a view to take a
    // window token from.
    if (view == null) {
      view = new View(this);
    }
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }


  /**
   * Reads the upgrade flag and login event from the intent; when an upgrade is required,
   * starts the immediate in-app update check.
   */
  public final void handleIntent(Intent intent) {
    // Returns before reading the intent, so a new intent cannot restart login or another update
    // check while the cancel state is set.
    if (forcedUpgradeCancelled) {
      return;
    }

    appUpgrade = intent.getBooleanExtra(APP_UPGRADE, false);
    String loginEvent = intent.getStringExtra(LOGIN_EVENT_VALUE);
    loginViewModel.setAppUpgrade(appUpgrade);
    if (appUpgrade) {
      JSONObject eventObj = new JSONObject();
      try {
        // Only the upgrade path sends this analytics event; a JSON failure is logged and the
        // update check still runs.
        eventObj.put(EventsHelper.EventAttributesNames.loginSource.getAttributeName(), loginEvent);
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.loginScreenDisplayed.getEventName(),
            eventObj);
      } catch (JSONException e) {
        Logger.e(TAG, "fail to create event value");
      }

      appUpdateManager = AppUpdateManagerFactory
          .create(getApplicationContext());
      // The task is kept so that requestUpdateInfo can attach its listener to it.
      appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
      requestUpdateInfo(AppUpdateType.IMMEDIATE);
    } else {
      loginViewModel.setAttributeValue(loginEvent);
    }
  }

  private void resumeInProgressUpgrade(AppUpdateInfo appUpdateInfo) {
    if (appUpdateInfo.updateAvailability()
        == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
      Logger.d(TAG, "Resume upgrade");
      startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE);
    }
  }

  public final void requestUpdateInfo(int updateType) {
    // appUpdateInfoTask must be set first. The listener fires once the task succeeds, and a failed
    // task gets no handler here.
    appUpdateInfoTask.addOnSuccessListener(appUpdateInfo ->
        handleUpdateInfo(updateType, appUpdateInfo)
    );
  }

  private void handleUpdateInfo(int updateType, AppUpdateInfo info) {
    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
        && info.isUpdateTypeAllowed(updateType)) {
      AnalyticsHelper.trackEvent(EventsHelper.EventNames.forceUpgradeShown.getEventName(), null);
      Logger.d(TAG, "upgrade");
      startUpdateFlow(info, updateType);
    } else if (info.installStatus() == InstallStatus.UNKNOWN) {
      showUpgradeNotAvailableDialog();
    }
  }

  public final void startUpdateFlow(AppUpdateInfo info, int updateType) {
    try {
      // The result is delivered to onActivityResult with UPDATE_REQUEST_CODE. If the intent cannot
      // be sent, the error is only logged and no dialog appears.
      appUpdateManager.startUpdateFlowForResult(info, updateType, this, UPDATE_REQUEST_CODE);
    } catch (IntentSender.SendIntentException e) {
      Logger.e(TAG, "fail to upgrade", e);
    }
  }


  public final void showUpgradeNotAvailableDialog() {
    if (isFinishing()) {
      return;
    }

    AnalyticsHelper
        .trackEvent(EventsHelper.EventNames.forceUpgradeNotAvailable.getEventName(), null);
    new AlertDialog.Builder(this)
        .setCancelable(false)
        .setTitle(R.string.error_hiccup_title)
        .setMessage(R.string.cert_error_no_app_desc)
        .setNegativeButton(R.string.ok, null)
        .create()
        .show();
  }

  /**
   * Checks for rooted device
   */
  public final void showSecurityWarningIfRooted() {
    if (com.velvevia.ccm.security.SecurityManager
        .isRooted(getApplicationContext())) {
      // Settings are cleared before the warning is shown, and this runs on every resume, so the
      // dialog can be requested again each time.
      com.velvevia.ccm.security.SecurityManager.clearSecuritySettings();
      SecurityWarningDialog securitWarningDialog = com.velvevia.ccm.security.SecurityManager
          .getSecurityWarningDialog(false);
      DialogManager.INSTANCE.show(this, securitWarningDialog,
          SecurityWarningDialog.SECURITY_WARNING_DIALOG);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result other than RESULT_OK counts as a cancelled forced upgrade; a successful result
    // needs no handling here.
    if (requestCode == UPDATE_REQUEST_CODE && resultCode != RESULT_OK) {
      AnalyticsHelper.trackEvent(EventsHelper.EventNames.forcedUpgradeCancelled.getEventName(), null);
      forcedUpgradeCancelled = true;
      showForcedUpgradeDialog();
    }
  }

  public final void showForcedUpgradeDialog() {
    if (isFinishing()) {
      return;
    }

    new AlertDialog.Builder(this)
        .setCancelable(false)
        .setTitle(R.string.forced_upgrade_title)
        .setMessage(R.string.forced_upgrade_text)
        .setPositiveButton(R.string.forced_upgrade_ok_button, this::onForcedUpgradeConfirmed)
        .setNegativeButton(R.string.forced_upgrade_cancel_button, this::onForcedUpgradeDismissed)
        .create()
        .show();
  }

  private void onForcedUpgradeDismissed(DialogInterface dialog, int which) {
    // Closes this activity and the ones below it in the task, so the app exits instead of reaching
    // login without the upgrade.
    finishAffinity();
  }

  private void onForcedUpgradeConfirmed(DialogInterface dialog, int which) {
    forcedUpgradeCancelled = false;
    // Retries with a fresh info request, because the earlier task has already completed. With no
    // manager, the flag is cleared and nothing else happens.
    if (appUpdateManager != null) {
      appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
      requestUpdateInfo(AppUpdateType.IMMEDIATE);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.login_activity);
    loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    localeSelectionViewModel = new ViewModelProvider(this).get(
        LocaleSelectionViewModel.class);
    handleIntent(getIntent());
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    handleIntent(intent);
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onResume() {
    super.onResume();
    showSecurityWarningIfRooted();

    // Fresh info is fetched on each resume so that an immediate update reported as in progress can
    // be restarted.
    if (appUpdateInfoTask != null) {
      appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
      appUpdateInfoTask.addOnSuccessListener(this::resumeInProgressUpgrade);
    }
  }
}
