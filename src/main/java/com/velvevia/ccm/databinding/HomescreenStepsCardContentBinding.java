/*
 * Holds the views of the steps card content layout: a goal label, a goal value, a timestamp and a
 * steps value, all required. inflate builds the layout and hands it to bind. bind checks each
 * child in turn and either returns the filled binding or throws, naming the first missing id.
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

public final class HomescreenStepsCardContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView stepsDailyGoalLabel;

  @NonNull
  public final TextView stepsDailyGoalValue;

  @NonNull
  public final TextView stepsTimestamp;

  @NonNull
  public final TextView stepsValue;

  public HomescreenStepsCardContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull TextView stepsDailyGoalLabel,
      @NonNull TextView stepsDailyGoalValue, @NonNull TextView stepsTimestamp,
      @NonNull TextView stepsValue) {
    this.root = rootView;
    this.cardContainer = cardContainer;
    this.stepsDailyGoalLabel = stepsDailyGoalLabel;
    this.stepsDailyGoalValue = stepsDailyGoalValue;
    this.stepsTimestamp = stepsTimestamp;
    this.stepsValue = stepsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomescreenStepsCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenStepsCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.homescreen_steps_card_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenStepsCardContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view itself, so cardContainer and root refer to the same
      // ConstraintLayout; id is not set here because this cast cannot leave a view missing.
      ConstraintLayout cardContainer = (ConstraintLayout) rootView;

      // id is assigned before each search so the exception after the block can name the view that
      // was not found; the checks run label, goal value, timestamp, steps value.
      id = R.id.steps_daily_goal_label;
      TextView stepsDailyGoalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepsDailyGoalLabel == null) {
        break missingId;
      }

      id = R.id.steps_daily_goal_value;
      TextView stepsDailyGoalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepsDailyGoalValue == null) {
        break missingId;
      }

      id = R.id.steps_timestamp;
      TextView stepsTimestamp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepsTimestamp == null) {
        break missingId;
      }

      id = R.id.steps_value;
      TextView stepsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stepsValue == null) {
        break missingId;
      }

      return new HomescreenStepsCardContentBinding((ConstraintLayout) rootView, cardContainer,
          stepsDailyGoalLabel, stepsDailyGoalValue, stepsTimestamp, stepsValue);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
