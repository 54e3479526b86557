/*
 * Navigation directions for the reminder-creation screen. Two static factories build NavDirections
 * objects that pair a fixed action id with a map of arguments, and getArguments copies that map
 * into the Bundle handed to the destination. EditReminder carries a boolean and AlertDialog a
 * required DialogScreenContent. Both compare and hash by argument values plus action id, so two
 * directions built with equal values are equal.
 */
package com.velvevia.ccm.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogScreenContent;

import java.io.Serializable;
import java.util.HashMap;

public class CreateRemindersFragmentDirections {
  @NonNull
  public static EditReminder editReminder(boolean startFromOnboarding) {
    return new EditReminder(startFromOnboarding);
  }

  @NonNull
  public static AlertDialog alertDialog(@NonNull DialogScreenContent dialogContent) {
    return new AlertDialog(dialogContent);
  }

  @SuppressWarnings("unchecked")
  public static class EditReminder implements NavDirections {
    /**
     * Raw map keyed by argument name; the keys become the Bundle keys in getArguments and are what
     * equals inspects.
     */
    public final HashMap arguments = new HashMap();

    public EditReminder(boolean startFromOnboarding) {
      // The flag is always stored, so containsKey is true for every instance and the unboxing
      // getter cannot meet a missing key.
      this.arguments.put("startFromOnboarding", startFromOnboarding);
    }

    @NonNull
    public EditReminder setStartFromOnboarding(boolean startFromOnboarding) {
      this.arguments.put("startFromOnboarding", startFromOnboarding);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("startFromOnboarding")) {
        // Unboxed from the raw map and written as a primitive boolean.
        boolean startFromOnboarding = (boolean) arguments.get("startFromOnboarding");
        __result.putBoolean("startFromOnboarding", startFromOnboarding);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.edit_reminder;
    }

    @SuppressWarnings("unchecked")
    public boolean getStartFromOnboarding() {
      return (boolean) arguments.get("startFromOnboarding");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        EditReminder that = (EditReminder) object;
        if (arguments.containsKey("startFromOnboarding") != that.arguments.containsKey("startFromOnboarding")) {
          return false;
        }
        if (getStartFromOnboarding() != that.getStartFromOnboarding()) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // true contributes 1 and false 0: with true the result is 31*(31*1+1)+actionId =
      // 992+actionId, and with false it is 961+actionId.
      result = 31 * result + (getStartFromOnboarding() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "EditReminder(actionId=" + getActionId() + "){"
          + "startFromOnboarding=" + getStartFromOnboarding()
          + "}";
    }
  }

  @SuppressWarnings("unchecked")
  public static class AlertDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public AlertDialog(@NonNull DialogScreenContent dialogContent) {
      // Checked at run time because @NonNull is only an annotation. A null would otherwise be
      // stored and later written as a null entry.
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
    }

    @NonNull
    public AlertDialog setDialogContent(@NonNull DialogScreenContent dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("dialog_content")) {
        DialogScreenContent dialogContent = (DialogScreenContent) arguments.get("dialog_content");
        // Both tests are on the declared class, not the value, so the same branch runs on every
        // call. A null value also takes the first branch and is stored as a null parcelable.
        if (Parcelable.class.isAssignableFrom(DialogScreenContent.class) || dialogContent == null) {
          __result.putParcelable("dialog_content", (Parcelable) Parcelable.class.cast(dialogContent));
        } else if (Serializable.class.isAssignableFrom(DialogScreenContent.class)) {
          __result.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
        } else {
          // Reached only if DialogScreenContent is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(DialogScreenContent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.alert_dialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DialogScreenContent getDialogContent() {
      return (DialogScreenContent) arguments.get("dialog_content");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        AlertDialog that = (AlertDialog) object;
        if (arguments.containsKey("dialog_content") != that.arguments.containsKey("dialog_content")) {
          return false;
        }
        // Null-safe comparison that delegates to DialogScreenContent.equals, so equality depends
        // on that class's own definition.
        if (getDialogContent() != null ? !getDialogContent().equals(that.getDialogContent()) : that.getDialogContent() != null) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null content hashes as 0. Otherwise its hashCode is folded in before the action id, in
      // the same order equals checks them.
      result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "AlertDialog(actionId=" + getActionId() + "){"
          + "dialogContent=" + getDialogContent()
          + "}";
    }
  }
}
