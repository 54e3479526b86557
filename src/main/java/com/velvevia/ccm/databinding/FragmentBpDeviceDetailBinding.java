/*
 * Wraps the fragment_bp_device_detail layout: inflate builds the view tree and passes its root to
 * bind, which finds the header container and two buttons by ID and returns them with the
 * RelativeLayout root. The header view is bound again through FragmentDeviceDetailHeaderBinding,
 * so callers reach its views through a nested binding. A missing view stops bind with a
 * NullPointerException naming the first absent ID.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class FragmentBpDeviceDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FragmentDeviceDetailHeaderBinding deviceDetailHeaderContainer;

  @NonNull
  public final Button secondaryAction;

  @NonNull
  public final MaterialButton txtAction;

  public FragmentBpDeviceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentDeviceDetailHeaderBinding deviceDetailHeaderContainer,
      @NonNull Button secondaryAction, @NonNull MaterialButton txtAction) {
    this.rootView = rootView;
    this.deviceDetailHeaderContainer = deviceDetailHeaderContainer;
    this.secondaryAction = secondaryAction;
    this.txtAction = txtAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBpDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBpDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; parent only supplies layout
    // params, and the explicit addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_bp_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBpDeviceDetailBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.device_detail_header_container;
      View deviceDetailHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailHeaderContainer == null) {
        break missingId;
      }
      // The header view is passed to the nested binding's bind rather than stored as a plain View.
      FragmentDeviceDetailHeaderBinding binding_deviceDetailHeaderContainer = FragmentDeviceDetailHeaderBinding.bind(deviceDetailHeaderContainer);

      id = R.id.secondary_action;
      Button secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }

      id = R.id.txt_action;
      MaterialButton txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new FragmentBpDeviceDetailBinding((RelativeLayout) rootView,
          binding_deviceDetailHeaderContainer, secondaryAction, txtAction);
    }
    // Reached only by break: if txt_action is absent, id still holds R.id.txt_action, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
