/*
 * Holds the seven widgets of the fragment_set_goal_weight layout in typed final fields, so callers
 * reach them without repeated lookups. inflate builds the layout and hands its root to bind, and
 * bind can also be called on a view that already holds the layout. bind finds every child by id
 * and throws if any is absent, so a returned binding has no null widget field.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class FragmentSetGoalWeightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtEditGoal;

  @NonNull
  public final TextView txtGoalWeight;

  @NonNull
  public final TextView txtResetGoal;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWeightUnit;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each one is
   * non-null.
   */
  public FragmentSetGoalWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull TextView txtBody, @NonNull TextView txtEditGoal,
      @NonNull TextView txtGoalWeight, @NonNull TextView txtResetGoal, @NonNull TextView txtTitle,
      @NonNull TextView txtWeightUnit) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.txtBody = txtBody;
    this.txtEditGoal = txtEditGoal;
    this.txtGoalWeight = txtGoalWeight;
    this.txtResetGoal = txtResetGoal;
    this.txtTitle = txtTitle;
    this.txtWeightUnit = txtWeightUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetGoalWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetGoalWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater make layout parameters suited to that
    // parent, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_set_goal_weight, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; with the
      // one-argument inflate the parent is null, so true is never passed there.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetGoalWeightBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding exactly the id that was
    // not found. Lookups run in the listed order and only the first absent view is reported: if
    // btn_done and txt_body exist but txt_edit_goal does not, id is R.id.txt_edit_goal on leaving
    // the block.
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.txt_body;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txt_edit_goal;
      TextView txtEditGoal = ViewBindings.findChildViewById(rootView, id);
      if (txtEditGoal == null) {
        break missingId;
      }

      id = R.id.txt_goal_weight;
      TextView txtGoalWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalWeight == null) {
        break missingId;
      }

      id = R.id.txt_reset_goal;
      TextView txtResetGoal = ViewBindings.findChildViewById(rootView, id);
      if (txtResetGoal == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_weight_unit;
      TextView txtWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtWeightUnit == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast to ConstraintLayout comes last, so
      // a missing child is reported before a wrong root type would be.
      return new FragmentSetGoalWeightBinding((ConstraintLayout) rootView, btnDone, txtBody,
          txtEditGoal, txtGoalWeight, txtResetGoal, txtTitle, txtWeightUnit);
    }
    // Turns the numeric id into its resource name for the message; the String may share the
    // label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
