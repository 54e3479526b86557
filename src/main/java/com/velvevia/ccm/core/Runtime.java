/*
 * Keeps process-wide runtime state in the single INSTANCE: the app context, a cached
 * SharedPreferences file named settings, one shared editor, the screen size and a theme flag. init
 * must run first, because it sets appContext and creates the RuntimeManagerImpl. Most methods
 * either use that context or pass straight to runtimeManager. Settings writes follow an order:
 * getEditor returns the same editor until save applies it and drops it, and the next getEditor
 * then starts a new batch.
 */
package com.velvevia.ccm.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import com.velvevia.ccm.R;
import com.velvevia.ccm.api.ChronicCare;
import com.velvevia.ccm.repository.ChatRepository;
import com.velvevia.ccm.user.User;
import com.velvevia.ccm.utils.ScreenSize;
import com.velvevia.lvmobilitycommons.utils.Logger;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * SDK Runtime
 */

public enum Runtime {

    /**
     * The only enum constant, so there is exactly one instance and its fields last for the whole
     * process.
     */
    INSTANCE;

    /**
     * Starts as (0, 0). Kotlin's Pair is immutable, so any update must replace the whole pair.
     */
    public static Pair<Long, Integer> LAST_CLICK_TIME_WITH_VIEW = new Pair<>(0L, 0);
    /**
     * Static, and uses ChronicCare.appContext rather than the context given to init. It empties
     * the whole named file, and apply writes to disk asynchronously.
     */
    public static void clearPreference(String preferenceName) {
        Logger.i(TAG, "[Clear Preference Name] : " + preferenceName);
        final SharedPreferences prefs =
                ChronicCare.appContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        prefs.edit().clear().apply();
    }


    private static final String TAG = Runtime.class.getName();

    private static final String SETTINGS_KEY = "settings";

    private Context appContext = null;

    private SharedPreferences settings;
    private volatile SharedPreferences.Editor editor;
    private ScreenSize screenSize;
    private RuntimeManager runtimeManager;
    private boolean isGardafenTheme = true;

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. A
     * negative request code means no result comes back. Any exception, such as having no dialer
     * app, is only logged.
     */
    public void call(Activity activity, String phoneNumber) {
        try {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + phoneNumber));
            activity.startActivityForResult(callIntent, -1);
        } catch (Exception e) {
            Logger.e(TAG, "Can't call by phone number");
        }
    }

    /**
     * Clears the file through a new editor, separate from the cached one. Edits still pending in
     * the getEditor editor are kept and are written when save runs.
     */
    public synchronized void clearSettings() {
        getSettings().edit().clear().apply();
    }

    /**
     * Callers put values into the returned editor and then call save. Until then, their edits stay
     * unwritten.
     */
    public synchronized SharedPreferences.Editor getEditor() {
        if (editor == null) {
            SharedPreferences settings = getSettings();
            editor = settings.edit();
        }
        return editor;
    }

    /**
     * Uses init's appContext unless getSettings(Context) has already filled the cache.
     */
    public synchronized SharedPreferences getSettings() {
        return getSettings(appContext);
    }

    public int getThemeId() {
        // The flag starts true, so the first style is used until setThemeSelection flips it.
        return isGardafenTheme() ? R.style.Gardafen_AppTheme : R.style.Velvevia_AppTheme;
    }

    /**
     * Calling init again replaces runtimeManager with a new RuntimeManagerImpl and swaps in the
     * new context. The cached settings file is not replaced.
     */
    public void init(final Context appContext) {
        this.appContext = appContext;
        runtimeManager = new RuntimeManagerImpl();
    }

    public boolean isOnline() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo, meaning no active network, is reported as offline.
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Does nothing when no editor is pending. apply writes asynchronously, and clearing the field
     * makes the next getEditor start a new batch.
     */
    public synchronized void save() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }

    /**
     * The token is stored on User first, so the chat push update and the server registration that
     * follow can read it.
     */
    public void updateFirebaseToken(@NotNull String token) {
        User.INSTANCE.setFirebaseToken(token);
        ChatRepository.INSTANCE.updateUserPushToken();
        sendRegistrationToServer();
    }

    public synchronized SharedPreferences getSettings(Context mainContext) {
        // The first context passed is used once; later contexts are ignored after the cache is
        // set.
        if (settings == null) {
            settings = mainContext.getSharedPreferences(SETTINGS_KEY, Context.MODE_PRIVATE);
        }
        return settings;
    }

    private void sendRegistrationToServer() {
        runtimeManager.registerFirebaseToken();
    }

    public boolean checkSecuritySession() {
        return runtimeManager.checkSecuritySession();
    }


    public void clearActiveTime() {
        runtimeManager.clearActiveTime();
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * Returns one of two fixed labels based on isOnline.
     */
    public String getNetworkState() {

        if (isOnline()) {
            return "Online";
        } else {
            return "Offline";
        }
    }

    /**
     * Returns null until setScreenSize has been called.
     */
    public ScreenSize getScreenSize() {
        return screenSize;
    }

    public void handleRefreshToken() {
        runtimeManager.handleRefreshToken();
    }

    public boolean isAccessTokenExpired() {
        return runtimeManager.isAccessTokenExpired();
    }

    public boolean isExtendedRefreshTokenIntervalExpired() {
        return runtimeManager.isExRefreshTokenInvExpired();
    }

    /**
     * Always returns false in this class.
     */
    public boolean isOneApp() {
        return false;
    }

    public boolean isGardafenTheme() {
        return isGardafenTheme;
    }

    public void logoutWear() {
        runtimeManager.logoutWear();
    }

    public boolean needToRefresh() {
        return runtimeManager.getNeedToRefresh();
    }

    public void onBackgroundTask() {
        runtimeManager.onBackgroundTask();
    }

    public void onForegroundTasks() {
        runtimeManager.onForegroundTasks();
    }

    public void postTokenRefreshAction() {
        runtimeManager.postTokenRefreshAction();
    }

    public void setNotificationActivityExtras(Bundle extras) {
        runtimeManager.setNotificationActivityExtras(extras);
    }

    public void setScreenSize() {
        screenSize = ScreenSize.Companion.getScreenSize();
    }

    public void setThemeSelection() {
        // Toggles the flag: the first call switches from the default true to false, and a second
        // call restores it.
        isGardafenTheme = !isGardafenTheme;
    }

    public void updateLastActiveTime(Boolean forceToUpdate) {
        runtimeManager.updateLastActiveTime(forceToUpdate);
    }

    public void updateLastRefreshTokenExtendedTime() {
        runtimeManager.updateLastRefreshTokenExTime();
    }

    public void updateLastRefreshTokenTime() {
        runtimeManager.updateLastRefreshTokenTime();
    }

    public void updateUserInfoToWear() {
        runtimeManager.updateUserInfoToWear();
    }

    public void updateWear() {
        runtimeManager.updateWear();
    }

}
