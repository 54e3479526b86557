/*
 * Navigation directions for the past sessions screen. generalDialog delegates to
 * EmphasizedCoachingNavigationDirections, and actionSessionDetail builds an ActionSessionDetail
 * that carries "case_id" to R.id.action_session_detail. This ActionSessionDetail has the same
 * shape as the one nested in EmphasizedCoachingFragmentDirections but is a distinct class, so the
 * getClass check in equals keeps instances of the two from ever comparing equal.
 */
package com.velvevia.ccm.coaching;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.EmphasizedCoachingNavigationDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogContentBase;

import java.util.HashMap;

public class PastSessionsFragmentDirections {
  @NonNull
  public static EmphasizedCoachingNavigationDirections.GeneralDialog generalDialog(@NonNull DialogContentBase dialog) {
    return EmphasizedCoachingNavigationDirections.generalDialog(dialog);
  }

  @NonNull
  public static ActionSessionDetail actionSessionDetail(@NonNull String caseId) {
    return new ActionSessionDetail(caseId);
  }

  public static class ActionSessionDetail implements NavDirections {
    /**
     * A raw map holding the one "case_id" entry, always present after construction.
     */
    public final HashMap arguments = new HashMap();

    public ActionSessionDetail(@NonNull String caseId) {
      // Null is rejected at runtime because the @NonNull annotation alone does not stop Java
      // callers.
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
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing the returned Bundle does not affect this
      // object.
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
      // Instances are equal only when their case IDs match, for example "42" and "42", and their
      // action IDs match.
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
      // The result is 31 * (31 + caseId.hashCode()) + actionId.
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
}
