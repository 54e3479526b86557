/*
 * Binds the search history state layout, a ConstraintLayout root containing a header text, a
 * RecyclerView for recently logged foods and a helper text. The inflate overloads create the tree
 * from R.layout.food_search_history_state. bind then resolves the three children in header, list,
 * helper order and fails on the first one that is absent.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FoodSearchHistoryStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView recentlyLoggedFoodHeader;

  @NonNull
  public final RecyclerView recentlyLoggedFoodList;

  @NonNull
  public final TextView searchHelperText;

  public FoodSearchHistoryStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recentlyLoggedFoodHeader, @NonNull RecyclerView recentlyLoggedFoodList,
      @NonNull TextView searchHelperText) {
    this.rootView = rootView;
    this.recentlyLoggedFoodHeader = recentlyLoggedFoodHeader;
    this.recentlyLoggedFoodList = recentlyLoggedFoodList;
    this.searchHelperText = searchHelperText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodSearchHistoryStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodSearchHistoryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.food_search_history_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodSearchHistoryStateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup's ID. Views found before the failure are discarded.
    missingId: {
      id = R.id.recentlyLoggedFoodHeader;
      TextView recentlyLoggedFoodHeader = ViewBindings.findChildViewById(rootView, id);
      if (recentlyLoggedFoodHeader == null) {
        break missingId;
      }

      id = R.id.recentlyLoggedFoodList;
      // The lookup's result type comes from the assignment target. A view with this ID that is not
      // a RecyclerView therefore fails with ClassCastException instead of the missing-view
      // message.
      RecyclerView recentlyLoggedFoodList = ViewBindings.findChildViewById(rootView, id);
      if (recentlyLoggedFoodList == null) {
        break missingId;
      }

      id = R.id.searchHelperText;
      TextView searchHelperText = ViewBindings.findChildViewById(rootView, id);
      if (searchHelperText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of another type fails
      // here even when every child exists.
      return new FoodSearchHistoryStateBinding((ConstraintLayout) rootView,
          recentlyLoggedFoodHeader, recentlyLoggedFoodList, searchHelperText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
