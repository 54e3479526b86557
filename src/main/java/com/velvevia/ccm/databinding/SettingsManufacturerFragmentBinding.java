/*
 * Binds the views of the settings_manufacturer_fragment layout to typed final fields. Both inflate
 * overloads create the layout and pass its root to bind. bind looks up four required children in a
 * fixed order, wraps three of them in nested bindings, and builds the instance. A missing child
 * ends the search and throws, naming that id.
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

import com.velvevia.ccm.R;

public final class SettingsManufacturerFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SettingsBaseItemLayoutBinding authRepView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final SettingsBaseItemLayoutBinding manufacturerView;

  @NonNull
  public final CommonBasicToolbarBinding toolbarLayout;

  public SettingsManufacturerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingsBaseItemLayoutBinding authRepView, @NonNull View dividerView,
      @NonNull SettingsBaseItemLayoutBinding manufacturerView,
      @NonNull CommonBasicToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.authRepView = authRepView;
    this.dividerView = dividerView;
    this.manufacturerView = manufacturerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsManufacturerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsManufacturerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, is returned. The root
    // is added by hand afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.settings_manufacturer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsManufacturerFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the one that failed. For example, if
    // auth_rep_view is found but divider_view is not, the block exits with id = R.id.divider_view
    // and manufacturer_view is never checked.
    missingId: {
      id = R.id.auth_rep_view;
      View authRepView = ViewBindings.findChildViewById(rootView, id);
      if (authRepView == null) {
        break missingId;
      }
      // Each nested binding is built as soon as its view is found, before the later lookups run.
      SettingsBaseItemLayoutBinding binding_authRepView = SettingsBaseItemLayoutBinding.bind(authRepView);

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.manufacturer_view;
      View manufacturerView = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerView == null) {
        break missingId;
      }
      SettingsBaseItemLayoutBinding binding_manufacturerView = SettingsBaseItemLayoutBinding.bind(manufacturerView);

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      CommonBasicToolbarBinding binding_toolbarLayout = CommonBasicToolbarBinding.bind(toolbarLayout);

      // The root is cast only here, after every lookup succeeds; a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new SettingsManufacturerFragmentBinding((ConstraintLayout) rootView, binding_authRepView,
          dividerView, binding_manufacturerView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
