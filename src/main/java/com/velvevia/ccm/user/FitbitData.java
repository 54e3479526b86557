/*
 * A plain Gson bean: the token response fills the serialized fields by their snake_case names, and
 * lastSyncTime is set by the app; the accessors read and write fields with no checks.
 */
package com.velvevia.ccm.user;

import com.google.gson.annotations.SerializedName;

/**
 * Fitbit OAuth tokens as returned by Fitbit's token endpoint, plus the time of the last step sync
 * (epoch milliseconds, 0 when never synced).
 */
public class FitbitData {

    /**
     * These names must match the token JSON keys exactly; a key that does not match leaves its
     * String field null, or its long field 0, after parsing.
     */
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("scope")
    private String scope;

    /** Seconds the access token is valid for. */
    @SerializedName("expires_in")
    private long expiresIn;

    private long lastSyncTime;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }
}
