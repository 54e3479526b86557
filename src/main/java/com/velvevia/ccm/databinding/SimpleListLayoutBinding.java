/*
 * Binds the simple_list_layout layout: a RecyclerView, an AppBarLayout and a toolbar wrapped in a
 * nested binding, all under a ConstraintLayout root. The inflate overloads create the tree and
 * call bind. bind finds the three views in a fixed order and throws on the first one missing.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.velvevia.ccm.R;

public final class SimpleListLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView simpleList;

  @NonNull
  public final CommonToolbarBinding titleToolbar;

  @NonNull
  public final AppBarLayout toolbar;

  public SimpleListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView simpleList, @NonNull CommonToolbarBinding titleToolbar,
      @NonNull AppBarLayout toolbar) {
    this.rootView = rootView;
    this.simpleList = simpleList;
    this.titleToolbar = titleToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is simple_list, title_toolbar, toolbar. id names the last lookup tried, which
    // after a break is the missing one, and getResourceName turns it into the name used in the
    // message.
    missingId: {
      id = R.id.simple_list;
      RecyclerView simpleList = ViewBindings.findChildViewById(rootView, id);
      if (simpleList == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      View titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }
      // The nested binding is built before toolbar is looked up, so its bind has already run by
      // the time a missing toolbar aborts this one.
      CommonToolbarBinding binding_titleToolbar = CommonToolbarBinding.bind(titleToolbar);

      id = R.id.toolbar;
      AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // titleToolbar is stored as its nested binding rather than as the View that was found.
      return new SimpleListLayoutBinding((ConstraintLayout) rootView, simpleList,
          binding_titleToolbar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
