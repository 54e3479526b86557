/*
 * Binds the reduced metric section, which keeps only an image and a title inside a RelativeLayout
 * root. As with the full section, the root is also exposed as metricSectionContainer. bind checks
 * section_image and then section_title before it builds the holder. inflate loads
 * metric_basic_section_truncated and delegates to bind, and any absent child raises a
 * NullPointerException that names its ID.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class MetricBasicSectionTruncatedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same object as rootView: bind casts the root once for this field and again for rootView.
   */
  @NonNull
  public final RelativeLayout metricSectionContainer;

  @NonNull
  public final ImageView sectionImage;

  @NonNull
  public final TextView sectionTitle;

  public MetricBasicSectionTruncatedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout metricSectionContainer, @NonNull ImageView sectionImage,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.metricSectionContainer = metricSectionContainer;
    this.sectionImage = sectionImage;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricBasicSectionTruncatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricBasicSectionTruncatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params; the view is added
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.metric_basic_section_truncated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricBasicSectionTruncatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the cast runs before the lookups, a root that is not a RelativeLayout fails with a
      // ClassCastException before any missing-ID check.
      RelativeLayout metricSectionContainer = (RelativeLayout) rootView;

      id = R.id.section_image;
      ImageView sectionImage = ViewBindings.findChildViewById(rootView, id);
      if (sectionImage == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new MetricBasicSectionTruncatedBinding((RelativeLayout) rootView,
          metricSectionContainer, sectionImage, sectionTitle);
    }
    // Only reached through a break, when id holds section_image or section_title, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
