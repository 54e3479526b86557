/*
 * Builds navigation actions for the blood pressure metric fragment: one with no arguments for
 * creating reminders, and one that carries an onboarding type. ProgramOnboardingAction keeps its
 * argument in a map and turns it into a Bundle when navigation calls getArguments. It defines
 * equals and hashCode over that argument and the action id, so equal actions compare and hash
 * alike.
 */
package com.velvevia.ccm.hypertension;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.R;
import com.velvevia.ccm.model.OnboardingType;

import java.io.Serializable;
import java.util.HashMap;

public class BPMetricFragmentDirections {

    @NonNull
    public static NavDirections createReminders() {
        return new ActionOnlyNavDirections(R.id.create_reminders);
    }

    @NonNull
    public static ProgramOnboardingAction programOnboardingAction(@NonNull OnboardingType onboardingType) {
        return new ProgramOnboardingAction(onboardingType);
    }

    public static class ProgramOnboardingAction implements NavDirections {
        /**
         * Keyed by argument name; getArguments writes a bundle entry only when the key is present.
         */
        public final HashMap arguments = new HashMap();

        public ProgramOnboardingAction(@NonNull OnboardingType onboardingType) {
            // @NonNull is not enforced at runtime, so null is rejected explicitly here and in the
            // setter.
            if (onboardingType == null) {
                throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("onboardingType", onboardingType);
            }
        }

        @NonNull
        public ProgramOnboardingAction setOnboardingType(@NonNull OnboardingType onboardingType) {
            if (onboardingType == null) {
                throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("onboardingType", onboardingType);
                // Returns this so that calls can be chained.
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outResult = new Bundle();
            if (this.arguments.containsKey("onboardingType")) {
                OnboardingType onboardingType = (OnboardingType) this.arguments.get("onboardingType");
                // The choice rests on the declared class, not on the value. A Parcelable class, or
                // a null value, goes through putParcelable. Any other Serializable class, enums
                // included since every Java enum is Serializable, goes through putSerializable,
                // and all other classes throw.
                if (Parcelable.class.isAssignableFrom(OnboardingType.class) || onboardingType == null) {
                    __outResult.putParcelable("onboardingType", (Parcelable) Parcelable.class.cast(onboardingType));
                } else {
                    if (!Serializable.class.isAssignableFrom(OnboardingType.class)) {
                        throw new UnsupportedOperationException(OnboardingType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outResult.putSerializable("onboardingType", (Serializable) Serializable.class.cast(onboardingType));
                }
            }

            return __outResult;
        }

        @Override
        public int getActionId() {
            return R.id.program_onboarding_action;
        }

        @NonNull
        public OnboardingType getOnboardingType() {
            return (OnboardingType) this.arguments.get("onboardingType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                BPMetricFragmentDirections.ProgramOnboardingAction that = (BPMetricFragmentDirections.ProgramOnboardingAction) object;
                // Two actions differ when only one of them has the argument; otherwise the values
                // are compared null-aware, and then the action ids.
                if (this.arguments.containsKey("onboardingType") != that.arguments.containsKey("onboardingType")) {
                    return false;
                } else if (this.getOnboardingType() != null ? this.getOnboardingType().equals(that.getOnboardingType()) : that.getOnboardingType() == null) {
                    return this.getActionId() == that.getActionId();
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Uses a 31-multiplier combination. With type hash h and action id a, the result is 31
            // * (31 + h) + a, and a null type counts as h = 0.
            result = 31 * result + (this.getOnboardingType() != null ? this.getOnboardingType().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ProgramOnboardingAction(actionId=" + this.getActionId() + "){onboardingType=" + this.getOnboardingType() + "}";
        }
    }
}
