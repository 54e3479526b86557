/*
 * Wraps the full-screen error_fullscreen_layout in a holder of final view references: a ScrollView
 * root with an image, title, description and two further text views. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up every required child by ID and either builds
 * the holder or throws, naming the first ID it could not find.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class ErrorFullscreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final ScrollView errorFullView;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final TextView getSupportView;

  @NonNull
  public final TextView tryAgainView;

  public ErrorFullscreenLayoutBinding(@NonNull ScrollView rootView, @NonNull TextView errorDesc,
      @NonNull ScrollView errorFullView, @NonNull ImageView errorImage,
      @NonNull TextView errorTitle, @NonNull TextView getSupportView,
      @NonNull TextView tryAgainView) {
    this.rootView = rootView;
    this.errorDesc = errorDesc;
    this.errorFullView = errorFullView;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.getSupportView = getSupportView;
    this.tryAgainView = tryAgainView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorFullscreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorFullscreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params from it; attaching
    // happens below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.error_fullscreen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorFullscreenLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed. The
    // lookups run in this order, so if error_desc and error_title are both absent, the error names
    // error_desc.
    missingId: {
      id = R.id.error_desc;
      TextView errorDesc = ViewBindings.findChildViewById(rootView, id);
      if (errorDesc == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails here with ClassCastException, before the remaining
      // lookups run.
      ScrollView errorFullView = (ScrollView) rootView;

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.get_support_view;
      TextView getSupportView = ViewBindings.findChildViewById(rootView, id);
      if (getSupportView == null) {
        break missingId;
      }

      id = R.id.try_again_view;
      TextView tryAgainView = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainView == null) {
        break missingId;
      }

      return new ErrorFullscreenLayoutBinding((ScrollView) rootView, errorDesc, errorFullView,
          errorImage, errorTitle, getSupportView, tryAgainView);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
