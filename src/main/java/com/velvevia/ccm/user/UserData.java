/*
 * Groups every section of the stored user record into one object, which User serializes to JSON
 * and encrypts as a whole. The constructor fills each section with a fresh instance. Gson keeps
 * these defaults for keys missing from the JSON, so a section is null only when the JSON holds an
 * explicit null.
 */
package com.velvevia.ccm.user;

public class UserData {
    /*
     * Auth data
     */
    public AuthData authData;
    /*
    Personal data
    */
    public PersonalData personalData;
    /*
    Settings data
    */
    public SettingsData settingsData;

    /*
    Application data
     */
    public ApplicationData appData;

    /*
    FirebaseData data
     */
    public FirebaseData firebaseData;

    public MFAContactPoints mfaContactPointData;
    public MFAChallengeData mfaChallengeData;
    public MFAAuthErrorData mfaAuthErrorData;

    /*
    FitbitData
     */
    public FitbitData fitbitData;

    /*
    SendBirdData
     */
    public SendBirdData sendBirdData;

    /*
    BiometricAlert
     */
    public UserBiometricInfo userBiometricInfo;

    public UserData() {
        this.authData = new AuthData();
        this.personalData = new PersonalData();
        this.settingsData = new SettingsData();
        this.appData = new ApplicationData();
        this.firebaseData = new FirebaseData();
        this.mfaContactPointData = new MFAContactPoints();
        this.mfaChallengeData = new MFAChallengeData();
        this.mfaAuthErrorData = new MFAAuthErrorData();
        this.fitbitData = new FitbitData();
        this.sendBirdData = new SendBirdData();
        this.userBiometricInfo = new UserBiometricInfo(false, null, false, false);
    }
}
