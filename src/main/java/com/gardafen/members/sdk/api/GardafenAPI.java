/*
 * Wraps the app's backend calls in one lazily created instance that holds a configured OkHttp
 * client and whatever credentials are currently in use. The constructor resolves the static base
 * URL, builds the client with timeouts and optional certificate pinning, and then loads stored
 * credentials, SSO data and auth data. Every request gets the API token, device info and auth
 * headers, and runs synchronously. Results come back as a Pair whose first value is success and
 * whose second is a JSONObject, JSONArray, ResponseFile or Error. The saveCredential methods
 * replace the in-memory credentials and, outside SDK mode, the stored ones. The static tasBaseUrl,
 * gardafenApiToken and useProductionEndpoint are shared by all instances and are read when the
 * constructor runs.
 */
package com.gardafen.members.sdk.api;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.activeandroid.query.Select;
import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.BuildConfig;
import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.GardafenSdkPreferences;
import com.gardafen.members.sdk.data.AuthData;
import com.gardafen.members.sdk.data.HTTPCredential;
import com.gardafen.members.sdk.data.ImageUploadRequestBody;
import com.gardafen.members.sdk.data.OauthParams;
import com.gardafen.members.sdk.data.Photo;
import com.gardafen.members.sdk.data.SSOAuth;
import com.gardafen.members.sdk.data.User;
import com.gardafen.members.sdk.utils.AnalyticsEventType;
import com.gardafen.members.sdk.utils.JSON;
import com.gardafen.members.sdk.utils.Localization;
import com.gardafen.members.sdk.utils.Logger;
import com.gardafen.members.sdk.utils.Misc;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.text.StringsKt;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.CertificatePinner;
import okhttp3.Credentials;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Makes authenticated HTTP calls to the TAS backend.
 */

public final class GardafenAPI {

    /**
     * Only GET, HEAD and DELETE are treated specially by makeApiCall; every other value, including
     * POST, is sent as a POST with a JSON body.
     */
    public enum HTTPMethod {
        GET,
        POST,
        HEAD,
        DELETE;

        /**
         * Matches a constant's name without regard to case, so "post" gives POST. An unknown name
         * such as "PATCH", or a null value, falls through the loop and returns null.
         */
        public static HTTPMethod fromString(String value) {
            for (HTTPMethod method : HTTPMethod.values()) {
                if (method.name().equalsIgnoreCase(value)) {
                    return method;
                }
            }
            return null;
        }
    }

    /**
     * Header names sent on every request built by newRequestBuilder and makeMultiPartApiCall.
     */
    public static final String HEADER_NAME_DEVICE_INFO = "Mobile-APP-Request";
    public static final String HEADER_NAME_API_TOKEN = "Gardafen-API-Request-Token";
    public static final String HEADER_NAME_AUTH = "Authorization";
    /**
     * Content type for the JSON bodies built in makeApiCall and getConsultStatus.
     */
    public static final MediaType JSON_MEDIA_TYPE
            = MediaType.parse("application/json; charset=utf-8");
    /**
     * makeApiCall compares the endpoint with this string exactly, and skips updating
     * ApiInstance.lastRequestTime for it.
     */
    public static final String TOKEN_REFRESH_URL = "authentication/token_refresh";
    /**
     * Filled on the first getInstance call and returned unchanged after that.
     */
    public static GardafenAPI instance;

    /**
     * Set to every call made through makeApiCall, so cancelLastRequest only reaches the most
     * recent one. Multipart uploads are not tracked here.
     */
    public Call lastCall;
    /**
     * Holds the call only when makeApiCall is invoked with forHud true.
     */
    public Call hudTask;
    /**
     * Cancelled by lookupCompanyByTag before it starts a new search, so only the latest search
     * stays in flight.
     */
    public Call registrationsSearchCall;
    public Call drugSearchCall;
    public Call allergySearchCall;
    /**
     * Replaced in the constructor by a client built with timeouts and any pinning, and returned by
     * getClient.
     */
    public OkHttpClient httpClient;
    public Context context;
    /**
     * A ready-made Basic Authorization header value, or null when basic credentials are not in
     * use.
     */
    public String credentials;
    /**
     * Static, so it persists across instances; it may hold the region key "eu" before
     * construction, which the constructor replaces with a URL.
     */
    public static String tasBaseUrl;
    /**
     * Sent as a Bearer Authorization header; it is set from the "jwt_token" field in
     * saveCredentialWithOauth.
     */
    public String accessToken;
    public String refreshToken;
    /**
     * Must be non-null before requests are built, because OkHttp's addHeader rejects null values.
     */
    public static String gardafenApiToken;
    public static boolean useProductionEndpoint;
    public JWT jwt;
    public JSONObject authData;
    public JSONObject ssoAuthJson;

