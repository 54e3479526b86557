/*
 * Builds navigation actions from the weight metric screen: one that carries an OnboardingType to
 * program onboarding, and one with no arguments that creates reminders. ProgramOnboardingAction
 * keeps its argument in a map keyed by name. It turns that map into a Bundle only when
 * getArguments is called, choosing Parcelable or Serializable storage by the argument's class.
 */
package com.velvevia.ccm.weightmanagement;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.R;
import com.velvevia.ccm.model.OnboardingType;

import java.io.Serializable;
import java.util.HashMap;

public class WeightMetricFragmentDirections {
  @NonNull
  public static ProgramOnboardingAction programOnboardingAction(
      @NonNull OnboardingType onboardingType) {
    return new ProgramOnboardingAction(onboardingType);
  }

  @NonNull
  public static NavDirections createReminders() {
    return new ActionOnlyNavDirections(R.id.create_reminders);
  }

  public static class ProgramOnboardingAction implements NavDirections {
    /**
     * A raw map keyed by argument name. Reads cast the value back to OnboardingType, so only that
     * type may be stored under this key.
     */
    public final HashMap arguments = new HashMap();

    public ProgramOnboardingAction(@NonNull OnboardingType onboardingType) {
      // Checked at run time as well as annotated, so neither the constructor nor the setter ever
      // stores null.
      if (onboardingType == null) {
        throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onboardingType", onboardingType);
    }

    @NonNull
    public ProgramOnboardingAction setOnboardingType(@NonNull OnboardingType onboardingType) {
      if (onboardingType == null) {
        throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onboardingType", onboardingType);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The test is on OnboardingType's class, not on the value. Parcelable is tried first, then
      // Serializable; otherwise an UnsupportedOperationException names the class. A null value
      // takes the Parcelable branch, since casting null succeeds.
      if (arguments.containsKey("onboardingType")) {
        OnboardingType onboardingType = (OnboardingType) arguments.get("onboardingType");
        if (Parcelable.class.isAssignableFrom(OnboardingType.class) || onboardingType == null) {
          __result.putParcelable("onboardingType", (Parcelable) Parcelable.class.cast(onboardingType));
        } else if (Serializable.class.isAssignableFrom(OnboardingType.class)) {
          __result.putSerializable("onboardingType", (Serializable) Serializable.class.cast(onboardingType));
        } else {
          throw new UnsupportedOperationException(OnboardingType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.program_onboarding_action;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OnboardingType getOnboardingType() {
      return (OnboardingType) arguments.get("onboardingType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ProgramOnboardingAction that = (ProgramOnboardingAction) object;
      if (arguments.containsKey("onboardingType") != that.arguments.containsKey("onboardingType")) {
        return false;
      }
      // Equality needs the same key presence, equal values (two nulls count as equal) and the same
      // action id. hashCode mixes the same value and id with the usual 31 multiplier, so equal
      // actions hash alike.
      if (getOnboardingType() != null ? !getOnboardingType().equals(that.getOnboardingType()) : that.getOnboardingType() != null) {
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
      result = 31 * result + (getOnboardingType() != null ? getOnboardingType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ProgramOnboardingAction(actionId=" + getActionId() + "){"
          + "onboardingType=" + getOnboardingType()
          + "}";
    }
  }
}
