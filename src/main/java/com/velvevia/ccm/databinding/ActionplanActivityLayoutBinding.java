/*
 * Keeps typed references to the actionplan_activity_layout views: a toolbar, an app bar, a
 * fragment container and an included top bar. inflate inflates without attaching, adds the root to
 * the parent only when asked, and hands the root to bind. bind looks up the four children by id
 * and wraps the included base_top_bar view in its own BaseTopBarActivityBinding. It then returns
 * the combined binding, or throws an exception that names the first missing id.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.velvevia.ccm.R;

public final class ActionplanActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar actionPlanToolBar;

  @NonNull
  public final FragmentContainerView actionplanFragment;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Holds a nested binding, not a view; the included layout's children are reached through it.
   */
  @NonNull
  public final BaseTopBarActivityBinding baseTopBar;

  /**
   * Stores the arguments as given and looks nothing up.
   */
  public ActionplanActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar actionPlanToolBar, @NonNull FragmentContainerView actionplanFragment,
      @NonNull AppBarLayout appbarLayout, @NonNull BaseTopBarActivityBinding baseTopBar) {
    this.rootView = rootView;
    this.actionPlanToolBar = actionPlanToolBar;
    this.actionplanFragment = actionplanFragment;
    this.appbarLayout = appbarLayout;
    this.baseTopBar = baseTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionplanActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionplanActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout's own root comes back, which bind needs; attaching here
    // would return the parent instead.
    View root = inflater.inflate(R.layout.actionplan_activity_layout, parent, false);
    if (attachToParent) {
      // attachToParent being true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionplanActivityLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the missing view's id;
    // the code after the block runs only on failure.
    missingId: {
      id = R.id.action_plan_tool_bar;
      Toolbar actionPlanToolBar = ViewBindings.findChildViewById(rootView, id);
      if (actionPlanToolBar == null) {
        break missingId;
      }

      id = R.id.actionplan_fragment;
      FragmentContainerView actionplanFragment = ViewBindings.findChildViewById(rootView, id);
      if (actionplanFragment == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.base_top_bar;
      View baseTopBar = ViewBindings.findChildViewById(rootView, id);
      if (baseTopBar == null) {
        break missingId;
      }
      // The included view is bound by its own binding class, so its children are not looked up
      // here.
      BaseTopBarActivityBinding baseTopBarBinding = BaseTopBarActivityBinding.bind(baseTopBar);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActionplanActivityLayoutBinding((ConstraintLayout) rootView, actionPlanToolBar,
          actionplanFragment, appbarLayout, baseTopBarBinding);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
