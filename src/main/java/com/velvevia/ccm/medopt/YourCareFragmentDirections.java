/*
 * Builds the navigation directions this screen can take: a general dialog that carries one
 * DialogScreenContent argument, and a group-channel action with no arguments. GeneralDialog stores
 * its argument in a map under the key dialog_content and rejects null both at construction and in
 * the setter. When navigation asks for getArguments, it turns that map into a Bundle. Equality and
 * hashing cover the stored argument and the action id.
 */
package com.velvevia.ccm.medopt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogScreenContent;

import java.io.Serializable;
import java.util.HashMap;

public class YourCareFragmentDirections {

  @NonNull
  public static GeneralDialog generalDialog(@NonNull DialogScreenContent dialogContent) {
    return new GeneralDialog(dialogContent);
  }

  @NonNull
  public static NavDirections groupChannelAction() {
    // No arguments are needed, so the library's action-only directions object is enough; it
    // reports an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.group_channel_action);
  }

  public static class GeneralDialog implements NavDirections {
    /**
     * Map keyed by argument name; the only key written here is dialog_content, and both writers
     * reject null before storing.
     */
    public final HashMap argumentMap = new HashMap();

    @SuppressWarnings("unchecked")
    public GeneralDialog(@NonNull DialogScreenContent dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("dialog_content", dialogContent);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GeneralDialog setDialogContent(@NonNull DialogScreenContent dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.argumentMap.put("dialog_content", dialogContent);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (argumentMap.containsKey("dialog_content")) {
        DialogScreenContent dialogContent = (DialogScreenContent) argumentMap.get("dialog_content");
        // This branch runs when the class implements Parcelable, or when the value is null, in
        // which case a null parcelable is stored. Otherwise it falls back to Serializable, and it
        // throws only if the class is neither.
        if (Parcelable.class.isAssignableFrom(DialogScreenContent.class) || dialogContent == null) {
          __outBundle.putParcelable("dialog_content", (Parcelable) Parcelable.class.cast(dialogContent));
        } else if (Serializable.class.isAssignableFrom(DialogScreenContent.class)) {
          __outBundle.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
        } else {
          throw new UnsupportedOperationException(DialogScreenContent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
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
      // Both sides must agree on whether the argument is present before their values are compared.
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
      // Uses the usual multiplier of 31. A null argument adds 0, which matches equals, where two
      // nulls count as equal.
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
