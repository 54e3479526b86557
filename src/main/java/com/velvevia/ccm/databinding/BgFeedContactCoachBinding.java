/*
 * Binds the bg_feed_contact_coach layout, a RelativeLayout root with a coach image and title,
 * subtitle and action-title text views. bind casts the root first, then looks up the four children
 * in the order coach_image, contact_coach_action_title, contact_coach_subtitle,
 * contact_coach_title and throws on the first one that is missing. bgFeedContactCoachContainer is
 * the root itself, so it and rootView are the same object.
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

public final class BgFeedContactCoachBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgFeedContactCoachContainer;

  @NonNull
  public final ImageView coachImage;

  @NonNull
  public final TextView contactCoachActionTitle;

  @NonNull
  public final TextView contactCoachSubtitle;

  @NonNull
  public final TextView contactCoachTitle;

  public BgFeedContactCoachBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgFeedContactCoachContainer, @NonNull ImageView coachImage,
      @NonNull TextView contactCoachActionTitle, @NonNull TextView contactCoachSubtitle,
      @NonNull TextView contactCoachTitle) {
    this.rootView = rootView;
    this.bgFeedContactCoachContainer = bgFeedContactCoachContainer;
    this.coachImage = coachImage;
    this.contactCoachActionTitle = contactCoachActionTitle;
    this.contactCoachSubtitle = contactCoachSubtitle;
    this.contactCoachTitle = contactCoachTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgFeedContactCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgFeedContactCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the layout root for bind; a requested attach is
    // done by addView and fails on a null parent.
    View root = inflater.inflate(R.layout.bg_feed_contact_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgFeedContactCoachBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a RelativeLayout throws
      // ClassCastException before any lookup; id needs no initial value because every break comes
      // after an assignment.
      RelativeLayout bgFeedContactCoachContainer = (RelativeLayout) rootView;

      id = R.id.coach_image;
      ImageView coachImage = ViewBindings.findChildViewById(rootView, id);
      if (coachImage == null) {
        break missingId;
      }

      id = R.id.contact_coach_action_title;
      TextView contactCoachActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactCoachActionTitle == null) {
        break missingId;
      }

      id = R.id.contact_coach_subtitle;
      TextView contactCoachSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contactCoachSubtitle == null) {
        break missingId;
      }

      id = R.id.contact_coach_title;
      TextView contactCoachTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactCoachTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast again for the rootView
      // argument.
      return new BgFeedContactCoachBinding((RelativeLayout) rootView, bgFeedContactCoachContainer,
          coachImage, contactCoachActionTitle, contactCoachSubtitle, contactCoachTitle);
    }
    // For example, if the subtitle and title are both missing, id holds contact_coach_subtitle and
    // only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
