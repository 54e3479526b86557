/*
 * Holds the chat user id, session token and token expiry. An expiry of -1 means not set, and
 * clearSendBirdData returns all three fields to their unset values.
 */
package com.velvevia.lvmobility.user;

public class SendBirdData {
    private String userId;
    private String sessionToken;
    private long sessionTokenExpiration = -1;

    public void clearSendBirdData() {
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

    public void setSessionToken(String sessToken) {
        sessionToken = sessToken;
    }

    public void setSessionTokenExpiration(long sessTokenExpiration) {
        sessionTokenExpiration = sessTokenExpiration;
    }

    public void setUserId(String id) {
        userId = id;
    }
}
