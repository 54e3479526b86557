/*
 * Wraps the bottom sheet layout, whose root is a LinearLayout, so callers get it through typed
 * fields. The inflate overloads build the view and hand it to bind, which only null-checks the
 * view and casts it because no child views are looked up.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvevia.ccm.R;

public final class BottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomDialogContainer;

  public BottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomDialogContainer) {
    this.rootView = rootView;
    this.bottomDialogContainer = bottomDialogContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated view itself rather than parent; parent only
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView, because the container is the root itself; a root that is not a
    // LinearLayout throws ClassCastException.
    LinearLayout bottomDialogContainer = (LinearLayout) rootView;

    return new BottomSheetLayoutBinding((LinearLayout) rootView, bottomDialogContainer);
  }
}