    /**
     * Runs once per instance through getInstance. ApiInstance.data must already be usable, because
     * loadSsoCredentials and loadAuthData run here in every mode.
     */
    public GardafenAPI(Context context, String gardafenToken) {
        this.httpClient = new OkHttpClient();
        this.credentials = null;
        this.accessToken = null;
        this.refreshToken = null;
        this.context = context;
        GardafenAPI.gardafenApiToken = gardafenToken;
        // In production, the key "eu" selects the EU resource and anything else selects the
        // default production URL. Outside production, a preset value is kept, and the default test
        // URL is used only when none is set.
        if (GardafenAPI.useProductionEndpoint) {
            if (GardafenAPI.tasBaseUrl != null && GardafenAPI.tasBaseUrl.equals("eu")) {
                GardafenAPI.tasBaseUrl
                        = context.getResources().getString(R.string.production_eu_tas_base_url);
            } else {
                GardafenAPI.tasBaseUrl
                        = context.getResources().getString(R.string.production_tas_base_url);
            }
        } else if (GardafenAPI.tasBaseUrl == null) {
            GardafenAPI.tasBaseUrl
                    = context.getResources().getString(R.string.tas_base_url);
        }
        // A server URL from the SDK preferences overrides every choice above.
        String sdkOverrideUrl = GardafenSdkPreferences.Companion.getInstance().getServerUrl();
        if (sdkOverrideUrl != null) {
            GardafenAPI.tasBaseUrl = sdkOverrideUrl;
        }

        boolean isProduction = context.getResources().getBoolean(R.bool.isProduction);
        // The same value is used for connect, read and write timeouts, so a production call can
        // wait up to 60 seconds on each and any other build up to 120.
        int timeOuts = isProduction ? 60 : 120;

        // Set timeouts on the client
        OkHttpClient.Builder clientBuilder = this.httpClient.newBuilder()
                .connectTimeout(timeOuts, TimeUnit.SECONDS)
                .readTimeout(timeOuts, TimeUnit.SECONDS)
                .writeTimeout(timeOuts, TimeUnit.SECONDS);

        if (context.getResources().getBoolean((R.bool.enableSSLPinning))) {
            // See if we can add certificate pinning
            try {
                String pinnedHost = GardafenAPI.tasBaseUrl.replace("https://", "");
                CertificatePinner.Builder certPinner = new CertificatePinner.Builder();
                for (String shaKey : BuildConfig.SHA_KEYS_ARRAY) {
                    certPinner.add(pinnedHost, shaKey);
                }
                clientBuilder.certificatePinner(certPinner.build());
            } catch (Exception ex) {
                // Keep the client without pinning
            }
        }
        this.httpClient = clientBuilder.build();

        // Authorization and security
        if (!Misc.isSdk()) {
            HTTPCredential credential = new Select().from(HTTPCredential.class).executeSingle();
            if (credential == null || credential.user == null || credential.password == null) {
                OauthParams oauth = new Select().from(OauthParams.class).executeSingle();
                if (oauth != null) {
                    this.accessToken = oauth.accessToken;
                    this.refreshToken = oauth.refreshToken;
                }
            } else {
                this.credentials = Credentials.basic(credential.user, credential.password);
                // The stored refresh token is kept only when it is non-empty; the Basic header is
                // set either way.
                if (credential.refreshToken != null && !credential.refreshToken.isEmpty()) {
                    this.refreshToken = credential.refreshToken;
                }
            }
        }

        // Check for single sign on
        this.loadSsoCredentials();

        // check for auth data
        this.loadAuthData();
    }

    public static String formUrlString(String url) {
        if (url.toLowerCase().startsWith("https") || url.toLowerCase().startsWith("http")) {
            return url;
        }
        if (!GardafenAPI.tasBaseUrl.endsWith("/") && !url.startsWith("/")) {
            return GardafenAPI.tasBaseUrl + "/" + url;
        }
        if (GardafenAPI.tasBaseUrl.endsWith("/") && url.startsWith("/")) {
            return StringsKt.removeSuffix(GardafenAPI.tasBaseUrl, "/") + url;
        }
        return GardafenAPI.tasBaseUrl + url;
    }

    /**
     * Synchronized so that concurrent first calls construct only one instance. On later calls the
     * context and token arguments are ignored.
     */
    public static synchronized GardafenAPI getInstance(Context context, String gardafenToken) {
        if (GardafenAPI.instance == null) {
            GardafenAPI.instance = new GardafenAPI(context, gardafenToken);
        }
        return GardafenAPI.instance;
    }

    /**
     * Returns the "error" field only when the response's second value is a JSONObject. An Error, a
     * JSONArray, a missing field or an empty field all give null, since optString returns "" for a
     * missing key.
     */
    public static String getResponseErrorString(Pair<Boolean, ?> response) {
        String errorString = null;
        JSONObject errorObject = null;

        if (response.second != null && response.second instanceof JSONObject) {
            errorObject = (JSONObject)response.second;
            errorString = errorObject.optString("error");
            if (errorString.isEmpty()) errorString = null;
        }

        return errorString;
    }

