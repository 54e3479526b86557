/*
 * Binds a layout whose ConstraintLayout root holds a single MaterialButton, and exposes that root
 * both as rootView and as floatingBtnContainer. bind looks up action_btn first and only then casts
 * the root, so a missing button is reported before the root type is checked. inflate loads
 * metrics_bottom_button and passes the result to bind.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class MetricsBottomButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, so the view under action_btn must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final MaterialButton actionBtn;

  @NonNull
  public final ConstraintLayout floatingBtnContainer;

  public MetricsBottomButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionBtn, @NonNull ConstraintLayout floatingBtnContainer) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.floatingBtnContainer = floatingBtnContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricsBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricsBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params; attaching happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.metrics_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricsBottomButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child, so this is the only ID that can ever appear in the error message
      // below.
      id = R.id.action_btn;
      MaterialButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      // The root layout is itself the floating button container.
      ConstraintLayout floatingBtnContainer = (ConstraintLayout) rootView;

      return new MetricsBottomButtonBinding((ConstraintLayout) rootView, actionBtn,
          floatingBtnContainer);
    }
    // Reached only when action_btn was not found, since no other lookup can break out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
