package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

/**
 * A view binding class providing direct views inside a layout file.
 */
public final class FragmentWeightMetricBinding implements ViewBinding {
  /**
   * The root view of the associated layout.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A direct view within the associated layout
   * with the ID {@code contact_coach_container}.
   */
  @NonNull
  public final MetricBasicSectionBinding contactCoachContainer;

  /**
   * A direct view within the associated layout
   * with the ID {@code device_and_app_container}.
   */
  @NonNull
  public final MetricBasicSectionBinding deviceAndAppContainer;

  /**
   * A direct view within the associated layout
   * with the ID {@code empty_placeholder}.
   */
  @NonNull
  public final View emptyPlaceholder;

  /**
   * A direct view within the associated layout
   * with the ID {@code explore_care}.
   */
  @NonNull
  public final OnboardingBottomNotificationBinding exploreCare;

  /**
   * A direct view within the associated layout
   * with the ID {@code logs_and_goal_divider}.
   */
  @NonNull
  public final View logsAndGoalDivider;

  /**
   * A direct view within the associated layout
   * with the ID {@code logs_and_reports_group}.
   */
  @NonNull
  public final Group logsAndReportsGroup;

  /**
   * A direct view within the associated layout
   * with the ID {@code member_support_container}.
   */
  @NonNull
  public final MetricBasicSectionBinding memberSupportContainer;

  /**
   * A direct view within the associated layout
   * with the ID {@code reminders_and_reports_divider}.
   */
  @NonNull
  public final View remindersAndReportsDivider;

  /**
   * A direct view within the associated layout
   * with the ID {@code reminders_group}.
   */
  @NonNull
  public final Group remindersGroup;

  /**
   * A direct view within the associated layout
   * with the ID {@code swipe_refresh_layout}.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A direct view within the associated layout
   * with the ID {@code toolbarLayout}.
   */
  @NonNull
  public final CommonBasicToolbarBinding toolbarLayout;

  /**
   * A direct view within the associated layout
   * with the ID {@code txt_reminders}.
   */
  @NonNull
  public final TextView txtReminders;

  /**
   * A direct view within the associated layout
   * with the ID {@code txt_summary_reports}.
   */
  @NonNull
  public final TextView txtSummaryReports;

  /**
   * A direct view within the associated layout
   * with the ID {@code txt_weight_logs}.
   */
  @NonNull
  public final TextView txtWeightLogs;

  /**
   * A direct view within the associated layout
   * with the ID {@code txt_weight_set_goal}.
   */
  @NonNull
  public final TextView txtWeightSetGoal;

  /**
   * A direct view within the associated layout
   * with the ID {@code weight_data_and_reminder_divider}.
   */
  @NonNull
  public final View weightDataAndReminderDivider;

  /**
   * A direct view within the associated layout
   * with the ID {@code weight_graph_container}.
   */
  @NonNull
  public final FrameLayout weightGraphContainer;

  /**
   * A direct view within the associated layout
   * with the ID {@code weight_metrics_main}.
   */
  @NonNull
  public final LinearLayout weightMetricsMain;

  /**
   * A direct view within the associated layout
   * with the ID {@code weight_summary_container}.
   */
  @NonNull
  public final ConstraintLayout weightSummaryContainer;

  public FragmentWeightMetricBinding(@NonNull ConstraintLayout root,
      @NonNull MetricBasicSectionBinding contactCoachContainer,
      @NonNull MetricBasicSectionBinding deviceAndAppContainer, @NonNull View emptyPlaceholder,
      @NonNull OnboardingBottomNotificationBinding exploreCare, @NonNull View logsAndGoalDivider,
      @NonNull Group logsAndReportsGroup,
      @NonNull MetricBasicSectionBinding memberSupportContainer,
      @NonNull View remindersAndReportsDivider, @NonNull Group remindersGroup,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CommonBasicToolbarBinding toolbarLayout, @NonNull TextView txtReminders,
      @NonNull TextView txtSummaryReports, @NonNull TextView txtWeightLogs,
      @NonNull TextView txtWeightSetGoal, @NonNull View weightDataAndReminderDivider,
      @NonNull FrameLayout weightGraphContainer, @NonNull LinearLayout weightMetricsMain,
      @NonNull ConstraintLayout weightSummaryContainer) {
    this.root = root;
    this.contactCoachContainer = contactCoachContainer;
    this.deviceAndAppContainer = deviceAndAppContainer;
    this.emptyPlaceholder = emptyPlaceholder;
    this.exploreCare = exploreCare;
    this.logsAndGoalDivider = logsAndGoalDivider;
    this.logsAndReportsGroup = logsAndReportsGroup;
    this.memberSupportContainer = memberSupportContainer;
    this.remindersAndReportsDivider = remindersAndReportsDivider;
    this.remindersGroup = remindersGroup;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
    this.txtReminders = txtReminders;
    this.txtSummaryReports = txtSummaryReports;
    this.txtWeightLogs = txtWeightLogs;
    this.txtWeightSetGoal = txtWeightSetGoal;
    this.weightDataAndReminderDivider = weightDataAndReminderDivider;
    this.weightGraphContainer = weightGraphContainer;
    this.weightMetricsMain = weightMetricsMain;
    this.weightSummaryContainer = weightSummaryContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so LayoutInflater ignores the layout_* attributes on the layout's
   * top view. Use the three-argument form with a parent when those attributes matter.
   */
  @NonNull
  public static FragmentWeightMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params from it. Attaching is
    // done by addView below, so the returned binding always wraps the layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.fragment_weight_metric, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightMetricBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Lookups run in the order below, and id always holds the id being looked up. A break
    // therefore reports the first missing view, and later ids are not checked.
    missingId: {
      id = R.id.contact_coach_container;
      View contactCoachContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactCoachContainer == null) {
        break missingId;
      }
      // The included layout is bound at once. Any failure inside it surfaces before the remaining
      // ids here are looked up.
      MetricBasicSectionBinding binding_contactCoachContainer = MetricBasicSectionBinding.bind(contactCoachContainer);

      id = R.id.device_and_app_container;
      View deviceAndAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceAndAppContainer == null) {
        break missingId;
      }
      MetricBasicSectionBinding binding_deviceAndAppContainer = MetricBasicSectionBinding.bind(deviceAndAppContainer);

