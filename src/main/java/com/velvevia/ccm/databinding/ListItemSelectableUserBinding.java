/*
 * Holds direct references to the views of the selectable-user list item: a checkbox, a profile
 * image, a blocked-state image and a nickname text under a LinearLayout root. inflate builds the
 * layout and hands it to bind. bind looks up each child by ID in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names that ID's resource.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class ListItemSelectableUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxSelectableUserList;

  @NonNull
  public final ImageView imageSelectableUserListProfile;

  @NonNull
  public final ImageView imageUserListBlocked;

  @NonNull
  public final TextView textSelectableUserListNickname;

  public ListItemSelectableUserBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxSelectableUserList,
      @NonNull ImageView imageSelectableUserListProfile,
      @NonNull ImageView imageUserListBlocked, @NonNull TextView textSelectableUserListNickname) {
    this.rootView = rootView;
    this.checkboxSelectableUserList = checkboxSelectableUserList;
    this.imageSelectableUserListProfile = imageSelectableUserListProfile;
    this.imageUserListBlocked = imageUserListBlocked;
    this.textSelectableUserListNickname = textSelectableUserListNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSelectableUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSelectableUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the parent only supplies layout params. Attaching is done by
    // hand below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_selectable_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectableUserBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup past the return to one shared error path. At
    // that point id still holds the ID that was not found.
    missingId: {
      id = R.id.checkbox_selectable_user_list;
      CheckBox checkboxSelectableUserList = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelectableUserList == null) {
        break missingId;
      }

      id = R.id.image_selectable_user_list_profile;
      ImageView imageSelectableUserListProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectableUserListProfile == null) {
        break missingId;
      }

      id = R.id.image_user_list_blocked;
      ImageView imageUserListBlocked = ViewBindings.findChildViewById(rootView, id);
      if (imageUserListBlocked == null) {
        break missingId;
      }

      id = R.id.text_selectable_user_list_nickname;
      TextView textSelectableUserListNickname = ViewBindings.findChildViewById(rootView, id);
      if (textSelectableUserListNickname == null) {
        break missingId;
      }

      // All four children were found. The cast throws ClassCastException if the layout's root is
      // not a LinearLayout.
      return new ListItemSelectableUserBinding((LinearLayout) rootView, checkboxSelectableUserList,
          imageSelectableUserListProfile, imageUserListBlocked, textSelectableUserListNickname);
    }
    // Turns the numeric ID into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
