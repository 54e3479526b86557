/*
 * Wraps a card layout so callers get its root LinearLayout and five child views (action text,
 * divider, image, subtitle, title) as typed final fields instead of looking each one up by ID.
 * Both inflate overloads end in bind, and bind can also wrap a view that was already inflated.
 * bind resolves every child before the constructor runs, so a built instance has all fields set
 * and holds no other state.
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

/**
 * Program card item layout.
 */
public final class ProgramOfferedBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to LinearLayout; getRoot returns this object.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView programOfferedCellAction;

  @NonNull
  public final View programOfferedCellDivider;

  @NonNull
  public final ImageView programOfferedCellImage;

  @NonNull
  public final TextView programOfferedCellSubtitle;

  @NonNull
  public final TextView programOfferedCellTitle;

  public ProgramOfferedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView programOfferedCellAction, @NonNull View programOfferedCellDivider,
      @NonNull ImageView programOfferedCellImage, @NonNull TextView programOfferedCellSubtitle,
      @NonNull TextView programOfferedCellTitle) {
    this.root = rootView;
    this.programOfferedCellAction = programOfferedCellAction;
    this.programOfferedCellDivider = programOfferedCellDivider;
    this.programOfferedCellImage = programOfferedCellImage;
    this.programOfferedCellSubtitle = programOfferedCellSubtitle;
    this.programOfferedCellTitle = programOfferedCellTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgramOfferedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the result stays detached and its root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramOfferedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets the parent supply layout
    // parameters while attaching stays optional; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.program_offered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramOfferedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so leaving the block early leaves id naming the
    // first view not found; for example, a missing divider stops the search there and the message
    // names program_offered_cell_divider.
    missingId: {
      id = R.id.program_offered_cell_action;
      TextView programOfferedCellAction = ViewBindings.findChildViewById(rootView, id);
      if (programOfferedCellAction == null) {
        break missingId;
      }

      id = R.id.program_offered_cell_divider;
      View programOfferedCellDivider = ViewBindings.findChildViewById(rootView, id);
      if (programOfferedCellDivider == null) {
        break missingId;
      }

      id = R.id.program_offered_cell_image;
      ImageView programOfferedCellImage = ViewBindings.findChildViewById(rootView, id);
      if (programOfferedCellImage == null) {
        break missingId;
      }

      id = R.id.program_offered_cell_subtitle;
      TextView programOfferedCellSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (programOfferedCellSubtitle == null) {
        break missingId;
      }

      id = R.id.program_offered_cell_title;
      TextView programOfferedCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (programOfferedCellTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new ProgramOfferedBinding((LinearLayout) rootView, programOfferedCellAction,
          programOfferedCellDivider, programOfferedCellImage, programOfferedCellSubtitle,
          programOfferedCellTitle);
    }
    // getResourceName expands the numeric ID to its package:type/entry form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
