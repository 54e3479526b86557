/*
 * Gives typed access to a shared activity layout: a CoordinatorLayout root with a content
 * container, a swipe-to-refresh layout and an included toolbar. inflate creates the tree and hands
 * it to bind, which looks up the children in a fixed order. The first missing child stops binding
 * with a NullPointerException naming its id. The toolbar is wrapped in its own
 * CommonBasicToolbarBinding, so callers reach the toolbar's views through the toolbar field.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class ActivityCommonLayoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout bottomBarCoordinatorLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CommonBasicToolbarBinding toolbar;

  public ActivityCommonLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomBarCoordinatorLayout, @NonNull LinearLayout container,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull CommonBasicToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bottomBarCoordinatorLayout = bottomBarCoordinatorLayout;
    this.container = container;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This field is the root view itself under a second name, not a child lookup, so it can
      // never be the missing id.
      CoordinatorLayout bottomBarCoordinatorLayout = (CoordinatorLayout) rootView;

      // The lookups run in the order container, swipe_refresh_layout, toolbar. When several are
      // absent, only the first one is reported.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar id marks the root of an included layout, which is why its view goes to the
      // nested binding's bind instead of being stored directly.
      CommonBasicToolbarBinding binding_toolbar = CommonBasicToolbarBinding.bind(toolbar);

      return new ActivityCommonLayoutBinding((CoordinatorLayout) rootView,
          bottomBarCoordinatorLayout, container, swipeRefreshLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
