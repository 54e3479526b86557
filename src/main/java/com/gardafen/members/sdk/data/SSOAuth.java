/*
 * Persists a JSON object as text in one ActiveAndroid column, filled by the JSONObject
 * constructor.
 */
package com.gardafen.members.sdk.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import org.json.JSONObject;

/**
 * Stored single-sign-on data (the "authentication-sso" object), as JSON text.
 */
@Table(name = "sso_auth")
public final class SSOAuth extends Model {

    @Column(name = "authentication")
    public String authentication;

    public SSOAuth() {
        super();
    }

    public SSOAuth(JSONObject ssoData) {
        super();
        // A null object leaves the column null rather than failing on toString.
        this.authentication = ssoData == null ? null : ssoData.toString();
    }
}
