/*
 * Carries the launch arguments of the action-plan parent activity in a string-keyed map, built
 * from a Bundle by fromBundle, turned back into one by toBundle, or assembled with the nested
 * Builder. fromBundle insists on startDestinationType, fills absent activityId and
 * memberActivityId with null, and fills absent suggestedContext with SuggestedContext.NONE, so
 * every key is present afterwards. Builder requires only startDestinationType and leaves other
 * keys absent until set. equals compares both key presence and value, while hashCode compares
 * values only. Getters cast the stored value and yield null for an absent key.
 */
package com.velvevia.ccm.actionplan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.velvevia.ccm.model.ScreenType;
import com.velvevia.ccm.model.SuggestedContext;

import java.io.Serializable;
import java.util.HashMap;

public class ActionPlanParentActivityArgs implements NavArgs {
    /**
     * Keyed by the four argument names; whether a key exists, not only its value, changes equals
     * and toBundle.
     */
    public final HashMap arguments;
    public ActionPlanParentActivityArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Entries go into a fresh map, so later puts on the caller's map, such as further Builder
     * setters, do not reach this instance.
     */
    public ActionPlanParentActivityArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static ActionPlanParentActivityArgs fromBundle(@NonNull Bundle bundle) {
        ActionPlanParentActivityArgs actionPlanParentActivityArgs = new ActionPlanParentActivityArgs();
        // The bundle's class loader is set before bundle.get so ScreenType and SuggestedContext
        // values can be unmarshalled with the app's classes.
        bundle.setClassLoader(ActionPlanParentActivityArgs.class.getClassLoader());
        if (bundle.containsKey("startDestinationType")) {
            // Type-level guard: a Java enum is always Serializable, so it passes. Any other type
            // that is neither Parcelable nor Serializable reaches the
            // UnsupportedOperationException below.
            if (Parcelable.class.isAssignableFrom(ScreenType.class) || Serializable.class.isAssignableFrom(ScreenType.class)) {
                ScreenType screenType = (ScreenType) bundle.get("startDestinationType");
                // A present key holding null is rejected here, while a missing key is rejected by
                // the outer else.
                if (screenType == null) {
                    throw new IllegalArgumentException("Argument \"startDestinationType\" is marked as non-null but was passed a null value.");
                }
                actionPlanParentActivityArgs.arguments.put("startDestinationType", screenType);
            } else {
                throw new UnsupportedOperationException(ScreenType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"startDestinationType\" is missing and does not have an android:defaultValue");
        }
        // Both branches put the key, so after fromBundle activityId is always present, possibly as
        // null. The same holds for memberActivityId.
        if (bundle.containsKey("activityId")) {
            actionPlanParentActivityArgs.arguments.put("activityId", bundle.getString("activityId"));
        } else {
            actionPlanParentActivityArgs.arguments.put("activityId", null);
        }
        if (bundle.containsKey("memberActivityId")) {
            actionPlanParentActivityArgs.arguments.put("memberActivityId", bundle.getString("memberActivityId"));
        } else {
            actionPlanParentActivityArgs.arguments.put("memberActivityId", null);
        }
        if (bundle.containsKey("suggestedContext")) {
            if (Parcelable.class.isAssignableFrom(SuggestedContext.class) || Serializable.class.isAssignableFrom(SuggestedContext.class)) {
                SuggestedContext suggestedContext = (SuggestedContext) bundle.get("suggestedContext");
                if (suggestedContext == null) {
                    throw new IllegalArgumentException("Argument \"suggestedContext\" is marked as non-null but was passed a null value.");
                }
                actionPlanParentActivityArgs.arguments.put("suggestedContext", suggestedContext);
            } else {
                throw new UnsupportedOperationException(SuggestedContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
           // Only a missing key defaults to NONE; an explicit null value still throws above.
           actionPlanParentActivityArgs.arguments.put("suggestedContext", SuggestedContext.NONE);
        }
        return actionPlanParentActivityArgs;
    }

    @Nullable
    public String getActivityId() {
        return (String) this.arguments.get("activityId");
    }

    @Nullable
    public String getMemberActivityId() {
        return (String) this.arguments.get("memberActivityId");
    }

    @NonNull
    public ScreenType getStartDestinationType() {
        // Yields null when the key was never put, for example on an instance from the no-argument
        // constructor.
        return (ScreenType) this.arguments.get("startDestinationType");
    }

    @NonNull
    public SuggestedContext getSuggestedContext() {
        return (SuggestedContext) this.arguments.get("suggestedContext");
    }


    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (!(obj == null || getClass() != obj.getClass())) {
            ActionPlanParentActivityArgs actionPlanParentActivityArgs = (ActionPlanParentActivityArgs) obj;
            // Each argument is checked twice: first for key presence, then for a null-safe value
            // match. For example, Builder output that never set activityId differs from fromBundle
            // output whose activityId is null, although both getters return null.
            if (this.arguments.containsKey("startDestinationType") != actionPlanParentActivityArgs.arguments.containsKey("startDestinationType")) {
                return false;
            }
            if (getStartDestinationType() == null ? actionPlanParentActivityArgs.getStartDestinationType() != null : !getStartDestinationType().equals(actionPlanParentActivityArgs.getStartDestinationType())) {
                return false;
            }
            if (this.arguments.containsKey("activityId") != actionPlanParentActivityArgs.arguments.containsKey("activityId")) {
                return false;
            }
            if (getActivityId() == null ? actionPlanParentActivityArgs.getActivityId() != null : !getActivityId().equals(actionPlanParentActivityArgs.getActivityId())) {
                return false;
            }
            if (this.arguments.containsKey("memberActivityId") != actionPlanParentActivityArgs.arguments.containsKey("memberActivityId")) {
                return false;
            }
            if (getMemberActivityId() == null ? actionPlanParentActivityArgs.getMemberActivityId() != null : !getMemberActivityId().equals(actionPlanParentActivityArgs.getMemberActivityId())) {
                return false;
            }
            if (this.arguments.containsKey("suggestedContext") != actionPlanParentActivityArgs.arguments.containsKey("suggestedContext")) {
                return false;
            }
            // The last value comparison stores its result in equal instead of returning early; a
            // null on exactly one side gives false.
            if (getSuggestedContext() != null) {
                equal = getSuggestedContext().equals(actionPlanParentActivityArgs.getSuggestedContext());
            } else if (actionPlanParentActivityArgs.getSuggestedContext() != null) {
                equal = false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int suggestedContextHash = 0;
        // Rolling 31-based hash over the four values in a fixed order, with 0 for null. With all
        // four null it runs (0+31)*31+0 = 961, then 961*31 = 29791, then 29791*31 = 923521.
        int hashWithActivityId = (((getStartDestinationType() != null ? getStartDestinationType().hashCode() : 0) + 31) * 31) + (getActivityId() != null ? getActivityId().hashCode() : 0);
        int hashWithMemberActivityId = (hashWithActivityId * 31) + (getMemberActivityId() != null ? getMemberActivityId().hashCode() : 0);
        if (getSuggestedContext() != null) {
            suggestedContextHash = getSuggestedContext().hashCode();
        }
        return (hashWithMemberActivityId * 31) + suggestedContextHash;
    }



    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("startDestinationType")) {
            // A present key holding null takes the putParcelable path, since Class.cast passes
            // null through. A missing key writes nothing, so fromBundle on the result would throw
            // for the missing required argument.
            if (Parcelable.class.isAssignableFrom(ScreenType.class) || this.arguments.get("startDestinationType") == null) {
                bundle.putParcelable("startDestinationType", (Parcelable) Parcelable.class.cast(this.arguments.get("startDestinationType")));
            } else if (Serializable.class.isAssignableFrom(ScreenType.class)) {
                bundle.putSerializable("startDestinationType", (Serializable) Serializable.class.cast(this.arguments.get("startDestinationType")));
            } else {
                throw new UnsupportedOperationException(ScreenType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Absent ids are still written as null strings, so the bundle always carries both keys.
        if (this.arguments.containsKey("activityId")) {
            bundle.putString("activityId", (String) this.arguments.get("activityId"));
        } else {
            bundle.putString("activityId", null);
        }
        if (this.arguments.containsKey("memberActivityId")) {
            bundle.putString("memberActivityId", (String) this.arguments.get("memberActivityId"));
        } else {
            bundle.putString("memberActivityId", null);
        }
        if (this.arguments.containsKey("suggestedContext")) {
            if (Parcelable.class.isAssignableFrom(SuggestedContext.class) || this.arguments.get("suggestedContext") == null) {
                bundle.putParcelable("suggestedContext", (Parcelable) Parcelable.class.cast(this.arguments.get("suggestedContext")));
            } else if (Serializable.class.isAssignableFrom(SuggestedContext.class)) {
                bundle.putSerializable("suggestedContext", (Serializable) Serializable.class.cast(this.arguments.get("suggestedContext")));
            } else {
                throw new UnsupportedOperationException(SuggestedContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Writing NONE for an absent key matches fromBundle's default, so a Builder instance
            // without suggestedContext reads back as NONE after a round trip.
            bundle.putSerializable("suggestedContext", SuggestedContext.NONE);
        }

        return bundle;
    }


    @Override
    public String toString() {
        return "ActionPlanParentActivityArgs{startDestinationType=" + getStartDestinationType() + ", activityId=" + getActivityId() + ", memberActivityId=" + getMemberActivityId() + ", suggestedContext=" + getSuggestedContext() +  "}";
    }

    /**
     * Mutable counterpart of the args. Setters write into its own map, and build copies that map,
     * so changes after build do not affect instances already built.
     */
    public static class Builder {
        public final HashMap arguments;

        /**
         * Starts from a copy of existing args, so a modified variant can be derived without
         * touching the source instance.
         */
        public Builder(ActionPlanParentActivityArgs actionPlanParentActivityArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(actionPlanParentActivityArgs.arguments);
        }

        /**
         * startDestinationType is the only required value; the other three keys stay absent until
         * their setters run.
         */
        public Builder(@NonNull ScreenType startDestinationType) {
            this.arguments = new HashMap();
            if (startDestinationType == null) {
                throw new IllegalArgumentException("Argument \"startDestinationType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("startDestinationType", startDestinationType);
        }

        @NonNull
        public ActionPlanParentActivityArgs build() {
            ActionPlanParentActivityArgs actionPlanParentActivityArgs = new ActionPlanParentActivityArgs(this.arguments);
            return actionPlanParentActivityArgs;
        }

        /**
         * The Builder getters read this builder's map and return null for any key not yet set.
         */
        @Nullable
        public String getActivityId() {
            return (String) this.arguments.get("activityId");
        }

        @Nullable
        public String getMemberActivityId() {
            return (String) this.arguments.get("memberActivityId");
        }

        @NonNull
        public ScreenType getStartDestinationType() {
            return (ScreenType) this.arguments.get("startDestinationType");
        }

        @NonNull
        public SuggestedContext getSuggestedContext() {
            return (SuggestedContext) this.arguments.get("suggestedContext");
        }

        @NonNull
        public Builder setActivityId(@Nullable String activityId) {
            this.arguments.put("activityId", activityId);
            return this;
        }

        @NonNull
        public Builder setMemberActivityId(@Nullable String memberActivityId) {
            this.arguments.put("memberActivityId", memberActivityId);
            return this;
        }

        @NonNull
        public Builder setStartDestinationType(@NonNull ScreenType startDestinationType) {
            if (startDestinationType == null) {
                throw new IllegalArgumentException("Argument \"startDestinationType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("startDestinationType", startDestinationType);
            return this;
        }

        @NonNull
        public Builder setSuggestedContext(@NonNull SuggestedContext suggestedContext) {
            if (suggestedContext == null) {
                throw new IllegalArgumentException("Argument \"suggestedContext\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("suggestedContext", suggestedContext);
            return this;
        }

    }


}
