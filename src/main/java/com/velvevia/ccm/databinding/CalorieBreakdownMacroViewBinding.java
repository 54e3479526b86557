/*
 * Binds the per-macro row: a ConstraintLayout root with a title, a status value, a daily goal
 * label and value, and a Barrier. bind looks up the children by id in field order and stops at the
 * first missing one, throwing a NullPointerException with its resource name. The metric section
 * container is not looked up; it is the root itself. inflate creates
 * R.layout.calorie_breakdown_macro_view and hands the root to bind.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

/**
 * ViewBinding for calorie_breakdown_macro_view.xml - shows a macro's title, status value
 * and daily goal.
 */
public final class CalorieBreakdownMacroViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dailyGoalText;

  @NonNull
  public final TextView dailyGoalValue;

  /**
   * A ConstraintLayout Barrier: a helper that positions itself at the edge of the views it
   * references and has no content of its own.
   */
  @NonNull
  public final Barrier dividerBarrier;

  /**
   * Refers to the same object as rootView; both fields are kept, so changes made through either
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout metricSectionContainer;

  @NonNull
  public final TextView metricStatusValue;

  @NonNull
  public final TextView title;

  public CalorieBreakdownMacroViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dailyGoalText, @NonNull TextView dailyGoalValue,
      @NonNull Barrier dividerBarrier, @NonNull ConstraintLayout metricSectionContainer,
      @NonNull TextView metricStatusValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.dailyGoalText = dailyGoalText;
    this.dailyGoalValue = dailyGoalValue;
    this.dividerBarrier = dividerBarrier;
    this.metricSectionContainer = metricSectionContainer;
    this.metricStatusValue = metricStatusValue;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalorieBreakdownMacroViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalorieBreakdownMacroViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so bind receives it directly; attachToParent then
    // adds it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.calorie_breakdown_macro_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalorieBreakdownMacroViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.daily_goal_text;
      TextView dailyGoalText = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoalText == null) {
        break missingId;
      }

      id = R.id.daily_goal_value;
      TextView dailyGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (dailyGoalValue == null) {
        break missingId;
      }

      id = R.id.divider_barrier;
      Barrier dividerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dividerBarrier == null) {
        break missingId;
      }

      // Cast from rootView between the lookups; findChildViewById searches only the root's
      // children, so the container is taken from the root itself.
      ConstraintLayout metricSectionContainer = (ConstraintLayout) rootView;

      id = R.id.metric_status_value;
      TextView metricStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (metricStatusValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CalorieBreakdownMacroViewBinding((ConstraintLayout) rootView, dailyGoalText,
          dailyGoalValue, dividerBarrier, metricSectionContainer, metricStatusValue, title);
    }
    // id holds the lookup that failed; for example, it is divider_barrier when both daily goal
    // views exist but the Barrier does not, so the message names only that first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
