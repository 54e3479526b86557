package com.gardafen.members.sdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.SslError;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gardafen.members.sdk.ApiInstance;
import com.gardafen.members.sdk.MainActivity;

import java.net.URI;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hidden WebView that fills the configured login form with the given credentials and follows the
 * redirects. Once every entry of conditions appears in the URL, it reads the access and refresh
 * tokens from the URL fragment. Every abort path goes through fallbackLogin.
 */
public final class OAuthWebView extends WebView {

    public String username;
    public String password;
    public MainActivity activity;
    public ViewGroup containerView;

    public String usernameFieldId;
    public String passwordFieldId;
    public String loginButtonId;
    public String errorElementId;

    public String changePasswordUrlMatch;
    public String changePasswordFieldId;
    public String changePasswordConfirmFieldId;
    public String changePasswordSubmitId;
    public String changePasswordErrorClass;

    public JSONArray conditions;
    public JSONArray stopConditions;
    public int maxRedirects;
    public int redirectCount;
    public boolean stateChangePassword;
    public boolean showErrors;
    public Handler handler;
    public OnOauthLogin loginListener;

    /**
     * Leaves activity, containerView, handler and loginListener null, so startTimeout,
     * fallbackLogin and page handling need the other constructor.
     */
    public OAuthWebView(Context hostActivityContext) {
        super(hostActivityContext);
        usernameFieldId = "";
        passwordFieldId = "";
        loginButtonId = "";
        errorElementId = "";
        changePasswordUrlMatch = "";
        changePasswordFieldId = "";
        changePasswordConfirmFieldId = "";
        changePasswordSubmitId = "";
        changePasswordErrorClass = "";
        username = "";
        password = "";
        showErrors = true;
        maxRedirects = -1;
    }

    /**
     * Constructor
     * @param containerView view that contains the webview
     * @param jsonData parameters from the API
     * @param loginListener callback
     */
    public OAuthWebView(final MainActivity activity, final String oauthUrl, final JSONObject jsonData, final ViewGroup containerView, boolean showErrors, final OnOauthLogin loginListener) {
        super(activity);

        this.containerView = containerView;
        this.loginListener = loginListener;
        this.activity = activity;
        this.showErrors = showErrors;
        // Created before the parameter check because fallbackLogin clears this handler's
        // callbacks.
        handler = new Handler();
        setLayoutParams(new ViewGroup.LayoutParams(0,0)); //webview is not visible

        username = jsonData.optString("username");
        password = jsonData.optString("password");
        usernameFieldId = jsonData.optString("form_element_username");
        passwordFieldId = jsonData.optString("form_element_password");
        loginButtonId = jsonData.optString("form_element_login_button");
        errorElementId = jsonData.optString("form_element_error");

        changePasswordUrlMatch = jsonData.optString("oauth_change_password_url_match");
        changePasswordFieldId = jsonData.optString("form_element_change_password");
        changePasswordConfirmFieldId = jsonData.optString("form_element_change_password_confirm");
        changePasswordSubmitId = jsonData.optString("form_element_change_password_submit");
        changePasswordErrorClass = jsonData.optString("form_element_change_password_error_class");

        // -1 marks a missing max_redirects and is rejected by the check below.
        maxRedirects = jsonData.optInt("max_redirects", -1);
        stopConditions = jsonData.optJSONArray("stop_conditions");
        conditions = jsonData.optJSONArray("conditions");

        //check for required params
        if (username.isEmpty() || password.isEmpty() || usernameFieldId.isEmpty() || passwordFieldId.isEmpty() || loginButtonId.isEmpty() ||
                conditions == null || conditions.length() == 0 || stopConditions == null || maxRedirects == -1) {
            // conditions must be non-empty, since an empty array makes hasAllConditions true on
            // the first page and goes straight to token parsing. stop_conditions may be empty.
            // This view has not been added to the container yet at this point.
            fallbackLogin("error processing oauth params", true);
            return;
        }

        setWebChromeClient(new WebChromeClient());
        // Cache, form data and cookies are cleared so the page starts without an earlier session
        // and the form gets these credentials.
        clearSslPreferences();
        clearCache(true);
        clearFormData();
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setLoadsImagesAutomatically(false);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        clearCookies();

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false; //let this webview navigate internally, do not open external browser (default return)
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //page loaded, restart timeout
                if (url == null) {
                    return;
                }
                startTimeout();
                //the url fragment may carry the oauth tokens, keep it out of the log
                int hashIndex = url.indexOf('#');
                Logger.TDLogI(this, "oauth redirect, url: " + (hashIndex == -1 ? url : url.substring(0, hashIndex)));

                // The script result arrives later, after redirectCount++ below has run, so
                // handlePageUrl sees a count that already includes this page. A missing error
                // element gives the string "null".
                evaluateJavascript("document.getElementById('" + errorElementId + "').textContent;", errorValue -> onPageContent(url, errorValue));

                redirectCount++;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    fallbackLogin("web resource error", true);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // The super call cancels the load, so no page is shown past an SSL error.
                fallbackLogin("ssl error", true);
            }

