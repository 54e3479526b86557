/*
 * Holds the access, refresh and MFA tokens. The setters are protected, so only this package or
 * subclasses can change them.
 */
package com.velvevia.lvmobility.user;

import android.text.TextUtils;

import com.velvevia.lvmobility.core.SessionManager;

public class AuthData {

    private String token = null;
    private String refreshToken = null;
    private String mfaToken = null;

    public String getAccessToken() {
        // Asking for a missing access token while a refresh token exists notifies SessionManager
        // first. The getter can therefore trigger session handling as a side effect, and it still
        // returns the null or empty token.
        if (TextUtils.isEmpty(this.token) && !TextUtils.isEmpty(this.refreshToken)) {
            SessionManager.INSTANCE.onAccessTokenMissing();
        }
        return token;
    }

    public String getMFAToken() {
        // An empty string is returned as null, so callers only need a null check.
        if (!TextUtils.isEmpty(mfaToken)) {
            return mfaToken;
        }

        return null;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public boolean isLoggedIn() {
        // Logged in means both the access token and the refresh token are non-empty.
        if (TextUtils.isEmpty(this.token) || TextUtils.isEmpty(this.refreshToken)) {
            return false;
        }
        return true;
    }

    protected void setAccessToken(String tk) {
        token = tk;
    }

    protected void setMFAToken(String mfaToken) {
        this.mfaToken = mfaToken;
    }

    protected void setRefreshToken(String refToken) {
        refreshToken = refToken;
    }
}
