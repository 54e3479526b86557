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

/**
 * A view binding class providing direct views inside a layout file.
 */
public final class GoalItemLayoutBinding implements ViewBinding {
  /**
   * The root view of the associated layout.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A direct view within the associated layout
   * with the ID {@code goal_img}.
   */
  @NonNull
  public final ImageView goalImg;

  /**
   * A direct view within the associated layout
   * with the ID {@code goal_name}.
   */
  @NonNull
  public final TextView goalName;

  /**
   * Stores the views without checking them. bind() is the path that guarantees both are non-null.
   */
  public GoalItemLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView goalImg,
      @NonNull TextView goalName) {
    this.root = root;
    this.goalImg = goalImg;
    this.goalName = goalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoalItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView only when asked, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.goal_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // goal_img is checked before goal_name. If both are missing, only goal_img is reported.
    missingId: {
      id = R.id.goal_img;
      ImageView goalImg = ViewBindings.findChildViewById(rootView, id);
      if (goalImg == null) {
        break missingId;
      }

      id = R.id.goal_name;
      TextView goalName = ViewBindings.findChildViewById(rootView, id);
      if (goalName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups.
      return new GoalItemLayoutBinding((ConstraintLayout) rootView, goalImg, goalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
