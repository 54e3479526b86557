/*
 * Binds a ConstraintLayout toolbar that holds a locale TextView and a logo ImageView. The root is
 * exposed twice, as rootView and localeToolbarRoot. inflate builds
 * R.layout.toolbar_with_locale_selection and calls bind. bind looks up locale_btn and then logo,
 * throwing NullPointerException with the first missing id's name.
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

public final class ToolbarWithLocaleSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView localeBtn;

  @NonNull
  public final ConstraintLayout localeToolbarRoot;

  @NonNull
  public final ImageView logo;

  public ToolbarWithLocaleSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView localeBtn, @NonNull ConstraintLayout localeToolbarRoot,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.localeBtn = localeBtn;
    this.localeToolbarRoot = localeToolbarRoot;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithLocaleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithLocaleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only on request, so a null parent combined with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.toolbar_with_locale_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithLocaleSelectionBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // Only two lookups can fail, so the error path reports either locale_btn or logo, whichever is
    // missing first.
    missingId: {
      id = R.id.locale_btn;
      TextView localeBtn = ViewBindings.findChildViewById(rootView, id);
      if (localeBtn == null) {
        break missingId;
      }

      // localeToolbarRoot is the root itself, so it needs no lookup and id is left unchanged. A
      // missing logo is therefore still reported as R.id.logo, not as the root's id. A
      // non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout localeToolbarRoot = (ConstraintLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // rootView and localeToolbarRoot are the same object, so a change made through either field
      // shows in both.
      return new ToolbarWithLocaleSelectionBinding((ConstraintLayout) rootView, localeBtn,
          localeToolbarRoot, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
