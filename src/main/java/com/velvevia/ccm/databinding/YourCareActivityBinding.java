/*
 * Binds a screen layout made of a toolbar and a fragment container under a LinearLayout root.
 * inflate loads the layout and hands the root to bind. bind finds the container and the toolbar by
 * id, wraps the toolbar in its own CommonBasicToolbarBinding, and builds this binding. If either
 * id is absent, the thrown NullPointerException names it.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class YourCareActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the FragmentContainerView found at R.id.container; a view of another class there makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final FragmentContainerView container;

  /**
   * A nested binding rather than a view, so the toolbar's children are reached through that
   * binding's own fields.
   */
  @NonNull
  public final CommonBasicToolbarBinding toolbar;

  public YourCareActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView container, @NonNull CommonBasicToolbarBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YourCareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YourCareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.your_care_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YourCareActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // container is checked first, so when both views are missing, the message names container,
      // not toolbar.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is kept only inside the nested binding; this class stores no direct
      // reference to it.
      CommonBasicToolbarBinding binding_toolbar = CommonBasicToolbarBinding.bind(toolbar);

      return new YourCareActivityBinding((LinearLayout) rootView, container, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
