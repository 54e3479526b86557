/*
 * Builds the navigation directions for the home screen. Static factories return NavDirections
 * objects that pair an action id with an arguments Bundle, ready for a NavController. Destinations
 * without arguments use the library's ActionOnlyNavDirections, and six dialog and onboarding
 * routes are forwarded to TabIdProgramsDirections. Six destinations get nested classes here; each
 * keeps its values in a public raw HashMap keyed by Bundle key name, filled by the constructor and
 * by chainable setters. The map becomes a Bundle only when getArguments runs, which also adds
 * defaults for unset optional keys, and equals, hashCode and toString read the same map through
 * the getters.
 */
package com.velvevia.ccm.homescreen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.R;
import com.velvevia.ccm.TabIdProgramsDirections;
import com.velvevia.ccm.model.DialogScreenContent;
import com.velvevia.ccm.model.OnboardingType;
import com.velvevia.ccm.model.ScreenType;
import com.velvevia.ccm.model.SuggestedContext;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories: a caller picks the method for a destination, may chain setters on
 * the object it returns, and then navigates with that object.
 */
public class HomeScreenFragmentDirections {

  /**
   * The flag is a required argument, so it goes through the constructor rather than a setter; it
   * can still be changed with setEmphasizedCoachingEnabled before navigating.
   */
  @NonNull
  public static CoachingAction coachingAction(boolean emphasizedCoachingEnabled) {
    return new CoachingAction(emphasizedCoachingEnabled);
  }

  /**
   * No argument is required, so the object starts with an empty map and any optional strings are
   * added through its setters.
   */
  @NonNull
  public static BgMetricsAction bgMetricsAction() {
    return new BgMetricsAction();
  }

  /**
   * No arguments travel with this action, so the library's ActionOnlyNavDirections is enough; its
   * getArguments yields an empty Bundle.
   */
  @NonNull
  public static NavDirections bgManualEntryAction() {
    return new ActionOnlyNavDirections(R.id.bg_manual_entry_action);
  }

  @NonNull
  public static NavDirections groupChannelAction() {
    return new ActionOnlyNavDirections(R.id.group_channel_action);
  }

  @NonNull
  public static NavDirections bpMetricsAction() {
    return new ActionOnlyNavDirections(R.id.bp_metrics_action);
  }

  @NonNull
  public static NavDirections foodLogAction() {
    return new ActionOnlyNavDirections(R.id.food_log_action);
  }

  /**
   * The flag is required and is passed to the constructor, the same pattern as coachingAction.
   */
  @NonNull
  public static DppLessonAction dppLessonAction(boolean requestIntroVideo) {
    return new DppLessonAction(requestIntroVideo);
  }

  @NonNull
  public static WeightMetricsAction weightMetricsAction() {
    return new WeightMetricsAction();
  }

  @NonNull
  public static NavDirections weightInAction() {
    return new ActionOnlyNavDirections(R.id.weight_in_action);
  }

  /**
   * No null check happens here; the ActionplanAction constructor rejects a null
   * startDestinationType with IllegalArgumentException.
   */
  @NonNull
  public static ActionplanAction actionplanAction(@NonNull ScreenType startDestinationType) {
    return new ActionplanAction(startDestinationType);
  }

  /**
   * Forwards to TabIdProgramsDirections so the home screen reaches the same dialog action with the
   * same argument; no null check happens here before forwarding.
   */
  @NonNull
  public static TabIdProgramsDirections.GeneralDialog generalDialog(@NonNull
      DialogScreenContent dialogContent) {
    return TabIdProgramsDirections.generalDialog(dialogContent);
  }

  /**
   * Same forwarding pattern as generalDialog; the returned type is nested in
   * TabIdProgramsDirections, so its setters and getters live there.
   */
  @NonNull
  public static TabIdProgramsDirections.ShowWm1500DeviceUpgrade showWm1500DeviceUpgrade(@NonNull
      DialogScreenContent dialogContent) {
    return TabIdProgramsDirections.showWm1500DeviceUpgrade(dialogContent);
  }

