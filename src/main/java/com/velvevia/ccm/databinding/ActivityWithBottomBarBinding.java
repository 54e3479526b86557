/*
 * Binds a screen layout made of a LinearLayout container, a SwipeRefreshLayout, and two included
 * layouts, a bottom bar and a toolbar, each wrapped in its own binding class. The inflate
 * overloads inflate the resource detached, add it to the parent if asked, and call bind. bind
 * resolves each id in turn, binds the included layouts as it meets them, and throws a
 * NullPointerException naming the first view it cannot find.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class ActivityWithBottomBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BpCommonBottomBarBinding bottomBar;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout bottomBarCoordinatorLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CommonBasicToolbarBinding toolbar;

  public ActivityWithBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull BpCommonBottomBarBinding bottomBar,
      @NonNull ConstraintLayout bottomBarCoordinatorLayout, @NonNull LinearLayout container,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull CommonBasicToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomBarCoordinatorLayout = bottomBarCoordinatorLayout;
    this.container = container;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand so the returned view is the layout root, not the parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_with_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithBottomBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup breaks out of this block with id left on the failing view, and control falls
    // through to the shared error.
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // The bottom bar is bound before the later views are checked. If one of those is missing,
      // this child binding is dropped and the error is thrown.
      BpCommonBottomBarBinding binding_bottomBar = BpCommonBottomBarBinding.bind(bottomBar);

      // There is no lookup for this field because it is the root itself. A root of another type
      // throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout bottomBarCoordinatorLayout = (ConstraintLayout) rootView;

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
      CommonBasicToolbarBinding binding_toolbar = CommonBasicToolbarBinding.bind(toolbar);

      return new ActivityWithBottomBarBinding((ConstraintLayout) rootView, binding_bottomBar,
          bottomBarCoordinatorLayout, container, swipeRefreshLayout, binding_toolbar);
    }
    // Converts the failed id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
