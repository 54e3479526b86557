/*
 * Keeps the signed-in user's state in one enum singleton: a UserData record that the constructor
 * loads from the SessionManager preferences and decrypts with one of three schemes, and that
 * saveData encrypts again and commits. Most setters change one nested section of that record and
 * then call saveData straight away. Getters read the same live record through getData or the data
 * field. The network methods call ApiClient with the stored access token. Each keeps its d object
 * in a field while the request runs, so a repeat call gets the same object until a callback clears
 * the field. Fresh personal data is also pushed out through a MutableLiveData, and clearUserData
 * wipes this record along with many other stores.
 */
package com.velvevia.lvmobility.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;
import android.webkit.CookieManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.bg.BgThresholdSettings;
import com.velvevia.lvmobility.ckd.CkdOnboardingHelper;
import com.velvevia.lvmobility.core.App;
import com.velvevia.lvmobility.core.SessionManager;
import com.velvevia.lvmobility.db.LVDataRepository;
import com.velvevia.lvmobility.food.FoodRepository;
import com.velvevia.lvmobility.hypertension.BPAlarmManager;
import com.velvevia.lvmobility.hypertension.BPRepository;
import com.velvevia.lvmobility.hypertension.HypertensionPreferences;
import com.velvevia.lvmobility.manager.CacheManager;
import com.velvevia.lvmobility.manager.LogoutService;
import com.velvevia.lvmobility.manager.actionplan.ActionPlanRepository;
import com.velvevia.lvmobility.manager.cache.CacheStore;
import com.velvevia.lvmobility.network.ApiClient;
import com.velvevia.lvmobility.network.ResponseCallback;
import com.velvevia.lvmobility.network.UrlBuilder;
import com.velvevia.lvmobility.security.SecurityCheck;
import com.velvevia.lvmobility.step.GoogleFit.GoogleFitHelper;
import com.velvevia.lvmobility.timezone.TimezoneManager;
import com.velvevia.lvmobility.utils.CBridging;
import com.velvevia.lvmobility.utils.RC4;
import com.velvevia.lvmobility.utils.SecureKeystoreHelper;
import com.velvevia.lvmobility.wearinterface.sync.WearDataSync;
import com.velvevia.lvmobilitycommons.logging.AppLogger;
import com.tozny.crypto.android.AesCbcWithIntegrity;

import common.util.CommonUtils;

import de.greenrobot.event.EventBus;

import f.c.c.z;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;

import k.b.g.d;

import okhttp3.MediaType;
import okhttp3.Response;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shared.analytics.events.PreferencesClearedEvent;
import shared.analytics.events.SessionExpiredEvent;
import shared.analytics.tracking.Analytics;
import shared.analytics.tracking.AnalyticsEvent;
import shared.analytics.tracking.AnalyticsKey;
import shared.analytics.tracking.AnalyticsParam;
import shared.analytics.tracking.ErrorEvent;
import shared.storage.prefs.KeyValueStore;

/**
 * Has a single INSTANCE, and its constructor runs loadData. The first touch of User.INSTANCE
 * therefore reads and decrypts the stored record on whichever thread makes that call.
 */
public enum User {
    INSTANCE;

    private static final String TAG = User.class.getName();
    private static final String PARTNER_UUID = "uuid";
    /**
     * Gets personalData through postValue after a load and after a successful profile fetch.
     * getUserLiveData hands it out typed as LiveData.
     */
    public MutableLiveData<PersonalData> personalDataLiveData;

    private static final String SETTINGS_USER_DATA = "USER_DATA";
    private static final String LOAD_DATA_TAG = "LOADDATA";
    private static final String SAVE_DATA_TAG = "SAVEDATA";
    /**
     * Preference key for the Base64 salt that saveData writes below SDK 23. On SDK 23 and above,
     * saveData writes null under this key, which removes it, so loadData skips the salt branch
     * next time.
     */
    private static final String LV_SALT = "LVSK";


    /**
     * The in-memory record. Every path in loadData that catches or checks leaves it non-null, and
     * clearUserData replaces it with a fresh instance.
     */
    private UserData data;
    /**
     * Assigned only in saveUserLogin, to the "settings" preferences file that keeps the last login
     * email.
     */
    private SharedPreferences settings;

    /**
     * Each d field holds the object of a request still in flight. A non-null value makes the
     * matching method return it instead of starting a second request.
     */
    private d loadUserInfoDeferred;
    private d getBGTestStripsDeferred;
    private d getHealthProfileDataDeferred;
    private d getMinAppVersionDeferred;
    private d mGetPartnerUUIDDeferred;

    private d emailCoachDeferred;

    User() {
        personalDataLiveData = new MutableLiveData<>();
        data = new UserData();
        loadData();
    }

