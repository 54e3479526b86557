/*
 * Carries the credentials for joining a TokBox video session (an API key, session id and token),
 * plus an optional conference JWT and the JSON they were read from. parse is the guarded entry
 * point and builds an instance only when all three credentials are present.
 */
package com.gardafen.members.sdk.internal;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class VideoAuthDetails
{
    public String tokboxApiKey;
    public String tokboxSessionId;
    public String tokboxToken;
    public String conferenceJwt;
    public JSONObject rawJson;

    /**
     * Leaves conferenceJwt and rawJson null; only the four-argument constructor sets them.
     */
    public VideoAuthDetails(@NonNull String tokboxApiKey, @NonNull String tokboxSessionId, @NonNull String tokboxToken)
    {
        this.tokboxApiKey = tokboxApiKey;
        this.tokboxSessionId = tokboxSessionId;
        this.tokboxToken = tokboxToken;
    }

    /**
     * rawJson must not be null, since its jwt key is read at once; a missing jwt gives an empty
     * string rather than null.
     */
    public VideoAuthDetails(@NonNull String tokboxApiKey, @NonNull String tokboxSessionId, @NonNull String tokboxToken, JSONObject rawJson)
    {
        this(tokboxApiKey, tokboxSessionId, tokboxToken);
        this.rawJson = rawJson;
        conferenceJwt = rawJson.optString("jwt");
    }

    public static VideoAuthDetails parse(JSONObject jsonObject)
    {
        VideoAuthDetails details = null;
        String tokboxApiKey = jsonObject.optString("apiKey");
        String tokboxSessionId = jsonObject.optString("sessionId");
        String tokboxToken = jsonObject.optString("token");

        // optString yields an empty string for a missing key, so any missing or empty credential
        // makes parse return null, which callers must check for.
        if (!tokboxApiKey.isEmpty() && !tokboxSessionId.isEmpty() && !tokboxToken.isEmpty())
        {
            details = new VideoAuthDetails(tokboxApiKey, tokboxSessionId, tokboxToken, jsonObject);
        }

        return details;
    }

    public String getConferenceJWT()
    {
        return conferenceJwt;
    }

    public String getTokboxApiKey()
    {
        return tokboxApiKey;
    }

    public String getTokboxSessionId()
    {
        return tokboxSessionId;
    }

    public String getTokboxToken()
    {
        return tokboxToken;
    }
}
