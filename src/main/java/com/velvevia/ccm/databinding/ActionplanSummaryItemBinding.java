/*
 * Binds the summary item layout, a ConstraintLayout root with one image and one title text view,
 * into an object holding typed references to both. inflate inflates without attaching, optionally
 * adds the root to parent itself, then calls bind; bind checks summary_image before summary_title
 * and throws on the first missing one.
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

public final class ActionplanSummaryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView summaryImage;

  @NonNull
  public final TextView summaryTitle;

  public ActionplanSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView summaryImage, @NonNull TextView summaryTitle) {
    this.rootView = rootView;
    this.summaryImage = summaryImage;
    this.summaryTitle = summaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionplanSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionplanSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root the layout's own view rather than parent, which bind needs
    // for its cast.
    View root = inflater.inflate(R.layout.actionplan_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionplanSummaryItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error message can name the missing view.
    int id;
    missingId: {
      id = R.id.summary_image;
      ImageView summaryImage = ViewBindings.findChildViewById(rootView, id);
      if (summaryImage == null) {
        break missingId;
      }

      id = R.id.summary_title;
      TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryTitle == null) {
        break missingId;
      }

      // Both children exist here; the cast requires the root to be a ConstraintLayout.
      return new ActionplanSummaryItemBinding((ConstraintLayout) rootView, summaryImage,
          summaryTitle);
    }
    // If summary_image is missing, id is still that id, so the message names it and summary_title
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