  @NonNull
  public static TabIdProgramsDirections.ShowTargetMessage showTargetMessage(@NonNull
      DialogScreenContent dialogContent) {
    return TabIdProgramsDirections.showTargetMessage(dialogContent);
  }

  @NonNull
  public static TabIdProgramsDirections.ShowHt900DeviceUpgrade showHt900DeviceUpgrade(@NonNull
      DialogScreenContent dialogContent) {
    return TabIdProgramsDirections.showHt900DeviceUpgrade(dialogContent);
  }

  @NonNull
  public static TabIdProgramsDirections.ShowMeetDppCoach showMeetDppCoach(@NonNull
      DialogScreenContent dialogContent) {
    return TabIdProgramsDirections.showMeetDppCoach(dialogContent);
  }

  /**
   * Forwards the onboarding type unchanged, as the dialog factories above forward their content.
   */
  @NonNull
  public static TabIdProgramsDirections.ProgramOnboardingAction programOnboardingAction(
      @NonNull OnboardingType onboardingType) {
    return TabIdProgramsDirections.programOnboardingAction(onboardingType);
  }

  /**
   * All three values are stored even when eventName is null, so event_name is present in the map
   * from the start; url is not a parameter and can only be added with setUrl.
   */
  @NonNull
  public static HtnOnboardingAction htnOnboardingAction(boolean hideBackButton, boolean syncData,
      @Nullable String eventName) {
    return new HtnOnboardingAction(hideBackButton, syncData, eventName);
  }

  @NonNull
  public static NavDirections docGuidedCareAction() {
    return new ActionOnlyNavDirections(R.id.doc_guided_care_action);
  }

  @NonNull
  public static NavDirections stepsConnectAction() {
    return new ActionOnlyNavDirections(R.id.steps_connect_action);
  }

  @NonNull
  public static NavDirections stepsMetricsAction() {
    return new ActionOnlyNavDirections(R.id.steps_metrics_action);
  }

  @NonNull
  public static NavDirections devicesAction() {
    return new ActionOnlyNavDirections(R.id.devices_action);
  }

  @NonNull
  public static NavDirections ccmMenuAction() {
    return new ActionOnlyNavDirections(R.id.ccm_menu_action);
  }

