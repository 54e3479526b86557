/*
 * Holds typed references into the food_insights_summary_view_state layout: its ConstraintLayout
 * root and the RecyclerView food_insight_summary. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up the RecyclerView and throws with the id's resource name
 * if the layout lacks it.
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
 * Binding class for accessing the food_insights_summary_view_state XML elements.
 */
public final class FoodInsightsSummaryViewStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView foodInsightSummary;

  public FoodInsightsSummaryViewStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView foodInsightSummary) {
    this.rootView = rootView;
    this.foodInsightSummary = foodInsightSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodInsightsSummaryViewStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodInsightsSummaryViewStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.food_insights_summary_view_state, parent, false);
    // When attachToParent is true, the parent must be non-null, since it is dereferenced with no
    // check. The one-argument inflate always passes false and so never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodInsightsSummaryViewStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.food_insight_summary;
      // findChildViewById searches the descendants of rootView, so the RecyclerView may sit at any
      // depth below the root.
      RecyclerView foodInsightSummary = ViewBindings.findChildViewById(rootView, id);
      if (foodInsightSummary == null) {
        break missingId;
      }

      return new FoodInsightsSummaryViewStateBinding((ConstraintLayout) rootView,
          foodInsightSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
