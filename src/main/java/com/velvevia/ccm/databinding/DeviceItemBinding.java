/*
 * Binds the device_item layout, a ConstraintLayout holding header and body text, an image, an
 * activation text view with a check image, and a button. inflate builds the layout and calls bind;
 * bind looks up all six children in a fixed order and throws at the first missing one, naming its
 * ID. A returned binding therefore has every field set and getRoot returns the same
 * ConstraintLayout given to bind.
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

public final class DeviceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView activateDevice;

  @NonNull
  public final ImageView activatedDeviceCheck;

  @NonNull
  public final TextView deviceBody;

  @NonNull
  public final MaterialButton deviceButton;

  @NonNull
  public final TextView deviceHeader;

  @NonNull
  public final ImageView deviceImage;

  public DeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activateDevice, @NonNull ImageView activatedDeviceCheck,
      @NonNull TextView deviceBody, @NonNull MaterialButton deviceButton,
      @NonNull TextView deviceHeader, @NonNull ImageView deviceImage) {
    this.rootView = rootView;
    this.activateDevice = activateDevice;
    this.activatedDeviceCheck = activatedDeviceCheck;
    this.deviceBody = deviceBody;
    this.deviceButton = deviceButton;
    this.deviceHeader = deviceHeader;
    this.deviceImage = deviceImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching gives the root layout parameters suited to
    // that parent; addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.device_item, parent, false);
    // parent must be non-null here, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these six lookups decides which ID is reported when several are missing,
      // since the first failure ends the block.
      id = R.id.activateDevice;
      TextView activateDevice = ViewBindings.findChildViewById(rootView, id);
      if (activateDevice == null) {
        break missingId;
      }

      id = R.id.activatedDeviceCheck;
      ImageView activatedDeviceCheck = ViewBindings.findChildViewById(rootView, id);
      if (activatedDeviceCheck == null) {
        break missingId;
      }

      id = R.id.deviceBody;
      TextView deviceBody = ViewBindings.findChildViewById(rootView, id);
      if (deviceBody == null) {
        break missingId;
      }

      id = R.id.deviceButton;
      MaterialButton deviceButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceButton == null) {
        break missingId;
      }

      id = R.id.deviceHeader;
      TextView deviceHeader = ViewBindings.findChildViewById(rootView, id);
      if (deviceHeader == null) {
        break missingId;
      }

      id = R.id.deviceImage;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six children were found.
      return new DeviceItemBinding((ConstraintLayout) rootView, activateDevice,
          activatedDeviceCheck, deviceBody, deviceButton, deviceHeader, deviceImage);
    }
    // For example, if activateDevice through deviceButton are found but deviceHeader is missing,
    // id still holds deviceHeader and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
