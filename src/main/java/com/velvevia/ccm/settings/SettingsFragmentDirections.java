/*
 * Supplies navigation actions for the settings screen: a shared language-list action, a
 * manufacturer action with no arguments, and a logout dialog action that carries a
 * DialogContentBase. LogoutDialogAction stores its argument in a map under the key dialog_content.
 * getArguments turns that map into a Bundle when navigation runs. Equality and hash code use the
 * stored content and the action id, so two actions with equal content compare equal.
 */
package com.velvevia.ccm.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.CcmSettingsDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogContentBase;

import java.io.Serializable;
import java.util.HashMap;

public class SettingsFragmentDirections {
  @NonNull
  public static LogoutDialogAction logoutDialogAction(@NonNull DialogContentBase dialogContent) {
    return new LogoutDialogAction(dialogContent);
  }

  @NonNull
  public static NavDirections languageList() {
    return CcmSettingsDirections.languageList();
  }

  @NonNull
  public static NavDirections manufacturerAction() {
    // ActionOnlyNavDirections supplies an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.manufacturer_action);
  }

  public static class LogoutDialogAction implements NavDirections {
    /**
     * Raw map keyed by argument name; the setter replaces the existing value rather than adding a
     * second one.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public LogoutDialogAction(@NonNull DialogContentBase dialogContent) {
      // The @NonNull annotation is not enforced at runtime, so a null value is rejected here with
      // IllegalArgumentException.
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LogoutDialogAction setDialogContent(@NonNull DialogContentBase dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
      // Returns this so that calls can be chained.
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.logout_dialog_action;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Only keys present in the map reach the Bundle, and the constructor always puts
      // dialog_content, so it is present here.
      if (arguments.containsKey("dialog_content")) {
        DialogContentBase dialogContent = (DialogContentBase) arguments.get("dialog_content");
        // Chooses how to store the content from its declared class. It uses putParcelable if
        // DialogContentBase implements Parcelable (a null value also goes this way), else
        // putSerializable if it is Serializable, else it throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(DialogContentBase.class) || dialogContent == null) {
          __result.putParcelable("dialog_content", Parcelable.class.cast(dialogContent));
        } else if (Serializable.class.isAssignableFrom(DialogContentBase.class)) {
          __result.putSerializable("dialog_content", Serializable.class.cast(dialogContent));
        } else {
          throw new UnsupportedOperationException(DialogContentBase.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DialogContentBase getDialogContent() {
      // Reads straight from the map; the cast is unchecked because the map is raw.
      return (DialogContentBase) arguments.get("dialog_content");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      LogoutDialogAction that = (LogoutDialogAction) object;
      // Two actions differ if only one has the dialog_content key. Otherwise their content is
      // compared with a null-safe equals, and then their action ids.
      if (arguments.containsKey("dialog_content") != that.arguments.containsKey("dialog_content")) {
        return false;
      }
      if (getDialogContent() != null ? !getDialogContent().equals(that.getDialogContent()) : that.getDialogContent() != null) {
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
      // Standard 31-multiplier combination: with null content and action id A, the result is 31 *
      // (31 * 1 + 0) + A = 961 + A.
      result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "LogoutDialogAction(actionId=" + getActionId() + "){"
          + "dialogContent=" + getDialogContent()
          + "}";
    }
  }
}
