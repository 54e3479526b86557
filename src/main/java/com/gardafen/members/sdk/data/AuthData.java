/*
 * Persists one JSON object through ActiveAndroid: the single auth_data column keeps its text, and
 * the JSONObject constructor fills it.
 */
package com.gardafen.members.sdk.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import org.json.JSONObject;

/**
 * Stored "authentication" object of a login response, as JSON text.
 */
@Table(name = "auth_data")
public final class AuthData extends Model {

    @Column(name = "auth_data")
    public String authData;

    public AuthData() {
        super();
    }

    public AuthData(JSONObject authData) {
        super();
        // Null input leaves the column null instead of throwing.
        this.authData = authData == null ? null : authData.toString();
    }
}
