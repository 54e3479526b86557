/*
 * Holds direct, typed references to every view in the fragment_calorie_target layout that the
 * calorie target screen reads or updates, so callers avoid repeated id lookups. An instance comes
 * from inflate, which builds the layout and passes its root to bind, or from bind alone on a view
 * tree that already exists. bind looks up each required id below the root in a fixed order and
 * stops at the first one it cannot find, throwing with that id's resource name. It calls the
 * constructor only when all ids are present. The root must be a ConstraintLayout, because bind
 * casts it before storing it as rootView, and the final fields tie each binding to the one view
 * tree it was built from.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.velvevia.ccm.R;

/**
 * Implements ViewBinding, so generic code can get the root through getRoot without knowing this
 * class.
 */
public final class FragmentCalorieTargetBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; it is the same view that was passed
   * to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSetTarget;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etCalorieTargetWeight;

  /**
   * A ConstraintLayout Group, so a change to its visibility applies to every view it references.
   */
  @NonNull
  public final Group groupCalorieLoseEachWeek;

  @NonNull
  public final TextInputLayout spCalorieActivity;

  @NonNull
  public final TextInputLayout spCalorieGoal;

  @NonNull
  public final TextInputLayout spCalorieHeightFeet;

  @NonNull
  public final TextInputLayout spCalorieHeightInches;

  @NonNull
  public final TextInputLayout spCalorieLoseEachWeek;

  @NonNull
  public final ScrollView svCalorieTarget;

  @NonNull
  public final MaterialAutoCompleteTextView tvCalorieActivity;

  @NonNull
  public final MaterialAutoCompleteTextView tvCalorieGoal;

  @NonNull
  public final MaterialAutoCompleteTextView tvCalorieHeightFeet;

  @NonNull
  public final MaterialAutoCompleteTextView tvCalorieHeightInches;

  @NonNull
  public final MaterialAutoCompleteTextView tvCalorieLoseEachWeek;

  @NonNull
  public final TextView txtCalorieActivityHint;

  @NonNull
  public final TextView txtCalorieGoalHint;

  @NonNull
  public final TextView txtCalorieHeightHint;

  @NonNull
  public final TextView txtCalorieLoseEachWeekHint;

  @NonNull
  public final TextView txtCalorieLoseEachWeekUnit;

  @NonNull
  public final TextView txtCalorieTargetLastWeight;

  @NonNull
  public final TextView txtCalorieTargetTitle;

  @NonNull
  public final TextView txtCalorieTargetValue;

  @NonNull
  public final TextView txtCalorieTargetWeightHint;

  @NonNull
  public final TextView txtCalorieTargetWeightUnit;

  /**
   * Only stores the references it is given and does no lookups or checks of its own; bind checks
   * that each view exists before calling it, so a binding made by calling this directly is only as
   * complete as the views passed in.
   */
  public FragmentCalorieTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSetTarget, @NonNull View divider,
      @NonNull EditText etCalorieTargetWeight, @NonNull Group groupCalorieLoseEachWeek,
      @NonNull TextInputLayout spCalorieActivity, @NonNull TextInputLayout spCalorieGoal,
      @NonNull TextInputLayout spCalorieHeightFeet, @NonNull TextInputLayout spCalorieHeightInches,
      @NonNull TextInputLayout spCalorieLoseEachWeek, @NonNull ScrollView svCalorieTarget,
      @NonNull MaterialAutoCompleteTextView tvCalorieActivity,
      @NonNull MaterialAutoCompleteTextView tvCalorieGoal,
      @NonNull MaterialAutoCompleteTextView tvCalorieHeightFeet,
      @NonNull MaterialAutoCompleteTextView tvCalorieHeightInches,
      @NonNull MaterialAutoCompleteTextView tvCalorieLoseEachWeek,
      @NonNull TextView txtCalorieActivityHint, @NonNull TextView txtCalorieGoalHint,
      @NonNull TextView txtCalorieHeightHint, @NonNull TextView txtCalorieLoseEachWeekHint,
      @NonNull TextView txtCalorieLoseEachWeekUnit, @NonNull TextView txtCalorieTargetLastWeight,
      @NonNull TextView txtCalorieTargetTitle, @NonNull TextView txtCalorieTargetValue,
      @NonNull TextView txtCalorieTargetWeightHint, @NonNull TextView txtCalorieTargetWeightUnit) {
    this.rootView = rootView;
    this.btnSetTarget = btnSetTarget;
    this.divider = divider;
    this.etCalorieTargetWeight = etCalorieTargetWeight;
    this.groupCalorieLoseEachWeek = groupCalorieLoseEachWeek;
    this.spCalorieActivity = spCalorieActivity;
    this.spCalorieGoal = spCalorieGoal;
    this.spCalorieHeightFeet = spCalorieHeightFeet;
    this.spCalorieHeightInches = spCalorieHeightInches;
    this.spCalorieLoseEachWeek = spCalorieLoseEachWeek;
    this.svCalorieTarget = svCalorieTarget;
    this.tvCalorieActivity = tvCalorieActivity;
    this.tvCalorieGoal = tvCalorieGoal;
    this.tvCalorieHeightFeet = tvCalorieHeightFeet;
    this.tvCalorieHeightInches = tvCalorieHeightInches;
    this.tvCalorieLoseEachWeek = tvCalorieLoseEachWeek;
    this.txtCalorieActivityHint = txtCalorieActivityHint;
    this.txtCalorieGoalHint = txtCalorieGoalHint;
    this.txtCalorieHeightHint = txtCalorieHeightHint;
    this.txtCalorieLoseEachWeekHint = txtCalorieLoseEachWeekHint;
    this.txtCalorieLoseEachWeekUnit = txtCalorieLoseEachWeekUnit;
    this.txtCalorieTargetLastWeight = txtCalorieTargetLastWeight;
    this.txtCalorieTargetTitle = txtCalorieTargetTitle;
    this.txtCalorieTargetValue = txtCalorieTargetValue;
    this.txtCalorieTargetWeightHint = txtCalorieTargetWeightHint;
    this.txtCalorieTargetWeightUnit = txtCalorieTargetWeightUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentCalorieTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalorieTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. Given a parent, inflate then returns the layout's
    // own root, with layout parameters taken from the parent, rather than the parent itself, and
    // bind needs that root to be the ConstraintLayout; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_calorie_target, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null; a null parent throws
      // NullPointerException here before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all 25 child ids are found; the lookups run in field order, and that
   * order decides which id is reported when several are missing.
   */
  @NonNull
  public static FragmentCalorieTargetBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block lets any failed lookup jump past the return to the error code below, with
    // id still holding the id that failed; when all lookups succeed the method returns from inside
    // the block and the code after it never runs. Example: if divider and txt_calorie_target_title
    // are both missing, the search stops at divider, so only divider is reported.
    missingId: {
      id = R.id.btn_set_target;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // the result is assigned to the declared type, so a view with the right id but another class
      // throws ClassCastException here instead of being reported as missing.
      MaterialButton btnSetTarget = ViewBindings.findChildViewById(rootView, id);
      if (btnSetTarget == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_calorie_target_weight;
      EditText etCalorieTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (etCalorieTargetWeight == null) {
        break missingId;
      }

      id = R.id.group_calorie_lose_each_week;
      Group groupCalorieLoseEachWeek = ViewBindings.findChildViewById(rootView, id);
      if (groupCalorieLoseEachWeek == null) {
        break missingId;
      }

      id = R.id.sp_calorie_activity;
      TextInputLayout spCalorieActivity = ViewBindings.findChildViewById(rootView, id);
      if (spCalorieActivity == null) {
        break missingId;
      }

      id = R.id.sp_calorie_goal;
      TextInputLayout spCalorieGoal = ViewBindings.findChildViewById(rootView, id);
      if (spCalorieGoal == null) {
        break missingId;
      }

      id = R.id.sp_calorie_height_feet;
      TextInputLayout spCalorieHeightFeet = ViewBindings.findChildViewById(rootView, id);
      if (spCalorieHeightFeet == null) {
        break missingId;
      }

      id = R.id.sp_calorie_height_inches;
      TextInputLayout spCalorieHeightInches = ViewBindings.findChildViewById(rootView, id);
      if (spCalorieHeightInches == null) {
        break missingId;
      }

      id = R.id.sp_calorie_lose_each_week;
      TextInputLayout spCalorieLoseEachWeek = ViewBindings.findChildViewById(rootView, id);
      if (spCalorieLoseEachWeek == null) {
        break missingId;
      }

      id = R.id.sv_calorie_target;
      ScrollView svCalorieTarget = ViewBindings.findChildViewById(rootView, id);
      if (svCalorieTarget == null) {
        break missingId;
      }

      id = R.id.tv_calorie_activity;
      MaterialAutoCompleteTextView tvCalorieActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieActivity == null) {
        break missingId;
      }

      id = R.id.tv_calorie_goal;
      MaterialAutoCompleteTextView tvCalorieGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieGoal == null) {
        break missingId;
      }

      id = R.id.tv_calorie_height_feet;
      MaterialAutoCompleteTextView tvCalorieHeightFeet = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieHeightFeet == null) {
        break missingId;
      }

      id = R.id.tv_calorie_height_inches;
      MaterialAutoCompleteTextView tvCalorieHeightInches = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieHeightInches == null) {
        break missingId;
      }

      id = R.id.tv_calorie_lose_each_week;
      MaterialAutoCompleteTextView tvCalorieLoseEachWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieLoseEachWeek == null) {
        break missingId;
      }

      id = R.id.txt_calorie_activity_hint;
      TextView txtCalorieActivityHint = ViewBindings.findChildViewById(rootView, id);
      if (txtCalorieActivityHint == null) {
        break missingId;
      }

      id = R.id.txt_calorie_goal_hint;
      TextView txtCalorieGoalHint = ViewBindings.findChildViewById(rootView, id);
      if (txtCalorieGoalHint == null) {
        break missingId;
      }

      id = R.id.txt_calorie_height_hint;
      TextView txtCalorieHeightHint = ViewBindings.findChildViewById(rootView, id);
      if (txtCalorieHeightHint == null) {
        break missingId;
      }

      id = R.id.txt_calorie_lose_each_week_hint;
      TextView txtCalorieLoseEachWeekHint = ViewBindings.findChildViewById(rootView, id);
      if (txtCalorieLoseEachWeekHint == null) {
        break missingId;
      }

      id = R.id.txt_calorie_lose_each_week_unit;
      TextView txtCalorieLoseEachWeekUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtCalorieLoseEachWeekUnit == null) {
        break missingId;
      }

      id = R.id.txt_calorie_target_last_weight;
      TextView txtCalorieTargetLastWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtCalorieTargetLastWeight == null) {
        break missingId;
      }

      id = R.id.txt_calorie_target_title;
      TextView txtCalorieTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCalorieTargetTitle == null) {
        break missingId;
      }

      id = R.id.txt_calorie_target_value;
      TextView txtCalorieTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCalorieTargetValue == null) {
        break missingId;
      }

      id = R.id.txt_calorie_target_weight_hint;
      TextView txtCalorieTargetWeightHint = ViewBindings.findChildViewById(rootView, id);
      if (txtCalorieTargetWeightHint == null) {
        break missingId;
      }

      id = R.id.txt_calorie_target_weight_unit;
      TextView txtCalorieTargetWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtCalorieTargetWeightUnit == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error. The
      // arguments follow the constructor's parameter order, which is also the lookup order.
      return new FragmentCalorieTargetBinding((ConstraintLayout) rootView, btnSetTarget, divider,
          etCalorieTargetWeight, groupCalorieLoseEachWeek, spCalorieActivity, spCalorieGoal,
          spCalorieHeightFeet, spCalorieHeightInches, spCalorieLoseEachWeek, svCalorieTarget,
          tvCalorieActivity, tvCalorieGoal, tvCalorieHeightFeet, tvCalorieHeightInches,
          tvCalorieLoseEachWeek, txtCalorieActivityHint, txtCalorieGoalHint, txtCalorieHeightHint,
          txtCalorieLoseEachWeekHint, txtCalorieLoseEachWeekUnit, txtCalorieTargetLastWeight,
          txtCalorieTargetTitle, txtCalorieTargetValue, txtCalorieTargetWeightHint,
          txtCalorieTargetWeightUnit);
    }
    // Turns the numeric id into its full resource name in the form package:id/entry, such as
    // com.velvevia.ccm:id/divider, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind never returns a partial binding and callers need
    // no null check on its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
