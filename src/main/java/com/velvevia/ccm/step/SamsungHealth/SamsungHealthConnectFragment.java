/*
 * Shows whether Samsung Health is linked and drives the connect flow from one button. A tap goes
 * online-check, then either connects to the service or asks for permissions at once. Connecting is
 * asynchronous, so the view model's button-clicked flag is the shared state that ties a tap to the
 * later status in handleConnectionStatus. That method requests permissions on success, shows an
 * error dialog on a reported failure, or retries silently otherwise. The permission result then
 * either shows a notice, when anything was denied, or reconnects and closes the host activity.
 */
package com.velvevia.ccm.step.SamsungHealth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.Runtime;
import com.velvevia.ccm.coreui.BaseFragment;
import com.velvevia.ccm.viewmodel.SamsungHealthConnectViewModel;
import com.velvevia.lvmobilitycommons.utils.DateTimeConverterKt;
import com.velvevia.lvmobilitycommons.utils.Logger;
import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult;
import com.samsung.android.sdk.healthdata.HealthPermissionManager;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import java.time.LocalDateTime;
import java.util.Map;

import kotlin.Pair;

public class SamsungHealthConnectFragment extends BaseFragment {
    public static final String TAG = SamsungHealthConnectFragment.class.getName();
    /**
     * Set in onViewCreated; onResume and every callback below dereference it, so none may run
     * before the view exists.
     */
    public SamsungHealthConnectViewModel viewModel;

    public SamsungHealthConnectFragment() {
    }

    public static SamsungHealthConnectFragment newInstance() {
        SamsungHealthConnectFragment fragment = new SamsungHealthConnectFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_samsung_health_connect, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the button-clicked flag and retry count survive
        // configuration changes with the view model.
        viewModel = new ViewModelProvider(this).get(SamsungHealthConnectViewModel.class);
        setToolBar(null, true,true);

        // Bound to the view lifecycle so updates stop when the view is destroyed; a newly active
        // observer also receives the current status, which can re-enter handleConnectionStatus.
        viewModel.getHealthDataConnectionStatus().observe(getViewLifecycleOwner(),  booleanBooleanHealthConnectionErrorResultPair -> handleConnectionStatus(booleanBooleanHealthConnectionErrorResultPair));
    }

    /**
     * Kept as one field so every permission request reports back through the same listener.
     */
    public final HealthResultHolder.ResultListener<HealthPermissionManager.PermissionResult> mPermissionListener = (result) -> handlePermissionResult(result);

