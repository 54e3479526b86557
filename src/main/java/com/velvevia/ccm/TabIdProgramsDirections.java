/*
 * Builds navigation actions that a NavController can follow: each static factory returns a
 * NavDirections object holding one required argument and a fixed action id, which the controller
 * reads through getActionId and getArguments. One action carries an OnboardingType under the key
 * "onboardingType"; the other five carry a DialogScreenContent under "dialog_content" and differ
 * only in action id and toString label. Each action keeps its argument in a public HashMap and
 * rejects null in its constructor and setter. The map is turned into a fresh Bundle only when
 * getArguments is called, so a setter call made before navigation is reflected. Equality and
 * hashing compare the argument value and the action id.
 */
package com.velvevia.ccm;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.model.DialogScreenContent;
import com.velvevia.ccm.model.OnboardingType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Container for the factories and action classes; each factory only forwards to a constructor, so
 * the null check and the exception it throws come from that constructor.
 */
public class TabIdProgramsDirections {

    @NonNull
    public static ProgramOnboardingAction programOnboardingAction(@NonNull OnboardingType onboardingType) {
        return new ProgramOnboardingAction(onboardingType);
    }

    @NonNull
    public static ShowTargetMessage showTargetMessage(@NonNull DialogScreenContent dialogContent) {
        return new ShowTargetMessage(dialogContent);
    }

    @NonNull
    public static ShowHt900DeviceUpgrade showHt900DeviceUpgrade(@NonNull DialogScreenContent dialogContent) {
        return new ShowHt900DeviceUpgrade(dialogContent);
    }

    @NonNull
    public static ShowWm1500DeviceUpgrade showWm1500DeviceUpgrade(@NonNull DialogScreenContent dialogContent) {
        return new ShowWm1500DeviceUpgrade(dialogContent);
    }

    @NonNull
    public static GeneralDialog generalDialog(@NonNull DialogScreenContent dialogContent) {
        return new GeneralDialog(dialogContent);
    }

    @NonNull
    public static ShowMeetDppCoach showMeetDppCoach(@NonNull DialogScreenContent dialogContent) {
        return new ShowMeetDppCoach(dialogContent);
    }

    /**
     * Action whose only argument is an OnboardingType; all state lives in argumentMap, and every
     * getter, equals, hashCode and toString read from it.
     */
    public static class ProgramOnboardingAction implements NavDirections {
        /**
         * Raw HashMap from argument key to value; the reference is final but the contents are
         * public and mutable, so any caller can put or remove entries and bypass the null checks.
         */
        public final HashMap argumentMap = new HashMap<>();

        public ProgramOnboardingAction(@NonNull OnboardingType onboardingType) {
            // @NonNull is only an annotation and is not enforced at run time, so this explicit
            // check is what keeps null out of the map at construction.
            if (onboardingType == null) {
                throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
            }
            argumentMap.put("onboardingType", onboardingType);
        }

