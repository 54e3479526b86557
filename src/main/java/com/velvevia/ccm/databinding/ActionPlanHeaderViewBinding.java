/*
 * Wraps the action_plan_header_view layout, whose root is itself a single TextView, so the binding
 * holds just that one view. inflate creates the layout and forwards its root to bind, which
 * rejects a null view and casts the root to TextView.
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

public final class ActionPlanHeaderViewBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ActionPlanHeaderViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPlanHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionPlanHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_plan_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionPlanHeaderViewBinding bind(@NonNull View rootView) {
    // Checked explicitly even though the parameter is annotated @NonNull, because the annotation
    // does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not a TextView fails here with a ClassCastException.
    return new ActionPlanHeaderViewBinding((TextView) rootView);
  }
}
