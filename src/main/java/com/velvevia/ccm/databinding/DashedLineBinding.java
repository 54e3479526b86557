/*
 * Wraps the dashed_line layout, whose root is a plain View with no referenced children. bind only
 * checks for null and stores the root, so getRoot returns exactly the view that was inflated or
 * passed in.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvevia.ccm.R;

public final class DashedLineBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public DashedLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DashedLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashedLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashed_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashedLineBinding bind(@NonNull View rootView) {
    // With no child views to look up, a null root is the one case bind rejects; any non-null View
    // is accepted without a cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DashedLineBinding(rootView);
  }
}
