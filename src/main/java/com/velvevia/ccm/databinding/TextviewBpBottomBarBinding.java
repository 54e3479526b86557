/*
 * Gives typed access to a layout whose root is a single TextView. inflate builds the view from
 * R.layout.textview_bp_bottom_bar and passes it to bind, which checks for null and casts.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvevia.ccm.R;

public final class TextviewBpBottomBarBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public TextviewBpBottomBarBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewBpBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewBpBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater take layout params from
    // parent without attaching the view. Attaching happens below only on request, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.textview_bp_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewBpBottomBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here, but a root that is not a TextView fails with
    // ClassCastException.
    return new TextviewBpBottomBarBinding((TextView) rootView);
  }
}
