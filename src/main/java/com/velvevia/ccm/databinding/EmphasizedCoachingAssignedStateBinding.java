/*
 * Binds a coaching screen state with a schedule button, two dividers, an image, a message text, a
 * past sessions list with its title, and a view-goals text. The root is a ConstraintLayout.
 * inflate creates the tree from the layout and passes it to bind. bind resolves all eight children
 * by ID in a fixed order. It constructs the binding only when every lookup succeeds, otherwise it
 * throws naming the first missing ID.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

/**
 * A view binding for the {@link com.velvevia.ccm.R.layout#emphasized_coaching_assigned_state} layout.
 */
public final class EmphasizedCoachingAssignedStateBinding implements ViewBinding {
  /**
   * Filled by bind through a cast of the given view, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Material Components button. The lookup's result type follows the assignment, so a view of
   * another class under btn_schedule_session throws ClassCastException in bind.
   */
  @NonNull
  public final MaterialButton btnScheduleSession;

  /**
   * divider1 and divider2 are plain Views, so any view class under those IDs is accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imgCoaching;

  @NonNull
  public final TextView messageCoachContainer;

  /**
   * Holds the RecyclerView found under past_sessions_list. This class gives it no adapter or
   * layout manager, so those must be set by its user.
   */
  @NonNull
  public final RecyclerView pastSessionsList;

  @NonNull
  public final TextView pastSessionsTitle;

  @NonNull
  public final TextView txtViewGoals;

  public EmphasizedCoachingAssignedStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnScheduleSession, @NonNull View divider1, @NonNull View divider2,
      @NonNull ImageView imgCoaching, @NonNull TextView messageCoachContainer,
      @NonNull RecyclerView pastSessionsList, @NonNull TextView pastSessionsTitle,
      @NonNull TextView txtViewGoals) {
    this.rootView = rootView;
    this.btnScheduleSession = btnScheduleSession;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imgCoaching = imgCoaching;
    this.messageCoachContainer = messageCoachContainer;
    this.pastSessionsList = pastSessionsList;
    this.pastSessionsTitle = pastSessionsTitle;
    this.txtViewGoals = txtViewGoals;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmphasizedCoachingAssignedStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmphasizedCoachingAssignedStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflated root as the result while parent still provides
    // layout params. The manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.emphasized_coaching_assigned_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmphasizedCoachingAssignedStateBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the ID just tried. If divider2 is missing, id
    // is R.id.divider2, and img_coaching and the later IDs are never searched.
    missingId: {
      id = R.id.btn_schedule_session;
      MaterialButton btnScheduleSession = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleSession == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.img_coaching;
      ImageView imgCoaching = ViewBindings.findChildViewById(rootView, id);
      if (imgCoaching == null) {
        break missingId;
      }

      id = R.id.message_coach_container;
      TextView messageCoachContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageCoachContainer == null) {
        break missingId;
      }

      id = R.id.past_sessions_list;
      RecyclerView pastSessionsList = ViewBindings.findChildViewById(rootView, id);
      if (pastSessionsList == null) {
        break missingId;
      }

      id = R.id.past_sessions_title;
      TextView pastSessionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pastSessionsTitle == null) {
        break missingId;
      }

      id = R.id.txt_view_goals;
      TextView txtViewGoals = ViewBindings.findChildViewById(rootView, id);
      if (txtViewGoals == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views. The cast throws ClassCastException for
      // a root that is not a ConstraintLayout.
      return new EmphasizedCoachingAssignedStateBinding((ConstraintLayout) rootView,
          btnScheduleSession, divider1, divider2, imgCoaching, messageCoachContainer,
          pastSessionsList, pastSessionsTitle, txtViewGoals);
    }
    // Turns the ID that failed into its resource name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
