/*
 * Binds a layout whose root TextView is also exposed as btnCancel, so both fields refer to one
 * view. inflate reads R.layout.textview_close and delegates to bind.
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

public final class TextviewCloseBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView btnCancel;

  public TextviewCloseBinding(@NonNull TextView rootView, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true, parent.addView
    // below needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.textview_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewCloseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the cancel button, so no lookup by id is done. A root of any other class
    // fails here with ClassCastException.
    TextView btnCancel = (TextView) rootView;

    return new TextviewCloseBinding((TextView) rootView, btnCancel);
  }
}
