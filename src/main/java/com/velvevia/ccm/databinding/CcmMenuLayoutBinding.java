/*
 * Binds a screen layout made of a RecyclerView menu list and an included toolbar. After finding
 * the list, bind finds the toolbar's root view by id and passes it to
 * CommonBasicToolbarBinding.bind. That class resolves the toolbar's own children, which are
 * exposed here as a nested binding rather than as flat fields.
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

import com.velvevia.ccm.R;

public final class CcmMenuLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView menuList;

  /**
   * Holds a nested binding built from the view with id toolbar_layout, rather than that view
   * itself.
   */
  @NonNull
  public final CommonBasicToolbarBinding toolbarLayout;

  public CcmMenuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView menuList, @NonNull CommonBasicToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.menuList = menuList;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcmMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcmMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ccm_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcmMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_list;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // The toolbar is looked up as a plain View because only its existence is checked here; its
      // type and children are left to the nested bind.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // This runs only after both ids are found, so whatever the nested bind does with a malformed
      // toolbar happens here, before this binding is built.
      CommonBasicToolbarBinding binding_toolbarLayout = CommonBasicToolbarBinding.bind(toolbarLayout);

      return new CcmMenuLayoutBinding((ConstraintLayout) rootView, menuList,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
