/*
 * Binds a layout whose root element is itself an AppCompat Toolbar. bind checks for null, casts
 * the root, and stores the same Toolbar as both rootView and toolbar, so there are no child
 * lookups. inflate creates the view and delegates to bind.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velvevia.ccm.R;

public final class CommonBasicToolbarBinding implements ViewBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  public CommonBasicToolbarBinding(@NonNull androidx.appcompat.widget.Toolbar rootView,
      @NonNull androidx.appcompat.widget.Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBasicToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBasicToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the toolbar take the parent's layout
    // parameters; addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.common_basic_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBasicToolbarBinding bind(@NonNull View rootView) {
    // Because @NonNull is not enforced at run time, a null root is rejected here with a message
    // naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AppCompat Toolbar, otherwise this cast throws ClassCastException;
    // toolbar and rootView are the same object.
    Toolbar toolbar = (Toolbar) rootView;

    return new CommonBasicToolbarBinding((Toolbar) rootView, toolbar);
  }
}
