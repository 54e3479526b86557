/*
 * Wraps the onboarding top bar: a ConstraintLayout root, also exposed as baseTopBarParentView,
 * holding a progress bar, a page title, a step counter and a skip button. It works both standalone
 * through inflate and as the nested part of EnhancedOnboardingContentBinding, which passes it the
 * view found under top_bar. bind searches only within the view it is given, so the four children
 * must sit below that view.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class EnhancedOnboardingFlowTopBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseTopBarParentView;

  @NonNull
  public final ProgressBar onboardingProgressBar;

  @NonNull
  public final TextView onboardingScreenPageTitle;

  @NonNull
  public final TextView onboardingStepCounter;

  @NonNull
  public final Button skipButton;

  /**
   * Accepts the root and its alias separately even though bind passes the same object for both.
   */
  public EnhancedOnboardingFlowTopBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseTopBarParentView,
      @NonNull ProgressBar onboardingProgressBar,
      @NonNull TextView onboardingScreenPageTitle, @NonNull TextView onboardingStepCounter,
      @NonNull Button skipButton) {
    this.rootView = rootView;
    this.baseTopBarParentView = baseTopBarParentView;
    this.onboardingProgressBar = onboardingProgressBar;
    this.onboardingScreenPageTitle = onboardingScreenPageTitle;
    this.onboardingStepCounter = onboardingStepCounter;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnhancedOnboardingFlowTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no parent layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnhancedOnboardingFlowTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enhanced_onboarding_flow_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnhancedOnboardingFlowTopBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Cast first, so when this bar is bound from the content screen, a top_bar view that is not
      // a ConstraintLayout throws ClassCastException before any child is searched.
      ConstraintLayout baseTopBarParentView = (ConstraintLayout) rootView;

      id = R.id.onboarding_progress_bar;
      ProgressBar onboardingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (onboardingProgressBar == null) {
        break missingId;
      }

      id = R.id.onboarding_screen_page_title;
      TextView onboardingScreenPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingScreenPageTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_step_counter;
      TextView onboardingStepCounter = ViewBindings.findChildViewById(rootView, id);
      if (onboardingStepCounter == null) {
        break missingId;
      }

      // Last check; with every earlier child present, a missing skip button leaves id at
      // skip_button, and the message ends with that entry name.
      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new EnhancedOnboardingFlowTopBarBinding((ConstraintLayout) rootView,
          baseTopBarParentView, onboardingProgressBar, onboardingScreenPageTitle,
          onboardingStepCounter, skipButton);
    }
    // This exception propagates unchanged through a caller such as the content binding's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
