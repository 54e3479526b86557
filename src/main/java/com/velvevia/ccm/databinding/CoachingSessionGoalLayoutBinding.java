/*
 * Binds the goal row layout, exposing its category, detail and status description text views on a
 * ConstraintLayout root. Calls flow from either inflate overload into bind, which resolves the
 * three children in order and constructs the holder. A missing child ends bind with a
 * NullPointerException naming that child's resource, so no instance is ever built with an absent
 * view.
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

public final class CoachingSessionGoalLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView goalCategory;

  @NonNull
  public final TextView goalDetail;

  @NonNull
  public final TextView statusDescription;

  public CoachingSessionGoalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goalCategory, @NonNull TextView goalDetail,
      @NonNull TextView statusDescription) {
    this.rootView = rootView;
    this.goalCategory = goalCategory;
    this.goalDetail = goalDetail;
    this.statusDescription = statusDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachingSessionGoalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachingSessionGoalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching means the returned root already carries the
    // parent's layout parameters. attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.coaching_session_goal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachingSessionGoalLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block to report its ID.
    int id;
    missingId: {
      // The checks follow category, detail, then status description; the first absent one decides
      // the reported ID. For example, if detail and status are both gone, the error names
      // goal_detail.
      id = R.id.goal_category;
      TextView goalCategory = ViewBindings.findChildViewById(rootView, id);
      if (goalCategory == null) {
        break missingId;
      }

      id = R.id.goal_detail;
      TextView goalDetail = ViewBindings.findChildViewById(rootView, id);
      if (goalDetail == null) {
        break missingId;
      }

      id = R.id.status_description;
      TextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even when
      // all three children were found.
      return new CoachingSessionGoalLayoutBinding((ConstraintLayout) rootView, goalCategory,
          goalDetail, statusDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
