/*
 * Wraps an inflated food_diary_view_state layout so callers can reach its ConstraintLayout root
 * and the RecyclerView with id food_log_diary as typed fields. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or pass an existing view straight
 * to bind. bind looks up the child, fails fast with the resource name when it is absent, and
 * otherwise builds the binding.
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

/**
 * Binding class for accessing the food_diary_view_state XML elements.
 */
public final class FoodDiaryViewStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView foodLogDiary;

  public FoodDiaryViewStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView foodLogDiary) {
    this.rootView = rootView;
    this.foodLogDiary = foodLogDiary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodDiaryViewStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodDiaryViewStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachment set to false, so the parent only supplies layout
    // params. Attaching happens explicitly below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.food_diary_view_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodDiaryViewStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.food_log_diary;
      RecyclerView foodLogDiary = ViewBindings.findChildViewById(rootView, id);
      if (foodLogDiary == null) {
        break missingId;
      }

      return new FoodDiaryViewStateBinding((ConstraintLayout) rootView, foodLogDiary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
