/*
 * Shows a page in a WebView under a toolbar, configured entirely by intent extras. These give the
 * URL, an optional title string resource, whether to hide the back arrow or the close menu item,
 * and whether to sync data when leaving. They also give an event name that, when it matches the
 * blood-pressure onboarding value, logs analytics on page load and on close. Downloads started by
 * the page go to the system DownloadManager, a progress bar tracks loading, and the activity
 * forwards pause, resume and destroy to the WebView.
 */
package com.velvevia.ccm.core;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.coreui.CustomWebViewClient;
import com.velvevia.ccm.repository.ProgramRepository;

public class ToolbarWebViewActivity extends BaseActivity {
    public static final String CLASS_NAME = ToolbarWebViewActivity.class.getName();
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE_RES_ID = "title";
    public static final String EXTRA_SYNC_DATA = "sync_data";
    public static final String EXTRA_HIDE_BACK_BUTTON = "hide_back_button";
    public static final String EXTRA_HIDE_EXIT_BUTTON = "hide_exit_button";
    public static final String EXTRA_EVENT_NAME = "event_name";

    public WebView webView;
    public ProgressBar progressBar;
    public String eventName;
    public static final String BP_ONBOARDING_EVENT = "bp_onboarding_event";

    /**
     * Only URLs beginning with "http", which covers https, are queued; null, empty or other
     * schemes are ignored. The download shows a notification while running and after it finishes.
     */
    private void downloadFile(String url, String userAgent, String contentDisposition, String mimetype,
                              long contentLength) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            dm.enqueue(request);
        }
    }

    public final boolean canWebViewGoBack() {
        // Lets the toolbar's home button step back through page history before leaving the screen.
        return webView != null && webView.canGoBack();
    }

    /**
     * Must run after setContentView so the toolbar, progress bar and WebView can be found; with no
     * intent nothing is set up.
     */
    public final void initView() {
        if (getIntent() == null) {
            return;
        }
        initToolBar((Toolbar) findViewById(R.id.toolbar));
        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.webview);
        // -1 marks a missing title extra and becomes a null title.
        int titleResId = getIntent().getIntExtra(EXTRA_TITLE_RES_ID, -1);
        eventName =  getIntent().getStringExtra(EXTRA_EVENT_NAME);
        boolean hideBackButton = getIntent().getBooleanExtra(EXTRA_HIDE_BACK_BUTTON, false);
        setToolBar(titleResId == -1 ? null : getString(titleResId), !hideBackButton, true);
        initWebView();
    }

    public final void initWebView() {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on for the loaded page; overview mode with a wide
        // viewport fits the page's width to the screen.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);

        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            downloadFile(url, userAgent, contentDisposition, mimetype, contentLength);
        });
        webView.setWebViewClient(new CustomWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Matched ignoring case; an empty or missing event name logs nothing.
                if(!TextUtils.isEmpty(eventName) && eventName.equalsIgnoreCase(BP_ONBOARDING_EVENT)) {
                    AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpRegistrationBrowserLoaded.getEventName(), null);
                }
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar == null) {
                    return;
                }
                // Below 80 the bar is shown if hidden; at 80 or more it is hidden after updating,
                // so a load reporting 30 then 85 shows the bar at 30 and hides it at 85.
                if (newProgress < 80 && progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
                if (newProgress >= 80) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // When the sync extra is set, dataAsync is called on a new ProgramRepository before the
        // normal back handling finishes the screen.
        if (getIntent() != null && getIntent().getBooleanExtra(EXTRA_SYNC_DATA, false)) {
            new ProgramRepository().dataAsync();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_web_view);
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true after inflating makes the close item appear; with the hide-exit extra
        // set, the default menu handling is used instead.
        if (!getIntent().getBooleanExtra(EXTRA_HIDE_EXIT_BUTTON, false)) {
            getMenuInflater().inflate(R.menu.close_menu, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Loading a blank page and pausing stop the current page; the WebView is then removed from
        // its parent, since destroy() expects a view already detached from the view hierarchy.
        webView.loadUrl("about:blank");
        webView.onPause();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow walks back through web history first and only leaves the screen, with any
        // sync, when no earlier page exists.
        if (item.getItemId() == android.R.id.home) {
            if (canWebViewGoBack()) {
                webView.goBack();
            } else {
                onBackPressed();
            }
            return true;
        } else if (item.getItemId() == R.id.close) {
            if(!TextUtils.isEmpty(eventName) && eventName.equalsIgnoreCase(BP_ONBOARDING_EVENT)) {
                AnalyticsHelper.trackEvent(EventsHelper.EventNames.bpRegistrationBrowserClosed.getEventName(), null);
            }
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }


}