    /**
     * Takes the code from "error_code", else "response_code", else 0, and maps it to a message.
     * Success is returned as -1 with an empty message. For example, {"valid":false} becomes (7,
     * "Member Not Valid"), while a code of -1, or 0 without a "valid" key, yields (-1, ""). An
     * unlisted code such as 42 yields "No Response".
     */
    public static Pair<Integer, String> handleResponse(JSONObject response) {
        int code;
        try {
            code = response.getInt("error_code");
        } catch (JSONException ex) {
            try {
                code = response.getInt("response_code");
            } catch (Exception e) {
                code = 0;
            }
        }

        String errorMessage = "";
        switch (code) {
            case -1:
                break;
            case 0:
                // A zero code can still fail on the member flags. When valid is true but
                // registered is false, the code is rewritten to 1 with "Member not registered".
                if (response.has("valid") && !response.optBoolean("valid")) {
                    code = 7;
                    errorMessage = "Member Not Valid";
                } else if (response.has("valid") && response.optBoolean("valid") &&
                        response.has("registered") && !response.optBoolean("registered")) {
                    code = 1;
                    errorMessage = "Member not registered";
                }
                break;
            case 1:
                errorMessage = "The authentication token passed is not valid.";
                break;
            case 2:
                errorMessage = "Some required fields were not passed.";
                try {
                    // For codes 2 and 22, the server's "message" replaces the default text when it
                    // is present.
                    errorMessage = response.getString("message");
                } catch (Exception ex) {
                    // Do nothing
                }
                break;
            case 3:
                errorMessage = "Invalid username and/or password.";
                break;
            case 4:
                errorMessage = "Can't Register Minor.";
                break;
            case 5:
                errorMessage = "Record not found.";
                break;
            case 6:
                // Codes 6, 23 and 24 read the phone number from ApiInstance.activityHelper, so
                // that helper must be set before such a response is handled.
                errorMessage = "Account Locked.\n\n Maximum login attempts exceeded. Your account has been locked for 30 minutes.\n\n If you need your account unlocked, please call " + ApiInstance.activityHelper.getDisplayPhone() + ".";
                break;
            case 7:
                errorMessage = "WARNING.\n\n Invalid username and/or password.You will have one more chance to log in before account is locked. \n\n If you have forgotten your password, use the Reset Password button.";
                break;
            case 20:
                errorMessage = "Access Denied.";
                break;
            case 21:
                errorMessage = "Login Expired.";
                break;
            case 22:
                errorMessage = "Not Eligible for Registration.";
                try {
                    errorMessage = response.getString("message");
                } catch (Exception ex) {
                    // Do nothing
                }
                break;
            case 23:
                errorMessage = "We were unable to process your registration. Please contact the Call Center at " + ApiInstance.activityHelper.getDisplayPhone() + ".";
                break;
            case 24:
                errorMessage = "We were unable to process your unregister request. Please contact the Call Center at " + ApiInstance.activityHelper.getDisplayPhone() + ".";
                break;
            case 25:
                errorMessage = "Action Failed.";
                break;
            case 100:
                // Code 100 carries an SDK-level error. The code defaults to 9 and is replaced by
                // "sdk_error_code" when present. If "sdk_error_message" is absent the message
                // stays empty, and the result becomes (-1, "").
                code = 9;
                if (response.has("sdk_error_code")) {
                    code = response.optInt("sdk_error_code");
                }
                if (response.has("sdk_error_message")) {
                    errorMessage = response.optString("sdk_error_message");
                }
                break;
            case 500:
                errorMessage = "Uncaught Exception - internal error.";
                break;
            default:
                errorMessage = "No Response";
                break;
        }

        // The empty message, not the code, decides success, so every case that leaves the message
        // empty collapses to -1.
        return new Pair<>(errorMessage.isEmpty() ? -1 : code, errorMessage);
    }

    /**
     * Replaces the last occurrence of string within substring with the value of with. For example,
     * ("png", "jpg", "a.png.png") gives "a.png.jpg". When there is no occurrence, substring is
     * returned as is.
     */
    public static String replaceLast(String string, String with, String substring) {
        int index = substring.lastIndexOf(string);
        if (index == -1) {
            return substring;
        }

        return substring.substring(0, index) + with + substring.substring(string.length() + index);
    }

    /**
     * addHeader appends rather than replaces, so each credential kind that is set adds its own
     * header. Basic credentials, the OAuth bearer token and the JWT bearer token can each
     * contribute an Authorization header. The refresh token header is sent whenever a refresh
     * token exists, even alongside Basic credentials.
     */
    public final void applyAuthHeaders(Request.Builder requestBuilder) {
        if (this.credentials != null) {
            Logger.TDLogI(this, " http auth set");
            requestBuilder.addHeader("Authorization", this.credentials);
        }
        if (this.accessToken != null) {
            Logger.TDLogI(this, " oauth access token set");
            Logger.TDLogI(this, " oauth refresh token set: " + (this.refreshToken != null));
            requestBuilder.addHeader("Authorization", "Bearer " + this.accessToken);
        }
        if (this.refreshToken != null) {
            requestBuilder.addHeader("oauth-refresh-token", this.refreshToken);
        }
        if (this.jwt != null && this.jwt.token != null) {
            Logger.TDLogI(this, " jwt auth set");
            requestBuilder.addHeader("Authorization", "Bearer " + this.jwt.token);
        }
        if (this.ssoAuthJson != null) {
            requestBuilder.addHeader("authentication-sso", this.ssoAuthJson.toString());
        }
        if (this.authData != null) {
            requestBuilder.addHeader("authentication-data", this.authData.toString());
        }
    }

