/*
 * Builds the navigation requests that leave the browsing screen. Four nested classes target the
 * activity detail, activity intro, activity list and goal selection destinations, while the
 * summary and dialog actions are delegated to ActionplanNavigationDirections. Each nested class
 * fills a HashMap in its constructor, lets chained setters replace entries, and copies the present
 * keys into a new Bundle in getArguments, which the navigation controller reads with the id from
 * getActionId. Required strings are checked for null on every write and rejected with
 * IllegalArgumentException, so a request with a null id cannot be built.
 */
package com.velvevia.ccm.actionplan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.ActionplanNavigationDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogContentBase;

import java.util.HashMap;

public class ActionPlanBrowsingFragmentDirections {
  @NonNull
  public static ActivityDetailAction activityDetailAction(@NonNull String activityId) {
    return new ActivityDetailAction(activityId);
  }

  @NonNull
  public static ActivityIntroAction activityIntroAction(@NonNull String activityId,
      @NonNull String memberActivityId) {
    return new ActivityIntroAction(activityId, memberActivityId);
  }

  @NonNull
  public static ActivityListAction activityListAction(boolean fromOnboarding) {
    return new ActivityListAction(fromOnboarding);
  }

  @NonNull
  public static GoalSelectionAction goalSelectionAction(boolean fromOnboarding) {
    return new GoalSelectionAction(fromOnboarding);
  }

  @NonNull
  public static ActionplanNavigationDirections.ActionplanMemberSupportAlertDialog actionplanMemberSupportAlertDialog(
      @NonNull DialogContentBase dialogContentBase) {
    return ActionplanNavigationDirections.actionplanMemberSupportAlertDialog(	dialogContentBase);
  }

  @NonNull
  public static NavDirections actionplanSummaryAction() {
    return ActionplanNavigationDirections.actionplanSummaryAction();
  }

  @NonNull
  public static ActionplanNavigationDirections.GeneralDialog generalDialog(@NonNull DialogContentBase dialogContentBase) {
    return ActionplanNavigationDirections.generalDialog(	dialogContentBase);
  }

  /**
   * Carries one required activityId to the detail destination. The map holds just that key, so
   * getArguments yields a Bundle with one string.
   */
  public static class ActivityDetailAction implements NavDirections {
    public final HashMap argumentMap = new HashMap();