    /**
     * Picks a decryption scheme from the stored state: a non-empty salt comes first, then a
     * version other than 33, then the keystore. The older formats are written back straight away
     * in the current one.
     */
    private void loadData() {
        String encryptedDataString = SessionManager.INSTANCE.getPreferences().getString(SETTINGS_USER_DATA, null);
        // Defaults to 0 when the key is absent. Only data written by saveData on SDK 23 and above,
        // which stores 33, can reach the keystore branch.
        int LVSecurityVersion = SessionManager.INSTANCE.getPreferences().getInt("LV_SECURITY_VERSION", 0);
        String ls = SessionManager.INSTANCE.getPreferences().getString(LV_SALT, null);
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Transient fields are left out here and in saveData alike, so reading and writing see the
        // same set of fields.
        gsonBuilder.excludeFieldsWithModifiers(Modifier.TRANSIENT);


        Gson gson = gsonBuilder.create();
        AppLogger.debug(LOAD_DATA_TAG, "loadData");
        try {
            // Starts from an empty record, so a decryption error caught below leaves defaults in
            // place rather than a half-filled object.
            data = new UserData();
            // With no stored string at all, the record stays empty and the LiveData gets nothing.
            // When a non-empty salt is present, that branch runs whatever the stored version
            // number is.
            if (encryptedDataString != null) {
                // if new security
                if (ls != null && ls.length() > 0) {
                    try {
                        // The key is derived from the native key and the stored salt. It has to be
                        // the same salt the last save below SDK 23 wrote, or decryption throws
                        // GeneralSecurityException and the record stays empty.
                        AesCbcWithIntegrity.SecretKeys key = AesCbcWithIntegrity.generateKeyFromPassword(CBridging.cLibGetEncryptionKey(), ls);
                        String json = AesCbcWithIntegrity.decryptString(new AesCbcWithIntegrity.CipherTextIvMac(encryptedDataString), key);
                        data = (UserData) CommonUtils.wrapPrimitive(UserData.class).cast(gson.fromJson(json, (Type) UserData.class));
                        AppLogger.debug(LOAD_DATA_TAG, "V2 Encryption detected. Migrating V2 Encryption to latest. (Could still be V2 if Pre M)");
                        // Re-encrypts at once. On SDK 23 and above this moves the record to the
                        // keystore and drops the salt; below 23 it writes again with a new random
                        // salt.
                        saveData();
                    } catch (GeneralSecurityException e) {
                        AppLogger.error(LOAD_DATA_TAG, "GeneralSecurityException", e);
                    } catch (UnsupportedEncodingException e) {
                        AppLogger.error(LOAD_DATA_TAG, "UnsupportedEncodingException", e);
                    } catch (z e) {
                        AppLogger.debug(LOAD_DATA_TAG, "Json exception");
                        data = new UserData();
                    }
                    // V1 security
                } else if (LVSecurityVersion != 33) {
                    RC4 rc4 = new RC4(CBridging.cLibGetPrevEncryptionKey());
                    String encryptedString = rc4.decrypt(encryptedDataString);
                    data = gson.fromJson(encryptedString, UserData.class);
                    // Migrates only when the old record carries a non-empty refresh token. A
                    // record without one stays in the old format until some later save.
                    if (data != null && data.authData != null && data.authData.getRefreshToken() != null && data.authData.getRefreshToken().length() > 0) {
                        this.saveData();
                        AppLogger.debug(LOAD_DATA_TAG, "V1 Encryption detected. Migrating old data to latest encryption.");
                    }
                } else { // V3 encryption
                    try {
                        // Below SDK 23 this branch does nothing, so the record stays the empty one
                        // created above.
                        if (android.os.Build.VERSION.SDK_INT >= 23) {
                            SecureKeystoreHelper cipher = new SecureKeystoreHelper();
                            String encryptedString = cipher.decryptData(encryptedDataString);
                            data = gson.fromJson(encryptedString, UserData.class);
                            AppLogger.debug(LOAD_DATA_TAG, "Loading Data:Post M detected. Using Secure Keychain methodology.");
                        }

                    } catch (GeneralSecurityException e) {
                        // Failures here are logged under the save tag, and the record stays empty.
                        AppLogger.error(SAVE_DATA_TAG, "GeneralSecurityException", e);
                    } catch (UnsupportedEncodingException e) {
                        AppLogger.error(SAVE_DATA_TAG, "UnsupportedEncodingException", e);
                    } catch (IOException e) {
                        AppLogger.error(SAVE_DATA_TAG, "IOException", e);
                    }
                }
                // Gson's fromJson can return null, for example when given an empty string, so this
                // restores an empty record.
                if (data == null) {
                    data = new UserData();
                }
                if (data != null && data.personalData != null) {
                    // postValue is used because this can run on any thread during construction,
                    // and postValue may be called from a background thread.
                    personalDataLiveData.postValue(data.personalData);
                }
            } else {
                AppLogger.debug(LOAD_DATA_TAG, "encryptedDataString empty");
            }
        } catch (z e) {
            AppLogger.debug(LOAD_DATA_TAG, "Json exception");
            data = new UserData();
        }
    }

