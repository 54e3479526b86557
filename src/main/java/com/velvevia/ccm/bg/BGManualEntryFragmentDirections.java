/*
 * Supplies the one navigation action out of the manual entry screen: generalDialog wraps a
 * required DialogScreenContent in a GeneralDialog. That object keeps the content in a raw map
 * under "dialog_content", turns it into a Bundle on getArguments, and names the action
 * R.id.general_dialog, so a navigation controller can open the dialog with that content. Setters
 * change the same object and return it for chaining.
 */
package com.velvevia.ccm.bg;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogScreenContent;

import java.io.Serializable;
import java.util.HashMap;

public class BGManualEntryFragmentDirections {

  @NonNull
  public static GeneralDialog generalDialog(@NonNull DialogScreenContent dialogContent) {
    return new GeneralDialog(dialogContent);
  }

  public static class GeneralDialog implements NavDirections {
    /**
     * Holds "dialog_content" from construction on, since both the constructor and the setter
     * reject null.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public GeneralDialog(@NonNull DialogScreenContent dialogContent) {
      // The @NonNull annotation is only a hint, so a null is rejected at run time before it can
      // reach the map.
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GeneralDialog setDialogContent(@NonNull DialogScreenContent dialogContent) {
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
        DialogScreenContent dialogContent = (DialogScreenContent) arguments.get("dialog_content");
        // Storage is chosen from the DialogScreenContent class, not the value: Parcelable wins
        // when implemented, Serializable is the fallback.
        if (Parcelable.class.isAssignableFrom(DialogScreenContent.class) || dialogContent == null) {
          __result.putParcelable("dialog_content", (Parcelable) Parcelable.class.cast(dialogContent));
        } else if (Serializable.class.isAssignableFrom(DialogScreenContent.class)) {
          __result.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
        } else {
          // Thrown when the arguments are requested, not when the direction is built.
          throw new UnsupportedOperationException(DialogScreenContent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    public DialogScreenContent getDialogContent() {
      return (DialogScreenContent) arguments.get("dialog_content");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      GeneralDialog that = (GeneralDialog) object;
      if (arguments.containsKey("dialog_content") != that.arguments.containsKey("dialog_content")) {
        return false;
      }
      if (getDialogContent() != null ? !getDialogContent().equals(that.getDialogContent()) : that.getDialogContent() != null) {
        return false;
      }
      // The action id is constant for this class and getClass already matched, so this check never
      // fails between two GeneralDialog objects.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
      // Example: content hash 5 and action id 7 give 31 * (31 * 1 + 5) + 7 = 1123.
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("GeneralDialog(actionId=").append(getActionId()).append("){");
      sb.append("dialogContent=").append(getDialogContent());
      sb.append("}");
      return sb.toString();
    }
  }
}
