/*
 * Binds a layout that is a single view: the spacer field and the root are the same object, so no
 * child lookup is done and bind cannot fail on a missing view.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvevia.ccm.R;

public final class EmptySpaceViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View bottomSpacer;

  public EmptySpaceViewBinding(@NonNull View rootView, @NonNull View bottomSpacer) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySpaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptySpaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_space_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySpaceViewBinding bind(@NonNull View rootView) {
    // An explicit null check throws NullPointerException with the message rootView, as nothing
    // below dereferences the view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Aliases the root, so changing bottomSpacer changes the whole layout.
    View bottomSpacer = rootView;

    return new EmptySpaceViewBinding(rootView, bottomSpacer);
  }
}
