/*
 * Binds the no-reminder section: a RelativeLayout root with an icon, a subtitle and a text view
 * used as the add action. Callers either inflate R.layout.bp_reminder_none through the inflate
 * overloads or pass an existing view to bind. Both paths end in the same lookup, which returns a
 * binding only when all three children exist. BpReminderOnBinding also looks up
 * R.id.reminder_subtitle, so the two sections share that id.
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
 * Reminder section for the no-reminder state, with icon, subtitle and add-reminder action.
 */
public final class BpReminderNoneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addReminderAction;

  @NonNull
  public final ImageView reminderImage;

  @NonNull
  public final TextView reminderSubtitle;

  public BpReminderNoneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addReminderAction, @NonNull ImageView reminderImage,
      @NonNull TextView reminderSubtitle) {
    this.rootView = rootView;
    this.addReminderAction = addReminderAction;
    this.reminderImage = reminderImage;
    this.reminderSubtitle = reminderSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpReminderNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpReminderNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.bp_reminder_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpReminderNoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Children are checked in this order and the block is left at the first null, so with both
      // the action and the image absent only add_reminder_action is reported.
      id = R.id.add_reminder_action;
      TextView addReminderAction = ViewBindings.findChildViewById(rootView, id);
      if (addReminderAction == null) {
        break missingId;
      }

      id = R.id.reminder_image;
      ImageView reminderImage = ViewBindings.findChildViewById(rootView, id);
      if (reminderImage == null) {
        break missingId;
      }

      id = R.id.reminder_subtitle;
      TextView reminderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reminderSubtitle == null) {
        break missingId;
      }

      // rootView is cast here, after the lookups; a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-id exception.
      return new BpReminderNoneBinding((RelativeLayout) rootView, addReminderAction, reminderImage,
          reminderSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
