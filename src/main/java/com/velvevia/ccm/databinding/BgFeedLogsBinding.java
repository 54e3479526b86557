/*
 * Gives typed access to the views of the bg_feed_logs layout: the card title, the two section
 * titles, two dividers and a ConstraintLayout Group. The inflate methods inflate the layout and
 * pass its root to bind. bind looks up each child by id in order and throws a NullPointerException
 * naming the first id it cannot find. The summary container is the root cast to ConstraintLayout,
 * not a separate child.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class BgFeedLogsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bgLogCardTitle;

  /**
   * Typed as plain View because only the view's presence is needed, not a specific widget class.
   */
  @NonNull
  public final View logRemindersDivider;

  @NonNull
  public final ConstraintLayout logSummaryContainer;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references, so toggling
   * this field shows or hides that set together.
   */
  @NonNull
  public final Group logsReportGroup;

  @NonNull
  public final View remindersReportDivider;

  @NonNull
  public final TextView remindersTitle;

  @NonNull
  public final TextView summaryReportTitle;

  /**
   * Assigns the views without checks; bind is the path that guarantees each one was found.
   */
  public BgFeedLogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bgLogCardTitle, @NonNull View logRemindersDivider,
      @NonNull ConstraintLayout logSummaryContainer, @NonNull Group logsReportGroup,
      @NonNull View remindersReportDivider, @NonNull TextView remindersTitle,
      @NonNull TextView summaryReportTitle) {
    this.rootView = rootView;
    this.bgLogCardTitle = bgLogCardTitle;
    this.logRemindersDivider = logRemindersDivider;
    this.logSummaryContainer = logSummaryContainer;
    this.logsReportGroup = logsReportGroup;
    this.remindersReportDivider = remindersReportDivider;
    this.remindersTitle = remindersTitle;
    this.summaryReportTitle = summaryReportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgFeedLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgFeedLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bg_feed_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgFeedLogsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bg_log_card_title;
      TextView bgLogCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgLogCardTitle == null) {
        break missingId;
      }

      id = R.id.log_reminders_divider;
      // The divider may be any View subclass, because findChildViewById is asked only for a View
      // here.
      View logRemindersDivider = ViewBindings.findChildViewById(rootView, id);
      if (logRemindersDivider == null) {
        break missingId;
      }

      // This container is the root cast and is never searched for, so logSummaryContainer and
      // rootView are the same object.
      ConstraintLayout logSummaryContainer = (ConstraintLayout) rootView;

      id = R.id.logs_report_group;
      // If the Group is missing, the search stops here, and the later dividers and titles are
      // never looked up.
      Group logsReportGroup = ViewBindings.findChildViewById(rootView, id);
      if (logsReportGroup == null) {
        break missingId;
      }

      id = R.id.reminders_report_divider;
      View remindersReportDivider = ViewBindings.findChildViewById(rootView, id);
      if (remindersReportDivider == null) {
        break missingId;
      }

      id = R.id.reminders_title;
      TextView remindersTitle = ViewBindings.findChildViewById(rootView, id);
      if (remindersTitle == null) {
        break missingId;
      }

      id = R.id.summary_report_title;
      TextView summaryReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryReportTitle == null) {
        break missingId;
      }

      return new BgFeedLogsBinding((ConstraintLayout) rootView, bgLogCardTitle, logRemindersDivider,
          logSummaryContainer, logsReportGroup, remindersReportDivider, remindersTitle,
          summaryReportTitle);
    }
    // Reached only by a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
