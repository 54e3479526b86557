/*
 * Binds a RelativeLayout avatar that holds a rounded header image and a role icon. inflate builds
 * R.layout.user_avatar_large and calls bind. bind looks up headerIcon and then roleTypeIcon,
 * stopping at the first one that is missing, and throws NullPointerException with that id's
 * resource name.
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

public final class UserAvatarLargeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView headerIcon;

  @NonNull
  public final ImageView roleTypeIcon;

  public UserAvatarLargeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView headerIcon, @NonNull ImageView roleTypeIcon) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.roleTypeIcon = roleTypeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAvatarLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAvatarLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true it must be non-null, or
    // addView below throws.
    View root = inflater.inflate(R.layout.user_avatar_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAvatarLargeBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found
    int id;
    // id is set before each lookup, so the break carries the failing id out of the block. For
    // example, if headerIcon is missing, roleTypeIcon is never searched and the message names
    // headerIcon.
    missingId: {
      id = R.id.headerIcon;
      // headerIcon must be a RoundedImageView. A plain ImageView under that id fails with
      // ClassCastException at this assignment.
      RoundedImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.roleTypeIcon;
      ImageView roleTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (roleTypeIcon == null) {
        break missingId;
      }

      // Both children were found by this point. A root that is not a RelativeLayout still fails
      // here with ClassCastException.
      return new UserAvatarLargeBinding((RelativeLayout) rootView, headerIcon, roleTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