    /**
     * Serializes the whole record to JSON, encrypts it by SDK level and commits through
     * SessionManager. Callers rely on this to persist any change made through getData.
     */
    public void saveData() {
        SharedPreferences.Editor editor = SessionManager.INSTANCE.getEditor();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithModifiers(Modifier.TRANSIENT);

        Gson gson = gsonBuilder.create();
        String json = gson.toJson(data);
        AppLogger.debug(LOAD_DATA_TAG, "Saving Data");
        try {
            // Below SDK 23 a fresh random salt is made on every save, so both the ciphertext and
            // the stored salt change with each call.
            if (android.os.Build.VERSION.SDK_INT < 23) {
                byte[] lSalt = AesCbcWithIntegrity.generateSalt();
                String ls = Base64.encodeToString(lSalt, Base64.NO_WRAP);
                editor.putString(LV_SALT, ls);
                AesCbcWithIntegrity.SecretKeys key = AesCbcWithIntegrity.generateKeyFromPassword(CBridging.cLibGetEncryptionKey(), lSalt);
                String encryptedData = AesCbcWithIntegrity.encrypt(json, key).toString();
                editor.putString(SETTINGS_USER_DATA, encryptedData);
                editor.putString(LV_SALT, ls);
                AppLogger.debug(LOAD_DATA_TAG, "Saving Data:Pre M detected. Using random salt methodology.");
            } else {
                SecureKeystoreHelper cipher = new SecureKeystoreHelper();
                String encryptedData = cipher.encryptData(json);
                editor.putString(SETTINGS_USER_DATA, encryptedData);
                editor.putString(LV_SALT, null);
                // Marks the keystore format. Together with the removed salt, this sends the next
                // loadData into the keystore branch.
                editor.putInt("LV_SECURITY_VERSION", 33);
                AppLogger.debug(LOAD_DATA_TAG, "Saving Data:Post M detected. Using Secure Keychain methodology.");
            }

            // Skipped when encryption throws, so a failed save does not commit from this method.
            SessionManager.INSTANCE.commit();
        } catch (GeneralSecurityException e) {
            AppLogger.error(SAVE_DATA_TAG, "GeneralSecurityException", e);
        } catch (UnsupportedEncodingException e) {
            AppLogger.error(SAVE_DATA_TAG, "UnsupportedEncodingException", e);
        } catch (IOException e) {
            AppLogger.error(SAVE_DATA_TAG, "IOException", e);
        }
    }

    /**
     * Writes the same token as both access and refresh token and resets biometric info to the
     * model defaults. It does not save, so the change stays in memory until a later saveData.
     */
    public void setToken(String token) {
        data.authData.setAccessToken(token);
        data.authData.setRefreshToken(token);
        data.userBiometricInfo = new UserBiometricInfo(false, null, false, false); //use the model constructor for default values
    }

    /**
     * Unlike setToken, both private token setters persist at once.
     */
    private void setAccessToken(String token) {
        data.authData.setAccessToken(token);
        saveData();
    }

    private void setRefreshToken(String token) {
        data.authData.setRefreshToken(token);
        saveData();
    }


    /**
     * authData is never set to null by this class (clearAuthData puts in a new AuthData), so this
     * dereference depends only on what loadData restored.
     */
    public String getAccessToken() {
        return getData().authData.getAccessToken();
    }

    /**
     * Changes memory only. Callers such as the 401 path in loadUserInfo save afterwards.
     */
    public void clearAuthData() {
        data.authData = new AuthData();
    }

    /**
     * Resets the record and saves it, then clears all SessionManager preferences. Those
     * preferences hold USER_DATA, the salt and the version, so the record just written is removed
     * as well and the next load starts from defaults.
     */
    public void clearUserData() {
        LVDataRepository.getInstance().clearAll();
        clearAuthData();
        CacheManager.shared.clear();
        data = new UserData();
        saveData();
        // Holds the SessionManager monitor while clearing, so the clear does not interleave with
        // other code that synchronizes on the same object.
        synchronized (SessionManager.INSTANCE) {
            SessionManager.INSTANCE.getPreferences().edit().clear().apply();
        }
        // Sent sticky, so subscribers that register after this call still receive the event.
        EventBus.getDefault().postSticky(new PreferencesClearedEvent());

        BPRepository.getInstance().getPreferences().edit().clear().apply();

        SharedPreferences bpAlarmSettings;

        // Alarms are cancelled only when some exist. The alarm preferences below are cleared
        // either way.
        if (BPAlarmManager.hasAlarms()) {
            BPAlarmManager.cancelAlarms(App.context);
        }

        bpAlarmSettings = App.context.getSharedPreferences("alarm_settings", Context.MODE_PRIVATE);
        if (bpAlarmSettings != null) {
            bpAlarmSettings.edit().clear().apply();
        }
        HypertensionPreferences.getInstance().clear();

        GoogleFitHelper.reset();
        // reset the Samsung Health last sync time
        SharedPreferences.Editor sHealthEditor = App.context.getSharedPreferences("SETTINGS_SHEALTH_STEPS_PREF_KEY", Context.MODE_PRIVATE).edit();
        sHealthEditor.putLong("SETTINGS_SHEALTH_LAST_SYNC_TIME", 0L);
        sHealthEditor.apply();
        SecurityCheck.reset();
        TimezoneManager.getInstance().clear();

        SharedPreferences theHistoricPref = App.context.getSharedPreferences("weight_settings", Context.MODE_PRIVATE);
        theHistoricPref.edit().clear().apply();
        CkdOnboardingHelper.reset();
        FoodRepository.getInstance().getPreferences().edit().clear().apply();
        CacheStore.clear();
        App.context.getSharedPreferences("ACTION_PLAN_SETTINGS", Context.MODE_PRIVATE).edit().clear().apply();
        // Passing null means no callback is wanted. flush then writes the cookie removal to
        // storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        ActionPlanRepository.clearNotifications();
        // Sends the auth state first, which is now empty, and then the logout message to the
        // wearable.
        WearDataSync.sendAuthState();
        WearDataSync.sendLogout();
        KeyValueStore.remove("user_email");
    }

    public void logout() {
        // Hands the whole logout to LogoutService, with false as its constructor flag.
        new LogoutService(false).execute();
    }


