/*
 * Binds a layout whose root view is itself a Chip and which has no child views to look up, so the
 * binding holds only that root. The inflate overloads inflate the layout and pass the result to
 * bind, which checks for null and casts.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.velvevia.ccm.R;

public final class CategoryChipLayoutBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  public CategoryChipLayoutBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryChipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryChipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_chip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryChipLayoutBinding bind(@NonNull View rootView) {
    // There is no id lookup here that could fail, so the only check is this explicit null test on
    // the argument itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CategoryChipLayoutBinding((Chip) rootView);
  }
}
