/*
 * Shows and changes the Fitbit link for step data. Each resume picks the connected or disconnected
 * view from the view model's stored auth. Connecting opens the authorization page in a Custom Tab,
 * and the redirect comes back as a VIEW intent to onNewIntent, which passes it on for login when
 * its scheme matches the registered redirect. A successful login status then fetches steps and
 * closes the screen, while disconnecting goes through a confirmation dialog that clears the stored
 * auth.
 */
package com.velvevia.ccm.step.fitbit;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.lifecycle.ViewModelProvider;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.BaseActivity;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;
import com.velvevia.ccm.repository.steps.FitbitRepository;
import com.velvevia.ccm.viewmodel.FitbitConnectViewModel;

import org.joda.time.DateTime;

public class FitbitConnectActivity extends BaseActivity {
    public FitbitConnectViewModel viewModel;
    public Button connectButton;
    public TextView lastSyncText;
    public TextView contentText;
    public ImageView checkImage;
    /**
     * Built once in onCreate and reused by every disconnect tap; dismissed in onDestroy.
     */
    public AlertDialog disconnectDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitbit_connect);
        initToolBar((Toolbar) findViewById(R.id.toolbar));
        setToolBar(null, true, true);
        viewModel = new ViewModelProvider(this).get(FitbitConnectViewModel.class);

        connectButton = findViewById(R.id.txt_action);
        lastSyncText = findViewById(R.id.txt_desc);
        contentText = findViewById(R.id.txt_content);
        checkImage = findViewById(R.id.image_check);

        // Only created here; it is shown from the connected-state button.
        disconnectDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.fitbit_disconnect_confirmation_message)
                .setPositiveButton(R.string.fitbit_disconnect_confirmation_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Auth is cleared before finishing, so the previous screen sees the
                        // disconnected state.
                        viewModel.clearAuth();
                        AnalyticsHelper.trackEvent(EventsHelper.EventNames.fitbitDisconnected.getEventName(), null);
                        finish();
                    }
                })
                .setNegativeButton(R.string.fitbit_disconnect_confirmation_negative, null)
                .create();

        // Finish once Fitbit authorization succeeds
        viewModel.getLoginStatus().observe(this, status -> handleLoginStatus(status));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String appLinkAction = intent.getAction();
        Uri appLinkData = intent.getData();
        // Only VIEW intents that carry a URI can be an authorization redirect; anything else is
        // ignored.
        if (!Intent.ACTION_VIEW.equals(appLinkAction)) {
            return;
        }
        if (appLinkData == null) {
            return;
        }
        // Without a registered redirect there is nothing to match the incoming link against.
        if (viewModel.getRedirectUri() == null) {
            return;
        }
        if (appLinkData.getScheme() != null) {
            Uri registeredUri = Uri.parse(viewModel.getRedirectUri());
            if (appLinkData.getScheme().equals(registeredUri.getScheme())) {
                viewModel.requestLogin(appLinkData);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume updates the view when the user returns from the Custom Tab or
        // another screen.
        refreshConnectionState();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before destruction so its window does not outlive the activity.
        if (disconnectDialog != null && disconnectDialog.isShowing()) {
            disconnectDialog.dismiss();
        }
        super.onDestroy();
    }

    private void handleLoginStatus(FitbitRepository.FitbitLoginStatus status) {
        // Statuses other than AUTH_SUCCESS are ignored, and the screen stays open.
        if (status == FitbitRepository.FitbitLoginStatus.AUTH_SUCCESS) {
            // Bring user back to previous page
            viewModel.requestSteps();
            finish();
        }
    }

    public final void openAuthUrl() {
        // A default Custom Tab; the authorization page opens outside this activity, and the
        // redirect returns through onNewIntent.
        CustomTabsIntent intent = new CustomTabsIntent.Builder().build();

        // Launch Tab
        intent.launchUrl(this, Uri.parse(viewModel.getAuthUrl()));
    }

    public final void showConnectedState() {
        connectButton.setText(getResources().getString(R.string.fitbit_disconnect_text));
        // Setting the listener replaces the previous one, so repeated refreshes do not stack
        // handlers.
        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disconnectDialog.show();
            }
        });

        Long timeStamp = viewModel.getLastFetchTime();
        // Zero means nothing has been fetched yet, so the line is left blank; the comparison
        // unboxes the Long.
        if (timeStamp == 0L) {
            lastSyncText.setText("");
        } else {
            // The stored time is read as epoch milliseconds by the Joda constructor.
            DateTime time = new DateTime(timeStamp);
            lastSyncText.setText(getString(R.string.step_last_sync, JodaDateTimeConverterKt.abbrMonthDayTime(time, true, false, null)));
        }

        contentText.setText(R.string.fitbit_synced);
        checkImage.setVisibility(View.VISIBLE);
    }

    public final void showDisconnectedState() {
        connectButton.setText(getResources().getString(R.string.fitbit_connect_text));
        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAuthUrl();
            }
        });

        lastSyncText.setText(R.string.fitbit_connect_desc);
        contentText.setText(R.string.fitbit_connect_subtitle);
        checkImage.setVisibility(View.GONE);
    }

    public final void refreshConnectionState() {
        // The stored auth alone decides which state is shown; both branches reset the button text,
        // listener, texts and check icon.
        if (viewModel.getHasFitbitAuth()) {
            showConnectedState();
        } else {
            showDisconnectedState();
        }
    }
}
