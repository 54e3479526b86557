/*
 * Binds a nutrients_viewholder layout: a ConstraintLayout root holding a title and a weight
 * TextView. bind casts the root first, then looks up the two texts and throws on the first one
 * absent. In the result, rootView and calorieDetailsContainer are the same object.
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

public final class NutrientsViewholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same instance as rootView; both come from the root view cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout calorieDetailsContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView weight;

  public NutrientsViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calorieDetailsContainer, @NonNull TextView title,
      @NonNull TextView weight) {
    this.rootView = rootView;
    this.calorieDetailsContainer = calorieDetailsContainer;
    this.title = title;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutrientsViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutrientsViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; it receives the view only through the explicit
    // addView.
    View root = inflater.inflate(R.layout.nutrients_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutrientsViewholderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException at
      // once instead of reaching the missing-ID error.
      ConstraintLayout calorieDetailsContainer = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If title and weight are both absent, the break at title fires first and the message names
      // title.
      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      return new NutrientsViewholderBinding((ConstraintLayout) rootView,
          calorieDetailsContainer, title, weight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