      id = R.id.empty_placeholder;
      View emptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.explore_care;
      View exploreCare = ViewBindings.findChildViewById(rootView, id);
      if (exploreCare == null) {
        break missingId;
      }
      OnboardingBottomNotificationBinding binding_exploreCare = OnboardingBottomNotificationBinding.bind(exploreCare);

      id = R.id.logs_and_goal_divider;
      View logsAndGoalDivider = ViewBindings.findChildViewById(rootView, id);
      if (logsAndGoalDivider == null) {
        break missingId;
      }

      id = R.id.logs_and_reports_group;
      // A Group's visibility is applied to every view it references. Visibility set on those views
      // one by one can be overridden by the group.
      Group logsAndReportsGroup = ViewBindings.findChildViewById(rootView, id);
      if (logsAndReportsGroup == null) {
        break missingId;
      }

      id = R.id.member_support_container;
      View memberSupportContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberSupportContainer == null) {
        break missingId;
      }
      MetricBasicSectionBinding binding_memberSupportContainer = MetricBasicSectionBinding.bind(memberSupportContainer);

      id = R.id.reminders_and_reports_divider;
      View remindersAndReportsDivider = ViewBindings.findChildViewById(rootView, id);
      if (remindersAndReportsDivider == null) {
        break missingId;
      }

      id = R.id.reminders_group;
      Group remindersGroup = ViewBindings.findChildViewById(rootView, id);
      if (remindersGroup == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      CommonBasicToolbarBinding binding_toolbarLayout = CommonBasicToolbarBinding.bind(toolbarLayout);

      id = R.id.txt_reminders;
      TextView txtReminders = ViewBindings.findChildViewById(rootView, id);
      if (txtReminders == null) {
        break missingId;
      }

      id = R.id.txt_summary_reports;
      TextView txtSummaryReports = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryReports == null) {
        break missingId;
      }

      id = R.id.txt_weight_logs;
      TextView txtWeightLogs = ViewBindings.findChildViewById(rootView, id);
      if (txtWeightLogs == null) {
        break missingId;
      }

      id = R.id.txt_weight_set_goal;
      TextView txtWeightSetGoal = ViewBindings.findChildViewById(rootView, id);
      if (txtWeightSetGoal == null) {
        break missingId;
      }

      id = R.id.weight_data_and_reminder_divider;
      View weightDataAndReminderDivider = ViewBindings.findChildViewById(rootView, id);
      if (weightDataAndReminderDivider == null) {
        break missingId;
      }

      id = R.id.weight_graph_container;
      FrameLayout weightGraphContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightGraphContainer == null) {
        break missingId;
      }

      id = R.id.weight_metrics_main;
      LinearLayout weightMetricsMain = ViewBindings.findChildViewById(rootView, id);
      if (weightMetricsMain == null) {
        break missingId;
      }

      id = R.id.weight_summary_container;
      ConstraintLayout weightSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightSummaryContainer == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-view error.
      return new FragmentWeightMetricBinding((ConstraintLayout) rootView, binding_contactCoachContainer,
          binding_deviceAndAppContainer, emptyPlaceholder, binding_exploreCare, logsAndGoalDivider,
          logsAndReportsGroup, binding_memberSupportContainer, remindersAndReportsDivider,
          remindersGroup, swipeRefreshLayout, binding_toolbarLayout, txtReminders,
          txtSummaryReports, txtWeightLogs, txtWeightSetGoal, weightDataAndReminderDivider,
          weightGraphContainer, weightMetricsMain, weightSummaryContainer);
    }
    // getResourceName returns the "package:type/entry" form, so the message names the layout id
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time when the layout drops or renames a required id, instead of at the view's
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
