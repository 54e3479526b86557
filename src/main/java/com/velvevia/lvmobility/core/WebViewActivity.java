/*
 * Shows a web page in a WebView. A deep link whose last path segment is "coach_session" fetches a
 * coach session through CoachViewModel and builds the page URL from the session id and diagnosis.
 * Otherwise the "url" extra is loaded as given. loadPage sets up the WebView, hands http downloads
 * to DownloadManager and drives a progress bar. The WebView is paused, resumed and destroyed along
 * with the activity.
 */
package com.velvevia.lvmobility.core;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.coreui.CustomWebViewClient;
import com.velvevia.lvmobility.api.ApiEndpoint;
import com.velvevia.lvmobility.viewmodel.CoachViewModel;

public class WebViewActivity extends BaseActivity {

    private WebView webView;
    private CoachViewModel sessionViewModel;
    private ProgressBar progressBar;

    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_webview);

        // Stays null without deep link data, which selects the plain URL path.
        String pageIdentifier = null;

        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.webview);

        if (getIntent() != null) {

            if (getIntent().getData() != null) {
                pageIdentifier = getIntent().getData().getLastPathSegment();
            }

            url = getIntent().getStringExtra("url");

            // Matched case-insensitively, so "Coach_Session" also starts the session flow.
            if (pageIdentifier != null && pageIdentifier.equalsIgnoreCase("coach_session")) {
                sessionViewModel = new ViewModelProvider(this).get(CoachViewModel.class);
                // Both observers are registered before fetchSession starts the request.
                sessionViewModel.getSessionId().observe(this, sessionId -> {
                    // An empty or null id shows a generic error snackbar, and no page is loaded.
                    if (TextUtils.isEmpty(sessionId)) {
                        Snackbar snackbar = Snackbar.make(webView, App.context.getString(R.string.generic_error_msg), Snackbar.LENGTH_SHORT);
                        snackbar.l(new SnackbarActionListener(this));
                        snackbar.E();
                    } else {
                        sessionViewModel.getDiagnosis().observe(this, diagnosis -> {
                            // Each diagnosis value rebuilds the URL from scratch, so a repeat does
                            // not append a second parameter. Session abc and diagnosis X give the
                            // coach URL plus /abc?mobile=true&ckdDiagnosis=X.
                            url = ApiEndpoint.Coach.getUrl() + "/" + sessionId + "?mobile=true";
                            url = url + "&ckdDiagnosis=" + diagnosis;
                            loadPage();
                        });
                    }

                });
                sessionViewModel.fetchSession();
            } else {
                loadPage();
            }
        } else {
            // With no intent, url is still null when loadPage runs.
            loadPage();
        }
    }

    private void loadPage() {
        // Without the view there is nothing to configure or load.
        if (webView == null)
            return;

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);

        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                DownloadManager.Request request = new DownloadManager.Request(
                        Uri.parse(url));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                dm.enqueue(request);
            }
        });

        webView.setWebViewClient(new CustomWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar == null)
                    return;

                // Below 80 the bar is made visible again if it was hidden, and from 80 on it is
                // hidden. Progress 45 shows the bar at 45, and 80 hides it before the page
                // finishes.
                if (newProgress < 80 && progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
                if (newProgress >= 80) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // Blanks the page, then pauses and destroys the view before the activity is torn down.
        webView.loadUrl("about:blank");
        webView.onPause();
        webView.destroy();
        super.onDestroy();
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
