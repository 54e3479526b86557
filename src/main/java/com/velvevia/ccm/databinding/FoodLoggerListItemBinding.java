/*
 * Gives typed access to the views of the food logger list item layout, a ConstraintLayout root
 * holding a chevron image and two text views. Both inflate overloads build the view tree and pass
 * it to bind. bind finds each child by ID, then returns the filled binding or throws for the first
 * ID it cannot find.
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

public final class FoodLoggerListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView foodDetails;

  @NonNull
  public final TextView foodName;

  public FoodLoggerListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull TextView foodDetails, @NonNull TextView foodName) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.foodDetails = foodDetails;
    this.foodName = foodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodLoggerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodLoggerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params. Attaching
    // happens in the addView below, so calling with attachToParent true and a null parent fails
    // there.
    View root = inflater.inflate(R.layout.food_logger_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodLoggerListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id at
    // the first missing view. For example, if chevron exists but foodDetails does not, the message
    // names foodDetails and foodName is never searched.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.foodDetails;
      TextView foodDetails = ViewBindings.findChildViewById(rootView, id);
      if (foodDetails == null) {
        break missingId;
      }

      id = R.id.foodName;
      TextView foodName = ViewBindings.findChildViewById(rootView, id);
      if (foodName == null) {
        break missingId;
      }

      return new FoodLoggerListItemBinding((ConstraintLayout) rootView, chevron, foodDetails,
          foodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
