/*
 * Keeps the signed-in user's record as one in-memory UserData and stores it in shared preferences
 * as encrypted JSON. The record is read and decrypted once, when the singleton is first used.
 * Loading handles three stored formats and re-saves the older ones through saveData, and every
 * successful saveData writes the keystore format. Most setters change one section of the record
 * and then call saveData, so each call re-serializes the whole record. Personal data and the last
 * access time are published through LiveData, and clearUserData resets this record and many other
 * app-wide stores.
 */
package com.velvevia.ccm.user;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.bugfender.sdk.Bugfender;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.velvevia.ccm.api.ChronicCare;
import com.velvevia.ccm.bg.BGTargetRange;
import com.velvevia.ccm.db.LVDataRepository;
import com.velvevia.ccm.food.FoodSettings;
import com.velvevia.ccm.hypertension.BPAlarmManager;
import com.velvevia.ccm.hypertension.BPSettings;
import com.velvevia.ccm.hypertension.BleConnector;
import com.velvevia.ccm.medopt.MedOptFeature;
import com.velvevia.ccm.nudge.NudgeRepository;
import com.velvevia.ccm.onboarding.CkdSettings;
import com.velvevia.ccm.onboarding.DeviceFlexSetting;
import com.velvevia.ccm.onboarding.EnhancedOnboardingSettings;
import com.velvevia.ccm.onboarding.HeartFailureSettings;
import com.velvevia.ccm.repository.ActionPlanRepository;
import com.velvevia.ccm.repository.ChatRepository;
import com.velvevia.ccm.repository.HFRepository;
import com.velvevia.ccm.repository.UserAuthRepository;
import com.velvevia.ccm.repository.UserRepository;
import com.velvevia.ccm.repository.steps.SamsungHealthRepository;
import com.velvevia.ccm.step.GoogleFit.GoogleFitManager;
import com.velvevia.ccm.timezone.TimezoneSettings;
import com.velvevia.ccm.utils.CBridging;
import com.velvevia.ccm.utils.RC4;
import com.velvevia.ccm.utils.SecureKeystoreHelper;
import com.velvevia.ccm.weightmanagement.WeightSettings;
import com.velvevia.lvmobilitycommons.utils.DateTimeConverterKt;
import com.velvevia.lvmobilitycommons.utils.Logger;
import com.tozny.crypto.android.AesCbcWithIntegrity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Modifier;
import java.security.GeneralSecurityException;
import java.time.LocalDateTime;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

/**
 * A single enum constant gives one instance per process. Its constructor runs the first time
 * INSTANCE is touched, so the stored record is read at that moment, and Runtime.INSTANCE's
 * settings must already be usable.
 */
public enum User {
    INSTANCE;

    /**
     * Preference key that holds the encrypted JSON of the whole UserData record.
     */
    private static final String SETTINGS_USER_DATA = "USER_DATA";
    private static final String TAG = User.class.getName();
    private static final String LOAD_DATA_TAG = "LOADDATA";
    private static final String SAVE_DATA_TAG = "SAVEDATA";
    /**
     * Preference key for the salt used by the AES-with-integrity format. saveData writes null
     * under it, so a non-empty value here means the stored record has not yet been moved to the
     * keystore format.
     */
    private static final String LV_SALT = "LVSK";

    /**
     * Assigned only in saveUserLogin.
     */
    private SharedPreferences settings;
    /**
     * The live record that all getters read. loadData and clearUserData replace it wholesale, and
     * saveAuthToken, saveUserLogin and clearAuthData replace its authData section. Most getters
     * dereference a section without a null check.
     */
    private UserData data;
    public MutableLiveData<PersonalData> personalDataLiveData = new MutableLiveData<>();

    /**
     * Private writable source. The public view passes a value on only when it differs by equals
     * from the previous one, so posting the same time twice notifies observers once.
     */
    private MutableLiveData<LocalDateTime> _lastAccessDateLiveData = new MutableLiveData<>();
    public LiveData<LocalDateTime> lastAccessDateLiveData =
            Transformations.distinctUntilChanged(_lastAccessDateLiveData);

    /**
     * Starts from an empty record, which loadData then replaces with the stored one when it can be
     * read.
     */
    User() {
        this.data = new UserData();
        loadData();
    }

