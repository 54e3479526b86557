/*
 * Binds the device_connect_state layout, a ConstraintLayout holding a progress bar, an image, an
 * included toolbar, an action button and three text views. bind looks up the children in order and
 * stops at the first missing ID with a NullPointerException naming it. The included toolbar is not
 * kept as a raw view; it is wrapped in its own CommonBasicToolbarBinding, so its inner views are
 * reached through that nested binding. A returned binding has every field set.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class DeviceConnectStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar connectProgress;

  @NonNull
  public final ImageView image;

  /**
   * Holds a nested binding for the included toolbar rather than a View, so callers reach the
   * toolbar's children through this object and the root through its getRoot.
   */
  @NonNull
  public final CommonBasicToolbarBinding toolbarLayout;

  @NonNull
  public final MaterialButton txtAction;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  public DeviceConnectStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar connectProgress, @NonNull ImageView image,
      @NonNull CommonBasicToolbarBinding toolbarLayout, @NonNull MaterialButton txtAction,
      @NonNull TextView txtContent, @NonNull TextView txtDesc, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.connectProgress = connectProgress;
    this.image = image;
    this.toolbarLayout = toolbarLayout;
    this.txtAction = txtAction;
    this.txtContent = txtContent;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceConnectStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConnectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_connect_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceConnectStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connect_progress;
      ProgressBar connectProgress = ViewBindings.findChildViewById(rootView, id);
      if (connectProgress == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Looked up as a plain View, because its concrete type is handled by the nested binding
      // instead of being checked here.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Binding the included layout happens before txt_action and the later views are checked, so
      // any failure inside CommonBasicToolbarBinding.bind surfaces first and is not reported
      // through the missingId path below.
      CommonBasicToolbarBinding binding_toolbarLayout = CommonBasicToolbarBinding.bind(toolbarLayout);

      id = R.id.txt_action;
      MaterialButton txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new DeviceConnectStateBinding((ConstraintLayout) rootView, connectProgress, image,
          binding_toolbarLayout, txtAction, txtContent, txtDesc, txtTitle);
    }
    // id holds the last ID tried; for example, if connect_progress and image are found but
    // toolbarLayout is missing, the message names toolbarLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
