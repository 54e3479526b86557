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

/**
 * A view binding class providing direct views inside a layout file.
 */
public final class GoalSelectionHeaderBinding implements ViewBinding {
  /**
   * The root view of the associated layout.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A direct view within the associated layout
   * with the ID {@code goalSubtitle}.
   */
  @NonNull
  public final TextView goalSubtitle;

  /**
   * A direct view within the associated layout
   * with the ID {@code goalTitle}.
   */
  @NonNull
  public final TextView goalTitle;

  public GoalSelectionHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull TextView goalSubtitle, @NonNull TextView goalTitle) {
    this.root = root;
    this.goalSubtitle = goalSubtitle;
    this.goalTitle = goalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoalSelectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalSelectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView only when requested, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.goal_selection_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalSelectionHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // goalSubtitle is looked up before goalTitle. When both are missing, only goalSubtitle's id is
    // reported.
    missingId: {
      id = R.id.goalSubtitle;
      TextView goalSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (goalSubtitle == null) {
        break missingId;
      }

      id = R.id.goalTitle;
      TextView goalTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalTitle == null) {
        break missingId;
      }

      // The root cast comes after both lookups. A root of another type throws ClassCastException
      // rather than the missing-view error.
      return new GoalSelectionHeaderBinding((ConstraintLayout) rootView, goalSubtitle, goalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
