package com.velvevia.ccm.user;

/**
 * The Firebase Cloud Messaging token last handed to this device, stored with the user record.
 */
public class FirebaseData {

    private String firebaseToken;

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }
}
