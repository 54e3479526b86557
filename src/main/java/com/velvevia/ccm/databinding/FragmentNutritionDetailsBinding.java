/*
 * Gives typed access to fragment_nutrition_details, which holds the nutrient list and the loading
 * screen include. bind finds the include first and wraps it in LoadingScreenLayoutBinding, then
 * finds the RecyclerView. The first id not found ends the lookup with a NullPointerException
 * naming it. Only the three-argument inflate is offered.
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
 * Typed holder for R.layout.fragment_nutrition_details: the nutrient list and the included loading screen.
 */
public final class FragmentNutritionDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingScreenLayoutBinding loadingScreen;

  @NonNull
  public final RecyclerView nutritionDetails;

  public FragmentNutritionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingScreenLayoutBinding loadingScreen, @NonNull RecyclerView nutritionDetails) {
    this.rootView = rootView;
    this.loadingScreen = loadingScreen;
    this.nutritionDetails = nutritionDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNutritionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_nutrition_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNutritionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block early means id still holds the id whose lookup returned null.
    missingId: {
      id = R.id.loading_screen;
      // findChildViewById checks only the root's descendants, not the root itself.
      View loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }
      // Wrapping the include lets callers reach its views as loadingScreen's fields; this inner
      // bind can throw if the include lacks a required view.
      LoadingScreenLayoutBinding binding_loadingScreen = LoadingScreenLayoutBinding.bind(loadingScreen);

      id = R.id.nutrition_details;
      RecyclerView nutritionDetails = ViewBindings.findChildViewById(rootView, id);
      if (nutritionDetails == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new FragmentNutritionDetailsBinding((ConstraintLayout) rootView, binding_loadingScreen,
          nutritionDetails);
    }
    // If the list is missing, the loading screen lookup has already passed and the message ends in
    // "id/nutrition_details".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
