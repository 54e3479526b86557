/*
 * Wraps an inflated error dialog layout and exposes its dismiss text, image, subtitle and title as
 * typed fields. The inflate methods build the view tree and pass it to bind. Callers that already
 * hold an inflated view can call bind directly. bind looks up each required child by ID and throws
 * as soon as one is absent. The root view also serves as the editName field.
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
 * A view binding for the {@link com.velvevia.ccm.R.layout#dialog_dpp_error} layout.
 */
public final class DialogDppErrorBinding implements ViewBinding {
  /**
   * Returned by getRoot; editName holds this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dialogDismissText;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogSubtitle;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RelativeLayout editName;

  public DialogDppErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogDismissText, @NonNull ImageView dialogImage,
      @NonNull TextView dialogSubtitle, @NonNull TextView dialogTitle,
      @NonNull RelativeLayout editName) {
    this.rootView = rootView;
    this.dialogDismissText = dialogDismissText;
    this.dialogImage = dialogImage;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogTitle = dialogTitle;
    this.editName = editName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDppErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDppErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while the returned view
    // stays the inflated root rather than the parent. The view is then added by hand, so a null
    // parent with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_dpp_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDppErrorBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks straight to the error path with id still holding the ID just tried.
    // For example, a missing dialog_image leaves id at R.id.dialog_image, so the exception names
    // it.
    missingId: {
      id = R.id.dialog_dismiss_text;
      TextView dialogDismissText = ViewBindings.findChildViewById(rootView, id);
      if (dialogDismissText == null) {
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

      // editName is not looked up but is the root cast again, so both fields point at one view. A
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout editName = (RelativeLayout) rootView;

      return new DialogDppErrorBinding((RelativeLayout) rootView, dialogDismissText, dialogImage,
          dialogSubtitle, dialogTitle, editName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
