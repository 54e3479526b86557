/*
 * Builds the NavDirections that a NavController follows from the menu screen. Three of the actions
 * carry no arguments and are wrapped in ActionOnlyNavDirections. The coaching action instead
 * returns a mutable builder that keeps its one optional boolean in a map. That boolean is copied
 * into the Bundle only once a caller sets it, so until then the destination sees the key as absent
 * rather than false.
 */
package com.velvevia.ccm.core;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.R;

import java.util.HashMap;

/**
 * Actions of the menu screen in profile_nav_graph: back to the main screen, coaching, programs and
 * the summary report.
 */
public class CCMMenuFragmentDirections {
  /**
   * Private so the class is only used through its static factories.
   */
  private CCMMenuFragmentDirections() {
  }

  @NonNull
  public static NavDirections openMainActivity() {
    return new ActionOnlyNavDirections(R.id.open_main_activity);
  }

  @NonNull
  public static OpenCoachingAction openCoachingAction() {
    // Each call returns a fresh builder, so a caller can chain setEmphasizedCoachingEnabled before
    // passing it to navigate without affecting other callers.
    return new OpenCoachingAction();
  }

  @NonNull
  public static NavDirections openProgramAction() {
    return new ActionOnlyNavDirections(R.id.open_program_action);
  }

  @NonNull
  public static NavDirections openSummaryReportAction() {
    return new ActionOnlyNavDirections(R.id.open_summary_report_action);
  }

  /**
   * Directions for R.id.open_coaching_action. emphasized_coaching_enabled defaults to false and
   * is written to the Bundle only once set.
   */
  public static class OpenCoachingAction implements NavDirections {
    private final HashMap<String, Object> arguments = new HashMap<>();

    private OpenCoachingAction() {
    }

    @NonNull
    public OpenCoachingAction setEmphasizedCoachingEnabled(boolean emphasizedCoachingEnabled) {
      this.arguments.put("emphasized_coaching_enabled", emphasizedCoachingEnabled);
      return this;
    }

    public boolean getEmphasizedCoachingEnabled() {
      Object value = arguments.get("emphasized_coaching_enabled");
      // A key that was never set reads as false here, even though getArguments leaves it out of
      // the Bundle.
      return value != null && (boolean) value;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // Whether the key was put decides this, not its value: setEmphasizedCoachingEnabled(false)
      // still writes false into the Bundle.
      if (arguments.containsKey("emphasized_coaching_enabled")) {
        result.putBoolean("emphasized_coaching_enabled", getEmphasizedCoachingEnabled());
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.open_coaching_action;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      OpenCoachingAction that = (OpenCoachingAction) object;
      // Only the argument map is compared, so a builder with the flag set to false is not equal to
      // one never set: one map holds the key and the other does not.
      return arguments.equals(that.arguments);
    }

    @Override
    public int hashCode() {
      // The action id is folded in, which stays consistent with equals because every instance has
      // the same action id.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      return "OpenCoachingAction(actionId=" + getActionId() + "){emphasizedCoachingEnabled="
          + getEmphasizedCoachingEnabled() + "}";
    }
  }
}
