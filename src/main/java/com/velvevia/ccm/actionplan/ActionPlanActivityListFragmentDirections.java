/*
 * Builds the navigation requests that leave the activity list screen, each pairing a destination
 * action id with that destination's arguments. Three nested classes keep their arguments in a
 * HashMap, reject null for required values on every write, and copy the map into a Bundle in
 * getArguments; the navigation controller reads that Bundle together with getActionId. The summary
 * action carries no arguments and is built straight from its id, while the member-support and
 * general dialogs are delegated to ActionplanNavigationDirections. A request is taken from a
 * static factory, optionally changed with chained setters, and then handed on.
 */
package com.velvevia.ccm.actionplan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.ActionplanNavigationDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogContentBase;
import com.velvevia.ccm.model.InfoContent;

import java.io.Serializable;
import java.util.HashMap;

public class ActionPlanActivityListFragmentDirections {
  @NonNull
  public static ListGoalAction listGoalAction(boolean fromOnboarding) {
    return new ListGoalAction(fromOnboarding);
  }

  @NonNull
  public static OnboardingPreviewAction onboardingPreviewAction(@NonNull String activityId,
      boolean fromRecommendation) {
    return new OnboardingPreviewAction(activityId, fromRecommendation);
  }

  @NonNull
  public static ReminderAction reminderAction(@NonNull InfoContent content) {
    return new ReminderAction(content);
  }

  @NonNull
  public static ActionplanNavigationDirections.ActionplanMemberSupportAlertDialog actionplanMemberSupportAlertDialog(
      @NonNull DialogContentBase dialogContentBase) {
    return ActionplanNavigationDirections.actionplanMemberSupportAlertDialog(	dialogContentBase);
  }

  /**
   * The other directions classes get this action through ActionplanNavigationDirections. Here
   * R.id.actionplan_summary_action is wrapped directly in ActionOnlyNavDirections, whose
   * getArguments returns an empty Bundle.
   */
  @NonNull
  public static NavDirections actionplanSummaryAction() {
    return new ActionOnlyNavDirections(R.id.actionplan_summary_action);
  }

  @NonNull
  public static ActionplanNavigationDirections.GeneralDialog generalDialog(@NonNull DialogContentBase dialogContentBase) {
    return ActionplanNavigationDirections.generalDialog(	dialogContentBase);
  }

  /**
   * Carries the fromOnboarding flag to the list goal destination. equals, hashCode and toString
   * all read the flag through getFromOnboarding, so they depend on the key being in the map.
   */
  public static class ListGoalAction implements NavDirections {
    public final HashMap argumentMap = new HashMap();

    public ListGoalAction(boolean fromOnboarding) {
      argumentMap.put("fromOnboarding", fromOnboarding);
    }

