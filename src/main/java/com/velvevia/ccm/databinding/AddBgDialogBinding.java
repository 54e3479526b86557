/*
 * Binds a dialog layout with a RelativeLayout root that holds an image, a title, a subtitle and a
 * dismiss text. The inflate overloads inflate the resource detached, attach it to a parent on
 * request, and delegate to bind. bind finds the four children by id in a fixed order and throws on
 * the first one missing. The editName field is not looked up; it is the root view itself.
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

public final class AddBgDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bgDialogDismissText;

  @NonNull
  public final ImageView bgDialogImage;

  @NonNull
  public final TextView bgDialogSubtitle;

  @NonNull
  public final TextView bgDialogTitle;

  /**
   * Refers to the same view as rootView, since bind casts the root into both fields.
   */
  @NonNull
  public final RelativeLayout editName;

  public AddBgDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bgDialogDismissText, @NonNull ImageView bgDialogImage,
      @NonNull TextView bgDialogSubtitle, @NonNull TextView bgDialogTitle,
      @NonNull RelativeLayout editName) {
    this.rootView = rootView;
    this.bgDialogDismissText = bgDialogDismissText;
    this.bgDialogImage = bgDialogImage;
    this.bgDialogSubtitle = bgDialogSubtitle;
    this.bgDialogTitle = bgDialogTitle;
    this.editName = editName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout parameters while returning the dialog
    // root. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.add_bg_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBgDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each missing view breaks out of this block with id naming it, so the error reports the first
    // child absent in lookup order.
    missingId: {
      id = R.id.bg_dialog_dismiss_text;
      TextView bgDialogDismissText = ViewBindings.findChildViewById(rootView, id);
      if (bgDialogDismissText == null) {
        break missingId;
      }

      id = R.id.bg_dialog_image;
      ImageView bgDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (bgDialogImage == null) {
        break missingId;
      }

      id = R.id.bg_dialog_subtitle;
      TextView bgDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bgDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.bg_dialog_title;
      TextView bgDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgDialogTitle == null) {
        break missingId;
      }

      // No child lookup is needed: the root must itself be a RelativeLayout, otherwise this cast
      // throws ClassCastException.
      RelativeLayout editName = (RelativeLayout) rootView;

      return new AddBgDialogBinding((RelativeLayout) rootView, bgDialogDismissText, bgDialogImage,
          bgDialogSubtitle, bgDialogTitle, editName);
    }
    // Resolves the numeric id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