    /**
     * FORCE_NETWORK makes OkHttp skip its cache for every call. makeApiCall and getConsultStatus
     * start from this builder, while makeMultiPartApiCall adds the same token, device and auth
     * headers itself.
     */
    public final Request.Builder newRequestBuilder() {
        Request.Builder requestBuilder = new Request.Builder();

        requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader(GardafenAPI.HEADER_NAME_API_TOKEN, GardafenAPI.gardafenApiToken);
        requestBuilder.addHeader(HEADER_NAME_DEVICE_INFO, Misc.getDeviceInfoForApp(context));

        this.applyAuthHeaders(requestBuilder);

        return requestBuilder;
    }

    /**
     * The in-memory field takes the response's "data" object, or null when it is absent. Storage
     * is replaced only when an object is present.
     */
    public final void saveAuthData(JSONObject response) {
        this.authData = response.optJSONObject("data");
        if (authData != null) {
            ApiInstance.data.deleteAuthData();
            ApiInstance.data.saveAuthData(authData);
        }
    }

    /**
     * A blocked execute on another thread then throws, and makeApiCall reports the cancellation as
     * an Error with an empty message.
     */
    public void cancelLastRequest() {
        if (this.lastCall != null) {
            this.lastCall.cancel();
        }
    }

    /**
     * Clears every other credential kind first, so the JWT is the only credential left for
     * applyAuthHeaders.
     */
    public final void saveJwtCredentials(JSONObject object) {
        this.deleteExistingCredentials();
        this.jwt = new JWT(object);
    }

    /**
     * Clears the JWT, OAuth and Basic credentials in memory, and in storage outside SDK mode. SSO
     * data and auth data are left untouched.
     */
    public void deleteExistingCredentials() {
        this.jwt = null;
        this.accessToken = null;
        this.refreshToken = null;
        this.credentials = null;
        if (!Misc.isSdk()) {
            ApiInstance.data.deleteAuthCredentials();
        }
    }

    /**
     * Reads the "authentication_sso" object. Stored SSO credentials are replaced only when that
     * object exists, although the field is overwritten either way.
     */
    public final void saveSsoCredentials(JSONObject object) {
        this.ssoAuthJson = object.optJSONObject("authentication_sso");
        if (ssoAuthJson != null) {
            ApiInstance.data.deleteSSOCredentials();
            ApiInstance.data.saveSSOCredentials(ssoAuthJson);
        }
    }

    /**
     * Maps the content type to an extension and streams the body into "gardafen.<ext>" in the
     * shared documents directory. A later download of the same type overwrites the earlier file.
     * An unknown type is logged and returned as Error 500. Try-with-resources closes both the body
     * and the file sink. Any exception, including a missing content type, gives "Failed to write
     * file to disk".
     */
    public final Pair<Boolean, ?> handleFileResponse(ResponseBody body) {
        try {
            String mimeType = body.contentType().toString();
            String extension = ResponseFile.Extensions.extensionForType(mimeType);
            if (extension == null) {
                Exception ex = new Exception("Unsupported file type downloaded: " + mimeType);
                ApiInstance.activityHelper.logException(ex);
                return new Pair<>(false, new Error(500, "Failed to download file"));
            }
            File file = new File(Misc.getSharedDocumentsDir(this.context), "gardafen." + extension);
            try (ResponseBody closingBody = body;
                 BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeAll(closingBody.source());
            }
            // A write that produced no file or zero bytes counts as a failure, even though no
            // exception was thrown.
            if (!file.exists() || file.length() == 0) {
                return new Pair<>(false, new Error(500, "Failed to download file"));
            }
            ResponseFile responseFile = new ResponseFile(file, mimeType);
            return new Pair<>(true, responseFile);
        } catch (Exception ex) {
            return new Pair<>(false, new Error(500, "Failed to write file to disk"));
        }
    }

    /**
     * Keys are copied as they are, and values are URL-encoded as UTF-8, so {"term":"a b"} becomes
     * "term=a+b". Pairs follow HashMap iteration order. The iterator removes each entry, so the
     * caller's map is empty afterwards. A null value throws a NullPointerException from toString.
     */
    public final String buildQueryString(HashMap<String, ?> params) throws Exception {
        StringBuilder queryBuilder = new StringBuilder();
        for (Iterator<? extends Map.Entry<String, ?>> iterator = params.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, ?> entry = iterator.next();
            String fullKeyVal = entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "UTF-8");

            if (queryBuilder.length() == 0) {
                queryBuilder.append(fullKeyVal);
            } else {
                queryBuilder.append("&");
                queryBuilder.append(fullKeyVal);
            }
            // Entries are consumed from the map as they are added
            iterator.remove();
        }