    public void saveUserLogin(String email, AuthJSONResponse response) {
        // A fresh AuthData drops any MFA token or old tokens before the new ones are stored.
        data.authData = new AuthData();
        settings = App.context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // The default value differs from any real address, so the first login always writes the
        // email.
        String lastEmail = settings.getString("user_email", "null returned");
        if (!lastEmail.equals(email)) {
            settings.edit().putString("user_email", email).apply();
        }
        // setAccessToken and setRefreshToken each call saveData. The final saveData persists the
        // two MFA fields, whose setters only change memory.
        setAccessToken(response.accessToken);
        setRefreshToken(response.refreshToken);
        setMFAToken(null);
        setMFAAuthErrorData(null);
        saveData();
        WearDataSync.sendAuthState();
        WearDataSync.sendLogin();
        // SessionManager is told of the login only after the tokens are persisted and the wearable
        // has been informed.
        SessionManager.INSTANCE.onLogin();
    }

    public void setMFAToken(String mfaToken) {
        data.authData.setMFAToken(mfaToken);
    }

    /**
     * Requires mfaAuthErrorData to be non-null in the loaded record. Like setMFAToken, it does not
     * save.
     */
    public void setMFAAuthErrorData(String errorData) {
        data.mfaAuthErrorData.setMFAAuthError(errorData);
    }

    /**
     * For the MFA step: keeps the MFA token, clears both session tokens and persists the result.
     */
    public void saveMFAToken(MFAJSONResponse response) {
        setMFAToken(response.mfaToken);
        setAccessToken(null);
        setRefreshToken(null);
        setMFAAuthErrorData(null);
        saveData();
    }

    public void setFirebaseToken(String firebaseToken) {
        getData().firebaseData.setFirebaseToken(firebaseToken);
        saveData();
    }

    public String getFirebaseToken() {
        return getData().firebaseData.getFirebaseToken();
    }

    /**
     * Stores the expiry as epoch milliseconds, the form the expiry check below reads back.
     */
    public void setSendBirdSessionTokenExpiration(long sendBirdSessionTokenExpiration) {
        getData().sendBirdData.setSessionTokenExpiration(sendBirdSessionTokenExpiration);
        saveData();
    }

    public void setSendBirdSessionToken(String token) {
        getData().sendBirdData.setSessionToken(token);
        saveData();
    }

    public void setSendBirdUserId(String userId) {
        getData().sendBirdData.setUserId(userId);
        saveData();
    }

    public String getSendBirdSessionToken() {
        return getData().sendBirdData.getSessionToken();
    }

    public String getSendBirdUserId() {
        return getData().sendBirdData.getUserId();
    }

    /**
     * A negative value counts as expired. Any other value is read as epoch milliseconds and
     * compared with now, so 0 becomes the start of 1970 and is also expired.
     */
    public boolean isSendBirdSessionTokenExpired() {
        long token = getData().sendBirdData.getSessionTokenExpiration();
        if (token < 0) {
            return true;
        } else {
            DateTime tokenExpiration = new DateTime(token);
            return tokenExpiration.isBeforeNow();
        }
    }

    public void setDisablePushNotificationSettings(boolean shouldDisable) {
        getData().settingsData.setDisablePushNotification(shouldDisable);
        saveData();
    }

    /**
     * Read, add one and save. Concurrent callers could both read the same count.
     */
    public void incrementSessionCount() {
        getData().settingsData.setSessionCount(getSessionCount() + 1);
        saveData();
    }

    public int getSessionCount() {
        return getData().settingsData.getSessionCount();
    }

    public void setFirstBgViewSession() {
        // Records the current session count and overwrites any earlier value on each call.
        getData().settingsData.setFirstBgViewSession(getSessionCount());
        saveData();
    }

    public int getFirstBgViewSession() {
        return getData().settingsData.getFirstBgViewSession();
    }

    /**
     * Counts at most once per rolling 24 hours, not once per calendar day. With a last visit at
     * 09:00 yesterday, a call at 08:59 finds 86,340,000 ms, which is under 86,400,000, and does
     * nothing. A call at 09:00 increments the count and moves the timestamp to now.
     */
    public void incrementDayVisitCount() {
        final long millisecondsInDay = 24L * 60L * 60L * 1000L;
        DateTime today = new DateTime();
        long currentMilliseconds = today.getMillis();
        long lastVisitTimeMilliseconds = getData().settingsData.getLastVisitTimeStamp();
        long millisecondsPassedSinceLastVisit = currentMilliseconds - lastVisitTimeMilliseconds;
        // A stored timestamp of 0 makes the difference far above one day, so the first call
        // counts.
        if (millisecondsPassedSinceLastVisit >= millisecondsInDay) {
            int newDayVisitCount = getData().settingsData.getDayVisitCount() + 1;
            getData().settingsData.setDayVisitCount(newDayVisitCount);
            getData().settingsData.setLastVisitTimeStamp(currentMilliseconds);
            //commit to perma storage
            saveData();
        }
    }

    public int getDayVisitCount() {
        return getData().settingsData.getDayVisitCount();
    }

    public LiveData<PersonalData> getUserLiveData() {
        return personalDataLiveData;
    }

    /**
     * Checks authData for null before asking it whether the user is logged in.
     */
    public boolean isLoggedOn() {
        return (getData().authData != null && getData().authData.isLoggedIn());
    }

