/*
 * Binds food_log_drop_down_item, a layout whose root is itself the TextView, so no child lookup is
 * done. bind checks for null, casts the root and stores it in both fields.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvevia.ccm.R;

/**
 * Binding class for accessing the food_log_drop_down_item XML elements.
 */
public final class FoodLogDropDownItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView foodLogTagMeal;

  public FoodLogDropDownItemBinding(@NonNull TextView rootView, @NonNull TextView foodLogTagMeal) {
    this.rootView = rootView;
    this.foodLogTagMeal = foodLogTagMeal;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodLogDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodLogDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.food_log_drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodLogDropDownItemBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming the parameter, since with no id
    // lookup there is no resource name to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and foodLogTagMeal end up as the same TextView; a root of any other type fails at
    // this cast with ClassCastException.
    TextView foodLogTagMeal = (TextView) rootView;

    return new FoodLogDropDownItemBinding((TextView) rootView, foodLogTagMeal);
  }
}
