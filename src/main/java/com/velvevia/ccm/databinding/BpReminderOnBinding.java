/*
 * Binds the reminder-set section: a RelativeLayout root with an arrow image, a subtitle and a time
 * text view. inflate creates the view from R.layout.bp_reminder_on without attaching it,
 * optionally adds it to parent, then calls bind. bind resolves the three children by id and wraps
 * them in a new binding.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

/**
 * Reminder section when a reminder is set.
 * Shows the reminder time, a subtitle and an arrow.
 */
public final class BpReminderOnBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView reminderSubtitle;

  @NonNull
  public final TextView reminderTime;

  public BpReminderOnBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView reminderSubtitle, @NonNull TextView reminderTime) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.reminderSubtitle = reminderSubtitle;
    this.reminderTime = reminderTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpReminderOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpReminderOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false means the call returns this section's root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.bp_reminder_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpReminderOnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // findChildViewById searches only beneath rootView, and returns null when rootView is not a
      // ViewGroup, which also leads to the missing-id exception.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.reminder_subtitle;
      TextView reminderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reminderSubtitle == null) {
        break missingId;
      }

      id = R.id.reminder_time;
      TextView reminderTime = ViewBindings.findChildViewById(rootView, id);
      if (reminderTime == null) {
        break missingId;
      }

      return new BpReminderOnBinding((RelativeLayout) rootView, arrow, reminderSubtitle,
          reminderTime);
    }
    // Reached only via break; id holds the id whose lookup returned null, for example
    // reminder_time when the first two were found, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
