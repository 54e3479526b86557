/*
 * Keeps typed references to the views of the actionplan_activity_intro layout, whose root is a
 * ConstraintLayout. inflate always inflates without attaching, adds the root to the parent only
 * when asked, and passes the view to bind. bind looks up the eight required children by id and
 * either builds the binding from them or throws an exception that names the first missing id. An
 * instance holds no state beyond these final references, and getRoot returns the root given to the
 * constructor.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActionplanActivityIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView activityDesc;

  @NonNull
  public final RoundedImageView activityImage;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout contentsLayout;

  @NonNull
  public final TextView greeting;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView taskHeader;

  /**
   * Stores the views as given and looks nothing up, so any caller other than bind must pass views
   * taken from this layout.
   */
  public ActionplanActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityDesc, @NonNull RoundedImageView activityImage,
      @NonNull TextView activityTitle, @NonNull View bottomDivider,
      @NonNull ConstraintLayout contentsLayout, @NonNull TextView greeting,
      @NonNull MaterialButton nextButton, @NonNull TextView taskHeader) {
    this.rootView = rootView;
    this.activityDesc = activityDesc;
    this.activityImage = activityImage;
    this.activityTitle = activityTitle;
    this.bottomDivider = bottomDivider;
    this.contentsLayout = contentsLayout;
    this.greeting = greeting;
    this.nextButton = nextButton;
    this.taskHeader = taskHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionplanActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionplanActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root, which bind needs;
    // attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.actionplan_activity_intro, parent, false);
    if (attachToParent) {
      // attachToParent being true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionplanActivityIntroBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the missing view's id;
    // success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.activity_desc;
      TextView activityDesc = ViewBindings.findChildViewById(rootView, id);
      if (activityDesc == null) {
        break missingId;
      }

      id = R.id.activity_image;
      RoundedImageView activityImage = ViewBindings.findChildViewById(rootView, id);
      if (activityImage == null) {
        break missingId;
      }

      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.contents_layout;
      ConstraintLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsLayout == null) {
        break missingId;
      }

      id = R.id.greeting;
      TextView greeting = ViewBindings.findChildViewById(rootView, id);
      if (greeting == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.task_header;
      TextView taskHeader = ViewBindings.findChildViewById(rootView, id);
      if (taskHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActionplanActivityIntroBinding((ConstraintLayout) rootView, activityDesc,
          activityImage, activityTitle, bottomDivider, contentsLayout, greeting, nextButton,
          taskHeader);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing
    // task_header is reported by its full resource name, not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
