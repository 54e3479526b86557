/*
 * Base class for app lifecycle work, with many open hooks that are empty or return fixed values so
 * subclasses can override them. After a token refresh it reloads the user, syncs a changed
 * timezone, flags the HF alert status fetch, loads program data, bumps the session and day
 * counters and checks MedOpt eligibility. Going to the foreground sends analytics and starts
 * watching connectivity, and going to the background detaches that watcher. lastRefreshTokenTime
 * feeds isAccessTokenExpired, and notificationActivityExtras is used once by the become-active
 * event.
 */
package com.velvevia.ccm.core

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.api.ChronicCare
import com.velvevia.ccm.extensions.paramsForAppBecomeActiveEvent
import com.velvevia.ccm.extensions.reportNotificationSettings
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.medopt.MedOptFeature
import com.velvevia.ccm.repository.HFRepository
import com.velvevia.ccm.repository.ProgramRepository
import com.velvevia.ccm.repository.UserAuthRepository
import com.velvevia.ccm.repository.UserRepository
import com.velvevia.ccm.timezone.TimezoneSettings
import com.velvevia.ccm.user.User
import com.velvevia.ccm.utils.SystemUtils
import com.velvevia.lvmobilitycommons.utils.ConnectivityLiveData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class RuntimeManager {

    /**
     * Epoch milliseconds of the last refresh. The value 0 means unset, and isAccessTokenExpired
     * then reports false.
     */
    var lastRefreshTokenTime: Long = 0L

    var needToRefresh: Boolean = true

    /**
     * Kept so onBackgroundTask can remove the observer. Each foreground call replaces it with a
     * new LiveData.
     */
    private var connectivityState: LiveData<Boolean>? = null

    open fun postTokenRefreshAction() {
        refreshUserInfo()
        syncTimezoneIfChanged()
        HFRepository.shouldFetchAlertStatus = true
        ProgramRepository().dataAsync()
        User.INSTANCE.incrementSessionCount()// increment session count
        User.INSTANCE.incrementDayVisitCount()// increment day visit count
        MedOptFeature.Factory.get().checkMedOptEligibility()
    }

    open fun onForegroundTasks() {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.appForeground.eventName, null, false)
        AnalyticsHelper.setSuperProperty(EventsHelper.SuperProperties.locale, SystemUtils.getLanguageTag())
        ChronicCare.appContext.reportNotificationSettings()
        sendAppBecomeActiveEvent()
        observeConnectivity()
    }

    open fun isExRefreshTokenInvExpired(): Boolean {
        return false
    }

    open fun updateUserInfoToWear() {}

    open fun checkSecuritySession(): Boolean {
        return true
    }

    open fun updateWear() {

    }

    open fun logoutWear() {

    }

    open fun onBackgroundTask() {
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.appBackground.eventName, null)

        // observeForever is not tied to a lifecycle, so the observer stays attached until it is
        // removed here.
        connectivityState?.removeObserver(connectivityObserver)
    }

    open fun clearActiveTime() {

    }

    open fun updateLastActiveTime(resetSession: Boolean) {

    }

    open fun handleRefreshToken() {

    }

    open fun updateLastRefreshTokenExTime() {

    }

    open fun updateLastRefreshTokenTime() {
        lastRefreshTokenTime = System.currentTimeMillis()
    }

    private fun refreshUserInfo() {
        User.INSTANCE.loadUserInfo(true)
    }

    private fun syncTimezoneIfChanged() {
        if (!TimezoneSettings.getInstance().isTimezoneChanged()) {
            return
        }
        // The timezone upload runs on an IO-dispatcher scope that is not tied to any lifecycle.
        CoroutineScope(Dispatchers.IO).launch { UserRepository(false).putTimeZone() }
    }

    fun registerFirebaseToken() {
        CoroutineScope(Dispatchers.IO).launch {
            // The token is checked inside the coroutine, so its value is read when the job runs.
            if (!User.INSTANCE.accessToken.isNullOrBlank()) {
                UserAuthRepository(false).registerFirebaseToken()
            }
        }
    }

    open fun postConnectAction() {

    }
    private fun observeConnectivity() {
        // distinctUntilChanged stops repeated equal values from calling postConnectAction again.
        connectivityState = ConnectivityLiveData(ChronicCare.appContext as Application).distinctUntilChanged()
        connectivityState?.observeForever(connectivityObserver)
    }

    /**
     * Only a true value triggers postConnectAction. A disconnect does nothing.
     */
    private val connectivityObserver = Observer<Boolean> { isConnected ->
        if (isConnected) {
            postConnectAction()
        }
    }

    private fun sendAppBecomeActiveEvent() {
        val event = paramsForAppBecomeActiveEvent(notificationActivityExtras)
        // Cleared right after it is read, so the same notification extras are not attached to a
        // later appBecomeActive event.
        notificationActivityExtras = null/*need to reset it here.*/
        sendEvent(EventsHelper.EventNames.appBecomeActive, event)
    }

    open fun isAccessTokenExpired() : Boolean{
        // expireIn is in seconds. With lastRefreshTokenTime 1_000_000 and expireIn 3600, the token
        // counts as expired once the current time reaches 4_600_000 ms.
        return lastRefreshTokenTime != 0L && (lastRefreshTokenTime + TimeUnit.SECONDS.toMillis(User.INSTANCE.expireIn)) <=  System.currentTimeMillis()
    }

    var notificationActivityExtras: Bundle? = null
}
