/*
 * Lists the navigation actions available from the metrics screen. Two factories hand dialog
 * content on to BgMetricsNavigationDirections, two build argument-free ActionOnlyNavDirections
 * from an id alone, and two create the nested ProgramOnboardingAction and InfoDialogFragment. Each
 * nested type keeps its one required argument in a raw map, rejects null in its constructor and
 * setter, writes the value to a Bundle in getArguments, and reports a fixed action id; equals and
 * hashCode cover both the argument and that id.
 */
package com.velvevia.ccm.bg;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.BgMetricsNavigationDirections;
import com.velvevia.ccm.R;
import com.velvevia.ccm.model.DialogContentBase;
import com.velvevia.ccm.model.DialogScreenContent;
import com.velvevia.ccm.model.OnboardingType;

import java.io.Serializable;
import java.util.HashMap;

public class BGMetricsFragmentDirections {

  @NonNull
  public static ProgramOnboardingAction programOnboardingAction(
      @NonNull OnboardingType onboardingType) {
    // A null type throws IllegalArgumentException from the ProgramOnboardingAction constructor.
    return new ProgramOnboardingAction(onboardingType);
  }

  @NonNull
  public static BgMetricsNavigationDirections.BgMetricsScreenStripReorderDialog bgMetricsScreenStripReorderDialog(
      @NonNull DialogContentBase dialogContent) {
    // Delegates to the shared graph factory, so this returns the same type as
    // BGMetricsActivityDirections does for this dialog.
    return BgMetricsNavigationDirections.bgMetricsScreenStripReorderDialog(dialogContent);
  }

  @NonNull
  public static InfoDialogFragment infoDialogFragment(@NonNull DialogScreenContent dialogContent) {
    return new InfoDialogFragment(dialogContent);
  }

  @NonNull
  public static BgMetricsNavigationDirections.MemberSupportAlertDialog memberSupportAlertDialog(
      @NonNull DialogContentBase dialogContent) {
    return BgMetricsNavigationDirections.memberSupportAlertDialog(dialogContent);
  }

  @NonNull
  public static NavDirections createReminders() {
    // Only the action id travels; the resulting direction's argument Bundle is empty.
    return new ActionOnlyNavDirections(R.id.create_reminders);
  }

  @NonNull
  public static NavDirections actionDexcomConnect() {
    return new ActionOnlyNavDirections(R.id.action_dexcom_connect);
  }

  public static class ProgramOnboardingAction implements NavDirections {
    /**
     * Holds "onboardingType" after construction, since the constructor and the setter both reject
     * null.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ProgramOnboardingAction(@NonNull OnboardingType onboardingType) {
      // Runtime check because @NonNull does not stop Java callers from passing null.
      if (onboardingType == null) {
        throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onboardingType", onboardingType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProgramOnboardingAction setOnboardingType(@NonNull OnboardingType onboardingType) {
      if (onboardingType == null) {
        throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
      }
      // Replaces the value in place and returns this, so calls can be chained before navigating.
      this.arguments.put("onboardingType", onboardingType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("onboardingType")) {
        OnboardingType onboardingType = (OnboardingType) arguments.get("onboardingType");
        // Storage follows the OnboardingType class: Parcelable if implemented, else Serializable;
        // a Java enum that is not Parcelable lands in the Serializable branch because every enum
        // is Serializable.
        if (Parcelable.class.isAssignableFrom(OnboardingType.class) || onboardingType == null) {
          __result.putParcelable("onboardingType", (Parcelable) Parcelable.class.cast(onboardingType));
        } else if (Serializable.class.isAssignableFrom(OnboardingType.class)) {
          __result.putSerializable("onboardingType", (Serializable) Serializable.class.cast(onboardingType));
        } else {
          // Reached only for a class that is neither Parcelable nor Serializable, and only when
          // getArguments runs.
          throw new UnsupportedOperationException(OnboardingType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation controller looks up the action by this id.
      return R.id.program_onboarding_action;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OnboardingType getOnboardingType() {
      return (OnboardingType) arguments.get("onboardingType");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ProgramOnboardingAction that = (ProgramOnboardingAction) object;
      // A map without the key and one mapping it to null compare unequal here.
      if (arguments.containsKey("onboardingType") != that.arguments.containsKey("onboardingType")) {
        return false;
      }
      if (getOnboardingType() != null ? !getOnboardingType().equals(that.getOnboardingType()) : that.getOnboardingType() != null) {
        return false;
      }
      // Always passes between two instances of this class, since getClass matched and the id is a
      // constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOnboardingType() != null ? getOnboardingType().hashCode() : 0);
      // Example: onboarding type hash 2 and action id 10 give 31 * (31 + 2) + 10 = 1033.
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      // Produces text such as ProgramOnboardingAction(actionId=10){onboardingType=...}, with the
      // id printed as a raw integer.
      StringBuilder sb = new StringBuilder("ProgramOnboardingAction(actionId=").append(getActionId()).append("){");
      sb.append("onboardingType=").append(getOnboardingType());
      sb.append("}");
      return sb.toString();
    }
  }

  public static class InfoDialogFragment implements NavDirections {
    /**
     * Same layout as ProgramOnboardingAction, keyed "dialog_content" instead.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public InfoDialogFragment(@NonNull DialogScreenContent dialogContent) {
      // Null content is refused here and in the setter, so getDialogContent returns non-null
      // unless the public map is edited directly.
      if (dialogContent == null) {
        throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("dialog_content", dialogContent);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public InfoDialogFragment setDialogContent(@NonNull DialogScreenContent dialogContent) {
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
        DialogScreenContent dialogContent = (DialogScreenContent) arguments.get("dialog_content");
        // A DialogScreenContent that implements Parcelable goes through putParcelable; otherwise
        // it must be Serializable or getArguments throws.
        if (Parcelable.class.isAssignableFrom(DialogScreenContent.class) || dialogContent == null) {
          __result.putParcelable("dialog_content", (Parcelable) Parcelable.class.cast(dialogContent));
        } else if (Serializable.class.isAssignableFrom(DialogScreenContent.class)) {
          __result.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
        } else {
          throw new UnsupportedOperationException(DialogScreenContent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id selects the action in the navigation graph.
      return R.id.info_dialog_fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DialogScreenContent getDialogContent() {
      return (DialogScreenContent) arguments.get("dialog_content");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      InfoDialogFragment that = (InfoDialogFragment) object;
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

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      // Same scheme as ProgramOnboardingAction: 31 times the content hash term, plus the action
      // id.
      result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("InfoDialogFragment(actionId=").append(getActionId()).append("){");
      sb.append("dialogContent=").append(getDialogContent());
      sb.append("}");
      return sb.toString();
    }
  }
}
