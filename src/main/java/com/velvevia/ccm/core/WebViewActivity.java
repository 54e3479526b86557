/*
 * Shows a web page in a WebView with a progress bar and hands file downloads to the system
 * DownloadManager. onCreate reads the page from the EXTRA_URL extra. If the intent's data URI, or
 * else the deep_link extra parsed as a URI, ends in the path segment coach_session, a view model
 * is asked for a partner UUID instead. handlePartnerInfo then either shows an error dialog or
 * builds a coach URL and loads it through loadPage. The error dialog carries a dismiss pair that
 * onDismissResult checks, and the activity finishes on a match. Pause, resume and destroy are
 * forwarded to the WebView.
 */
package com.velvevia.ccm.core;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.collection.ArrayMap;
import androidx.lifecycle.ViewModelProvider;

import com.velvevia.ccm.R;
import com.velvevia.ccm.coreui.CustomWebViewClient;
import com.velvevia.ccm.dialog.InfoDialogFragment;
import com.velvevia.ccm.extensions.StringExtensionKt;
import com.velvevia.ccm.model.ButtonAction;
import com.velvevia.ccm.model.ButtonContent;
import com.velvevia.ccm.model.DialogScreenContent;
import com.velvevia.ccm.model.ImageContent;
import com.velvevia.ccm.network.VelveviaUrls;
import com.velvevia.ccm.viewmodel.WebViewViewModel;

import kotlin.Pair;

public class WebViewActivity extends BaseActivity {

    public static final String EXTRA_URL = "url";
    public static final String DEEP_LINK_URL = "deep_link";
    /**
     * Placed in the error dialog's dismiss pair and compared in onDismissResult; both uses must
     * keep this same value for the dismissal to finish the activity.
     */
    public final String cannotScheduleSessionKey = "cannot_schedule_session";

    /**
     * Read by loadPage; set from EXTRA_URL in onCreate, then replaced by loadCoachUrl on the
     * coach_session path.
     */
    public String url;
    public ProgressBar progressBar;
    public WebView webView;
    /**
     * Created only on the coach_session path and null on every other path.
     */
    public WebViewViewModel viewModel;

    /**
     * Queues a download only for non-empty URLs beginning with "http", which covers http and
     * https; any other URL is dropped without a message.
     */
    private void startDownload(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.allowScanningByMediaScanner();
            // The system notification stays shown during the download and remains after it
            // completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
        }
    }

    /**
     * The URL is the coach base, a slash and partnerUUID, plus the query parameters mobile=true,
     * oneapp and ckdDiagnosis. For UUID "abc" and false this gives the base, "/abc", and
     * ckdDiagnosis=false. A null ckdDiagnosis throws a NullPointerException at toString().
     */
    private void loadCoachUrl(String partnerUUID, Boolean ckdDiagnosis) {
        url = VelveviaUrls.Coach.getUrl() + "/" + partnerUUID;

        final ArrayMap<String, String> extraParams = new ArrayMap<>();
        extraParams.put("mobile", "true");
        extraParams.put("oneapp", String.valueOf(Runtime.INSTANCE.isOneApp()));
        extraParams.put("ckdDiagnosis", ckdDiagnosis.toString());
        url = StringExtensionKt.addHttpParams(
                url,
                extraParams
        );

        loadPage();
    }

    /**
     * A null or empty UUID shows the error dialog. Otherwise the coach page is loaded with each
     * value emitted by shouldDisableWebinar, so every new emission rebuilds the URL and reloads
     * the page.
     */
    private void handlePartnerInfo(String partnerUUID) {
        if (TextUtils.isEmpty(partnerUUID)) {
            InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("dialog_content", buildErrorDialogContent());
            infoDialogFragment.setArguments(bundle);
            infoDialogFragment.show(getSupportFragmentManager(), "");
        } else {
            viewModel.getShouldDisableWebinar().observe(this, isDisabled ->
                    loadCoachUrl(
                            partnerUUID,
                            isDisabled
                    )
            );
        }
    }

    private void onDismissResult(String requestKey, Bundle bundle) {
        // The "" default makes a missing key compare unequal instead of throwing on null, so the
        // activity stays open.
        String dismissAction = bundle.getString("dialog_dismiss_key", "");
        if (dismissAction.equals(cannotScheduleSessionKey)) {
            finish();
        }
    }

    /**
     * Assembles the error dialog: the generic error image attribute, the partner UUID fetch error
     * text, one close button, and the dismiss pair that onDismissResult matches.
     */
    public final DialogScreenContent buildErrorDialogContent() {
        int dialogDescription = R.string.coaching_fetch_partner_uuid_error;
        ImageContent imageConfig = new ImageContent(
                0,
                R.attr.ic_generic_error,
                null,
                null
        );
        ButtonContent closeButtonConfig = new ButtonContent(
                R.string.txt_got_it,
                ButtonAction.ACTION_CLOSE,
                null,
                null,
                null,
                null
        );


        return new DialogScreenContent(
                imageConfig,
                null,
                null,
                dialogDescription,
                null,
                closeButtonConfig,
                null,
                null,
                true,
                false,
                new Pair<>("dialog_dismiss_key", cannotScheduleSessionKey),
                null
        );
    }

    public final void loadPage() {
        // Nothing is configured or loaded when the layout has no webview.
        if (webView == null) return;

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        // Every download the page starts is routed to startDownload.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                startDownload(url, userAgent, contentDisposition, mimeType, contentLength)
        );
        webView.setWebViewClient(new CustomWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            // The bar is visible below 80 and hidden at 80 or above. Progress 30 shows the bar and
            // sets it to 30; progress 85 sets 85 and then hides it.
            public void onProgressChanged(WebView view, int progress) {
                if (progressBar == null) return;

                // The bar is re-shown only from GONE, so a bar set INVISIBLE elsewhere keeps that
                // state.
                if (progress < 80 && progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(progress);
                if (progress >= 80) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_activity);

        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.webview);

        if (getIntent() != null) {
            // Deep link path segment
            Uri deepLinkData = getIntent().getData();
            // The intent's data URI takes precedence; the deep_link extra is parsed only when
            // there is no data.
            if (deepLinkData == null) {
                String deepLinkUrl = getIntent().getStringExtra(DEEP_LINK_URL);
                if (deepLinkUrl != null) {
                    deepLinkData = Uri.parse(deepLinkUrl);
                }
            }
            String path = deepLinkData != null ? deepLinkData.getLastPathSegment() : null;

            url = getIntent().getStringExtra(EXTRA_URL);

            // Matches the last path segment case-insensitively, so COACH_SESSION also takes this
            // path.
            if (path != null && path.equalsIgnoreCase("coach_session")) {
                viewModel = new ViewModelProvider(this).get(WebViewViewModel.class);
                viewModel.getPartnerInfoLiveData().observe(this, this::handlePartnerInfo);

                // The return value is ignored; handlePartnerInfo acts only on what
                // partnerInfoLiveData emits.
                viewModel.getPartnerUUID();
            } else {
                loadPage();
            }
        } else {
            loadPage();
        }

        // The listener is tied to this activity's lifecycle, so dialog results are delivered only
        // while the activity is at least started.
        registerDismissListener();
    }

    @Override
    public void onDestroy() {
        // The page is blanked and the WebView paused and destroyed before super.onDestroy runs.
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

    /**
     * The listener key must equal the "dialog_dismiss_key" name that onDismissResult reads from
     * the result bundle.
     */
    public final void registerDismissListener() {
        getSupportFragmentManager().setFragmentResultListener(
                "dialog_dismiss_key",
                this,
                this::onDismissResult
        );
    }
}
