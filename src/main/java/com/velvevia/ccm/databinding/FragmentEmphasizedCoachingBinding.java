/*
 * Holds typed references to the views of the fragment_emphasized_coaching layout, so callers need
 * no repeated ID lookups. The inflate overloads create the layout and hand its root to bind. bind
 * looks up each required child by ID in a fixed order, wraps three of them in their own nested
 * bindings and passes everything to the constructor. The first child not found stops the lookup
 * and is reported by resource name in a NullPointerException. The root must be a NestedScrollView,
 * and the nestedScrollView field is that same root object rather than a separate child.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class FragmentEmphasizedCoachingBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Wraps the assigned-state child in its own binding, built inside bind, so its inner views are
   * reached through this object rather than through a raw View.
   */
  @NonNull
  public final EmphasizedCoachingAssignedStateBinding assignedStateContainer;

  @NonNull
  public final ConstraintLayout coachingMain;

  @NonNull
  public final EmphasizedCoachingEmptyStateBinding emptyStateContainer;

  @NonNull
  public final MetricBasicSectionBinding learningEventContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  /**
   * Only stores the references; inflate and bind reach it solely after every lookup has returned a
   * non-null view.
   */
  public FragmentEmphasizedCoachingBinding(@NonNull NestedScrollView rootView,
      @NonNull EmphasizedCoachingAssignedStateBinding assignedStateContainer,
      @NonNull ConstraintLayout coachingMain,
      @NonNull EmphasizedCoachingEmptyStateBinding emptyStateContainer,
      @NonNull MetricBasicSectionBinding learningEventContainer,
      @NonNull NestedScrollView nestedScrollView, @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.assignedStateContainer = assignedStateContainer;
    this.coachingMain = coachingMain;
    this.emptyStateContainer = emptyStateContainer;
    this.learningEventContainer = learningEventContainer;
    this.nestedScrollView = nestedScrollView;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmphasizedCoachingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmphasizedCoachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching
    // happens separately through addView, so with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_emphasized_coaching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmphasizedCoachingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.assigned_state_container;
      View assignedStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignedStateContainer == null) {
        break missingId;
      }
      EmphasizedCoachingAssignedStateBinding binding_assignedStateContainer = EmphasizedCoachingAssignedStateBinding.bind(assignedStateContainer);

      id = R.id.coaching_main;
      ConstraintLayout coachingMain = ViewBindings.findChildViewById(rootView, id);
      if (coachingMain == null) {
        break missingId;
      }

      id = R.id.empty_state_container;
      View emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }
      EmphasizedCoachingEmptyStateBinding binding_emptyStateContainer = EmphasizedCoachingEmptyStateBinding.bind(emptyStateContainer);

      id = R.id.learning_event_container;
      View learningEventContainer = ViewBindings.findChildViewById(rootView, id);
      if (learningEventContainer == null) {
        break missingId;
      }
      MetricBasicSectionBinding binding_learningEventContainer = MetricBasicSectionBinding.bind(learningEventContainer);

      // No lookup is needed because the field is the root itself; a root of another type fails
      // here with ClassCastException before the view switcher is checked.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.view_switcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      return new FragmentEmphasizedCoachingBinding((NestedScrollView) rootView,
          binding_assignedStateContainer, coachingMain, binding_emptyStateContainer,
          binding_learningEventContainer, nestedScrollView, viewSwitcher);
    }
    // id still holds the ID assigned just before the failed lookup, so the message names the first
    // absent view, e.g. the empty-state container when the assigned-state container and
    // coaching_main were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
