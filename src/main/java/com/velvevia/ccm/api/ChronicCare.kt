/*
 * Sets up the SDK and gives the host app its entry points. init stores the context and config,
 * then starts the runtime, time zone data, chat, analytics, remote logging, background work and a
 * process lifecycle observer. Most other members read appContext, ccmActivityLifecycle or
 * chronicCareConfig, which init assigns, so init must run first. The observer updates
 * wasInBackground and isRefreshingToken as the process moves between foreground and background.
 * Token, locale and logout calls update user state and each sends an analytics event.
 */
package com.velvevia.ccm.api

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velvevia.analytics.AnalyticsHelper
import com.velvevia.analytics.EventsHelper
import com.velvevia.ccm.core.CCMActivityLifecycle
import com.velvevia.ccm.core.MessageCenter
import com.velvevia.ccm.core.Runtime
import com.velvevia.ccm.deeplink.CCMScreenManagerImpl
import com.velvevia.ccm.extensions.sendEvent
import com.velvevia.ccm.medopt.MedOptFeature
import com.velvevia.ccm.user.User
import com.velvevia.ccm.utils.BuildFlavor
import com.velvevia.ccm.utils.LocaleManager
import com.velvevia.lvmobilitycommons.utils.Logger
import com.velvevia.lvmobilitycommons.utils.RemoteLogger
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.params.InitParams
import com.belnovel.mobile.ocr.VitalSnapInitializer
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.danlew.android.joda.JodaTimeAndroid
import org.json.JSONObject

/**
 * Main ChronicCare Singleton to initialize the SDK
 * and provide methods to interact with the SDK.
 */
@SuppressLint("StaticFieldLeak")
object ChronicCare {
    /**
     * Assigned only in init; reading it earlier throws UninitializedPropertyAccessException.
     * ApptentiveHelper casts it to Application, so the context passed to init must be one for that
     * helper to work.
     */
    lateinit var appContext: Context
    /**
     * Set back to false by setAuthToken and on every background transition; nothing here sets it
     * to true.
     */
    internal var isRefreshingToken: Boolean = false
    /**
     * Stays null until setDexcomConfig is called.
     */
    internal var dexcomConfig: DexcomConfig? = null

    /**
     * Starts true, so until the first ON_START the process counts as backgrounded.
     */
    var wasInBackground: Boolean = true
    internal lateinit var ccmActivityLifecycle: CCMActivityLifecycle

    lateinit var ccmScreenManager: CCMScreenManager
    lateinit var chronicCareConfig: ChronicCareConfig

    @Suppress("EmptyFunctionBlock")
    fun init(context: Context, config: ChronicCareConfig) {
        appContext = context
        chronicCareConfig = config

        ccmScreenManager = CCMScreenManagerImpl()
        Runtime.INSTANCE.init(context)
        JodaTimeAndroid.init(context)

        // Must be created before currentActivityName is read, or the lateinit access throws.
        ccmActivityLifecycle = CCMActivityLifecycle(context)

        // initialize SendBird
        SendbirdChat.init(InitParams(config.sendbirdApiKey, context, false),
            object : InitResultHandler {
                override fun onMigrationStarted() {}
                override fun onInitFailed(e: SendbirdException) {}
                override fun onInitSucceed() {}
            })

        // mixpanel
        AnalyticsHelper.initMixpanelAPIObject(context, config.mixpanelToken)

        // Runs after appContext is assigned, because initRemoteLogger passes appContext to
        // RemoteLogger.
        initRemoteLogger(config.bugfenderApiKey)

        if (Runtime.INSTANCE.isOneApp()) {
            trackSdkInitEvent()
        }

        // vital snap using app startup
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Initialize Vitals Snap initializer.
            AppInitializer.getInstance(context)
                .initializeComponent(VitalSnapInitializer::class.java)
        }
        // WorkManager.getInstance throws IllegalStateException when WorkManager has not been
        // initialized yet; the catch then starts it through App Startup so later work requests
        // find an instance.
        try {
            WorkManager.getInstance(context)
        } catch (ex: IllegalStateException) {
            Logger.d("ChronicCare", "WorkManager not initialized. Initialize it. msg = ${ex.message}")
            AppInitializer.getInstance(context)
                .initializeComponent(WorkManagerInitializer::class.java)
        }

