/*
 * Binds a dialog layout with a RelativeLayout root holding an image, a title, a subtitle and an
 * action text. The inflate overloads inflate the resource without attaching, optionally add it to
 * the parent, and call bind. bind looks up the four children by id in order and throws a
 * NullPointerException naming the first missing one.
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

public final class BaseAckDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDialog;

  @NonNull
  public final TextView txtDialogAction;

  @NonNull
  public final TextView txtDialogSubtitle;

  @NonNull
  public final TextView txtDialogTitle;

  public BaseAckDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDialog,
      @NonNull TextView txtDialogAction, @NonNull TextView txtDialogSubtitle,
      @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.imgDialog = imgDialog;
    this.txtDialogAction = txtDialogAction;
    this.txtDialogSubtitle = txtDialogSubtitle;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the dialog root itself. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.base_ack_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAckDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A failed lookup leaves this block with id set to that view, so the error path can name it.
    missingId: {
      id = R.id.img_dialog;
      ImageView imgDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgDialog == null) {
        break missingId;
      }

      id = R.id.txt_dialog_action;
      TextView txtDialogAction = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogAction == null) {
        break missingId;
      }

      id = R.id.txt_dialog_subtitle;
      TextView txtDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise ClassCastException is
      // thrown.
      return new BaseAckDialogBinding((RelativeLayout) rootView, imgDialog, txtDialogAction,
          txtDialogSubtitle, txtDialogTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
