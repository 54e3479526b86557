/*
 * Binds the food search results layout: a ConstraintLayout root with brand and common food
 * headers, a Group named headers, a results RecyclerView and an included error view. bind resolves
 * each child by ID in a fixed order. For the included error view it finds the container first and
 * hands it to FoodSearchErrorNoResultBinding.bind, so that layout's own children are checked
 * midway through this sequence.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FoodSearchResultsStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView brandFoodHeader;

  @NonNull
  public final TextView commonFoodHeader;

  /**
   * A nested binding rather than a view; its root is the view found under
   * R.id.food_search_error_view, and that binding's emptyView is the same object.
   */
  @NonNull
  public final FoodSearchErrorNoResultBinding foodSearchErrorView;

  /**
   * A ConstraintLayout Group, which acts on the views whose IDs it references rather than holding
   * them as children.
   */
  @NonNull
  public final Group headers;

  @NonNull
  public final RecyclerView listSearchResult;

  public FoodSearchResultsStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brandFoodHeader, @NonNull TextView commonFoodHeader,
      @NonNull FoodSearchErrorNoResultBinding foodSearchErrorView, @NonNull Group headers,
      @NonNull RecyclerView listSearchResult) {
    this.rootView = rootView;
    this.brandFoodHeader = brandFoodHeader;
    this.commonFoodHeader = commonFoodHeader;
    this.foodSearchErrorView = foodSearchErrorView;
    this.headers = headers;
    this.listSearchResult = listSearchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodSearchResultsStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodSearchResultsStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.food_search_results_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodSearchResultsStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brandFoodHeader;
      TextView brandFoodHeader = ViewBindings.findChildViewById(rootView, id);
      if (brandFoodHeader == null) {
        break missingId;
      }

      id = R.id.commonFoodHeader;
      TextView commonFoodHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonFoodHeader == null) {
        break missingId;
      }

      id = R.id.food_search_error_view;
      View foodSearchErrorView = ViewBindings.findChildViewById(rootView, id);
      if (foodSearchErrorView == null) {
        break missingId;
      }
      // If the included view lacks errorStateImage or errorStateText, the nested bind throws with
      // that ID before headers and list_search_result are searched. The message can then name a
      // child of the included layout rather than one of this layout's own IDs. A
      // non-ConstraintLayout container also fails inside that call with ClassCastException.
      FoodSearchErrorNoResultBinding binding__foodSearchErrorView = FoodSearchErrorNoResultBinding.bind(foodSearchErrorView);

      id = R.id.headers;
      Group headers = ViewBindings.findChildViewById(rootView, id);
      if (headers == null) {
        break missingId;
      }

      id = R.id.list_search_result;
      RecyclerView listSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (listSearchResult == null) {
        break missingId;
      }

      // Reached only when all five lookups and the nested bind succeeded; the root cast can still
      // throw if the top-level view is not a ConstraintLayout.
      return new FoodSearchResultsStateBinding((ConstraintLayout) rootView, brandFoodHeader,
          commonFoodHeader, binding__foodSearchErrorView, headers, listSearchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
