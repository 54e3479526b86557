/*
 * Wraps the empty-goals layout, exposing its root twice, as rootView and as the goal container,
 * plus an image and a title. bind requires both children by ID and throws naming the first one
 * absent; inflate builds the view first and then calls bind.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class EmptyGoalsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyGoalContainer;

  @NonNull
  public final ImageView emptyGoalImage;

  @NonNull
  public final TextView emptyGoalTitle;

  public EmptyGoalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyGoalContainer, @NonNull ImageView emptyGoalImage,
      @NonNull TextView emptyGoalTitle) {
    this.rootView = rootView;
    this.emptyGoalContainer = emptyGoalContainer;
    this.emptyGoalImage = emptyGoalImage;
    this.emptyGoalTitle = emptyGoalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout parameters here; attachment happens through addView
    // so the returned binding's root is the inflated view.
    View root = inflater.inflate(R.layout.empty_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyGoalsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Cast before the lookups, so a root of another type fails here with ClassCastException
      // rather than with the missing-view message.
      ConstraintLayout emptyGoalContainer = (ConstraintLayout) rootView;

      id = R.id.empty_goal_image;
      ImageView emptyGoalImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyGoalImage == null) {
        break missingId;
      }

      // Reached only once the image was found; a missing title leaves id at empty_goal_title for
      // the error below.
      id = R.id.empty_goal_title;
      TextView emptyGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyGoalTitle == null) {
        break missingId;
      }

      // Both root-derived arguments are the same object.
      return new EmptyGoalsBinding((ConstraintLayout) rootView, emptyGoalContainer, emptyGoalImage,
          emptyGoalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
