/*
 * Gives typed access to fragment_program_onboarding: the next button, the included top bar and the
 * ViewPager2. bind resolves btn_next, top_bar and viewPager in that order, and wraps the top bar
 * include in BaseTopBarActivityBinding. The first id not found is reported by resource name in a
 * NullPointerException, and the ids after it are not looked up. Both inflate overloads inflate
 * unattached and then bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

/**
 * Holds the views of fragment_program_onboarding: the included top bar, the next button and the
 * pager.
 */
public final class FragmentProgramOnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final BaseTopBarActivityBinding topBar;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentProgramOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull BaseTopBarActivityBinding topBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view; adding it to the parent afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_program_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id set to that lookup's id.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById skips the root, so only views below it match.
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The top bar include gets its own binding so its views are reached through topBar; this
      // inner bind can throw if the include lacks a required view.
      BaseTopBarActivityBinding binding_topBar = BaseTopBarActivityBinding.bind(topBar);

      id = R.id.viewPager;
      // The id is written viewPager rather than in snake case, so the layout must use that exact
      // id.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new FragmentProgramOnboardingBinding((ConstraintLayout) rootView, btnNext,
          binding_topBar, viewPager);
    }
    // For example, with the pager absent, btn_next and top_bar resolve first and the message ends
    // in "id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
