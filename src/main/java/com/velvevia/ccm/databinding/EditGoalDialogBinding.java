/*
 * Binds a goal editing dialog: a NumberPicker with its container, cancel and update texts, a title
 * and a weight unit label. inflate builds the tree from the layout and passes it to bind. bind
 * resolves the six children by ID in a fixed order and constructs the binding only once every
 * lookup has returned a view. Otherwise it throws NullPointerException naming the first missing
 * ID.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

/**
 * A view binding for the {@link com.velvevia.ccm.R.layout#edit_goal_dialog} layout.
 */
public final class EditGoalDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NumberPicker goalPicker;

  @NonNull
  public final LinearLayout goalPickerContainer;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUpdate;

  @NonNull
  public final TextView txtWeightUnit;

  public EditGoalDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberPicker goalPicker, @NonNull LinearLayout goalPickerContainer,
      @NonNull TextView txtCancel, @NonNull TextView txtTitle, @NonNull TextView txtUpdate,
      @NonNull TextView txtWeightUnit) {
    this.rootView = rootView;
    this.goalPicker = goalPicker;
    this.goalPickerContainer = goalPickerContainer;
    this.txtCancel = txtCancel;
    this.txtTitle = txtTitle;
    this.txtUpdate = txtUpdate;
    this.txtWeightUnit = txtWeightUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditGoalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditGoalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the returned view as the inflated root while parent still
    // sets its layout params. The later addView requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.edit_goal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditGoalDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out with id unchanged. If goal_picker and
    // goal_picker_container are found but txt_cancel is not, id is R.id.txt_cancel and the later
    // lookups never run.
    missingId: {
      id = R.id.goal_picker;
      // The lookup returns the generic view type inferred from the assignment, so a view of
      // another class under this ID throws ClassCastException here.
      NumberPicker goalPicker = ViewBindings.findChildViewById(rootView, id);
      if (goalPicker == null) {
        break missingId;
      }

      id = R.id.goal_picker_container;
      LinearLayout goalPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (goalPickerContainer == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_update;
      TextView txtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdate == null) {
        break missingId;
      }

      id = R.id.txt_weight_unit;
      TextView txtWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtWeightUnit == null) {
        break missingId;
      }

      // Only reached with all six views found. The root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new EditGoalDialogBinding((RelativeLayout) rootView, goalPicker, goalPickerContainer,
          txtCancel, txtTitle, txtUpdate, txtWeightUnit);
    }
    // Converts the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
