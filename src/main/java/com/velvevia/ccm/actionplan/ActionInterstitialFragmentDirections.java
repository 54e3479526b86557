/*
 * Builds the navigation requests that leave the interstitial screen. One nested class carries a
 * boolean flag to the activity list destination. The summary and dialog factories hand off to
 * ActionplanNavigationDirections. Callers take a request from a static factory, may change it with
 * the chained setter, and then pass it to the navigation controller, which reads getActionId and
 * getArguments.
 */
package com.velvevia.ccm.actionplan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.ActionplanNavigationDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogContentBase;

import java.util.HashMap;

public class ActionInterstitialFragmentDirections {
  @NonNull
  public static ActivityListAction activityListAction(boolean fromOnboarding) {
    return new ActivityListAction(fromOnboarding);
  }

  @NonNull
  public static ActionplanNavigationDirections.ActionplanMemberSupportAlertDialog actionplanMemberSupportAlertDialog(
      @NonNull DialogContentBase dialogContentBase) {
    return ActionplanNavigationDirections.actionplanMemberSupportAlertDialog(	dialogContentBase);
  }

  @NonNull
  public static NavDirections actionplanSummaryAction() {
    return ActionplanNavigationDirections.actionplanSummaryAction();
  }

  @NonNull
  public static ActionplanNavigationDirections.GeneralDialog generalDialog(@NonNull DialogContentBase dialogContentBase) {
    return ActionplanNavigationDirections.generalDialog(	dialogContentBase);
  }

  /**
   * Keeps its single argument in argumentMap under the same key that getArguments writes to the
   * Bundle. equals and hashCode use only that value and the action id, so two requests built with
   * the same flag compare equal.
   */
  public static class ActivityListAction implements NavDirections {
    public final HashMap argumentMap = new HashMap();

    public ActivityListAction(boolean fromOnboarding) {
      argumentMap.put("fromOnboarding", fromOnboarding);
    }

    @NonNull
    public ActivityListAction setFromOnboarding(boolean fromOnboarding) {
      argumentMap.put("fromOnboarding", fromOnboarding);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so calling setFromOnboarding later leaves an earlier
      // Bundle unchanged. Only keys present in the map are copied, and the constructor puts this
      // one.
      Bundle __outBundle = new Bundle();
      if (argumentMap.containsKey("fromOnboarding")) {
        boolean fromOnboarding = (boolean) argumentMap.get("fromOnboarding");
        __outBundle.putBoolean("fromOnboarding", fromOnboarding);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.activity_list_action;
    }

    public boolean getFromOnboarding() {
      return (boolean) argumentMap.get("fromOnboarding");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActivityListAction that = (ActivityListAction) object;
      if (argumentMap.containsKey("fromOnboarding") != that.argumentMap.containsKey("fromOnboarding")) {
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
      // Worked example: with fromOnboarding true this step gives 31 * 1 + 1 = 32 and the result is
      // 992 plus the action id. With false it gives 31, then 961 plus the id.
      result = 31 * result + (getFromOnboarding() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActivityListAction(actionId=" + getActionId() + "){"
          + "fromOnboarding=" + getFromOnboarding()
          + "}";
    }
  }
}
