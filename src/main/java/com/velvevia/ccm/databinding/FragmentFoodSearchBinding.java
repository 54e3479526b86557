/*
 * Gives typed access to the views of the fragment_food_search layout. inflate builds the tree and
 * bind resolves each child by id, in the order history state, results state, loading screen,
 * search view, view switcher. Three of those children are included layouts, each handed to its own
 * binding's bind, so a failure inside them surfaces from the nested call. The root is cast to
 * ConstraintLayout and kept for getRoot. If any lookup finds nothing, binding ends with an
 * exception naming that id.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentFoodSearchBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  /**
   * A nested binding rather than a view; its own fields reach the included history layout's
   * children.
   */
  @NonNull
  public final FoodSearchHistoryStateBinding foodSearchHistoryState;

  @NonNull
  public final FoodSearchResultsStateBinding foodSearchResultsState;

  /**
   * Wraps the loading_screen include. Note the id uses underscores while the search ids here are
   * camelCase, so both spellings must match the layout.
   */
  @NonNull
  public final LoadingScreenLayoutBinding loadingScreen;

  @NonNull
  public final SearchView searchEditText;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  public FragmentFoodSearchBinding(@NonNull ConstraintLayout root,
      @NonNull FoodSearchHistoryStateBinding foodSearchHistoryState,
      @NonNull FoodSearchResultsStateBinding foodSearchResultsState,
      @NonNull LoadingScreenLayoutBinding loadingScreen, @NonNull SearchView searchEditText,
      @NonNull ViewSwitcher viewSwitcher) {
    this.root = root;
    this.foodSearchHistoryState = foodSearchHistoryState;
    this.foodSearchResultsState = foodSearchResultsState;
    this.loadingScreen = loadingScreen;
    this.searchEditText = searchEditText;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFoodSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, comes back for bind.
    // Attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_food_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup so that after a break it still names the child that was
    // not found.
    missingId: {
      id = R.id.foodSearchHistoryState;
      View foodSearchHistoryState = ViewBindings.findChildViewById(rootView, id);
      if (foodSearchHistoryState == null) {
        break missingId;
      }
      // Bound only after the null check passes; an absent include never reaches its binding's
      // bind.
      FoodSearchHistoryStateBinding binding_foodSearchHistoryState = FoodSearchHistoryStateBinding.bind(foodSearchHistoryState);

      id = R.id.foodSearchResultsState;
      View foodSearchResultsState = ViewBindings.findChildViewById(rootView, id);
      if (foodSearchResultsState == null) {
        break missingId;
      }
      FoodSearchResultsStateBinding binding_foodSearchResultsState = FoodSearchResultsStateBinding.bind(foodSearchResultsState);

      id = R.id.loading_screen;
      View loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }
      LoadingScreenLayoutBinding binding_loadingScreen = LoadingScreenLayoutBinding.bind(loadingScreen);

      id = R.id.searchEditText;
      SearchView searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type throws ClassCastException
      // here after all lookups succeed.
      return new FragmentFoodSearchBinding((ConstraintLayout) rootView, binding_foodSearchHistoryState,
          binding_foodSearchResultsState, binding_loadingScreen, searchEditText, viewSwitcher);
    }
    // Reached only through a break. For example, a layout lacking searchEditText leaves id at
    // R.id.searchEditText, whose full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
