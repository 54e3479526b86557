/*
 * Binds a ConstraintLayout that holds a Toolbar and an included top bar. The top bar is exposed as
 * its own BaseTopBarActivityBinding rather than as a raw view. inflate builds
 * R.layout.view_top_bar and calls bind. bind finds toolbar, then top_bar, wraps the latter in its
 * nested binding, and throws NullPointerException naming the first missing id.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class ViewTopBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BaseTopBarActivityBinding topBar;

  public ViewTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull BaseTopBarActivityBinding topBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. It must be non-null when attachToParent is true, because
    // addView is called on it below.
    View root = inflater.inflate(R.layout.view_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopBarBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // The labeled block funnels both failed lookups to one error path. If toolbar exists but
    // top_bar does not, id is R.id.top_bar at the break.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // top_bar is fetched as a plain View because its typed children are reached through the
      // nested binding, not through this one.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The nested bind runs only after top_bar was found, so any further checks apply to the
      // included layout's own children.
      BaseTopBarActivityBinding binding_topBar = BaseTopBarActivityBinding.bind(topBar);

      return new ViewTopBarBinding((ConstraintLayout) rootView, toolbar, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
