/*
 * Offers the directions for this login screen: three shared ones forwarded to
 * LoginNavigationDirections, and a local LoginVerificationAction that carries one optional
 * boolean, fromVerification. That action stores any value that is set in a map and turns it into a
 * Bundle only when navigation asks for its arguments.
 */
package com.velvevia.ccm.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.LoginNavigationDirections;
import com.velvevia.ccm.R;

import java.util.HashMap;

public class GardafenLoginFragmentDirections {
  @NonNull
  public static NavDirections authDialog() {
    return LoginNavigationDirections.authDialog();
  }

  @NonNull
  public static LoginVerificationAction loginVerificationAction() {
    return new LoginVerificationAction();
  }

  @NonNull
  public static NavDirections languageList() {
    return LoginNavigationDirections.languageList();
  }

  @NonNull
  public static NavDirections regionList() {
    return LoginNavigationDirections.regionList();
  }

  public static class LoginVerificationAction implements NavDirections {
    /**
     * Holds only arguments that were explicitly set; a missing fromVerification key means the
     * default true, and whether the key is present also matters to equals.
     */
    public final HashMap argumentValues = new HashMap();

    public LoginVerificationAction() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LoginVerificationAction setFromVerification(boolean fromVerification) {
      // The boolean is boxed into the raw map and unboxed again by getFromVerification and
      // getArguments; returning this allows chained calls.
      this.argumentValues.put("fromVerification", fromVerification);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.login_verification_action;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The bundle always gets fromVerification: the stored value if one was set, otherwise true.
      // So new LoginVerificationAction().getArguments() yields true, and after
      // setFromVerification(false) it yields false.
      if (argumentValues.containsKey("fromVerification")) {
        boolean fromVerification = (boolean) argumentValues.get("fromVerification");
        __result.putBoolean("fromVerification", fromVerification);
      } else {
        __result.putBoolean("fromVerification", true);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      LoginVerificationAction that = (LoginVerificationAction) object;
      // An unset action and one explicitly set to true are unequal here, even though both report
      // true and hash alike.
      if (argumentValues.containsKey("fromVerification") != that.argumentValues.containsKey("fromVerification")) {
        return false;
      }
      if (getFromVerification() != that.getFromVerification()) {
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
      // Example: an unset action (reporting true) with action id A gives 31 * 32 + A, that is 992
      // + A.
      result = 31 * result + (getFromVerification() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "LoginVerificationAction(actionId=" + getActionId() + "){"
          + "fromVerification=" + getFromVerification()
          + "}";
    }

    @SuppressWarnings("unchecked")
    public boolean getFromVerification() {
      if (!argumentValues.containsKey("fromVerification")) {
        return true;
      }
      return (boolean) argumentValues.get("fromVerification");
    }
  }
}
