/*
 * Binds its layout's ConstraintLayout root to typed fields for a header, a description label, a
 * device image and the stateCta text view. bind looks up the four children in the order
 * desc_label, device_image, header_title, state_cta and throws on the first one that is missing.
 * layoutContainer is not a child lookup; it is the root itself, so it and rootView are the same
 * object.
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

public final class BgDexcomConnectStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final TextView stateCta;

  public BgDexcomConnectStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descLabel, @NonNull ImageView deviceImage, @NonNull TextView headerTitle,
      @NonNull ConstraintLayout layoutContainer, @NonNull TextView stateCta) {
    this.rootView = rootView;
    this.descLabel = descLabel;
    this.deviceImage = deviceImage;
    this.headerTitle = headerTitle;
    this.layoutContainer = layoutContainer;
    this.stateCta = stateCta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgDexcomConnectStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgDexcomConnectStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout root; addView then attaches it
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.bg_dexcom_connect_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgDexcomConnectStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc_label;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.id.device_image;
      ImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Assigned from the root with no lookup, so id is not updated; a root that is not a
      // ConstraintLayout throws ClassCastException here, after three children were found.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.state_cta;
      TextView stateCta = ViewBindings.findChildViewById(rootView, id);
      if (stateCta == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new BgDexcomConnectStatusBinding((ConstraintLayout) rootView, descLabel, deviceImage,
          headerTitle, layoutContainer, stateCta);
    }
    // For example, if only state_cta is missing, id holds that ID and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
