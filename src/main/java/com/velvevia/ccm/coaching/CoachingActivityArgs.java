/*
 * Holds the coaching activity's navigation arguments: a single boolean kept in a raw HashMap under
 * the key "emphasized_coaching_enabled". fromBundle reads a Bundle into a new instance, and
 * toBundle writes it back. Both substitute false when the key is absent. Builder either copies an
 * existing instance's map or starts empty, and build copies that map into a new instance. equals,
 * hashCode and toString all read the value through the getter.
 */
package com.velvevia.ccm.coaching;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import navargs.NavArgsHelper;

import java.util.HashMap;

public class CoachingActivityArgs implements NavArgs {
    /**
     * Raw map from argument name to boxed value; the constructors and Builder copy into it, and
     * the getter casts values back out.
     */
    public final HashMap arguments = new HashMap();

    public CoachingActivityArgs() {
    }

    /**
     * putAll copies the mappings, so later changes to argumentsMap are not seen by this instance.
     */
    public CoachingActivityArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static CoachingActivityArgs fromBundle(@NonNull Bundle bundle) {
        CoachingActivityArgs __result = new CoachingActivityArgs();
        // When the key is absent, false is stored instead, so an instance from fromBundle always
        // has a value the getter can unbox.
        if (NavArgsHelper.hasKey(CoachingActivityArgs.class, bundle, "emphasized_coaching_enabled")) {
            boolean emphasizedCoachingEnabled = bundle.getBoolean("emphasized_coaching_enabled");
            __result.arguments.put("emphasized_coaching_enabled", emphasizedCoachingEnabled);
        } else {
            __result.arguments.put("emphasized_coaching_enabled", false);
        }
        return __result;
    }

    public boolean getEmphasizedCoachingEnabled() {
        // The unboxing cast throws NullPointerException if the key is missing or mapped to null,
        // as in an instance built with the no-arg constructor or from an empty Builder.
        return (boolean) arguments.get("emphasized_coaching_enabled") ;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("emphasized_coaching_enabled")) {
            boolean emphasizedCoachingEnabled = (boolean) arguments.get("emphasized_coaching_enabled");
            __result.putBoolean("emphasized_coaching_enabled", emphasizedCoachingEnabled);
        } else {
            __result.putBoolean("emphasized_coaching_enabled", false);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CoachingActivityArgs that = (CoachingActivityArgs) object;
        // Key presence is compared before the value, so an instance without the key never equals
        // one that holds it.
        if (arguments.containsKey("emphasized_coaching_enabled") != that.arguments.containsKey("emphasized_coaching_enabled")) {
            return false;
        }
        if (getEmphasizedCoachingEnabled() != that.getEmphasizedCoachingEnabled()) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // For true the hash is 31 * 1 + 1 = 32, and for false it is 31.
        result = 31 * result + (getEmphasizedCoachingEnabled() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CoachingActivityArgs{"
            + "emphasizedCoachingEnabled=" + getEmphasizedCoachingEnabled()
            + "}";
    }

    public static class Builder {
        public final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing instance's map, so setters change only this builder
         * and not the original.
         */
        public Builder(CoachingActivityArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder() {
        }

        @NonNull
        public CoachingActivityArgs build() {
            // The constructor copies the map, so later setter calls on this Builder do not reach
            // the built instance.
            CoachingActivityArgs result = new CoachingActivityArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setEmphasizedCoachingEnabled(boolean emphasizedCoachingEnabled) {
            this.arguments.put("emphasized_coaching_enabled", emphasizedCoachingEnabled);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getEmphasizedCoachingEnabled() {
            // Same unboxing cast as the outer getter, so it throws if the value was never set.
            return (boolean) arguments.get("emphasized_coaching_enabled") ;
        }
    }
}
