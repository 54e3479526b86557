/*
 * Builds the navigation action toward the reminder editing destination, carrying one boolean
 * argument, startFromOnboarding. editReminder creates an EditReminder, which stores the flag in a
 * HashMap. The flag is handed to the navigation library as a Bundle by getArguments, together with
 * the action id R.id.edit_reminder.
 */
package com.velvevia.ccm.onboarding;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velvevia.ccm.R;

import java.util.HashMap;

public class ProgramOnboardingFragmentDirections {
    @NonNull
    public static EditReminder editReminder(boolean startFromOnboarding) {
        return new EditReminder(startFromOnboarding);
    }

    public static class EditReminder implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * The constructor always stores the key, and getStartFromOnboarding relies on that when it
         * unboxes the value.
         */
        public EditReminder(boolean startFromOnboarding) {
            this.arguments.put("startFromOnboarding", Boolean.valueOf(startFromOnboarding));
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            EditReminder editReminder = (EditReminder) obj;
            // Equal only when both hold the key, the flags match and the action ids match; the
            // action id is fixed, so the flag decides.
            if (this.arguments.containsKey("startFromOnboarding") != editReminder.arguments.containsKey("startFromOnboarding") || getStartFromOnboarding() != editReminder.getStartFromOnboarding() || getActionId() != editReminder.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("startFromOnboarding")) {
                bundle.putBoolean("startFromOnboarding", ((Boolean) this.arguments.get("startFromOnboarding")).booleanValue());
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.edit_reminder;
        }

        public boolean getStartFromOnboarding() {
            return ((Boolean) this.arguments.get("startFromOnboarding")).booleanValue();
        }

        @Override
        public int hashCode() {
            // With startFromOnboarding true the hash is (1 + 31) * 31 = 992 plus the action id;
            // with false it is 31 * 31 = 961 plus the id.
            return (((getStartFromOnboarding() ? 1 : 0) + 31) * 31) + getActionId();
        }

        @NonNull
        public EditReminder setStartFromOnboarding(boolean startFromOnboarding) {
            this.arguments.put("startFromOnboarding", Boolean.valueOf(startFromOnboarding));
            return this;
        }

        @Override
        public String toString() {
            return "EditReminder(actionId=" + getActionId() + "){startFromOnboarding=" + getStartFromOnboarding() + "}";
        }
    }
}
