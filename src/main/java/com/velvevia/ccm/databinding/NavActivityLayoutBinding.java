/*
 * Binds the nav_activity_layout root, a ConstraintLayout, to its fragment container and an
 * included toolbar. bind finds the container and reuses the root as rootNavActivityLayout. It then
 * hands the toolbar view to CommonBasicToolbarBinding.bind, so the toolbar's own children are
 * reached through the nested binding held in the toolbar field.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class NavActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ConstraintLayout rootNavActivityLayout;

  /**
   * A nested binding built from the view found under R.id.toolbar, not a plain view reference.
   */
  @NonNull
  public final CommonBasicToolbarBinding toolbar;

  public NavActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container,
      @NonNull ConstraintLayout rootNavActivityLayout, @NonNull CommonBasicToolbarBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.rootNavActivityLayout = rootNavActivityLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view is attached by hand, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.nav_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavActivityLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // Lookups run container first, then toolbar, stopping at the first null; a missing container
    // is therefore reported before the root is cast or the toolbar is sought.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      ConstraintLayout rootNavActivityLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only once the toolbar view exists; nothing here catches an exception from the
      // nested bind, so it propagates to the caller.
      CommonBasicToolbarBinding binding_toolbar = CommonBasicToolbarBinding.bind(toolbar);

      return new NavActivityLayoutBinding((ConstraintLayout) rootView, container,
          rootNavActivityLayout, binding_toolbar);
    }
    // id still holds the ID of the lookup that returned null, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
