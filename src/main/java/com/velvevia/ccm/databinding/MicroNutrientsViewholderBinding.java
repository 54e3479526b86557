/*
 * Wraps one inflated micro_nutrients_viewholder layout and exposes its ConstraintLayout root and
 * six text children as typed final fields. Callers either use an inflate overload or call bind on
 * an existing view. Both inflate overloads end in bind, which resolves every child once, so later
 * access needs no further lookups. The binding keeps the same references for its whole life.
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

import com.velvevia.ccm.R;

public final class MicroNutrientsViewholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dailyGoalText;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView metricStatusValue;

  /**
   * Holds the same object as rootView, because bind fills both from the one root view cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout microNutrientContainer;

  @NonNull
  public final TextView target;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView value;

  public MicroNutrientsViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dailyGoalText, @NonNull TextView header,
      @NonNull TextView metricStatusValue, @NonNull ConstraintLayout microNutrientContainer,
      @NonNull TextView target, @NonNull TextView unit, @NonNull TextView value) {
    this.rootView = rootView;
    this.dailyGoalText = dailyGoalText;
    this.header = header;
    this.metricStatusValue = metricStatusValue;
    this.microNutrientContainer = microNutrientContainer;
    this.target = target;
    this.unit = unit;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicroNutrientsViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicroNutrientsViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while always passing false lets the inflater build layout params from the
    // parent without attaching. Attaching is then done by addView only when asked, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.micro_nutrients_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicroNutrientsViewholderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // id always holds the ID of the most recent lookup, so an early exit names the first child
    // found missing. For example, with header and unit both absent, the break at header leaves id
    // at R.id.header, and unit is never searched.
    missingId: {
      id = R.id.daily_goal_text;
      TextView dailyGoalText = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoalText == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.metric_status_value;
      TextView metricStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (metricStatusValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. It runs after
      // three lookups, so a missing earlier child is reported first.
      ConstraintLayout microNutrientContainer = (ConstraintLayout) rootView;

      id = R.id.target;
      TextView target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new MicroNutrientsViewholderBinding((ConstraintLayout) rootView, dailyGoalText, header,
          metricStatusValue, microNutrientContainer, target, unit, value);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
