/*
 * Binds a layout whose only named view is its root. bind checks the view for null, casts it to
 * ConstraintLayout, and stores that one object as both root and vitalSnapContainer.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvevia.ccm.R;

public final class FragmentBgVitalSnapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Refers to the same view object as root.
   */
  @NonNull
  public final ConstraintLayout vitalSnapContainer;

  public FragmentBgVitalSnapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vitalSnapContainer) {
    this.root = rootView;
    this.vitalSnapContainer = vitalSnapContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBgVitalSnapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBgVitalSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bg_vital_snap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBgVitalSnapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, not a child found by id, so no lookup can fail here. A
    // root of another type throws ClassCastException instead.
    ConstraintLayout vitalSnapContainer = (ConstraintLayout) rootView;

    return new FragmentBgVitalSnapBinding((ConstraintLayout) rootView, vitalSnapContainer);
  }
}
