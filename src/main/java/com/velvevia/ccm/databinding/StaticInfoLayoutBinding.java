/*
 * Binds the static_info_layout layout: an action button, three text views, a rounded header image
 * and two guidelines, found under a ConstraintLayout root that also serves as the static
 * container. inflate creates the tree and delegates to bind. bind resolves seven children in order
 * and throws, naming the first absent id.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class StaticInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final TextView descView;

  @NonNull
  public final Guideline endMarginGuide;

  @NonNull
  public final RoundedImageView headerImage;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final Guideline startMarginGuide;

  @NonNull
  public final ConstraintLayout staticContainer;

  @NonNull
  public final TextView subText;

  public StaticInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull TextView descView,
      @NonNull Guideline endMarginGuide, @NonNull RoundedImageView headerImage,
      @NonNull TextView headerTitle, @NonNull Guideline startMarginGuide,
      @NonNull ConstraintLayout staticContainer, @NonNull TextView subText) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.descView = descView;
    this.endMarginGuide = endMarginGuide;
    this.headerImage = headerImage;
    this.headerTitle = headerTitle;
    this.startMarginGuide = startMarginGuide;
    this.staticContainer = staticContainer;
    this.subText = subText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: there is no parent, so the root gets no layout params from a container
    // and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.static_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticInfoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run btn_action, desc_view, end_margin_guide, header_image, header_title,
    // start_margin_guide, sub_text. If header_image is absent, the message names it and the last
    // three lookups are skipped.
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.end_margin_guide;
      // Guidelines are required like any other view, so a layout without end_margin_guide fails
      // here.
      Guideline endMarginGuide = ViewBindings.findChildViewById(rootView, id);
      if (endMarginGuide == null) {
        break missingId;
      }

      id = R.id.header_image;
      RoundedImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.start_margin_guide;
      Guideline startMarginGuide = ViewBindings.findChildViewById(rootView, id);
      if (startMarginGuide == null) {
        break missingId;
      }

      // staticContainer is the root itself, not a lookup, so it can never be reported missing and
      // holds the same object as rootView. A root that is not a ConstraintLayout fails with
      // ClassCastException here, before sub_text is checked.
      ConstraintLayout staticContainer = (ConstraintLayout) rootView;

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      return new StaticInfoLayoutBinding((ConstraintLayout) rootView, btnAction, descView,
          endMarginGuide, headerImage, headerTitle, startMarginGuide, staticContainer, subText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