    /**
     * These getters need personalData to be non-null. loadUserInfo replaces it only with a parsed,
     * non-null object.
     */
    public String getEmail() {
        return getData().personalData.getEmail();
    }

    public PersonalData.Address getAddress() {
        return getData().personalData.getAddress();
    }

    /**
     * Get the FirstName from UserData
     *
     * @return firstName, String
     */
    public String getFirstName() {
        return getData().personalData.getFirstName();
    }

    /**
     * Get the lastName from UserData
     *
     * @return lastName, String
     */
    public String getLastName() {
        // INSTANCE.data is the same field getData returns, since the enum has one instance.
        return INSTANCE.data.personalData.getLastName();
    }

    public String getPhoneNumber() {
        return getPhoneNumber(PersonalData.PhoneType.MOBILE);
    }

    /**
     * Returns the number of the first phone whose type string equals type.getType(). It returns
     * null when there is no phone array or no match.
     */
    public String getPhoneNumber(PersonalData.PhoneType type) {
        PersonalData.Phones[] phones = INSTANCE.data.personalData.getPhones();
        if (phones == null) {
            return null;
        }

        for (PersonalData.Phones phone : phones) {
            if (phone.getPhoneType().equals(type.getType())) {
                return phone.getNumber();
            }
        }
        return null;
    }

    public void setLastBGSyncTime() {
        // Wall-clock epoch milliseconds, persisted at once.
        getData().appData.setLastBGSyncTime(System.currentTimeMillis());
        saveData();
    }

    public long getLastBGSyncTime() {
        return getData().appData.getLastBGSyncTime();
    }

    public void setProfileUpdatedTime() {
        getData().appData.setLastProfileUpdateTime(System.currentTimeMillis());
        saveData();
    }

    public String getUpgradedToVersion() {
        return getData().appData.getAppUpgradedToVersion();
    }

    /**
     * Persists at once. getUpgradedToVersion reads back the stored string.
     */
    public void setUpgradedToVersion(String app_version_name) {
        getData().appData.setAppUpgradedToVersion(app_version_name);
        saveData();
    }

    public long getProfileUpdatedTime() {
        return getData().appData.getLastProfileUpdateTime();
    }


    /**
     * Replaces that whole section of the record with the given object rather than merging into it,
     * and then saves.
     */
    public void setFitbitData(FitbitData fitbitData) {
        getData().fitbitData = fitbitData;
        saveData();
    }

    /**
     * Returns the live record, not a copy. Changes made through it persist only when saveData
     * runs.
     */
    public UserData getData() {
        return data;
    }

    public k.b.b<PersonalData, PersonalData, PersonalData> loadUserInfo() {
        return loadUserInfo(false);
    }

    /**
     * Without shouldUpdate, a request still in flight is reused. With shouldUpdate, a new request
     * starts and takes over the field, and the callback check below then stops the older request
     * from clearing it.
     */
    public k.b.b<PersonalData, PersonalData, PersonalData> loadUserInfo(boolean shouldUpdate) {
        if (loadUserInfoDeferred != null && !shouldUpdate) {
            return loadUserInfoDeferred;
        }

        final d<PersonalData, PersonalData, PersonalData> deferred = new d<>();
        loadUserInfoDeferred = deferred;

        // Skips the network when the profile is already initialized and no update is asked for.
        // The d object gets l at once, and the field is cleared since nothing is pending.
        if (!data.personalData.isInitialized() || shouldUpdate) {

            String urlPath = "/v1/users/me/info/personal";
            ApiClient.get(data.authData.getAccessToken(), urlPath, null, new ResponseCallback() {
                @Override
                public void onSuccess(Response response) {
                    PersonalData personalData = null;
                    JSONObject jsonObject = new JSONObject();
                    if (response != null) {
                        // The request UUID header, when present, goes into the analytics payload
                        // next to the status code.
                        String uuid = response.header("X-REQUEST-UUID");

                        try {
                            jsonObject.put(AnalyticsKey.code.getValue(), response.code());
                            if (uuid != null) {
                                jsonObject.put(AnalyticsKey.requestId.getValue(), uuid);
                            }
                        } catch (JSONException e) {
                            AppLogger.warn(TAG, "fail to get response code");
                        }
                        // Any status other than 200, 401 and 404 leaves personalData null, so the
                        // caller gets k with the old profile.
                        switch (response.code()) {
                            case 200:
                                personalData = ApiClient.parseBody(response.body(), PersonalData.class);
                                if (personalData != null) {
                                    try {
                                        jsonObject.put(AnalyticsKey.email.getValue(), personalData.getEmail());
                                    } catch (JSONException e) {
                                        AppLogger.warn(TAG, "fail to get personal data");
                                    }
                                    // Marking the profile initialized makes later calls without
                                    // shouldUpdate skip the network.
                                    personalData.setInitialized(true);
                                    data.personalData = personalData;
                                    Analytics.getInstance();
                                    Analytics.identifyUser(data.personalData.getEmail());
                                    Analytics.getInstance();
                                    Analytics.setUserId(data.personalData.getEmail());
                                    Analytics.getInstance();
                                    Analytics.setUserProfile(data.personalData.getEmail(), data.personalData.getFirstName() + " " + data.personalData.getLastName());
                                    Analytics.getInstance();
                                    Analytics.logEvent(AnalyticsEvent.memberInfoReceived.getValue(), null, true);
                                    WearDataSync.sendUserInfo();

                                    String email = data.personalData.getEmail();
                                    if (email != null) {
                                        // Stores the email for other readers. clearUserData
                                        // removes the same key.
                                        KeyValueStore.put("user_email", email);
                                    }
                                }
                                break;
                            case 401:
                                // Clears the tokens in memory. The saveData call further down
                                // persists that, and the event lets listeners react to the expired
                                // session.
                                INSTANCE.clearAuthData();
                                EventBus.getDefault().post(new SessionExpiredEvent());
                                break;
                            case 404:
                                AppLogger.debug(SessionManager.class.getSimpleName(), "Bad URL");
                                break;
                        }
                    }
                    // With no new profile, k gets the profile already held. Otherwise the LiveData
                    // and l get the newly stored one.
                    if (personalData == null) {
                        deferred.k(data.personalData);
                    } else {
                        personalDataLiveData.postValue(personalData);
                        deferred.l(data.personalData);
                    }
                    // On every outcome the data is saved and the field is cleared if it still holds
                    // this request's d, so the next call issues a new request.
                    User.this.saveData();
                    if (loadUserInfoDeferred == deferred) {
                        loadUserInfoDeferred = null;
                    }
                    // Logs the status code, the request id and, on success, the email gathered
                    // above.
                    Analytics.logEvent(AnalyticsEvent.getProfileApiResponse.getValue(), jsonObject, true);
                }

                @Override
                public void onError(Response response, Throwable t) {
                    // Network failure: k gets the current profile, and the record is saved as on
                    // success.
                    deferred.k(data.personalData);
                    User.this.saveData();
                    if (loadUserInfoDeferred == deferred) {
                        loadUserInfoDeferred = null;
                    }
                    JSONObject jsonObject = new JSONObject();
                    if (t != null) {
                        try {
                            jsonObject.put(AnalyticsKey.errorMessage.getValue(), t.getMessage());
                        } catch (JSONException e) {
                            AppLogger.warn(TAG, "fail to put error string");
                        }
                    }
                    Analytics.logEvent(AnalyticsEvent.getProfileApiResponse.getValue(), jsonObject, true);
                }
            });
        } else {
            deferred.l(data.personalData);
            loadUserInfoDeferred = null;
        }
        return deferred;
    }

