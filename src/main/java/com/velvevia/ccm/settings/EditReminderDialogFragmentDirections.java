/*
 * Navigation directions for the edit-reminder dialog. Two factories build CancelDialog and
 * AlertDialog, which each carry one required DialogScreenContent under the key dialog_content and
 * differ only in their action id. getArguments turns the stored map into a Bundle, choosing
 * Parcelable or Serializable storage from DialogScreenContent's declared type. equals and hashCode
 * use the content and the action id, so the two types never compare equal because their classes
 * differ.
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

public class EditReminderDialogFragmentDirections {
  @NonNull
  public static CancelDialog cancelDialog(@NonNull DialogScreenContent dialogContent) {
    return new CancelDialog(dialogContent);
  }

  @NonNull
  public static AlertDialog alertDialog(@NonNull DialogScreenContent dialogContent) {
    return new AlertDialog(dialogContent);
  }

  @SuppressWarnings("unchecked")
  public static class CancelDialog implements NavDirections {
    /**
     * Raw map whose keys become Bundle keys; equals first checks that both sides hold the same
     * keys.
     */
    public final HashMap arguments = new HashMap();

    public CancelDialog(@NonNull DialogScreenContent dialogContent) {
      // @NonNull is not enforced at run time, so the constructor and setter both throw
      // IllegalArgumentException on null.
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
    }

    @NonNull
    public CancelDialog setDialogContent(@NonNull DialogScreenContent dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
      // Returns this so calls can be chained after the factory.
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("dialog_content")) {
        DialogScreenContent dialogContent = (DialogScreenContent) arguments.get("dialog_content");
        // The test looks at the class, not the instance, so whether content goes in as Parcelable
        // or Serializable is fixed for all calls. A null would take the Parcelable branch.
        if (Parcelable.class.isAssignableFrom(DialogScreenContent.class) || dialogContent == null) {
          __result.putParcelable("dialog_content", (Parcelable) Parcelable.class.cast(dialogContent));
        } else if (Serializable.class.isAssignableFrom(DialogScreenContent.class)) {
          __result.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
        } else {
          // Thrown only when DialogScreenContent implements neither interface, and only once
          // getArguments is called.
          throw new UnsupportedOperationException(DialogScreenContent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Same content but a different destination from AlertDialog, which is why the action id
      // takes part in equals.
      return R.id.cancel_dialog;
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
        CancelDialog that = (CancelDialog) object;
        if (arguments.containsKey("dialog_content") != that.arguments.containsKey("dialog_content")) {
          return false;
        }
        // Equality delegates to DialogScreenContent.equals, with two nulls counting as equal.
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
      // Starts at 1 and folds each part with 31. For content hash h and action id a the result is
      // 31*(31+h)+a = 961+31h+a, with h = 0 for null.
      result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CancelDialog(actionId=" + getActionId() + "){"
          + "dialogContent=" + getDialogContent()
          + "}";
    }
  }

  @SuppressWarnings("unchecked")
  public static class AlertDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public AlertDialog(@NonNull DialogScreenContent dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      // Stored under the same key CancelDialog uses, so a destination reads either one's argument
      // the same way.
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
        // As in CancelDialog, the storage form depends only on the declared type of
        // DialogScreenContent.
        if (Parcelable.class.isAssignableFrom(DialogScreenContent.class) || dialogContent == null) {
          __result.putParcelable("dialog_content", (Parcelable) Parcelable.class.cast(dialogContent));
        } else if (Serializable.class.isAssignableFrom(DialogScreenContent.class)) {
          __result.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
        } else {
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
        // Content is compared before the action id; the getClass check above already keeps
        // CancelDialog instances out.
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
      result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
      // Computed in the same way as CancelDialog.hashCode, so equal content and action ids give
      // equal hashes.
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
