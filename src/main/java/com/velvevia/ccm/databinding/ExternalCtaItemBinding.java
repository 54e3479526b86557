/*
 * Holds direct references to the views of the external_cta_item layout, an image and a title
 * inside a ConstraintLayout root. inflate creates the layout and hands it to bind, which resolves
 * the two children by ID or fails with a NullPointerException naming the first one missing.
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

public final class ExternalCtaItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ctaImageView;

  /**
   * Set from the root itself in bind, so this and rootView are the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout ctaRootView;

  @NonNull
  public final TextView ctaTitleView;

  public ExternalCtaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ctaImageView, @NonNull ConstraintLayout ctaRootView,
      @NonNull TextView ctaTitleView) {
    this.rootView = rootView;
    this.ctaImageView = ctaImageView;
    this.ctaRootView = ctaRootView;
    this.ctaTitleView = ctaTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalCtaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExternalCtaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the root layout params from the parent without
    // adding it. The explicit addView below then attaches it when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.external_cta_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExternalCtaItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // A break leaves id at the failed lookup, so cta_image_view is reported before cta_title_view
    // when both are absent.
    missingId: {
      id = R.id.cta_image_view;
      ImageView ctaImageView = ViewBindings.findChildViewById(rootView, id);
      if (ctaImageView == null) {
        break missingId;
      }

      // Any root type other than ConstraintLayout throws ClassCastException here instead of the
      // missing-view error.
      ConstraintLayout ctaRootView = (ConstraintLayout) rootView;

      id = R.id.cta_title_view;
      TextView ctaTitleView = ViewBindings.findChildViewById(rootView, id);
      if (ctaTitleView == null) {
        break missingId;
      }

      return new ExternalCtaItemBinding((ConstraintLayout) rootView, ctaImageView, ctaRootView,
          ctaTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
