/*
 * Binds a layout made of a single plain View that serves as both the root and bottomSpacer. No
 * lookup by id is needed, so bind fails only on a null root.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvevia.ccm.R;

public final class ToolbarSpacerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View bottomSpacer;

  public ToolbarSpacerBinding(@NonNull View rootView, @NonNull View bottomSpacer) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView below throws. Otherwise
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.toolbar_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSpacerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bottomSpacer is the root itself, so both fields hold the same object. No cast is made, so a
    // root of any View class is accepted.
    View bottomSpacer = rootView;

    return new ToolbarSpacerBinding(rootView, bottomSpacer);
  }
}
