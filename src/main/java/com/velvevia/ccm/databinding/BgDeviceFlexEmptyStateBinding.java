/*
 * Binds the bg_device_flex_empty_state layout, whose ConstraintLayout root holds two buttons,
 * title, info and warning text views, an image with its own title, a Group and an end Guideline.
 * bind resolves nine children in a fixed order and throws on the first one that is missing. The
 * bgManualEntryEmptyState field is the root itself rather than a looked-up child. The Group and
 * Guideline are ConstraintLayout helpers, but they must still be found under the root like the
 * visible views, or binding fails.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;
import com.velvevia.ccm.view.DrawableLeftTopAlignedTextView;

public final class BgDeviceFlexEmptyStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bgEmptyStateButton;

  @NonNull
  public final TextView bgEmptyStateInfoTextView;

  /**
   * Typed as a plain Button, while bgEmptyStateButton is a MaterialButton; if the layout's view is
   * of an incompatible class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button bgEmptyStateSetMeterButton;

  @NonNull
  public final TextView bgEmptyStateTitleTextView;

  @NonNull
  public final DrawableLeftTopAlignedTextView bgEmptyStateWarningTextView;

  @NonNull
  public final ConstraintLayout bgManualEntryEmptyState;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * field's visibility affects several views at once.
   */
  @NonNull
  public final Group emptyStateBleGroup;

  @NonNull
  public final ImageView emptyStateBleImageview;

  @NonNull
  public final TextView emptyStateBleTitleTextView;

  /**
   * A Guideline only positions other views and draws nothing, yet bind still treats it as a
   * required child.
   */
  @NonNull
  public final Guideline endGuideline;

  public BgDeviceFlexEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bgEmptyStateButton, @NonNull TextView bgEmptyStateInfoTextView,
      @NonNull Button bgEmptyStateSetMeterButton, @NonNull TextView bgEmptyStateTitleTextView,
      @NonNull DrawableLeftTopAlignedTextView bgEmptyStateWarningTextView,
      @NonNull ConstraintLayout bgManualEntryEmptyState, @NonNull Group emptyStateBleGroup,
      @NonNull ImageView emptyStateBleImageview, @NonNull TextView emptyStateBleTitleTextView,
      @NonNull Guideline endGuideline) {
    this.rootView = rootView;
    this.bgEmptyStateButton = bgEmptyStateButton;
    this.bgEmptyStateInfoTextView = bgEmptyStateInfoTextView;
    this.bgEmptyStateSetMeterButton = bgEmptyStateSetMeterButton;
    this.bgEmptyStateTitleTextView = bgEmptyStateTitleTextView;
    this.bgEmptyStateWarningTextView = bgEmptyStateWarningTextView;
    this.bgManualEntryEmptyState = bgManualEntryEmptyState;
    this.emptyStateBleGroup = emptyStateBleGroup;
    this.emptyStateBleImageview = emptyStateBleImageview;
    this.emptyStateBleTitleTextView = emptyStateBleTitleTextView;
    this.endGuideline = endGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgDeviceFlexEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgDeviceFlexEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the returned view is the inflated root; a requested attach happens
    // through addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.bg_device_flex_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgDeviceFlexEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is empty-state button, info, set-meter button, title, warning, then the root
      // cast, BLE group, BLE image, BLE title and end guideline; for example, if only the image
      // and the guideline are missing, the message names the image.
      id = R.id.bg_empty_state_button;
      MaterialButton bgEmptyStateButton = ViewBindings.findChildViewById(rootView, id);
      if (bgEmptyStateButton == null) {
        break missingId;
      }

      id = R.id.bg_empty_state_info_text_view;
      TextView bgEmptyStateInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (bgEmptyStateInfoTextView == null) {
        break missingId;
      }

      id = R.id.bg_empty_state_set_meter_button;
      Button bgEmptyStateSetMeterButton = ViewBindings.findChildViewById(rootView, id);
      if (bgEmptyStateSetMeterButton == null) {
        break missingId;
      }

      id = R.id.bg_empty_state_title_text_view;
      TextView bgEmptyStateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bgEmptyStateTitleTextView == null) {
        break missingId;
      }

      id = R.id.bg_empty_state_warning_text_view;
      DrawableLeftTopAlignedTextView bgEmptyStateWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (bgEmptyStateWarningTextView == null) {
        break missingId;
      }

      // The root serves as this field without a lookup, so id is not changed; a root that is not a
      // ConstraintLayout throws ClassCastException here, after five children were found.
      ConstraintLayout bgManualEntryEmptyState = (ConstraintLayout) rootView;

      id = R.id.empty_state_ble_group;
      Group emptyStateBleGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateBleGroup == null) {
        break missingId;
      }

      id = R.id.empty_state_ble_imageview;
      ImageView emptyStateBleImageview = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateBleImageview == null) {
        break missingId;
      }

      id = R.id.empty_state_ble_title_text_view;
      TextView emptyStateBleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateBleTitleTextView == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      return new BgDeviceFlexEmptyStateBinding((ConstraintLayout) rootView, bgEmptyStateButton,
          bgEmptyStateInfoTextView, bgEmptyStateSetMeterButton, bgEmptyStateTitleTextView,
          bgEmptyStateWarningTextView, bgManualEntryEmptyState, emptyStateBleGroup,
          emptyStateBleImageview, emptyStateBleTitleTextView, endGuideline);
    }
    // Only reachable through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