        return queryBuilder.toString();
    }

    /**
     * Cancels the previous search of the same kind before sending a new one. The URL strings must
     * match those recorded in makeApiCall exactly. Because makeApiCall blocks, this must run off
     * the UI thread; errors are posted to the UI thread instead. It returns the term together with
     * the JSON, so a caller can match a result to its query. It returns (null, null) on a failed
     * call or a server error.
     */
    @SuppressWarnings({"unchecked", "SameParameterValue"})
    public Pair<String, JSONObject> searchEHRItem(MainActivity mainActivity, String term, String url) {
        if (url.equals("/ehr/allergy_search_v2") && allergySearchCall != null && !allergySearchCall.isCanceled()) {
            allergySearchCall.cancel();
        } else if (url.equals("ehr/drug_search") && drugSearchCall != null && !drugSearchCall.isCanceled()) {
            drugSearchCall.cancel();
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("term", term);

        Pair<Boolean, ?> req = makeApiCall(GardafenAPI.HTTPMethod.GET, url, params, false);
        // A transport success can still carry a server-level error, so handleResponse decides. Any
        // code other than -1 is shown to the user and treated as no result.
        if (req.first) {
            final Pair<Integer, String> errorInfo = handleResponse((JSONObject) req.second);
            if (errorInfo.first != -1) {
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mainActivity.showError(errorInfo.second);
                    }
                });
                return new Pair<>(null, null);
            }
            return new Pair<>(term, (JSONObject) req.second);
        }
        return new Pair<>(null, null);
    }

    /**
     * Works like searchEHRItem against "registrations_search", with the search term taken from
     * tag. On a server error it shows the message and re-enables user interaction on the UI
     * thread.
     */
    public Pair<Boolean, JSONObject> lookupCompanyByTag(MainActivity mainActivity, String tag) {
        if (this.registrationsSearchCall != null && !this.registrationsSearchCall.isCanceled()) {
            this.registrationsSearchCall.cancel();
        }


        HashMap<String, Object> params = new HashMap<>();
        params.put("term", tag);

        Pair<Boolean, ?> req = this.makeApiCall(GardafenAPI.HTTPMethod.GET, "registrations_search", params, false);

        if (req.first) {
            final Pair<Integer, String> errorInfo = handleResponse((JSONObject) req.second);
            if (errorInfo.first != -1) {
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mainActivity.showError(errorInfo.second);
                        ApiInstance.userInteractionEnabled = true;
                    }
                });
                return new Pair<>(false, null);
            }
            return new Pair<>( true, (JSONObject) req.second);
        } else {
            return new Pair<>(false, null);
        }
    }

    /**
     * Blocks the calling thread until the response arrives; Android rejects network work on the
     * main thread. params may be changed by the call: it gains "user_data" for POST, and is
     * emptied for query-string methods. The second value is a JSONObject, JSONArray, ResponseFile
     * or Error.
     */
    public Pair<Boolean, ?> makeApiCall(@NonNull HTTPMethod method, @NonNull String endpoint, @Nullable HashMap<String, Object> params, boolean forHud) {
        if (!endpoint.equals(GardafenAPI.TOKEN_REFRESH_URL)) {
            ApiInstance.lastRequestTime = System.currentTimeMillis();
        }
        // For consult requests, a missing or empty member_id is only logged, and the request is
        // still sent.
        if (ApiInstance.activityHelper != null
                && endpoint.contains("screens/request_consult/new")
                && params != null) {
            Object memberIdObj = params.get("member_id");
            if (memberIdObj == null) {
                Exception exception = new Exception("makeApiCall: no member_id");
                ApiInstance.activityHelper.logException(exception);
            } else if (memberIdObj.toString().isEmpty()) {
                Exception exception = new Exception("makeApiCall, member_id empty");
                ApiInstance.activityHelper.logException(exception);
            }
        }
        Call session = null;

        try {
            String url = GardafenAPI.formUrlString(endpoint);
            Request.Builder requestBuilder = this.newRequestBuilder();

            if (HTTPMethod.GET == method) {
                requestBuilder = requestBuilder.get();
            }
            if (HTTPMethod.HEAD == method) {
                requestBuilder = requestBuilder.head();
            }
            if (HTTPMethod.DELETE == method) {
                requestBuilder = requestBuilder.delete();
            }

            // Every remaining method becomes a POST. A null params becomes an empty map, so a body
            // is always sent. When the current user has data, it is added under "user_data" in the
            // caller's map.
            if (method != HTTPMethod.GET && method != HTTPMethod.HEAD && method != HTTPMethod.DELETE) {
                if (params == null) params = new HashMap<>();

                // Add in user data, if we have it
                User currentUser = ApiInstance.data.currentUser();
                if (currentUser != null && currentUser.data != null) {
                    params.put("user_data", currentUser.data);
                }

                String jsonBodyStr = JSON.toJSON(params).toString();
                RequestBody requestBody = RequestBody.create(GardafenAPI.JSON_MEDIA_TYPE, jsonBodyStr);
                Logger.TDLogI(this, " POST body: " + jsonBodyStr);
                requestBuilder = requestBuilder.post(requestBody);
                requestBuilder.addHeader("Content-Type", "application/json");
            } else {
                // For GET, HEAD and DELETE, params become a query string; an empty map still
                // appends "?".
                if (params != null) {
                    url += ("?" + this.buildQueryString(params));
                }
            }
            Logger.TDLogI(this, " url: " + url);
            requestBuilder.url(url);

            Request request = requestBuilder.build();

            Logger.TDLogI(this, "headers: " + request.headers().names());

            session = this.httpClient.newCall(request);

            // Records the call under the field its search method cancels. The endpoint strings
            // must match the ones those methods pass.
            if (endpoint.equals("registrations_search")) {
                this.registrationsSearchCall = session;
            } else if (endpoint.equals("ehr/drug_search")) {
                this.drugSearchCall = session;
            } else if (endpoint.equals("/ehr/allergy_search_v2")) {
                this.allergySearchCall = session;
            }
            if (forHud) {
                this.hudTask = session;
            }

            this.lastCall = session;
            // Blocks until headers arrive. A cancel or timeout raises an IOException, which is
            // handled by the catch blocks below.
            Response response = session.execute();
            Logger.TDLogI(this, " code: " + response.code());

            // Any non-200 response is a failure. The message starts as the localized network error
            // and is replaced by the body's "error" field when the body parses as JSON. optString
            // makes that field "" if it is missing. The status code is kept in the Error.
            if (response.code() != 200) {
                String errorMessage = Localization.defaultNetworkError();

                try {
                    String responseString = response.body().string();
                    Logger.TDLogI(this, " response: " + responseString);
                    ApiInstance.activityHelper.logEvent(
                            AnalyticsEventType.NETWORK,
                            "makeApiCall for url: " + endpoint + " error code: " + response.code() + ", response: " + responseString
                    );
                    JSONObject responseJSON = new JSONObject(responseString);
                    errorMessage = responseJSON.optString("error");
                } catch (Exception ignored) {
                }

                return new Pair<>(false, new Error(response.code(), errorMessage));
            } else {
                try {
                    // Content types that ResponseFile recognises are saved to disk instead of
                    // being parsed. handleFileResponse takes ownership of the body.
                    if (ResponseFile.Extensions.containsType(response.body().contentType().toString())) {
                        return this.handleFileResponse(response.body());
                    }

                    String responseString = response.body().string();
                    Logger.TDLogI(this, " response: " + responseString);

                    // The body is tried as a JSON object first, then as an array. Text that is
                    // neither falls to the catch and returns Error 500.
                    try {
                        JSONObject responseJSON = new JSONObject(responseString);
                        return new Pair<>(true, responseJSON);
                    } catch (JSONException ignored) {
                    }

                    // fallback to JSONArray
                    JSONArray responseJSON = new JSONArray(responseString);
                    return new Pair<>(true, responseJSON);
                } catch (Exception responseEx) {
                    Logger.TDLogE(this, " response exception: " + responseEx.getMessage());
                    return new Pair<>(false, new Error(500, Localization.defaultNetworkError()));
                }
            }
        } catch (SSLPeerUnverifiedException sslEx) {
            MainActivity mainActivity = MainActivity.mainActivity;
            if (mainActivity != null) {
                mainActivity.showInvalidSSLScreen();
            }

            Logger.TDLogE(this, " api call exception: " + sslEx.getClass() + " : " + sslEx.getMessage());
            return new Pair<>(false, new Error(500, Localization.defaultNetworkError()));
        } catch (Exception ex) {
            Logger.TDLogE(this, " api call exception: " + ex.getClass() + " : " + ex.getMessage());
            // A cancelled call returns an Error with an empty message, which lets callers tell a
            // cancellation apart from other failures, which carry the network error text.
            boolean isCancelled = session != null && session.isCanceled();
            String cancelMessage;
            if (isCancelled) {
                cancelMessage = "";
            } else {
                cancelMessage = Localization.defaultNetworkError();
            }

            return new Pair<>(false, new Error(500, cancelMessage));
        }
    }

    /**
     * Sends one multipart form part holding the photo, streamed through ImageUploadRequestBody,
     * which receives the progress listener. The request is tagged with the photo's uuid. It is not
     * stored in lastCall, so cancelLastRequest does not affect it. params loses its prioritised
     * keys during the call.
     */
    public Pair<Boolean, ?> makeMultiPartApiCall(
            String endpoint, Photo photo,
            HashMap<String, ?> params,
            ImageUploadRequestBody.ProgressListener progressListener
    ) {
        try {
            String url = GardafenAPI.formUrlString(endpoint);

            Logger.TDLogI(this, " makeMultiPartApiCall, url: " + endpoint + " ,params: " + params);

            MultipartBody.Builder multiPartEntityBuilder = new MultipartBody.Builder("GardafenMultiPartBoundary")
                    .setType(MultipartBody.FORM);

            // Setup field names
            String title = photo.title;
            // Removes the ":nopm:" marker. A ".png" name is lower-cased and its last "png" becomes
            // "jpg", so "Scan.PNG" becomes "scan.jpg"; other names keep their case.
            String filename = photo.uploadFilename.replace(":nopm:", "");
            if (filename.toLowerCase().endsWith(".png")) {
                filename = replaceLast("png", "jpg", filename.toLowerCase());
            }
            // The Content-Disposition value is built by hand, with an unquoted name and a quoted
            // filename. For example: form-data; name=Front; filename="scan.jpg";
            // attachment_type_cd=3; member_id=7, followed by the other params.
            StringBuilder fieldStringBuilder = new StringBuilder();
            fieldStringBuilder.append("form-data");
            fieldStringBuilder.append("; name=");
            fieldStringBuilder.append(title);
            fieldStringBuilder.append("; filename=\"");
            fieldStringBuilder.append(filename);
            fieldStringBuilder.append("\"");

            // Always add in params that need to be first
            String[] prioritizedParams = new String[]{"attachment_type_cd", "member_id"};
            if (params != null) {
                for (String priorityParamName : prioritizedParams) {
                    if (params.containsKey(priorityParamName)) {
                        fieldStringBuilder.append("; ");
                        fieldStringBuilder.append(priorityParamName);
                        fieldStringBuilder.append("=");
                        fieldStringBuilder.append(params.get(priorityParamName));
                    }

                    // Always remove it from the hash map ever if we don't have it.
                    params.remove(priorityParamName);
                }
            }

            if (params != null) {
                for (Map.Entry<String, ?> otherParams : params.entrySet()) {
                    String priorityParamName = otherParams.getKey();

                    fieldStringBuilder.append("; ");
                    fieldStringBuilder.append(priorityParamName);
                    fieldStringBuilder.append("=");
                    fieldStringBuilder.append(otherParams.getValue());
                }
            }

            // addUnsafeNonAscii lets the hand-built value contain non-ASCII characters, such as in
            // titles or filenames, which plain header adding would reject.
            Headers headers = new Headers.Builder()
                    .addUnsafeNonAscii("Content-Disposition", fieldStringBuilder.toString())
                    .build();

            ImageUploadRequestBody body = new ImageUploadRequestBody(this.context, photo, progressListener);

            multiPartEntityBuilder.addPart(headers, body);

            Request.Builder requestBuilder = new Request.Builder()
                    .addHeader("Accept", "application/json,text/plain")
                    .addHeader("Accept-Language", "en-us")
                    .addHeader("Proxy-Connection", "keep-alive");
            requestBuilder.addHeader(GardafenAPI.HEADER_NAME_API_TOKEN, GardafenAPI.gardafenApiToken);
            requestBuilder.addHeader(HEADER_NAME_DEVICE_INFO, Misc.getDeviceInfoForApp(this.context));

            requestBuilder = requestBuilder.tag(photo.uuid).url(url).post(multiPartEntityBuilder.build());

            // Auth headers are added after the body is set; the order of builder calls does not
            // affect the request.
            this.applyAuthHeaders(requestBuilder);

            Request request = requestBuilder.build();

            Logger.TDLogI(this, " url: " + url);
            Call session = this.httpClient.newCall(request);
            Response response = session.execute();

            Logger.TDLogI(this, " code: " + response.code());

            // Non-200 handling matches makeApiCall, except that no analytics event is logged.
            if (response.code() != 200) {
                String errorMessage = Localization.defaultNetworkError();

                try {
                    String responseString = response.body().string();
                    Logger.TDLogI(this, " response: " + responseString);
                    JSONObject responseJSON = new JSONObject(responseString);
                    errorMessage = responseJSON.optString("error");
                } catch (Exception ignored) {
                }

                return new Pair<>(false, new Error(response.code(), errorMessage));
            } else {
                // A 200 body must be a JSON object. Failure is judged from its fields in turn: a
                // "status" of "error"; else an "errors" value other than "null" or "[]"; else an
                // "error" value other than "null"; else success. For example, {"status":"ok"}
                // succeeds without checking the other fields, and {"error":"bad"} fails.
                try {
                    String responseString = response.body().string();
                    Logger.TDLogI(this, " response: " + responseString);
                    JSONObject responseJSON = new JSONObject(responseString);
                    boolean error;
                    try {
                        error = "error".equals(responseJSON.getString("status"));
                    } catch (JSONException jsoe1) {
                        try {
                            // Then just see if we have an errors object and not null
                            String errors = responseJSON.getString("errors");
                            error = !"null".equals(errors) && !"[]".equals(errors);
                        } catch (JSONException jsoe2) {
                            // Then see if error isn't null
                            try {
                                String errors = responseJSON.getString("error");
                                error = !"null".equals(errors);
                            } catch (JSONException jsoe3) {
                                error = false;
                            }
                        }
                    }
                    // On a body-level failure, the second value is the parsed JSON rather than an
                    // Error.
                    return new Pair<>(!error, responseJSON);
                } catch (Exception responseEx) {
                    Logger.TDLogE(this, " response exception: " + responseEx.getMessage());
                    return new Pair<>(false, new Error(500, Localization.defaultNetworkError()));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.TDLogE(this,
                    " api call exception: " + ex.getClass() + " : " + ex.getMessage()
            );
            return new Pair<>(false, new Error(500, Localization.defaultNetworkError()));
        }
    }

    /**
     * Chooses the credential kind from the fields present. "jwt_token" with "refresh_token" gives
     * OAuth tokens, "jwt_token" alone gives a JWT, and "person_id", or a client id with a client
     * token, gives Basic credentials. If none match, the current credentials stay. SSO data and
     * auth data are refreshed from the response in every case.
     */
    public void saveCredential(JSONObject response) {
        if (response.has("jwt_token") && response.has("refresh_token")) {
            this.saveCredentialWithOauth(response);
        } else if (response.has("jwt_token")) {
            this.saveJwtCredentials(response);
        } else if (response.has("person_id") || (response.has("client_id") && response.has("client_token"))) {
            this.saveCredentialWithAuth(response);
        }
        this.saveSsoCredentials(response);
        this.saveAuthData(response);
    }

    /**
     * Client id and token, when both are non-empty, replace the person id and authentication
     * token. Missing fields read as "", so Basic credentials can be built from empty strings.
     * Outside SDK mode, the first stored row is reused or a new one is created, then saved. In SDK
     * mode the credentials live only in memory.
     */
    public void saveCredentialWithAuth(JSONObject object) {
        this.deleteExistingCredentials();

        String personId = object.optString("person_id");
        String authToken = object.optString("authentication_token");
        String twoFactorToken = object.optString("two_factor_token");
        String clientId = object.optString("client_id");
        String clientToken = object.optString("client_token");
        String refreshToken = object.optString("client_refresh_token");

        if (!clientId.isEmpty() && !clientToken.isEmpty()) {
            personId = clientId;
            authToken = clientToken;
        }

        HTTPCredential credentialObj;
        List<HTTPCredential> credentials = null;

        if (!Misc.isSdk()) {
            credentials = new Select().from(HTTPCredential.class).execute();
        }

        if (credentials == null || credentials.size() == 0) {
            // Then we need to create it
            credentialObj = new HTTPCredential();
        } else {
            // Then we have the user
            credentialObj = credentials.get(0);
        }

        this.credentials = Credentials.basic(personId, authToken);
        // The refresh token goes into memory only when it is non-empty, but it is stored as is,
        // even when empty.
        if (!refreshToken.isEmpty()) {
            this.refreshToken = refreshToken;
        }

        credentialObj.user = personId;
        credentialObj.password = authToken;
        credentialObj.refreshToken = refreshToken;

        // An empty two-factor token leaves any value already on a reused row in place.
        if (!twoFactorToken.isEmpty()) {
            credentialObj.twoFactorToken = twoFactorToken;
        }

        if (!Misc.isSdk()) {
            credentialObj.save();
        }
    }

    /**
     * The "jwt_token" value is used as the OAuth access token and sent as a Bearer header. The
     * tokens are persisted only outside SDK mode.
     */
    public void saveCredentialWithOauth(JSONObject object) {
        this.deleteExistingCredentials();
        this.accessToken = object.optString("jwt_token");
        this.refreshToken = object.optString("refresh_token");

        OauthParams oauthParams = new OauthParams();
        oauthParams.accessToken = this.accessToken;
        oauthParams.refreshToken = this.refreshToken;

        if (!Misc.isSdk()) {
            ApiInstance.data.deleteAuthCredentials();
            oauthParams.save();
        }
    }

    /**
     * Only Basic credentials, a JWT with a token, or an access token count; a refresh token, SSO
     * data or auth data alone do not.
     */
    public boolean hasCredentials() {
        return (this.credentials != null) || (this.jwt != null && this.jwt.token != null) || (this.accessToken != null);
    }

    /**
     * Posts the consultation id to "/consult_status", appended directly to the base URL. An empty
     * id returns null without a request. A non-200 response or any exception also gives null. The
     * call is not recorded in lastCall.
     */
    public JSONObject getConsultStatus(String consultationID) {
        JSONObject consultationStatus = null;

        Logger.TDLogI(this, " getConsultStatus: " + consultationID);
        if (consultationID.isEmpty()) return null;

        try {
            Request.Builder requestBuilder = this.newRequestBuilder();
            JSONObject jsonParams = new JSONObject();

            jsonParams.put("consultation_id", consultationID);

            RequestBody requestBody = RequestBody.create(GardafenAPI.JSON_MEDIA_TYPE, jsonParams.toString());

            requestBuilder.post(requestBody);
            requestBuilder.addHeader("Content-Type", "application/json");
            requestBuilder.url(GardafenAPI.tasBaseUrl + "/consult_status");
            Request request = requestBuilder.build();

            Response response = this.httpClient.newCall(request).execute();

            if (response.code() == 200) {
                String responseStr = response.body().string();
                consultationStatus = new JSONObject(responseStr);
            } else {
                Logger.TDLogE(this, " getConsultStatus Code: " + response.code());
                // Only the failure path closes the response explicitly; the success path closes it
                // when string() reads the body.
                response.close();
            }
        } catch (Exception ex) {
            Logger.TDLogE(this, " getConsultStatus Exception: " + ex.getMessage());
        }

        return consultationStatus;
    }

    /**
     * Restores the auth data saved by saveAuthData. A stored string that is not valid JSON leaves
     * the field unchanged.
     */
    public final void loadAuthData() {
        AuthData dbAuthData = ApiInstance.data.getAuthData();
        if (dbAuthData != null && dbAuthData.authData != null) {
            try {
                this.authData = new JSONObject(dbAuthData.authData);
            } catch (JSONException ignored) {
            }
        }
    }
    
    /**
     * Restores the SSO object saved by saveSsoCredentials. An unparsable value leaves ssoAuthJson
     * unchanged.
     */
    public final void loadSsoCredentials() {
        SSOAuth dbSsoCredentials = ApiInstance.data.getSSOCredentials();
        if (dbSsoCredentials != null && dbSsoCredentials.authentication != null) {
            try {
                this.ssoAuthJson = new JSONObject(dbSsoCredentials.authentication);
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Returns the client configured in the constructor, with its timeouts and any pinning.
     */
    public OkHttpClient getClient() {
        return this.httpClient;
    }
}