        LiveEventBus.config().lifecycleObserverAlwaysActive(false)
        // ON_STOP fires once the process's last activity stops and ON_START once the first one
        // starts, rather than for each activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onBackground() {
                Logger.d("APP-LIFECYCLE", "background")
                wasInBackground = true
                // Do actions needed to leave the app on the background
                isRefreshingToken = false
                Runtime.INSTANCE.onBackgroundTask()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onForeground() {
                Logger.d("APP-LIFECYCLE", "foreground")
                wasInBackground = false
                Runtime.INSTANCE.onForegroundTasks()
            }
        })

        // WebView debugging is switched on only when the flavor resolves to INTEGRATION, and the
        // call is posted to the main thread.
        if (BuildFlavor.getFlavor("velveviaProd") == BuildFlavor.INTEGRATION) {
            CoroutineScope(Dispatchers.Main).launch {
                WebView.setWebContentsDebuggingEnabled(true)
            }
        }

        // A null locale leaves the current locale and sends no language event.
        config.locale?.let { updateLocale(it) }
        MedOptFeature.get().initiate(context)
    }

    fun logout() {
        User.INSTANCE.clearUserData()
        EventsHelper.EventNames.ccmSdkLogout.sendEvent()
    }

    /**
     * A null or blank token only clears the refresh flag. setAuthToken("abc") saves "abc" with the
     * default 1799 and logs expiration 1799.
     */
    fun setAuthToken(token: String? = null, expiration: Long = 1799L) {
        isRefreshingToken = false
        token?.takeIf { it.isNotBlank() }?.let {
            User.INSTANCE.saveAuthToken(it, expiration)
            val jsonObject = JSONObject()
            jsonObject.put(EventsHelper.EventAttributesNames.expiration.attributeName, expiration)
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.ccmSdkSetAuthToken.eventName, jsonObject)
        }
    }

    val currentActivityName: String?
        get() = ccmActivityLifecycle.getCurrentActivityName()

    /**
     * Does nothing unless a user is logged on, so no token update or event is sent while logged
     * off.
     */
    fun updateFirebaseToken(token: String) {
        if (User.INSTANCE.isLoggedOn()) {
            Runtime.INSTANCE.updateFirebaseToken(token)
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.ccmSDKFirebaseToken.eventName)
        }
    }

    fun updateLocale(locale: Locale) {
        LocaleManager.changeLocale(locale)
        val jsonObject = JSONObject()
        jsonObject.put(EventsHelper.EventAttributesNames.language.attributeName, locale.language)
        jsonObject.put(EventsHelper.EventAttributesNames.authenticated.attributeName, User.INSTANCE.isLoggedOn())
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.ccmSdkSetLanguage.eventName, jsonObject)
    }

    /**
     * Returns early on a null or blank key. The third argument is true only when the runtime is
     * not the one-app build.
     */
    fun initRemoteLogger(apiKey: String?) {
        if(apiKey.isNullOrBlank()) {
            return
        }
        RemoteLogger.init(appContext, apiKey, !Runtime.INSTANCE.isOneApp())
        if(User.INSTANCE.isLoggedOn()) {
            RemoteLogger.setDeviceIdentifier(User.INSTANCE.email)
        }
    }

    /**
     * Returns whatever LocaleManager.onAttach builds from base, so the caller gets the
     * locale-adjusted context.
     */
    fun attachBaseContext(base: Context): Context {
        return LocaleManager.onAttach(base)
    }

    /**
     * Creates a new MessageCenter for each message.
     */
    fun handleFirebaseMessage(data: Map<String, String>) {
        MessageCenter().handleSendBirdMessage(appContext, data)
    }

    /**
     * Reapplies the locale to appContext and discards the returned context.
     */
    fun onConfigurationChanged() {
        LocaleManager.onAttach(appContext)
    }

    fun setDexcomConfig(dexcomConfig: DexcomConfig) {
        this.dexcomConfig = dexcomConfig
    }

    /**
     * All attribute values are fixed literals. init calls this only when isOneApp is true.
     */
    fun trackSdkInitEvent() {
        val jsonObject = JSONObject()
        jsonObject.put(EventsHelper.EventAttributesNames.sdkversion.attributeName, "1")
        jsonObject.put(EventsHelper.EventAttributesNames.buildNumber.attributeName, "0.6.1")
        jsonObject.put(EventsHelper.EventAttributesNames.appId.attributeName, "com.velvevia.ccm")
        jsonObject.put(EventsHelper.EventAttributesNames.environment.attributeName, "velveviaProd")
        AnalyticsHelper.trackEvent(EventsHelper.EventNames.ccmSdkInitilized.eventName, jsonObject)
    }
}
