/*
 * Binds a reminder section made of a title and a RecyclerView inside a LinearLayout root, and the
 * root is also exposed as bpReminderContainer. bind checks bp_reminder_list before reminder_title
 * and throws a NullPointerException with the name of the first one that is missing. inflate loads
 * metric_reminder_section and then calls bind. The holder only stores references: it sets no
 * adapter, text or listener.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class MetricReminderSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bpReminderContainer;

  /**
   * Returned with no adapter or layout manager set by this class, so the caller must attach both
   * before the list can show rows.
   */
  @NonNull
  public final RecyclerView bpReminderList;

  @NonNull
  public final TextView reminderTitle;

  public MetricReminderSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bpReminderContainer, @NonNull RecyclerView bpReminderList,
      @NonNull TextView reminderTitle) {
    this.rootView = rootView;
    this.bpReminderContainer = bpReminderContainer;
    this.bpReminderList = bpReminderList;
    this.reminderTitle = reminderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricReminderSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricReminderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.metric_reminder_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricReminderSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs first, so a root that is not a LinearLayout throws a ClassCastException
      // before either child is checked.
      LinearLayout bpReminderContainer = (LinearLayout) rootView;

      // Lookup order decides the error: if both children are absent, the message names
      // bp_reminder_list.
      id = R.id.bp_reminder_list;
      RecyclerView bpReminderList = ViewBindings.findChildViewById(rootView, id);
      if (bpReminderList == null) {
        break missingId;
      }

      id = R.id.reminder_title;
      TextView reminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (reminderTitle == null) {
        break missingId;
      }

      return new MetricReminderSectionBinding((LinearLayout) rootView, bpReminderContainer,
          bpReminderList, reminderTitle);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
    // package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
