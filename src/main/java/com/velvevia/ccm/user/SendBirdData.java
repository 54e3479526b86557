/*
 * Holds a chat session's user id, token and token expiry, with -1 marking an expiry that is not
 * set.
 */
package com.velvevia.ccm.user;

public class SendBirdData {

    private String sessionToken;
    private long sessionTokenExpiration = -1;
    private String userId;

    public void clearSendBirdData() {
        // Returns every field to its initial state, including the -1 expiry marker.
        userId = null;
        sessionToken = null;
        sessionTokenExpiration = -1;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public long getSessionTokenExpiration() {
        return sessionTokenExpiration;
    }

    public String getUserId() {
        return userId;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setSessionTokenExpiration(long sessionTokenExpiration) {
        this.sessionTokenExpiration = sessionTokenExpiration;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
