/*
 * Shows a live camera preview and lets the user take a photo or pick one from the gallery, then
 * hands the image to the activity-scoped FoodViewModel. A TextureListener built with this fragment
 * leads into openCamera, which checks camera permission, creates a CameraController, applies a
 * rotation and scale transform to the preview and opens the camera. Gallery picks come back in
 * onActivityResult under request code 4. There the image is loaded as a bitmap and passed to
 * saveBitmap, which compresses it to JPEG, saves it with the current entry, clears the pending
 * entry and navigates back. The three buttons are disabled until the camera opens.
 */
package com.velvevia.lvmobility.food;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.a.a;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.p.h.c;
import com.bumptech.glide.request.transition.Transition;
import com.velvevia.lvmobility.R;
import com.velvevia.lvmobility.db.entity.FoodEntry;
import com.velvevia.lvmobility.utils.UIHelper;
import com.velvevia.lvmobilitycommons.logging.AppLogger;

import app.analytics.core.Analytics;
import app.analytics.core.AnalyticsEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class FoodCameraFragment extends Fragment {

  private AutoFitTextureView textureView;
  /**
   * Read after permission is granted to retry opening the camera; that retry needs it to be
   * non-null.
   */
  SurfaceTexture surfaceTexture;
  private Size previewSize;
  private TextView galleryButton;
  private TextView captureButton;
  TextView flashButton;
  private View overlayView;

  private FoodViewModel viewModel;
  private CameraController cameraController;
  /**
   * Ensures the permission prompt is raised at most once per fragment instance; later attempts
   * without permission only disable the buttons.
   */
  private boolean permissionRequested = false;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The cast requires the host to be a FoodLoggingActivity, and scoping the view model to the
    // activity shares it with the activity's other screens.
    FoodLoggingActivity activity = (FoodLoggingActivity) getActivity();
    if (activity != null && !activity.isFinishing()) {
      viewModel = ViewModelProviders.of(activity).get(FoodViewModel.class);
      activity.setToolbar("", 2131100066, 0, 0, 0, true);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Code 4 matches the request started in openGallery.
    if (requestCode == 4) {
      AppLogger.log("FoodCameraFragment", "image returned");
      if (data == null) {
        return;
      }

      Uri uri = data.getData();
      if (uri == null) {
        return;
      }

      FragmentActivity activity = getActivity();
      if (activity == null) {
        return;
      }

      Analytics.logEvent(AnalyticsEvent.foodPhotoLibrary.getName(), null, true);

      // set original bitmap picked by the user
      if (!viewModel.isPhotoEditLocked()) {
        // When editing is locked the URI is not stored, but the picked image is still loaded and
        // saved below.
        viewModel.setImageUri(uri);
      } else {
        Analytics.logEvent(AnalyticsEvent.foodPhotoEditTimeIgnored.getName(), null, true);
      }

      Glide.with(activity)
          .k()
          .load(uri)
          .V(R.drawable.ic_reminder_green)
          .into(
              new c() {
                @Override
                public void b(Object resource, Transition transition) {
                  try {
                    // Any IOException from saveBitmap is only logged, and the fragment stays on
                    // screen.
                    Bitmap bitmap = (Bitmap) resource;
                    saveBitmap(FoodCameraFragment.this, bitmap);
                  } catch (IOException e) {
                    AppLogger.log("FoodCameraFragment", "Error fetching bitmap image");
                  }
                }

                @Override
                public void h(Drawable placeholder) {}
              });
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_food_camera, container, false);
    overlayView = view.findViewById(R.id.camera_overview_container);
    DisplayMetrics metrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    // Example: 1080x2340 gives a ratio of about 2.17, which exceeds 16/9, so the overlay is
    // hidden; 1080x1920 is exactly 16/9, not greater, so it stays visible.
    float ratio = (float) metrics.heightPixels / metrics.widthPixels;
    overlayView.setVisibility(ratio > (16f / 9) ? View.GONE : View.VISIBLE);
    textureView = view.findViewById(R.id.camera_texture_view);
    textureView.setOpaque(false);
    textureView.setSurfaceTextureListener(new TextureListener(this));
    galleryButton = view.findViewById(R.id.camera_gallery_button);
    galleryButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            openGallery(FoodCameraFragment.this);
          }
        });
    captureButton = view.findViewById(R.id.camera_capture_button);
    captureButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Controls are disabled before capture so a second tap cannot start another capture
            // while this one runs.
            setControlsEnabled(FoodCameraFragment.this, false);
            if (!viewModel.isPhotoEditLocked()) {
              viewModel.setImageCaptureTime(DateTime.now());
            } else {
              Analytics.logEvent(AnalyticsEvent.foodPhotoEditTimeIgnored.getName(), null, true);
            }
            cameraController.takePicture();
          }
        });
    flashButton = view.findViewById(R.id.camera_flash_button);
    flashButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Flash cycles OFF to ON to AUTO and back to OFF; DISABLED returns with no change.
            CameraController.FlashMode max = CameraController.FlashMode.OFF;
            CameraController.FlashMode mode = cameraController.getFlashMode();
            if (mode == CameraController.FlashMode.DISABLED) {
              return;
            }
            switch (mode) {
              case OFF:
                max = CameraController.FlashMode.ON;
                break;
              case ON:
                max = CameraController.FlashMode.AUTO;
                break;
              case AUTO:
                max = CameraController.FlashMode.OFF;
                break;
            }
            cameraController.setFlashMode(max);
          }
        });
    UIHelper.setRoleDescriptionForView(captureButton, R.string.talkback_description_button);
    UIHelper.setRoleDescriptionForView(galleryButton, R.string.talkback_description_button);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releasing here ties the camera's lifetime to the view, and nulling the field keeps a second
    // release from running.
    if (cameraController != null) {
      cameraController.release();
      cameraController = null;
    }
  }

  /**
   * Expects the texture's surface and its size in pixels; returns early with the buttons disabled
   * if camera permission is missing.
   */
  final void openCamera(SurfaceTexture surfaceTexture, int width, int height) {
    ArrayList<String> permissions = new ArrayList();
    if (a.a(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      permissions.add(Manifest.permission.CAMERA);
    }
    if (permissions.size() > 0) {
      String[] permissionsArray = new String[permissions.size()];
      permissions.toArray(permissionsArray);
      // The result arrives in onRequestPermissionsResult under request code 3.
      if (!permissionRequested) {
        requestPermissions(permissionsArray, 3);
        permissionRequested = true;
      }
      setButtonsEnabled(false);
      return;
    }
    cameraController = new CameraController(getActivity(), surfaceTexture, new CameraController.CameraCallback() {
              @Override
              public void onOpened() {
                setControlsEnabled(FoodCameraFragment.this, true);
              }
            });
    // A null preview size skips the transform below, but the camera is still opened.
    previewSize = cameraController.configurePreview(textureView);
    Activity activity = getActivity();
    if (textureView != null && previewSize != null && activity != null) {
      int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
      Matrix matrix = new Matrix();
      RectF viewRect = new RectF(0, 0, width, height);
      // The buffer rectangle takes the preview's height as its width and its width as its height.
      RectF bufferRect = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth());
      float centerX = viewRect.centerX();
      float centerY = viewRect.centerY();
      // For 90 and 270 rotations the view is mapped onto the centred buffer, then scaled to cover
      // the view. Example: a 1920x1080 view with a 1280x720 preview gives max(1080/720, 1920/1280)
      // = 1.5. The rotation is 90*(rotation-2): ROTATION_90 (1) gives -90 degrees and ROTATION_270
      // (3) gives 90.
      if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
        bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
        matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
        float scale = Math.max(
                (float) height / previewSize.getHeight(), (float) width / previewSize.getWidth());
        matrix.postScale(scale, scale, centerX, centerY);
        matrix.postRotate(90 * (rotation - 2), centerX, centerY);
      } else if (Surface.ROTATION_180 == rotation) {
        matrix.postRotate(180, centerX, centerY);
      }
      textureView.setTransform(matrix);
    }
    // Button state follows whether open succeeds; the onOpened callback also enables the controls.
    if (!cameraController.open()) {
      setButtonsEnabled(false);
      AppLogger.error("FoodCameraFragment", "Unable to open camera");
    } else {
      setButtonsEnabled(true);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    FoodEntry entry = viewModel.getFoodEntry().getValue();
    if (entry != null) {
      DateTime now = viewModel.getImageCaptureTime().getValue();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // A denied result shows a toast and stops. An empty grantResults array skips the loop, and
    // openCamera then checks the permission again.
    if (requestCode == 3) {
      for (int permission : grantResults) {
        if (permission != PackageManager.PERMISSION_GRANTED) {
          String message = getString(R.string.food_camera_access_permission_required);
          Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
          return;
        }
      }

      // If we got here, camera permission is granted
      if (surfaceTexture != null && textureView.isAvailable()) {
        openCamera(surfaceTexture, textureView.getWidth(), textureView.getHeight());
      }
    }
  }

  /**
   * Static form used from the anonymous listeners; same effect as setButtonsEnabled.
   */
  static void setControlsEnabled(FoodCameraFragment fragment, boolean enabled) {
    fragment.flashButton.setEnabled(enabled);
    fragment.captureButton.setEnabled(enabled);
    fragment.galleryButton.setEnabled(enabled);
  }

  private void setButtonsEnabled(boolean enabled) {
    flashButton.setEnabled(enabled);
    captureButton.setEnabled(enabled);
    galleryButton.setEnabled(enabled);
  }

  /**
   * The chooser wraps an image GET_CONTENT intent, and its result returns to onActivityResult with
   * code 4.
   */
  static void openGallery(FoodCameraFragment fragment) {
    Intent intent = new Intent();
    intent.setType("image/*");
    intent.setAction(Intent.ACTION_GET_CONTENT);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    fragment.startActivityForResult(
        Intent.createChooser(intent, fragment.getString(R.string.select_picture)), 4);
  }

  /**
   * Compresses at JPEG quality 85 into memory. If compression throws, it logs and returns without
   * saving, clearing the pending entry or navigating back.
   */
  static void saveBitmap(FoodCameraFragment fragment, Bitmap bitmap) throws IOException {
    ByteArrayOutputStream buffer = null;
    try {
      buffer = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 85, buffer);
    } catch (Exception e) {
      AppLogger.error("FoodCameraFragment", "Error saving bitmap locally");
      return;
    } finally {
      if (buffer != null) {
        buffer.close();
      }
    }

    // Closing a ByteArrayOutputStream has no effect, so its bytes are still readable here.
    byte[] bytes = buffer.toByteArray();
    FoodEntry entry = fragment.viewModel.getFoodEntry().getValue();
    // Image and entry are saved only when the view model holds an entry, but the pending entry is
    // cleared either way.
    if (entry != null) {
      entry.imageFormat = FoodEntry.ImageFormat.JPEG;
      entry.imageCaptureTime = fragment.viewModel.getImageCaptureTime().getValue();
      // Gallery picks never set a capture time in this class, so they fall back to the current
      // time.
      if (entry.imageCaptureTime == null) {
        entry.imageCaptureTime = DateTime.now();
      }
      fragment.viewModel.saveEntry(entry);
      fragment.viewModel.saveImage(bytes);
    }
    fragment.viewModel.setPendingEntry(null);
    Activity activity = fragment.getActivity();
    if (activity != null && !activity.isFinishing()) {
      activity.onBackPressed();
    }
  }
}