    /**
     * Fetches the health profile as a JSON array. A call while a request is in flight returns the
     * same d object.
     */
    public k.b.b<JSONArray, JSONArray, JSONArray> loadHealthProfile() {
        if (getHealthProfileDataDeferred != null) {
            return getHealthProfileDataDeferred;
        }

        getHealthProfileDataDeferred = new d<>();
        String urlPath = "/v1/users/me/info/health";
        ApiClient.get(data.authData.getAccessToken(), urlPath, null, new ResponseCallback() {
            @Override
            public void onSuccess(Response response) {
                super.onSuccess(response);
                JSONArray ary = null;
                String responseString = null;
                if (response != null) {
                    int statusCode = response.code();
                    // Only 200 is parsed. A body that cannot be read or parsed still reaches l,
                    // with a null array.
                    if (statusCode == 200) {
                        AppLogger.debug("Status 200", response.toString());
                        try {
                            responseString = response.body().string();
                        } catch (IOException e) {
                            AppLogger.error(TAG, "load health profile failed", e);
                        }
                        try {
                            ary = new JSONArray(responseString);
                        } catch (JSONException e) {
                            AppLogger.error(TAG, "json parsing failed", e);
                        }
                        AppLogger.debug("response", responseString);
                        getHealthProfileDataDeferred.l(ary);
                    } else {
                        // Any other status is reported to Crashlytics as an exception that carries
                        // the code, and k gets null.
                        Exception exception = new Exception(AnalyticsParam.responseCode.getValue() + " " + statusCode + "--" + ErrorEvent.getHealthProfileDataFailed.getValue());
                        FirebaseCrashlytics.getInstance().recordException(exception);
                        getHealthProfileDataDeferred.k(null);
                    }
                }
                getHealthProfileDataDeferred = null;
            }

            @Override
            public void onError(Response response, Throwable t) {
                getHealthProfileDataDeferred.k(null);
                getHealthProfileDataDeferred = null;
                super.onError(response, t);
            }
        });
        return getHealthProfileDataDeferred;
    }


    /**
     * Result handed to the strip order's d object: a success flag and a message string taken from
     * string resources.
     */
    public class StripReorderResult {
        public boolean success = false;
        public String responseString = null;
        StripReorderResult(boolean result, String description) {
            success = result;
            responseString = description;
        }
    }

