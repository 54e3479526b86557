/*
 * Builds a view binding for the settings screen. bind looks up the app bar, the three footer texts
 * and the settings RecyclerView, takes the root as settingsWrapper, and binds the included toolbar
 * through CommonToolbarBinding. Any missing view ends in a NullPointerException naming the first
 * absent id in lookup order. Otherwise all references are kept in final fields for the screen to
 * use.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.velvevia.ccm.R;

public final class SettingsFragBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView lastAccessedFooter;

  @NonNull
  public final TextView settingsFooter1;

  @NonNull
  public final TextView settingsFooter2;

  @NonNull
  public final RecyclerView settingsListview;

  @NonNull
  public final ConstraintLayout settingsWrapper;

  /**
   * Nested binding for the included toolbar, so its views are reached through this object rather
   * than as direct fields.
   */
  @NonNull
  public final CommonToolbarBinding toolbarLayout;

  public SettingsFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView lastAccessedFooter,
      @NonNull TextView settingsFooter1, @NonNull TextView settingsFooter2,
      @NonNull RecyclerView settingsListview, @NonNull ConstraintLayout settingsWrapper,
      @NonNull CommonToolbarBinding toolbarLayout) {
    this.root = rootView;
    this.appbarLayout = appbarLayout;
    this.lastAccessedFooter = lastAccessedFooter;
    this.settingsFooter1 = settingsFooter1;
    this.settingsFooter2 = settingsFooter2;
    this.settingsListview = settingsListview;
    this.settingsWrapper = settingsWrapper;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsFragBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root has no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation. The later addView runs only when
    // attachToParent is true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.settings_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null, so at most one missing id is
      // reported.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.last_accessed_footer;
      TextView lastAccessedFooter = ViewBindings.findChildViewById(rootView, id);
      if (lastAccessedFooter == null) {
        break missingId;
      }

      id = R.id.settings_footer1;
      TextView settingsFooter1 = ViewBindings.findChildViewById(rootView, id);
      if (settingsFooter1 == null) {
        break missingId;
      }

      id = R.id.settings_footer2;
      TextView settingsFooter2 = ViewBindings.findChildViewById(rootView, id);
      if (settingsFooter2 == null) {
        break missingId;
      }

      id = R.id.settings_listview;
      RecyclerView settingsListview = ViewBindings.findChildViewById(rootView, id);
      if (settingsListview == null) {
        break missingId;
      }

      // The wrapper is the root view cast, not a child, so no id check is needed for it.
      ConstraintLayout settingsWrapper = (ConstraintLayout) rootView;

      id = R.id.toolbar_layout;
      // The included toolbar is first found as a plain View by its include id. It is then wrapped
      // by CommonToolbarBinding.bind, which receives the included layout's root.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      CommonToolbarBinding binding_toolbarLayout = CommonToolbarBinding.bind(toolbarLayout);

      return new SettingsFragBinding((ConstraintLayout) rootView, appbarLayout, lastAccessedFooter,
          settingsFooter1, settingsFooter2, settingsListview, settingsWrapper,
          binding_toolbarLayout);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
