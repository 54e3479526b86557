/*
 * Builds the navigation directions the Me screen uses: three plain actions by id, one taken from
 * CcmSettingsDirections, and three dialog actions that each carry a single "dialog_content"
 * argument. Each dialog class keeps that argument in its own HashMap, rejects null in the
 * constructor and setter, and turns it into a new Bundle whenever getArguments is called. Equality
 * and hashing combine the argument with the action id, so two directions with equal content and
 * the same destination compare equal.
 */
package com.velvevia.ccm.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.CcmSettingsDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogContentBase;
import com.velvevia.ccm.model.DialogScreenContent;

import java.io.Serializable;
import java.util.HashMap;

public class MeFragmentDirections {

  @NonNull
  public static NavDirections profileAction() {
    // Carries no arguments, so getArguments yields an empty Bundle.
    return new ActionOnlyNavDirections(R.id.profile_action);
  }

  @NonNull
  public static NavDirections languageList() {
    // Delegates to the shared settings directions, so this action's id and arguments come from
    // there.
    return CcmSettingsDirections.languageList();
  }

  @NonNull
  public static NavDirections createReminders() {
    return new ActionOnlyNavDirections(R.id.create_reminders);
  }

  @NonNull
  public static NavDirections aboutAction() {
    return new ActionOnlyNavDirections(R.id.about_action);
  }

  @NonNull
  public static GeneralDialog generalDialog(@NonNull DialogScreenContent dialogContent) {
    return new GeneralDialog(dialogContent);
  }

  @NonNull
  public static MemberSupportAlertDialog memberSupportAlertDialog(
      @NonNull DialogContentBase dialogContent) {
    return new MemberSupportAlertDialog(dialogContent);
  }

  @NonNull
  public static MeScreenStripReorderDialog meScreenStripReorderDialog(
      @NonNull DialogContentBase dialogContent) {
    return new MeScreenStripReorderDialog(dialogContent);
  }

  /**
   * Navigates to R.id.general_dialog with a DialogScreenContent stored under "dialog_content"; the
   * raw map is public, so entries can also be changed directly.
   */
  public static class GeneralDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public GeneralDialog(@NonNull DialogScreenContent dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
    }

    /**
     * Replaces the single stored value and returns this so calls can be chained; null is rejected
     * just as in the constructor.
     */
    @NonNull
    public GeneralDialog setDialogContent(@NonNull DialogScreenContent dialogContent) {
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
      // A fresh Bundle is built on every call, so a later setDialogContent call shows up the next
      // time.
      Bundle __outBundle = new Bundle();
      // The key is absent only if it was removed through the public map, and the Bundle is then
      // returned empty.
      if (arguments.containsKey("dialog_content")) {
        DialogScreenContent dialogContent = (DialogScreenContent) arguments.get("dialog_content");
        // The test is on the declared class DialogScreenContent, not on the stored object, so
        // every value takes the same branch; a null value can only arrive through direct map
        // edits, and it goes through putParcelable.
        if (Parcelable.class.isAssignableFrom(DialogScreenContent.class) || dialogContent == null) {
          __outBundle.putParcelable("dialog_content", (Parcelable) Parcelable.class.cast(dialogContent));
        } else if (Serializable.class.isAssignableFrom(DialogScreenContent.class)) {
          __outBundle.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
        } else {
          // Reached on every call when DialogScreenContent is neither Parcelable nor Serializable.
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
      // Returns null if the key was removed from the public map, even though the method is marked
      // @NonNull.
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
      GeneralDialog that = (GeneralDialog) object;
      // Key presence is compared first, so a direction missing its argument never equals one that
      // holds it.
      if (arguments.containsKey("dialog_content") != that.arguments.containsKey("dialog_content")) {
        return false;
      }
      // Null-safe comparison: both null counts as equal; otherwise the content's own equals
      // decides.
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
      // With a content hash of 5 and an action id of 100, the result is 31 * (31 * 1 + 5) + 100 =
      // 1216; null content contributes 0.
      result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text like GeneralDialog(actionId=<id>){dialogContent=<content>}, using the
      // content's own toString.
      return "GeneralDialog(actionId=" + getActionId() + "){"
          + "dialogContent=" + getDialogContent()
          + "}";
    }
  }

  /**
   * Follows the GeneralDialog pattern, but types the argument as DialogContentBase and targets
   * R.id.member_support_alert__dialog.
   */
  public static class MemberSupportAlertDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public MemberSupportAlertDialog(@NonNull DialogContentBase dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
    }

    @NonNull
    public MemberSupportAlertDialog setDialogContent(@NonNull DialogContentBase dialogContent) {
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
      if (arguments.containsKey("dialog_content")) {
        DialogContentBase dialogContent = (DialogContentBase) arguments.get("dialog_content");
        // Parcelable or Serializable is decided from DialogContentBase itself, so a subclass value
        // that adds Parcelable still goes to the Serializable check when the base class lacks
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(DialogContentBase.class) || dialogContent == null) {
          __outBundle.putParcelable("dialog_content", (Parcelable) Parcelable.class.cast(dialogContent));
        } else if (Serializable.class.isAssignableFrom(DialogContentBase.class)) {
          __outBundle.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
        } else {
          throw new UnsupportedOperationException(DialogContentBase.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.member_support_alert__dialog;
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
      MemberSupportAlertDialog that = (MemberSupportAlertDialog) object;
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
      // Uses the same 31-based mix as GeneralDialog; equal directions get equal hashes because
      // both methods depend only on the content and the action id.
      result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MemberSupportAlertDialog(actionId=" + getActionId() + "){"
          + "dialogContent=" + getDialogContent()
          + "}";
    }
  }

  /**
   * Third dialog direction, targeting R.id.me_screen_strip_reorder_dialog with a DialogContentBase
   * argument; its Bundle logic, equality and hashing match MemberSupportAlertDialog.
   */
  public static class MeScreenStripReorderDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    public MeScreenStripReorderDialog(@NonNull DialogContentBase dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
    }

    /**
     * Overwrites the previous content; because equals and hashCode read it, a change while the
     * object sits in a HashSet or serves as a map key leaves it in the wrong bucket.
     */
    @NonNull
    public MeScreenStripReorderDialog setDialogContent(@NonNull DialogContentBase dialogContent) {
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
      if (arguments.containsKey("dialog_content")) {
        DialogContentBase dialogContent = (DialogContentBase) arguments.get("dialog_content");
        if (Parcelable.class.isAssignableFrom(DialogContentBase.class) || dialogContent == null) {
          __outBundle.putParcelable("dialog_content", (Parcelable) Parcelable.class.cast(dialogContent));
        } else if (Serializable.class.isAssignableFrom(DialogContentBase.class)) {
          __outBundle.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
        } else {
          // Thrown only when DialogContentBase implements neither Parcelable nor Serializable; an
          // emptied map skips this and returns an empty Bundle instead.
          throw new UnsupportedOperationException(DialogContentBase.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.me_screen_strip_reorder_dialog;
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
      MeScreenStripReorderDialog that = (MeScreenStripReorderDialog) object;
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Labels the output with this class name, so logs tell the three dialog directions apart.
      return "MeScreenStripReorderDialog(actionId=" + getActionId() + "){"
          + "dialogContent=" + getDialogContent()
          + "}";
    }
  }
}