            private void onPageContent(String url, String content) {
                handlePageUrl(content, url);
            }
        });
        containerView.addView(this);
        loadUrl(oauthUrl);
        startTimeout();
    }

    /**
     * Run javascript to fill username, password and click on the login button
     */
    public final void handlePageUrl(String errorElementValue, String url)
    {
        //first of all, check if there is an error message displayed in the configured error HTML element
        if (errorElementValue != null && !errorElementValue.equals("null") && !errorElementValue.equals("\"\"")) {
            // An error text means the credentials were rejected. The listener is told not to fall
            // back to user / password login, and the error is shown only when showErrors is set.
            if (showErrors) {
                activity.showError(ApiInstance.activityHelper.getLocalizedString("Incorrect Username or Password"));
            }
            fallbackLogin(errorElementValue, false);
            return;
        }

        // The count includes the current page. With max_redirects 3 the third finished page aborts
        // here, so at most two pages are handled.
        if (redirectCount >= maxRedirects) {
            fallbackLogin("oauth max redirects count reached", true);
            return;
        }

        //check stop conditions in the url
        if (hasAnyStopCondition(url, stopConditions)) {
            fallbackLogin("oauth stop condition detected", true);
            return;
        }

        //check change password. If change_password_url_match has a value and the redirect matches it, it is on change password page
        if (!changePasswordUrlMatch.isEmpty() && url.contains(changePasswordUrlMatch)) {
            // The timeout is stopped because the flow now waits for changePassword.
            stateChangePassword = true;
            //page loaded, cancel timeout
            handler.removeCallbacksAndMessages(null);
            OAuthWebView webView = this;

            //view requires password change, check for error
            evaluateJavascript("document.getElementsByClassName('" + changePasswordErrorClass + "')[0].textContent;",
                    errorValue -> webView.handlePasswordChangeError(errorValue));
            return;
        }

        //check if all conditions are met
        if (!hasAllConditions(url, conditions)) {
            //fill username, password and click on login button
            evaluateJavascript("var eUsername = document.getElementById('" + usernameFieldId + "').value=" + JSONObject.quote(username) +
                    "; var ePassword = document.getElementById('" + passwordFieldId + "').value=" + JSONObject.quote(password) +
                    "; var eLoginButton = document.getElementById('" + loginButtonId + "').click();", null);

        } else {

            //all conditions met, get access_token and refresh_token from params in url hash
            handler.removeCallbacksAndMessages(null);
            String jwt = "";
            String refreshToken = "";

            try {
                URI uri = new URI(url);
                // A URL without a fragment throws here and ends in the catch as a parse error.
                // Example: "#access_token=abc&refresh_token=def" gives jwt "abc" and refreshToken
                // "def". Both must be non-empty.
                String[] parameters = uri.getFragment().split("&");
                for (String parameter : parameters) {
                    if (parameter.startsWith("refresh_token=")) {
                        refreshToken = parameter.replace("refresh_token=", "");
                    } else if (parameter.startsWith("access_token=")) {
                        jwt = parameter.replace("access_token=", "");
                    }
                }
                if (jwt.isEmpty() || refreshToken.isEmpty()) {
                    fallbackLogin("error retrieving oauth tokens", true);
                } else {
                    Logger.TDLogI(this, "oauth login success");
                    JSONObject oauthData = new JSONObject();
                    oauthData.put("jwt_token", jwt);
                    oauthData.put("refresh_token", refreshToken);

                    // Credentials are saved before the listener is told about the success.
                    ApiInstance.gardafenAPI.saveCredentialWithOauth(oauthData);
                    loginListener.onCompletion(true, false);
                }

            } catch (Exception e) {
                fallbackLogin("error parsing oauth response", true);
            }
        }
    }

    /**
     * Check if content has all the elements defined in array
     * @param contents page url
     * @param elements elements that need to be present in content
     * @return true if all elements exist in contents
     */
    public final boolean hasAllConditions(String contents, JSONArray elements) {
        // This is a plain substring match on the whole URL. An empty array returns true.
        for (int i = 0; i < elements.length(); i++) {
            if (!contents.contains(elements.optString(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check if content has any of the stop condition elements defined in array
     * @param contents page url
     * @param elements stop condition elements that abort the oauth process
     * @return true if any element exists in contents
     */
    public final boolean hasAnyStopCondition(String contents, JSONArray elements) {
        // An empty array returns false, so an empty stop_conditions never aborts.
        for (int i = 0; i < elements.length(); i++) {
            if (contents.contains(elements.optString(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * submitValue is the result of the fill script and is not used. The click only has to come
     * after the fields are filled.
     */
    private void clickSubmitButton(String submitValue) {
        loadUrl("javascript:var Submit = document.getElementById('" + changePasswordSubmitId +"').click();");
    }

    /**
     * Clear all cookies
     */
    public final void clearCookies() {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    private void onLoadTimeout() {
        stopLoading();
        fallbackLogin("webview loading timeout", true);
    }

    public final void startTimeout() {
        // Each call drops the pending timeout, and any other queued callback on this handler, then
        // arms a new one for 20000 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(timeoutTask, 20*1000);
    }

    /**
     * Abort oauth, remove this webview and tell the listener whether to fall back to user / password login
     */
    public final void fallbackLogin(String reason, boolean shouldAttemptTDLogin)
    {
        Logger.TDLogE(this, "oauthFallback, reason: " + reason);
        if (ApiInstance.activityHelper != null) {
            ApiInstance.activityHelper.trackEvent("Oauth login fallback", reason, "");
        }
        handler.removeCallbacksAndMessages(null);
        stopLoading();
        // Only the first OAuthWebView child is removed. Breaking right after removeViewAt keeps
        // the shifted indexes from mattering.
        for (int a = 0; a < containerView.getChildCount(); a++) {
            View view = containerView.getChildAt(a);

            if (view instanceof OAuthWebView) {
                containerView.removeViewAt(a);
                break;
            }
        }
        if (loginListener != null) {
            loginListener.onCompletion(shouldAttemptTDLogin, false);
        }
    }

    public Runnable timeoutTask = this::onLoadTimeout;

    private void handlePasswordChangeError(String errorValue) {
        Logger.TDLogI(this, changePasswordErrorClass + " element value: " + errorValue);

        //no element. View is change password but can avoid changing
        if (errorValue == null || errorValue.isEmpty() || errorValue.equals("null")) {
            // (false, true) tells the listener the change password page is shown and
            // changePassword may be called.
            loginListener.onCompletion(false, true);
            return;
        }
        //element found, unable to change password
        ApiInstance.activityHelper.logException(new Exception("OAuthFailed: " + errorValue));
        if (showErrors) {
            activity.showError(errorValue.replace("\"",""));
        }
        if (loginListener != null) {
            loginListener.onCompletion(false, false);
        }
    }

    /**
     * Change user password
     * @param newPassword new password
     * @param loginListener callback
     */
    @SuppressLint("NewApi")
    public void changePassword(String newPassword, OnOauthLogin loginListener) {
        this.loginListener = loginListener;
        redirectCount--; //one page load less counted towards max_redirects

        OAuthWebView webView = this;
        // Both fields get the same quoted password. The Enter keyup on the confirm field is sent
        // before clickSubmitButton runs in the callback.
        evaluateJavascript("document.getElementById('" + changePasswordFieldId +"').value=" + JSONObject.quote(newPassword) + ";document.getElementById('"
                + changePasswordConfirmFieldId + "').value=" + JSONObject.quote(newPassword) + ";document.getElementById('"
                + changePasswordConfirmFieldId +"').dispatchEvent(new KeyboardEvent('keyup',{'key':'Enter'}));", (value) -> webView.clickSubmitButton(value));
    }
}