    /**
     * Posts a supplies order with the pair orderType=RK. Statuses 200, 201 and 204 count as
     * success, 400 maps the server's error code to a message, and every other outcome gets the
     * generic failure text.
     */
    public k.b.b<String, String, String> orderBGTestStrips() {
        if (getBGTestStripsDeferred != null) {
            return getBGTestStripsDeferred;
        }

        getBGTestStripsDeferred = new d<>();
        UrlBuilder builder = new UrlBuilder("orderType", "RK");

        ApiClient.post(data.authData.getAccessToken(), "/v1/users/me/supplies/orders", builder, new ResponseCallback() {
            @Override
            public void onSuccess(Response response) {
                super.onSuccess(response);
                if (response != null) {
                    switch (response.code()) {

                        case 200:
                        case 201:
                        case 204: {
                            User.this.onStripReorderSuccess(response.code());
                            break;
                        }
                        case 400: {
                            String error = null;
                            try {
                                // getString throws JSONException when "code" is absent. That lands
                                // in the catch below and gives the generic failure message.
                                JSONObject errorObject = new JSONObject(response.body().string());
                                error = errorObject.getString("code");
                                if (error != null) {
                                    String errorMessage = getMessageFromErrorCode(error);
                                    getBGTestStripsDeferred.l(new StripReorderResult(false, errorMessage));
                                }
                            } catch (JSONException e) {
                                AppLogger.error(TAG, "parsing json failed", e);
                                getBGTestStripsDeferred.l(new StripReorderResult(false, App.context.getString(R.string.error_order_strips_failed)));
                            } catch (IOException e) {
                                AppLogger.error(TAG, "parsing json failed", e);
                                getBGTestStripsDeferred.l(new StripReorderResult(false, App.context.getString(R.string.error_order_strips_failed)));
                            }

                            break;
                        }
                        case 500: {
                            getBGTestStripsDeferred.l(new StripReorderResult(false, App.context.getString(R.string.error_order_strips_failed)));
                            break;
                        }
                        default: {
                            getBGTestStripsDeferred.l(new StripReorderResult(false, App.context.getString(R.string.error_order_strips_failed)));
                            break;
                        }
                    }
                } else {
                    getBGTestStripsDeferred.l(new StripReorderResult(false, App.context.getString(R.string.error_order_strips_failed)));
                }
                getBGTestStripsDeferred = null;
            }

            @Override
            public void onError(Response response, Throwable t) {
                super.onError(response, t);
                // Transport failures use k instead of l and also log a failed strip reorder event.
                getBGTestStripsDeferred.k(new StripReorderResult(false, App.context.getString(R.string.error_order_strips_failed)));
                Analytics.getInstance();
                Analytics.logEvent(AnalyticsEvent.stripReorderFailed.getValue(), null, true);
                getBGTestStripsDeferred = null;
            }
        });
        return getBGTestStripsDeferred;
    }

    /**
     * Maps the server error code to a resource message. For example "101" gives
     * error_payment_information, while "104", "105" and any unknown code all give
     * error_payment_declined.
     */
    public String getMessageFromErrorCode(String errorCode) {
        String errorMessage;
        if (errorCode.equals("102")) {
            errorMessage = App.context.getString(R.string.error_trust_score);
        } else if (errorCode.equals("101")) {
            errorMessage = App.context.getString(R.string.error_payment_information);
        } else if (errorCode.equals("104") || errorCode.equals("105")) {
            errorMessage = App.context.getString(R.string.error_payment_declined);
        } else if (errorCode.equals("103")) {
            errorMessage = App.context.getString(R.string.error_order_creation_failed);
        } else if (errorCode.equals("100")) {
            errorMessage = App.context.getString(R.string.error_bad_request);
        } else {
            errorMessage = App.context.getString(R.string.error_payment_declined);
        }
        return errorMessage;
    }

    public void setPreMealBGSetting(BgThresholdSettings preMealBGSetting) {
        getData().appData.setPreMealBGSetting(preMealBGSetting);
        saveData();
    }

    /**
     * When the setting is missing or any of its four thresholds is 0, the whole setting is
     * replaced by the default and saved. For example, a stored low of 0 with a high of 180 still
     * ends up entirely as the default.
     */
    public BgThresholdSettings getPreMealBGSetting() {
        BgThresholdSettings bgThresholdSettings = getData().appData.getPreMealBGSetting();
        if (bgThresholdSettings == null
            || bgThresholdSettings.getVeryHighValue() == 0
            || bgThresholdSettings.getHighValue() == 0
            || bgThresholdSettings.getLowValue() == 0
            || bgThresholdSettings.getVeryLowValue() == 0) {
            setPreMealBGSetting(getData().appData.getDefaultPreMealSetting());
        }
        return getData().appData.getPreMealBGSetting();
    }

    public void setPostMealBGSetting(BgThresholdSettings postMealBGSetting) {
        getData().appData.setPostMealBGSetting(postMealBGSetting);
        saveData();
    }

    /**
     * Same check and repair as the pre-meal getter, using the post-meal default.
     */
    public BgThresholdSettings getPostMealBGSetting() {
        BgThresholdSettings bgThresholdSettings = getData().appData.getPostMealBGSetting();
        if (bgThresholdSettings == null
            || bgThresholdSettings.getVeryHighValue() == 0
            || bgThresholdSettings.getHighValue() == 0
            || bgThresholdSettings.getLowValue() == 0
            || bgThresholdSettings.getVeryLowValue() == 0) {
            setPostMealBGSetting(getData().appData.getDefaultPostMealSetting());
        }
        return getData().appData.getPostMealBGSetting();
    }

    /**
     * Calls l on the pending order's d object with a success result. It relies on
     * getBGTestStripsDeferred being non-null, which holds while the order callback runs.
     */
    public void onStripReorderSuccess(int requestCode) {
        getBGTestStripsDeferred.l(new StripReorderResult(true, App.context.getString(R.string.dialog_reorder_success)));
    }

