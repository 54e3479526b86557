/*
 * Wraps one inflated calorie-details layout and exposes its root and three text views as final
 * fields. Both inflate overloads end in bind, which can also take a view inflated elsewhere. bind
 * looks up each child by resource id in a fixed order and throws a NullPointerException at the
 * first one it cannot find, so a returned binding has every field set.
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

public final class CalorieDetailsViewholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is not a separate child: bind fills it with the root view cast to ConstraintLayout, so it
   * and rootView hold the same object.
   */
  @NonNull
  public final ConstraintLayout calorieDetailsContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalCalorie;

  @NonNull
  public final TextView weight;

  public CalorieDetailsViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calorieDetailsContainer, @NonNull TextView title,
      @NonNull TextView totalCalorie, @NonNull TextView weight) {
    this.rootView = rootView;
    this.calorieDetailsContainer = calorieDetailsContainer;
    this.title = title;
    this.totalCalorie = totalCalorie;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalorieDetailsViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalorieDetailsViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and the false
    // stops the inflater from attaching. The view is attached by hand below, so this happens once.
    // When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.calorie_details_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalorieDetailsViewholderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break reports the first missing view, e.g.
    // "com.velvevia.ccm:id/title".
    missingId: {
      ConstraintLayout calorieDetailsContainer = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_calorie;
      TextView totalCalorie = ViewBindings.findChildViewById(rootView, id);
      if (totalCalorie == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      return new CalorieDetailsViewholderBinding((ConstraintLayout) rootView,
          calorieDetailsContainer, title, totalCalorie, weight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
