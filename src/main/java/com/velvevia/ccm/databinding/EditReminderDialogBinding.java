/*
 * Binds a reminder editing layout with a day label and list, a divider, two suggestion texts, a
 * time label and value, and an included toolbar. inflate builds the tree from the layout and
 * delegates to bind. bind looks up the seven direct children by ID in order and then finds the
 * included toolbar view. It wraps that view with CommonToolbarBinding.bind. A missing view at any
 * step throws NullPointerException with that view's resource name.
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

/**
 * A view binding for the {@link com.velvevia.ccm.R.layout#edit_reminder_dialog} layout.
 */
public final class EditReminderDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final RecyclerView daysList;

  /**
   * Typed as plain View, so any view class under the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView healthCheckFrequencySuggestion;

  @NonNull
  public final TextView healthCheckSuggestion;

  @NonNull
  public final TextView reminderTime;

  @NonNull
  public final TextView timeLabel;

  /**
   * A nested binding rather than a view. It wraps the view found under toolbar_layout, so the
   * toolbar's own views are reached through it, not through fields of this class.
   */
  @NonNull
  public final CommonToolbarBinding toolbarLayout;

  public EditReminderDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dayLabel,
      @NonNull RecyclerView daysList, @NonNull View divider,
      @NonNull TextView healthCheckFrequencySuggestion, @NonNull TextView healthCheckSuggestion,
      @NonNull TextView reminderTime, @NonNull TextView timeLabel,
      @NonNull CommonToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.dayLabel = dayLabel;
    this.daysList = daysList;
    this.divider = divider;
    this.healthCheckFrequencySuggestion = healthCheckFrequencySuggestion;
    this.healthCheckSuggestion = healthCheckSuggestion;
    this.reminderTime = reminderTime;
    this.timeLabel = timeLabel;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned object is the layout root, not parent. Attaching
    // by hand afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_reminder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditReminderDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break reports the view tried last. For example, a
    // missing reminderTime leaves id at R.id.reminderTime and skips timeLabel and toolbar_layout.
    missingId: {
      // Resource names are used exactly as declared in the layout, so this lookup uses
      // R.id.dayLabel while the toolbar uses R.id.toolbar_layout.
      id = R.id.dayLabel;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.daysList;
      RecyclerView daysList = ViewBindings.findChildViewById(rootView, id);
      if (daysList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.healthCheckFrequencySuggestion;
      TextView healthCheckFrequencySuggestion = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckFrequencySuggestion == null) {
        break missingId;
      }

      id = R.id.healthCheckSuggestion;
      TextView healthCheckSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (healthCheckSuggestion == null) {
        break missingId;
      }

      id = R.id.reminderTime;
      TextView reminderTime = ViewBindings.findChildViewById(rootView, id);
      if (reminderTime == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Found as a plain View because its concrete type is left to CommonToolbarBinding.bind.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so an absent include is reported here under
      // the toolbar_layout name.
      CommonToolbarBinding binding_toolbarLayout = CommonToolbarBinding.bind(toolbarLayout);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new EditReminderDialogBinding((LinearLayout) rootView, dayLabel, daysList, divider,
          healthCheckFrequencySuggestion, healthCheckSuggestion, reminderTime, timeLabel,
          binding_toolbarLayout);
    }
    // Resolves the numeric ID left in id to a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
