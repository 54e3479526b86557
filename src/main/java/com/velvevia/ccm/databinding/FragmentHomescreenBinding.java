/*
 * Wraps the home screen layout and exposes its toolbar, two blur views, toolbar divider,
 * swipe-to-refresh container, RecyclerView and a nested loading screen binding. inflate produces
 * the view tree and passes it to bind, which can also wrap a tree inflated elsewhere. bind takes
 * one field from the root itself, then finds the rest by ID in a fixed order, either returning the
 * binding or throwing for the first view not found.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentHomescreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind uses the root itself for this field.
   */
  @NonNull
  public final RelativeLayout homeMain;

  /**
   * A binding for the included loading screen layout, built inside bind from the view found under
   * loading_screen.
   */
  @NonNull
  public final LoadingScreenLayoutBinding loadingScreen;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarBlurMediationView;

  @NonNull
  public final View toolbarBlurView;

  @NonNull
  public final View toolbarDivider;

  public FragmentHomescreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout homeMain, @NonNull LoadingScreenLayoutBinding loadingScreen,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull View toolbarBlurMediationView,
      @NonNull View toolbarBlurView, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.homeMain = homeMain;
    this.loadingScreen = loadingScreen;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarBlurMediationView = toolbarBlurMediationView;
    this.toolbarBlurView = toolbarBlurView;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomescreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only contributes layout parameters; when attachToParent
    // is true the root is added through addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_homescreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomescreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException here and the
      // missing-ID path is never reached.
      RelativeLayout homeMain = (RelativeLayout) rootView;

      // From here each step stores its ID in id and breaks on null; with no swipe_refresh_layout
      // in the layout, recycler_view is found and the break at the next check leaves id as
      // swipe_refresh_layout for the message.
      id = R.id.loading_screen;
      View loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }
      // Wraps the found view before the remaining lookups, so anything
      // LoadingScreenLayoutBinding.bind throws surfaces before later views are checked.
      LoadingScreenLayoutBinding binding_loadingScreen = LoadingScreenLayoutBinding.bind(loadingScreen);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_blur_mediation_view;
      View toolbarBlurMediationView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBlurMediationView == null) {
        break missingId;
      }

      id = R.id.toolbar_blur_view;
      View toolbarBlurView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBlurView == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      return new FragmentHomescreenBinding((RelativeLayout) rootView, homeMain,
          binding_loadingScreen, recyclerView, swipeRefreshLayout, toolbar,
          toolbarBlurMediationView, toolbarBlurView, toolbarDivider);
    }
    // For example, a missing toolbar reports "com.velvevia.ccm:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
