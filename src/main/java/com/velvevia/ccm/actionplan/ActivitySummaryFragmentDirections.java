/*
 * Builds NavDirections objects that pair a destination action id with its arguments.
 * ActivityListAction, ActivityPreviewAction and ResourceAction keep their arguments in a HashMap
 * keyed by argument name, and getArguments() copies that map into a fresh Bundle for the
 * navigation controller. The remaining factories pass their call straight to
 * ActionplanNavigationDirections. Required arguments are checked for null whenever they are set,
 * and optional ones fall back to a default when read. equals() and hashCode() take the action id
 * and the stored values into account, and equals() also requires the same argument keys to be
 * present on both sides.
 */
package com.velvevia.ccm.actionplan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.ActionplanNavigationDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogContentBase;
import com.velvevia.ccm.model.SuggestedContext;

import java.io.Serializable;
import java.util.HashMap;

public class ActivitySummaryFragmentDirections {
  @NonNull
  public static ActivityListAction activityListAction(boolean fromOnboarding) {
    return new ActivityListAction(fromOnboarding);
  }

  @NonNull
  public static ActivityPreviewAction activityPreviewAction(@NonNull String activityId,
      @NonNull SuggestedContext suggestedContext) {
    return new ActivityPreviewAction(activityId, suggestedContext);
  }

  @NonNull
  public static ResourceAction resourceAction(@NonNull String activityId) {
    return new ResourceAction(activityId);
  }

  /**
   * This factory and the next two forward unchanged to ActionplanNavigationDirections, so the
   * action ids and Bundle contents of those requests are defined there, not in this class.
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

  public static class ActivityListAction implements NavDirections {
    /**
     * Raw map from argument name to value; it is public and mutable, so the getters and
     * getArguments() only see what was put under these exact key strings.
     */
    public final HashMap arguments = new HashMap();

    public ActivityListAction(boolean fromOnboarding) {
      arguments.put("fromOnboarding", fromOnboarding);
    }

    @NonNull
    public ActivityListAction setFromOnboarding(boolean fromOnboarding) {
      arguments.put("fromOnboarding", fromOnboarding);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so setter calls made afterwards are not reflected in
      // bundles already handed out.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("fromOnboarding")) {
        // The unchecked cast unboxes the stored Boolean; the constructor puts the key, so it is
        // present unless the public map was altered directly.
        boolean fromOnboarding = (boolean) arguments.get("fromOnboarding");
        __outBundle.putBoolean("fromOnboarding", fromOnboarding);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.activity_list_action;
    }

