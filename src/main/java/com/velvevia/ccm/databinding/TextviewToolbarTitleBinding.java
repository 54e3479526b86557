/*
 * Wraps a layout whose root is one TextView used as a toolbar title. inflate builds
 * R.layout.textview_toolbar_title and hands the root to bind, which only null-checks and casts it.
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

public final class TextviewToolbarTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public TextviewToolbarTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewToolbarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps parent's layout params while
    // letting the caller choose whether to attach. A null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.textview_toolbar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewToolbarTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view held, so a layout whose root is not a TextView fails here with
    // ClassCastException.
    return new TextviewToolbarTitleBinding((TextView) rootView);
  }
}
