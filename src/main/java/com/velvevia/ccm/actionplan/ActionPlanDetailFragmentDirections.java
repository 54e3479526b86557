/*
 * Builds the navigation actions offered by the action plan detail screen. Dialog and summary
 * actions shared across the action plan graph are forwarded unchanged to
 * ActionplanNavigationDirections. Two local action types are built here, ActionFreeText and
 * ActionActivitySummary, and each keeps its arguments in a string-keyed map. The navigator turns
 * that map into a Bundle by calling getArguments. Required ids are null-checked both in the
 * constructors and in the setters, so neither path stores a null for them. The optional
 * detailContent enters the map only through its setter.
 */
package com.velvevia.ccm.actionplan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.ActionplanNavigationDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.ActionPlanMemberItem;
import com.velvevia.ccm.model.DialogContentBase;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factory methods and the two action types that some of them return.
 */
public class ActionPlanDetailFragmentDirections {
  @NonNull
  public static ActionplanNavigationDirections.GeneralDialog generalDialog(
      @NonNull DialogContentBase dialogContent) {
    // Returns the graph-level action as is, so its arguments, equality and action id are those of
    // ActionplanNavigationDirections.GeneralDialog.
    return ActionplanNavigationDirections.generalDialog(dialogContent);
  }

  @NonNull
  public static ActionFreeText actionFreeText(@NonNull String memberTaskId,
      @NonNull String memberActivityId, @NonNull String activityId, boolean fromHomescreen) {
    // fromHomescreen is a primitive, so unlike the three ids it needs no null check and is always
    // placed in the map.
    return new ActionFreeText(memberTaskId, memberActivityId, activityId, fromHomescreen);
  }

  @NonNull
  public static ActionplanNavigationDirections.ActionplanMemberSupportAlertDialog actionplanMemberSupportAlertDialog(
      @NonNull DialogContentBase dialogContent) {
    return ActionplanNavigationDirections.actionplanMemberSupportAlertDialog(dialogContent);
  }

  @NonNull
  public static NavDirections actionplanSummaryAction() {
    // This destination takes no arguments, so a plain NavDirections is returned rather than a
    // dedicated type.
    return ActionplanNavigationDirections.actionplanSummaryAction();
  }

  @NonNull
  public static ActionActivitySummary actionActivitySummary(
      @NonNull String memberActivityId) {
    // Only memberActivityId is required here; detailContent stays absent until setDetailContent is
    // called on the returned action.
    return new ActionActivitySummary(memberActivityId);
  }

