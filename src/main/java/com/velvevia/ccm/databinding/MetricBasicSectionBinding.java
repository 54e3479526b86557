/*
 * Binds the full metric section layout, whose ConstraintLayout root doubles as
 * metricSectionContainer, so both fields hold the same object. bind casts the root first and then
 * looks up six children in a fixed order: action, barrier, image, note, subtitle and title. It
 * stops at the first child that is absent and reports its resource name in a NullPointerException.
 * inflate only loads metric_basic_section and calls bind, so both entry points share the same
 * checks.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class MetricBasicSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same instance as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout metricSectionContainer;

  @NonNull
  public final TextView sectionAction;

  /**
   * The ConstraintLayout Barrier is looked up and required like the visible views, so a layout
   * without section_barrier fails to bind.
   */
  @NonNull
  public final Barrier sectionBarrier;

  @NonNull
  public final ImageView sectionImage;

  @NonNull
  public final TextView sectionNote;

  @NonNull
  public final TextView sectionSubtitle;

  @NonNull
  public final TextView sectionTitle;

  public MetricBasicSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout metricSectionContainer, @NonNull TextView sectionAction,
      @NonNull Barrier sectionBarrier, @NonNull ImageView sectionImage,
      @NonNull TextView sectionNote, @NonNull TextView sectionSubtitle,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.metricSectionContainer = metricSectionContainer;
    this.sectionAction = sectionAction;
    this.sectionBarrier = sectionBarrier;
    this.sectionImage = sectionImage;
    this.sectionNote = sectionNote;
    this.sectionSubtitle = sectionSubtitle;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricBasicSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricBasicSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view joins parent solely through the addView
    // call when attachToParent is true.
    View root = inflater.inflate(R.layout.metric_basic_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricBasicSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another type fails with a
      // ClassCastException even when every child is present.
      ConstraintLayout metricSectionContainer = (ConstraintLayout) rootView;

      // The lookups run in this order and the first miss wins: if section_note and section_title
      // were both absent, the message would name only section_note.
      id = R.id.section_action;
      TextView sectionAction = ViewBindings.findChildViewById(rootView, id);
      if (sectionAction == null) {
        break missingId;
      }

      id = R.id.section_barrier;
      Barrier sectionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (sectionBarrier == null) {
        break missingId;
      }

      id = R.id.section_image;
      ImageView sectionImage = ViewBindings.findChildViewById(rootView, id);
      if (sectionImage == null) {
        break missingId;
      }

      id = R.id.section_note;
      TextView sectionNote = ViewBindings.findChildViewById(rootView, id);
      if (sectionNote == null) {
        break missingId;
      }

      id = R.id.section_subtitle;
      TextView sectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionSubtitle == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new MetricBasicSectionBinding((ConstraintLayout) rootView, metricSectionContainer,
          sectionAction, sectionBarrier, sectionImage, sectionNote, sectionSubtitle, sectionTitle);
    }
    // getResourceName gives a full name of the form package:type/entry, so the message ends in
    // something like :id/section_note rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
