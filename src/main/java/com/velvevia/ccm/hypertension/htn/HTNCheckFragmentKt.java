/*
 * Holds the argument key under which the onboarding flag is passed.
 */
package com.velvevia.ccm.hypertension.htn;

import org.jetbrains.annotations.NotNull;

public final class HTNCheckFragmentKt {
   @NotNull
   public static final String ARG_IS_ONBOARDING = "ARG_IS_ONBOARDING";
}
