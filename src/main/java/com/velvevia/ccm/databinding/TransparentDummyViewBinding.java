/*
 * Binds a ConstraintLayout root that holds one FragmentContainerView, transparentContainer.
 * inflate builds R.layout.transparent_dummy_view and passes the root to bind. bind finds the
 * container by id, then either returns a binding with both views or throws NullPointerException
 * naming the missing id.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class TransparentDummyViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView transparentContainer;

  public TransparentDummyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView transparentContainer) {
    this.rootView = rootView;
    this.transparentContainer = transparentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransparentDummyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransparentDummyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent without attaching. Attaching is done by hand
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.transparent_dummy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransparentDummyViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // The container is the only required child, so reaching the error path means id is
    // R.id.transparent_container.
    missingId: {
      id = R.id.transparent_container;
      // The search is by id below rootView. A view with that id but of another class fails with
      // ClassCastException at this assignment instead of returning null.
      FragmentContainerView transparentContainer = ViewBindings.findChildViewById(rootView, id);
      if (transparentContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // the container was found.
      return new TransparentDummyViewBinding((ConstraintLayout) rootView, transparentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
