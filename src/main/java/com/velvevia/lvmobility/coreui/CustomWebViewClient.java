/*
 * Decides where links tapped in a WebView go. Both overloads first rewrite http to https. They
 * then send mailto: and tel: links to a mail or dialer app, and load links ending in .pdf inside
 * the Google Docs gview embed URL. Network links stay in the WebView, and any other scheme goes to
 * startBrowsingIntent for another app. Activities are started from App.context with a new-task
 * flag.
 */
package com.velvevia.lvmobility.coreui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvevia.lvmobility.core.App;

import java.net.URISyntaxException;

import kotlin.text.StringsKt;

public class CustomWebViewClient extends WebViewClient {

    /**
     * Log tag passed along with the failures caught in startBrowsingIntent.
     */
    public static final String TAG = "CustomWebViewClient";
    public static final Companion Companion = new Companion();

    /**
     * Returns true when another app claims the link. mailto: opens a composer via ACTION_SENDTO,
     * and tel: opens the dialer via ACTION_DIAL without placing the call. The prefix match is
     * case-sensitive, and a null or any other link returns false so the caller keeps deciding.
     */
    private boolean handleRedirect(final String url) {
        if (url != null) {
            if (url.startsWith(CustomWebViewClientKt.EMAIL_REDIRECT_PREFIX)) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    App.context.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    // No mail app: the link is still taken, and nothing opens.
                }
                return true;
            } else {
                if (url.startsWith(CustomWebViewClientKt.PHONE_REDIRECT_PREFIX)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        App.context.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        // No dialer: the link is still taken, and nothing opens.
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens a non-network link in whichever app can show it. Returns true if an activity started,
     * and false on a malformed URI, no matching activity, or a SecurityException.
     */
    private boolean startBrowsingIntent(String url) {
        try {
            // only let browsable activities handle the intent, never a fixed component
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            Intent selector = intent.getSelector();
            if (selector != null) {
                selector.addCategory(Intent.CATEGORY_BROWSABLE);
                selector.setComponent(null);
            }
            // setFlags replaces any flags parsed from the URI, leaving only NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                App.context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                m.a.a.c(TAG).b(ex, String.format("No application available to handle %s", url));

                return false;
            } catch (SecurityException ex) {
                m.a.a.c(TAG).b(ex, String.format("Security exception starting intent for %s", url));

                return false;
            }

        } catch (URISyntaxException ignored) {
            return false;
        }

        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null) {
            String redirect = StringsKt.replace(url, "http://", "https://", true);
            if (handleRedirect(redirect)) {
                return true;
            } else if (!StringsKt.startsWith(redirect, "https://docs.google.com/gview?embedded=true&url=", true) && StringsKt.endsWith(redirect, ".pdf", true)) {
                if (view != null) {
                    view.loadUrl("https://docs.google.com/gview?embedded=true&url=" + redirect);
                }
                return true;
            } else {
                // Network links go to the base class, which lets the WebView load them. Other
                // schemes, such as intent:, go to startBrowsingIntent.
                return URLUtil.isNetworkUrl(redirect) ? super.shouldOverrideUrlLoading(view, redirect) : startBrowsingIntent(redirect);
            }

        }
        // A null url gets the default handling.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (request != null) {
            String url = request.getUrl().toString();
            url = StringsKt.replace(url, "http://", "https://", true);

            if (handleRedirect(url)) {
                return true;
            } else if (!StringsKt.startsWith(url, "https://docs.google.com/gview?embedded=true&url=", true) && StringsKt.endsWith(url, ".pdf", true)) {
                if (view != null) {
                    view.loadUrl("https://docs.google.com/gview?embedded=true&url=" + url);
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            } else if (URLUtil.isNetworkUrl(url)) {
                if (view != null) {
                    view.loadUrl(url);
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            } else {
                return startBrowsingIntent(url);
            }
            // Reached after a PDF or network link was loaded into the view.
            return true;

        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * Empty holder with a private constructor; the static field above is its only instance.
     */
    public static final class Companion {
        private Companion() {
        }

    }

}
