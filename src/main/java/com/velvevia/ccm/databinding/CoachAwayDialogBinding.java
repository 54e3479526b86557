/*
 * Binds the coach-away dialog layout, a RelativeLayout root with an image, a title, a subtitle and
 * two text views with positive and negative action ids. The inflate overloads create the layout
 * and pass it on to bind, which also works on a view inflated elsewhere. bind resolves the five
 * children in a fixed order. At the first missing one it throws a NullPointerException carrying
 * that view's resource name instead of returning a partial binding.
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

public final class CoachAwayDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAway;

  @NonNull
  public final TextView txtCoachAwaySubtitle;

  @NonNull
  public final TextView txtCoachAwayTitle;

  @NonNull
  public final TextView txtNegativeAction;

  @NonNull
  public final TextView txtPositiveAction;

  /**
   * The constructor stores the given views as they are, so a binding built by calling it directly
   * gets none of bind's checks.
   */
  public CoachAwayDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAway,
      @NonNull TextView txtCoachAwaySubtitle, @NonNull TextView txtCoachAwayTitle,
      @NonNull TextView txtNegativeAction, @NonNull TextView txtPositiveAction) {
    this.rootView = rootView;
    this.imgAway = imgAway;
    this.txtCoachAwaySubtitle = txtCoachAwaySubtitle;
    this.txtCoachAwayTitle = txtCoachAwayTitle;
    this.txtNegativeAction = txtNegativeAction;
    this.txtPositiveAction = txtPositiveAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachAwayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachAwayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the view stays detached and parent may be null; with it true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.coach_away_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachAwayDialogBinding bind(@NonNull View rootView) {
    int id;
    // The checks follow the ids in alphabetical order, so the subtitle is checked before the
    // title, and a layout lacking both reports txt_coach_away_subtitle.
    missingId: {
      id = R.id.img_away;
      ImageView imgAway = ViewBindings.findChildViewById(rootView, id);
      if (imgAway == null) {
        break missingId;
      }

      id = R.id.txt_coach_away_subtitle;
      TextView txtCoachAwaySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCoachAwaySubtitle == null) {
        break missingId;
      }

      id = R.id.txt_coach_away_title;
      TextView txtCoachAwayTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCoachAwayTitle == null) {
        break missingId;
      }

      id = R.id.txt_negative_action;
      TextView txtNegativeAction = ViewBindings.findChildViewById(rootView, id);
      if (txtNegativeAction == null) {
        break missingId;
      }

      id = R.id.txt_positive_action;
      TextView txtPositiveAction = ViewBindings.findChildViewById(rootView, id);
      if (txtPositiveAction == null) {
        break missingId;
      }

      return new CoachAwayDialogBinding((RelativeLayout) rootView, imgAway, txtCoachAwaySubtitle,
          txtCoachAwayTitle, txtNegativeAction, txtPositiveAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
