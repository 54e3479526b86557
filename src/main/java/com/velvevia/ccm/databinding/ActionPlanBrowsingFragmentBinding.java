/*
 * Binds the views of the action_plan_browsing_fragment layout to typed final fields. inflate
 * builds the layout, attaches it to a parent only on request and passes it to bind. bind looks up
 * each required child by id and builds the binding, or throws naming the first id it could not
 * find. The three included layouts, the empty activities, empty goals and loading screen views,
 * are exposed through their own binding classes rather than as plain views.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.velvevia.ccm.R;

public final class ActionPlanBrowsingFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView activitiesHeader;

  @NonNull
  public final RecyclerView activitiesRecyclerview;

  @NonNull
  public final TextView activityBrowsingHeader;

  @NonNull
  public final TextView addActivities;

  @NonNull
  public final TextView editGoals;

  /**
   * Views inside the included empty activities layout are reached through this nested binding.
   */
  @NonNull
  public final EmptyActivitiesBinding emptyActivitiesView;

  @NonNull
  public final EmptyGoalsBinding emptyGoalsView;

  @NonNull
  public final Barrier goalBarrier;

  /**
   * Not looked up by id: bind passes the root itself here, so goalContainer and root are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout goalContainer;

  @NonNull
  public final View goalDivider;

  @NonNull
  public final TextView goalsHeader;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LoadingScreenLayoutBinding loadingScreen;

  @NonNull
  public final TextView medicalInfoButton;

  @NonNull
  public final View medicalInfoDivider;

  @NonNull
  public final Group medicalInfoGroup;

  @NonNull
  public final Space medicalInfoSpace;

  @NonNull
  public final ChipGroup selectedGoalsView;

  /**
   * Only stores the references; every presence and type check happens in bind before this is
   * called.
   */
  public ActionPlanBrowsingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activitiesHeader, @NonNull RecyclerView activitiesRecyclerview,
      @NonNull TextView activityBrowsingHeader, @NonNull TextView addActivities,
      @NonNull TextView editGoals, @NonNull EmptyActivitiesBinding emptyActivitiesView,
      @NonNull EmptyGoalsBinding emptyGoalsView, @NonNull Barrier goalBarrier,
      @NonNull ConstraintLayout goalContainer, @NonNull View goalDivider,
      @NonNull TextView goalsHeader, @NonNull Guideline guideline,
      @NonNull LoadingScreenLayoutBinding loadingScreen, @NonNull TextView medicalInfoButton,
      @NonNull View medicalInfoDivider, @NonNull Group medicalInfoGroup,
      @NonNull Space medicalInfoSpace, @NonNull ChipGroup selectedGoalsView) {
    this.root = rootView;
    this.activitiesHeader = activitiesHeader;
    this.activitiesRecyclerview = activitiesRecyclerview;
    this.activityBrowsingHeader = activityBrowsingHeader;
    this.addActivities = addActivities;
    this.editGoals = editGoals;
    this.emptyActivitiesView = emptyActivitiesView;
    this.emptyGoalsView = emptyGoalsView;
    this.goalBarrier = goalBarrier;
    this.goalContainer = goalContainer;
    this.goalDivider = goalDivider;
    this.goalsHeader = goalsHeader;
    this.guideline = guideline;
    this.loadingScreen = loadingScreen;
    this.medicalInfoButton = medicalInfoButton;
    this.medicalInfoDivider = medicalInfoDivider;
    this.medicalInfoGroup = medicalInfoGroup;
    this.medicalInfoSpace = medicalInfoSpace;
    this.selectedGoalsView = selectedGoalsView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActionPlanBrowsingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout_ attributes on the XML root are not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionPlanBrowsingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent can still supply LayoutParams, then added by
    // hand. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.action_plan_browsing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionPlanBrowsingFragmentBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below; reaching the return means
    // every required view was found.
    missingId: {
      id = R.id.activities_header;
      // The result is cast to the declared type, so a view that has this id but a different class
      // fails with ClassCastException rather than the missing-id error.
      TextView activitiesHeader = ViewBindings.findChildViewById(rootView, id);
      if (activitiesHeader == null) {
        break missingId;
      }

      id = R.id.activities_recyclerview;
      RecyclerView activitiesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (activitiesRecyclerview == null) {
        break missingId;
      }

      id = R.id.activity_browsing_header;
      TextView activityBrowsingHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityBrowsingHeader == null) {
        break missingId;
      }

      id = R.id.add_activities;
      TextView addActivities = ViewBindings.findChildViewById(rootView, id);
      if (addActivities == null) {
        break missingId;
      }

      id = R.id.edit_goals;
      TextView editGoals = ViewBindings.findChildViewById(rootView, id);
      if (editGoals == null) {
        break missingId;
      }

      id = R.id.empty_activities_view;
      View emptyActivitiesView = ViewBindings.findChildViewById(rootView, id);
      if (emptyActivitiesView == null) {
        break missingId;
      }
      // The included layout is found as a plain View first and then wrapped by its own binding's
      // bind.
      EmptyActivitiesBinding binding_emptyActivitiesView = EmptyActivitiesBinding.bind(emptyActivitiesView);

      id = R.id.empty_goals_view;
      View emptyGoalsView = ViewBindings.findChildViewById(rootView, id);
      if (emptyGoalsView == null) {
        break missingId;
      }
      EmptyGoalsBinding binding_emptyGoalsView = EmptyGoalsBinding.bind(emptyGoalsView);

      id = R.id.goal_barrier;
      Barrier goalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (goalBarrier == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here, before the remaining lookups run.
      ConstraintLayout goalContainer = (ConstraintLayout) rootView;

      id = R.id.goal_divider;
      View goalDivider = ViewBindings.findChildViewById(rootView, id);
      if (goalDivider == null) {
        break missingId;
      }

      id = R.id.goals_header;
      TextView goalsHeader = ViewBindings.findChildViewById(rootView, id);
      if (goalsHeader == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loading_screen;
      View loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }
      // Like the other two included layouts, the loading screen is exposed through its binding and
      // not as the raw view.
      LoadingScreenLayoutBinding binding_loadingScreen = LoadingScreenLayoutBinding.bind(loadingScreen);

      id = R.id.medical_info_button;
      TextView medicalInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (medicalInfoButton == null) {
        break missingId;
      }

      id = R.id.medical_info_divider;
      View medicalInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (medicalInfoDivider == null) {
        break missingId;
      }

      id = R.id.medical_info_group;
      Group medicalInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (medicalInfoGroup == null) {
        break missingId;
      }

      id = R.id.medical_info_space;
      Space medicalInfoSpace = ViewBindings.findChildViewById(rootView, id);
      if (medicalInfoSpace == null) {
        break missingId;
      }

      id = R.id.selected_goals_view;
      ChipGroup selectedGoalsView = ViewBindings.findChildViewById(rootView, id);
      if (selectedGoalsView == null) {
        break missingId;
      }

      // The constructor receives the nested bindings, not the raw included views found above.
      return new ActionPlanBrowsingFragmentBinding((ConstraintLayout) rootView, activitiesHeader,
          activitiesRecyclerview, activityBrowsingHeader, addActivities, editGoals,
          binding_emptyActivitiesView, binding_emptyGoalsView, goalBarrier, goalContainer, goalDivider,
          goalsHeader, guideline, binding_loadingScreen, medicalInfoButton, medicalInfoDivider,
          medicalInfoGroup, medicalInfoSpace, selectedGoalsView);
    }
    // Converts the numeric id to its full resource name for the message; a missing goals header
    // would report something like package:id/goals_header.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the resource name so a missing view is reported by id rather than failing later
    // at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
