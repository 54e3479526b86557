/*
 * Wraps the food diary layout, exposing a Button, a TextView and a RecyclerView under a
 * ConstraintLayout root. The inflate overloads feed into bind. bind looks up the three views in
 * order, then casts the root and builds the binding. On the first missing view it throws an
 * exception naming that id instead of returning.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentFoodDiaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button changeBtn;

  @NonNull
  public final TextView diaryDay;

  /**
   * The list widget of the layout; it shows nothing until an adapter and layout manager are set on
   * it elsewhere.
   */
  @NonNull
  public final RecyclerView foodLogDiary;

  public FragmentFoodDiaryBinding(@NonNull ConstraintLayout rootView, @NonNull Button changeBtn,
      @NonNull TextView diaryDay, @NonNull RecyclerView foodLogDiary) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.diaryDay = diaryDay;
    this.foodLogDiary = foodLogDiary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it;
   * inflating with attach set to false keeps the returned view as the layout root.
   */
  @NonNull
  public static FragmentFoodDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_food_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks changeBtn, diaryDay and food_log_diary in that order. If both diaryDay and
   * food_log_diary were absent, only diaryDay would be reported.
   */
  @NonNull
  public static FragmentFoodDiaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.changeBtn;
      Button changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.diaryDay;
      TextView diaryDay = ViewBindings.findChildViewById(rootView, id);
      if (diaryDay == null) {
        break missingId;
      }

      id = R.id.food_log_diary;
      RecyclerView foodLogDiary = ViewBindings.findChildViewById(rootView, id);
      if (foodLogDiary == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise a ClassCastException is thrown after
      // all three lookups have succeeded.
      return new FragmentFoodDiaryBinding((ConstraintLayout) rootView, changeBtn, diaryDay,
          foodLogDiary);
    }
    // id still holds the failed lookup, which is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
