/*
 * Wraps the reminder settings layout and exposes its title and content texts, an image, an on/off
 * switch, date and time labels with their values, three dividers, and two ConstraintLayout Groups.
 * inflate builds the view tree and passes it to bind, which can also wrap a tree inflated
 * elsewhere. bind performs fourteen lookups by ID in a fixed order and either returns the filled
 * binding or throws naming the first view it could not find. Nothing here reads or changes the
 * reminder state; it only hands out references.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentHtnReminderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, a helper that applies visibility to the views it references; which
   * views those are is set in the layout, so changing its visibility can hide several date views
   * at once.
   */
  @NonNull
  public final Group dateLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView imageReminder;

  @NonNull
  public final SwitchCompat switchReminder;

  /**
   * Another Group, covering the time views set in the layout, so its visibility changes act on
   * them together.
   */
  @NonNull
  public final Group timeLayout;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDateLabel;

  @NonNull
  public final TextView txtReminderDate;

  @NonNull
  public final TextView txtReminderLabel;

  @NonNull
  public final TextView txtReminderTime;

  @NonNull
  public final TextView txtTimeLabel;

  @NonNull
  public final TextView txtTitle;

  /**
   * Fifteen references are assigned without checks, nine of them TextViews, so callers other than
   * bind must keep the argument order exactly as declared.
   */
  public FragmentHtnReminderBinding(@NonNull ConstraintLayout rootView, @NonNull Group dateLayout,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull ImageView imageReminder, @NonNull SwitchCompat switchReminder,
      @NonNull Group timeLayout, @NonNull TextView txtContent, @NonNull TextView txtDateLabel,
      @NonNull TextView txtReminderDate, @NonNull TextView txtReminderLabel,
      @NonNull TextView txtReminderTime, @NonNull TextView txtTimeLabel,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.imageReminder = imageReminder;
    this.switchReminder = switchReminder;
    this.timeLayout = timeLayout;
    this.txtContent = txtContent;
    this.txtDateLabel = txtDateLabel;
    this.txtReminderDate = txtReminderDate;
    this.txtReminderLabel = txtReminderLabel;
    this.txtReminderTime = txtReminderTime;
    this.txtTimeLabel = txtTimeLabel;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHtnReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHtnReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout parameters; attaching is
    // done with addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_htn_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHtnReminderBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id and breaks on null, so only the first missing view is
    // reported; if both divider2 and txt_title were absent, divider2 is named because its lookup
    // comes first.
    missingId: {
      id = R.id.date_layout;
      Group dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.image_reminder;
      ImageView imageReminder = ViewBindings.findChildViewById(rootView, id);
      if (imageReminder == null) {
        break missingId;
      }

      id = R.id.switch_reminder;
      SwitchCompat switchReminder = ViewBindings.findChildViewById(rootView, id);
      if (switchReminder == null) {
        break missingId;
      }

      id = R.id.time_layout;
      Group timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_date_label;
      TextView txtDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDateLabel == null) {
        break missingId;
      }

      id = R.id.txt_reminder_date;
      TextView txtReminderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReminderDate == null) {
        break missingId;
      }

      id = R.id.txt_reminder_label;
      TextView txtReminderLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtReminderLabel == null) {
        break missingId;
      }

      id = R.id.txt_reminder_time;
      TextView txtReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (txtReminderTime == null) {
        break missingId;
      }

      id = R.id.txt_time_label;
      TextView txtTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeLabel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast here only after every lookup succeeds, so a root that is not a
      // ConstraintLayout passes all checks and then throws ClassCastException.
      return new FragmentHtnReminderBinding((ConstraintLayout) rootView, dateLayout, divider1,
          divider2, divider3, imageReminder, switchReminder, timeLayout, txtContent, txtDateLabel,
          txtReminderDate, txtReminderLabel, txtReminderTime, txtTimeLabel, txtTitle);
    }
    // For example, a missing third divider reports "com.velvevia.ccm:id/divider3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