    public ActivityDetailAction(@NonNull String activityId) {
      // Rejects null before storing, so construction either fails with IllegalArgumentException or
      // yields a request whose id is set.
      if (activityId == null) {
        throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("activityId", activityId);
    }

    @NonNull
    public ActivityDetailAction setActivityId(@NonNull String activityId) {
      // Replaces the stored id after the same null check and returns this for chaining.
      if (activityId == null) {
        throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("activityId", activityId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Copies the id only when its key is present, under the same name used in the map.
      if (argumentMap.containsKey("activityId")) {
        String activityId = (String) argumentMap.get("activityId");
        __outBundle.putString("activityId", activityId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.activity_detail_action;
    }

    @NonNull
    public String getActivityId() {
      return (String) argumentMap.get("activityId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActivityDetailAction that = (ActivityDetailAction) object;
      if (argumentMap.containsKey("activityId") != that.argumentMap.containsKey("activityId")) {
        return false;
      }
      // String equality by value. Two requests with equal ids compare equal, because the action id
      // is the same for every instance of this class.
      if (getActivityId() != null ? !getActivityId().equals(that.getActivityId()) : that.getActivityId() != null) {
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
      // Worked example: an id "a" (hash 97) gives 31 + 97 = 128, and the result is 3968 plus the
      // action id.
      result = 31 * result + (getActivityId() != null ? getActivityId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActivityDetailAction(actionId=" + getActionId() + "){"
          + "activityId=" + getActivityId()
          + "}";
    }
  }

  /**
   * Carries two required strings, activityId and memberActivityId, to the intro destination. Each
   * is checked for null on every write.
   */
  public static class ActivityIntroAction implements NavDirections {
    public final HashMap argumentMap = new HashMap();

    /**
     * activityId is stored before memberActivityId is checked. A null memberActivityId still
     * throws out of the constructor, so no half-filled request reaches the caller.
     */
    public ActivityIntroAction(@NonNull String activityId, @NonNull String memberActivityId) {
      if (activityId == null) {
        throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("activityId", activityId);
      if (memberActivityId == null) {
        throw new IllegalArgumentException("Argument \"memberActivityId\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("memberActivityId", memberActivityId);
    }

    @NonNull
    public ActivityIntroAction setActivityId(@NonNull String activityId) {
      if (activityId == null) {
        throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("activityId", activityId);
      return this;
    }

    @NonNull
    public ActivityIntroAction setMemberActivityId(@NonNull String memberActivityId) {
      if (memberActivityId == null) {
        throw new IllegalArgumentException("Argument \"memberActivityId\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("memberActivityId", memberActivityId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Both strings are copied under their own keys in a fixed order. Because the constructor and
      // setters reject null, the values they wrote are non-null.
      if (argumentMap.containsKey("activityId")) {
        String activityId = (String) argumentMap.get("activityId");
        __outBundle.putString("activityId", activityId);
      }
      if (argumentMap.containsKey("memberActivityId")) {
        String memberActivityId = (String) argumentMap.get("memberActivityId");
        __outBundle.putString("memberActivityId", memberActivityId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.activity_intro_action;
    }

    @NonNull
    public String getActivityId() {
      return (String) argumentMap.get("activityId");
    }

    @NonNull
    public String getMemberActivityId() {
      return (String) argumentMap.get("memberActivityId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActivityIntroAction that = (ActivityIntroAction) object;
      // Compares each argument in turn, first key presence and then value, and stops at the first
      // mismatch. The action id is checked last.
      if (argumentMap.containsKey("activityId") != that.argumentMap.containsKey("activityId")) {
        return false;
      }
      if (getActivityId() != null ? !getActivityId().equals(that.getActivityId()) : that.getActivityId() != null) {
        return false;
      }
      if (argumentMap.containsKey("memberActivityId") != that.argumentMap.containsKey("memberActivityId")) {
        return false;
      }
      if (getMemberActivityId() != null ? !getMemberActivityId().equals(that.getMemberActivityId()) : that.getMemberActivityId() != null) {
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
      result = 31 * result + (getActivityId() != null ? getActivityId().hashCode() : 0);
      // Worked example: with activityId "a" (97) and memberActivityId "b" (98) the steps give 128,
      // then 31 * 128 + 98 = 4066, then 126046 plus the action id. Swapping the two strings
      // changes the hash, because the order of the fields matters.
      result = 31 * result + (getMemberActivityId() != null ? getMemberActivityId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as ActivityIntroAction(actionId=<id>){activityId=a,
      // memberActivityId=b}, for logs only; nothing here parses it back.
      return "ActivityIntroAction(actionId=" + getActionId() + "){"
          + "activityId=" + getActivityId()
          + ", memberActivityId=" + getMemberActivityId()
          + "}";
    }
  }

  /**
   * Has the same action id and argument as the ActivityListAction nested in
   * ActionInterstitialFragmentDirections. Because equals compares getClass, an instance of one
   * never equals an instance of the other, even with the same flag.
   */
  public static class ActivityListAction implements NavDirections {
    public final HashMap argumentMap = new HashMap();

    public ActivityListAction(boolean fromOnboarding) {
      argumentMap.put("fromOnboarding", fromOnboarding);
    }

    @NonNull
    public ActivityListAction setFromOnboarding(boolean fromOnboarding) {
      argumentMap.put("fromOnboarding", fromOnboarding);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The constructor puts the flag, so the Bundle carries fromOnboarding unless the map entry
      // is removed.
      if (argumentMap.containsKey("fromOnboarding")) {
        boolean fromOnboarding = (boolean) argumentMap.get("fromOnboarding");
        __outBundle.putBoolean("fromOnboarding", fromOnboarding);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.activity_list_action;
    }

    public boolean getFromOnboarding() {
      return (boolean) argumentMap.get("fromOnboarding");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActivityListAction that = (ActivityListAction) object;
      if (argumentMap.containsKey("fromOnboarding") != that.argumentMap.containsKey("fromOnboarding")) {
        return false;
      }
      // Compares the unboxed flags with !=, after the key-presence test has shown that both maps
      // agree on whether the key exists.
      if (getFromOnboarding() != that.getFromOnboarding()) {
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
      result = 31 * result + (getFromOnboarding() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActivityListAction(actionId=" + getActionId() + "){"
          + "fromOnboarding=" + getFromOnboarding()
          + "}";
    }
  }

  /**
   * Same shape as ActivityListAction, a single fromOnboarding flag, but with its own action id
   * R.id.goal_selection_action. It leads to the goal selection destination instead.
   */
  public static class GoalSelectionAction implements NavDirections {
    public final HashMap argumentMap = new HashMap();

    public GoalSelectionAction(boolean fromOnboarding) {
      argumentMap.put("fromOnboarding", fromOnboarding);
    }

    @NonNull
    public GoalSelectionAction setFromOnboarding(boolean fromOnboarding) {
      argumentMap.put("fromOnboarding", fromOnboarding);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Writes the flag under "fromOnboarding", the same key the map uses.
      if (argumentMap.containsKey("fromOnboarding")) {
        boolean fromOnboarding = (boolean) argumentMap.get("fromOnboarding");
        __outBundle.putBoolean("fromOnboarding", fromOnboarding);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.goal_selection_action;
    }

    public boolean getFromOnboarding() {
      // Unboxes the stored flag, which the constructor puts.
      return (boolean) argumentMap.get("fromOnboarding");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      GoalSelectionAction that = (GoalSelectionAction) object;
      if (argumentMap.containsKey("fromOnboarding") != that.argumentMap.containsKey("fromOnboarding")) {
        return false;
      }
      if (getFromOnboarding() != that.getFromOnboarding()) {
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
      // Worked example: fromOnboarding false gives 31 * 1 + 0 = 31 and a result of 961 plus the
      // action id. true gives 32 and 992 plus the id.
      result = 31 * result + (getFromOnboarding() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GoalSelectionAction(actionId=" + getActionId() + "){"
          + "fromOnboarding=" + getFromOnboarding()
          + "}";
    }
  }
}
