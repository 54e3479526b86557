/*
 * Groups the per-user data holders as public fields. The constructor creates each holder, so all
 * of them are non-null right after construction, although any field can be reassigned later.
 */
package com.velvevia.lvmobility.user;

public class UserData {
    public AuthData authData;
    public PersonalData personalData;
    public SettingsData settingsData;
    public ApplicationData appData;
    public FirebaseData firebaseData;
    public MFAContactPoints mfaContactPointData;
    public MFAChallengeData mfaChallengeData;
    public MFAAuthErrorData mfaAuthErrorData;
    public FitbitData fitbitData;
    public SendBirdData sendBirdData;
    public UserBiometricInfo userBiometricInfo;

    public UserData(){
        authData = new AuthData();
        personalData = new PersonalData();
        settingsData = new SettingsData();
        appData = new ApplicationData();
        firebaseData = new FirebaseData();
        mfaContactPointData = new MFAContactPoints();
        mfaChallengeData = new MFAChallengeData();
        mfaAuthErrorData = new MFAAuthErrorData();
        fitbitData = new FitbitData();
        sendBirdData = new SendBirdData();
        // The biometric info is the only holder built with constructor arguments instead of a
        // no-argument constructor.
        userBiometricInfo = new UserBiometricInfo(false, null, false, false);
    }

}
