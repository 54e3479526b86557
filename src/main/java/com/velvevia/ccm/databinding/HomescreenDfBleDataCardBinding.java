/*
 * Binds the homescreen_df_ble_data_card layout: a MaterialCardView root with a barrier, a
 * container, and three included sections for data content, additional content and the title, each
 * wrapped in its own binding. bind checks the barrier, then the two content sections, then the
 * container and the title. It hands each section view it finds to that section's bind, and the
 * first absent id ends in NullPointerException. Because the nested binds run partway through this
 * sequence, a view missing inside the data content section is reported before a missing
 * df_card_container at this level.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velvevia.ccm.R;

public final class HomescreenDfBleDataCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Barrier bottomContentBarrier;

  @NonNull
  public final HomescreenDataCardContentBinding dataCardContent;

  /**
   * A nested binding whose own rootView and troubleshootingCardContainer are the same
   * df_additional_card_content view.
   */
  @NonNull
  public final HomescreenCardAdditionalContentBinding dfAdditionalCardContent;

  @NonNull
  public final ConstraintLayout dfCardContainer;

  /**
   * This is the same object as rootView; bind takes it from the root and does no lookup.
   */
  @NonNull
  public final MaterialCardView dfCardRoot;

  @NonNull
  public final ModularHomescreenCardTitleBinding dfCardTitleLayout;

  public HomescreenDfBleDataCardBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier bottomContentBarrier, @NonNull HomescreenDataCardContentBinding dataCardContent,
      @NonNull HomescreenCardAdditionalContentBinding dfAdditionalCardContent,
      @NonNull ConstraintLayout dfCardContainer, @NonNull MaterialCardView dfCardRoot,
      @NonNull ModularHomescreenCardTitleBinding dfCardTitleLayout) {
    this.rootView = rootView;
    this.bottomContentBarrier = bottomContentBarrier;
    this.dataCardContent = dataCardContent;
    this.dfAdditionalCardContent = dfAdditionalCardContent;
    this.dfCardContainer = dfCardContainer;
    this.dfCardRoot = dfCardRoot;
    this.dfCardTitleLayout = dfCardTitleLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenDfBleDataCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenDfBleDataCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the card root itself for bind, while parent, if given, supplies layout params;
    // attaching happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.homescreen_df_ble_data_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenDfBleDataCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottom_content_barrier;
      Barrier bottomContentBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bottomContentBarrier == null) {
        break missingId;
      }

      id = R.id.data_card_content;
      // Kept as a plain View because the nested bind casts it to ConstraintLayout and checks its
      // five text views.
      View dataCardContent = ViewBindings.findChildViewById(rootView, id);
      if (dataCardContent == null) {
        break missingId;
      }
      HomescreenDataCardContentBinding binding_dataCardContent = HomescreenDataCardContentBinding.bind(dataCardContent);

      id = R.id.df_additional_card_content;
      View dfAdditionalCardContent = ViewBindings.findChildViewById(rootView, id);
      if (dfAdditionalCardContent == null) {
        break missingId;
      }
      // If the additional content section is incomplete, this throws with one of its ids, such as
      // df_card_actn_button, before df_card_container or the title is checked.
      HomescreenCardAdditionalContentBinding binding_dfAdditionalCardContent = HomescreenCardAdditionalContentBinding.bind(dfAdditionalCardContent);

      id = R.id.df_card_container;
      ConstraintLayout dfCardContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dfCardContainer == null) {
        break missingId;
      }

      // The root is reused without a lookup, so a root that is not a MaterialCardView fails here
      // with ClassCastException, after four lookups have already succeeded.
      MaterialCardView dfCardRoot = (MaterialCardView) rootView;

      id = R.id.df_card_title_layout;
      View dfCardTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfCardTitleLayout == null) {
        break missingId;
      }
      // This runs only after every other child here has been found, so a failure inside the title
      // section is the last kind this method can report.
      ModularHomescreenCardTitleBinding binding_dfCardTitleLayout = ModularHomescreenCardTitleBinding.bind(dfCardTitleLayout);

      return new HomescreenDfBleDataCardBinding((MaterialCardView) rootView, bottomContentBarrier,
          binding_dataCardContent, binding_dfAdditionalCardContent, dfCardContainer, dfCardRoot,
          binding_dfCardTitleLayout);
    }
    // id is whichever lookup at this level returned null; failures inside nested sections never
    // reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
