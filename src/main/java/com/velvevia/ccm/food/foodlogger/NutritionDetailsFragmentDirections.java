/*
 * Builds the navigation actions that leave the nutrition details screen. The first is the food
 * search action taken from FoodNavigationDirections. The second is an error dialog action that
 * must carry a DialogScreenContent. ActionErrorDialog keeps that content in a raw HashMap,
 * null-checked by its constructor and setter, and getArguments copies it into a Bundle under
 * dialog_content. equals and hashCode cover the content and the action id.
 */
package com.velvevia.ccm.food.foodlogger;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.FoodNavigationDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogScreenContent;

import java.io.Serializable;
import java.util.HashMap;

public class NutritionDetailsFragmentDirections {
  /**
   * Delegates entirely to the action built by FoodNavigationDirections.
   */
  @NonNull
  public static FoodNavigationDirections.ActionFoodSearchFragment actionFoodSearchFragment() {
    return FoodNavigationDirections.actionFoodSearchFragment();
  }

  @NonNull
  public static ActionErrorDialog actionErrorDialog(@NonNull DialogScreenContent dialogContent) {
    return new ActionErrorDialog(dialogContent);
  }

  public static class ActionErrorDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Rejects null at runtime, so the single argument is present from the start.
     */
    public ActionErrorDialog(@NonNull DialogScreenContent dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
    }

    /**
     * Replaces the content under the same key and returns this for chaining.
     */
    @NonNull
    public ActionErrorDialog setDialogContent(@NonNull DialogScreenContent dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // There is no default, so without the key the Bundle omits dialog_content.
      if (arguments.containsKey("dialog_content")) {
        DialogScreenContent dialogContent = (DialogScreenContent) arguments.get("dialog_content");
        // Uses putParcelable when the type is Parcelable, otherwise putSerializable, and fails if
        // it is neither.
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
      return R.id.action_error_dialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DialogScreenContent getDialogContent() {
      return (DialogScreenContent) arguments.get("dialog_content");
    }

    /**
     * Two actions are equal when both or neither hold content, the contents are equal and the
     * action ids match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionErrorDialog that = (ActionErrorDialog) object;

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

    /**
     * Starts from 1 and mixes in the content hash, or 0 for null, then the action id, each time
     * multiplying by 31.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionErrorDialog(actionId=" + getActionId() + "){"
          + "dialogContent=" + getDialogContent()
          + "}";
    }
  }
}
