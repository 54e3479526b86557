/*
 * Wraps a layout whose root is itself a single TextView, so binding needs no child lookups and
 * exposes only that view.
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

public final class AlertDialogTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public AlertDialogTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds it by hand. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.alert_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogTitleBinding bind(@NonNull View rootView) {
    // An explicit null check, since there is no child lookup that would fail first. The cast below
    // then requires a TextView root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AlertDialogTitleBinding((TextView) rootView);
  }
}
