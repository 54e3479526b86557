/*
 * Wraps the home screen action plan card layout in typed references: the card title, the activity
 * and selected-goal lists, the goal section title and a Group. inflate always builds the tree
 * unattached and adds it to the parent itself when asked. bind then looks up the five children in
 * order and throws a NullPointerException naming the first id it cannot find, so a returned
 * binding never holds a null view.
 */
package com.velvevia.ccm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvevia.ccm.R;

public final class HomescreenActionPlanCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionPlanCardTitle;

  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final Group goalGroup;

  @NonNull
  public final TextView goalSectionTitle;

  @NonNull
  public final RecyclerView selectedGoalList;

  public HomescreenActionPlanCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionPlanCardTitle, @NonNull RecyclerView activityList,
      @NonNull Group goalGroup, @NonNull TextView goalSectionTitle,
      @NonNull RecyclerView selectedGoalList) {
    this.rootView = rootView;
    this.actionPlanCardTitle = actionPlanCardTitle;
    this.activityList = activityList;
    this.goalGroup = goalGroup;
    this.goalSectionTitle = goalSectionTitle;
    this.selectedGoalList = selectedGoalList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenActionPlanCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomescreenActionPlanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so root is the card layout itself and the
    // parent only supplies layout params. The parent must be non-null when attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.homescreen_action_plan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenActionPlanCardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the message names that view.
    int id;
    // Any break leaves the block without reaching the return and falls into the throw below.
    missingId: {
      id = R.id.action_plan_card_title;
      TextView actionPlanCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionPlanCardTitle == null) {
        break missingId;
      }

      id = R.id.activity_list;
      RecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.goal_group;
      Group goalGroup = ViewBindings.findChildViewById(rootView, id);
      if (goalGroup == null) {
        break missingId;
      }

      id = R.id.goal_section_title;
      TextView goalSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalSectionTitle == null) {
        break missingId;
      }

      id = R.id.selected_goal_list;
      RecyclerView selectedGoalList = ViewBindings.findChildViewById(rootView, id);
      if (selectedGoalList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HomescreenActionPlanCardBinding((ConstraintLayout) rootView, actionPlanCardTitle,
          activityList, goalGroup, goalSectionTitle, selectedGoalList);
    }
    // Converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
