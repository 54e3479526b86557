/*
 * Builds the navigation request for a general dialog that carries one required DialogContentBase
 * under "dialog_content". The static factory forwards to the constructor, and navigation then
 * reads getActionId() for the destination and getArguments() for a Bundle made from the arguments
 * map. The constructor and setDialogContent both reject null, and equals and hashCode combine the
 * stored content with the action id.
 */
package com.velvevia.ccm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.model.DialogContentBase;

import java.io.Serializable;
import java.util.HashMap;

public class EmphasizedCoachingNavigationDirections {
  @NonNull
  public static GeneralDialog generalDialog(@NonNull DialogContentBase dialogContent) {
    return new GeneralDialog(dialogContent);
  }

  public static class GeneralDialog implements NavDirections {
    /**
     * Single store of the request's state, keyed by argument name; every accessor and both
     * equality methods read it.
     */
    public final HashMap arguments = new HashMap();

    public GeneralDialog(@NonNull DialogContentBase dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
    }

    @NonNull
    public GeneralDialog setDialogContent(@NonNull DialogContentBase dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("dialog_content")) {
        DialogContentBase dialogContent = (DialogContentBase) arguments.get("dialog_content");
        // Whether DialogContentBase itself implements Parcelable or Serializable decides the path.
        // A null value is written through putParcelable as null, and a type with neither interface
        // makes this throw UnsupportedOperationException.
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
    public int getActionId() {
      return R.id.generalDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DialogContentBase getDialogContent() {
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
      GeneralDialog that = (GeneralDialog) object;
      // Key presence is compared before values, so a request lacking the entry never equals one
      // holding it, even if both getters would return null.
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
      // With content hash h and action id a, the result is 31 * (31 + h) + a; int overflow just
      // wraps.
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
}
