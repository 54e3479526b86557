/*
 * Binds the food_insights_management_start_stop_tracking layout, exposing its ConstraintLayout
 * root, three MaterialButtons and a Guideline as final fields. Inflation flows from either inflate
 * overload into bind. bind fetches button_save, button_start, button_stop_tracking and guideline
 * in that order and throws a NullPointerException naming the first id it cannot find.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

/**
 * Binding class for accessing the food_insights_management_start_stop_tracking XML elements.
 */
public final class FoodInsightsManagementStartStopTrackingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final MaterialButton buttonStart;

  @NonNull
  public final MaterialButton buttonStopTracking;

  @NonNull
  public final Guideline guideline;

  /**
   * Takes views already resolved by bind; callers that construct a binding directly must pass
   * views from the same tree.
   */
  public FoodInsightsManagementStartStopTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull MaterialButton buttonStart,
      @NonNull MaterialButton buttonStopTracking, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.buttonStart = buttonStart;
    this.buttonStopTracking = buttonStopTracking;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodInsightsManagementStartStopTrackingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodInsightsManagementStartStopTrackingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is only used for layout params because attachment is passed as
    // false. addView afterwards appends the root as the parent's last child.
    View root = inflater.inflate(R.layout.food_insights_management_start_stop_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodInsightsManagementStartStopTrackingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.button_start;
      MaterialButton buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.button_stop_tracking;
      MaterialButton buttonStopTracking = ViewBindings.findChildViewById(rootView, id);
      if (buttonStopTracking == null) {
        break missingId;
      }

      // The Guideline is required just like the buttons, even though it only positions siblings,
      // so a layout variant that drops it makes bind fail.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new FoodInsightsManagementStartStopTrackingBinding((ConstraintLayout) rootView,
          buttonSave, buttonStart, buttonStopTracking, guideline);
    }
    // This point is reached only through a break, so id is always the identifier whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
