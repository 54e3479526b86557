/*
 * Shows whether a Fitbit account is linked and lets the user link or unlink it. onResume reads
 * FitbitDataModel each time the screen comes forward and points the single button at a connect or
 * an open listener, so the label and status always follow the model. The authorization result
 * comes back through onNewIntent as a VIEW intent. A successful exchange logs a permission event,
 * starts a step sync and closes the screen. A disconnect confirmation dialog is built once in
 * onCreate and dismissed in onDestroy if it is still showing.
 */
package com.velvevia.lvmobility.step.Fitbit;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.core.App;
import com.velvevia.lvmobility.core.BaseActivity;
import com.velvevia.lvmobility.network.ResponseCallback;
import com.velvevia.lvmobility.services.StepSyncService;
import com.velvevia.lvmobility.utils.UIHelper;
import com.velvevia.lvmobilitycommons.logging.AppLogger;

import datetime.format.DateFormatter;
import tracking.analytics.core.Analytics;
import tracking.analytics.core.AnalyticsEvent2;

import okhttp3.Response;

import org.joda.time.DateTime;

public class FitbitConnectActivity extends BaseActivity {

    private ImageView statusIcon;
    private TextView connectButton;
    private TextView lastSyncText;
    private TextView statusText;
    /**
     * Package-visible and built once in onCreate; confirming it unlinks the account and closes the
     * screen.
     */
    AlertDialog disconnectDialog;

    /**
     * The sync is started with the application context, not the activity, so it is not tied to
     * this activity, which finishes on the next line.
     */
    static void syncAndFinish(FitbitConnectActivity activity) {
        StepSyncService.startFitbitSync(App.context);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitbit_connect);

        connectButton = findViewById(R.id.btn_connect);
        lastSyncText = findViewById(R.id.tv_last_sync);
        statusText = findViewById(R.id.tv_status);
        statusIcon = findViewById(R.id.iv_status);

        UIHelper.setRoleDescriptionForView(connectButton, R.string.accessibility_button_role_description);


        ImageView btnClose = findViewById(R.id.btnClose);
        btnClose.setOnClickListener(view -> finish());


        //Disconnect dialog
        DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FitbitDataModel.getInstance().disconnect();
                Analytics.logEvent(AnalyticsEvent2.fitbitDisconnected.getEventName(), null, true);
                finish();
            }
        };

        // With a null listener the negative button only dismisses the dialog, which AlertDialog
        // does after any button press.
        DialogInterface.OnClickListener noListener = null;

        disconnectDialog = new AlertDialog.Builder(FitbitConnectActivity.this)
                .setMessage(R.string.disconnectMessage)
                .setPositiveButton(R.string.disconnectPositiveBtn, yesListener)
                .setNegativeButton(R.string.disconnectNegativeBtn, noListener)
                .create();


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String action = intent.getAction();
        Uri data = intent.getData();

        // Only VIEW intents that carry a data URI are handled; any other intent delivered to the
        // running activity is ignored.
        if (!Intent.ACTION_VIEW.equals(action)) {
            return;
        }
        //Result of getting the authorization
        else if (data == null) {
            return;
        } else if (data.getScheme().equals("livongoandroid")) {

            // The model gets both the intent and its URI. On success the grant is logged, then a
            // sync starts and the screen closes. On error the message is only logged and the
            // screen stays open.
            FitbitDataModel.getInstance().handleAuthorizationResponse(intent, data, new ResponseCallback() {
                @Override
                public void onError(Response resposne, Throwable error) {
                    super.onError(resposne, error);
                    AppLogger.error("Err Fitbit data fetch", error.getMessage());
                }

                @Override
                public void onSuccess(Response response) {
                    super.onSuccess(response);
                    Analytics.logEvent(AnalyticsEvent2.fitbitConnectPermissionGranted.getEventName(), null, true);
                    syncAndFinish(FitbitConnectActivity.this);
                }
            });
        }



    }

    @Override
    public void onResume(){
        super.onResume();
        // Runs each time the screen returns to the foreground, so the label, listener and status
        // are recomputed from the model rather than kept from onCreate.
        if(FitbitDataModel.getInstance().isConnected()){
            connectButton.setText(getResources().getString(R.string.disconnect));
            connectButton.setOnClickListener(new FitbitOpenListener(this));
            Long lastsync = FitbitDataModel.getInstance().getLastSyncTime();

            // A stored time of 0 counts as never synced and leaves the line blank. Any other value
            // is read as epoch milliseconds by Joda DateTime and shown through DateFormatter.
            if(lastsync == 0L){
                lastSyncText.setText("");
            } else {
                DateTime date = new DateTime(lastsync);
                lastSyncText.setText(getString(R.string.fitbit_last_sync, DateFormatter.formatDate(date)));
            }
            statusText.setText(R.string.on);
            statusIcon.setVisibility(View.VISIBLE);
        } else {

            connectButton.setText(getResources().getString(R.string.connect_to_fitbit));
            connectButton.setOnClickListener(new FitbitConnectListener(this, this));
            lastSyncText.setText(R.string.off);
            statusText.setText(R.string.fitbit_off);
            statusIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy keeps an open dialog from outliving its window, for
        // example when the screen is destroyed while the dialog is showing.
        if (disconnectDialog != null && disconnectDialog.isShowing()) {
            disconnectDialog.dismiss();
        }
        super.onDestroy();
    }
}
