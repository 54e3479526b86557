package com.gardafen.members.sdk.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Stored Basic credentials (person id and token) with their refresh and two-factor tokens.
 */
@Table(name = "http_credentials")
public final class HTTPCredential extends Model {

    @Column(name = "user")
    public String user;

    @Column(name = "password")
    public String password;

    @Column(name = "refresh_token")
    public String refreshToken;

    @Column(name = "two_factor_token")
    public String twoFactorToken;

    public HTTPCredential() {
        super();
    }
}