    private void handlePermissionResult(HealthPermissionManager.PermissionResult result) {
        Map<HealthPermissionManager.PermissionKey, Boolean> resultMap = result.getResultMap();
        // One denied key is enough to count as not connected: for example, two keys granted and
        // one denied still shows the notice. An empty map has no false value and takes the granted
        // branch.
        if (resultMap.containsValue(Boolean.FALSE)) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.shealthDisconnected.getEventName(), null);
            showPermissionAcquiredDialog();
        } else {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.shealthConnectPermissionGranted.getEventName(), null);
            // With everything granted, the service connection is refreshed and the host activity
            // is closed, returning the user to the previous screen.
            viewModel.connectToSamsungHealthService();
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The views are looked up again on each resume, so the text reflects permission changes
        // made elsewhere, such as in the system permission screen.
        Button actionText = getView().findViewById(R.id.txt_action);
        TextView contentText = getView().findViewById(R.id.txt_content);
        TextView lastSyncText = getView().findViewById(R.id.txt_desc);
        if (viewModel.isUserPermissionAcquired()) {
            actionText.setText(getResources().getString(R.string.shealth_manage_data));
            contentText.setText(getResources().getString(R.string.shealth_synced));
            contentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0);
            long timeStamp = viewModel.getLastStepSyncTimeForShealth();
            // A stored time of zero means no sync has been recorded, so the line is left blank
            // instead of formatting the epoch.
            if (timeStamp == 0L) {
                lastSyncText.setText("");
            } else {
                LocalDateTime time = DateTimeConverterKt.convertToLocalDateTime(timeStamp);
                lastSyncText.setText(getString(R.string.step_last_sync, DateTimeConverterKt.abbrMonthDayTime(time, true, false, null, getContext())));
            }
        } else {
            contentText.setText(getResources().getString(R.string.frag_shealth_connect_subtitle));
            contentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            lastSyncText.setText(getResources().getString(R.string.frag_shealth_connect_desc));
            actionText.setText(getResources().getString(R.string.shealth_connect));
        }
        // Reassigned on each resume, replacing the previous listener rather than adding another.
        actionText.setOnClickListener((view) -> onConnectClicked(view));
    }

    private void onConnectClicked(View view) {
        // Offline taps only show a toast; no connection or permission request is attempted.
        if (Runtime.INSTANCE.isOnline()) {
            if (!viewModel.isSamsungServiceConnected()) {
                // Set before connecting so that, when the asynchronous status arrives,
                // handleConnectionStatus knows a tap started it and goes on to request
                // permissions.
                viewModel.setButtonClicked(true);
                viewModel.connectToSamsungHealthService();
            } else {
                requestPermissions();
            }
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.offline_message_for_login_user), Toast.LENGTH_SHORT).show();
        }
    }

    private void handleConnectionStatus(Pair<Boolean, HealthConnectionErrorResult> pair) {
        Boolean isConnected = pair.getFirst();
        if (isConnected) {
            // A successful connection clears the retry budget used by the null-error branch below.
            viewModel.resetRetryCount();
            if (viewModel.isButtonClicked()) {
                // The flag is cleared before acting, so a later status delivery for the same
                // connection does not prompt a second time.
                viewModel.setButtonClicked(false);
                requestPermissions();
            }
        } else {
            // A reported error is shown only when the user tapped; background connection failures
            // stay silent.
            HealthConnectionErrorResult error = pair.getSecond();
            if (error != null) {
                if (viewModel.isButtonClicked()) {
                    viewModel.setButtonClicked(false);
                    showConnectionErrorDialog(error);
                }
            } else {
                // A failure with no error object is retried, but only while the activity is alive
                // and the view model still allows another attempt.
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    if (viewModel.shouldRetryConnecting()) {
                        viewModel.retryConnecting();
                    }
                }
            }
        }
    }

    private void onErrorDialogOkClicked(HealthConnectionErrorResult error, DialogInterface dialog, int which) {
        // Errors without a resolution need nothing here, and OK just dismisses the dialog.
        if (error.hasResolution()) {
            error.resolve(getActivity());
        }
    }

    public final void requestPermissions() {
        try {
            // Any exception from the SDK call is logged and swallowed, so no result reaches the
            // listener and the screen stays as it is.
            viewModel.getHealthPermissionManager().requestPermissions(viewModel.generatePermissionSet(), getActivity()).setResultListener(mPermissionListener);
        } catch (Exception e) {
            Logger.e(TAG, "request permission error", e);
        }
    }

    public final void showConnectionErrorDialog(final HealthConnectionErrorResult error) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            if (error.hasResolution()) {
                // Several codes share the connection-failure text; any code not listed gets the
                // generic availability message.
                switch (error.getErrorCode()) {
                    case 1:
                        alert.setMessage(R.string.msg_connection_failure);
                        break;
                    case 2:
                        alert.setMessage(R.string.msg_req_install);
                        break;
                    case 3:
                        alert.setMessage(R.string.msg_old_sdk_version);
                        break;
                    case 4:
                        alert.setMessage(R.string.msg_req_upgrade);
                        break;
                    case 5:
                        alert.setMessage(R.string.msg_connection_failure);
                        break;
                    case 6:
                        alert.setMessage(R.string.msg_req_enable);
                        break;
                    case 7:
                        alert.setMessage(R.string.msg_password_needed);
                        break;
                    case 8:
                        alert.setMessage(R.string.msg_connection_failure);
                        break;
                    case 9:
                        alert.setMessage(R.string.msg_req_agree);
                        break;
                    default:
                        alert.setMessage(R.string.msg_req_available);
                        break;
                }
            } else {
                // An unresolvable error gets one fixed message and, below, only an OK button.
                alert.setMessage(R.string.msg_conn_not_available);
            }
            alert.setPositiveButton(R.string.ok, (dialog, which) -> onErrorDialogOkClicked(error, dialog, which));
            if (error.hasResolution()) {
                // Cancel is offered only when OK would start a resolution, so the user can decline
                // it.
                alert.setNegativeButton(R.string.cancel, null);
            }
            alert.show();
        }
    }

    public final void showPermissionAcquiredDialog() {
        if (getActivity() != null) {
            if (getActivity().isFinishing()) {
                // Nothing is built for an activity that is already going away.
                return;
            }
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            alert.setTitle(R.string.notice).setMessage(R.string.msg_perm_acquired).setPositiveButton(R.string.ok, null).show();
        }
    }

}
