/*
 * View binding for the homescreen_pbc_enrollment_card layout, holding the card's title, message,
 * image, action button and two barriers, with no binding component involved. inflate inflates the
 * layout without attaching it, optionally adds the result to the parent, then calls bind. bind
 * looks up each required child by id in a fixed order and returns a binding only when all six are
 * found. The first missing id in that order ends the lookup with a NullPointerException naming
 * that resource, and the root view itself doubles as pbcEnrollmentCardRoot.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

/**
 * All view bindings associated with the homescreen_pbc_enrollment_card.xml layout.
 */
public final class HomescreenPbcEnrollmentCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomContentBarrier;

  @NonNull
  public final MaterialButton pbcEnrollmentCardActionButton;

  @NonNull
  public final ImageView pbcEnrollmentCardImage;

  @NonNull
  public final TextView pbcEnrollmentCardMessage;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout pbcEnrollmentCardRoot;

  @NonNull
  public final TextView pbcEnrollmentCardTitle;

  @NonNull
  public final Barrier topContentBarrier;

  public HomescreenPbcEnrollmentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomContentBarrier,
      @NonNull MaterialButton pbcEnrollmentCardActionButton,
      @NonNull ImageView pbcEnrollmentCardImage, @NonNull TextView pbcEnrollmentCardMessage,
      @NonNull ConstraintLayout pbcEnrollmentCardRoot, @NonNull TextView pbcEnrollmentCardTitle,
      @NonNull Barrier topContentBarrier) {
    this.rootView = rootView;
    this.bottomContentBarrier = bottomContentBarrier;
    this.pbcEnrollmentCardActionButton = pbcEnrollmentCardActionButton;
    this.pbcEnrollmentCardImage = pbcEnrollmentCardImage;
    this.pbcEnrollmentCardMessage = pbcEnrollmentCardMessage;
    this.pbcEnrollmentCardRoot = pbcEnrollmentCardRoot;
    this.pbcEnrollmentCardTitle = pbcEnrollmentCardTitle;
    this.topContentBarrier = topContentBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenPbcEnrollmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenPbcEnrollmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout parameters
    // while leaving the add to the next step.
    View root = inflater.inflate(R.layout.homescreen_pbc_enrollment_card, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenPbcEnrollmentCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it.
    missingId: {
      // id is reassigned before each lookup, so when a break happens it still holds the id that
      // was not found.
      id = R.id.bottom_content_barrier;
      Barrier bottomContentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentBarrier == null) {
        break missingId;
      }

      id = R.id.pbc_enrollment_card_action_button;
      MaterialButton pbcEnrollmentCardActionButton = ViewBindings.findChildViewById(rootView, id);
      if (pbcEnrollmentCardActionButton == null) {
        break missingId;
      }

      id = R.id.pbc_enrollment_card_image;
      ImageView pbcEnrollmentCardImage = ViewBindings.findChildViewById(rootView, id);
      if (pbcEnrollmentCardImage == null) {
        break missingId;
      }

      id = R.id.pbc_enrollment_card_message;
      TextView pbcEnrollmentCardMessage = ViewBindings.findChildViewById(rootView, id);
      if (pbcEnrollmentCardMessage == null) {
        break missingId;
      }

      // The root is reused rather than searched for. If it is not a ConstraintLayout, the cast
      // throws ClassCastException.
      ConstraintLayout pbcEnrollmentCardRoot = (ConstraintLayout) rootView;

      id = R.id.pbc_enrollment_card_title;
      TextView pbcEnrollmentCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (pbcEnrollmentCardTitle == null) {
        break missingId;
      }

      id = R.id.top_content_barrier;
      Barrier topContentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topContentBarrier == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new HomescreenPbcEnrollmentCardBinding((ConstraintLayout) rootView,
          bottomContentBarrier, pbcEnrollmentCardActionButton, pbcEnrollmentCardImage,
          pbcEnrollmentCardMessage, pbcEnrollmentCardRoot, pbcEnrollmentCardTitle,
          topContentBarrier);
    }
    // Example: if the action button is missing, id still equals
    // R.id.pbc_enrollment_card_action_button, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
