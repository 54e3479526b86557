/*
 * Holds typed references to the views of the homescreen_card_additional_content layout: a button,
 * an error image, an info text and a title text, plus a barrier, all under a ConstraintLayout
 * root. Callers either go through inflate, which creates the layout and hands its root to bind, or
 * pass a view they already have straight to bind. bind looks up each child by id in a fixed order.
 * It either returns an instance with every field set or throws NullPointerException naming the
 * first id it could not find. The BLE data card and BLE empty-state card bindings below both build
 * this binding from their df_additional_card_content child.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class HomescreenCardAdditionalContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button dfCardActnButton;

  @NonNull
  public final ImageView dfCardErrorImageView;

  @NonNull
  public final TextView dfCardInfoTextView;

  @NonNull
  public final TextView dfCardTitleTextView;

  @NonNull
  public final Barrier drawableBarrier;

  /**
   * This is the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout troubleshootingCardContainer;

  public HomescreenCardAdditionalContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dfCardActnButton, @NonNull ImageView dfCardErrorImageView,
      @NonNull TextView dfCardInfoTextView, @NonNull TextView dfCardTitleTextView,
      @NonNull Barrier drawableBarrier, @NonNull ConstraintLayout troubleshootingCardContainer) {
    this.rootView = rootView;
    this.dfCardActnButton = dfCardActnButton;
    this.dfCardErrorImageView = dfCardErrorImageView;
    this.dfCardInfoTextView = dfCardInfoTextView;
    this.dfCardTitleTextView = dfCardTitleTextView;
    this.drawableBarrier = drawableBarrier;
    this.troubleshootingCardContainer = troubleshootingCardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenCardAdditionalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenCardAdditionalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the return
    // value as the inflated root rather than parent, which is the view bind needs; attaching then
    // happens by hand below.
    View root = inflater.inflate(R.layout.homescreen_card_additional_content, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException; the
    // one-argument overload always passes null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenCardAdditionalContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.df_card_actn_button;
      Button dfCardActnButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dfCardActnButton == null) {
        break missingId;
      }

      id = R.id.df_card_error_image_view;
      ImageView dfCardErrorImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dfCardErrorImageView == null) {
        break missingId;
      }

      id = R.id.df_card_info_text_view;
      TextView dfCardInfoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dfCardInfoTextView == null) {
        break missingId;
      }

      id = R.id.df_card_title_text_view;
      TextView dfCardTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dfCardTitleTextView == null) {
        break missingId;
      }

      id = R.id.drawable_barrier;
      Barrier drawableBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (drawableBarrier == null) {
        break missingId;
      }

      // The root itself serves as the container without a lookup, so this cast, like the one
      // below, throws ClassCastException if the root view is not a ConstraintLayout.
      ConstraintLayout troubleshootingCardContainer = (ConstraintLayout) rootView;

      return new HomescreenCardAdditionalContentBinding((ConstraintLayout) rootView,
          dfCardActnButton, dfCardErrorImageView, dfCardInfoTextView, dfCardTitleTextView,
          drawableBarrier, troubleshootingCardContainer);
    }
    // id still holds the last id tried. For example, if both the button and the image are absent,
    // the first check breaks out and the message names df_card_actn_button in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
