/*
 * Binds the feed_step layout, a ConstraintLayout with the text views step_goal_met_status,
 * step_timestamp and step_value. The inflate overloads funnel into bind, which looks up the three
 * children in a fixed order and builds the holder only if all are present.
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

public final class FeedStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView stepGoalMetStatus;

  @NonNull
  public final TextView stepTimestamp;

  @NonNull
  public final TextView stepValue;

  public FeedStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView stepGoalMetStatus, @NonNull TextView stepTimestamp,
      @NonNull TextView stepValue) {
    this.rootView = rootView;
    this.stepGoalMetStatus = stepGoalMetStatus;
    this.stepTimestamp = stepTimestamp;
    this.stepValue = stepValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedStepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedStepBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id tracks the lookup in progress. If both step_timestamp and step_value are missing,
    // step_timestamp is reported, since it is checked first.
    missingId: {
      id = R.id.step_goal_met_status;
      TextView stepGoalMetStatus = ViewBindings.findChildViewById(rootView, id);
      if (stepGoalMetStatus == null) {
        break missingId;
      }

      id = R.id.step_timestamp;
      TextView stepTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (stepTimestamp == null) {
        break missingId;
      }

      id = R.id.step_value;
      TextView stepValue = ViewBindings.findChildViewById(rootView, id);
      if (stepValue == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a root that is not a ConstraintLayout passes the
      // checks and only then throws ClassCastException.
      return new FeedStepBinding((ConstraintLayout) rootView, stepGoalMetStatus, stepTimestamp,
          stepValue);
    }
    // This is the resource name of the failed ID, used as the end of the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
