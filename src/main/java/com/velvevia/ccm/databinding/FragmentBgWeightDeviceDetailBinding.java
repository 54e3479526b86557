/*
 * Binds the weight device-detail layout. inflate builds the tree and passes it to bind, which
 * looks up the header include first, wraps it in FragmentDeviceDetailHeaderBinding, then finds the
 * three remaining views and hands all four to the constructor. If any lookup comes back null, bind
 * throws with that view's resource name, so no instance is ever built with a missing view.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;
import com.velvevia.ccm.view.DrawableLeftTopAlignedTextView;

public final class FragmentBgWeightDeviceDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the included header's own binding rather than its root view, so the header's children
   * are reached through it.
   */
  @NonNull
  public final FragmentDeviceDetailHeaderBinding deviceDetailHeaderContainer;

  @NonNull
  public final Button forgetDeviceButton;

  @NonNull
  public final DrawableLeftTopAlignedTextView syncInstructionTextview;

  @NonNull
  public final Button txtAction;

  public FragmentBgWeightDeviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentDeviceDetailHeaderBinding deviceDetailHeaderContainer,
      @NonNull Button forgetDeviceButton,
      @NonNull DrawableLeftTopAlignedTextView syncInstructionTextview,
      @NonNull Button txtAction) {
    this.root = rootView;
    this.deviceDetailHeaderContainer = deviceDetailHeaderContainer;
    this.forgetDeviceButton = forgetDeviceButton;
    this.syncInstructionTextview = syncInstructionTextview;
    this.txtAction = txtAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBgWeightDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater, so the parent only supplies layout parameters. When
   * attachToParent is true the root is added afterward, which needs a non-null parent.
   */
  @NonNull
  public static FragmentBgWeightDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bg_weight_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBgWeightDeviceDetailBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.device_detail_header_container;
      View deviceDetailHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailHeaderContainer == null) {
        break missingId;
      }
      // The header is wrapped before the other lookups, so its bind runs even if a later view
      // turns out to be missing and this call throws.
      FragmentDeviceDetailHeaderBinding binding_deviceDetailHeaderContainer = FragmentDeviceDetailHeaderBinding.bind(deviceDetailHeaderContainer);

      id = R.id.forget_device_button;
      Button forgetDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (forgetDeviceButton == null) {
        break missingId;
      }

      id = R.id.sync_instruction_textview;
      DrawableLeftTopAlignedTextView syncInstructionTextview = ViewBindings.findChildViewById(rootView, id);
      if (syncInstructionTextview == null) {
        break missingId;
      }

      id = R.id.txt_action;
      Button txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      return new FragmentBgWeightDeviceDetailBinding((ConstraintLayout) rootView,
          binding_deviceDetailHeaderContainer, forgetDeviceButton, syncInstructionTextview,
          txtAction);
    }
    // Only a break reaches here, and id is whichever lookup failed. For example, a missing
    // txt_action means the message names that id after the other three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
