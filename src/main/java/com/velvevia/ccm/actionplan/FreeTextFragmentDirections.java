/*
 * Builds NavDirections objects that pair a destination action id with a Bundle of arguments.
 * ActionActivitySummary and DiscardDialogAction store their arguments in a HashMap under the
 * argument names and check required ones for null in the constructor and setters. getArguments()
 * copies those values into a new Bundle. The three remaining factories forward to
 * ActionplanNavigationDirections. equals() and hashCode() take the action id and the stored
 * arguments into account, and equals() also requires the same keys to be present.
 */
package com.velvevia.ccm.actionplan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.ActionplanNavigationDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.ActionPlanMemberItem;
import com.velvevia.ccm.model.DialogContentBase;
import com.velvevia.ccm.model.DialogScreenContent;

import java.io.Serializable;
import java.util.HashMap;

public class FreeTextFragmentDirections {
  @NonNull
  public static ActionActivitySummary actionActivitySummary(@NonNull String memberActivityId) {
    return new ActionActivitySummary(memberActivityId);
  }

  @NonNull
  public static DiscardDialogAction discardDialogAction(@NonNull DialogScreenContent dialogContent) {
    return new DiscardDialogAction(dialogContent);
  }

  /**
   * This factory and the next two add nothing of their own and pass their argument straight to
   * ActionplanNavigationDirections, so those requests' ids and Bundle contents are defined there.
   */
  @NonNull
  public static ActionplanNavigationDirections.ActionplanMemberSupportAlertDialog actionplanMemberSupportAlertDialog(
      @NonNull DialogContentBase popDialogScreen) {
    return ActionplanNavigationDirections.actionplanMemberSupportAlertDialog(popDialogScreen);
  }

  @NonNull
  public static NavDirections actionplanSummaryAction() {
    return ActionplanNavigationDirections.actionplanSummaryAction();
  }

  @NonNull
  public static ActionplanNavigationDirections.GeneralDialog generalDialog(
      @NonNull DialogContentBase dialogContent) {
    return ActionplanNavigationDirections.generalDialog(dialogContent);
  }

  public static class ActionActivitySummary implements NavDirections {
    /**
     * memberActivityId is present from construction, while detailContent appears only once
     * setDetailContent() is called, even if it is called with null.
     */
    public final HashMap arguments = new HashMap();

    public ActionActivitySummary(@NonNull String memberActivityId) {
      if (memberActivityId == null) {
        throw new IllegalArgumentException("Argument \"memberActivityId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("memberActivityId", memberActivityId);
    }

    @NonNull
    public ActionActivitySummary setMemberActivityId(@NonNull String memberActivityId) {
      if (memberActivityId == null) {
        throw new IllegalArgumentException("Argument \"memberActivityId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("memberActivityId", memberActivityId);
      return this;
    }

    @NonNull
    public ActionActivitySummary setDetailContent(@Nullable ActionPlanMemberItem detailContent) {
      arguments.put("detailContent", detailContent);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("memberActivityId")) {
        String memberActivityId = (String) arguments.get("memberActivityId");
        __outBundle.putString("memberActivityId", memberActivityId);
      }
      if (arguments.containsKey("detailContent")) {
        ActionPlanMemberItem detailContent = (ActionPlanMemberItem) arguments.get("detailContent");
        // The declared ActionPlanMemberItem class, not the instance, decides the branch; an
        // explicitly stored null is written through putParcelable as a null entry.
        if (Parcelable.class.isAssignableFrom(ActionPlanMemberItem.class) || detailContent == null) {
          __outBundle.putParcelable("detailContent", (Parcelable) Parcelable.class.cast(detailContent));
        } else if (Serializable.class.isAssignableFrom(ActionPlanMemberItem.class)) {
          __outBundle.putSerializable("detailContent", (Serializable) Serializable.class.cast(detailContent));
        } else {
          throw new UnsupportedOperationException(ActionPlanMemberItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When detailContent was never set, a null entry is still written, so the Bundle always
        // contains the detailContent key.
        __outBundle.putSerializable("detailContent", null);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_activity_summary;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMemberActivityId() {
      return (String) arguments.get("memberActivityId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ActionPlanMemberItem getDetailContent() {
      return (ActionPlanMemberItem) arguments.get("detailContent");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionActivitySummary that = (ActionActivitySummary) object;
      if (arguments.containsKey("memberActivityId") != that.arguments.containsKey("memberActivityId")) {
        return false;
      }
      if (getMemberActivityId() != null ? !getMemberActivityId().equals(that.getMemberActivityId()) : that.getMemberActivityId() != null) {
        return false;
      }
      if (arguments.containsKey("detailContent") != that.arguments.containsKey("detailContent")) {
        return false;
      }
      if (getDetailContent() != null ? !getDetailContent().equals(that.getDetailContent()) : that.getDetailContent() != null) {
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
      result = 31 * result + (getMemberActivityId() != null ? getMemberActivityId().hashCode() : 0);
      // Example: with memberActivityId hashing to m and no detailContent, result is 31 * (31 + m)
      // + 0 = 961 + 31m at this point, and the final value is 31 * (961 + 31m) + the action id.
      result = 31 * result + (getDetailContent() != null ? getDetailContent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionActivitySummary(actionId=" + getActionId() + "){"
          + "memberActivityId=" + getMemberActivityId()
          + ", detailContent=" + getDetailContent()
          + "}";
    }
  }

  public static class DiscardDialogAction implements NavDirections {
    /**
     * Stores the required dialog content under the key "dialog_content"; the Java name is
     * dialogContent, but the constructor, setter, getArguments() and getter all use the underscore
     * key, and anything reading the Bundle must use it too.
     */
    public final HashMap arguments = new HashMap();

    public DiscardDialogAction(@NonNull DialogScreenContent dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      arguments.put("dialog_content", dialogContent);
    }

    @NonNull
    public DiscardDialogAction setDialogContent(@NonNull DialogScreenContent dialogContent) {
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      arguments.put("dialog_content", dialogContent);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("dialog_content")) {
        DialogScreenContent dialogContent = (DialogScreenContent) arguments.get("dialog_content");
        // There is no default for dialog_content, so if the key were removed from the public map
        // the Bundle would simply lack it; otherwise the declared DialogScreenContent type decides
        // between putParcelable and putSerializable.
        if (Parcelable.class.isAssignableFrom(DialogScreenContent.class) || dialogContent == null) {
          __outBundle.putParcelable("dialog_content", (Parcelable) Parcelable.class.cast(dialogContent));
        } else if (Serializable.class.isAssignableFrom(DialogScreenContent.class)) {
          __outBundle.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
        } else {
          // Thrown on each getArguments() call when DialogScreenContent is neither Parcelable nor
          // Serializable.
          throw new UnsupportedOperationException(DialogScreenContent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.discard_dialog_action;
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
      DiscardDialogAction that = (DiscardDialogAction) object;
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
      // Example: with content hashing to c, the result is 31 * (31 + c) + the action id, with int
      // overflow wrapping silently.
      result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "DiscardDialogAction(actionId=" + getActionId() + "){"
          + "dialogContent=" + getDialogContent()
          + "}";
    }
  }
}
