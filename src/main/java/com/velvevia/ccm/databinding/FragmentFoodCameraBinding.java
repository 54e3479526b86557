/*
 * Exposes the views of the fragment_food_camera layout, including a CameraX PreviewView, as typed
 * fields, so a fragment can reach them without ID lookups of its own. inflate creates the layout,
 * optionally adds it to a parent, and hands the root to bind. bind resolves all seven children by
 * ID in declaration order and only then builds the binding. Any absent child aborts binding with a
 * NullPointerException naming that child's resource, and the root must be a ConstraintLayout.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentFoodCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView foodAddFromLibrary;

  @NonNull
  public final LinearLayout foodCameraControlsContainer;

  @NonNull
  public final PreviewView foodCameraPreview;

  /**
   * Typed only as View, so any view class carrying this ID in the layout satisfies the lookup.
   */
  @NonNull
  public final View foodCameraPreviewContainer;

  @NonNull
  public final TextView foodCapture;

  @NonNull
  public final TextView foodFlash;

  @NonNull
  public final View topSpacer;

  public FragmentFoodCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView foodAddFromLibrary, @NonNull LinearLayout foodCameraControlsContainer,
      @NonNull PreviewView foodCameraPreview, @NonNull View foodCameraPreviewContainer,
      @NonNull TextView foodCapture, @NonNull TextView foodFlash, @NonNull View topSpacer) {
    this.rootView = rootView;
    this.foodAddFromLibrary = foodAddFromLibrary;
    this.foodCameraControlsContainer = foodCameraControlsContainer;
    this.foodCameraPreview = foodCameraPreview;
    this.foodCameraPreviewContainer = foodCameraPreviewContainer;
    this.foodCapture = foodCapture;
    this.foodFlash = foodFlash;
    this.topSpacer = topSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFoodCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the root being attached; attachment happens
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_food_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, and each one overwrites id,
      // so after a break id identifies the view that was not found.
      id = R.id.food_add_from_library;
      TextView foodAddFromLibrary = ViewBindings.findChildViewById(rootView, id);
      if (foodAddFromLibrary == null) {
        break missingId;
      }

      id = R.id.food_camera_controls_container;
      LinearLayout foodCameraControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (foodCameraControlsContainer == null) {
        break missingId;
      }

      // The search covers all descendants of the root, not only its direct children, so the
      // preview can sit inside the preview container.
      id = R.id.food_camera_preview;
      PreviewView foodCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (foodCameraPreview == null) {
        break missingId;
      }

      id = R.id.food_camera_preview_container;
      View foodCameraPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (foodCameraPreviewContainer == null) {
        break missingId;
      }

      id = R.id.food_capture;
      TextView foodCapture = ViewBindings.findChildViewById(rootView, id);
      if (foodCapture == null) {
        break missingId;
      }

      id = R.id.food_flash;
      TextView foodFlash = ViewBindings.findChildViewById(rootView, id);
      if (foodFlash == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      View topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      return new FragmentFoodCameraBinding((ConstraintLayout) rootView, foodAddFromLibrary,
          foodCameraControlsContainer, foodCameraPreview, foodCameraPreviewContainer, foodCapture,
          foodFlash, topSpacer);
    }
    // getResourceName turns the numeric ID into its package:type/name form, e.g. a name ending in
    // id/top_spacer when only the spacer is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
