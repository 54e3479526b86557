/*
 * Binds a reminder day row: a ConstraintLayout root with a day label and a checkbox held as typed
 * final fields. inflate builds the view and passes it to bind, and bind can also wrap a row that
 * is already in a hierarchy; either way it fails with an exception naming the first missing child.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

/**
 * ConstraintLayout containing day label and checkbox.
 */
public final class ReminderDayItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView day;

  @NonNull
  public final CheckBox dayCheckbox;

  public ReminderDayItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView day,
      @NonNull CheckBox dayCheckbox) {
    this.root = rootView;
    this.day = day;
    this.dayCheckbox = dayCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReminderDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters while
    // attaching stays optional; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.reminder_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderDayItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label is looked up before the checkbox, so when both are missing the message names day.
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.dayCheckbox;
      CheckBox dayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dayCheckbox == null) {
        break missingId;
      }

      // The cast requires the row layout's root to be a ConstraintLayout.
      return new ReminderDayItemBinding((ConstraintLayout) rootView, day, dayCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
