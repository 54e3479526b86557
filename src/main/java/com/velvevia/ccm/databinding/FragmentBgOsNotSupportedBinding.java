/*
 * Binds the fragment_bg_os_not_supported layout to typed final fields: a toolbar, an image, a
 * title, a warning message, an add-reading button and two guidelines. inflate inflates the layout
 * and hands its root to bind. bind looks up the seven required children by id in a fixed order and
 * aborts with a NullPointerException naming the first id it cannot find. Unlike the manual entry
 * binding, there is no loading screen here, and the toolbar include is found under
 * R.id.toolbar_layout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;
import com.velvevia.ccm.view.DrawableLeftTopAlignedTextView;

public final class FragmentBgOsNotSupportedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bgOsNotSupportedAddReadingButton;

  @NonNull
  public final ImageView bgOsNotSupportedMeterImageView;

  @NonNull
  public final TextView bgOsNotSupportedTitleTextView;

  @NonNull
  public final DrawableLeftTopAlignedTextView bgOsNotSupportedWarningMessage;

  /**
   * Guidelines are ConstraintLayout helpers that other views are positioned against; bind requires
   * both to be present, so removing either from the layout breaks binding.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Wraps the included toolbar layout; its id here is R.id.toolbar_layout, not the
   * R.id.toolbarLayout that the manual entry binding looks up, so each layout's include must keep
   * the id its own binding expects.
   */
  @NonNull
  public final CommonBasicToolbarBinding toolbarLayout;

  public FragmentBgOsNotSupportedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bgOsNotSupportedAddReadingButton,
      @NonNull ImageView bgOsNotSupportedMeterImageView,
      @NonNull TextView bgOsNotSupportedTitleTextView,
      @NonNull DrawableLeftTopAlignedTextView bgOsNotSupportedWarningMessage,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull CommonBasicToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.bgOsNotSupportedAddReadingButton = bgOsNotSupportedAddReadingButton;
    this.bgOsNotSupportedMeterImageView = bgOsNotSupportedMeterImageView;
    this.bgOsNotSupportedTitleTextView = bgOsNotSupportedTitleTextView;
    this.bgOsNotSupportedWarningMessage = bgOsNotSupportedWarningMessage;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBgOsNotSupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBgOsNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that parent only supplies layout params; attaching, if requested,
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bg_os_not_supported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBgOsNotSupportedBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the labeled block can name whichever
    // view was missing.
    int id;
    missingId: {
      id = R.id.bg_os_not_supported_add_reading_button;
      MaterialButton bgOsNotSupportedAddReadingButton = ViewBindings.findChildViewById(rootView, id);
      if (bgOsNotSupportedAddReadingButton == null) {
        break missingId;
      }

      id = R.id.bg_os_not_supported_meter_image_view;
      ImageView bgOsNotSupportedMeterImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgOsNotSupportedMeterImageView == null) {
        break missingId;
      }

      id = R.id.bg_os_not_supported_title_text_view;
      TextView bgOsNotSupportedTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bgOsNotSupportedTitleTextView == null) {
        break missingId;
      }

      id = R.id.bg_os_not_supported_warning_message;
      DrawableLeftTopAlignedTextView bgOsNotSupportedWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (bgOsNotSupportedWarningMessage == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar view is checked for null before CommonBasicToolbarBinding.bind wraps it.
      CommonBasicToolbarBinding binding_toolbarLayout = CommonBasicToolbarBinding.bind(toolbarLayout);

      // Reached only when all seven lookups succeeded; the root itself is cast to
      // ConstraintLayout, so a different root type fails with ClassCastException.
      return new FragmentBgOsNotSupportedBinding((ConstraintLayout) rootView,
          bgOsNotSupportedAddReadingButton, bgOsNotSupportedMeterImageView,
          bgOsNotSupportedTitleTextView, bgOsNotSupportedWarningMessage, endGuideline,
          startGuideline, binding_toolbarLayout);
    }
    // Only a break lands here; the id is converted to its resource name, for example one ending in
    // id/end_guideline, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
