/*
 * Holds the access, refresh and multi-factor tokens plus an expiry value, and decides login state
 * from which tokens are present.
 */
package com.velvevia.ccm.user;

import android.text.TextUtils;

import com.velvevia.ccm.core.Runtime;

public class AuthData {

    private String token = null;
    private String refreshToken = null;
    private String mfaToken = null;
    private long expireIn = 1799;

    public String getAccessToken() {
        if (TextUtils.isEmpty(token) && !TextUtils.isEmpty(refreshToken)) {
            // With no access token but a refresh token present, asks the runtime to refresh, then
            // returns whatever token holds after that call, which may still be null.
            Runtime.INSTANCE.handleRefreshToken();
        }
        return token;
    }

    public String getMFAToken() {
        return TextUtils.isEmpty(mfaToken) ? null : mfaToken;
    }

    public boolean isLoggedIn() {
        // In one-app mode an access token alone counts as logged in; otherwise both tokens must be
        // non-empty.
        if (Runtime.INSTANCE.isOneApp()) {
            return !TextUtils.isEmpty(token);
        } else {
            return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(refreshToken);
        }
    }

    public long getExpireIn() {
        return expireIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setAccessToken(String token) {
        this.token = token;
    }

    public void setExpireIn(long expireIn) {
        this.expireIn = expireIn;
    }

    public void setMFAToken(String mfaToken) {
        this.mfaToken = mfaToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
