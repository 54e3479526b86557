/*
 * Holds the views of the fragment_share_report layout in typed final fields for a screen with a
 * button, an EditText, an image and a label. inflate creates the layout and passes its root to
 * bind, which looks up each required child and throws naming the first one it cannot find. The
 * layout's root is exposed twice, as rootView and as the container field.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class FragmentShareReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView: bind casts the root for this field instead of searching for it.
   */
  @NonNull
  public final LinearLayout shareReportContainer;

  @NonNull
  public final TextView txtShareReportLabel;

  public FragmentShareReportBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSend,
      @NonNull EditText email, @NonNull ImageView image, @NonNull LinearLayout shareReportContainer,
      @NonNull TextView txtShareReportLabel) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.email = email;
    this.image = image;
    this.shareReportContainer = shareReportContainer;
    this.txtShareReportLabel = txtShareReportLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; whether the root joins it is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.fragment_share_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareReportBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when control breaks out it names the view that was missing,
    // and the message reports that one.
    missingId: {
      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken from the root itself by a cast rather than a lookup, so id is not set here; a root
      // that is not a LinearLayout throws ClassCastException at this point, before the label is
      // looked up.
      LinearLayout shareReportContainer = (LinearLayout) rootView;

      id = R.id.txt_share_report_label;
      TextView txtShareReportLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtShareReportLabel == null) {
        break missingId;
      }

      // The root is cast again and passed twice, filling both rootView and shareReportContainer
      // with the same view.
      return new FragmentShareReportBinding((LinearLayout) rootView, btnSend, email, image,
          shareReportContainer, txtShareReportLabel);
    }
    // Only reached through a break, when id holds the first id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
