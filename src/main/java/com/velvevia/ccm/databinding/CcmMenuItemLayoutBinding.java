/*
 * Gives typed access to a menu item row: a ConstraintLayout root with an arrow image and a text
 * view. inflate creates the row and hands it to bind. bind looks both children up by id and
 * returns a binding only if both exist; otherwise it throws a NullPointerException that names the
 * missing id.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class CcmMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuArrow;

  @NonNull
  public final TextView menuItemText;

  public CcmMenuItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView menuArrow, @NonNull TextView menuItemText) {
    this.rootView = rootView;
    this.menuArrow = menuArrow;
    this.menuItemText = menuItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcmMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the returned root is not attached anywhere, and the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcmMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ccm_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcmMenuItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The arrow is checked before the text, so when both are missing the exception names
      // menu_arrow.
      id = R.id.menu_arrow;
      ImageView menuArrow = ViewBindings.findChildViewById(rootView, id);
      if (menuArrow == null) {
        break missingId;
      }

      id = R.id.menu_item_text;
      TextView menuItemText = ViewBindings.findChildViewById(rootView, id);
      if (menuItemText == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed, and the cast requires the layout root
      // to be a ConstraintLayout.
      return new CcmMenuItemLayoutBinding((ConstraintLayout) rootView, menuArrow, menuItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
