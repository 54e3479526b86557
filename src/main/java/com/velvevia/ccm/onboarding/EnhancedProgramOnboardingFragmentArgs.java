/*
 * Carries one required navigation argument, an OnboardingType stored under the key
 * "onboardingType", for the navigation library through NavArgs. fromBundle reads and checks the
 * value from a Bundle, and toBundle writes it back. The nested Builder assembles an instance from
 * a value or from an existing args object. Every path keeps the value in a public HashMap, which
 * equals, hashCode and toString read through getOnboardingType.
 */
package com.velvevia.ccm.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.velvevia.ccm.model.OnboardingType;

import java.io.Serializable;
import java.util.HashMap;

public class EnhancedProgramOnboardingFragmentArgs implements NavArgs {
    /**
     * Backing store keyed by argument name; the no-argument constructor leaves it empty, so
     * getOnboardingType returns null until the map is filled.
     */
    public final HashMap arguments = new HashMap();

    public EnhancedProgramOnboardingFragmentArgs() {
    }

    public EnhancedProgramOnboardingFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static EnhancedProgramOnboardingFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EnhancedProgramOnboardingFragmentArgs enhancedProgramOnboardingFragmentArgs = new EnhancedProgramOnboardingFragmentArgs();
        // Sets the class loader before reading, so the Bundle can rebuild the stored
        // OnboardingType as that class when it unpacks.
        bundle.setClassLoader(EnhancedProgramOnboardingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("onboardingType")) {
            // Rejects a type that cannot travel in a Bundle; an enum passes because every enum is
            // Serializable.
            if (!Parcelable.class.isAssignableFrom(OnboardingType.class) && !Serializable.class.isAssignableFrom(OnboardingType.class)) {
                throw new UnsupportedOperationException(OnboardingType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            OnboardingType onboardingType = (OnboardingType) bundle.get("onboardingType");
            // A key that is present but holds null is refused, keeping getOnboardingType non-null.
            if (onboardingType == null) {
                throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
            }
            enhancedProgramOnboardingFragmentArgs.arguments.put("onboardingType", onboardingType);
            return enhancedProgramOnboardingFragmentArgs;
        }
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
        EnhancedProgramOnboardingFragmentArgs enhancedProgramOnboardingFragmentArgs = (EnhancedProgramOnboardingFragmentArgs) obj;
        // The instances differ if only one has the key; once both agree, the check below also
        // treats two null values as equal.
        if (this.arguments.containsKey("onboardingType") != enhancedProgramOnboardingFragmentArgs.arguments.containsKey("onboardingType")) {
            return false;
        }
        if (getOnboardingType() != null) {
            if (!getOnboardingType().equals(enhancedProgramOnboardingFragmentArgs.getOnboardingType())) {
                return false;
            }
        } else if (enhancedProgramOnboardingFragmentArgs.getOnboardingType() != null) {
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
        // Seeds the hash with 31 and adds the value's hash, or 0 when absent, so an empty instance
        // hashes to 31.
        return 31 + (getOnboardingType() != null ? getOnboardingType().hashCode() : 0);
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("onboardingType")) {
            OnboardingType onboardingType = (OnboardingType) this.arguments.get("onboardingType");
            // Parcelable is tried first; a null value also takes this branch, since casting null
            // succeeds, so the key is written with null.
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
        return "EnhancedProgramOnboardingFragmentArgs{onboardingType=" + getOnboardingType() + "}";
    }

    /**
     * The value-taking constructor and setOnboardingType both reject null; the copying constructor
     * takes whatever the source map holds, including nothing.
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

        public Builder(EnhancedProgramOnboardingFragmentArgs programOnboardingFragmentArgs) {
            this.arguments.putAll(programOnboardingFragmentArgs.arguments);
        }

        @NonNull
        public EnhancedProgramOnboardingFragmentArgs build() {
            // The constructor copies the map, so later setter calls on this builder leave the
            // built instance unchanged.
            return new EnhancedProgramOnboardingFragmentArgs(this.arguments);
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
