/*
 * Provides this graph's one navigation action, which opens the general dialog with a non-null
 * DialogScreenContent stored under "dialog_content". Callers get it from generalDialog and may
 * swap the content with setDialogContent; the navigation component then reads getActionId and
 * getArguments to navigate.
 */
package com.velvevia.ccm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.model.DialogScreenContent;

import java.io.Serializable;
import java.util.HashMap;

public class BgDfOcrNavGraphDirections {

  public static class GeneralDialog implements NavDirections {
    /**
     * Holds the single "dialog_content" entry; the constructor and setter reject null, so
     * getDialogContent returns non-null unless this public map is changed directly.
     */
    public final HashMap argumentMap = new HashMap();

    public GeneralDialog(@NonNull DialogScreenContent dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("dialog_content", dialogContent);
    }

    @NonNull
    public GeneralDialog setDialogContent(@NonNull DialogScreenContent dialogContent) {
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
        DialogScreenContent dialogContent = (DialogScreenContent) argumentMap.get("dialog_content");
        // Which put method runs depends on the interfaces DialogScreenContent declares, so it is
        // fixed for the type; Parcelable is checked first and wins when both apply.
        if (Parcelable.class.isAssignableFrom(DialogScreenContent.class) || dialogContent == null) {
          __result.putParcelable("dialog_content", Parcelable.class.cast(dialogContent));
        } else if (Serializable.class.isAssignableFrom(DialogScreenContent.class)) {
          __result.putSerializable("dialog_content", Serializable.class.cast(dialogContent));
        } else {
          // Thrown on every call if DialogScreenContent implements neither interface.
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
      return (DialogScreenContent) argumentMap.get("dialog_content");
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
      if (argumentMap.containsKey("dialog_content") != that.argumentMap.containsKey("dialog_content")) {
        return false;
      }
      // Two null contents count as equal; otherwise DialogScreenContent.equals decides.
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
      // Example: content hash 5 and action id a give 31 * (31 + 5) + a = 1116 + a.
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
   * Leaves the null check to the constructor, which throws IllegalArgumentException on null.
   */
  @NonNull
  public static GeneralDialog generalDialog(@NonNull DialogScreenContent dialogContent) {
    return new GeneralDialog(dialogContent);
  }
}
