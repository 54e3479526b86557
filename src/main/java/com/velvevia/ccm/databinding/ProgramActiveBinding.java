/*
 * Binds program_active, a LinearLayout root with a divider, an image, and title and subtitle
 * TextViews. bind looks these up in the order divider, image, subtitle, title. Only when all four
 * exist does it cast the root to LinearLayout and build the binding; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class ProgramActiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View programActiveCellDivider;

  @NonNull
  public final ImageView programActiveCellImage;

  @NonNull
  public final TextView programActiveCellTextSubtitle;

  @NonNull
  public final TextView programActiveCellTextTitle;

  public ProgramActiveBinding(@NonNull LinearLayout rootView,
      @NonNull View programActiveCellDivider, @NonNull ImageView programActiveCellImage,
      @NonNull TextView programActiveCellTextSubtitle, @NonNull TextView programActiveCellTextTitle) {
    this.rootView = rootView;
    this.programActiveCellDivider = programActiveCellDivider;
    this.programActiveCellImage = programActiveCellImage;
    this.programActiveCellTextSubtitle = programActiveCellTextSubtitle;
    this.programActiveCellTextTitle = programActiveCellTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, and needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.program_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramActiveBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.program_active_cell_divider;
      View programActiveCellDivider = ViewBindings.findChildViewById(rootView, id);
      if (programActiveCellDivider == null) {
        break missingId;
      }

      id = R.id.program_active_cell_image;
      ImageView programActiveCellImage = ViewBindings.findChildViewById(rootView, id);
      if (programActiveCellImage == null) {
        break missingId;
      }

      // The subtitle is searched before the title, so with both missing the message names
      // program_active_cell_text_subtitle.
      id = R.id.program_active_cell_text_subtitle;
      TextView programActiveCellTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (programActiveCellTextSubtitle == null) {
        break missingId;
      }

      id = R.id.program_active_cell_text_title;
      TextView programActiveCellTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (programActiveCellTextTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // lookups succeed.
      return new ProgramActiveBinding((LinearLayout) rootView, programActiveCellDivider,
          programActiveCellImage, programActiveCellTextSubtitle, programActiveCellTextTitle);
    }
    // The resource name of the failed ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
