/*
 * Embeds a web page as a form field and turns page events into Action objects handled by the
 * owning BaseViewController. The constructor enables JavaScript and multiple windows, and
 * optionally enables DOM storage. It then installs FullScreenChromeClient, a WebViewClient and,
 * when configured, a JsBridge, and loads field.text. Messages posted by the page pass through
 * unquote, and dispatchActions matches them against the message_catch configuration. Intercepted
 * popup links and phone links are also forwarded as actions. As a FieldValueHandler the field
 * holds no value, and cleanUpWebViews destroys web views found anywhere in a layout.
 */
package com.gardafen.members.sdk.views;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.gardafen.members.sdk.MainActivity;
import com.gardafen.members.sdk.R;
import com.gardafen.members.sdk.controllers.shared.BaseViewController;
import com.gardafen.members.sdk.data.Action;
import com.gardafen.members.sdk.data.Field;
import com.gardafen.members.sdk.ui.UIFactory;
import com.gardafen.members.sdk.utils.FieldValueHandler;
import com.gardafen.members.sdk.utils.Misc;
import com.gardafen.members.sdk.utils.extensions.StringUtils;
import com.gardafen.ui.WindowUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewField extends WebView implements FieldValueHandler
{
    public static String TYPE = "webViewField";

    /**
     * Each entry holds a "value" to match and an "actions" array. The list starts empty and is
     * replaced by loadMessageActions when a JsBridge is constructed.
     */
    public JSONArray messageActions;
    public Field field;
    public BaseViewController vc;
    public Activity activity;
    public WindowUtils windowUtils;

    /**
     * Handles popup windows and full-screen custom views such as video by attaching them to the
     * activity window's decor view.
     */
    public class FullScreenChromeClient extends WebChromeClient
    {
        public View customView;
        public WebChromeClient.CustomViewCallback customViewCallback;
        public ViewGroup decorView;

        public FullScreenChromeClient(Activity activity)
        {
            Window window = activity.getWindow();
            this.decorView = ((ViewGroup) window.getDecorView());
        }

        /**
         * When allow_open_external_url is an array and the link under the hit test contains any
         * listed fragment, an openUrl action is dispatched and false is returned. For example, the
         * entry "pay" matches any target containing "pay". All other cases return true, including
         * a JSONException.
         */
        public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg)
        {
            Object value;

            try {
                value = Misc.fieldDataObject(WebViewField.this.field, "allow_open_external_url");

                if (value instanceof JSONArray) {
                    JSONArray urls = (JSONArray)value;
                    String target = view.getHitTestResult().getExtra();

                    for (int i = 0; i < urls.length(); i++) {
                        String url = urls.getString(i);

                        if ((target != null) && target.contains(url)) {
                            Action action = new Action();

                            action.type = "openUrl";
                            action.value = target;

                            WebViewField.this.vc.handleAction(action, WebViewField.this.field);

                            return false;
                        }
                    }
                }
            } catch (JSONException e) {
                return true;
            }

            return true;
        }

        /**
         * Removes the custom view, leaves full screen and notifies the WebView. A callback must
         * have been stored by onShowCustomView first.
         */
        public void onHideCustomView()
        {
            if (this.decorView != null) {
                this.decorView.removeView(this.customView);
            }

            this.customView = null;
            WebViewField.this.windowUtils.setFullScreen(false);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }

        /**
         * If a custom view is already showing, this call only hides it and does not show the new
         * one. Otherwise the view fills the decor view (-1 is MATCH_PARENT) and the window goes
         * full screen.
         */
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
        {
            if (this.customView != null) {
                this.onHideCustomView();

                return;
            }

            this.customView = view;
            this.customViewCallback = callback;

            if (this.decorView != null) {
                this.decorView.addView(view, new ViewGroup.LayoutParams(-1, -1));
            }

            WebViewField.this.windowUtils.setFullScreen(true);
        }
    }

    /**
     * Its constructor loads the message actions, so they are in place before setupWebClients
     * registers the bridge with the page.
     */
    public class JsBridge
    {
        public WebViewField owner;

        public JsBridge(WebViewField owner)
        {
            this.owner = owner;
            this.owner.loadMessageActions();
        }

        /**
         * JavascriptInterface methods are called off the UI thread, so the work is posted to it.
         * Parsing is skipped when no actions are configured or the message is empty. A message
         * that is not JSON or lacks "action" is dropped silently.
         */
        @JavascriptInterface
        public void receiveMessage(String modle)
        {
            WebViewField.this.activity.runOnUiThread(() -> {
                String model = WebViewField.this.unquote(modle);

                if ((WebViewField.this.messageActions.length() > 0) && (!model.isEmpty())) {
                    try {
                        JSONObject data = new JSONObject(model);
                        String value = data.getString("action");

                        WebViewField.this.dispatchActions(value, data);
                    } catch (JSONException e) {
                    }
                }
            });
        }

        /**
         * Forwards to receiveMessage.
         */
        private void deliverMessage(String model)
        {
            this.receiveMessage(model);
        }

        /**
         * Posts to the UI thread, and receiveMessage then posts again, so handling runs one UI
         * loop turn later.
         */
        @JavascriptInterface
        public void postMessage(String modle)
        {
            WebViewField.this.activity.runOnUiThread(() -> JsBridge.this.receiveMessage(modle));
        }

        /**
         * The height comes in CSS pixels and is scaled by density, so 300 at density 2.5 becomes
         * 750 px. The width stays full and horizontal margins come from a dimension. The
         * constructor made field.view point to this view.
         */
        @JavascriptInterface
        public void resize(final float height)
        {
            MainActivity.mainActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    Resources r = WebViewField.this.getResources();
                    float pixels = height * r.getDisplayMetrics().density;

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, (int)pixels);
                    int margin = WebViewField.this.getResources().getDimensionPixelSize(R.dimen.gardafen_general_horizontal_margin);

                    params.leftMargin = params.rightMargin = margin;

                    field.view.setLayoutParams(params);
                }
            });
        }
    }

    /**
     * field.view is set to this before the clients are installed, because resize later changes the
     * layout through it. The layout is full width (-1) with wrap-content height (-2).
     */
    public WebViewField(Activity activity, BaseViewController vc, Field field)
    {
        super(activity);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);

        this.setLayoutParams(params);

        this.messageActions = new JSONArray();

        this.field = field;
        field.view = this;
        this.vc = vc;
        this.activity = activity;
        this.windowUtils = new WindowUtils(activity);

        WebSettings settings = this.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);

        // DOM storage is enabled only when allow_local_storage is the Boolean true; any other
        // value leaves the default.
        Object value = Misc.fieldDataObject(field, "allow_local_storage");

        if (value instanceof Boolean) {
            Boolean allowStorage = (Boolean)value;

            if (allowStorage) {
                settings.setDomStorageEnabled(true);
            }
        }

        // Clients and the bridge are installed before the first load, so the initial page already
        // has them.
        this.setWebChromeClient(new WebViewField.FullScreenChromeClient(activity));
        this.setupWebClients();
        this.loadWebUrl(field.text);
    }

    /**
     * Walks the layout depth-first. Each WebView is destroyed without visiting its children, while
     * other ViewGroups are searched recursively. A null layout is a no-op.
     */
    public static void cleanUpWebViews(@Nullable ViewGroup layout)
    {
        if (layout == null) {
            return;
        }

        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);

            if (view instanceof WebView) {
                ((WebView)view).destroy();
            } else if (view instanceof ViewGroup) {
                cleanUpWebViews((ViewGroup)view);
            }
        }
    }

    /**
     * Always returns true once the view has been added at index and the field layout params are
     * applied.
     */
    public static boolean create(Activity activity, ViewGroup layout, Field field, int index, BaseViewController vc)
    {
        View view = new WebViewField(activity, vc, field);

        UIFactory.Helpers.addToRootView(view, layout, index);
        UIFactory.Helpers.applyFieldLayoutParams(activity, field);

        return true;
    }

    @Override public void conditionalFieldAction() {}

    @Override public Field getField()
    {
        return this.field;
    }

    /**
     * The field contributes no value, and setFieldValue ignores whatever it is given.
     */
    @Override public Object getFieldValue()
    {
        return null;
    }

    @Override public void setFieldValue(Object value)
    {
    }

    @Override public int getBottomMargin()
    {
        return 0;
    }

    // Strips the surrounding quotes and backslashes of a JSON-stringified message
    public final String unquote(String modle)
    {
        String model = modle;

        // When the message starts with a quote, the first and last characters are dropped without
        // checking the last one. Every backslash is then removed, including backslashes inside
        // values. For example, a quoted {\"action\":\"save\"} becomes {"action":"save"}.
        if (model.startsWith("\"")) {
            model = model.substring(1);
            model = model.substring(0, model.length() - 1);
        }

        model = model.replaceAll("\\\\", "");

        return model;
    }

    /**
     * Every entry whose "value" equals the message's action fires, so duplicate entries fire more
     * than once. Each configured action carries the whole message wrapped as {"data": message}. A
     * missing key throws JSONException and stops the remaining actions.
     */
    public final void dispatchActions(String value, JSONObject data) throws JSONException
    {
        JSONArray messageActions = this.messageActions;

        for (int i = 0; i < messageActions.length(); i++) {
            JSONObject messageAction = messageActions.getJSONObject(i);
            String model = messageAction.getString("value");

            if (model.equals(value)) {
                JSONArray actions = messageAction.getJSONArray("actions");

                for (int j = 0; j < actions.length(); j++) {
                    JSONObject jsonAction = actions.getJSONObject(j);
                    Action action = new Action();

                    action.type = jsonAction.getString("type");
                    action.value = jsonAction.getString("value");
                    action.data = new JSONObject().put("data", data);

                    this.vc.handleAction(action, this.field);
                }
            }
        }
    }

    public void loadWebUrl(String url)
    {
        this.loadUrl(url);
    }

    public final void loadMessageActions()
    {
        // Reads the "action" array inside the message_catch object. When that object or array is
        // missing, the current list is kept.
        Object value = Misc.fieldDataObject(this.field, "message_catch");

        if (value instanceof JSONObject) {
            JSONArray actions = ((JSONObject)value).optJSONArray("action");

            if (actions != null) {
                this.messageActions = actions;
            }
        }
    }

    public final void setupWebClients()
    {
        // Both settings are read once here and captured by the anonymous client below. The bridge
        // is registered only when a name string is configured.
        String jsInterfaceName = (String)Misc.fieldDataObject(this.field, "js_interface_name");
        String redirectUrl = (String)Misc.fieldDataObject(this.field, "redirect_url");

        if (jsInterfaceName instanceof String) {
            this.addJavascriptInterface(new WebViewField.JsBridge(this), jsInterfaceName);
        }

        this.setWebViewClient(new WebViewClient()
        {
            public void onPageFinished(WebView view, String url)
            {
                // The injected script calls Android.receiveMessage and Android.resize by name, so
                // it runs only when the bridge is registered under "Android". It forwards
                // same-origin postMessage events as JSON strings and reports the page's
                // scrollHeight so the view can resize to fit.
                if ((jsInterfaceName != null) && (jsInterfaceName.equals("Android"))) {
                    view.loadUrl("javascript:(function() {window.parent.addEventListener ('message', function(event) { if (event.origin === window.location.origin) Android.receiveMessage(JSON.stringify(event.data));});})()");
                    view.loadUrl("javascript:Android.resize(document.documentElement.scrollHeight)");
                }

                super.onPageFinished(view, url);
            }

            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                String urlString = request.getUrl().toString();

                // URLs containing redirectUrl are loaded in this same view and the request is
                // consumed.
                if (redirectUrl != null) {
                    if (urlString.contains(redirectUrl)) {
                        view.loadUrl(request.getUrl().toString());

                        return true;
                    }
                }

                // A URL that yields a phone number becomes a call action and is not loaded.
                // Anything else falls back to default handling.
                String phoneNumber = StringUtils.parsePhoneNumberFromUrl(urlString);

                if (phoneNumber != null) {
                    Action action = new Action();

                    action.type = "call";
                    action.value = phoneNumber;

                    WebViewField.this.vc.handleAction(action, WebViewField.this.field);

                    return true;
                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    /**
     * Configuration changes need no work here.
     */
    @Override public void onConfigurationChanged() {}
}
