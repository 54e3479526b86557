package com.gardafen.members.sdk.api;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * The JWT session from an "authentication" object: the bearer token, its refresh token and the
 * domain ("Member", ...) and domain id it was issued for. Missing keys leave null.
 */
public final class JWT {

    @Nullable
    public final String token;

    @Nullable
    public final String refreshToken;

    @Nullable
    public final String domain;

    @Nullable
    public final String domainId;

    public JWT(@Nullable JSONObject authentication) {
        this.token = string(authentication, "jwt_token");
        this.refreshToken = string(authentication, "refresh_token");
        this.domain = string(authentication, "domain");
        this.domainId = string(authentication, "domain_id");
    }

    @Nullable
    private static String string(@Nullable JSONObject json, String key) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        String value = json.optString(key);
        return value.isEmpty() ? null : value;
    }
}
