/*
 * Binds the verify-reading layout to typed fields. inflate builds the view tree from the layout
 * resource and passes it to bind, which looks up each required child by id, wraps the toolbar
 * include in its own binding, and calls the constructor only once every view is found. The
 * constructor just stores what bind found, so a binding object never holds a missing view. A
 * failed lookup ends in an exception that names the id instead.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

/**
 * Every field is final and set once by the constructor, so a binding reflects the view tree as it
 * was when bind ran.
 */
public final class FragmentBgVerifyReadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView bgAddReadingManuallyTextView;

  @NonNull
  public final TextView bgReadingTextView;

  @NonNull
  public final ImageView bgVerifyReadingInfoImage;

  @NonNull
  public final TextView bgVerifyReadingInfoTextView;

  @NonNull
  public final MaterialButton bgVerifyReadingNextButton;

  @NonNull
  public final TextView bgVerifyReadingTitleTextView;

  @NonNull
  public final Button bgVerifyReadingTryAgainButton;

  @NonNull
  public final TextView bgVerifyReadingUnitTextView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Nested binding for the included toolbar layout rather than a plain view, so the toolbar's
   * children are reached through it.
   */
  @NonNull
  public final CommonBasicToolbarBinding toolbarLayout;

  public FragmentBgVerifyReadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bgAddReadingManuallyTextView, @NonNull TextView bgReadingTextView,
      @NonNull ImageView bgVerifyReadingInfoImage, @NonNull TextView bgVerifyReadingInfoTextView,
      @NonNull MaterialButton bgVerifyReadingNextButton,
      @NonNull TextView bgVerifyReadingTitleTextView,
      @NonNull Button bgVerifyReadingTryAgainButton, @NonNull TextView bgVerifyReadingUnitTextView,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull CommonBasicToolbarBinding toolbarLayout) {
    this.root = rootView;
    this.bgAddReadingManuallyTextView = bgAddReadingManuallyTextView;
    this.bgReadingTextView = bgReadingTextView;
    this.bgVerifyReadingInfoImage = bgVerifyReadingInfoImage;
    this.bgVerifyReadingInfoTextView = bgVerifyReadingInfoTextView;
    this.bgVerifyReadingNextButton = bgVerifyReadingNextButton;
    this.bgVerifyReadingTitleTextView = bgVerifyReadingTitleTextView;
    this.bgVerifyReadingTryAgainButton = bgVerifyReadingTryAgainButton;
    this.bgVerifyReadingUnitTextView = bgVerifyReadingUnitTextView;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBgVerifyReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout parameters, then adds the root
   * itself when attachToParent is true. That case needs a non-null parent, because parent.addView
   * would otherwise throw. The one-argument overload passes null and false, so its root has no
   * parent.
   */
  @NonNull
  public static FragmentBgVerifyReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bg_verify_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException instead of returning null when a view is absent. Lookups run in
   * the order written below, so only the first missing id is reported, even when several are
   * absent.
   */
  @NonNull
  public static FragmentBgVerifyReadingBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.bg_add_reading_manually_text_view;
      TextView bgAddReadingManuallyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bgAddReadingManuallyTextView == null) {
        break missingId;
      }

      id = R.id.bg_reading_text_view;
      TextView bgReadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (bgReadingTextView == null) {
        break missingId;
      }

      id = R.id.bg_verify_reading_info_image;
      ImageView bgVerifyReadingInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (bgVerifyReadingInfoImage == null) {
        break missingId;
      }

      id = R.id.bg_verify_reading_info_text_view;
      TextView bgVerifyReadingInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (bgVerifyReadingInfoTextView == null) {
        break missingId;
      }

      id = R.id.bg_verify_reading_next_button;
      MaterialButton bgVerifyReadingNextButton = ViewBindings.findChildViewById(rootView, id);
      if (bgVerifyReadingNextButton == null) {
        break missingId;
      }

      id = R.id.bg_verify_reading_title_text_view;
      TextView bgVerifyReadingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bgVerifyReadingTitleTextView == null) {
        break missingId;
      }

      id = R.id.bg_verify_reading_try_again_button;
      Button bgVerifyReadingTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (bgVerifyReadingTryAgainButton == null) {
        break missingId;
      }

      id = R.id.bg_verify_reading_unit_text_view;
      TextView bgVerifyReadingUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (bgVerifyReadingUnitTextView == null) {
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

      // The toolbar is found as a plain View and then wrapped by CommonBasicToolbarBinding.bind,
      // so the constructor receives a binding, not a view.
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      CommonBasicToolbarBinding binding_toolbarLayout = CommonBasicToolbarBinding.bind(toolbarLayout);

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type raises
      // ClassCastException here, after all lookups have passed.
      return new FragmentBgVerifyReadingBinding((ConstraintLayout) rootView,
          bgAddReadingManuallyTextView, bgReadingTextView, bgVerifyReadingInfoImage,
          bgVerifyReadingInfoTextView, bgVerifyReadingNextButton, bgVerifyReadingTitleTextView,
          bgVerifyReadingTryAgainButton, bgVerifyReadingUnitTextView, endGuideline, startGuideline,
          binding_toolbarLayout);
    }
    // Reached only by a break, with id still holding the lookup that failed. For example, if
    // bg_reading_text_view is missing, getResourceName turns its id into the package-qualified
    // resource name, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
