/*
 * Binds a RelativeLayout avatar that holds two header images, one RoundedImageView and one plain
 * ImageView, plus a role icon. inflate builds R.layout.user_avatar_main_feed and hands the root to
 * bind. bind resolves headerIcon, headerIconNonRounded and roleTypeIcon in that order. It throws
 * NullPointerException naming the first id it cannot find, and all three must exist for a binding
 * to be returned.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class UserAvatarMainFeedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView headerIcon;

  @NonNull
  public final ImageView headerIconNonRounded;

  @NonNull
  public final ImageView roleTypeIcon;

  public UserAvatarMainFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView headerIcon, @NonNull ImageView headerIconNonRounded,
      @NonNull ImageView roleTypeIcon) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.headerIconNonRounded = headerIconNonRounded;
    this.roleTypeIcon = roleTypeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAvatarMainFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAvatarMainFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only on request, so a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.user_avatar_main_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAvatarMainFeedBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // Each step overwrites id before searching. If headerIcon and headerIconNonRounded are found
    // but roleTypeIcon is not, the break leaves id as R.id.roleTypeIcon, and that name appears in
    // the message.
    missingId: {
      id = R.id.headerIcon;
      // The view under headerIcon must be a RoundedImageView, or this assignment throws
      // ClassCastException. The two ImageView lookups below accept any ImageView subclass.
      RoundedImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.headerIconNonRounded;
      ImageView headerIconNonRounded = ViewBindings.findChildViewById(rootView, id);
      if (headerIconNonRounded == null) {
        break missingId;
      }

      id = R.id.roleTypeIcon;
      ImageView roleTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (roleTypeIcon == null) {
        break missingId;
      }

      // All three children exist here, so the only failure left is a root that is not a
      // RelativeLayout, which throws ClassCastException.
      return new UserAvatarMainFeedBinding((RelativeLayout) rootView, headerIcon,
          headerIconNonRounded, roleTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
