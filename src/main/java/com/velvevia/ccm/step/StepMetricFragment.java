/*
 * Shows the step metric screen: a child step chart, links to step logs and connected services, and
 * an info menu entry. onCreateView inflates the layout, stores the views in fields, adds the chart
 * and wires the click handlers. onActivityCreated then subscribes to the record-day count from
 * StepRecordDayViewModel. Each new count switches between the empty view and the metric view. The
 * view fields are set only in onCreateView, so every method that touches them needs a created
 * view.
 */
package com.velvevia.ccm.step;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.velvevia.analytics.AnalyticsHelper;
import com.velvevia.analytics.EventsHelper;
import com.velvevia.ccm.R;
import com.velvevia.ccm.core.ScreenDispatcher;
import com.velvevia.ccm.coreui.BaseFragment;
import com.velvevia.ccm.info.InfoType;
import com.velvevia.ccm.utils.UIHelper;
import com.velvevia.ccm.viewmodel.StepRecordDayViewModel;

public class StepMetricFragment extends BaseFragment {

  public View emptyView;
  public View metricView;

  public TextView logsTextView;
  public TextView manageServicesTextView;

  public TextView connectedServicesActionView;

  public static String googleFitInstructionDialogTag = "GOOGLE_FIT_INSTRUCTION_CLICK_DIALOG";

  /**
   * Takes no arguments and sets no Bundle, so nothing is carried in the arguments.
   */
  public static StepMetricFragment newInstance() {
    StepMetricFragment fragment = new StepMetricFragment();
    return fragment;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    StepRecordDayViewModel stepRecordDayViewModel = ViewModelProviders.of(this).get(StepRecordDayViewModel.class);
    observeRecordDaysCount(stepRecordDayViewModel);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this flag onCreateOptionsMenu is never called, and the info item would not appear.
    setHasOptionsMenu(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_step_metric, container, false);

    emptyView = view.findViewById(R.id.step_empty_view);
    metricView = view.findViewById(R.id.step_metric_view);
    logsTextView = view.findViewById(R.id.txt_steps_logs);
    manageServicesTextView = view.findViewById(R.id.txt_manage_services);
    connectedServicesActionView = view.findViewById(R.id.manage_connected_services_action);

    // Marks the three clickable text views with the button role so accessibility services announce
    // them as buttons.
    UIHelper.setRoleDescriptionForView(logsTextView, R.string.accessibility_role_button);
    UIHelper.setRoleDescriptionForView(manageServicesTextView, R.string.accessibility_role_button);
    UIHelper.setRoleDescriptionForView(connectedServicesActionView, R.string.accessibility_role_button);

    // Both calls depend on the view fields assigned above, so they must stay after the
    // findViewById lines.
    setupGraphFragment();
    setupClickListeners();

    return view;
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    int id = item.getItemId();
    boolean handled;

    // Only the info item is handled here: it logs an analytics event and opens the steps info
    // screen. Every other item goes to the superclass.
    if (id == R.id.info) {
      AnalyticsHelper.trackEvent(EventsHelper.EventNames.stepsMetricsInfobuttonClicked.getEventName(), null);
      new ScreenDispatcher().openInfoActivity(getActivity(), InfoType.INFO_STEPS_METRIC);
      handled = true;
    } else {
      handled = super.onOptionsItemSelected(item);
    }

    return handled;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setToolBar(R.string.step_activity_title, true, true);
  }

  public final void setupGraphFragment() {
    FragmentManager fm = getChildFragmentManager();
    FragmentTransaction ft = fm.beginTransaction();
    // replace, not add, so each new view holds one chart instance in the container even when the
    // view is created again.
    ft.replace(R.id.step_graph_container, StepChartFragment.newInstance());
    ft.commit();
  }

  /**
   * The count is unboxed for the comparison, so it must not be null. Zero shows the empty view,
   * and any other value, even a negative one, shows the metric view.
   */
  public final void updateEmptyState(Integer recordDaysCount) {
    if (recordDaysCount == 0) {
      emptyView.setVisibility(View.VISIBLE);
      metricView.setVisibility(View.GONE);
    } else {
      emptyView.setVisibility(View.GONE);
      metricView.setVisibility(View.VISIBLE);
    }
  }

  public final void setupClickListeners() {
    logsTextView.setOnClickListener(this::onLogsClicked);
    manageServicesTextView.setOnClickListener(this::onManageServicesClicked);
    connectedServicesActionView.setOnClickListener(this::onConnectClicked);
  }

  private void onRecordDaysCountChanged(Integer count) {
    updateEmptyState(count);
  }

  public final void observeRecordDaysCount(StepRecordDayViewModel stepRecordDayViewModel) {
    // Binding to the view lifecycle owner ends the subscription when the view is destroyed, so
    // updates never reach views that are gone.
    stepRecordDayViewModel.getStepRecordDaysCount().observe(getViewLifecycleOwner(), this::onRecordDaysCountChanged);
  }

  private void onLogsClicked(View view) {
    openStepLogs();
  }

  private void onConnectClicked(View view) {
    openStepConnect();
  }

  /**
   * Opens the same screen as the connect action; the two entry points differ only in which view
   * was tapped.
   */
  private void onManageServicesClicked(View view) {
    openStepConnect();
  }

  public final void openStepLogs() {
    // Only the logs path records an analytics event; openStepConnect tracks nothing.
    AnalyticsHelper.trackEvent(EventsHelper.EventNames.stepsMetricsLogsClicked.getEventName(), null);
    Intent intent = new Intent(getActivity(), StepLogsActivity.class);
    startActivity(intent);
  }

  public final void openStepConnect() {
    Intent intent = new Intent(getActivity(), StepConnectActivity.class);
    startActivity(intent);
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    // Adds the info menu, whose R.id.info item onOptionsItemSelected handles.
    inflater.inflate(R.menu.info_menu, menu);
  }
}
