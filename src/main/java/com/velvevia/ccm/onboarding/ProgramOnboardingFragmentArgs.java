/*
 * Wraps one required navigation argument, an OnboardingType under the key "onboardingType", in a
 * NavArgs object. A Bundle enters through fromBundle, which throws if the key is missing or holds
 * null. toBundle serialises the value back out. The nested Builder offers construction from a
 * value or by copying another instance. getOnboardingType is the single read path that equals,
 * hashCode and toString use.
 */
package com.velvevia.ccm.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.velvevia.ccm.model.OnboardingType;

import java.io.Serializable;
import java.util.HashMap;

public class ProgramOnboardingFragmentArgs implements NavArgs {
    /**
     * Name-to-value map; left empty by the no-argument constructor, in which case
     * getOnboardingType yields null.
     */
    public final HashMap arguments = new HashMap();

    public ProgramOnboardingFragmentArgs() {
    }

    public ProgramOnboardingFragmentArgs(HashMap hashMap) {
        // Copies entries rather than keeping the caller's map, so changes to that map afterwards
        // are not seen here.
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static ProgramOnboardingFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProgramOnboardingFragmentArgs programOnboardingFragmentArgs = new ProgramOnboardingFragmentArgs();
        bundle.setClassLoader(ProgramOnboardingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("onboardingType")) {
            // The type must be Parcelable or Serializable to be stored in a Bundle; otherwise the
            // read is aborted.
            if (!Parcelable.class.isAssignableFrom(OnboardingType.class) && !Serializable.class.isAssignableFrom(OnboardingType.class)) {
                throw new UnsupportedOperationException(OnboardingType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The cast throws ClassCastException if the key holds some other kind of object.
            OnboardingType onboardingType = (OnboardingType) bundle.get("onboardingType");
            if (onboardingType == null) {
                throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
            }
            programOnboardingFragmentArgs.arguments.put("onboardingType", onboardingType);
            return programOnboardingFragmentArgs;
        }
        // Thrown when the key is absent, since no default value exists for this argument.
        throw new IllegalArgumentException("Required argument \"onboardingType\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ProgramOnboardingFragmentArgs programOnboardingFragmentArgs = (ProgramOnboardingFragmentArgs) obj;
        // An instance with the key and one without are unequal even if the stored value is null.
        if (this.arguments.containsKey("onboardingType") != programOnboardingFragmentArgs.arguments.containsKey("onboardingType")) {
            return false;
        }
        if (getOnboardingType() != null) {
            if (!getOnboardingType().equals(programOnboardingFragmentArgs.getOnboardingType())) {
                return false;
            }
        } else if (programOnboardingFragmentArgs.getOnboardingType() != null) {
            return false;
        }
        return true;
    }

    @NonNull
    public OnboardingType getOnboardingType() {
        return (OnboardingType) this.arguments.get("onboardingType");
    }

    @Override
    public int hashCode() {
        // Yields 31 when the value is absent, else 31 plus the value's hash, matching the null
        // handling in equals.
        return 31 + (getOnboardingType() != null ? getOnboardingType().hashCode() : 0);
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("onboardingType")) {
            OnboardingType onboardingType = (OnboardingType) this.arguments.get("onboardingType");
            // Chooses putParcelable when the type is Parcelable or the value is null, and
            // putSerializable otherwise; with no stored key the Bundle stays empty.
            if (Parcelable.class.isAssignableFrom(OnboardingType.class) || onboardingType == null) {
                bundle.putParcelable("onboardingType", (Parcelable) Parcelable.class.cast(onboardingType));
            } else if (Serializable.class.isAssignableFrom(OnboardingType.class)) {
                bundle.putSerializable("onboardingType", (Serializable) Serializable.class.cast(onboardingType));
            } else {
                throw new UnsupportedOperationException(OnboardingType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public String toString() {
        return "ProgramOnboardingFragmentArgs{onboardingType=" + getOnboardingType() + "}";
    }

    /**
     * Both the value constructor and setOnboardingType throw IllegalArgumentException on null.
     */
    public static class Builder {
        public final HashMap arguments = new HashMap();

        public Builder(@NonNull OnboardingType onboardingType) {
            if (onboardingType != null) {
                this.arguments.put("onboardingType", onboardingType);
                return;
            }
            throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
        }

        /**
         * Copies the other instance's entries, so editing this builder leaves that instance
         * untouched.
         */
        public Builder(ProgramOnboardingFragmentArgs programOnboardingFragmentArgs) {
            this.arguments.putAll(programOnboardingFragmentArgs.arguments);
        }

        @NonNull
        public ProgramOnboardingFragmentArgs build() {
            return new ProgramOnboardingFragmentArgs(this.arguments);
        }

        @NonNull
        public OnboardingType getOnboardingType() {
            return (OnboardingType) this.arguments.get("onboardingType");
        }

        @NonNull
        public Builder setOnboardingType(@NonNull OnboardingType onboardingType) {
            if (onboardingType != null) {
                this.arguments.put("onboardingType", onboardingType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
        }
    }
}
