/*
 * Binds the homescreen_df_ble_empty_state_card layout: a MaterialCardView root with two barriers,
 * a container, an image, a message text, and included sections for additional content and the
 * title. It shares those two sections, and their df_ ids, with the BLE data card binding. It has
 * no data content section and adds the image, the message and a top barrier. bind looks each child
 * up in a fixed order, builds the section bindings through their own bind, and throws
 * NullPointerException naming the first id absent.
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

import com.google.android.material.card.MaterialCardView;
import com.velvevia.ccm.R;

public final class HomescreenDfBleEmptyStateCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Barrier bottomContentBarrier;

  /**
   * The same nested type the BLE data card uses, built from the df_additional_card_content child;
   * its rootView and troubleshootingCardContainer are that one view.
   */
  @NonNull
  public final HomescreenCardAdditionalContentBinding dfAdditionalCardContent;

  @NonNull
  public final ConstraintLayout dfCardContainer;

  @NonNull
  public final ImageView dfCardImage;

  @NonNull
  public final TextView dfCardMessage;

  /**
   * This is the same object as rootView; bind takes it from the root and does no lookup.
   */
  @NonNull
  public final MaterialCardView dfCardRoot;

  @NonNull
  public final ModularHomescreenCardTitleBinding dfCardTitleLayout;

  @NonNull
  public final Barrier topContentBarrier;

  public HomescreenDfBleEmptyStateCardBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier bottomContentBarrier,
      @NonNull HomescreenCardAdditionalContentBinding dfAdditionalCardContent,
      @NonNull ConstraintLayout dfCardContainer, @NonNull ImageView dfCardImage,
      @NonNull TextView dfCardMessage, @NonNull MaterialCardView dfCardRoot,
      @NonNull ModularHomescreenCardTitleBinding dfCardTitleLayout,
      @NonNull Barrier topContentBarrier) {
    this.rootView = rootView;
    this.bottomContentBarrier = bottomContentBarrier;
    this.dfAdditionalCardContent = dfAdditionalCardContent;
    this.dfCardContainer = dfCardContainer;
    this.dfCardImage = dfCardImage;
    this.dfCardMessage = dfCardMessage;
    this.dfCardRoot = dfCardRoot;
    this.dfCardTitleLayout = dfCardTitleLayout;
    this.topContentBarrier = topContentBarrier;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenDfBleEmptyStateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenDfBleEmptyStateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the card root that bind expects; with a non-null parent,
    // layout params still come from it.
    View root = inflater.inflate(R.layout.homescreen_df_ble_empty_state_card, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenDfBleEmptyStateCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottom_content_barrier;
      Barrier bottomContentBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bottomContentBarrier == null) {
        break missingId;
      }

      id = R.id.df_additional_card_content;
      View dfAdditionalCardContent = ViewBindings.findChildViewById(rootView, id);
      if (dfAdditionalCardContent == null) {
        break missingId;
      }
      // This runs before the container, image and message checks, so a gap inside the additional
      // content section is reported ahead of any of those.
      HomescreenCardAdditionalContentBinding binding_dfAdditionalCardContent = HomescreenCardAdditionalContentBinding.bind(dfAdditionalCardContent);

      id = R.id.df_card_container;
      ConstraintLayout dfCardContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dfCardContainer == null) {
        break missingId;
      }

      id = R.id.df_card_image;
      ImageView dfCardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dfCardImage == null) {
        break missingId;
      }

      id = R.id.df_card_message;
      TextView dfCardMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dfCardMessage == null) {
        break missingId;
      }

      // No lookup happens here; a root that is not a MaterialCardView fails with
      // ClassCastException after five lookups have succeeded, rather than with the missing-view
      // error.
      MaterialCardView dfCardRoot = (MaterialCardView) rootView;

      id = R.id.df_card_title_layout;
      View dfCardTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfCardTitleLayout == null) {
        break missingId;
      }
      ModularHomescreenCardTitleBinding binding_dfCardTitleLayout = ModularHomescreenCardTitleBinding.bind(dfCardTitleLayout);

      // This is checked last, so its absence is reported only when every other id, including those
      // inside the additional content section, was found.
      id = R.id.top_content_barrier;
      Barrier topContentBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (topContentBarrier == null) {
        break missingId;
      }

      // The root is cast again here; rootView and dfCardRoot passed to the constructor are the
      // same view.
      return new HomescreenDfBleEmptyStateCardBinding((MaterialCardView) rootView,
          bottomContentBarrier, binding_dfAdditionalCardContent, dfCardContainer, dfCardImage,
          dfCardMessage, dfCardRoot, binding_dfCardTitleLayout, topContentBarrier);
    }
    // id holds the lookup that returned null at this level, for example df_card_image if the image
    // is the first child absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
