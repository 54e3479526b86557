/*
 * Wraps the food confirmation dialog layout and exposes its views as typed, non-null fields built
 * by bind. The inflate overloads feed into bind. bind treats the root RelativeLayout as editName
 * and finds the four other views under it. If any is missing, it throws an exception naming the
 * first missing id.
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

public final class FragmentFoodCreateConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final RelativeLayout editName;

  @NonNull
  public final TextView foodConfirmBody;

  @NonNull
  public final TextView foodConfirmHeader;

  @NonNull
  public final ImageView foodConfirmImage;

  @NonNull
  public final TextView foodDialogDismissText;

  public FragmentFoodCreateConfirmDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editName, @NonNull TextView foodConfirmBody,
      @NonNull TextView foodConfirmHeader, @NonNull ImageView foodConfirmImage,
      @NonNull TextView foodDialogDismissText) {
    this.rootView = rootView;
    this.editName = editName;
    this.foodConfirmBody = foodConfirmBody;
    this.foodConfirmHeader = foodConfirmHeader;
    this.foodConfirmImage = foodConfirmImage;
    this.foodDialogDismissText = foodDialogDismissText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodCreateConfirmDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentFoodCreateConfirmDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, so bind receives the dialog's
    // own view.
    View root = inflater.inflate(R.layout.fragment_food_create_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves four views under the root in order; the first null breaks to the error path with id
   * still holding that view's id.
   */
  @NonNull
  public static FragmentFoodCreateConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing-id check runs.
      RelativeLayout editName = (RelativeLayout) rootView;

      id = R.id.food_confirm_body;
      TextView foodConfirmBody = ViewBindings.findChildViewById(rootView, id);
      if (foodConfirmBody == null) {
        break missingId;
      }

      id = R.id.food_confirm_header;
      TextView foodConfirmHeader = ViewBindings.findChildViewById(rootView, id);
      if (foodConfirmHeader == null) {
        break missingId;
      }

      id = R.id.food_confirm_image;
      ImageView foodConfirmImage = ViewBindings.findChildViewById(rootView, id);
      if (foodConfirmImage == null) {
        break missingId;
      }

      id = R.id.food_dialog_dismiss_text;
      TextView foodDialogDismissText = ViewBindings.findChildViewById(rootView, id);
      if (foodDialogDismissText == null) {
        break missingId;
      }

      return new FragmentFoodCreateConfirmDialogBinding((RelativeLayout) rootView, editName,
          foodConfirmBody, foodConfirmHeader, foodConfirmImage, foodDialogDismissText);
    }
    // Turns the failing id into its "package:id/entry" resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
