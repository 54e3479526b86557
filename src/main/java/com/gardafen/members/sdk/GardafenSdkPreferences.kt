package com.gardafen.members.sdk

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting

/**
 * A wrapper class for customer app to manage TD SDK specific preference values used by the SDK.
 * By default all values would be initialised with some defaults,
 * but it would be advisable to call update all the values from the parent app.
 * */
class GardafenSdkPreferences {

    /**
     * Stays null until setSharedPreferences is called; until then every getter returns its default
     * and every put is silently dropped.
     */
    private var preferences: SharedPreferences? = null
    /**
     * Created from the current preferences and reused for every put; each put commits its single
     * change immediately.
     */
    private var editor: SharedPreferences.Editor? = null

    companion object {
        /**
         * These strings are the stored key names; renaming one leaves values saved under the old
         * name unread.
         */
        private const val KEY_USER_MEMBER_ID = "pref_user_member_id"
        private const val KEY_ALERT_VIEW = "pref_alert_view"
        private const val KEY_LAST_SCREENS_RETRIEVAL = "pref_last_screens_retrieval"
        private const val KEY_LAST_SCREENS_LOGGED_IN_RETRIEVAL = "pref_last_screens_logged_in__retrieval"
        private const val KEY_APP_LOCKOUT = "pref_app_lockout"
        private const val KEY_LOCATION_ALLOWED = "pref_location_allowed"
        private const val KEY_MONITORING_LOCATION_ENABLED = "pref_monitoring_location_enabled"
        private const val KEY_CONSULT_ID = "pref_consult_id"
        private const val KEY_CONSULT_STATUS = "pref_consult_status"
        private const val KEY_POLLING_FOREGROUND_DELAY = "pref_polling_config_foreground_delay"
        private const val KEY_POLLING_BACKGROUND_DELAY = "pref_polling_config_background_delay"
        private const val KEY_POLLING_MAX_TIME = "pref_polling_max_time"
        private const val KEY_POLLING_FAILURE_COEFF = "pref_polling_config_failure_coeff"
        private const val KEY_WAITING_ROOM_POLLING_START = "pref_waiting_room_polling_start"
        private const val KEY_CALENDAR_ALLOWED = "pref_calendar_allowed"
        private const val KEY_DEMO_MODE_ENABLED = "demo_mode_enabled"
        private const val KEY_SERVER = "pref_server"
        private const val KEY_DEEP_LINK_PARAMS = "pref_deep_link_params"
        private const val KEY_DEFERRED_LINK_ACTION = "deferred_link_action_to_perform"
        private const val KEY_DEFERRED_ACTION_ALERT_TEXT = "deferred_action_alert_text"
        private const val KEY_APP_INIT_STATUS = "pref_app_init_status"
        private const val KEY_APP_INIT_LOCALE = "pref_app_init_locale"
        private const val KEY_APP_INIT_TIMESTAMP = "pref_app_init_timestamp"
        private const val KEY_BIOMETRICS = "pref_biometrics"

        /**
         * Volatile so a thread that skips the lock still sees a fully constructed instance.
         */
        @Volatile
        private var instance: GardafenSdkPreferences? = null

        /**
         * Get singleton instance of static config values
         */
        fun getInstance(): GardafenSdkPreferences {
            // Double-checked locking: the second null check inside the lock stops two threads that
            // both saw null from creating two instances.
            return instance ?: synchronized(this) {
                instance ?: GardafenSdkPreferences().also { instance = it }
            }
        }
    }

    /**
     * Initialise the SDK for SharedPreferences to use for basic SharedPreferences operations.
     * @param sp Caller app can set the SharedPreferences object on which the application will
     * perform store and retrievals of TD related configuration values.
     */
    fun setSharedPreferences(sp: SharedPreferences) {
        // The editor is rebuilt only when a different SharedPreferences object arrives, so puts
        // target the same store the getters read.
        if (preferences == null || preferences != sp) {
            preferences = sp
            editor = preferences!!.edit()
        }
    }

