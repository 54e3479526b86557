/*
 * Binds the food_insights_no_food_viewholder layout: a ConstraintLayout root with a Button, an
 * ImageView and a TextView. The root view is also exposed a second time as noFoodInsightContainer,
 * so both fields refer to one object. Inflation flows into bind, which checks add_food_btn,
 * no_food_insight_img and no_food_insight_txt in order and throws naming the first missing id.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

/**
 * Binding class for accessing the food_insights_no_food_viewholder XML elements.
 */
public final class FoodInsightsNoFoodViewholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button addFoodBtn;

  @NonNull
  public final ConstraintLayout noFoodInsightContainer;

  @NonNull
  public final ImageView noFoodInsightImg;

  @NonNull
  public final TextView noFoodInsightTxt;

  public FoodInsightsNoFoodViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addFoodBtn, @NonNull ConstraintLayout noFoodInsightContainer,
      @NonNull ImageView noFoodInsightImg, @NonNull TextView noFoodInsightTxt) {
    this.rootView = rootView;
    this.addFoodBtn = addFoodBtn;
    this.noFoodInsightContainer = noFoodInsightContainer;
    this.noFoodInsightImg = noFoodInsightImg;
    this.noFoodInsightTxt = noFoodInsightTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodInsightsNoFoodViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodInsightsNoFoodViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params from it, while attachment is left
    // to the flag.
    View root = inflater.inflate(R.layout.food_insights_no_food_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodInsightsNoFoodViewholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_food_btn;
      Button addFoodBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFoodBtn == null) {
        break missingId;
      }

      // No lookup or null check is made for the container; the root is cast and reused. rootView
      // and noFoodInsightContainer are therefore the same object, and changes to one show on the
      // other.
      ConstraintLayout noFoodInsightContainer = (ConstraintLayout) rootView;

      id = R.id.no_food_insight_img;
      ImageView noFoodInsightImg = ViewBindings.findChildViewById(rootView, id);
      if (noFoodInsightImg == null) {
        break missingId;
      }

      id = R.id.no_food_insight_txt;
      TextView noFoodInsightTxt = ViewBindings.findChildViewById(rootView, id);
      if (noFoodInsightTxt == null) {
        break missingId;
      }

      return new FoodInsightsNoFoodViewholderBinding((ConstraintLayout) rootView, addFoodBtn,
          noFoodInsightContainer, noFoodInsightImg, noFoodInsightTxt);
    }
    // id still holds the last assigned identifier, which is the one that failed, since the
    // container step sets no id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
