/*
 * Binds the common_info_empty_layout view tree, whose root is a ConstraintLayout, into an object
 * holding one image and two text views. inflate builds the layout and passes it to bind; bind
 * looks up the three children in order and throws a NullPointerException naming the first missing
 * ID, so a returned binding has every field set.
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

import com.velvevia.ccm.R;

public final class CommonInfoEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgInfoEmpty;

  @NonNull
  public final TextView txtInfoEmptyMessage;

  @NonNull
  public final TextView txtInfoEmptyTitle;

  public CommonInfoEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgInfoEmpty, @NonNull TextView txtInfoEmptyMessage,
      @NonNull TextView txtInfoEmptyTitle) {
    this.rootView = rootView;
    this.imgInfoEmpty = imgInfoEmpty;
    this.txtInfoEmptyMessage = txtInfoEmptyMessage;
    this.txtInfoEmptyTitle = txtInfoEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonInfoEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonInfoEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters here even when the view is not attached; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.common_info_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonInfoEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failed lookup, for example txt_info_empty_message when only
    // the image was found.
    missingId: {
      id = R.id.img_info_empty;
      ImageView imgInfoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoEmpty == null) {
        break missingId;
      }

      id = R.id.txt_info_empty_message;
      TextView txtInfoEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoEmptyMessage == null) {
        break missingId;
      }

      id = R.id.txt_info_empty_title;
      TextView txtInfoEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoEmptyTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new CommonInfoEmptyLayoutBinding((ConstraintLayout) rootView, imgInfoEmpty,
          txtInfoEmptyMessage, txtInfoEmptyTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
