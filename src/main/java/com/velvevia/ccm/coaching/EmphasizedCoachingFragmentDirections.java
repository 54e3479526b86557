/*
 * Navigation directions for the emphasized coaching screen. Each static factory returns a
 * NavDirections that pairs an action ID with a Bundle of arguments. Actions without arguments use
 * ActionOnlyNavDirections, and generalDialog delegates to EmphasizedCoachingNavigationDirections.
 * The two nested classes keep their single argument in a raw HashMap, reject null in both the
 * constructor and the setter, and copy the map into a fresh Bundle on each getArguments call.
 * Their equals and hashCode use the argument value plus the action ID.
 */
package com.velvevia.ccm.coaching;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.EmphasizedCoachingNavigationDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogContentBase;
import com.velvevia.ccm.model.OnboardingType;

import java.io.Serializable;
import java.util.HashMap;

public class EmphasizedCoachingFragmentDirections {
  @NonNull
  public static NavDirections ccmMenuAction() {
    return new ActionOnlyNavDirections(R.id.ccm_menu_action);
  }

  @NonNull
  public static NavDirections actionAllGoals() {
    return new ActionOnlyNavDirections(R.id.action_all_goals);
  }

  @NonNull
  public static NavDirections actionPastSessions() {
    return new ActionOnlyNavDirections(R.id.action_past_sessions);
  }

  @NonNull
  public static EmphasizedCoachingNavigationDirections.GeneralDialog generalDialog(@NonNull DialogContentBase dialog) {
    return EmphasizedCoachingNavigationDirections.generalDialog(dialog);
  }

  @NonNull
  public static ActionSessionDetail actionSessionDetail(@NonNull String caseId) {
    return new ActionSessionDetail(caseId);
  }

  @NonNull
  public static ActionEmphasizedCoachingOnboarding actionEmphasizedCoachingOnboarding(
      @NonNull OnboardingType onboardingType) {
    return new ActionEmphasizedCoachingOnboarding(onboardingType);
  }

  public static class ActionSessionDetail implements NavDirections {
    /**
     * Keys match the Bundle keys used in getArguments. The field is final, but the map itself
     * stays mutable through setCaseId.
     */
    public final HashMap arguments = new HashMap();

    public ActionSessionDetail(@NonNull String caseId) {
      // @NonNull is not enforced at runtime for Java callers, so null is rejected explicitly here
      // and in setCaseId.
      if (caseId == null) {
        throw new IllegalArgumentException("Argument \"case_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("case_id", caseId);
    }

    @NonNull
    public ActionSessionDetail setCaseId(@NonNull String caseId) {
      if (caseId == null) {
        throw new IllegalArgumentException("Argument \"case_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("case_id", caseId);
      // Returns this so setter calls can be chained.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Only keys present in the map are copied. Because the constructor always puts case_id, the
      // resulting Bundle always holds it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("case_id")) {
        String caseId = (String) arguments.get("case_id");
        __result.putString("case_id", caseId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_session_detail;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCaseId() {
      return (String) arguments.get("case_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSessionDetail that = (ActionSessionDetail) object;
      if (arguments.containsKey("case_id") != that.arguments.containsKey("case_id")) {
        return false;
      }
      // A null-safe string comparison. Instances with "A" and "A" match, while "A" and "B" do not.
      if (getCaseId() != null ? !getCaseId().equals(that.getCaseId()) : that.getCaseId() != null) {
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
      // This works out to 31 * (31 + caseId.hashCode()) + actionId, so equal instances produce
      // equal hashes.
      result = 31 * result + (getCaseId() != null ? getCaseId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSessionDetail(actionId=" + getActionId() + "){"
          + "caseId=" + getCaseId()
          + "}";
    }
  }

  public static class ActionEmphasizedCoachingOnboarding implements NavDirections {
    /**
     * Holds the single "onboardingType" entry, set by the constructor or setOnboardingType.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionEmphasizedCoachingOnboarding(@NonNull OnboardingType onboardingType) {
      if (onboardingType == null) {
        throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onboardingType", onboardingType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionEmphasizedCoachingOnboarding setOnboardingType(@NonNull OnboardingType onboardingType) {
      if (onboardingType == null) {
        throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onboardingType", onboardingType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("onboardingType")) {
        OnboardingType onboardingType = (OnboardingType) arguments.get("onboardingType");
        // OnboardingType is a fixed type, so the same branch is taken every time. A Parcelable
        // type (or a null value) uses putParcelable, and otherwise a Serializable type (every Java
        // enum qualifies) uses putSerializable. A type that is neither throws
        // UnsupportedOperationException when getArguments is called.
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
      return R.id.action_emphasized_coaching_onboarding;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OnboardingType getOnboardingType() {
      // An unchecked cast from the raw map; it is non-null because both writers reject null.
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
      ActionEmphasizedCoachingOnboarding that = (ActionEmphasizedCoachingOnboarding) object;
      if (arguments.containsKey("onboardingType") != that.arguments.containsKey("onboardingType")) {
        return false;
      }
      // Compared with OnboardingType.equals; for an enum this is identity.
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
      // Mixed the same way as in ActionSessionDetail: the hash of the argument value, then the
      // action ID.
      result = 31 * result + (getOnboardingType() != null ? getOnboardingType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEmphasizedCoachingOnboarding(actionId=" + getActionId() + "){"
          + "onboardingType=" + getOnboardingType()
          + "}";
    }
  }
}