        @NonNull
        public ProgramOnboardingAction setOnboardingType(@NonNull OnboardingType onboardingType) {
            if (onboardingType == null) {
                throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
            }
            argumentMap.put("onboardingType", onboardingType);
            // Returning this allows chaining, e.g.
            // programOnboardingAction(a).setOnboardingType(b).getOnboardingType() yields b.
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // If the key was removed from the public map, the key is skipped and an empty Bundle
            // is returned instead of an exception.
            if (argumentMap.containsKey("onboardingType")) {
                OnboardingType onboardingType = (OnboardingType) argumentMap.get("onboardingType");
                // The branch is chosen by the declared class, not the runtime value, so for a
                // given type the same branch is taken on every call; a null value is written with
                // putParcelable, storing null under the key.
                if (Parcelable.class.isAssignableFrom(OnboardingType.class) || onboardingType == null) {
                    __outBundle.putParcelable("onboardingType",  (Parcelable) Parcelable.class.cast(onboardingType));
                } else if (Serializable.class.isAssignableFrom(OnboardingType.class)) {
                    __outBundle.putSerializable("onboardingType", (Serializable) Serializable.class.cast(onboardingType));
                } else {
                    // Reached only when the type is neither Parcelable nor Serializable, and then
                    // on every call that has the key present.
                    throw new UnsupportedOperationException(OnboardingType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Fixed constant per class; NavController uses it to pick which navigation action to
            // run.
            return R.id.program_onboarding_action;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public OnboardingType getOnboardingType() {
            // Returns null if the key was removed from the map, even though the method is marked
            // @NonNull.
            return (OnboardingType) argumentMap.get("onboardingType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // getClass comparison, not instanceof, so a subclass instance is never equal to an
            // instance of this class.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ProgramOnboardingAction that = (ProgramOnboardingAction) object;
            // Checks key presence separately because get returns null both for a missing key and
            // for a key mapped to null, and those two states must not compare equal.
            if (argumentMap.containsKey("onboardingType") != that.argumentMap.containsKey("onboardingType")) {
                return false;
            }
            // Null-safe value comparison: two nulls match, and one null against a non-null value
            // does not.
            if (getOnboardingType() != null ? !getOnboardingType().equals(that.getOnboardingType()) : that.getOnboardingType() != null) {
                return false;
            }
            // The id is the same constant for every instance of this class, so once the classes
            // match this comparison holds.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Standard 31-multiplier hash; e.g. a value hash of 5 and action id 7 give 31*1+5 =
            // 36, then 31*36+7 = 1123. A null value contributes 0.
            result = 31 * result + (getOnboardingType() != null ? getOnboardingType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Uses the getter, so a removed key prints as onboardingType=null.
            return "ProgramOnboardingAction(actionId=" + getActionId() + "){"
                    + "onboardingType=" + getOnboardingType()
                    + "}";
        }
    }

    /**
     * Dialog action storing a DialogScreenContent under "dialog_content"; its structure matches
     * ProgramOnboardingAction with only the key, type and action id changed.
     */
    public static class ShowTargetMessage implements NavDirections {
        public final HashMap argumentMap = new HashMap<>();

        public ShowTargetMessage(@NonNull DialogScreenContent dialogContent) {
            // The exception message names the Bundle key "dialog_content", not the Java parameter
            // name.
            if (dialogContent == null) {
                throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
            }
            argumentMap.put("dialog_content", dialogContent);
        }

        @NonNull
        public ShowTargetMessage setDialogContent(@NonNull DialogScreenContent dialogContent) {
            if (dialogContent == null) {
                throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
            }
            argumentMap.put("dialog_content", dialogContent);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (argumentMap.containsKey("dialog_content")) {
                DialogScreenContent dialogContent = (DialogScreenContent) argumentMap.get("dialog_content");
                // Whether DialogScreenContent is Parcelable decides the Bundle method for all five
                // dialog actions, since each repeats this same check.
                if (Parcelable.class.isAssignableFrom(DialogScreenContent.class) || dialogContent == null) {
                    __outBundle.putParcelable("dialog_content",  (Parcelable) Parcelable.class.cast(dialogContent));
                } else if (Serializable.class.isAssignableFrom(DialogScreenContent.class)) {
                    __outBundle.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
                } else {
                    throw new UnsupportedOperationException(DialogScreenContent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // This id is the only thing that separates this action's navigation from the other
            // dialog actions carrying the same argument key.
            return R.id.show_target_message;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public DialogScreenContent getDialogContent() {
            // Cast on read because the map is raw; a foreign value put directly into the public
            // map under this key fails here with ClassCastException.
            return (DialogScreenContent) argumentMap.get("dialog_content");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ShowTargetMessage that = (ShowTargetMessage) object;
            // Presence must match before values are compared; an action whose key was removed
            // equals only another action whose key was also removed.
            if (argumentMap.containsKey("dialog_content") != that.argumentMap.containsKey("dialog_content")) {
                return false;
            }
            if (getDialogContent() != null ? !getDialogContent().equals(that.getDialogContent()) : that.getDialogContent() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Hash depends on the content's own hashCode, so equal contents give equal hashes for
            // instances of this class.
            result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id and the content's toString, e.g.
            // ShowTargetMessage(actionId=<id>){dialogContent=<content>}.
            return "ShowTargetMessage(actionId=" + getActionId() + "){"
                    + "dialogContent=" + getDialogContent()
                    + "}";
        }
    }

    /**
     * Same argument and key as ShowTargetMessage; only the action id and the toString label
     * differ, so a receiver cannot tell them apart from the Bundle alone.
     */
    public static class ShowHt900DeviceUpgrade implements NavDirections {
        public final HashMap argumentMap = new HashMap<>();

        public ShowHt900DeviceUpgrade(@NonNull DialogScreenContent dialogContent) {
            // Null content is rejected here so the map always starts with a non-null value; later
            // changes through the public map are not checked.
            if (dialogContent == null) {
                throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
            }
            argumentMap.put("dialog_content", dialogContent);
        }

        @NonNull
        public ShowHt900DeviceUpgrade setDialogContent(@NonNull DialogScreenContent dialogContent) {
            if (dialogContent == null) {
                throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
            }
            argumentMap.put("dialog_content", dialogContent);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (argumentMap.containsKey("dialog_content")) {
                DialogScreenContent dialogContent = (DialogScreenContent) argumentMap.get("dialog_content");
                // A null value reaches putParcelable only if the map was edited directly, since
                // the constructor and setter refuse null.
                if (Parcelable.class.isAssignableFrom(DialogScreenContent.class) || dialogContent == null) {
                    __outBundle.putParcelable("dialog_content",  (Parcelable) Parcelable.class.cast(dialogContent));
                } else if (Serializable.class.isAssignableFrom(DialogScreenContent.class)) {
                    __outBundle.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
                } else {
                    throw new UnsupportedOperationException(DialogScreenContent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Distinct id constant for this action; equals relies on getClass first, so two dialog
            // actions of different classes are never equal even with the same content.
            return R.id.show_ht900_device_upgrade;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public DialogScreenContent getDialogContent() {
            return (DialogScreenContent) argumentMap.get("dialog_content");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ShowHt900DeviceUpgrade that = (ShowHt900DeviceUpgrade) object;
            // Presence check first, then value, then action id, matching the order used by the
            // other actions.
            if (argumentMap.containsKey("dialog_content") != that.argumentMap.containsKey("dialog_content")) {
                return false;
            }
            if (getDialogContent() != null ? !getDialogContent().equals(that.getDialogContent()) : that.getDialogContent() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For instances with equal content, the action id term is the same, so their hashes
            // are equal as equals requires.
            result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ShowHt900DeviceUpgrade(actionId=" + getActionId() + "){"
                    + "dialogContent=" + getDialogContent()
                    + "}";
        }
    }

    /**
     * Another dialog action with the shared "dialog_content" key; only its action id and label are
     * its own.
     */
    public static class ShowWm1500DeviceUpgrade implements NavDirections {
        public final HashMap argumentMap = new HashMap<>();

        public ShowWm1500DeviceUpgrade(@NonNull DialogScreenContent dialogContent) {
            if (dialogContent == null) {
                throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
            }
            argumentMap.put("dialog_content", dialogContent);
        }

        @NonNull
        public ShowWm1500DeviceUpgrade setDialogContent(@NonNull DialogScreenContent dialogContent) {
            if (dialogContent == null) {
                throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
            }
            argumentMap.put("dialog_content", dialogContent);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (argumentMap.containsKey("dialog_content")) {
                DialogScreenContent dialogContent = (DialogScreenContent) argumentMap.get("dialog_content");
                // Same type-based branch as the other dialog actions; changing
                // DialogScreenContent's interfaces changes which Bundle method every one of them
                // uses.
                if (Parcelable.class.isAssignableFrom(DialogScreenContent.class) || dialogContent == null) {
                    __outBundle.putParcelable("dialog_content",  (Parcelable) Parcelable.class.cast(dialogContent));
                } else if (Serializable.class.isAssignableFrom(DialogScreenContent.class)) {
                    __outBundle.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
                } else {
                    throw new UnsupportedOperationException(DialogScreenContent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Fixed id returned on every call; getArguments and getActionId together are what
            // NavController reads for this action.
            return R.id.show_wm1500_device_upgrade;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public DialogScreenContent getDialogContent() {
            return (DialogScreenContent) argumentMap.get("dialog_content");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ShowWm1500DeviceUpgrade that = (ShowWm1500DeviceUpgrade) object;
            // An instance whose key was removed is unequal to one that still has it, even if
            // neither carries meaningful content.
            if (argumentMap.containsKey("dialog_content") != that.argumentMap.containsKey("dialog_content")) {
                return false;
            }
            if (getDialogContent() != null ? !getDialogContent().equals(that.getDialogContent()) : that.getDialogContent() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A null content hash term is 0, so a removed key gives 31*1+0 = 31 before the action
            // id is folded in.
            result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ShowWm1500DeviceUpgrade(actionId=" + getActionId() + "){"
                    + "dialogContent=" + getDialogContent()
                    + "}";
        }
    }

    /**
     * Dialog action with the same argument handling as the other dialog classes, distinguished
     * only by its own action id.
     */
    public static class GeneralDialog implements NavDirections {
        public final HashMap argumentMap = new HashMap<>();

        public GeneralDialog(@NonNull DialogScreenContent dialogContent) {
            if (dialogContent == null) {
                throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
            }
            argumentMap.put("dialog_content", dialogContent);
        }

        @NonNull
        public GeneralDialog setDialogContent(@NonNull DialogScreenContent dialogContent) {
            if (dialogContent == null) {
                throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
            }
            argumentMap.put("dialog_content", dialogContent);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Missing key yields an empty Bundle, so the destination would find no
            // "dialog_content" entry.
            if (argumentMap.containsKey("dialog_content")) {
                DialogScreenContent dialogContent = (DialogScreenContent) argumentMap.get("dialog_content");
                if (Parcelable.class.isAssignableFrom(DialogScreenContent.class) || dialogContent == null) {
                    __outBundle.putParcelable("dialog_content",  (Parcelable) Parcelable.class.cast(dialogContent));
                } else if (Serializable.class.isAssignableFrom(DialogScreenContent.class)) {
                    __outBundle.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
                } else {
                    throw new UnsupportedOperationException(DialogScreenContent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Id constant that NavController resolves to this action's destination.
            return R.id.general_dialog;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public DialogScreenContent getDialogContent() {
            return (DialogScreenContent) argumentMap.get("dialog_content");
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
            // Matches the presence-then-value order used above, so the equals contract is the same
            // across all six actions.
            if (argumentMap.containsKey("dialog_content") != that.argumentMap.containsKey("dialog_content")) {
                return false;
            }
            if (getDialogContent() != null ? !getDialogContent().equals(that.getDialogContent()) : that.getDialogContent() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Hash combines content hash and action id exactly as in the other classes, e.g.
            // content hash 0 and id 7 give 31*31+7 = 968.
            result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "GeneralDialog(actionId=" + getActionId() + "){"
                    + "dialogContent=" + getDialogContent()
                    + "}";
        }
    }

    /**
     * Final dialog action; same single "dialog_content" argument, own action id and label.
     */
    public static class ShowMeetDppCoach implements NavDirections {
        public final HashMap argumentMap = new HashMap<>();

        public ShowMeetDppCoach(@NonNull DialogScreenContent dialogContent) {
            // Throwing here makes showMeetDppCoach(null) fail at once, before any navigation is
            // attempted.
            if (dialogContent == null) {
                throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
            }
            argumentMap.put("dialog_content", dialogContent);
        }

        @NonNull
        public ShowMeetDppCoach setDialogContent(@NonNull DialogScreenContent dialogContent) {
            if (dialogContent == null) {
                throw new IllegalArgumentException("Argument \"dialog_content\" is marked as non-null but was passed a null value.");
            }
            argumentMap.put("dialog_content", dialogContent);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (argumentMap.containsKey("dialog_content")) {
                DialogScreenContent dialogContent = (DialogScreenContent) argumentMap.get("dialog_content");
                // Parcelable is checked before Serializable, so a type that is both is written
                // with putParcelable.
                if (Parcelable.class.isAssignableFrom(DialogScreenContent.class) || dialogContent == null) {
                    __outBundle.putParcelable("dialog_content",  (Parcelable) Parcelable.class.cast(dialogContent));
                } else if (Serializable.class.isAssignableFrom(DialogScreenContent.class)) {
                    __outBundle.putSerializable("dialog_content", (Serializable) Serializable.class.cast(dialogContent));
                } else {
                    throw new UnsupportedOperationException(DialogScreenContent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Constant id; because it never changes per instance, it does not affect equality
            // between two instances of this class.
            return R.id.show_meet_dpp_coach;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public DialogScreenContent getDialogContent() {
            return (DialogScreenContent) argumentMap.get("dialog_content");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ShowMeetDppCoach that = (ShowMeetDppCoach) object;
            // Detects a key removed through the public map before comparing content values.
            if (argumentMap.containsKey("dialog_content") != that.argumentMap.containsKey("dialog_content")) {
                return false;
            }
            if (getDialogContent() != null ? !getDialogContent().equals(that.getDialogContent()) : that.getDialogContent() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Content hash comes from DialogScreenContent.hashCode, so mutable content whose hash
            // changes would move this action's hash too.
            result = 31 * result + (getDialogContent() != null ? getDialogContent().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Uses getDialogContent, so the printed content follows the latest setter call or map
            // change.
            return "ShowMeetDppCoach(actionId=" + getActionId() + "){"
                    + "dialogContent=" + getDialogContent()
                    + "}";
        }
    }
}
