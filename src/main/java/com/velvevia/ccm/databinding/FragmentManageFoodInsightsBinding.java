/*
 * Gives typed access to fragment_manage_food_insights. bind looks up the loading screen include,
 * the bottom call-to-action include and the recycler view, in that order, and wraps each include
 * in its own binding class. If an id is not found, it throws a NullPointerException naming the
 * first missing one. Only the three-argument inflate exists, so callers always pass a parent and
 * an attach flag.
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
 * Typed holder for R.layout.fragment_manage_food_insights: the insight options, the included start/save/stop buttons and
 * loading screen.
 */
public final class FragmentManageFoodInsightsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingScreenLayoutBinding loadingScreen;

  @NonNull
  public final FoodInsightsManagementStartStopTrackingBinding bottomCta;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentManageFoodInsightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingScreenLayoutBinding loadingScreen,
      @NonNull FoodInsightsManagementStartStopTrackingBinding bottomCta, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingScreen = loadingScreen;
    this.bottomCta = bottomCta;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageFoodInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the ConstraintLayout root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_manage_food_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageFoodInsightsBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, control leaves this block with id set to the failed id, and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.loading_screen;
      // findChildViewById searches only the root's children, so an id carried by the root itself
      // counts as missing.
      View loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }
      // The include gets its own binding, so its views are reached through loadingScreen's fields;
      // that bind can itself throw if the include lacks one of its required views.
      LoadingScreenLayoutBinding binding_loadingScreen = LoadingScreenLayoutBinding.bind(loadingScreen);

      id = R.id.bottom_cta;
      View bottomCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomCta == null) {
        break missingId;
      }
      // Same wrapping for the start/save/stop include, whose buttons are then reached through
      // bottomCta.
      FoodInsightsManagementStartStopTrackingBinding binding_bottomCta =
          FoodInsightsManagementStartStopTrackingBinding.bind(bottomCta);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentManageFoodInsightsBinding((ConstraintLayout) rootView, binding_loadingScreen,
          binding_bottomCta, recyclerView);
    }
    // For example, if only the bottom include is absent, the two earlier lookups pass and the
    // message ends in "id/bottom_cta".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
