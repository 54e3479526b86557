/*
 * Wraps the confirmation screen layout, whose root is a ScrollView, and exposes an action button,
 * an image, a heading and a description text. inflate builds the tree and passes it to bind, which
 * finds each child by ID in a fixed order and either returns the binding or throws naming the
 * first absent view.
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

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class FragmentHsrReportConfirmationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton actionBtn;

  @NonNull
  public final ImageView confirmImage;

  @NonNull
  public final TextView descLabel;

  /**
   * Same object as rootView: bind casts the root for this field instead of searching for it.
   */
  @NonNull
  public final ScrollView rootLayout;

  @NonNull
  public final TextView txtHeadTitle;

  public FragmentHsrReportConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton actionBtn, @NonNull ImageView confirmImage,
      @NonNull TextView descLabel, @NonNull ScrollView rootLayout,
      @NonNull TextView txtHeadTitle) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.confirmImage = confirmImage;
    this.descLabel = descLabel;
    this.rootLayout = rootLayout;
    this.txtHeadTitle = txtHeadTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHsrReportConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHsrReportConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so parent only supplies layout parameters; addView then
    // attaches the root, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hsr_report_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHsrReportConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id and breaks on null, leaving id set to the first missing view
    // for the message after the block.
    missingId: {
      id = R.id.action_btn;
      MaterialButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.confirm_image;
      ImageView confirmImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmImage == null) {
        break missingId;
      }

      id = R.id.desc_label;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      // Taken from the root by a cast, so a root that is not a ScrollView throws
      // ClassCastException rather than the missing-view exception.
      ScrollView rootLayout = (ScrollView) rootView;

      id = R.id.txt_head_title;
      TextView txtHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeadTitle == null) {
        break missingId;
      }

      return new FragmentHsrReportConfirmationBinding((ScrollView) rootView, actionBtn,
          confirmImage, descLabel, rootLayout, txtHeadTitle);
    }
    // For example, a missing description text reports "com.velvevia.ccm:id/desc_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
