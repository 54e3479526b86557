/*
 * Binds the base_image_ack_dialog layout, a RelativeLayout root with an image and with title,
 * subtitle and action TextViews. bind looks up the four children in a fixed order and stops at the
 * first one that is missing, so the exception names only that view even when several are absent.
 * The inflate overloads just create the root and delegate to bind.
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

public final class BaseImageAckDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dialogAction;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogSubtitle;

  @NonNull
  public final TextView dialogTitle;

  public BaseImageAckDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogAction, @NonNull ImageView dialogImage,
      @NonNull TextView dialogSubtitle, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogAction = dialogAction;
    this.dialogImage = dialogImage;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseImageAckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseImageAckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only and attaching is left to addView, so bind
    // receives the inflated root; inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.base_image_ack_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseImageAckDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is action, image, subtitle, title; for example, if both image and title are
      // missing, id holds dialog_image when the block breaks.
      id = R.id.dialog_action;
      TextView dialogAction = ViewBindings.findChildViewById(rootView, id);
      if (dialogAction == null) {
        break missingId;
      }

      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_subtitle;
      TextView dialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubtitle == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new BaseImageAckDialogBinding((RelativeLayout) rootView, dialogAction, dialogImage,
          dialogSubtitle, dialogTitle);
    }
    // The message uses the resource name of whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