    @NonNull
    public ListGoalAction setFromOnboarding(boolean fromOnboarding) {
      argumentMap.put("fromOnboarding", fromOnboarding);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Copies the flag only when its key is present; an absent key yields a Bundle without it
      // rather than a default false.
      if (argumentMap.containsKey("fromOnboarding")) {
        boolean fromOnboarding = (boolean) argumentMap.get("fromOnboarding");
        __outBundle.putBoolean("fromOnboarding", fromOnboarding);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.list_goal_action;
    }

    public boolean getFromOnboarding() {
      // Unboxes the stored Boolean. The constructor puts this key, which gives the cast a value to
      // read.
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
      ListGoalAction that = (ListGoalAction) object;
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
      result = 31 * result + (getFromOnboarding() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ListGoalAction(actionId=" + getActionId() + "){"
          + "fromOnboarding=" + getFromOnboarding()
          + "}";
    }
  }

  /**
   * Requests the preview of one activity: activityId is a required non-null string and
   * fromRecommendation is a plain flag, both stored under their own names in argumentMap.
   */
  public static class OnboardingPreviewAction implements NavDirections {
    public final HashMap argumentMap = new HashMap();

    public OnboardingPreviewAction(@NonNull String activityId, boolean fromRecommendation) {
      // The check runs before anything is stored, so a null id throws IllegalArgumentException and
      // no request object is returned to the caller.
      if (activityId == null) {
        throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("activityId", activityId);
      argumentMap.put("fromRecommendation", fromRecommendation);
    }

    @NonNull
    public OnboardingPreviewAction setActivityId(@NonNull String activityId) {
      if (activityId == null) {
        throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("activityId", activityId);
      return this;
    }

    @NonNull
    public OnboardingPreviewAction setFromRecommendation(boolean fromRecommendation) {
      argumentMap.put("fromRecommendation", fromRecommendation);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Each argument is copied only if its key is in the map, under the same name, so the Bundle
      // holds exactly the values the constructor and setters wrote.
      if (argumentMap.containsKey("activityId")) {
        String activityId = (String) argumentMap.get("activityId");
        __outBundle.putString("activityId", activityId);
      }
      if (argumentMap.containsKey("fromRecommendation")) {
        boolean fromRecommendation = (boolean) argumentMap.get("fromRecommendation");
        __outBundle.putBoolean("fromRecommendation", fromRecommendation);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.onboarding_preview_action;
    }

    @NonNull
    public String getActivityId() {
      return (String) argumentMap.get("activityId");
    }

    public boolean getFromRecommendation() {
      return (boolean) argumentMap.get("fromRecommendation");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OnboardingPreviewAction that = (OnboardingPreviewAction) object;
      if (argumentMap.containsKey("activityId") != that.argumentMap.containsKey("activityId")) {
        return false;
      }
      // Compares ids by value with String.equals and treats two nulls as equal. The key-presence
      // test before it separates a missing key from a key mapped to null.
      if (getActivityId() != null ? !getActivityId().equals(that.getActivityId()) : that.getActivityId() != null) {
        return false;
      }
      if (argumentMap.containsKey("fromRecommendation") != that.argumentMap.containsKey("fromRecommendation")) {
        return false;
      }
      if (getFromRecommendation() != that.getFromRecommendation()) {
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
      // Worked example: for activityId "a" (hash 97) and fromRecommendation true the steps give 31
      // + 97 = 128, then 31 * 128 + 1 = 3969, then 123039 plus the action id. Larger values
      // overflow int and wrap, which keeps the result a valid hash.
      result = 31 * result + (getActivityId() != null ? getActivityId().hashCode() : 0);
      result = 31 * result + (getFromRecommendation() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OnboardingPreviewAction(actionId=" + getActionId() + "){"
          + "activityId=" + getActivityId()
          + ", fromRecommendation=" + getFromRecommendation()
          + "}";
    }
  }

  /**
   * Carries an InfoContent object to the reminder destination. The map stores the reference passed
   * in, not a copy, and both writes reject null.
   */
  public static class ReminderAction implements NavDirections {
    public final HashMap argumentMap = new HashMap();

    public ReminderAction(@NonNull InfoContent content) {
      if (content == null) {
        throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("content", content);
    }

    @NonNull
    public ReminderAction setContent(@NonNull InfoContent content) {
      if (content == null) {
        throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
      }
      argumentMap.put("content", content);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (argumentMap.containsKey("content")) {
        InfoContent content = (InfoContent) argumentMap.get("content");
        // The branch is chosen by the declared type InfoContent, not by the runtime object. If
        // InfoContent implements Parcelable, the value goes in with putParcelable, and a null
        // value also takes this path as a null Parcelable.
        if (Parcelable.class.isAssignableFrom(InfoContent.class) || content == null) {
          __outBundle.putParcelable("content", Parcelable.class.cast(content));
        } else if (Serializable.class.isAssignableFrom(InfoContent.class)) {
          __outBundle.putSerializable("content", Serializable.class.cast(content));
        } else {
          // When InfoContent implements neither interface, the failure shows up only when the
          // arguments are read, not when the request is built.
          throw new UnsupportedOperationException(InfoContent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.reminder_action;
    }

    @NonNull
    public InfoContent getContent() {
      return (InfoContent) argumentMap.get("content");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ReminderAction that = (ReminderAction) object;
      if (argumentMap.containsKey("content") != that.argumentMap.containsKey("content")) {
        return false;
      }
      // Uses InfoContent.equals, so whether two reminders holding distinct but equal-valued
      // objects match depends on how that class defines equality.
      if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) {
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
      // Hashes the same fields that equals compares, content first and then the action id. Equal
      // requests therefore hash alike, provided InfoContent's hashCode agrees with its equals.
      result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints content through its own toString, after the action id.
      return "ReminderAction(actionId=" + getActionId() + "){"
          + "content=" + getContent()
          + "}";
    }
  }
}
