/*
 * Binds a ConstraintLayout toolbar that holds one Button, rightText. inflate builds
 * R.layout.toolbar_text_action and hands the root to bind. bind finds the button by id and either
 * returns a binding holding both views or throws NullPointerException naming the missing id.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class ToolbarTextActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button rightText;

  public ToolbarTextActionBinding(@NonNull ConstraintLayout rootView, @NonNull Button rightText) {
    this.rootView = rootView;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTextActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTextActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only if asked. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.toolbar_text_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTextActionBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // With a single required child, the only way to reach the error path below is a missing
    // rightText, so id is always R.id.rightText there.
    missingId: {
      id = R.id.rightText;
      // The found view is assigned to Button, so a rightText of another class fails with
      // ClassCastException rather than returning null.
      Button rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root class fails here with
      // ClassCastException after the button was found.
      return new ToolbarTextActionBinding((ConstraintLayout) rootView, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
