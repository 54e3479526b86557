/*
 * Holds typed references to the views of the fragment_food_diary_summary layout, so callers never
 * look children up by id themselves. The inflate overloads build the view tree from that layout
 * and pass its root to bind. bind resolves each required child, wraps the two nested layouts in
 * their own binding objects, and hands everything to the constructor. All fields are final and set
 * once at construction, and getRoot returns the same ConstraintLayout that bind received. Binding
 * stops at the first absent child with an exception naming it.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentFoodDiarySummaryBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView calenderBack;

  @NonNull
  public final ImageView calenderNext;

  @NonNull
  public final Button diaryDayBtn;

  /**
   * Not a raw view but a binding object, built by passing the food_diary_view_state child to
   * FoodDiaryViewStateBinding.bind, so its inner views are reachable as fields too.
   */
  @NonNull
  public final FoodDiaryViewStateBinding foodDiaryViewState;

  @NonNull
  public final FoodInsightsSummaryViewStateBinding foodInsightsSummaryViewState;

  @NonNull
  public final Group groupSwitchers;

  @NonNull
  public final TextView insightsSwitcher;

  /**
   * The same object as rootView: bind casts the root itself instead of looking it up by id, so
   * both fields point at one layout.
   */
  @NonNull
  public final ConstraintLayout layoutFoodDiarySummary;

  @NonNull
  public final TextView mealSwitcher;

  @NonNull
  public final ViewSwitcher mealsInsightsViewswitcher;

  @NonNull
  public final Barrier viewswitcherBarrier;

  /**
   * Only stores references; bind checks every one for null before calling, so a caller using this
   * constructor directly must keep that promise itself.
   */
  public FragmentFoodDiarySummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calenderBack, @NonNull ImageView calenderNext, @NonNull Button diaryDayBtn,
      @NonNull FoodDiaryViewStateBinding foodDiaryViewState,
      @NonNull FoodInsightsSummaryViewStateBinding foodInsightsSummaryViewState,
      @NonNull Group groupSwitchers, @NonNull TextView insightsSwitcher,
      @NonNull ConstraintLayout layoutFoodDiarySummary, @NonNull TextView mealSwitcher,
      @NonNull ViewSwitcher mealsInsightsViewswitcher, @NonNull Barrier viewswitcherBarrier) {
    this.rootView = rootView;
    this.calenderBack = calenderBack;
    this.calenderNext = calenderNext;
    this.diaryDayBtn = diaryDayBtn;
    this.foodDiaryViewState = foodDiaryViewState;
    this.foodInsightsSummaryViewState = foodInsightsSummaryViewState;
    this.groupSwitchers = groupSwitchers;
    this.insightsSwitcher = insightsSwitcher;
    this.layoutFoodDiarySummary = layoutFoodDiarySummary;
    this.mealSwitcher = mealSwitcher;
    this.mealsInsightsViewswitcher = mealsInsightsViewswitcher;
    this.viewswitcherBarrier = viewswitcherBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root held since construction; every call gives the same instance.
    return rootView;
  }

  @NonNull
  public static FragmentFoodDiarySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodDiarySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent and bind can cast it. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_food_diary_summary, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodDiarySummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. Only a
    // pass where every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.calender_back;
      ImageView calenderBack = ViewBindings.findChildViewById(rootView, id);
      if (calenderBack == null) {
        break missingId;
      }

      id = R.id.calender_next;
      ImageView calenderNext = ViewBindings.findChildViewById(rootView, id);
      if (calenderNext == null) {
        break missingId;
      }

      id = R.id.diary_day_btn;
      Button diaryDayBtn = ViewBindings.findChildViewById(rootView, id);
      if (diaryDayBtn == null) {
        break missingId;
      }

      id = R.id.food_diary_view_state;
      // The included layout's root is found as a plain View and then bound. That inner bind can
      // throw for its own missing children before any later lookup here runs.
      View foodDiaryViewState = ViewBindings.findChildViewById(rootView, id);
      if (foodDiaryViewState == null) {
        break missingId;
      }
      FoodDiaryViewStateBinding binding_foodDiaryViewState = FoodDiaryViewStateBinding.bind(foodDiaryViewState);

      id = R.id.food_insights_summary_view_state;
      View foodInsightsSummaryViewState = ViewBindings.findChildViewById(rootView, id);
      if (foodInsightsSummaryViewState == null) {
        break missingId;
      }
      FoodInsightsSummaryViewStateBinding binding_foodInsightsSummaryViewState = FoodInsightsSummaryViewStateBinding.bind(foodInsightsSummaryViewState);

      id = R.id.group_switchers;
      Group groupSwitchers = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitchers == null) {
        break missingId;
      }

      id = R.id.insights_switcher;
      TextView insightsSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (insightsSwitcher == null) {
        break missingId;
      }

      // No lookup is needed: the root itself is this field. A root that is not a ConstraintLayout
      // fails here with ClassCastException rather than the missing-view exception.
      ConstraintLayout layoutFoodDiarySummary = (ConstraintLayout) rootView;

      id = R.id.meal_switcher;
      TextView mealSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (mealSwitcher == null) {
        break missingId;
      }

      id = R.id.meals_insights_viewswitcher;
      ViewSwitcher mealsInsightsViewswitcher = ViewBindings.findChildViewById(rootView, id);
      if (mealsInsightsViewswitcher == null) {
        break missingId;
      }

      id = R.id.viewswitcher_barrier;
      Barrier viewswitcherBarrier = ViewBindings.findChildViewById(rootView, id);
      if (viewswitcherBarrier == null) {
        break missingId;
      }

      return new FragmentFoodDiarySummaryBinding((ConstraintLayout) rootView, calenderBack,
          calenderNext, diaryDayBtn, binding_foodDiaryViewState, binding_foodInsightsSummaryViewState,
          groupSwitchers, insightsSwitcher, layoutFoodDiarySummary, mealSwitcher,
          mealsInsightsViewswitcher, viewswitcherBarrier);
    }
    // id names the failed lookup. For example, if calender_back and calender_next are found but
    // diary_day_btn is not, the message names diary_day_btn. getResourceName returns the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
