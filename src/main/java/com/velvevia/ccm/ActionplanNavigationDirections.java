/*
 * Describes the navigation actions out of the action-plan screens: one summary action with no
 * arguments and two dialog actions that each carry a non-null DialogContentBase under the key
 * "dialog_content". Callers use the three static factories at the bottom, and the navigation
 * component then reads getActionId for the destination and getArguments for a Bundle packed from
 * the argument map. Equality and hashing combine the content with the action id, so two dialog
 * directions match only when both agree.
 */
package com.velvevia.ccm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.model.DialogContentBase;

import java.io.Serializable;
import java.util.HashMap;

public class ActionplanNavigationDirections {

  /**
   * Direction to the general dialog; it stays mutable, so its content can be replaced through
   * setDialogContent before navigating.
   */
  public static class GeneralDialog implements NavDirections {
    /**
     * Map keyed by argument name; "dialog_content" is the only key, and the constructor and setter
     * both keep its value non-null.
     */
    public final HashMap argumentMap = new HashMap();

    public GeneralDialog(@NonNull DialogContentBase dialogContent) {
      // The annotation alone does not stop Java callers, so a null is rejected here with
      // IllegalArgumentException.
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("dialog_content", dialogContent);
    }

    @NonNull
    public GeneralDialog setDialogContent(@NonNull DialogContentBase dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("dialog_content", dialogContent);
      // Returning this lets calls chain, as in generalDialog(a).setDialogContent(b).
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argumentMap.containsKey("dialog_content")) {
        DialogContentBase dialogContent = (DialogContentBase) argumentMap.get("dialog_content");
        // The test is on the declared class, not the runtime object, so the same branch is taken
        // for every value of this type; a null value is also stored through putParcelable.
        if (Parcelable.class.isAssignableFrom(DialogContentBase.class) || dialogContent == null) {
          __result.putParcelable("dialog_content", Parcelable.class.cast(dialogContent));
        } else if (Serializable.class.isAssignableFrom(DialogContentBase.class)) {
          __result.putSerializable("dialog_content", Serializable.class.cast(dialogContent));
        } else {
          // Reached only if DialogContentBase implements neither interface, and then every call to
          // getArguments fails here.
          throw new UnsupportedOperationException(DialogContentBase.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.general_dialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DialogContentBase getDialogContent() {
      return (DialogContentBase) argumentMap.get("dialog_content");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      GeneralDialog that = (GeneralDialog) object;
      // Presence of the key is compared first, so a map without the entry never equals one with
      // it, even though both would read back null.
      if (argumentMap.containsKey("dialog_content") != that.argumentMap.containsKey("dialog_content")) {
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
      // With content hash h and action id a, the result is 31 * (31 + h) + a, that is 961 + 31h +
      // a; null content counts as h = 0.
      result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GeneralDialog(actionId=" + getActionId() + "){"
          + "dialogContent=" + getDialogContent()
          + "}";
    }
  }

  /**
   * Same shape and rules as GeneralDialog; only the action id it returns differs.
   */
  public static class ActionplanMemberSupportAlertDialog implements NavDirections {
    public final HashMap argumentMap = new HashMap();

    public ActionplanMemberSupportAlertDialog(@NonNull DialogContentBase dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("dialog_content", dialogContent);
    }

    @NonNull
    public ActionplanMemberSupportAlertDialog setDialogContent(@NonNull DialogContentBase dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("dialog_content", dialogContent);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argumentMap.containsKey("dialog_content")) {
        DialogContentBase dialogContent = (DialogContentBase) argumentMap.get("dialog_content");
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

    @Override
    public int getActionId() {
      return R.id.actionplan_member_support_alert__dialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DialogContentBase getDialogContent() {
      return (DialogContentBase) argumentMap.get("dialog_content");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionplanMemberSupportAlertDialog that = (ActionplanMemberSupportAlertDialog) object;
      if (argumentMap.containsKey("dialog_content") != that.argumentMap.containsKey("dialog_content")) {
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
      result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionplanMemberSupportAlertDialog(actionId=" + getActionId() + "){"
          + "dialogContent=" + getDialogContent()
          + "}";
    }
  }

  /**
   * Carries no arguments, so the Bundle it supplies is empty.
   */
  @NonNull
  public static NavDirections actionplanSummaryAction() {
    return new ActionOnlyNavDirections(R.id.actionplan_summary_action);
  }

  /**
   * Builds the member support alert direction; a null content throws IllegalArgumentException from
   * the constructor.
   */
  @NonNull
  public static ActionplanMemberSupportAlertDialog actionplanMemberSupportAlertDialog(
      @NonNull DialogContentBase dialogContent) {
    return new ActionplanMemberSupportAlertDialog(dialogContent);
  }

  @NonNull
  public static GeneralDialog generalDialog(@NonNull DialogContentBase dialogContent) {
    return new GeneralDialog(dialogContent);
  }
}