    /**
     * Fetches the app settings array with the same reuse of a request in flight. A non-200 status
     * or a transport failure calls k with null.
     */
    public k.b.b<JSONArray, JSONArray, JSONArray> getMinRequiredAppVersion() {
        if (getMinAppVersionDeferred != null) {
            return getMinAppVersionDeferred;
        }

        getMinAppVersionDeferred = new d<>();
        ApiClient.get(data.authData.getAccessToken(), "/v1/apps/12/settings", null, new ResponseCallback() {
            @Override
            public void onSuccess(Response response) {
                super.onSuccess(response);
                JSONArray rootObj = null;

                if (response != null) {
                    int statusCode = response.code();
                    if (statusCode == 200) {
                        String str = null;
                        try {
                            str = response.body().string();
                        } catch (IOException e) {
                            AppLogger.error(TAG, "json parsing failed", e);
                        }
                        try {
                            // A body that cannot be read leaves str null, which makes the
                            // JSONArray constructor throw. l then gets a null array.
                            rootObj = new JSONArray(str);
                        } catch (JSONException e) {
                            AppLogger.error(TAG, "json parsing failed", e);
                        }
                        getMinAppVersionDeferred.l(rootObj);
                    } else {
                        getMinAppVersionDeferred.k(null);
                    }
                }
                getMinAppVersionDeferred = null;
            }

            @Override
            public void onError(Response response, Throwable t) {
                getMinAppVersionDeferred.k(null);
                getMinAppVersionDeferred = null;
                super.onError(response, t);
            }
        });
        return getMinAppVersionDeferred;
    }

    /**
     * Gson-mapped reply of the MFA step. saveMFAToken reads mfaToken directly.
     */
    public class MFAJSONResponse {

        @SerializedName("errorType")
        private String errorType = null;

        @SerializedName("mfaToken")
        private String mfaToken = null;

        public String getErrorType() {
            return errorType;
        }

        public String getMfaToken() {
            return mfaToken;
        }
    }

    /**
     * Gson-mapped token reply. saveUserLogin reads accessToken and refreshToken directly.
     */
    public class AuthJSONResponse {

        @SerializedName("refresh_token")
        private String refreshToken = null;

        @SerializedName("access_token")
        private String accessToken = null;

        @SerializedName("token_type")
        private String tokenType = null;

        /**
         * Has no SerializedName, so Gson matches it to the JSON key "token" by its field name.
         */
        String token;

        @SerializedName("expires_in")
        private int expiresIn = 0;

        @SerializedName("change_password")
        private boolean changePassword = false;

        public int getExpiresIn() {
            return expiresIn;
        }

        public boolean isChangePassword() {
            return changePassword;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getTokenType() {
            return tokenType;
        }

        public String getToken() {
            return token;
        }
    }

    /**
     * The annotations map server keys to differently named fields, for example cdeChannel to
     * globalChannelName.
     */
    private class RegisterDeviceJSONResponse {
        @SerializedName("channel")
        private String channelName = null;

        @SerializedName("authKey")
        private String authKey = null;

        @SerializedName("cdeChannel")
        private String globalChannelName = null;

        @SerializedName("dhcChannel")
        private String DHCChannelName = null;

        @SerializedName("cypherKey")
        private String cipherKey = null;

    }

    /**
     * Sends a message-only scheduling request. preferredDate and both ends of preferredTimeWindow
     * are the same current local time. Only 204 gives l with "success"; any other status, a null
     * response or a transport error gives k with "failure".
     */
    public d<String, String, String> sendEmailToCoach(String messageSubject, String message) throws JSONException {
        if (emailCoachDeferred != null) {
            return emailCoachDeferred;
        }

        emailCoachDeferred = new d<>();
        JSONObject emailCoachParams = new JSONObject();
        emailCoachParams.put("message", message);
        emailCoachParams.put("subject", messageSubject);
        JSONArray dateArrays = new JSONArray();
        LocalDateTime today = new LocalDateTime();
        // Joda's LocalDateTime.toString gives ISO-8601 local time without a zone offset.
        String currentTime = today.toString();
        emailCoachParams.put("preferredDate", currentTime);
        dateArrays.put(0, currentTime);
        dateArrays.put(1, currentTime);
        emailCoachParams.put("preferredTimeWindow", dateArrays);
        String categoryReason = "12";
        emailCoachParams.put("reason", categoryReason);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The sendMsgOnly=true query flag goes with the scheduling body built above.
        String url = "/v1/users/me/coaches/scheduling/requests?sendMsgOnly=true";
        ApiClient.postJson(data.authData.getAccessToken(), url, emailCoachParams.toString(), JSON, new ResponseCallback() {
            @Override
            public void onSuccess(Response response) {
                super.onSuccess(response);

                if (response != null) {
                    AppLogger.debug("code returned", response.code() + "");
                    switch (response.code()) {

                        case 204: {
                            String code = "success";
                            emailCoachDeferred.l(code);
                            break;
                        }
                        case 400: {
                            emailCoachDeferred.k("failure");
                            break;
                        }
                        case 500: {
                            emailCoachDeferred.k("failure");
                            break;
                        }
                        default: {
                            String test = "failure";
                            emailCoachDeferred.k(test);
                            break;
                        }
                    }
                } else {
                    emailCoachDeferred.k("failure");
                }
                emailCoachDeferred = null;
            }

            @Override
            public void onError(Response response, Throwable t) {
                super.onError(response, t);
                emailCoachDeferred.k("failure");
                emailCoachDeferred = null;
            }

        });
        return emailCoachDeferred;
    }

}