    /**
     * The decoding is chosen by stored preferences. A non-empty salt selects AES-with-integrity.
     * Otherwise, a security version other than 33 selects the legacy RC4 cipher, and version 33
     * selects the keystore helper. For example, salt null and version 33, which is what saveData
     * leaves, takes the keystore branch.
     */
    private void loadData() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Uses the same exclusion rule as saveData, so the fields read here match the fields
        // written there.
        gsonBuilder.excludeFieldsWithModifiers(Modifier.TRANSIENT);
        Gson gson = gsonBuilder.create();
        // Null when nothing has been saved yet. The record then stays empty and no LiveData value
        // is posted.
        String encryptedDataString = com.velvevia.ccm.core.Runtime.INSTANCE.getSettings().
                getString(SETTINGS_USER_DATA, null);

        // Defaults to 0 when no version was ever stored, so a record without the salt and without
        // a version is treated as legacy RC4.
        int securityVersion = com.velvevia.ccm.core.Runtime.INSTANCE.getSettings().
                getInt("LV_SECURITY_VERSION", 0);

        String key = com.velvevia.ccm.core.Runtime.INSTANCE.getSettings().
                getString(LV_SALT, null);

        Logger.d(LOAD_DATA_TAG, "loadData");
        try {
            // Resetting before decoding means any failed decryption below leaves an empty record
            // rather than a stale one.
            data = new UserData();
            if (encryptedDataString != null) {
                if(key != null && key.length() > 0) {
                    try {
                        // The key pair is derived from the native library's current key as the
                        // password and the stored preference value as the salt.
                        AesCbcWithIntegrity.SecretKeys secretKeys = AesCbcWithIntegrity.generateKeyFromPassword(CBridging.cLibGetEncryptionKey(),
                                key);
                        // Splits the stored string into IV, MAC and ciphertext. decryptString
                        // checks the MAC and throws GeneralSecurityException when it does not
                        // match.
                        AesCbcWithIntegrity.CipherTextIvMac civ = new AesCbcWithIntegrity.CipherTextIvMac(encryptedDataString);
                        String decryptedDataString = AesCbcWithIntegrity.decryptString(civ, secretKeys);

                        // Gson keeps UserData's constructor defaults for sections absent from the
                        // JSON. It may return null for empty input, which is replaced by an empty
                        // record further down.
                        data = gson.fromJson(decryptedDataString, UserData.class);
                        Logger.d(LOAD_DATA_TAG, "V2 Encryption detected." +
                                " Migrating V2 Encryption to latest. (Could still be V2 if Pre M)");
                        // Re-saving at once moves the record to the keystore format and clears the
                        // salt, so the next load takes the keystore branch.
                        saveData();
                    } catch (GeneralSecurityException e) {
                        // On a decryption failure nothing is re-saved. The stored string stays as
                        // it was, and this session runs with the empty record.
                        Logger.e(LOAD_DATA_TAG, "GeneralSecurityException", e);
                    } catch (UnsupportedEncodingException e) {
                        Logger.e(LOAD_DATA_TAG, "UnsupportedEncodingException", e);
                    } catch (JsonSyntaxException jse) {
                        Logger.d(LOAD_DATA_TAG, "Json exception");
                        data = new UserData();
                    }
                } else {
                    //Legacy RC4 encryption
                    if (securityVersion != 33){
                        // The legacy branch uses the native library's previous key with RC4. It
                        // has no inner catch, so a JSON parse error here reaches the outer
                        // handler.
                        RC4 rc4 = new RC4(CBridging.cLibGetPrevEncryptionKey());
                        String decrypted = rc4.decrypt(encryptedDataString);
                        data = gson.fromJson(decrypted, UserData.class);
                        // A record with a null or empty refresh token is not re-saved here. It
                        // stays in the legacy format until some later call to saveData.
                        if (data != null &&
                                data.authData != null &&
                                data.authData.getRefreshToken() != null &&
                                data.authData.getRefreshToken().length() > 0) {
                            //if the user is already logged in, migrate and save user data to the latest encryption
                            saveData();
                            Logger.d(LOAD_DATA_TAG, "V1 Encryption detected. Migrating old data to latest encryption.");
                        }
                    } else {
                        //Keystore-based encryption
                        try {
                            // Failures in this branch are only logged, and the empty record from
                            // the reset above is kept.
                            SecureKeystoreHelper secureKeystoreHelper = new SecureKeystoreHelper();
                            String decryptedDataString = secureKeystoreHelper.decryptData(encryptedDataString);
                            data = gson.fromJson(decryptedDataString, UserData.class);
                            Logger.d(LOAD_DATA_TAG, "Loading Data:" +
                                    "Post M detected. Using Secure Keychain methodology.");
                        } catch (GeneralSecurityException e) {
                            Logger.e(SAVE_DATA_TAG, "GeneralSecurityException", e);
                        } catch (UnsupportedEncodingException e) {
                            Logger.e(SAVE_DATA_TAG, "UnsupportedEncodingException", e);
                        } catch (IOException e) {
                            Logger.e(SAVE_DATA_TAG, "IOException", e);
                        }
                    }
                }
                if (data == null) {
                    data = new UserData();
                }
                if(data != null){
                    if(data.personalData != null){
                        // postValue may be called from any thread; observers receive the value
                        // later on the main thread.
                        personalDataLiveData.postValue(data.personalData);
                    }
                    if (data.settingsData != null) {
                        // A stored timestamp of 0 is posted as null by sendAccessDateTime.
                        sendAccessDateTime(data.settingsData.getLastAccessedTimeStamp());
                    }
                }
            } else {
                Logger.d(LOAD_DATA_TAG, "encryptedDataString empty");
            }
        } catch(JsonSyntaxException jse){
            // Catches parse errors from the RC4 and keystore branches, which have no handler of
            // their own for them.
            Logger.d(LOAD_DATA_TAG, "Json exception");
            data = new UserData();
        }
    }

    private void sendAccessDateTime(long lastAccessedDateLong) {
        // Treats 0 as "no known access" and posts null. Any other value is converted from epoch
        // milliseconds to LocalDateTime.
        _lastAccessDateLiveData.postValue(lastAccessedDateLong == 0 ? null : DateTimeConverterKt.convertToLocalDateTime(lastAccessedDateLong));
    }

    public void clearAuthData() {
        // Changes memory only; the cleared tokens reach storage only at the next saveData.
        data.authData = new AuthData();
    }

    private void setAccessToken(String accessToken) {
        data.authData.setAccessToken(accessToken);
        // Each call writes the whole record, so callers that set several tokens in a row trigger
        // several writes.
        saveData();
    }

    private void setLastAccessedTime(String lastAccessTimeString) {
        // An empty or null string becomes 0 and is posted as null. For example "12345" is stored
        // as 12345 and posted as its converted time. A non-numeric string throws
        // NumberFormatException, which is logged, and the stored timestamp and LiveData are left
        // unchanged. Nothing is saved here; the caller saves.
        try {
            long lastAccessedTimeStamp;
            if(TextUtils.isEmpty(lastAccessTimeString)) {
                lastAccessedTimeStamp = 0L;
            } else {
                lastAccessedTimeStamp = Long.parseLong(lastAccessTimeString);
            }
            getData().settingsData.setLastAccessedTimeStamp(lastAccessedTimeStamp);
            sendAccessDateTime(lastAccessedTimeStamp);
        } catch (Exception e) {
            Logger.e(TAG, "fail to convert last activity time", e);
        }
    }

    private void setRefreshToken(String refreshToken) {
        data.authData.setRefreshToken(refreshToken);
        saveData();
    }

    /**
     * Replaces the record with an empty one and saves it. It then resets each feature's stored
     * settings, alarms, cookies, cached flags and the logging device key in sequence. The database
     * clear and the chat logout run before the new record is saved.
     */
    public void clearUserData() {
        clearAuthData();
        LVDataRepository.getInstance().clearDB();
        ChatRepository.INSTANCE.logoutFromSendBird();

        UserData userData = new UserData();
        data = userData;
        saveData();

        com.velvevia.ccm.core.Runtime runtime = com.velvevia.ccm.core.Runtime.INSTANCE;

        runtime.clearSettings();
        BPSettings.getInstance().clearHypertensionData();
        // The alarm is cancelled only when one is on; its stored data is cleared either way.
        if (BPAlarmManager.isAlarmOn()) {
            BPAlarmManager.cancelAlarm(ChronicCare.appContext);
        }
        BPAlarmManager.clearHTNAlarmData();
        BleConnector.getInstance().destroy();
        GoogleFitManager.clearStepSettings();
        SamsungHealthRepository.INSTANCE.clearSHealthStepSettings();
        com.velvevia.ccm.security.SecurityManager.clearSecuritySettings();
        TimezoneSettings.getInstance().clearTimezoneData();
        WeightSettings.INSTANCE.clearWeightSettings();
        CkdSettings.INSTANCE.clearCkdSettings();
        HeartFailureSettings.INSTANCE.clearHFSettings();
        HFRepository.INSTANCE.clearData();
        DeviceFlexSetting.INSTANCE.clearOnboardingSetting();
        EnhancedOnboardingSettings.INSTANCE.clearSettings();
        FoodSettings.INSTANCE.clearFoodLogData();
        com.velvevia.ccm.core.Runtime.clearPreference("ACTION_PLAN_SETTINGS");
        com.velvevia.ccm.core.Runtime.clearPreference("PULSE_SETTINGS");
        com.velvevia.ccm.core.Runtime.clearPreference("DPP_SETTINGS");
        // removeAllCookies with a null callback runs asynchronously, and flush then writes the
        // cookie store to persistent storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        ActionPlanRepository.INSTANCE.resetDataLoadedFlag();
        runtime.logoutWear();
        NudgeRepository.INSTANCE.setNudgeContent(null);
        Bugfender.removeDeviceKey("user_email");
        MedOptFeature.Factory.get().destroy();
    }

    /**
     * Returns the live record itself, so changes made through it reach storage only when saveData
     * is called.
     */
    public UserData getData() {
        return data;
    }

    public String getAccessToken() {
        return getData().authData.getAccessToken();
    }

    public PersonalData.Address getAddress() {
        return getData().personalData.getAddress();
    }

    /**
     * Returns the number of the first phone whose type string equals phoneType.getType(). It
     * returns null when the phone list is null or nothing matches. It assumes personalData is not
     * null.
     */
    public String getPhoneNumber(@NonNull PersonalData.PhoneType phoneType)
    {
        String phoneNumber = null;
        final PersonalData.Phones[] phones = User.INSTANCE.data.personalData.getPhones();
        if (phones == null)
        {
            return phoneNumber;
        }
        for (final PersonalData.Phones element : phones)
        {
            if (element.getPhoneType().equals(phoneType.getType()))
            {
                return element.getNumber();
            }
        }
        return null;
    }

    public BGTargetRange getPostMealBGSetting() {
        // This read may write. If the setting is missing or any of its four thresholds is 0,
        // appData's default replaces it and is saved before the stored value is returned. For
        // example, thresholds 0/70/180/250 trigger the replacement because very-low is 0.
        boolean needToUpdate = false;
        if (getData().appData.getPostMealBGSetting() == null ||
                getData().appData.getPostMealBGSetting().getVeryLowThreshold() == 0 ||
                getData().appData.getPostMealBGSetting().getLowThreshold() == 0 ||
                getData().appData.getPostMealBGSetting().getHighThreshold() == 0  ||
                getData().appData.getPostMealBGSetting().getVeryHighThreshold() == 0){
            needToUpdate = true;
        }

        if (needToUpdate){
            setPostMealBGSetting(getData().appData.getDefaultPostMealSetting());
        }
        return getData().appData.getPostMealBGSetting();
    }

    public BGTargetRange getPreMealBGSetting() {
        // Same check as the post-meal getter, applied against the pre-meal default.
        boolean needToUpdate = false;
        if (getData().appData.getPreMealBGSetting() == null ||
                getData().appData.getPreMealBGSetting().getVeryLowThreshold() == 0 ||
                getData().appData.getPreMealBGSetting().getLowThreshold() == 0 ||
                getData().appData.getPreMealBGSetting().getHighThreshold() == 0  ||
                getData().appData.getPreMealBGSetting().getVeryHighThreshold() == 0){
            needToUpdate = true;
        }

        //Fall back to the defaults when the setting or any threshold is missing
        if (needToUpdate){
            setPreMealBGSetting(getData().appData.getDefaultPreMealSetting());
        }
        return getData().appData.getPreMealBGSetting();
    }

    public String getUpgradedToVersion() {
        return getData().appData.getAppUpgradedToVersion();
    }

    public String getEmail() {
        return getData().personalData.getEmail();
    }

    public String getFirstName() {
        return getData().personalData.getFirstName();
    }

    public String getLastName() {
        return User.INSTANCE.data.personalData.getLastName();
    }

    public String getBelnovelPartnerExternalId() {
        return getData().appData.getBelnovelPartnerExternalId();
    }

    @Nullable
    public String getNutritionixExternalUserId() {
        return getData().appData.getNutritionixExternalUserId();
    }

    public String getBelnovelPartnerToken() {
        return getData().appData.getBelnovelPartnerToken();
    }

    public String getBelnovelPartnerUserId() {
        return getData().appData.getBelnovelPartnerUserID();
    }

    public int getDayVisitCount() {
        return getData().settingsData.getDayVisitCount();
    }

    public int getSessionCount() {
        return getData().settingsData.getSessionCount();
    }

    public String getFirebaseToken() {
        return getData().firebaseData.getFirebaseToken();
    }

    public String getRefreshToken() {
        return getData().authData.getRefreshToken();
    }

    public long getExpireIn() {
        return getData().authData.getExpireIn();
    }

    public String getSendBirdSessionToken() {
        return getData().sendBirdData.getSessionToken();
    }

    public String getSendBirdUserId() {
        return getData().sendBirdData.getUserId();
    }

    public LiveData<PersonalData> getUserLiveData() {
        return personalDataLiveData;
    }

    public boolean isLoggedOn() {
        // Null-safe on authData; the decision itself comes from AuthData.isLoggedIn.
        return (getData().authData != null && getData().authData.isLoggedIn());
    }

    /**
     * Starts an async fetch through a hand-written Continuation. On STATUS_SUCCESS it posts
     * whatever personalData this record holds at that moment. Any other result object, such as a
     * coroutine failure, makes the cast throw; that exception is caught and only its message is
     * logged.
     */
    public void loadUserInfo(boolean loadAppData) {
        UserRepository userRepository = new UserRepository(false);
        userRepository.loadUserInfoAsync(loadAppData, new Continuation<UserRepository.PersonalDataStatus>() {
            @NotNull
            @Override
            public CoroutineContext getContext() {
                // With no dispatcher or job in the context, resumeWith runs on whichever thread
                // the suspend function resumes on, which is why postValue is used.
                return EmptyCoroutineContext.INSTANCE;
            }
            @Override
            public void resumeWith(@NotNull Object result) {
                try {
                    UserRepository.PersonalDataStatus status = (UserRepository.PersonalDataStatus) result;
                    if(status == UserRepository.PersonalDataStatus.STATUS_SUCCESS){
                        User user = User.INSTANCE;
                        personalDataLiveData.postValue(user.data.personalData);
                    }
                } catch (Exception e){
                    Logger.e(TAG,e.getMessage());
                }
            }
        });
    }

    /**
     * Only asks the server to invalidate the token, and ignores the result. Local data is not
     * cleared here; clearUserData does that.
     */
    public void logout(){
        UserAuthRepository userRepository = new UserAuthRepository(false);
        userRepository.invalidTokenWrapper(new Continuation<UserAuthRepository.LogoutStatus>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }
            @Override
            public void resumeWith(@NonNull Object result) {
            }
        });
    }

    /**
     * Serializes the whole record, encrypts it with the keystore helper and writes it with version
     * 33, which makes the next loadData take the keystore branch. If encryption throws, no key is
     * written and the previously stored string remains.
     */
    public void saveData(){
        com.velvevia.ccm.core.Runtime runtime = com.velvevia.ccm.core.Runtime.INSTANCE;
        SharedPreferences.Editor editor = runtime.getEditor();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithModifiers(Modifier.TRANSIENT);
        Gson gson = gsonBuilder.create();
        String json = gson.toJson(data);

        Logger.d(LOAD_DATA_TAG,"Saving Data");

        try {
            SecureKeystoreHelper secureKeystoreHelper = new SecureKeystoreHelper();
            String savedEncryptedData = secureKeystoreHelper.encryptData(json);

            editor.putString(SETTINGS_USER_DATA, savedEncryptedData);
            //Set AES Key to null
            editor.putString(LV_SALT, null);
            editor.putInt("LV_SECURITY_VERSION", 33);
            Logger.d(LOAD_DATA_TAG, "Saving Data:" +
                    "Post M detected. Using Secure Keychain methodology.");
            runtime.save();
        } catch (GeneralSecurityException e) {
            Logger.e(SAVE_DATA_TAG, "GeneralSecurityException", e);
        } catch (UnsupportedEncodingException e) {
            Logger.e(SAVE_DATA_TAG, "UnsupportedEncodingException", e);
        } catch (IOException e) {
            Logger.e(SAVE_DATA_TAG, "IOException", e);
        }
    }

    public void saveAuthToken(String token, long expirationTime){
        // A fresh AuthData keeps only the new access token and expiry. Any earlier refresh token
        // or MFA token is dropped from the record.
        data.authData = new AuthData();
        data.authData.setAccessToken(token);
        data.authData.setExpireIn(expirationTime);
        com.velvevia.ccm.core.Runtime.INSTANCE.updateLastRefreshTokenTime();
        setMFAAuthErrorData(null);

        saveData();
        // Posted after saveData, so the new token is already stored when the refresh action runs.
        com.velvevia.ccm.core.Runtime.INSTANCE.postTokenRefreshAction();

    }

    /**
     * The access token and refresh token are set to null, and each of those setters saves. With
     * the final saveData this makes three writes; only the last one contains the cleared MFA
     * error.
     */
    public void saveMFAToken(@NonNull MFAJSONResponse response) {
        setMFAToken(response.mfaToken);
        setAccessToken(null);
        setRefreshToken(null);
        setMFAAuthErrorData(null);

        saveData();
    }

    public void saveNutritionixExternalUserId(@NonNull String externalUserId){
        data.appData.setNutritionixExternalUserId(externalUserId);
        saveData();
    }

    /**
     * Stores the tokens of a successful login and remembers the account email.
     *
     * @param email account email for user
     */
    public void saveUserLogin(String email, AuthJSONResponse response) {
        // Starting from a fresh AuthData discards any earlier token state, including a pending MFA
        // token, before the new values are applied.
        data.authData = new AuthData();

        com.velvevia.ccm.core.Runtime runtime = com.velvevia.ccm.core.Runtime.INSTANCE;

        settings = runtime.getSettings();

        // The email is written only when it is non-null and differs from the stored one. apply()
        // commits asynchronously.
        if (email != null) {
            String savedEmail = settings.getString("user_email", "null returned");

            if (!savedEmail.equals(email)) {
                settings.edit().putString("user_email", email).apply();
            }
        }
        // The access and refresh token setters each save on their own. The expiry (the int is
        // widened to long), the cleared MFA state and the last access time reach storage only in
        // the saveData below.
        setAccessToken(response.accessToken);
        setRefreshToken(response.refreshToken);
        data.authData.setExpireIn(response.expiresIn);
        setMFAToken(null);
        setMFAAuthErrorData(null);
        setLastAccessedTime(response.lastActivityTimeStamp);
        runtime.updateLastRefreshTokenTime();
        saveData();
        // Wear is updated and the refresh action is posted only after the new tokens are stored.
        runtime.updateWear();
        runtime.postTokenRefreshAction();
    }

    public void saveBelnovelPartnerExternalId(String belnovelPartnerExternalId){
        data.appData.setBelnovelPartnerExternalId(belnovelPartnerExternalId);
        saveData();
    }

    public void saveBelnovelPartnerToken(String belnovelPartnerToken){
        data.appData.setBelnovelPartnerToken(belnovelPartnerToken);
        saveData();
    }

    public void saveBelnovelPartnerUserId(String belnovelPartnerUserId){
        data.appData.setBelnovelPartnerUserID(belnovelPartnerUserId);
        saveData();
    }

    public void setFirebaseToken(String firebaseToken){
        getData().firebaseData.setFirebaseToken(firebaseToken);
        saveData();
    }

    public FitbitData getFitbitData() {
        return getData().fitbitData;
    }

    public void setFitbitData(FitbitData fitbitData) {
        getData().fitbitData = fitbitData;
        saveData();
    }

    public void setLastBGSyncTime(){
        getData().appData.setLastBGSyncTime(System.currentTimeMillis());
        saveData();
    }

    public void setMFAAuthErrorData(String value) {
        // In memory only; the caller must call saveData for the change to persist.
        data.mfaAuthErrorData.setMFAAuthError(value);
    }

    public void setMFAToken(String token) {
        // In memory only; it also assumes authData is non-null.
        data.authData.setMFAToken(token);
    }

    public void setPostMealBGSetting(BGTargetRange postAndPreMealBG) {
        getData().appData.setPostMealBGSetting(postAndPreMealBG);
        saveData();
    }

    public void setPreMealBGSetting(BGTargetRange preMealBG) {
        getData().appData.setPreMealBGSetting(preMealBG);
        saveData();
    }

    public void setSendBirdSessionToken(String sendBirdSessionToken){
        getData().sendBirdData.setSessionToken(sendBirdSessionToken);
        saveData();
    }

    public boolean isSendBirdSessionTokenExpired(){
        // A negative expiration counts as expired. Otherwise the time is read as epoch
        // milliseconds and compared with now, so 0 (the epoch) also counts as expired.
        long expirationTimeInMillis = getData().sendBirdData.getSessionTokenExpiration();

        if( expirationTimeInMillis < 0){
            return true;
        } else {
            return new DateTime(expirationTimeInMillis).isBeforeNow();
        }
    }

    public long getSendBirdSessionTokenExpiration() {
        return getData().sendBirdData.getSessionTokenExpiration();
    }

    public void setSendBirdSessionTokenExpiration(long sendBirdSessionTokenExpiration){
        getData().sendBirdData.setSessionTokenExpiration(sendBirdSessionTokenExpiration);
        saveData();
    }

    public void setSendBirdUserId(String sendBirdUserId){
        getData().sendBirdData.setUserId(sendBirdUserId);
        saveData();
    }

    public void setUpgradedToVersion(String currentVersion) {
        getData().appData.setAppUpgradedToVersion(currentVersion);
        saveData();
    }

    /**
     * Counts a visit at most once per 24-hour window, measured from the last counted visit and not
     * by calendar day. For example, a visit 23 hours after the last counted one is ignored, while
     * one 24 hours after is counted and restarts the window. Only counted visits are saved.
     */
    public void incrementDayVisitCount(){
        long visitTimeInMillis = new DateTime().getMillis();
        long lastVisitTimeInMillis = getData().settingsData.getLastVisitTimeStamp();
        long difference = visitTimeInMillis - lastVisitTimeInMillis;
        if(difference >= DateTimeConstants.MILLIS_PER_DAY){
            int currentDayVisitCount = getData().settingsData.getDayVisitCount();
            getData().settingsData.setDayVisitCount(currentDayVisitCount + 1);
            getData().settingsData.setLastVisitTimeStamp(visitTimeInMillis);
            saveData();
        }
    }

    /**
     * Every call writes the whole record.
     */
    public void incrementSessionCount(){
        getData().settingsData.setSessionCount(getSessionCount() + 1);
        saveData();
    }

    /**
     * Gson mapping of the login token response. saveUserLogin reads its private fields directly,
     * which an enclosing class may do.
     */
    public class AuthJSONResponse {
        @SerializedName("refresh_token")
        private String refreshToken = null;

        @SerializedName("access_token")
        private String accessToken = null;

        @SerializedName("token_type")
        private String tokenType = null;

        /**
         * Stays 0 when the key is absent from the JSON.
         */
        @SerializedName("expires_in")
        private int expiresIn;

        @SerializedName("change_password")
        private boolean changePassword;

        /**
         * Kept as a string; setLastAccessedTime parses it into milliseconds.
         */
        @SerializedName("last_activity_timestamp")
        private String lastActivityTimeStamp;

        /**
         * Without an annotation, Gson maps this field to the JSON key "token".
         */
        public String token;

        public String getAccessToken() {
            return accessToken;
        }

        public int getExpiresIn() {
            return expiresIn;
        }

        public String getLastActivityTimeStamp() {
            return lastActivityTimeStamp;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getToken() {
            return token;
        }

        public String getTokenType()
        {
            return tokenType;
        }

        public boolean isChangePassword() {
            return changePassword;
        }

    }

    /**
     * Gson mapping of the MFA challenge response; saveMFAToken copies mfaToken into the auth data.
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
     * Pairs a success flag with the raw response text.
     */
    public class StripReorderResult {
        public boolean success;
        public String responseString;

        public StripReorderResult(boolean s, String str) {
            this.success = s;
            this.responseString = str;
        }
    }

}
