/*
 * Lists the navigation actions offered by the action plan intro screen. Three factories forward to
 * ActionplanNavigationDirections for destinations shared across the action plan graph.
 * goalSelectionAction builds the one local action, GoalSelectionAction, whose only argument is the
 * fromOnboarding flag. The flag is kept in a map and copied into a Bundle by getArguments.
 */
package com.velvevia.ccm.actionplan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.ActionplanNavigationDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogContentBase;

import java.util.HashMap;

public class ActionPlanIntroFragmentDirections {
  @NonNull
  public static ActionplanNavigationDirections.GeneralDialog generalDialog(
      @NonNull DialogContentBase dialogContent) {
    // Returns the graph-level action unchanged, so its arguments and equality are defined by
    // ActionplanNavigationDirections.
    return ActionplanNavigationDirections.generalDialog(dialogContent);
  }

  @NonNull
  public static GoalSelectionAction goalSelectionAction(boolean fromOnboarding) {
    return new GoalSelectionAction(fromOnboarding);
  }

  @NonNull
  public static ActionplanNavigationDirections.ActionplanMemberSupportAlertDialog actionplanMemberSupportAlertDialog(
      @NonNull DialogContentBase dialogContent) {
    return ActionplanNavigationDirections.actionplanMemberSupportAlertDialog(dialogContent);
  }

  @NonNull
  public static NavDirections actionplanSummaryAction() {
    return ActionplanNavigationDirections.actionplanSummaryAction();
  }

  public static class GoalSelectionAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public GoalSelectionAction(boolean fromOnboarding) {
      // Set in the constructor, so the key is present from the start and getFromOnboarding can
      // unbox it.
      this.arguments.put("fromOnboarding", fromOnboarding);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Written as a primitive boolean under the key fromOnboarding; an absent key leaves the
      // Bundle empty.
      if (arguments.containsKey("fromOnboarding")) {
        boolean fromOnboarding = (boolean) arguments.get("fromOnboarding");
        __result.putBoolean("fromOnboarding", fromOnboarding);
      }
      return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public GoalSelectionAction setFromOnboarding(boolean fromOnboarding) {
      this.arguments.put("fromOnboarding", fromOnboarding);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.goal_selection_action;
    }

    @SuppressWarnings("unchecked")
    public boolean getFromOnboarding() {
      return (boolean) arguments.get("fromOnboarding");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      GoalSelectionAction that = (GoalSelectionAction) object;
      // Two actions are equal only with the same flag and action id; e.g.
      // goalSelectionAction(true) and goalSelectionAction(false) pass this presence check but
      // differ at the flag comparison below.
      if (arguments.containsKey("fromOnboarding") != that.arguments.containsKey("fromOnboarding")) {
        return false;
      }
      if (getFromOnboarding() != that.getFromOnboarding()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Starting from 1, a true flag gives 31 * 1 + 1 = 32 and then 31 * 32 + the action id, i.e.
      // 992 + id. A false flag gives 961 + id.
      result = 31 * result + (getFromOnboarding() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GoalSelectionAction(actionId=" + getActionId() + "){" +
          "fromOnboarding=" + getFromOnboarding() +
          "}";
    }
  }
}
