/*
 * Binds the launchpad_task_item layout, whose root is a MaterialCardView, to typed fields for the
 * card, an arrow icon, a task icon and a task name. inflate passes the inflated root to bind. bind
 * casts the root, then looks up the three children in order. It returns the binding only if all
 * three are found, and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velvevia.ccm.R;

public final class LaunchpadTaskItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * cardView refers to the same MaterialCardView as rootView.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final AppCompatImageView taskIcon;

  @NonNull
  public final TextView taskName;

  public LaunchpadTaskItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView icArrow,
      @NonNull AppCompatImageView taskIcon, @NonNull TextView taskName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icArrow = icArrow;
    this.taskIcon = taskIcon;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchpadTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchpadTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.launchpad_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchpadTaskItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the first missing view for the error message.
    int id;
    missingId: {
      // Casting the root first means a root of another type throws ClassCastException before any
      // ID lookup is tried.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.ic_arrow;
      // The lookup is generic, so the found view is returned as an AppCompatImageView. A view of a
      // different class under this ID would fail with ClassCastException at this assignment.
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.task_icon;
      AppCompatImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      return new LaunchpadTaskItemBinding((MaterialCardView) rootView, cardView, icArrow, taskIcon,
          taskName);
    }
    // For example, if ic_arrow exists but task_icon does not, id is R.id.task_icon and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
