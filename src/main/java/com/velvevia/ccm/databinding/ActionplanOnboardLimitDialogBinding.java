/*
 * Wraps the onboarding limit dialog layout, a ConstraintLayout root holding a button, two text
 * views and an image, in an object whose final fields give typed access to each view. Callers
 * either inflate the layout through inflate, which ends in bind, or pass an already inflated root
 * to bind directly. bind resolves the children in a fixed order and throws on the first one it
 * cannot find, so any instance it returns has every field set.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class ActionplanOnboardLimitDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dialogButton;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView image;

  public ActionplanOnboardLimitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dialogButton, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle, @NonNull ImageView image) {
    this.rootView = rootView;
    this.dialogButton = dialogButton;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionplanOnboardLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot apply the layout root's own layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionplanOnboardLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when a parent is given lets the inflater build layout params from parent
    // while still returning the inflated root rather than parent, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.actionplan_onboard_limit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionplanOnboardLimitDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error message can name the missing view.
    int id;
    missingId: {
      id = R.id.dialog_button;
      MaterialButton dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root view to be a
      // ConstraintLayout.
      return new ActionplanOnboardLimitDialogBinding((ConstraintLayout) rootView, dialogButton,
          dialogMessage, dialogTitle, image);
    }
    // Reached only through a break, so id holds the lookup that failed; if dialog_title is
    // missing, the message names that resource and the image is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
