/*
 * Gives typed access to the views of the bg_feed_empty_state layout. The inflate methods inflate
 * the layout and pass its root to bind. bind looks up the action text, subtitle, title and image
 * by id, and reports the first one it cannot find by resource name in a NullPointerException. The
 * container field is the root cast to RelativeLayout, so the same object appears as both rootView
 * and bgEmptyStateContainer.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class BgFeedEmptyStateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bgEmptyStateActionText;

  @NonNull
  public final TextView bgEmptyStateCardSubtitle;

  @NonNull
  public final TextView bgEmptyStateCardTitle;

  @NonNull
  public final RelativeLayout bgEmptyStateContainer;

  @NonNull
  public final ImageView bgEmptyStateImage;

  /**
   * Assigns the views without checks; bind is the path that guarantees they are all present.
   */
  public BgFeedEmptyStateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bgEmptyStateActionText, @NonNull TextView bgEmptyStateCardSubtitle,
      @NonNull TextView bgEmptyStateCardTitle, @NonNull RelativeLayout bgEmptyStateContainer,
      @NonNull ImageView bgEmptyStateImage) {
    this.rootView = rootView;
    this.bgEmptyStateActionText = bgEmptyStateActionText;
    this.bgEmptyStateCardSubtitle = bgEmptyStateCardSubtitle;
    this.bgEmptyStateCardTitle = bgEmptyStateCardTitle;
    this.bgEmptyStateContainer = bgEmptyStateContainer;
    this.bgEmptyStateImage = bgEmptyStateImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgFeedEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgFeedEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bg_feed_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgFeedEmptyStateBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order shown, and id always names the one most recently tried, so the
      // error names the first missing view.
      id = R.id.bg_empty_state_action_text;
      TextView bgEmptyStateActionText = ViewBindings.findChildViewById(rootView, id);
      if (bgEmptyStateActionText == null) {
        break missingId;
      }

      id = R.id.bg_empty_state_card_subtitle;
      TextView bgEmptyStateCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bgEmptyStateCardSubtitle == null) {
        break missingId;
      }

      id = R.id.bg_empty_state_card_title;
      TextView bgEmptyStateCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgEmptyStateCardTitle == null) {
        break missingId;
      }

      // The container is the root cast and is not searched for. It sits between lookups, so a root
      // that is not a RelativeLayout throws ClassCastException only after the three text views
      // have been found.
      RelativeLayout bgEmptyStateContainer = (RelativeLayout) rootView;

      id = R.id.bg_empty_state_image;
      ImageView bgEmptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (bgEmptyStateImage == null) {
        break missingId;
      }

      return new BgFeedEmptyStateBinding((RelativeLayout) rootView, bgEmptyStateActionText,
          bgEmptyStateCardSubtitle, bgEmptyStateCardTitle, bgEmptyStateContainer,
          bgEmptyStateImage);
    }
    // Reached only by a break, so id here is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