    /**
     * Boolean valued Setting Retrieval Method
     * @param key Settings Key
     * @param defValue Default value
     */
    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        // The elvis fallback covers the unset preferences case; the platform getters throw
        // ClassCastException if the key holds a value of another type.
        return preferences?.getBoolean(key, defValue) ?: defValue
    }

    /**
     * Float valued Setting Retrieval Method
     * @param key Settings Key
     * @param defValue Default value
     */
    fun getFloat(key: String, defValue: Float = -1f): Float {
        // -1 is the default here and in getInt and getLong, so callers cannot tell a stored -1
        // from a missing value.
        return preferences?.getFloat(key, defValue) ?: defValue
    }

    /**
     * Int valued Setting Retrieval Method
     * @param key Settings Key
     * @param defValue Default value
     */
    fun getInt(key: String, defValue: Int = -1): Int {
        return preferences?.getInt(key, defValue) ?: defValue
    }

    /**
     * Long valued Setting Retrieval Method
     * @param key Settings Key
     * @param defValue Default value
     */
    fun getLong(key: String, defValue: Long = -1): Long {
        return preferences?.getLong(key, defValue) ?: defValue
    }

    /**
     * String valued Setting Retrieval Method
     * @param key Settings Key
     * @param defValue Default value
     */
    fun getString(key: String, defValue: String? = ""): String? {
        // With a null defValue, a missing key or unset preferences yields null, which is why the
        // nullable properties pass null explicitly.
        return preferences?.getString(key, defValue) ?: defValue
    }

    /**
     * Boolean valued Setting Save Method
     * @param key Settings Key
     * @param value Setting value
     */
    fun putBoolean(key: String, value: Boolean) {
        // commit writes synchronously on the calling thread and returns a success flag that is
        // ignored here.
        editor?.putBoolean(key, value)?.commit()
    }

    /**
     * Float valued Setting Save Method
     * @param key Settings Key
     * @param value Setting value
     */
    fun putFloat(key: String, value: Float) {
        editor?.putFloat(key, value)?.commit()
    }

    /**
     * Int valued Setting Save Method
     * @param key Settings Key
     * @param value Setting value
     */
    fun putInt(key: String, value: Int) {
        editor?.putInt(key, value)?.commit()
    }

    /**
     * Long valued Setting Save Method
     * @param key Settings Key
     * @param value Setting value
     */
    fun putLong(key: String, value: Long) {
        editor?.putLong(key, value)?.commit()
    }

    /**
     * String valued Setting Save Method
     * @param key Settings Key
     * @param value Setting value
     */
    fun putString(key: String, value: String?) {
        // Passing null removes the key, so setting a nullable property to null clears it and the
        // next read returns null.
        editor?.putString(key, value)?.commit()
    }

    /**
     * Retrieve or set value for the init locale
     * */
    var appInitLocale: String
        get() = getString(KEY_APP_INIT_LOCALE) ?: ""
        set(value) = putString(KEY_APP_INIT_LOCALE, value)

    /**
     * Retrieve or set value for a init timestamp
     * */
    var appInitTimestamp: Long
        get() = getLong(KEY_APP_INIT_TIMESTAMP)
        set(value) = putLong(KEY_APP_INIT_TIMESTAMP, value)

    /**
     * Retrieve or set value for a applock out timestamp
     * */
    var appLockOutTimestamp: Long
        get() = getLong(KEY_APP_LOCKOUT)
        set(value) = putLong(KEY_APP_LOCKOUT, value)

    /**
     * Retrieve or set value for a store biometrics enabled state
     * */
    var biometricsEnabled: Boolean
        get() = getBoolean(KEY_BIOMETRICS, false)
        set(value) = putBoolean(KEY_BIOMETRICS, value)

    /**
     * Retrieve or set value for a last saved deep link params
     * */
    var deepLinkParams: String?
        get() = getString(KEY_DEEP_LINK_PARAMS, null)
        set(value) = putString(KEY_DEEP_LINK_PARAMS, value)

    /**
     * Retrieve or set the deferred notification action to perform.
     * */
    var deferredNotificationActionToPerform: String?
        get() = getString(KEY_DEFERRED_LINK_ACTION, null)
        set(value) = putString(KEY_DEFERRED_LINK_ACTION, value)

    /**
     * Retrieve or set the alert text for a deferred notification action.
     * */
    var deferredNotificationAlertText: String?
        get() = getString(KEY_DEFERRED_ACTION_ALERT_TEXT, null)
        set(value) = putString(KEY_DEFERRED_ACTION_ALERT_TEXT, value)

    /**
     * Retrieve or set the consult ID of last consult that has been opened
     * */
    var lastOpenedConsultId: Long
        get() = getLong(KEY_CONSULT_ID)
        set(value) = putLong(KEY_CONSULT_ID, value)

    /**
     * Retrieve or set the status of last consult that has been opened
     * */
    var lastProcessedConsultStatus: String
        get() = getString(KEY_CONSULT_STATUS) ?: ""
        set(value) = putString(KEY_CONSULT_STATUS, value)

    /**
     * Retrieve or set the timestamp when screen logged in state was retrieved for last
     * */
    var lastScreenLoggedInRetrievalTimestamp: Long
        get() = getLong(KEY_LAST_SCREENS_LOGGED_IN_RETRIEVAL)

        /**
         * The setter is public but annotated for tests only, so lint flags production callers; the
         * getter returns -1 until a value is stored.
         */
        @VisibleForTesting
        set(value) = putLong(KEY_LAST_SCREENS_LOGGED_IN_RETRIEVAL, value)

    /**
     * Retrieve or set the timestamp when screens were retrieved for last
     * */
    var lastScreenRetrievalTimestamp: Long
        get() = getLong(KEY_LAST_SCREENS_RETRIEVAL)

        /**
         * Same test-only setter rule as the logged-in timestamp. Polling defaults apply whenever
         * their key is absent: 20 s foreground, 40 s background, failure coefficient 3.0 and 120
         * minutes max, which is 7200 seconds. The waiting room start reads 0 rather than -1 when
         * unset, and appInitLocale and lastProcessedConsultStatus turn a stored null into an empty
         * string.
         */
        @VisibleForTesting
        set(value) = putLong(KEY_LAST_SCREENS_RETRIEVAL, value)

    /**
     * Retrieve or set value for a delay in polling in seconds when app is running in background
     * */
    var pollingConfigBackgroundDelaySeconds: Int
        get() = getInt(KEY_POLLING_BACKGROUND_DELAY, 40)
        set(value) = putInt(KEY_POLLING_BACKGROUND_DELAY, value)

    /**
     * Retrieve or set value for a multiplier applied to polling delay on failure
     * */
    var pollingConfigFailureCoef: Float
        get() = getFloat(KEY_POLLING_FAILURE_COEFF, 3.0f)
        set(value) = putFloat(KEY_POLLING_FAILURE_COEFF, value)

    /**
     * Retrieve or set value for a delay in polling in seconds when app is running in foreground
     * */
    var pollingConfigForegroundDelaySeconds: Int
        get() = getInt(KEY_POLLING_FOREGROUND_DELAY, 20)
        set(value) = putInt(KEY_POLLING_FOREGROUND_DELAY, value)

    /**
     * Retrieve or set value for a max time the polling should run
     * */
    var pollingMaxTimeMinutes: Int
        get() = getInt(KEY_POLLING_MAX_TIME, 120)
        set(value) = putInt(KEY_POLLING_MAX_TIME, value)

    /**
     * Retrieve or set server URL
     * */
    var serverUrl: String?
        get() = getString(KEY_SERVER, null)
        set(value) = putString(KEY_SERVER, value)

    /**
     * Retrieve or set the visibility state of the SI alert view for a member
     * */
    var siAlertViewVisible: Boolean
        get() = getBoolean(KEY_ALERT_VIEW)
        set(value) = putBoolean(KEY_ALERT_VIEW, value)

    /**
     * Retrieve or set the SDK save member ID value
     * */
    var userMemberId: String?
        get() = getString(KEY_USER_MEMBER_ID, null)
        set(value) = putString(KEY_USER_MEMBER_ID, value)

    /**
     * Retrieve or set the timestamp when waiting room polling was started for last consult
     * */
    var waitingRoomPoolingStartTimestamp: Long
        get() = getLong(KEY_WAITING_ROOM_POLLING_START, 0L)
        set(value) = putLong(KEY_WAITING_ROOM_POLLING_START, value)

    /**
     * Retrieve or set the boolean value of "app initialised" flag
     * */
    var isAppInited: Boolean
        get() = getBoolean(KEY_APP_INIT_STATUS)
        set(value) = putBoolean(KEY_APP_INIT_STATUS, value)

    /**
     * Retrieve or set calendar access allowed flag
     * */
    var isCalendarAccessAllowed: Boolean
        get() = getBoolean(KEY_CALENDAR_ALLOWED)
        set(value) = putBoolean(KEY_CALENDAR_ALLOWED, value)

    /**
     * Retrieve or set whether demo mode is enabled for the app.
     *
     * You should not use this generally speaking for anything other than disabled or enabling
     * the demo mode experience.
     * */
    var isDemoModeEnabled: Boolean
        get() = getBoolean(KEY_DEMO_MODE_ENABLED)
        set(value) = putBoolean(KEY_DEMO_MODE_ENABLED, value)

    /**
     * Retrieve or set location access allowed flag
     * */
    var isLocationAllowed: Boolean
        get() = getBoolean(KEY_LOCATION_ALLOWED)
        set(value) = putBoolean(KEY_LOCATION_ALLOWED, value)

    /**
     * Retrieve or set geolocation monitoring enabled flag.
     * */
    var isMonitoringLocationEnabled: Boolean
        get() = getBoolean(KEY_MONITORING_LOCATION_ENABLED)
        set(value) = putBoolean(KEY_MONITORING_LOCATION_ENABLED, value)
}
