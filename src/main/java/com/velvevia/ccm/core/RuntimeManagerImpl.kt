/*
 * Runs the app's session and startup duties: biometric session timeouts, auth-token refresh,
 * Firebase Remote Config with a minimum-version force upgrade, a one-time database cleanup on
 * upgrade, Firebase messaging token registration, and watch updates on lifecycle changes.
 * Construction runs the upgrade cleanup first. postConnectAction starts remote config on an IO
 * coroutine, which leads either to a forced upgrade or to a config fetch plus a token refresh when
 * the last refresh is stale. Session state lives in lastActiveTime and lastRefreshTokenExTime,
 * together with the inherited lastRefreshTokenTime and needToRefresh that the lifecycle callbacks
 * reset.
 */
package com.velvevia.ccm.core

import android.text.TextUtils

import androidx.annotation.VisibleForTesting

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.R
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.extensions.getVersionName
import com.velvevia.ccm.network.rest.VelveviaResourceClient
import com.velvevia.ccm.repository.UserAuthRepository
import com.velvevia.ccm.repository.UserAuthRepository.RefreshTokenStatus
import com.velvevia.ccm.repository.UserAuthRepository.RefreshTokenStatus.CERTIFICATE_PINNING_ERROR
import com.velvevia.ccm.repository.UserAuthRepository.UserBioStatus.USER_BIO_SUPPORT
import com.velvevia.ccm.user.User
import com.velvevia.ccm.wearinterface.WatchInterfaceManager
import com.velvevia.lvmobilitycommons.utils.Logger

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RuntimeManagerImpl : RuntimeManager() {

    /**
     * Zero means no active session, and checkSecuritySession treats that as expired whenever
     * biometric login is on.
     */
    private var lastActiveTime = 0L
    /**
     * Stays zero until the first successful refresh, so isExRefreshTokenInvExpired returns true
     * before then.
     */
    private var lastRefreshTokenExTime = 0L

    companion object {
        const val TAG = "RuntimeManager"
        /**
         * All three intervals are in minutes and are converted with TimeUnit.MINUTES where used.
         */
        const val REFRESH_TOKEN_INTERVAL = 5L
        const val REFRESH_TOKEN_EXTENDED_INTERVAL = 20L
        const val DEFAULT_SESSION_MIN_TIMEOUT = 15L
        const val VERSION_NAME_SECTION_COUNT = 3
    }

    init {
        handleAppUpgrade()
    }

    /**
     * True when biometric login is off, or when the last activity was under 15 minutes ago; for
     * example, 14 minutes ago gives true and 16 minutes ago gives false.
     */
    override fun checkSecuritySession() =
        !User.INSTANCE.data.userBiometricInfo.biometricLogin ||
            (lastActiveTime > 0 && System.currentTimeMillis() - lastActiveTime <
                TimeUnit.MINUTES.toMillis(DEFAULT_SESSION_MIN_TIMEOUT))

    /**
     * Returns true when [currentAppVersion] is at least [minRequiredVersion]
     * (or when either version does not have three sections).
     */
    internal fun compareAppVersions(minRequiredVersion: String, currentAppVersion: String): Boolean {
        // Starts as true, so any version that does not split into exactly three sections passes
        // the check.
        var meetsMinVersion = true
        val version = minRequiredVersion.split(".")
        val versionName = currentAppVersion.split(".")

        if (version.size == VERSION_NAME_SECTION_COUNT && versionName.size == VERSION_NAME_SECTION_COUNT) {
            // Sections are compared numerically, so "2.10.0" is newer than "2.9.9"; a section that
            // is not an integer makes toInt throw NumberFormatException, which is not caught here.
            version[0].toInt().compareTo(versionName[0].toInt()).let {
                if (it == 0) {
                    version[1].toInt().compareTo(versionName[1].toInt()).let { innerIt ->
                        meetsMinVersion = if (innerIt == 0) {
                            // Equal major and minor sections fall back to the patch section, and
                            // an equal patch counts as meeting the minimum.
                            version[2].toInt() <= versionName[2].toInt()
                        } else {
                            // Example: minimum "2.4.2" against current "2.5.0" gives a minor
                            // compare of -1, so the result is true.
                            innerIt < 0
                        }
                    }
                } else {
                    // When the major sections differ, the check passes only if the required major
                    // is lower.
                    meetsMinVersion = it < 0
                }
            }
        }

        return meetsMinVersion
    }

    override fun handleRefreshToken() {
        // When offline, nothing happens and the existing token stays in place.
        if (Runtime.INSTANCE.isOnline) {
            refreshAuthToken()
        }
    }

    private fun handleAppUpgrade() {
        // Set only when a delete ran without throwing; a false return from deleteDatabase still
        // counts.
        var shouldUpdate = false
        val appVersionName = getAppVersionName()

        // Each cleanup runs only when the installed version is at or above its threshold and has
        // not already been recorded in User.INSTANCE.upgradedToVersion, so the deletes happen once per
        // installed version.
        if (compareAppVersions("1.5.0", appVersionName) && !appVersionName.equals(User.INSTANCE.upgradedToVersion, true)) {
            try {
                Logger.d(TAG, "Deleting deprecated client cache.")
                ChronicCare.appContext.deleteDatabase("bgs.db")
                shouldUpdate = true
            } catch (e: Exception) {
                Logger.e(TAG, "fail to app upgrade", e)
            }
        }

        if (compareAppVersions("2.4.2", appVersionName) && !appVersionName.equals(User.INSTANCE.upgradedToVersion, true)) {
            try {
                val isSuccess = ChronicCare.appContext.deleteDatabase("greendao-db")
                Logger.d(TAG, "Deleting deprecated greendao db : $isSuccess")
                shouldUpdate = true
            } catch (e: Exception) {
                Logger.e(TAG, "fail to delete db", e)
            }
        }

        // Recording the version stops both deletes from running again on later launches of the
        // same version.
        if (shouldUpdate) {
            User.INSTANCE.upgradedToVersion = appVersionName
        }
    }

    private fun initRemoteConfig() {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // Fetches may be throttled to once every six hours; the settings call is not awaited
        // before the values are read below.
        val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(6)).build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(remoteConfigSettings)

        PlantRemoteLoggingTrees.setup(mFirebaseRemoteConfig.getString(ChronicCare.appContext.getString(R.string.remote_config_remote_logger)))
        // This reads values from the last activation, not a fresh fetch, so it is empty on a first
        // launch and leads to the fetch branch.
        val minVersion = getMinAppVersion(mFirebaseRemoteConfig)
        Logger.d(TAG, "min app version: $minVersion")
        if (TextUtils.isEmpty(minVersion)) {
            Logger.d(TAG, "min app version is null in cache, fetch remote config")
            applyRemoteConfig(mFirebaseRemoteConfig)
        } else {
            // check min version to decide whether to fetch config remote config
            val currentVersion = getAppVersionName()
            Logger.d(TAG, "current app version: $currentVersion")
            if (compareAppVersions(minVersion, currentVersion)) {
                Logger.d(TAG, "currentVersion >= minVersion, fetch remote config")
                applyRemoteConfig(mFirebaseRemoteConfig)
            } else {
                // A cached minimum above the installed version skips both the config fetch and the
                // token refresh.
                forceUpgrade()
            }
        }
    }

    override fun postConnectAction() {
        // A new scope per call means this work is not cancelled with any screen lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            initRemoteConfig()
        }
    }

    override fun postTokenRefreshAction() {
        super.postTokenRefreshAction()
        fetchFirebaseToken()
    }

    private fun fetchFirebaseToken() {
        // The messaging token is requested only once; after that the cached value is registered
        // directly.
        if (TextUtils.isEmpty(User.INSTANCE.firebaseToken)) {
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener {
                    User.INSTANCE.firebaseToken = it
                    registerFirebaseToken()
                }
                .addOnFailureListener {
                    onFirebaseTokenError(it)
                }
        } else {
            registerFirebaseToken()
        }
    }

    private fun activateRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        // The listener runs whether or not the fetch succeeded, so the minimum-version check
        // always runs again.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            task.onRemoteConfigFetched(remoteConfig)
        }
    }

    private fun forceUpgrade() {
        Logger.d(TAG, "need to force upgrade")
        startLoginScreen(true, EventsHelper.EventAttributeValues.forcedUpgrade)
    }

    private fun refreshAuthToken() {
        // A refresh needs both auth data and a non-blank refresh token; otherwise the lock is
        // neither acquired nor released.
        User.INSTANCE.data.authData?.let {
            // Call refresh only when refresh token is present
            val refreshToken: String? = User.INSTANCE.refreshToken
            if (!refreshToken.isNullOrBlank()) {
                // The lock is released in invokeOnCompletion, so it is freed on success, on
                // failure and on the early return@launch.
                CoroutineScope(Dispatchers.IO).launch {
                    Logger.d("network_debug", "Refresh token..")

                    UserAuthRepository(true).refreshToken().let {
                        if (it == RefreshTokenStatus.REFRESH_TOKEN_SUCCESS) {
                            // This stamp feeds isExRefreshTokenInvExpired, which compares against
                            // 20 minutes.
                            updateLastRefreshTokenExTime()

                            // Refresh token succeeded, sync the offline food logs
                            WatchInterfaceManager.checkOfflineFoodLogs()

                            // After a successful refresh, a bio-support status sends the user back
                            // to the login screen.
                            UserAuthRepository(false).getUserBioLoginInfo().let { userBioStatus ->
                                // check if the user supports bio login
                                if (userBioStatus == USER_BIO_SUPPORT) {
                                    startLoginScreen(false, EventsHelper.EventAttributeValues.userBioSupportRefreshToken)
                                }
                            }
                        } else if (Runtime.INSTANCE.isOnline) {
                            // Failures while still online send the user to login, and a pinning
                            // error passes true as the force-upgrade flag.
                            val isCertError = (it == CERTIFICATE_PINNING_ERROR)
                            startLoginScreen(
                                isCertError,
                                if (isCertError) EventsHelper.EventAttributeValues.refreshTokenCertError else EventsHelper.EventAttributeValues.refreshTokenUnauthorized
                            )
                        } else {
                            // Failing while offline leaves the user where they are; a later
                            // foreground or connect can retry.
                            return@launch
                        }
                    }
                }.invokeOnCompletion { VelveviaResourceClient.releaseAccessTokenLock() }
                // Waits at most one second for the refresh above, so it comes after the launch.
                VelveviaResourceClient.acquireAccessTokenLock()
            }
        }
    }

    private fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        // The config fetch is asynchronous, so the stale-token check runs before the fetch
        // completes.
        activateRemoteConfig(remoteConfig)
        refreshTokenIfStale()
    }

    private fun Task<Boolean>.onRemoteConfigFetched(mFirebaseRemoteConfig: FirebaseRemoteConfig) {
        if (isSuccessful) {
            Logger.d(TAG, "Firebase remote config updated")
        } else {
            Logger.d(TAG, "Fetch firebase remote config failed")
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.fetchFirebaseRemoteConfigFailed.eventName, null)
        }

        // check minimum version
        val minVersion = getMinAppVersion(mFirebaseRemoteConfig)
        val currentVersion = getAppVersionName()
        Logger.d(TAG, "min app version: $minVersion")
        Logger.d(TAG, "current app version: $currentVersion")
        // An empty minimum version never forces an upgrade.
        if (!TextUtils.isEmpty(minVersion) && !compareAppVersions(minVersion, currentVersion)) {
            forceUpgrade()
        }
    }

    private fun getAppVersionName(): String {
        return ChronicCare.appContext.getVersionName()
    }

    private fun getMinAppVersion(mFirebaseRemoteConfig: FirebaseRemoteConfig): String {
        return mFirebaseRemoteConfig.getString(ChronicCare.appContext.getString((R.string.remote_config_app_min_version)))
    }

    override fun updateLastActiveTime(resetSession: Boolean) {
        // A session that was already cleared (zero) is not restarted unless resetSession is true;
        // needToRefresh is set in every case.
        if (resetSession || (lastActiveTime > 0 && User.INSTANCE.data.userBiometricInfo.biometricLogin)) {
            lastActiveTime = System.currentTimeMillis()
        }
        needToRefresh = true
    }

    private fun startLoginScreen(isForceUpgrade: Boolean, eventValues: EventsHelper.EventAttributeValues?) {
        // Holds the monitor so calls from IO coroutines and main-thread callbacks start the login
        // screen one at a time.
        synchronized(this) {
            ScreenDispatcher().startLoginActivity(isForceUpgrade, eventValues?.attributeName)
        }
    }

    override fun clearActiveTime() {
        lastActiveTime = 0L
    }

    override fun onBackgroundTask() {
        super.onBackgroundTask()
        // Marks the time of going to background so that the next foreground check measures time
        // spent away.
        updateLastActiveTime(false)
        // Zero makes refreshTokenIfStale see the token as stale on the next connect.
        lastRefreshTokenTime = 0
        WatchInterfaceManager.handleOnBackground()
    }

    override fun onForegroundTasks() {
        super.onForegroundTasks()
        // An expired biometric session clears the active time and goes to login before the watch
        // is told about the foreground.
        if (!checkSecuritySession()) {
            needToRefresh = false
            clearActiveTime()
            startLoginScreen(false, EventsHelper.EventAttributeValues.foregroundBioSessionExpired)
        }
        WatchInterfaceManager.handleOnForeground()
    }

    override fun updateUserInfoToWear() {
        WatchInterfaceManager.updateUserInfo()
    }

    override fun isExRefreshTokenInvExpired(): Boolean {
        // The difference is in milliseconds and is compared with 20 minutes in milliseconds.
        val differenceInMin = System.currentTimeMillis() - lastRefreshTokenExTime
        return (differenceInMin > TimeUnit.MINUTES.toMillis(REFRESH_TOKEN_EXTENDED_INTERVAL))
    }

    override fun updateLastRefreshTokenExTime() {
        lastRefreshTokenExTime = System.currentTimeMillis()
    }

    /**
     * This is just a helper method required to test the functionality
     */
    @VisibleForTesting
    fun updateLastActiveTime(time: Long) {
        // Sets the value directly and skips the session and biometric conditions of the other
        // overload.
        lastActiveTime = time
    }

    @VisibleForTesting
    fun getLastActiveSessionTime() = lastActiveTime

    private fun refreshTokenIfStale() {
        // Example: with a valid session, a last refresh six minutes ago passes the five-minute
        // threshold and triggers a refresh, while four minutes does not.
        if (checkSecuritySession() &&
            TimeUnit.MINUTES.toMillis(REFRESH_TOKEN_INTERVAL) < System.currentTimeMillis() - lastRefreshTokenTime
        ) {
            handleRefreshToken()
        }
    }

    private fun onFirebaseTokenError(e: Exception) {
        // Falls back to a fixed message when the exception has none.
        Logger.e(TAG, e.message ?: "failed to get firebase token")
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.fetchFirebaseTokenFailed.eventName, null)
    }

    override fun updateWear() {
        WatchInterfaceManager.run {
            // Both watch calls update login info first; updateWear then checks the connection,
            // while logoutWear removes observers.
            updateLoginInfo()
            checkIfConnectedToWatch()
        }
    }

    override fun logoutWear() {
        WatchInterfaceManager.run {
            updateLoginInfo()
            removeObservers()
        }
    }
}
