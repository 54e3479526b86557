/*
 * Wraps a layout made of a single TextView that shows one resource entry. inflate creates the
 * view, and bind casts the root and stores it twice, as both rootView and resource, since there
 * are no child views to find.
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

public final class CoachingSessionResourceLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView resource;

  public CoachingSessionResourceLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView resource) {
    this.rootView = rootView;
    this.resource = resource;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachingSessionResourceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachingSessionResourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coaching_session_resource_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachingSessionResourceLayoutBinding bind(@NonNull View rootView) {
    // The null check runs before the cast, so a null root yields a NullPointerException labelled
    // "rootView" rather than an unlabelled one.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // resource and rootView refer to the same view, so a change made through either field shows in
    // the other.
    TextView resource = (TextView) rootView;

    return new CoachingSessionResourceLayoutBinding((TextView) rootView, resource);
  }
}