    @SuppressWarnings("unchecked")
    public boolean getFromOnboarding() {
      return (boolean) arguments.get("fromOnboarding");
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
      // Key presence is compared before values, so an argument set on only one side makes the
      // objects unequal even when the getters would return the same value.
      if (arguments.containsKey("fromOnboarding") != that.arguments.containsKey("fromOnboarding")) {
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
      // Example: with fromOnboarding true, result becomes 31 * 1 + 1 = 32, then 31 * 32 + the
      // action id = 992 + id; with false it is 961 + id.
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

  public static class ActivityPreviewAction implements NavDirections {
    /**
     * Holds activityId and suggestedContext from the constructor; createActivityImmediately is
     * present only after its setter has been called.
     */
    public final HashMap arguments = new HashMap();

    public ActivityPreviewAction(@NonNull String activityId,
        @NonNull SuggestedContext suggestedContext) {
      // Null is also rejected at runtime because @NonNull is not enforced, and the Bundle and
      // getters rely on both required keys being set.
      if (activityId == null) {
        throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("activityId", activityId);
      if (suggestedContext == null) {
        throw new IllegalArgumentException("Argument \"suggestedContext\" is marked as non-null but was passed a null value.");
      }
      arguments.put("suggestedContext", suggestedContext);
    }

    @NonNull
    public ActivityPreviewAction setActivityId(@NonNull String activityId) {
      if (activityId == null) {
        throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("activityId", activityId);
      return this;
    }

    @NonNull
    public ActivityPreviewAction setCreateActivityImmediately(boolean createActivityImmediately) {
      // Optional argument; once it is put, the stored value replaces the default of true in both
      // getArguments() and getCreateActivityImmediately().
      arguments.put("createActivityImmediately", createActivityImmediately);
      return this;
    }

    @NonNull
    public ActivityPreviewAction setSuggestedContext(@NonNull SuggestedContext suggestedContext) {
      if (suggestedContext == null) {
        throw new IllegalArgumentException("Argument \"suggestedContext\" is marked as non-null but was passed a null value.");
      }
      arguments.put("suggestedContext", suggestedContext);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("activityId")) {
        String activityId = (String) arguments.get("activityId");
        __outBundle.putString("activityId", activityId);
      }
      if (arguments.containsKey("createActivityImmediately")) {
        boolean createActivityImmediately = (boolean) arguments.get("createActivityImmediately");
        __outBundle.putBoolean("createActivityImmediately", createActivityImmediately);
      } else {
        // The Bundle always carries createActivityImmediately: when the setter was never called,
        // the default true is written, matching the getter.
        __outBundle.putBoolean("createActivityImmediately", true);
      }
      if (arguments.containsKey("suggestedContext")) {
        SuggestedContext suggestedContext = (SuggestedContext) arguments.get("suggestedContext");
        // The branch is chosen from the declared SuggestedContext class, not the runtime object,
        // so every value takes the same path; a null value goes through putParcelable, since
        // Parcelable.class.cast(null) just returns null.
        if (Parcelable.class.isAssignableFrom(SuggestedContext.class) || suggestedContext == null) {
          __outBundle.putParcelable("suggestedContext", (Parcelable) Parcelable.class.cast(suggestedContext));
        } else if (Serializable.class.isAssignableFrom(SuggestedContext.class)) {
          __outBundle.putSerializable("suggestedContext", (Serializable) Serializable.class.cast(suggestedContext));
        } else {
          // Reached only if SuggestedContext is neither Parcelable nor Serializable; the failure
          // then shows up at each getArguments() call, not at construction.
          throw new UnsupportedOperationException(SuggestedContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.activity_preview_action;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getActivityId() {
      return (String) arguments.get("activityId");
    }

    @SuppressWarnings("unchecked")
    public boolean getCreateActivityImmediately() {
      // Not set explicitly: same default as in getArguments()
      if (!arguments.containsKey("createActivityImmediately")) {
        return true;
      }
      return (boolean) arguments.get("createActivityImmediately");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SuggestedContext getSuggestedContext() {
      return (SuggestedContext) arguments.get("suggestedContext");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActivityPreviewAction that = (ActivityPreviewAction) object;
      if (arguments.containsKey("activityId") != that.arguments.containsKey("activityId")) {
        return false;
      }
      if (getActivityId() != null ? !getActivityId().equals(that.getActivityId()) : that.getActivityId() != null) {
        return false;
      }
      // Because presence is compared too, an action whose createActivityImmediately was explicitly
      // set to true is not equal to one left at the default, even though both report true;
      // hashCode gives them the same value, which keeps the equals/hashCode contract.
      if (arguments.containsKey("createActivityImmediately") != that.arguments.containsKey("createActivityImmediately")) {
        return false;
      }
      if (getCreateActivityImmediately() != that.getCreateActivityImmediately()) {
        return false;
      }
      if (arguments.containsKey("suggestedContext") != that.arguments.containsKey("suggestedContext")) {
        return false;
      }
      if (getSuggestedContext() != null ? !getSuggestedContext().equals(that.getSuggestedContext()) : that.getSuggestedContext() != null) {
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
      // Uses the effective value including the default, so an unset flag hashes as 1.
      result = 31 * result + (getCreateActivityImmediately() ? 1 : 0);
      result = 31 * result + (getSuggestedContext() != null ? getSuggestedContext().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActivityPreviewAction(actionId=" + getActionId() + "){"
          + "activityId=" + getActivityId()
          + ", createActivityImmediately=" + getCreateActivityImmediately()
          + ", suggestedContext=" + getSuggestedContext()
          + "}";
    }
  }

  public static class ResourceAction implements NavDirections {
    /**
     * Only activityId is stored; it is required and has no default.
     */
    public final HashMap arguments = new HashMap();

    public ResourceAction(@NonNull String activityId) {
      if (activityId == null) {
        throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("activityId", activityId);
    }

    @NonNull
    public ResourceAction setActivityId(@NonNull String activityId) {
      if (activityId == null) {
        throw new IllegalArgumentException("Argument \"activityId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("activityId", activityId);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The constructor always puts activityId, so this branch runs unless the public map was
      // changed directly.
      if (arguments.containsKey("activityId")) {
        String activityId = (String) arguments.get("activityId");
        __outBundle.putString("activityId", activityId);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.resource_action;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getActivityId() {
      return (String) arguments.get("activityId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ResourceAction that = (ResourceAction) object;
      if (arguments.containsKey("activityId") != that.arguments.containsKey("activityId")) {
        return false;
      }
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
      // Example: for an activityId whose hashCode is h, the result is 31 * (31 + h) + the action
      // id, with int overflow wrapping silently.
      result = 31 * result + (getActivityId() != null ? getActivityId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ResourceAction(actionId=" + getActionId() + "){"
          + "activityId=" + getActivityId()
          + "}";
    }
  }
}
