/*
 * View binding for a metrics screen. Its root ConstraintLayout is also exposed as bgMetricsMain,
 * and it holds a list, a swipe layout and three included layouts, each wrapped by its own binding
 * class. bind checks children in a fixed order (explore_care, floating_btn, list,
 * swipe_refresh_layout, toolbarLayout) and throws for the first one that is absent. inflate only
 * creates the view tree and delegates to bind.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class BgMetricFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final ConstraintLayout bgMetricsMain;

  /**
   * Bindings of included layouts give typed access to their inner views, and the wrapped view
   * itself is reached through their getRoot.
   */
  @NonNull
  public final OnboardingBottomNotificationBinding exploreCare;

  @NonNull
  public final MetricsBottomButtonBinding floatingBtn;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CommonBasicToolbarBinding toolbarLayout;

  public BgMetricFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgMetricsMain,
      @NonNull OnboardingBottomNotificationBinding exploreCare,
      @NonNull MetricsBottomButtonBinding floatingBtn, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CommonBasicToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.bgMetricsMain = bgMetricsMain;
    this.exploreCare = exploreCare;
    this.floatingBtn = floatingBtn;
    this.list = list;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgMetricFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgMetricFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters; attaching is done below with addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bg_metric_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgMetricFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-id check runs.
      ConstraintLayout bgMetricsMain = (ConstraintLayout) rootView;

      id = R.id.explore_care;
      View exploreCare = ViewBindings.findChildViewById(rootView, id);
      if (exploreCare == null) {
        break missingId;
      }
      // Binding the included layout right after finding it means a view missing inside it throws
      // from that class's bind, before floating_btn and the later ids are checked.
      OnboardingBottomNotificationBinding binding_exploreCare = OnboardingBottomNotificationBinding.bind(exploreCare);

      id = R.id.floating_btn;
      View floatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (floatingBtn == null) {
        break missingId;
      }
      MetricsBottomButtonBinding binding_floatingBtn = MetricsBottomButtonBinding.bind(floatingBtn);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // In this layout the swipe layout is a child of the root, so it is looked up rather than
      // cast from rootView.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      CommonBasicToolbarBinding binding_toolbarLayout = CommonBasicToolbarBinding.bind(toolbarLayout);

      // rootView is cast a second time for the constructor; it is the same object as
      // bgMetricsMain.
      return new BgMetricFragmentBinding((ConstraintLayout) rootView, bgMetricsMain,
          binding_exploreCare, binding_floatingBtn, list, swipeRefreshLayout,
          binding_toolbarLayout);
    }
    // id still holds the last value assigned, which is the lookup that returned null. For example,
    // if only toolbarLayout is absent, every earlier check passes and the message names
    // toolbarLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