  /**
   * Carries one required boolean, stored under emphasized_coaching_enabled.
   */
  public static class CoachingAction implements NavDirections {
    /**
     * Raw map keyed by the Bundle key names. It is public and mutable, and whether a key is
     * present matters to equals and getArguments, not only its value.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public CoachingAction(boolean emphasizedCoachingEnabled) {
      // Storing the key here gives the getter's unboxing cast a value to read.
      this.arguments.put("emphasized_coaching_enabled", emphasizedCoachingEnabled);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CoachingAction setEmphasizedCoachingEnabled(boolean emphasizedCoachingEnabled) {
      this.arguments.put("emphasized_coaching_enabled", emphasizedCoachingEnabled);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor has already stored the key; the check only matters if a caller removes it
      // from the public map, and then the Bundle simply lacks the entry.
      if (arguments.containsKey("emphasized_coaching_enabled")) {
        boolean emphasizedCoachingEnabled = (boolean) arguments.get("emphasized_coaching_enabled");
        __result.putBoolean("emphasized_coaching_enabled", emphasizedCoachingEnabled);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.coaching_action;
    }

    @SuppressWarnings("unchecked")
    public boolean getEmphasizedCoachingEnabled() {
      // Unboxes the stored Boolean; if the key were removed from the map, get would return null
      // and the unboxing would throw NullPointerException.
      return (boolean) arguments.get("emphasized_coaching_enabled");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      CoachingAction that = (CoachingAction) object;
      // Two instances are equal only when the same keys are present, their values match and the
      // action ids match.
      if (arguments.containsKey("emphasized_coaching_enabled") != that.arguments.containsKey("emphasized_coaching_enabled")) {
        return false;
      }
      if (getEmphasizedCoachingEnabled() != that.getEmphasizedCoachingEnabled()) {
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
      // Example: with the flag set to true, result becomes 31*1+1 = 32, and the next step gives
      // 31*32 + action id, that is 992 plus the id.
      result = 31 * result + (getEmphasizedCoachingEnabled() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints, for a true flag, "CoachingAction(actionId=<id>){emphasizedCoachingEnabled=true}".
      return "CoachingAction(actionId=" + getActionId() + "){"
          + "emphasizedCoachingEnabled=" + getEmphasizedCoachingEnabled()
          + "}";
    }
  }

  /**
   * Both arguments are optional strings and the constructor takes none; unset ones are still
   * written to the Bundle as null.
   */
  public static class BgMetricsAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public BgMetricsAction() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BgMetricsAction setIntentArgString(@Nullable String intentArgString) {
      // Stores the value even when null, which makes the key present; equals then tells this apart
      // from an instance where the setter was never called.
      this.arguments.put("intent-arg-string", intentArgString);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BgMetricsAction setIntentApptentiveEventId(@Nullable String intentApptentiveEventId) {
      this.arguments.put("intent-apptentive-event-id", intentApptentiveEventId);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Missing keys are written as explicit null entries, so the receiving side finds both keys
      // in the Bundle whether or not a setter ran.
      if (arguments.containsKey("intent-arg-string")) {
        String intentArgString = (String) arguments.get("intent-arg-string");
        __result.putString("intent-arg-string", intentArgString);
      } else {
        __result.putString("intent-arg-string", null);
      }
      if (arguments.containsKey("intent-apptentive-event-id")) {
        String intentApptentiveEventId = (String) arguments.get("intent-apptentive-event-id");
        __result.putString("intent-apptentive-event-id", intentApptentiveEventId);
      } else {
        __result.putString("intent-apptentive-event-id", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.bg_metrics_action;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getIntentArgString() {
      // Returns null both when the value was never set and when it was set to null.
      return (String) arguments.get("intent-arg-string");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getIntentApptentiveEventId() {
      return (String) arguments.get("intent-apptentive-event-id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      BgMetricsAction that = (BgMetricsAction) object;
      // Example: new BgMetricsAction() and new BgMetricsAction().setIntentArgString(null) differ
      // in key presence, so they are not equal, yet both hash the same because a null value adds
      // 0.
      if (arguments.containsKey("intent-arg-string") != that.arguments.containsKey("intent-arg-string")) {
        return false;
      }
      if (getIntentArgString() != null ? !getIntentArgString().equals(that.getIntentArgString()) : that.getIntentArgString() != null) {
        return false;
      }
      if (arguments.containsKey("intent-apptentive-event-id") != that.arguments.containsKey("intent-apptentive-event-id")) {
        return false;
      }
      if (getIntentApptentiveEventId() != null ? !getIntentApptentiveEventId().equals(that.getIntentApptentiveEventId()) : that.getIntentApptentiveEventId() != null) {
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
      // A null string adds 0, matching the null handling in equals.
      result = 31 * result + (getIntentArgString() != null ? getIntentArgString().hashCode() : 0);
      result = 31 * result + (getIntentApptentiveEventId() != null ? getIntentApptentiveEventId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "BgMetricsAction(actionId=" + getActionId() + "){"
          + "intentArgString=" + getIntentArgString()
          + ", intentApptentiveEventId=" + getIntentApptentiveEventId()
          + "}";
    }
  }

  /**
   * Carries one required boolean under request_intro_video, handled the same way as
   * CoachingAction.
   */
  public static class DppLessonAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public DppLessonAction(boolean requestIntroVideo) {
      // Storing the key at construction keeps the getter's unboxing from failing.
      this.arguments.put("request_intro_video", requestIntroVideo);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DppLessonAction setRequestIntroVideo(boolean requestIntroVideo) {
      this.arguments.put("request_intro_video", requestIntroVideo);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Omitted from the Bundle only if the key was removed from the public map after
      // construction.
      if (arguments.containsKey("request_intro_video")) {
        boolean requestIntroVideo = (boolean) arguments.get("request_intro_video");
        __result.putBoolean("request_intro_video", requestIntroVideo);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.dpp_lesson_action;
    }

    @SuppressWarnings("unchecked")
    public boolean getRequestIntroVideo() {
      // Unboxes the stored Boolean and throws NullPointerException if the key has been removed.
      return (boolean) arguments.get("request_intro_video");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      DppLessonAction that = (DppLessonAction) object;
      if (arguments.containsKey("request_intro_video") != that.arguments.containsKey("request_intro_video")) {
        return false;
      }
      if (getRequestIntroVideo() != that.getRequestIntroVideo()) {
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
      // Example: with false, result is 31*1+0 = 31, then 31*31 + action id, that is 961 plus the
      // id.
      result = 31 * result + (getRequestIntroVideo() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "DppLessonAction(actionId=" + getActionId() + "){"
          + "requestIntroVideo=" + getRequestIntroVideo()
          + "}";
    }
  }

  /**
   * Carries a single optional string argument and no required ones.
   */
  public static class WeightMetricsAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public WeightMetricsAction() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WeightMetricsAction setIntentApptentiveEventId(@Nullable String intentApptentiveEventId) {
      // A null value still makes the key present, which affects equals but not the Bundle
      // contents.
      this.arguments.put("intent-apptentive-event-id", intentApptentiveEventId);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When the setter was never called, an explicit null entry is written so the key is always
      // in the Bundle.
      if (arguments.containsKey("intent-apptentive-event-id")) {
        String intentApptentiveEventId = (String) arguments.get("intent-apptentive-event-id");
        __result.putString("intent-apptentive-event-id", intentApptentiveEventId);
      } else {
        __result.putString("intent-apptentive-event-id", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.weight_metrics_action;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getIntentApptentiveEventId() {
      return (String) arguments.get("intent-apptentive-event-id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      WeightMetricsAction that = (WeightMetricsAction) object;
      // Key presence is compared before the values, so a never-set instance is not equal to one
      // set to null.
      if (arguments.containsKey("intent-apptentive-event-id") != that.arguments.containsKey("intent-apptentive-event-id")) {
        return false;
      }
      if (getIntentApptentiveEventId() != null ? !getIntentApptentiveEventId().equals(that.getIntentApptentiveEventId()) : that.getIntentApptentiveEventId() != null) {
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
      // Null contributes 0; the result is 31 times the string's hash, plus the action id.
      result = 31 * result + (getIntentApptentiveEventId() != null ? getIntentApptentiveEventId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "WeightMetricsAction(actionId=" + getActionId() + "){"
          + "intentApptentiveEventId=" + getIntentApptentiveEventId()
          + "}";
    }
  }

  /**
   * Holds a required startDestinationType, optional activityId and memberActivityId strings, and
   * an optional suggestedContext that falls back to SuggestedContext.NONE in the Bundle.
   */
  public static class ActionplanAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionplanAction(@NonNull ScreenType startDestinationType) {
      // The @NonNull annotation does not stop a null at run time, so the explicit check fails at
      // construction instead of leaving a null for getArguments.
      if (startDestinationType == null) {
        throw new IllegalArgumentException("Argument \"startDestinationType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("startDestinationType", startDestinationType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionplanAction setStartDestinationType(@NonNull ScreenType startDestinationType) {
      // Same guard as the constructor, so the stored value stays non-null through any setter
      // chain.
      if (startDestinationType == null) {
        throw new IllegalArgumentException("Argument \"startDestinationType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("startDestinationType", startDestinationType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionplanAction setActivityId(@Nullable String activityId) {
      // Null is accepted and stored, which marks the key as present.
      this.arguments.put("activityId", activityId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionplanAction setMemberActivityId(@Nullable String memberActivityId) {
      this.arguments.put("memberActivityId", memberActivityId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionplanAction setSuggestedContext(@NonNull SuggestedContext suggestedContext) {
      // The context cannot be set back to null; leaving it unset is the only way to get the NONE
      // default in the Bundle.
      if (suggestedContext == null) {
        throw new IllegalArgumentException("Argument \"suggestedContext\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("suggestedContext", suggestedContext);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Present from construction unless removed from the public map; without it the Bundle has no
      // startDestinationType entry at all.
      if (arguments.containsKey("startDestinationType")) {
        ScreenType startDestinationType = (ScreenType) arguments.get("startDestinationType");
        // The type test is on the declared class, so for ScreenType the branch is fixed; a null
        // value also takes this path, where casting null succeeds and a null entry is stored.
        if (Parcelable.class.isAssignableFrom(ScreenType.class) || startDestinationType == null) {
          __result.putParcelable("startDestinationType", (Parcelable) Parcelable.class.cast(startDestinationType));
        } else if (Serializable.class.isAssignableFrom(ScreenType.class)) {
          // Java enums are Serializable, so an enum type that does not also implement Parcelable
          // is stored this way.
          __result.putSerializable("startDestinationType", (Serializable) Serializable.class.cast(startDestinationType));
        } else {
          // Reached only when the declared type is neither Parcelable nor Serializable, which
          // would make every call to getArguments fail.
          throw new UnsupportedOperationException(ScreenType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("activityId")) {
        String activityId = (String) arguments.get("activityId");
        __result.putString("activityId", activityId);
      } else {
        // Unset strings become explicit null entries, so both id keys are always in the Bundle.
        __result.putString("activityId", null);
      }
      if (arguments.containsKey("memberActivityId")) {
        String memberActivityId = (String) arguments.get("memberActivityId");
        __result.putString("memberActivityId", memberActivityId);
      } else {
        __result.putString("memberActivityId", null);
      }
      if (arguments.containsKey("suggestedContext")) {
        // Uses the same Parcelable-then-Serializable choice as startDestinationType, based on the
        // declared SuggestedContext class.
        SuggestedContext suggestedContext = (SuggestedContext) arguments.get("suggestedContext");
        if (Parcelable.class.isAssignableFrom(SuggestedContext.class) || suggestedContext == null) {
          __result.putParcelable("suggestedContext", (Parcelable) Parcelable.class.cast(suggestedContext));
        } else if (Serializable.class.isAssignableFrom(SuggestedContext.class)) {
          __result.putSerializable("suggestedContext", (Serializable) Serializable.class.cast(suggestedContext));
        } else {
          throw new UnsupportedOperationException(SuggestedContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Default for an unset context. NONE is written with putSerializable directly, which
        // compiles only because SuggestedContext is Serializable.
        __result.putSerializable("suggestedContext", SuggestedContext.NONE);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionplan_action;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScreenType getStartDestinationType() {
      // Non-null because the constructor and setter both reject null, unless the public map is
      // changed directly.
      return (ScreenType) arguments.get("startDestinationType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getActivityId() {
      return (String) arguments.get("activityId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMemberActivityId() {
      return (String) arguments.get("memberActivityId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SuggestedContext getSuggestedContext() {
      // Reads the map directly, so before setSuggestedContext is called it returns null, not the
      // NONE default that getArguments writes.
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
      ActionplanAction that = (ActionplanAction) object;
      if (arguments.containsKey("startDestinationType") != that.arguments.containsKey("startDestinationType")) {
        return false;
      }
      if (getStartDestinationType() != null ? !getStartDestinationType().equals(that.getStartDestinationType()) : that.getStartDestinationType() != null) {
        return false;
      }
      if (arguments.containsKey("activityId") != that.arguments.containsKey("activityId")) {
        return false;
      }
      if (getActivityId() != null ? !getActivityId().equals(that.getActivityId()) : that.getActivityId() != null) {
        return false;
      }
      if (arguments.containsKey("memberActivityId") != that.arguments.containsKey("memberActivityId")) {
        return false;
      }
      if (getMemberActivityId() != null ? !getMemberActivityId().equals(that.getMemberActivityId()) : that.getMemberActivityId() != null) {
        return false;
      }
      // Example: an instance with no context set and one with setSuggestedContext(NONE) produce
      // the same Bundle value but are not equal, because key presence differs.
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
      // Fields are folded in a fixed order of start type, activity id, member activity id, context
      // and action id, with 0 for each null.
      result = 31 * result + (getStartDestinationType() != null ? getStartDestinationType().hashCode() : 0);
      result = 31 * result + (getActivityId() != null ? getActivityId().hashCode() : 0);
      result = 31 * result + (getMemberActivityId() != null ? getMemberActivityId().hashCode() : 0);
      result = 31 * result + (getSuggestedContext() != null ? getSuggestedContext().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists all four arguments after the action id; unset ones print as null.
      return "ActionplanAction(actionId=" + getActionId() + "){"
          + "startDestinationType=" + getStartDestinationType()
          + ", activityId=" + getActivityId()
          + ", memberActivityId=" + getMemberActivityId()
          + ", suggestedContext=" + getSuggestedContext()
          + "}";
    }
  }

  /**
   * Holds two required booleans and a nullable event name, all from the constructor, plus an
   * optional url that only setUrl adds.
   */
  public static class HtnOnboardingAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public HtnOnboardingAction(boolean hideBackButton, boolean syncData,
        @Nullable String eventName) {
      // All three keys are stored here, so their getters and the Bundle find them without a setter
      // call.
      this.arguments.put("hide_back_button", hideBackButton);
      this.arguments.put("sync_data", syncData);
      this.arguments.put("event_name", eventName);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HtnOnboardingAction setHideBackButton(boolean hideBackButton) {
      this.arguments.put("hide_back_button", hideBackButton);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HtnOnboardingAction setUrl(@Nullable String url) {
      // The only place url enters the map; until it is called, getUrl returns null and
      // getArguments writes a null url entry.
      this.arguments.put("url", url);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HtnOnboardingAction setSyncData(boolean syncData) {
      this.arguments.put("sync_data", syncData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HtnOnboardingAction setEventName(@Nullable String eventName) {
      this.arguments.put("event_name", eventName);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The two boolean keys come from the constructor, so these branches are skipped only if a
      // key was removed from the public map.
      if (arguments.containsKey("hide_back_button")) {
        boolean hideBackButton = (boolean) arguments.get("hide_back_button");
        __result.putBoolean("hide_back_button", hideBackButton);
      }
      // Unlike the booleans, an unset url is written as an explicit null entry.
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      } else {
        __result.putString("url", null);
      }
      if (arguments.containsKey("sync_data")) {
        boolean syncData = (boolean) arguments.get("sync_data");
        __result.putBoolean("sync_data", syncData);
      }
      // No else branch is needed in practice because the constructor stores event_name; its value
      // may still be null.
      if (arguments.containsKey("event_name")) {
        String eventName = (String) arguments.get("event_name");
        __result.putString("event_name", eventName);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.htn_onboarding_action;
    }

    @SuppressWarnings("unchecked")
    public boolean getHideBackButton() {
      // Unboxes the stored Boolean and throws NullPointerException if the key has been removed.
      return (boolean) arguments.get("hide_back_button");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    public boolean getSyncData() {
      // Same unboxing rule as getHideBackButton.
      return (boolean) arguments.get("sync_data");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getEventName() {
      return (String) arguments.get("event_name");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      HtnOnboardingAction that = (HtnOnboardingAction) object;
      // Each of the four keys is checked for presence before its value, so an instance without
      // setUrl is not equal to one given setUrl(null).
      if (arguments.containsKey("hide_back_button") != that.arguments.containsKey("hide_back_button")) {
        return false;
      }
      if (getHideBackButton() != that.getHideBackButton()) {
        return false;
      }
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("sync_data") != that.arguments.containsKey("sync_data")) {
        return false;
      }
      if (getSyncData() != that.getSyncData()) {
        return false;
      }
      if (arguments.containsKey("event_name") != that.arguments.containsKey("event_name")) {
        return false;
      }
      if (getEventName() != null ? !getEventName().equals(that.getEventName()) : that.getEventName() != null) {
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
      // Example: hideBackButton true, url null, syncData false, eventName null gives 32, then 992,
      // then 30752, then 953312, and finally 29552672 plus the action id, with int overflow
      // wrapping silently.
      result = 31 * result + (getHideBackButton() ? 1 : 0);
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getSyncData() ? 1 : 0);
      result = 31 * result + (getEventName() != null ? getEventName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the four arguments in Bundle order; an unset url shows as null.
      return "HtnOnboardingAction(actionId=" + getActionId() + "){"
          + "hideBackButton=" + getHideBackButton()
          + ", url=" + getUrl()
          + ", syncData=" + getSyncData()
          + ", eventName=" + getEventName()
          + "}";
    }
  }
}
