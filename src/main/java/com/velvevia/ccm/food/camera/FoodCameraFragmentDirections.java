/*
 * Creates the navigation actions that leave the food camera screen. One is a permission-error
 * dialog action that carries a DialogScreenContent argument, and the other is the food search
 * action from FoodNavigationDirections. The dialog action keeps its argument in a HashMap keyed by
 * its Bundle key. It rejects null in both its constructor and its setter, and getArguments turns
 * the map into the Bundle that goes to navigation along with getActionId.
 */
package com.velvevia.ccm.food.camera;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.FoodNavigationDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogScreenContent;

import java.io.Serializable;
import java.util.HashMap;

public class FoodCameraFragmentDirections {

  @NonNull
  public static ActionPermissionErrorDialog actionPermissionErrorDialog(
      @NonNull DialogScreenContent dialogContent) {
    return new ActionPermissionErrorDialog(dialogContent);
  }

  @NonNull
  public static FoodNavigationDirections.ActionFoodSearchFragment actionFoodSearchFragment() {
    // This reuses the action defined in FoodNavigationDirections instead of declaring a separate
    // one for this screen.
    return FoodNavigationDirections.actionFoodSearchFragment();
  }

  public static class ActionPermissionErrorDialog implements NavDirections {

    public final HashMap arguments = new HashMap();

    public ActionPermissionErrorDialog(@NonNull DialogScreenContent dialogContent) {
      // The @NonNull annotation is not enforced at run time, so this check makes a null argument
      // fail here instead of being stored.
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPermissionErrorDialog setDialogContent(@NonNull DialogScreenContent dialogContent) {
      // This matches the constructor's check, so the setter cannot replace the content with null,
      // and it returns this so calls can be chained.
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
        // Which interface DialogScreenContent implements picks the branch. A null value can only
        // appear if the public map is edited directly, and it takes the Parcelable branch because
        // casting null succeeds.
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
      // Every instance returns this same resource id, so the action-id comparison in equals never
      // separates two instances.
      return R.id.action_permission_error_dialog;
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
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionPermissionErrorDialog that = (ActionPermissionErrorDialog) object;
      // This separates an absent key from a key mapped to null, which the getter cannot
      // distinguish.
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
      result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
      // With a content hash h, the result is 31 * (31 + h) plus the action id; a null content
      // gives 31 * 31 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionPermissionErrorDialog(actionId=" + getActionId() + "){"
          + "dialogContent=" + getDialogContent()
          + "}";
    }
  }
}
