/*
 * Wraps the empty weight-list layout, a LinearLayout root that is also exposed as
 * weightListEmptyLayout, with an image, a title and a subtitle. inflate and bind follow the same
 * path as the other bindings: inflate the layout, optionally add it to a parent, then resolve each
 * child by ID and throw on the first that is missing.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class EmptyWeightListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView txtEmptySubtitle;

  @NonNull
  public final TextView txtEmptyTitle;

  @NonNull
  public final LinearLayout weightListEmptyLayout;

  public EmptyWeightListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull TextView txtEmptySubtitle, @NonNull TextView txtEmptyTitle,
      @NonNull LinearLayout weightListEmptyLayout) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.txtEmptySubtitle = txtEmptySubtitle;
    this.txtEmptyTitle = txtEmptyTitle;
    this.weightListEmptyLayout = weightListEmptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyWeightListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyWeightListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards means the return value is the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.empty_weight_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyWeightListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups go image, subtitle, title; if both texts were absent, the error names
      // txt_empty_subtitle because it is checked first.
      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.txt_empty_subtitle;
      TextView txtEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.txt_empty_title;
      TextView txtEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyTitle == null) {
        break missingId;
      }

      // Unlike the goal and activity bindings, the root cast comes after the lookups, so a missing
      // child is reported before a wrong root type surfaces as ClassCastException.
      LinearLayout weightListEmptyLayout = (LinearLayout) rootView;

      return new EmptyWeightListBinding((LinearLayout) rootView, imgEmpty, txtEmptySubtitle,
          txtEmptyTitle, weightListEmptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
