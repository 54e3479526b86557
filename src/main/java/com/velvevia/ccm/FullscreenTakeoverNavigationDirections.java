/*
 * Builds navigation requests for a fullscreen takeover flow. Three factories return argument-free
 * requests for the intro, the symptom collector outro and its questionnaire. The fourth wraps a
 * required DialogScreenStaticContent in ShowDialog. Navigation reads the action id and the Bundle
 * from getArguments, which ShowDialog builds from its arguments map under "dialog_content".
 */
package com.velvevia.ccm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.model.DialogScreenStaticContent;

import java.io.Serializable;
import java.util.HashMap;

public class FullscreenTakeoverNavigationDirections {
  @NonNull
  public static ShowDialog showDialog(@NonNull DialogScreenStaticContent dialogContent) {
    return new ShowDialog(dialogContent);
  }

  /**
   * ActionOnlyNavDirections carries only the id, with an empty argument Bundle, so these
   * destinations receive no input from the caller.
   */
  @NonNull
  public static NavDirections fullscreenTakeoverIntroAction() {
    return new ActionOnlyNavDirections(R.id.fullscreen_takeover_intro_action);
  }

  @NonNull
  public static NavDirections symptomCollectorOutroAction() {
    return new ActionOnlyNavDirections(R.id.symptom_collector_outro_action);
  }

  @NonNull
  public static NavDirections symptomCollectorQuestionnaireAction() {
    return new ActionOnlyNavDirections(R.id.symptom_collector_questionnaire_action);
  }

  public static class ShowDialog implements NavDirections {
    /**
     * Keyed by argument name; the constructor and setter put the content under "dialog_content",
     * and every other method reads it back from here.
     */
    public final HashMap arguments = new HashMap();

    public ShowDialog(@NonNull DialogScreenStaticContent dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
    }

    @NonNull
    public ShowDialog setDialogContent(@NonNull DialogScreenStaticContent dialogContent) {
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
        DialogScreenStaticContent dialogContent = (DialogScreenStaticContent) arguments.get("dialog_content");
        // The path depends on whether DialogScreenStaticContent implements Parcelable, then
        // Serializable. Null goes through putParcelable as null, and a type with neither interface
        // makes this throw.
        if (Parcelable.class.isAssignableFrom(DialogScreenStaticContent.class) || dialogContent == null) {
          __result.putParcelable("dialog_content", (Parcelable) Parcelable.class.cast(dialogContent));
        } else if (Serializable.class.isAssignableFrom(DialogScreenStaticContent.class)) {
          __result.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
        } else {
          throw new UnsupportedOperationException(DialogScreenStaticContent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Destination for this request; it also feeds equals, hashCode and toString.
      return R.id.show_dialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DialogScreenStaticContent getDialogContent() {
      return (DialogScreenStaticContent) arguments.get("dialog_content");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ShowDialog that = (ShowDialog) object;
      // Key presence, then content equality with nulls matched, then the action id must all agree.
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
      // Content hash h and action id a give 31 * (31 + h) + a, with h as 0 when the content is
      // null.
      result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ShowDialog(actionId=" + getActionId() + "){"
          + "dialogContent=" + getDialogContent()
          + "}";
    }
  }
}
