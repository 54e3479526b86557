/*
 * Holds the views of the loading screen: a blank view and a Lottie animation inside a
 * ConstraintLayout root, which also serves as the loading container. bind looks up the two
 * children by ID. It throws a NullPointerException naming the first ID it cannot find, and the
 * container itself needs no lookup.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velvevia.ccm.R;

public final class LoadingScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View blankScreen;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final ConstraintLayout loadingContainerView;

  public LoadingScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blankScreen, @NonNull LottieAnimationView loadingAnimationView,
      @NonNull ConstraintLayout loadingContainerView) {
    this.rootView = rootView;
    this.blankScreen = blankScreen;
    this.loadingAnimationView = loadingAnimationView;
    this.loadingContainerView = loadingContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only lends layout params, and a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.loading_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the ID that failed, and the code after the block turns it into a
    // resource name for the error.
    missingId: {
      id = R.id.blank_screen;
      View blankScreen = ViewBindings.findChildViewById(rootView, id);
      if (blankScreen == null) {
        break missingId;
      }

      id = R.id.loading_animation_view;
      LottieAnimationView loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationView == null) {
        break missingId;
      }

      // The root view doubles as the loading container.
      ConstraintLayout loadingContainerView = (ConstraintLayout) rootView;

      // rootView and loadingContainerView are the same object, so a change made through either
      // field affects the one view.
      return new LoadingScreenLayoutBinding((ConstraintLayout) rootView, blankScreen,
          loadingAnimationView, loadingContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
