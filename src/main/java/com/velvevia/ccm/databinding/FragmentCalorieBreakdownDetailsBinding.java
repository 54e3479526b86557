/*
 * Binds the fragment_calorie_breakdown_details layout, whose root must be a ConstraintLayout, to a
 * binding that holds that root and its single RecyclerView child. Both inflate overloads end in
 * bind, which looks up the RecyclerView by ID and throws with its resource name if it is absent.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentCalorieBreakdownDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView calorieDetails;

  public FragmentCalorieBreakdownDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView calorieDetails) {
    this.rootView = rootView;
    this.calorieDetails = calorieDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalorieBreakdownDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalorieBreakdownDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters match its type; attachment happens in the
    // next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calorie_breakdown_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalorieBreakdownDetailsBinding bind(@NonNull View rootView) {
    // The child view is required; a missing ID is reported by name.
    int id;
    // With only one lookup, the break can leave id holding nothing but R.id.calorie_details.
    missingId: {
      id = R.id.calorie_details;
      RecyclerView calorieDetails = ViewBindings.findChildViewById(rootView, id);
      if (calorieDetails == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentCalorieBreakdownDetailsBinding((ConstraintLayout) rootView, calorieDetails
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
