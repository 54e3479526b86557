/*
 * Builds the navigation requests that leave the goal selection screen. Each nested action class
 * keeps its arguments in a HashMap keyed by argument name, copies them into a Bundle in
 * getArguments, and reports its graph action through getActionId. Equality and hashing cover both
 * the arguments and the action id. The three remaining factory methods hand off to
 * ActionplanNavigationDirections for actions that the shared action plan graph declares.
 */
package com.velvevia.ccm.actionplan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.ActionplanNavigationDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogContentBase;
import com.velvevia.ccm.model.InfoContent;
import com.velvevia.ccm.model.ScreenType;

import java.io.Serializable;
import java.util.HashMap;

public class GoalSelectionFragmentDirections {
  @NonNull
  public static ActivityListAction activityListAction(boolean fromOnboarding) {
    // Returns a new, mutable instance on each call, so callers can chain setters without affecting
    // other requests.
    return new ActivityListAction(fromOnboarding);
  }

  @NonNull
  public static GoalProgressAction goalProgressAction(@NonNull InfoContent content,
      @NonNull ScreenType screenType) {
    return new GoalProgressAction(content, screenType);
  }

  @NonNull
  public static ActionplanNavigationDirections.ActionplanMemberSupportAlertDialog actionplanMemberSupportAlertDialog(
      @NonNull DialogContentBase dialogContent) {
    // Delegates so that this screen and other action plan screens build the same dialog request
    // type.
    return ActionplanNavigationDirections.actionplanMemberSupportAlertDialog(dialogContent);
  }

  @NonNull
  public static NavDirections actionplanSummaryAction() {
    return ActionplanNavigationDirections.actionplanSummaryAction();
  }

  @NonNull
  public static ActionplanNavigationDirections.GeneralDialog generalDialog(@NonNull DialogContentBase dialogContent) {
    return ActionplanNavigationDirections.generalDialog(dialogContent);
  }

  public static class ActivityListAction implements NavDirections {
    /**
     * Values are stored boxed, here a Boolean under "fromOnboarding". The constructor always fills
     * that key, so every accessor below can unbox it directly.
     */
    public final HashMap arguments = new HashMap();

    public ActivityListAction(boolean fromOnboarding) {
      this.arguments.put("fromOnboarding", fromOnboarding);
    }

    @NonNull
    public ActivityListAction setFromOnboarding(boolean fromOnboarding) {
      this.arguments.put("fromOnboarding", fromOnboarding);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("fromOnboarding")) {
        // The cast unboxes the stored Boolean. A null value under this key would throw
        // NullPointerException here.
        boolean fromOnboarding = (boolean) arguments.get("fromOnboarding");
        __outBundle.putBoolean("fromOnboarding", fromOnboarding);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.activity_list_action;
    }

    public boolean getFromOnboarding() {
      // Unboxes without a containsKey check. This holds because the constructor always writes the
      // key.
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
      // Key presence is compared before the value, so the unboxing call on the next check never
      // runs against an absent entry on only one side.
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
      // Example: fromOnboarding true gives 31*1+1 = 32, and the next line yields 31*32 + actionId
      // = 992 + actionId. A false flag gives 961 + actionId.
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

  public static class GoalProgressAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Each argument is null-checked before it is stored. A null content fails fast with
     * IllegalArgumentException, before screenType is even looked at.
     */
    public GoalProgressAction(@NonNull InfoContent content, @NonNull ScreenType screenType) {
      if (content == null) {
        throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("content", content);
      if (screenType == null) {
        throw new IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenType", screenType);
    }

    @NonNull
    public GoalProgressAction setContent(@NonNull InfoContent content) {
      if (content == null) {
        throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("content", content);
      return this;
    }

    @NonNull
    public GoalProgressAction setScreenType(@NonNull ScreenType screenType) {
      if (screenType == null) {
        throw new IllegalArgumentException("Argument \"screenType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenType", screenType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("content")) {
        InfoContent content = (InfoContent) arguments.get("content");
        // The branch depends on the declared class, not the runtime object, so the same path is
        // taken on every call. A Java enum is Serializable, so an enum ScreenType takes the
        // putSerializable branch unless it also implements Parcelable. A type with neither
        // interface fails here at navigation time, not at construction.
        if (Parcelable.class.isAssignableFrom(InfoContent.class) || content == null) {
          __outBundle.putParcelable("content", Parcelable.class.cast(content));
        } else if (Serializable.class.isAssignableFrom(InfoContent.class)) {
          __outBundle.putSerializable("content", Serializable.class.cast(content));
        } else {
          throw new UnsupportedOperationException(InfoContent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("screenType")) {
        ScreenType screenType = (ScreenType) arguments.get("screenType");
        if (Parcelable.class.isAssignableFrom(ScreenType.class) || screenType == null) {
          __outBundle.putParcelable("screenType", Parcelable.class.cast(screenType));
        } else if (Serializable.class.isAssignableFrom(ScreenType.class)) {
          __outBundle.putSerializable("screenType", Serializable.class.cast(screenType));
        } else {
          throw new UnsupportedOperationException(ScreenType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.goal_progress_action;
    }

    @NonNull
    public InfoContent getContent() {
      // The constructor and setters reject null, so this cast returns the non-null value that was
      // last set.
      return (InfoContent) arguments.get("content");
    }

    @NonNull
    public ScreenType getScreenType() {
      return (ScreenType) arguments.get("screenType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      GoalProgressAction that = (GoalProgressAction) object;
      if (arguments.containsKey("content") != that.arguments.containsKey("content")) {
        return false;
      }
      // Comparison is null-safe even though the setters forbid null, so a map edited directly
      // through the public field still compares without throwing.
      if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) {
        return false;
      }
      if (arguments.containsKey("screenType") != that.arguments.containsKey("screenType")) {
        return false;
      }
      if (getScreenType() != null ? !getScreenType().equals(that.getScreenType()) : that.getScreenType() != null) {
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
      // A null argument contributes 0, which keeps hashCode consistent with the null-tolerant
      // equals above.
      result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
      result = 31 * result + (getScreenType() != null ? getScreenType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GoalProgressAction(actionId=" + getActionId() + "){"
          + "content=" + getContent()
          + ", screenType=" + getScreenType()
          + "}";
    }
  }
}
