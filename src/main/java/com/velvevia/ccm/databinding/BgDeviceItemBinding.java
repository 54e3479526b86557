/*
 * Binds the bg_device_item layout, a ConstraintLayout root with a chevron image and a device name
 * text. bind looks up chevron and then device_name, throwing on the first one that is missing, and
 * both inflate overloads end in bind.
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

public final class BgDeviceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView deviceName;

  public BgDeviceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull TextView deviceName) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.deviceName = deviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bg_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Chevron is checked first, so if both views are missing the message names chevron.
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even though both
      // children were found.
      return new BgDeviceItemBinding((ConstraintLayout) rootView, chevron, deviceName);
    }
    // getResourceName gives the package-qualified name of the id held when the block broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
