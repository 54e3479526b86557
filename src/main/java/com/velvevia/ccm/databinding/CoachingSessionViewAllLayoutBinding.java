/*
 * Wraps a layout consisting of one Button, the view-all control, exposed only as the root. inflate
 * creates the view and bind casts it, with no child lookups. The result is a holder whose getRoot
 * is the button itself.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvevia.ccm.R;

public final class CoachingSessionViewAllLayoutBinding implements ViewBinding {
  @NonNull
  public final Button rootView;

  public CoachingSessionViewAllLayoutBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachingSessionViewAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachingSessionViewAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters while attachToRoot stays false; addView below attaches
    // the view, and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.coaching_session_view_all_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachingSessionViewAllLayoutBinding bind(@NonNull View rootView) {
    // The explicit null check gives a null root a NullPointerException message naming the
    // argument, which the annotation alone does not enforce.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button fails this cast with ClassCastException.
    return new CoachingSessionViewAllLayoutBinding((Button) rootView);
  }
}
