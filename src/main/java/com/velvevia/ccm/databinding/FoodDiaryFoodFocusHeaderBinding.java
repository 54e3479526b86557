/*
 * Finds the button and text of the food diary food focus header layout and keeps them, with the
 * root, in final fields. inflate builds the layout and hands its root to bind. bind looks up both
 * children by id and throws NullPointerException naming the first one it cannot find.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FoodDiaryFoodFocusHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnSetupFoodInsights;

  @NonNull
  public final TextView tvSetupFoodInsights;

  public FoodDiaryFoodFocusHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSetupFoodInsights, @NonNull TextView tvSetupFoodInsights) {
    this.rootView = rootView;
    this.btnSetupFoodInsights = btnSetupFoodInsights;
    this.tvSetupFoodInsights = tvSetupFoodInsights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodDiaryFoodFocusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached when there is no parent, and the root gets no parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodDiaryFoodFocusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so attachment happens only in the next step. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.food_diary_food_focus_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodDiaryFoodFocusHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it identifies the view that was not found.
    missingId: {
      id = R.id.btn_setup_food_insights;
      Button btnSetupFoodInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupFoodInsights == null) {
        break missingId;
      }

      id = R.id.tv_setup_food_insights;
      TextView tvSetupFoodInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupFoodInsights == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FoodDiaryFoodFocusHeaderBinding((ConstraintLayout) rootView, btnSetupFoodInsights,
          tvSetupFoodInsights);
    }
    // For example, if the button is found but the text is not, id holds
    // R.id.tv_setup_food_insights, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
