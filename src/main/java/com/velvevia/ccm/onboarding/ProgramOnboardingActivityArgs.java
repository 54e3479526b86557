/*
 * Holds one required OnboardingType argument, keyed "onboardingType", for the navigation library
 * through NavArgs. fromBundle turns a Bundle into an instance after checking that the key is
 * present and its value is non-null. toBundle does the reverse, and the nested Builder creates
 * instances from a value or from another instance. Equality, hashing and the string form all read
 * the value from the public map through getOnboardingType.
 */
package com.velvevia.ccm.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.velvevia.ccm.model.OnboardingType;

import java.io.Serializable;
import java.util.HashMap;

public class ProgramOnboardingActivityArgs implements NavArgs {
    /**
     * Starts empty; only fromBundle, the map constructor or a Builder put the single entry here.
     */
    public final HashMap arguments = new HashMap();

    public ProgramOnboardingActivityArgs() {
    }

    public ProgramOnboardingActivityArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static ProgramOnboardingActivityArgs fromBundle(@NonNull Bundle bundle) {
        ProgramOnboardingActivityArgs programOnboardingActivityArgs = new ProgramOnboardingActivityArgs();
        // The loader must be set before bundle.get, or the stored object may fail to unmarshal as
        // OnboardingType.
        bundle.setClassLoader(ProgramOnboardingActivityArgs.class.getClassLoader());
        if (bundle.containsKey("onboardingType")) {
            // Fails fast with UnsupportedOperationException when OnboardingType is neither
            // Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(OnboardingType.class) && !Serializable.class.isAssignableFrom(OnboardingType.class)) {
                throw new UnsupportedOperationException(OnboardingType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            OnboardingType onboardingType = (OnboardingType) bundle.get("onboardingType");
            // Present-but-null is treated as an error, separate from the missing-key case below.
            if (onboardingType == null) {
                throw new IllegalArgumentException("Argument \"onboardingType\" is marked as non-null but was passed a null value.");
            }
            programOnboardingActivityArgs.arguments.put("onboardingType", onboardingType);
            return programOnboardingActivityArgs;
        }
        // Only a missing key reaches here; the argument has no default to fall back on.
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
        ProgramOnboardingActivityArgs programOnboardingActivityArgs = (ProgramOnboardingActivityArgs) obj;
        // Key presence must match first; the value check then uses equals, with null equal only to
        // null.
        if (this.arguments.containsKey("onboardingType") != programOnboardingActivityArgs.arguments.containsKey("onboardingType")) {
            return false;
        }
        if (getOnboardingType() != null) {
            if (!getOnboardingType().equals(programOnboardingActivityArgs.getOnboardingType())) {
                return false;
            }
        } else if (programOnboardingActivityArgs.getOnboardingType() != null) {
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
        // Example: with no value stored the result is 31 + 0 = 31; otherwise it is 31 plus the
        // value's hash.
        return 31 + (getOnboardingType() != null ? getOnboardingType().hashCode() : 0);
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("onboardingType")) {
            OnboardingType onboardingType = (OnboardingType) this.arguments.get("onboardingType");
            // A null value goes through putParcelable too, because Class.cast accepts null, so the
            // output Bundle still contains the key.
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
        return "ProgramOnboardingActivityArgs{onboardingType=" + getOnboardingType() + "}";
    }

    /**
     * Collects the argument in its own map before build; the value-taking constructor refuses
     * null.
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

        public Builder(ProgramOnboardingActivityArgs programOnboardingActivityArgs) {
            this.arguments.putAll(programOnboardingActivityArgs.arguments);
        }

        @NonNull
        public ProgramOnboardingActivityArgs build() {
            // Passes the map to the copying constructor, so further builder changes do not reach
            // the returned instance.
            return new ProgramOnboardingActivityArgs(this.arguments);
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
