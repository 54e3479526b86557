/*
 * Gives typed access to the views of the homescreen_dpp_intro_card layout, whose root
 * ConstraintLayout holds an action button, an image, a subtitle and a title. A caller either
 * inflates the layout, which hands the new view to bind, or calls bind on a view it already has.
 * bind finds each child by id and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. Because the fields are final, an instance keeps the views it
 * was built with.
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

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class HomescreenDppIntroCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dppIntroCardActionBtn;

  @NonNull
  public final ImageView dppIntroCardImg;

  @NonNull
  public final TextView dppIntroCardSubtitle;

  @NonNull
  public final TextView dppIntroCardTitle;

  public HomescreenDppIntroCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dppIntroCardActionBtn, @NonNull ImageView dppIntroCardImg,
      @NonNull TextView dppIntroCardSubtitle, @NonNull TextView dppIntroCardTitle) {
    this.rootView = rootView;
    this.dppIntroCardActionBtn = dppIntroCardActionBtn;
    this.dppIntroCardImg = dppIntroCardImg;
    this.dppIntroCardSubtitle = dppIntroCardSubtitle;
    this.dppIntroCardTitle = dppIntroCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenDppIntroCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenDppIntroCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that match it. Attachment stays
    // false here and is done by addView below, so bind receives the layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.homescreen_dpp_intro_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenDppIntroCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order. The first null breaks out of this block with id still holding
    // that view's id, so the constructor is never called.
    missingId: {
      id = R.id.dpp_intro_card_action_btn;
      MaterialButton dppIntroCardActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (dppIntroCardActionBtn == null) {
        break missingId;
      }

      id = R.id.dpp_intro_card_img;
      ImageView dppIntroCardImg = ViewBindings.findChildViewById(rootView, id);
      if (dppIntroCardImg == null) {
        break missingId;
      }

      id = R.id.dpp_intro_card_subtitle;
      TextView dppIntroCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dppIntroCardSubtitle == null) {
        break missingId;
      }

      id = R.id.dpp_intro_card_title;
      TextView dppIntroCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (dppIntroCardTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HomescreenDppIntroCardBinding((ConstraintLayout) rootView, dppIntroCardActionBtn,
          dppIntroCardImg, dppIntroCardSubtitle, dppIntroCardTitle);
    }
    // getResourceName turns the number back into a resource name, so a missing title gives a
    // message ending in id/dpp_intro_card_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
