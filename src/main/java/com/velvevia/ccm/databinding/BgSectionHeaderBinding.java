/*
 * View binding for a section header: a RelativeLayout root with two text views, for an average and
 * a timestamp. It is inflated on its own and is also bound from a parent's view, as the logs
 * layout does for its header. bind requires both text views and throws, naming whichever is
 * missing first.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class BgSectionHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView sectionHeaderTitleAvg;

  @NonNull
  public final TextView sectionHeaderTitleTimestamp;

  public BgSectionHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sectionHeaderTitleAvg, @NonNull TextView sectionHeaderTitleTimestamp) {
    this.rootView = rootView;
    this.sectionHeaderTitleAvg = sectionHeaderTitleAvg;
    this.sectionHeaderTitleTimestamp = sectionHeaderTitleTimestamp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view unattached and without parent layout parameters; the caller adds it where
   * needed.
   */
  @NonNull
  public static BgSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies parent-derived layout parameters. addView
    // then attaches it, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.bg_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The average view is checked first, so if both text views are missing the message names
      // only the average view's id.
      id = R.id.section_header_title_avg;
      TextView sectionHeaderTitleAvg = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderTitleAvg == null) {
        break missingId;
      }

      id = R.id.section_header_title_timestamp;
      TextView sectionHeaderTitleTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderTitleTimestamp == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException after
      // both lookups have passed.
      return new BgSectionHeaderBinding((RelativeLayout) rootView, sectionHeaderTitleAvg,
          sectionHeaderTitleTimestamp);
    }
    // Reached only after a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
