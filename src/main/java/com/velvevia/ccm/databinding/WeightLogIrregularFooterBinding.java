/*
 * Wraps the weight_log_irregular_footer layout, whose only referenced view is its LinearLayout
 * root; with no child lookups, binding just checks and casts that root.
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

public final class WeightLogIrregularFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WeightLogIrregularFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightLogIrregularFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached footer with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightLogIrregularFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.weight_log_irregular_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightLogIrregularFooterBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WeightLogIrregularFooterBinding((LinearLayout) rootView);
  }
}
