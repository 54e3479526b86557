/*
 * Shows either a connect prompt or a synced status for Google Fit steps. The choice comes from
 * GoogleFitManager's step permission flag, checked when the view is built and again on every
 * resume. In the connect state the button records the click, marks the connect screen as shown and
 * asks GoogleFitManager to request permission and sync through the host activity. In the synced
 * state it shows the last sync time and opens the manage-data dialog.
 */
package com.velvevia.ccm.step.GoogleFit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.coreui.BaseFragment;
import com.velvevia.ccm.dialog.DialogManager;
import com.velvevia.ccm.extensions.JodaDateTimeConverterKt;
import com.velvevia.lvmobilitycommons.utils.Logger;

import org.joda.time.DateTime;

public class GoogleFitConnectFragment extends BaseFragment {

  /**
   * These views are assigned in onCreateView, so the show*State methods must not run before the
   * view exists.
   */
  public TextView contentText, noteText;
  public Button actionButton;
  public ImageView syncCheckImage;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_google_fit_connect, container, false);

    actionButton = view.findViewById(R.id.txt_action);
    contentText = view.findViewById(R.id.txt_content);
    noteText = view.findViewById(R.id.txt_note);
    syncCheckImage = view.findViewById(R.id.image_sync_check);

    updateSyncState();
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setToolBar(null, true, true);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-checking on resume makes the screen switch to the synced state after the host activity
    // has finished the permission flow.
    updateSyncState();
  }

  public final void showConnectState() {
    contentText.setText(R.string.google_fit_connect_subtitle);
    syncCheckImage.setVisibility(View.GONE);
    noteText.setText(R.string.google_fit_connect_reason);
    actionButton.setText(R.string.sync);
    // setOnClickListener replaces the previous listener, so switching between states never leaves
    // both button actions attached.
    actionButton.setOnClickListener(this::onSyncClicked);
  }

  public final void showSyncedState() {
    contentText.setText(R.string.googlefit_synced);
    syncCheckImage.setVisibility(View.VISIBLE);

    // The time is read as epoch milliseconds for Joda's DateTime. A value of zero or less is
    // treated as never synced and clears the note, so text from the connect state does not linger.
    if (GoogleFitManager.getLastSyncTime() > 0L) {
      DateTime lastSyncTime = new DateTime(GoogleFitManager.getLastSyncTime());
      noteText.setText(
          getString(
              R.string.step_last_sync,
              JodaDateTimeConverterKt.abbrMonthDayTime(lastSyncTime, true, false, null)));
    } else {
      noteText.setText("");
    }

    actionButton.setText(R.string.googlefit_manage_data);
    actionButton.setOnClickListener(v -> showManageDataDialog());
  }

  public final void updateSyncState() {
    if (GoogleFitManager.isStepPermissionGranted()) {
      showSyncedState();
    } else {
      showConnectState();
    }
  }

  private void onSyncClicked(View view) {
    AnalyticsHelper.getInstance();
    AnalyticsHelper.trackEvent(EventsHelper.EventNames.stepsGooglefitSyncClicked.getEventName(), null);

    Logger.v(
        "LK - Step",
        "Step Connect Activity - First Entry Screen Result OK");

    // The connect screen is marked as shown before the permission request starts, so this is
    // recorded even if the user then declines.
    GoogleFitManager.setDidShowStepConnectScreen();

    GoogleFitManager.getInstance().askPermissionAndSync(getActivity());
  }

  private void onManageDataClicked(View view) {
    showManageDataDialog();
  }

  public final void showManageDataDialog() {
    DialogManager.INSTANCE.show(getActivity(),new GoogleFitManageDataDialog(),"Google Fit Dialog");
  }

  public static GoogleFitConnectFragment newInstance() {
    return new GoogleFitConnectFragment();
  }
}
