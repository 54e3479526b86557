/*
 * Inflates or attaches the fragment_bp_metric layout and keeps typed references to its views and
 * to the bindings of its included sections. The inflate overloads create the view tree and hand it
 * to bind. bind looks up each required ID in a fixed order and wraps included layouts in their own
 * binding objects. It builds the holder only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing ID. After construction every field is final, so
 * the holder never changes.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;
import com.velvevia.ccm.view.ProgressIndicator;

/**
 * Holder whose fields are set once in the constructor; getRoot exposes the top-level view so
 * callers can hand it to a fragment or parent.
 */
public final class FragmentBpMetricBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the plain View given to bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bpContentContainer;

  @NonNull
  public final ConstraintLayout bpGoalContainer;

  @NonNull
  public final FrameLayout bpGraphContainer;

  /**
   * Included section held as its own binding rather than a View, so its child views are reached
   * through this object's fields.
   */
  @NonNull
  public final MetricBasicSectionBinding bpMemberSupportContainer;

  @NonNull
  public final LinearLayout bpMetricsMain;

  /**
   * Included reminder section, likewise wrapped in its own binding type.
   */
  @NonNull
  public final MetricReminderSectionBinding bpReminderContainer;

  @NonNull
  public final ConstraintLayout bpSummaryContainer;

  @NonNull
  public final MaterialButton btnGoal;

  @NonNull
  public final MetricBasicSectionBinding contactCoachContainer;

  /**
   * ConstraintLayout Group: setting its visibility applies that visibility to every view it
   * references, so callers can toggle several views through this one field.
   */
  @NonNull
  public final Group dataAndSummaryGroup;

  @NonNull
  public final MetricBasicSectionBinding deviceAndAppContainer;

  @NonNull
  public final View emptyPlaceholder;

  /**
   * Included notification layout, bound through its own binding class.
   */
  @NonNull
  public final OnboardingBottomNotificationBinding exploreCare;

  @NonNull
  public final ImageView imgBpContent;

  @NonNull
  public final View logRemindersDivider;

  @NonNull
  public final ProgressIndicator progressIndicator;

  /**
   * Another Group, so its referenced views can be shown or hidden together.
   */
  @NonNull
  public final Group remindersGroup;

  @NonNull
  public final View remindersReportDivider;

  /**
   * Included toolbar layout, wrapped in its own binding.
   */
  @NonNull
  public final CommonBasicToolbarBinding toolbarLayout;

  /**
   * Despite its name this is a Barrier, not a Guideline, so its position follows the views it
   * references rather than a fixed offset.
   */
  @NonNull
  public final Barrier topGuideline;

  @NonNull
  public final TextView txtBpContentAction;

  @NonNull
  public final TextView txtBpContentSubtitle;

  @NonNull
  public final TextView txtBpContentTitle;

  @NonNull
  public final TextView txtBpLogs;

  @NonNull
  public final TextView txtBpReports;

  @NonNull
  public final TextView txtGoalCompleted;

  @NonNull
  public final TextView txtGoalMessage;

  @NonNull
  public final TextView txtReminders;

  /**
   * Stores references without any checks; bind is the path that ensures each argument was found
   * first.
   */
  public FragmentBpMetricBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bpContentContainer, @NonNull ConstraintLayout bpGoalContainer,
      @NonNull FrameLayout bpGraphContainer,
      @NonNull MetricBasicSectionBinding bpMemberSupportContainer,
      @NonNull LinearLayout bpMetricsMain,
      @NonNull MetricReminderSectionBinding bpReminderContainer,
      @NonNull ConstraintLayout bpSummaryContainer, @NonNull MaterialButton btnGoal,
      @NonNull MetricBasicSectionBinding contactCoachContainer,
      @NonNull Group dataAndSummaryGroup,
      @NonNull MetricBasicSectionBinding deviceAndAppContainer, @NonNull View emptyPlaceholder,
      @NonNull OnboardingBottomNotificationBinding exploreCare, @NonNull ImageView imgBpContent,
      @NonNull View logRemindersDivider, @NonNull ProgressIndicator progressIndicator,
      @NonNull Group remindersGroup, @NonNull View remindersReportDivider,
      @NonNull CommonBasicToolbarBinding toolbarLayout, @NonNull Barrier topGuideline,
      @NonNull TextView txtBpContentAction, @NonNull TextView txtBpContentSubtitle,
      @NonNull TextView txtBpContentTitle, @NonNull TextView txtBpLogs,
      @NonNull TextView txtBpReports, @NonNull TextView txtGoalCompleted,
      @NonNull TextView txtGoalMessage, @NonNull TextView txtReminders) {
    this.rootView = rootView;
    this.bpContentContainer = bpContentContainer;
    this.bpGoalContainer = bpGoalContainer;
    this.bpGraphContainer = bpGraphContainer;
    this.bpMemberSupportContainer = bpMemberSupportContainer;
    this.bpMetricsMain = bpMetricsMain;
    this.bpReminderContainer = bpReminderContainer;
    this.bpSummaryContainer = bpSummaryContainer;
    this.btnGoal = btnGoal;
    this.contactCoachContainer = contactCoachContainer;
    this.dataAndSummaryGroup = dataAndSummaryGroup;
    this.deviceAndAppContainer = deviceAndAppContainer;
    this.emptyPlaceholder = emptyPlaceholder;
    this.exploreCare = exploreCare;
    this.imgBpContent = imgBpContent;
    this.logRemindersDivider = logRemindersDivider;
    this.progressIndicator = progressIndicator;
    this.remindersGroup = remindersGroup;
    this.remindersReportDivider = remindersReportDivider;
    this.toolbarLayout = toolbarLayout;
    this.topGuideline = topGuideline;
    this.txtBpContentAction = txtBpContentAction;
    this.txtBpContentSubtitle = txtBpContentSubtitle;
    this.txtBpContentTitle = txtBpContentTitle;
    this.txtBpLogs = txtBpLogs;
    this.txtBpReports = txtBpReports;
    this.txtGoalCompleted = txtGoalCompleted;
    this.txtGoalMessage = txtGoalMessage;
    this.txtReminders = txtReminders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same instance on every call, with no lookup.
    return rootView;
  }

  @NonNull
  public static FragmentBpMetricBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned tree is detached and the caller must add
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBpMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout parameters here;
    // attaching is done by hand below so that the root view itself, not the parent, is what gets
    // bound.
    View root = inflater.inflate(R.layout.fragment_bp_metric, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing ID throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBpMetricBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID being checked when a lookup fails is still
    // known after the break.
    int id;
    // Each failed lookup breaks out of this block; success returns from inside it, so code after
    // the block runs only on failure.
    missingId: {
      id = R.id.bp_content_container;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // the ID is not found.
      LinearLayout bpContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bpContentContainer == null) {
        break missingId;
      }

      id = R.id.bp_goal_container;
      ConstraintLayout bpGoalContainer = ViewBindings.findChildViewById(rootView, id);
      if (bpGoalContainer == null) {
        break missingId;
      }

      id = R.id.bp_graph_container;
      FrameLayout bpGraphContainer = ViewBindings.findChildViewById(rootView, id);
      if (bpGraphContainer == null) {
        break missingId;
      }

      id = R.id.bp_member_support_container;
      // An included layout is first found as a plain View so the null check can run before it is
      // wrapped.
      View bpMemberSupportContainer = ViewBindings.findChildViewById(rootView, id);
      if (bpMemberSupportContainer == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw its own exception for a missing child
      // inside the section.
      MetricBasicSectionBinding binding_bpMemberSupportContainer = MetricBasicSectionBinding.bind(bpMemberSupportContainer);

      id = R.id.bp_metrics_main;
      LinearLayout bpMetricsMain = ViewBindings.findChildViewById(rootView, id);
      if (bpMetricsMain == null) {
        break missingId;
      }

      id = R.id.bp_reminder_container;
      View bpReminderContainer = ViewBindings.findChildViewById(rootView, id);
      if (bpReminderContainer == null) {
        break missingId;
      }
      // Same two-step pattern: find the include's root, then bind it with its section type.
      MetricReminderSectionBinding binding_bpReminderContainer = MetricReminderSectionBinding.bind(bpReminderContainer);

      id = R.id.bp_summary_container;
      ConstraintLayout bpSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (bpSummaryContainer == null) {
        break missingId;
      }

      id = R.id.btn_goal;
      MaterialButton btnGoal = ViewBindings.findChildViewById(rootView, id);
      if (btnGoal == null) {
        break missingId;
      }

      id = R.id.contact_coach_container;
      View contactCoachContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactCoachContainer == null) {
        break missingId;
      }
      // Wrapped the same way as the member support section, with the same section binding type.
      MetricBasicSectionBinding binding_contactCoachContainer = MetricBasicSectionBinding.bind(contactCoachContainer);

      id = R.id.data_and_summary_group;
      Group dataAndSummaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (dataAndSummaryGroup == null) {
        break missingId;
      }

      id = R.id.device_and_app_container;
      View deviceAndAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceAndAppContainer == null) {
        break missingId;
      }
      // Third use of the same section binding type for another included container.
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
      // Binding of the included notification layout; its own checks can also fail here.
      OnboardingBottomNotificationBinding binding_exploreCare = OnboardingBottomNotificationBinding.bind(exploreCare);

      id = R.id.img_bp_content;
      ImageView imgBpContent = ViewBindings.findChildViewById(rootView, id);
      if (imgBpContent == null) {
        break missingId;
      }

      id = R.id.log_reminders_divider;
      View logRemindersDivider = ViewBindings.findChildViewById(rootView, id);
      if (logRemindersDivider == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      // The custom ProgressIndicator type is assigned straight from the lookup, so the view with
      // this ID must be that class.
      ProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.reminders_group;
      Group remindersGroup = ViewBindings.findChildViewById(rootView, id);
      if (remindersGroup == null) {
        break missingId;
      }

      id = R.id.reminders_report_divider;
      View remindersReportDivider = ViewBindings.findChildViewById(rootView, id);
      if (remindersReportDivider == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Toolbar include bound last among the nested bindings; its lookups run before the remaining
      // text views are checked.
      CommonBasicToolbarBinding binding_toolbarLayout = CommonBasicToolbarBinding.bind(toolbarLayout);

      id = R.id.top_guideline;
      // The result is assigned to a Barrier, so the view with this ID must be one.
      Barrier topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.txt_bp_content_action;
      TextView txtBpContentAction = ViewBindings.findChildViewById(rootView, id);
      if (txtBpContentAction == null) {
        break missingId;
      }

      id = R.id.txt_bp_content_subtitle;
      TextView txtBpContentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBpContentSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_bp_content_title;
      TextView txtBpContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBpContentTitle == null) {
        break missingId;
      }

      id = R.id.txt_bp_logs;
      TextView txtBpLogs = ViewBindings.findChildViewById(rootView, id);
      if (txtBpLogs == null) {
        break missingId;
      }

      id = R.id.txt_bp_reports;
      TextView txtBpReports = ViewBindings.findChildViewById(rootView, id);
      if (txtBpReports == null) {
        break missingId;
      }

      id = R.id.txt_goal_completed;
      TextView txtGoalCompleted = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalCompleted == null) {
        break missingId;
      }

      id = R.id.txt_goal_message;
      TextView txtGoalMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalMessage == null) {
        break missingId;
      }

      id = R.id.txt_reminders;
      // The last required view; once it is found, every lookup has succeeded.
      TextView txtReminders = ViewBindings.findChildViewById(rootView, id);
      if (txtReminders == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass, so a root of another
      // type fails here with a ClassCastException rather than the missing-ID error.
      return new FragmentBpMetricBinding((ConstraintLayout) rootView, bpContentContainer,
          bpGoalContainer, bpGraphContainer, binding_bpMemberSupportContainer, bpMetricsMain,
          binding_bpReminderContainer, bpSummaryContainer, btnGoal, binding_contactCoachContainer,
          dataAndSummaryGroup, binding_deviceAndAppContainer, emptyPlaceholder, binding_exploreCare,
          imgBpContent, logRemindersDivider, progressIndicator, remindersGroup,
          remindersReportDivider, binding_toolbarLayout, topGuideline, txtBpContentAction,
          txtBpContentSubtitle, txtBpContentTitle, txtBpLogs, txtBpReports, txtGoalCompleted,
          txtGoalMessage, txtReminders);
    }
    // getResourceName turns the numeric ID into its package:type/entry form; for example, if
    // txt_reminders is absent, id still holds R.id.txt_reminders and the name ends in
    // id/txt_reminders.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the exception points at
    // the first ID missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
