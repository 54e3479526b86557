/*
 * Binds the views of the weight onboarding layout to fields: the ConstraintLayout root, a
 * RelativeLayout bottom bar, a ViewPager2, back and next text views, and an included toolbar
 * wrapped in its own binding. Both inflate overloads inflate the layout resource without attaching
 * it, optionally add it to the parent, then pass the root to bind. bind looks up each child by id
 * and throws if any is absent. Callers keep the returned object and show getRoot.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velvevia.ccm.R;

public final class ActivityWeightOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ViewPager2 container;

  /**
   * Holds a nested binding for the included toolbar layout rather than a raw view.
   */
  @NonNull
  public final CommonBasicToolbarBinding toolbar;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtNext;

  public ActivityWeightOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomBar, @NonNull ViewPager2 container,
      @NonNull CommonBasicToolbarBinding toolbar, @NonNull TextView txtBack,
      @NonNull TextView txtNext) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.container = container;
    this.toolbar = toolbar;
    this.txtBack = txtBack;
    this.txtNext = txtNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot resolve the root's layout parameters against a
    // container, so these come into effect only once the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps the parent for layout parameters
    // but still returns the inflated root. A null parent with attachToParent true fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_weight_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path, with id still
    // holding the id that failed. Lookups run in order, so the first missing view is the one
    // reported.
    missingId: {
      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager2 container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then bound, so CommonBasicToolbarBinding.bind
      // applies its own checks to the included layout's children.
      CommonBasicToolbarBinding binding_toolbar = CommonBasicToolbarBinding.bind(toolbar);

      id = R.id.txt_back;
      TextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txt_next;
      TextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWeightOnboardingBinding((ConstraintLayout) rootView, bottomBar, container,
          binding_toolbar, txtBack, txtNext);
    }
    // Turns the numeric id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
