/*
 * Lists three step sources, Google Fit, Samsung Health and Fitbit, each with a status text and a
 * check mark, plus a trouble-syncing link and a Done button. onCreateView gets the view model and
 * wires the click handlers; onViewCreated hides the Samsung row when the view model reports no
 * support. onStart refreshes all three statuses each time the fragment becomes visible, so a
 * connection made on another screen shows on return. Each connect click logs an analytics event
 * only when that source is not yet connected, then opens that source's own screen either way. Done
 * opens the step metric screen and finishes the host activity.
 */
package com.velvevia.ccm.step;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.coreui.BaseFragment;
import com.velvevia.ccm.dialog.DialogManager;
import com.velvevia.ccm.repository.steps.SamsungHealthRepository;
import com.velvevia.ccm.step.GoogleFit.GoogleFitConnectActivity;
import com.velvevia.ccm.step.GoogleFit.GoogleFitManager;
import com.velvevia.ccm.step.SamsungHealth.SamsungHealthActivity;
import com.velvevia.ccm.step.fitbit.FitbitConnectActivity;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.ccm.utils.ViewExtensionsKt;
import com.velvevia.ccm.viewmodel.StepsConnectViewModel;

import kotlin.Unit;

public class StepConnectFragment extends BaseFragment {
    /**
     * Set in onCreateView and read by the click handlers and the status updates that follow.
     */
    public StepsConnectViewModel viewModel;

    /**
     * Kept as a field because onViewCreated hides it.
     */
    public View samsungHealthContainer;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_connect, container, false);
        viewModel = new ViewModelProvider(this).get(StepsConnectViewModel.class);

        View googleFitContainer = view.findViewById(R.id.container_google_fit);
        samsungHealthContainer = view.findViewById(R.id.container_samsung_health);
        View fitbitContainer = view.findViewById(R.id.container_fitbit);
        Button doneButton = view.findViewById(R.id.step_connect_done);

        View troubleSyncingText = view.findViewById(R.id.step_connect_trouble_syncing_info);

        // Gives the plain text view a button role for accessibility, since it is clickable.
        UIHelper.setRoleDescriptionForView(troubleSyncingText, R.string.accessibility_role_button);

        // The handlers passed to this Kotlin extension return Unit to fit its function type.
        ViewExtensionsKt.handleOnClickListener(googleFitContainer, this::onGoogleFitClick);

        ViewExtensionsKt.handleOnClickListener(samsungHealthContainer, this::onSamsungHealthClick);

        fitbitContainer.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The event counts only users without Fitbit auth; the Fitbit screen opens in
                    // both cases.
                    if (!viewModel.getHasFitbitAuth()) {
                        AnalyticsHelper.trackEvent(EventsHelper.EventNames.fitbitConnectButtonClicked.getEventName(), null);
                    }

                    Intent intent = new Intent(getActivity(), FitbitConnectActivity.class);
                    startActivity(intent);
                }
            });

        troubleSyncingText.setOnClickListener(this::onTroubleSyncingClick);
        doneButton.setOnClickListener(this::onDoneClick);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getView() is available by onStart, which each update method relies on.
        updateSamsungHealthStatus();
        updateGoogleFitStatus();
        updateFitbitStatus();
    }

    private Unit onGoogleFitClick(View view) {
        if (!GoogleFitManager.isStepPermissionGranted()) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.googlefitConnectButtonClicked.getEventName(), null);
        }
        Intent intent = new Intent(getActivity(), GoogleFitConnectActivity.class);
        // Started on the activity rather than the fragment, so the result for code 89 goes to the
        // host activity's onActivityResult.
        getActivity().startActivityForResult(intent, 89);

        return null;
    }

    private Unit onSamsungHealthClick(View view) {
        if (!SamsungHealthRepository.INSTANCE.isUserPermissionAcquired()) {
            AnalyticsHelper.trackEvent(EventsHelper.EventNames.shealthConnectButtonClicked.getEventName(), null);
        }
        startActivity(new Intent(getActivity(), SamsungHealthActivity.class));

        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolBar(R.string.title_activity_step_connect, true, true);

        // Hiding happens once per view; updateSamsungHealthStatus returns early in the same case,
        // so the hidden row is never filled.
        if (!viewModel.getSupportsSamsungHealth()) {
            samsungHealthContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the view through getView(), so it must run between onCreateView and onDestroyView.
     * With step permission the text says synced and the check shows; without it the text invites a
     * connect and the check is removed from layout.
     */
    public final void updateGoogleFitStatus() {
        View view = getView();
        TextView googleFitStatus = view.findViewById(R.id.google_fit_status);
        ImageView googleFitSyncCheck = view.findViewById(R.id.google_fit_sync_check);
        UIHelper.setRoleDescriptionForView(googleFitStatus, R.string.accessibility_role_button);
        if (GoogleFitManager.isStepPermissionGranted()) {
            googleFitStatus.setText(view.getContext().getString(R.string.googlefit_synced));
            googleFitSyncCheck.setVisibility(View.VISIBLE);
        } else {
            googleFitStatus.setText(view.getContext().getString(R.string.googlefit_connect));
            googleFitSyncCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as the Google Fit row, but only when the view model reports Samsung Health
     * support.
     */
    public final void updateSamsungHealthStatus() {
        if (!viewModel.getSupportsSamsungHealth()) {
            return;
        }

        View view = getView();
        TextView samsungHealthStatus = view.findViewById(R.id.samsung_health_status);
        ImageView samsungHealthSyncCheck = view.findViewById(R.id.samsung_health_sync_check);
        UIHelper.setRoleDescriptionForView(samsungHealthStatus, R.string.accessibility_role_button);
        if (SamsungHealthRepository.INSTANCE.isUserPermissionAcquired()) {
            samsungHealthStatus.setText(view.getContext().getString(R.string.shealth_synced));
            samsungHealthSyncCheck.setVisibility(View.VISIBLE);
        } else {
            samsungHealthStatus.setText(view.getContext().getString(R.string.shealth_connect));
            samsungHealthSyncCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern again, with the view model's Fitbit auth flag deciding between synced and
     * connect text.
     */
    public final void updateFitbitStatus() {
        View view = getView();
        TextView fitbitConnectionText = view.findViewById(R.id.fitbit_status);
        ImageView fitbitSyncCheck = view.findViewById(R.id.fitbit_sync_check);

        UIHelper.setRoleDescriptionForView(fitbitConnectionText, R.string.accessibility_role_button);

        if (viewModel.getHasFitbitAuth()) {
            fitbitConnectionText.setText(view.getContext().getString(R.string.fitbit_synced));
            fitbitSyncCheck.setVisibility(View.VISIBLE);
        } else {
            fitbitConnectionText.setText(view.getContext().getString(R.string.fitbit_connect_text));
            fitbitSyncCheck.setVisibility(View.GONE);
        }
    }

    private void onTroubleSyncingClick(final View view) {
        // The string is the tag under which DialogManager shows the dialog.
        DialogManager.INSTANCE.show(getActivity(), new TroubleSyncingDialog(), "Step Syncing Trouble Dialog");
    }

    private void onDoneClick(final View view) {
        startActivity(new Intent(getActivity(), StepMetricActivity.class));
        // Finishing this activity means Back from the metric screen does not return to the connect
        // list.
        getActivity().finish();
    }

    public static StepConnectFragment newInstance() {
        return new StepConnectFragment();
    }
}
