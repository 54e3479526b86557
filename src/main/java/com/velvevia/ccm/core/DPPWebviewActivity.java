/*
 * Shows a lesson page in a WebView. The page URL comes from DppLessonViewModel, which is asked for
 * either the intro video or a lesson depending on an intent flag. onCreate reads that flag, sets
 * up the toolbar and view model, and calls fetchDppLesson. That method observes the view model's
 * LiveData and then requests the URL. handleLessonUrl loads a non-empty URL and shows an error
 * dialog for an empty one. Both the close menu item and the back key reach onBackPressed, which
 * asks the view model for status before the activity finishes.
 */
package com.velvevia.ccm.core;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.coreui.FullScreenEnabledWebChromeClient;
import com.velvevia.ccm.dialog.EducationErrorDialog;
import com.velvevia.ccm.viewmodel.DppLessonViewModel;

public class DPPWebviewActivity extends BaseActivity {

    /**
     * Intent extra key; if the extra is missing, introVideo stays false.
     */
    public static final String REQUEST_INTRO_VIDEO_KEY = "request_intro_video";

    public Toolbar toolbar;

    public WebView webView;

    public FrameLayout fullscreenContainer;

    public DppLessonViewModel dppLessonViewModel;

    public boolean introVideo = false;

    public String lessonUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_web_view);
        webView = findViewById(R.id.webview);
        fullscreenContainer = findViewById(R.id.fullscreenContainer);

        toolbar = findViewById(R.id.toolbar);
        initToolBar(toolbar);

        if (getIntent() != null) {
            introVideo = getIntent().getBooleanExtra(REQUEST_INTRO_VIDEO_KEY, false);
        }
        // The intro video gets a null title; lessons get the lesson title string.
        setToolBar(introVideo ? null : getString(R.string.dpp_lessons_webview_title), false, true);
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        // The progress bar is hidden here and nothing in this class shows it again.
        progressBar.setVisibility(View.GONE);
        dppLessonViewModel = new ViewModelProvider(this).get(DppLessonViewModel.class);
        fetchDppLesson();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.close_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.close) {
            if (introVideo) {
                AnalyticsHelper.trackEvent(EventsHelper.EventNames.dppIntroVideoScreenCloseButtonClicked
                        .getEventName(), null);
            }
            // Goes through onBackPressed so that closing also triggers the status request made
            // there.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Runs before super, so fetchStatus is requested while the activity is still finishing,
        // for both the back key and the close button.
        dppLessonViewModel.fetchStatus(introVideo);
        super.onBackPressed();
    }

    public final void fetchDppLesson() {
        // The observer is tied to this activity's lifecycle, so the LiveData stops delivering
        // values after destroy. Registering before the request below lets its result reach
        // handleLessonUrl.
        dppLessonViewModel.getDppLessonLiveData().observe(this, this::handleLessonUrl);
        dppLessonViewModel.requestDppLesson(introVideo);
    }

    private void handleLessonUrl(String lessonUrl) {
        // A null value is ignored without any dialog. Only an empty string counts as a failed
        // lesson.
        if (lessonUrl == null) {
            return;
        }

        if (!TextUtils.isEmpty(lessonUrl)) {
            this.lessonUrl = lessonUrl;
            loadLessonPage();
        } else {
            new EducationErrorDialog(this).show();
        }
    }

    public final void loadLessonPage() {
        // Guards against a layout that has no webview view.
        if (webView == null) {
            return;
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new FullScreenEnabledWebChromeClient(webView, fullscreenContainer,
                (isFullScreenEnabled) -> {
                    setFullScreen(isFullScreenEnabled);
                }));
        webView.loadUrl(lessonUrl);
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }

    private void setFullScreen(boolean isFullScreenEnabled) {
        if (isFullScreenEnabled) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
