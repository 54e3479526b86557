/*
 * Shows the page named by the "url" extra in a WebView under a custom toolbar, with title, back
 * and exit buttons set up from intent extras. The back button walks the WebView history before
 * leaving. The exit button and the system back both leave through onBackPressed, which first
 * starts a data sync when "sync_data" is set. Page events go to ToolbarWebViewClient and
 * ToolbarWebChromeClient, and http downloads are handed to the system DownloadManager. The WebView
 * is paused, resumed and destroyed along with the activity.
 */
package com.velvevia.lvmobility.core;

import android.app.DownloadManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.sync.SyncDataTask;
import com.velvevia.lvmobility.utils.ViewExtensionsKt;

import app.data.analytics.AnalyticsEvent;
import app.data.analytics.Analytics;

public class ToolbarWebViewActivity extends AppCompatActivity {

    private WebView webView;
    ProgressBar progressBar;

    private ImageView backButton;

    private ImageView exitButton;

    String eventName;

    /**
     * False when the view is missing or has no history to return to.
     */
    private boolean canWebViewGoBack() {
        return !(webView == null || !webView.canGoBack());
    }

    @Override
    public void onBackPressed() {
        // The sync is started before the default back handling finishes the activity.
        if (getIntent() != null
                && getIntent().getBooleanExtra("sync_data", false))
            new SyncDataTask(null, 1).execute();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_toolbar_webview);

        // Without an intent, the layout is shown but no views are wired and no page loads.
        if (getIntent() == null)
            return;

        // The light status bar flag needs API 23, so the orange bar with dark icons is only set
        // from there on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.orange));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }


        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.webview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView titleText = findViewById(R.id.txt_toolbar_title);
        String title = getIntent().getStringExtra("title");
        // An empty or missing title keeps the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        // Kept in a field for the exit button handler, which reads it on click.
        eventName = getIntent().getStringExtra("event_name");
        setSupportActionBar(toolbar);
        backButton = findViewById(R.id.btn_toolbar_back);
        backButton.setColorFilter(Color.argb(255, 0, 0, 0));
        exitButton = findViewById(R.id.btn_exit_webview);

        boolean showBackButton = !getIntent().getBooleanExtra("hide_back_button", false);
        if (backButton != null) {

            if (showBackButton) {
                backButton.setVisibility(View.VISIBLE);
                ViewExtensionsKt.handleOnClickListener(backButton, v -> {
                    // Back leaves the activity only once the page history is used up.
                    if (canWebViewGoBack())
                        webView.goBack();
                    else onBackPressed();
                    return null;
                });
            } else {
                backButton.setVisibility(View.GONE);
            }
        }

        boolean showExitButton = !getIntent().getBooleanExtra("hide_exit_button", false);
        if (exitButton != null) {


            if (showExitButton) {
                exitButton.setVisibility(View.VISIBLE);
                ViewExtensionsKt.handleOnClickListener(exitButton, v -> {
                    // The close event is logged only for the BP onboarding page, matched
                    // case-insensitively.
                    if(!TextUtils.isEmpty(eventName) && eventName.equalsIgnoreCase( "bp_onboarding_event" ))
                        Analytics.logEvent( AnalyticsEvent.bpRegistrationBrowserClosed.getName(), null );
                    onBackPressed();
                    return null;
                });
            } else {
                exitButton.setVisibility(View.GONE);
            }
        }

        if (webView != null) {
            WebSettings settings = this.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setBuiltInZoomControls(true);
            settings.setDomStorageEnabled(true);

            this.webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
                // Only URLs starting with "http", so http and https, are queued; anything else is
                // ignored.
                if(!TextUtils.isEmpty(url) && url.startsWith("http")) {
                    DownloadManager.Request request = new DownloadManager.Request(
                            Uri.parse(url));
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    dm.enqueue(request);
                }
            });

            this.webView.setWebViewClient(new ToolbarWebViewClient(this));
            this.webView.setWebChromeClient(new ToolbarWebChromeClient(this));
            // A missing "url" extra passes null to loadUrl.
            String url = getIntent().getStringExtra("url");
            this.webView.loadUrl(url);
        }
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
    protected void onPause() {
        super.onPause();
        // Pausing the view with the activity, and resuming it below, keeps the WebView in step
        // with the activity's lifecycle.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }
}
