/*
 * Binds the common_toolbar layout, whose root element is itself a Toolbar, and exposes its one
 * child button. bind needs only a single lookup for rightText; the toolbar field is the root view
 * cast, not a separate lookup. rootView and toolbar therefore always refer to the same object.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class CommonToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final Button rightText;

  @NonNull
  public final Toolbar toolbar;

  public CommonToolbarBinding(@NonNull Toolbar rootView, @NonNull Button rightText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rightText = rightText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_toolbar, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rightText;
      Button rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // The toolbar is the root itself, so no ID lookup is needed and this step cannot add a
      // missing-ID failure.
      Toolbar toolbar = (Toolbar) rootView;

      return new CommonToolbarBinding((Toolbar) rootView, rightText, toolbar);
    }
    // Only reachable when rightText was not found, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
