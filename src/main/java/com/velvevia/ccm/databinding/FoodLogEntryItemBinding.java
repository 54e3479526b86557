/*
 * Exposes the food_log_entry_item layout as a ConstraintLayout root with two ImageViews and two
 * TextViews. Both inflate overloads end in bind, which looks up chevron, foodDetails, foodImage
 * and foodName in that order. It builds the binding only when all four exist, and otherwise throws
 * with the first missing id's name.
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

/**
 * Binding class for accessing the food_log_entry_item XML elements.
 */
public final class FoodLogEntryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView foodDetails;

  @NonNull
  public final ImageView foodImage;

  @NonNull
  public final TextView foodName;

  public FoodLogEntryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull TextView foodDetails, @NonNull ImageView foodImage, @NonNull TextView foodName) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.foodDetails = foodDetails;
    this.foodImage = foodImage;
    this.foodName = foodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodLogEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodLogEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and only added to parent when asked, so the returned
    // binding's root is the layout root in both cases.
    View root = inflater.inflate(R.layout.food_log_entry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodLogEntryItemBinding bind(@NonNull View rootView) {
    int id;
    // Field order matches the constructor's parameter order, so reordering the lookups changes
    // only which missing id is reported first, not the result on success.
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

      id = R.id.foodImage;
      ImageView foodImage = ViewBindings.findChildViewById(rootView, id);
      if (foodImage == null) {
        break missingId;
      }

      id = R.id.foodName;
      TextView foodName = ViewBindings.findChildViewById(rootView, id);
      if (foodName == null) {
        break missingId;
      }

      return new FoodLogEntryItemBinding((ConstraintLayout) rootView, chevron, foodDetails,
          foodImage, foodName);
    }
    // For example, if foodImage is absent, id holds foodImage's identifier and the message ends
    // with that entry name; foodName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
