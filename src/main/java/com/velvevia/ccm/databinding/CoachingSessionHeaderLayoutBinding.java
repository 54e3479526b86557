/*
 * Binds a layout whose root is itself the header TextView, so there are no children to look up.
 * inflate creates the view and bind wraps it, with the same object stored as both the root and the
 * header field.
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

public final class CoachingSessionHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView header;

  public CoachingSessionHeaderLayoutBinding(@NonNull TextView rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachingSessionHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachingSessionHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coaching_session_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachingSessionHeaderLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this explicit check makes a null
    // root fail with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header is the root view itself; a root that is not a TextView throws ClassCastException
    // here.
    TextView header = (TextView) rootView;

    return new CoachingSessionHeaderLayoutBinding((TextView) rootView, header);
  }
}