  /**
   * Action for R.id.action_free_text carrying three required string ids and a boolean flag. The
   * constructor fills all four keys, so each getter below finds its key after construction.
   */
  public static class ActionFreeText implements NavDirections {
    /**
     * Raw map keyed by the Bundle argument names; the ids are stored as String and fromHomescreen
     * as a boxed Boolean, which the getters cast back.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionFreeText(@NonNull String memberTaskId, @NonNull String memberActivityId,
        @NonNull String activityId, boolean fromHomescreen) {
      // @NonNull is not enforced at run time, so a null id is rejected here with
      // IllegalArgumentException before anything is stored under its key.
      if (memberTaskId == null) {
        throw new IllegalArgumentException("Argument \"memberTaskId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberTaskId", memberTaskId);
      if (memberActivityId == null) {
        throw new IllegalArgumentException("Argument \"memberActivityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberActivityId", memberActivityId);
      if (activityId == null) {
        throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activityId", activityId);
      // Autoboxed to Boolean on insertion; getFromHomescreen unboxes it again.
      this.arguments.put("fromHomescreen", fromHomescreen);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Copies each key present in the map into a new Bundle under the same name. A key missing
      // from the map is left out of the Bundle rather than written with a default.
      Bundle __result = new Bundle();
      if (arguments.containsKey("memberTaskId")) {
        String memberTaskId = (String) arguments.get("memberTaskId");
        __result.putString("memberTaskId", memberTaskId);
      }
      if (arguments.containsKey("memberActivityId")) {
        String memberActivityId = (String) arguments.get("memberActivityId");
        __result.putString("memberActivityId", memberActivityId);
      }
      if (arguments.containsKey("activityId")) {
        String activityId = (String) arguments.get("activityId");
        __result.putString("activityId", activityId);
      }
      if (arguments.containsKey("fromHomescreen")) {
        boolean fromHomescreen = (boolean) arguments.get("fromHomescreen");
        __result.putBoolean("fromHomescreen", fromHomescreen);
      }
      return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFreeText setMemberTaskId(@NonNull String memberTaskId) {
      if (memberTaskId == null) {
        throw new IllegalArgumentException("Argument \"memberTaskId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberTaskId", memberTaskId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFreeText setMemberActivityId(@NonNull String memberActivityId) {
      if (memberActivityId == null) {
        throw new IllegalArgumentException("Argument \"memberActivityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberActivityId", memberActivityId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFreeText setActivityId(@NonNull String activityId) {
      if (activityId == null) {
        throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("activityId", activityId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFreeText setFromHomescreen(boolean fromHomescreen) {
      this.arguments.put("fromHomescreen", fromHomescreen);
      return this;
    }

    @Override
    public int getActionId() {
      // Identifies this action in the navigation graph; equals and hashCode fold it in as well.
      return R.id.action_free_text;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMemberTaskId() {
      return (String) arguments.get("memberTaskId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMemberActivityId() {
      return (String) arguments.get("memberActivityId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getActivityId() {
      return (String) arguments.get("activityId");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromHomescreen() {
      // Casts the stored Boolean and unboxes it to a primitive.
      return (boolean) arguments.get("fromHomescreen");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFreeText that = (ActionFreeText) object;
      // Key presence is compared before the value, so an absent key and a key mapped to null are
      // not treated as equal.
      if (arguments.containsKey("memberTaskId") != that.arguments.containsKey("memberTaskId")) {
        return false;
      }
      if (getMemberTaskId() != null ? !getMemberTaskId().equals(that.getMemberTaskId()) : that.getMemberTaskId() != null) {
        return false;
      }
      if (arguments.containsKey("memberActivityId") != that.arguments.containsKey("memberActivityId")) {
        return false;
      }
      if (getMemberActivityId() != null ? !getMemberActivityId().equals(that.getMemberActivityId()) : that.getMemberActivityId() != null) {
        return false;
      }
      if (arguments.containsKey("activityId") != that.arguments.containsKey("activityId")) {
        return false;
      }
      if (getActivityId() != null ? !getActivityId().equals(that.getActivityId()) : that.getActivityId() != null) {
        return false;
      }
      if (arguments.containsKey("fromHomescreen") != that.arguments.containsKey("fromHomescreen")) {
        return false;
      }
      // Compared with != because the getter returns a primitive boolean; e.g. the same three ids
      // with fromHomescreen true and false make equals return false here.
      if (getFromHomescreen() != that.getFromHomescreen()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the fields in the order equals compares them, using the 31 multiplier. A null id
      // adds 0, and fromHomescreen adds 1 for true and 0 for false.
      int result = 1;
      result = 31 * result + (getMemberTaskId() != null ? getMemberTaskId().hashCode() : 0);
      result = 31 * result + (getMemberActivityId() != null ? getMemberActivityId().hashCode() : 0);
      result = 31 * result + (getActivityId() != null ? getActivityId().hashCode() : 0);
      result = 31 * result + (getFromHomescreen() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFreeText(actionId=" + getActionId() + "){" +
          "memberTaskId=" + getMemberTaskId() +
          ", memberActivityId=" + getMemberActivityId() +
          ", activityId=" + getActivityId() +
          ", fromHomescreen=" + getFromHomescreen() +
          "}";
    }
  }

  /**
   * Action for R.id.action_activity_summary with a required memberActivityId and an optional
   * ActionPlanMemberItem detailContent, which is present in the map only after setDetailContent.
   */
  public static class ActionActivitySummary implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionActivitySummary(@NonNull String memberActivityId) {
      if (memberActivityId == null) {
        throw new IllegalArgumentException("Argument \"memberActivityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberActivityId", memberActivityId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("memberActivityId")) {
        String memberActivityId = (String) arguments.get("memberActivityId");
        __result.putString("memberActivityId", memberActivityId);
      }
      // The branch is chosen from the declared class, not the value. detailContent goes in as a
      // Parcelable if ActionPlanMemberItem implements Parcelable or the value is null, otherwise
      // as a Serializable. If the class implements neither, building the Bundle throws
      // UnsupportedOperationException.
      if (arguments.containsKey("detailContent")) {
        ActionPlanMemberItem detailContent = (ActionPlanMemberItem) arguments.get("detailContent");
        if (Parcelable.class.isAssignableFrom(ActionPlanMemberItem.class) ||
            detailContent == null) {
          // Class.cast returns null for a null argument, so a stored null becomes a null
          // Parcelable entry.
          __result.putParcelable("detailContent", (Parcelable) Parcelable.class.cast(detailContent));
        } else if (Serializable.class.isAssignableFrom(ActionPlanMemberItem.class)) {
          __result.putSerializable("detailContent", (Serializable) Serializable.class.cast(detailContent));
        } else {
          throw new UnsupportedOperationException(ActionPlanMemberItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When setDetailContent was never called, the key is still written, holding null, so every
        // Bundle returned here contains a detailContent entry.
        __result.putSerializable("detailContent", null);
      }
      return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionActivitySummary setMemberActivityId(@NonNull String memberActivityId) {
      if (memberActivityId == null) {
        throw new IllegalArgumentException("Argument \"memberActivityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("memberActivityId", memberActivityId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionActivitySummary setDetailContent(@Nullable ActionPlanMemberItem detailContent) {
      // Accepts null, and a stored null still counts as present: equals sees the key as set,
      // unlike an action on which this setter was never called.
      this.arguments.put("detailContent", detailContent);
      return this;
    }

    @Override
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
      // Returns null both when the key is absent and when null was stored.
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
      // An action that had setDetailContent(null) called is not equal to one that never had
      // detailContent set, even though both getters return null.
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
      // detailContent hashes through ActionPlanMemberItem.hashCode; null and absent both
      // contribute 0.
      result = 31 * result + (getDetailContent() != null ? getDetailContent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionActivitySummary(actionId=" + getActionId() + "){" +
          "memberActivityId=" + getMemberActivityId() +
          ", detailContent=" + getDetailContent() +
          "}";
    }
  }
}
