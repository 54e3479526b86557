/*
 * Supplies the directions that leave the login screen: three shared ones forwarded to
 * LoginNavigationDirections, two argument-free local actions, and two typed actions,
 * ActionClientMigration and ErrorDialog, each of which requires one argument. Both typed actions
 * keep the value in a raw map under a fixed key, reject null at runtime, and convert it to a
 * Bundle only when getArguments is called. Their equals and hashCode compare that value plus the
 * action id.
 */
package com.velvevia.ccm.login;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.LoginNavigationDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.clientmigration.ClientMigrationStatus;
import com.velvevia.ccm.model.DialogContentBase;

import java.io.Serializable;
import java.util.HashMap;

public class LoginFragmentDirections {
  @NonNull
  public static NavDirections authDialog() {
    return LoginNavigationDirections.authDialog();
  }

  @NonNull
  public static ActionClientMigration actionClientMigration(
      @NonNull ClientMigrationStatus migrationStatus) {
    return new ActionClientMigration(migrationStatus);
  }

  @NonNull
  public static NavDirections languageList() {
    return LoginNavigationDirections.languageList();
  }

  @NonNull
  public static NavDirections regionList() {
    return LoginNavigationDirections.regionList();
  }

  @NonNull
  public static NavDirections actionFingerprintConfirm() {
    return new ActionOnlyNavDirections(R.id.action_fingerprint_confirm);
  }

  @NonNull
  public static ErrorDialog errorDialog(@NonNull DialogContentBase dialogContent) {
    return new ErrorDialog(dialogContent);
  }

  @NonNull
  public static NavDirections gardafenLoginAction() {
    return new ActionOnlyNavDirections(R.id.gardafen_login_action);
  }

  public static class ActionClientMigration implements NavDirections {
    /**
     * Holds the single required argument under the key migrationStatus; the constructor makes sure
     * the key is present from the start.
     */
    public final HashMap argumentValues = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionClientMigration(@NonNull ClientMigrationStatus migrationStatus) {
      // The @NonNull annotation is not checked at runtime, so a null is rejected here with
      // IllegalArgumentException rather than failing later in getArguments.
      if (migrationStatus == null) {
        throw new IllegalArgumentException("Argument \"migrationStatus\" is marked as non-null but "
            + "was passed a null value.");
      }
      this.argumentValues.put("migrationStatus", migrationStatus);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionClientMigration setMigrationStatus(
        @NonNull ClientMigrationStatus migrationStatus) {
      if (migrationStatus == null) {
        throw new IllegalArgumentException("Argument \"migrationStatus\" is marked as non-null but "
            + "was passed a null value.");
      }
      this.argumentValues.put("migrationStatus", migrationStatus);
      // Returns the same instance so calls can be chained; the previous status is simply
      // overwritten in the map.
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_client_migration;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argumentValues.containsKey("migrationStatus")) {
        ClientMigrationStatus migrationStatus = (ClientMigrationStatus) argumentValues.get("migrationStatus");
        // The branch depends on the declared class ClientMigrationStatus, not on the runtime
        // object, so a given build always takes the same path. Every Java enum implements
        // Serializable, so an enum that is not Parcelable lands in the putSerializable branch.
        if (Parcelable.class.isAssignableFrom(ClientMigrationStatus.class) || migrationStatus == null) {
          __result.putParcelable("migrationStatus", (Parcelable) Parcelable.class.cast(migrationStatus));
        } else if (Serializable.class.isAssignableFrom(ClientMigrationStatus.class)) {
          __result.putSerializable("migrationStatus", (Serializable) Serializable.class.cast(migrationStatus));
        } else {
          // Reached only when the type is neither Parcelable nor Serializable, so the failure
          // happens at navigation time rather than when the action is built.
          throw new UnsupportedOperationException(ClientMigrationStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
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
      ActionClientMigration that = (ActionClientMigration) object;
      // Key presence is compared first. Both sides have the key whenever they were built through
      // the constructor, so the status equality decides.
      if (argumentValues.containsKey("migrationStatus") != that.argumentValues.containsKey("migrationStatus")) {
        return false;
      }
      // A null-safe comparison that delegates to ClientMigrationStatus.equals, so two actions
      // holding equal but distinct status objects are equal.
      if (getMigrationStatus() != null ? !getMigrationStatus().equals(that.getMigrationStatus()) : that.getMigrationStatus() != null) {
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
      // With status hash h and action id A, the result is 31 * (31 + h) + A. This agrees with
      // equals because both use only the status and the id.
      result = 31 * result + (getMigrationStatus() != null ? getMigrationStatus().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionClientMigration(actionId=" + getActionId() + "){"
          + "migrationStatus=" + getMigrationStatus()
          + "}";
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ClientMigrationStatus getMigrationStatus() {
      // Unchecked cast from the raw map; the value is the one stored by the constructor or by the
      // last setter call.
      return (ClientMigrationStatus) argumentValues.get("migrationStatus");
    }
  }

  public static class ErrorDialog implements NavDirections {
    /**
     * Stores the dialog content under dialog_content, which is also the bundle key, while toString
     * and the accessors use the camel-case name dialogContent.
     */
    public final HashMap argumentValues = new HashMap();

    @SuppressWarnings("unchecked")
    public ErrorDialog(@NonNull DialogContentBase dialogContent) {
      // Rejects null at runtime, since the annotation alone does not, and the message names the
      // bundle key rather than the parameter.
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but "
            + "was passed a null value.");
      }
      this.argumentValues.put("dialog_content", dialogContent);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ErrorDialog setDialogContent(@NonNull DialogContentBase dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but "
            + "was passed a null value.");
      }
      this.argumentValues.put("dialog_content", dialogContent);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.error_dialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argumentValues.containsKey("dialog_content")) {
        DialogContentBase dialogContent = (DialogContentBase) argumentValues.get("dialog_content");
        // Uses the same declared-type dispatch as ActionClientMigration: whether DialogContentBase
        // is Parcelable or Serializable fixes which put method is used, and otherwise navigation
        // fails with UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(DialogContentBase.class) || dialogContent == null) {
          __result.putParcelable("dialog_content", (Parcelable) Parcelable.class.cast(dialogContent));
        } else if (Serializable.class.isAssignableFrom(DialogContentBase.class)) {
          __result.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
        } else {
          throw new UnsupportedOperationException(DialogContentBase.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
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
      ErrorDialog that = (ErrorDialog) object;
      if (argumentValues.containsKey("dialog_content") != that.argumentValues.containsKey("dialog_content")) {
        return false;
      }
      // Content equality uses DialogContentBase.equals, so its definition decides whether two
      // error dialogs count as the same direction.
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

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ErrorDialog(actionId=" + getActionId() + "){"
          + "dialogContent=" + getDialogContent()
          + "}";
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DialogContentBase getDialogContent() {
      return (DialogContentBase) argumentValues.get("dialog_content");
    }
  }
}
