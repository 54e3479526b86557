/*
 * Wraps the empty-activities layout, whose root doubles as the container field, and exposes its
 * image and title. inflate creates the layout and defers to bind, which checks the two children by
 * ID and throws if either is absent.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class EmptyActivitiesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyActivitiesContainer;

  @NonNull
  public final ImageView emptyActivityImage;

  @NonNull
  public final TextView emptyActivityTitle;

  public EmptyActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyActivitiesContainer, @NonNull ImageView emptyActivityImage,
      @NonNull TextView emptyActivityTitle) {
    this.rootView = rootView;
    this.emptyActivitiesContainer = emptyActivitiesContainer;
    this.emptyActivityImage = emptyActivityImage;
    this.emptyActivityTitle = emptyActivityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyActivitiesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The container is the root itself, cast rather than searched for; the cast runs before any
      // lookup, so a root that is not a ConstraintLayout throws ClassCastException before any
      // missing child is reported.
      ConstraintLayout emptyActivitiesContainer = (ConstraintLayout) rootView;

      // If the image is missing, id still holds empty_activity_image at the break, so the error
      // names it and the title is not searched.
      id = R.id.empty_activity_image;
      ImageView emptyActivityImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyActivityImage == null) {
        break missingId;
      }

      id = R.id.empty_activity_title;
      TextView emptyActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyActivityTitle == null) {
        break missingId;
      }

      return new EmptyActivitiesBinding((ConstraintLayout) rootView, emptyActivitiesContainer,
          emptyActivityImage, emptyActivityTitle);
    }
    // getResourceName turns the stored id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
