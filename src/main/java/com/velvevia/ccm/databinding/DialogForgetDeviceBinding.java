/*
 * Holds typed references to a dialog's cancel and forget texts, image, title and subtitle. inflate
 * creates the tree from the layout and hands it to bind. bind resolves five children by ID in a
 * fixed order and builds the binding only when all are found. Otherwise it throws, naming the
 * first missing ID.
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

/**
 * A view binding for the {@link com.velvevia.ccm.R.layout#dialog_forget_device} layout.
 */
public final class DialogForgetDeviceBinding implements ViewBinding {
  /**
   * Set by bind from a cast of the given view, so a root of any type other than RelativeLayout
   * throws ClassCastException there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dialogCancelText;

  @NonNull
  public final TextView dialogForgetText;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogSubtitle;

  @NonNull
  public final TextView dialogTitle;

  public DialogForgetDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogCancelText, @NonNull TextView dialogForgetText,
      @NonNull ImageView dialogImage, @NonNull TextView dialogSubtitle,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogCancelText = dialogCancelText;
    this.dialogForgetText = dialogForgetText;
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
  public static DialogForgetDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgetDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned root as the inflated view while still applying
    // parent's layout params. Attaching afterwards needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_forget_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgetDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the ID that failed in place for the
      // message.
      id = R.id.dialog_cancel_text;
      TextView dialogCancelText = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelText == null) {
        break missingId;
      }

      id = R.id.dialog_forget_text;
      TextView dialogForgetText = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgetText == null) {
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

      return new DialogForgetDeviceBinding((RelativeLayout) rootView, dialogCancelText,
          dialogForgetText, dialogImage, dialogSubtitle, dialogTitle);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
