/*
 * Holds direct references to the views of the homescreen_base_card layout, whose root is a
 * MaterialCardView. The inflate methods inflate that layout and pass its root to bind. bind looks
 * up each required child by id, wraps the included title layout in
 * ModularHomescreenCardTitleBinding and builds the holder. The first child it fails to find aborts
 * the lookup with a NullPointerException naming that id's resource. The references are final and
 * never change after construction.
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
import com.google.android.material.card.MaterialCardView;
import com.velvevia.ccm.R;

public final class HomescreenBaseCardBinding implements ViewBinding {

  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Barrier bottomContentBarrier;

  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * Same object as rootView, since bind casts the root itself into this field.
   */
  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final MaterialButton homescreenCardActionButton;

  @NonNull
  public final ImageView homescreenCardImage;

  @NonNull
  public final TextView homescreenCardMessage;

  @NonNull
  public final ModularHomescreenCardTitleBinding homescreenCardTitleLayout;

  @NonNull
  public final Barrier topContentBarrier;

  public HomescreenBaseCardBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier bottomContentBarrier, @NonNull ConstraintLayout cardContainer,
      @NonNull MaterialCardView cardRoot, @NonNull MaterialButton homescreenCardActionButton,
      @NonNull ImageView homescreenCardImage, @NonNull TextView homescreenCardMessage,
      @NonNull ModularHomescreenCardTitleBinding homescreenCardTitleLayout,
      @NonNull Barrier topContentBarrier) {
    this.rootView = rootView;
    this.bottomContentBarrier = bottomContentBarrier;
    this.cardContainer = cardContainer;
    this.cardRoot = cardRoot;
    this.homescreenCardActionButton = homescreenCardActionButton;
    this.homescreenCardImage = homescreenCardImage;
    this.homescreenCardMessage = homescreenCardMessage;
    this.homescreenCardTitleLayout = homescreenCardTitleLayout;
    this.topContentBarrier = topContentBarrier;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenBaseCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenBaseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, with parent only supplying layout parameters;
    // attaching is done by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.homescreen_base_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenBaseCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so after a break id names the missing
    // view; the checks run in a fixed order and stop at the first gap.
    missingId: {
      id = R.id.bottom_content_barrier;
      Barrier bottomContentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentBarrier == null) {
        break missingId;
      }

      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails here with a ClassCastException rather than the
      // missing-view error.
      MaterialCardView cardRoot = (MaterialCardView) rootView;

      id = R.id.homescreen_card_action_button;
      MaterialButton homescreenCardActionButton = ViewBindings.findChildViewById(rootView, id);
      if (homescreenCardActionButton == null) {
        break missingId;
      }

      id = R.id.homescreen_card_image;
      ImageView homescreenCardImage = ViewBindings.findChildViewById(rootView, id);
      if (homescreenCardImage == null) {
        break missingId;
      }

      id = R.id.homescreen_card_message;
      TextView homescreenCardMessage = ViewBindings.findChildViewById(rootView, id);
      if (homescreenCardMessage == null) {
        break missingId;
      }

      id = R.id.homescreen_card_title_layout;
      View homescreenCardTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (homescreenCardTitleLayout == null) {
        break missingId;
      }
      // The included title layout's root view is handed to its own binding class rather than kept
      // as a plain View.
      ModularHomescreenCardTitleBinding binding_homescreenCardTitleLayout = ModularHomescreenCardTitleBinding.bind(homescreenCardTitleLayout);

      id = R.id.top_content_barrier;
      Barrier topContentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topContentBarrier == null) {
        break missingId;
      }

      return new HomescreenBaseCardBinding((MaterialCardView) rootView, bottomContentBarrier,
          cardContainer, cardRoot, homescreenCardActionButton, homescreenCardImage,
          homescreenCardMessage, binding_homescreenCardTitleLayout, topContentBarrier);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message,
    // so a missing card image is reported by the homescreen_card_image id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
