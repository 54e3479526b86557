/*
 * Wraps an inflated coaching empty-state layout and hands out typed references to its six named
 * views, one of which is a nested binding for the coach message section. Callers get an instance
 * from either inflate method, both of which end in bind, or call bind directly on a view they
 * already hold. bind finds each child by ID in a fixed order and either builds the object or
 * throws on the first absent view, so a binding returned by bind has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvevia.ccm.R;

public final class EmphasizedCoachingEmptyStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnScheduleSession;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView imgCoaching;

  @NonNull
  public final MetricBasicSectionBinding messageCoachContainer;

  @NonNull
  public final TextView txtCoachingIntro;

  @NonNull
  public final TextView txtEmptyState;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each one was
   * found.
   */
  public EmphasizedCoachingEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnScheduleSession, @NonNull View divider1,
      @NonNull ImageView imgCoaching, @NonNull MetricBasicSectionBinding messageCoachContainer,
      @NonNull TextView txtCoachingIntro, @NonNull TextView txtEmptyState) {
    this.rootView = rootView;
    this.btnScheduleSession = btnScheduleSession;
    this.divider1 = divider1;
    this.imgCoaching = imgCoaching;
    this.messageCoachContainer = messageCoachContainer;
    this.txtCoachingIntro = txtCoachingIntro;
    this.txtEmptyState = txtEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmphasizedCoachingEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmphasizedCoachingEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; attaching is
    // done by addView below, which keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.emphasized_coaching_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmphasizedCoachingEmptyStateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view;
    // for example, if btn_schedule_session is found but divider1 is not, the message ends in the
    // resource name of divider1 and later views are never searched.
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

      id = R.id.img_coaching;
      ImageView imgCoaching = ViewBindings.findChildViewById(rootView, id);
      if (imgCoaching == null) {
        break missingId;
      }

      id = R.id.message_coach_container;
      View messageCoachContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageCoachContainer == null) {
        break missingId;
      }
      // The message section is found as a plain View and then passed to the section's own bind,
      // and that binding is kept in place of the raw view.
      MetricBasicSectionBinding binding_messageCoachContainer = MetricBasicSectionBinding.bind(messageCoachContainer);

      id = R.id.txt_coaching_intro;
      TextView txtCoachingIntro = ViewBindings.findChildViewById(rootView, id);
      if (txtCoachingIntro == null) {
        break missingId;
      }

      id = R.id.txt_empty_state;
      TextView txtEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyState == null) {
        break missingId;
      }

      return new EmphasizedCoachingEmptyStateBinding((ConstraintLayout) rootView,
          btnScheduleSession, divider1, imgCoaching, binding_messageCoachContainer,
          txtCoachingIntro, txtEmptyState);
    }
    // Only reached through a break; the label and this local share a name, which Java allows
    // because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
