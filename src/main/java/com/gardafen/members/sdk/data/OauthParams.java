/*
 * An ActiveAndroid row of the oauth_params table holding the two token strings, which stay null
 * until assigned, since the only constructor sets neither.
 */
package com.gardafen.members.sdk.data;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Stored OAuth (JWT) access and refresh tokens.
 */
@Table(name = "oauth_params")
public final class OauthParams extends Model {

    @Column(name = "access_token")
    public String accessToken;

    @Column(name = "refresh_token")
    public String refreshToken;

    public OauthParams() {
        super();
    }
}
