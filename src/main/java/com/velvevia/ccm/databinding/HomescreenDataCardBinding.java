/*
 * Binds the homescreen_data_card layout: a MaterialCardView root holding a container, a button, an
 * info text, a target button and two included sections for data content and the title. For each
 * included section, bind finds the child by id and hands it to that section's own bind. The
 * returned object therefore nests a HomescreenDataCardContentBinding and a
 * ModularHomescreenCardTitleBinding. A child missing at this level, or inside the data content
 * section, ends with NullPointerException naming that id, and no partly built instance is
 * returned.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velvevia.ccm.R;

public final class HomescreenDataCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * This is the same object as rootView; bind takes it from the root and does no lookup.
   */
  @NonNull
  public final MaterialCardView cardRoot;

  /**
   * Built by HomescreenDataCardContentBinding.bind from the data_card_content child, so its
   * rootView and cardContainer are that child view.
   */
  @NonNull
  public final HomescreenDataCardContentBinding dataCardContent;

  @NonNull
  public final MaterialButton homescreenCardButton;

  @NonNull
  public final TextView homescreenCardInfoTextView;

  @NonNull
  public final ModularHomescreenCardTitleBinding homescreenCardTitleLayout;

  @NonNull
  public final Button targetButton;

  public HomescreenDataCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull MaterialCardView cardRoot,
      @NonNull HomescreenDataCardContentBinding dataCardContent,
      @NonNull MaterialButton homescreenCardButton,
      @NonNull TextView homescreenCardInfoTextView,
      @NonNull ModularHomescreenCardTitleBinding homescreenCardTitleLayout,
      @NonNull Button targetButton) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardRoot = cardRoot;
    this.dataCardContent = dataCardContent;
    this.homescreenCardButton = homescreenCardButton;
    this.homescreenCardInfoTextView = homescreenCardInfoTextView;
    this.homescreenCardTitleLayout = homescreenCardTitleLayout;
    this.targetButton = targetButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenDataCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenDataCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card itself rather than parent; attaching, when requested, is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.homescreen_data_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenDataCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.card_container;
      ConstraintLayout cardContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // This needs no lookup and so cannot break out; a root of another type fails here with
      // ClassCastException, after card_container was already found.
      MaterialCardView cardRoot = (MaterialCardView) rootView;

      id = R.id.data_card_content;
      // The child is kept as a plain View because the nested bind casts it to ConstraintLayout
      // itself.
      View dataCardContent = ViewBindings.findChildViewById(rootView, id);
      if (dataCardContent == null) {
        break missingId;
      }
      // If this child lacks one of its own views, the nested bind throws with that view's id, for
      // example changeLabel, before any later id here is tried.
      HomescreenDataCardContentBinding binding_dataCardContent = HomescreenDataCardContentBinding.bind(dataCardContent);

      id = R.id.homescreen_card_button;
      MaterialButton homescreenCardButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (homescreenCardButton == null) {
        break missingId;
      }

      id = R.id.homescreen_card_info_text_view;
      TextView homescreenCardInfoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homescreenCardInfoTextView == null) {
        break missingId;
      }

      id = R.id.homescreen_card_title_layout;
      View homescreenCardTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (homescreenCardTitleLayout == null) {
        break missingId;
      }
      // This runs only once the title child has been found; any failure it raises comes from that
      // bind rather than from the message built below.
      ModularHomescreenCardTitleBinding binding_homescreenCardTitleLayout = ModularHomescreenCardTitleBinding.bind(homescreenCardTitleLayout);

      // This is checked last, so its absence is reported only when every earlier id, including
      // those inside the data content section, was found.
      id = R.id.targetButton;
      Button targetButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (targetButton == null) {
        break missingId;
      }

      return new HomescreenDataCardBinding((MaterialCardView) rootView, cardContainer, cardRoot,
          binding_dataCardContent, homescreenCardButton, homescreenCardInfoTextView,
          binding_homescreenCardTitleLayout, targetButton);
    }
    // id is whichever id was tried last before the break, for example homescreen_card_button if
    // that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
