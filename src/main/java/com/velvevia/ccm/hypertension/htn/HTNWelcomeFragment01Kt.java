/*
 * Holds the argument key under which a device type is passed.
 */
package com.velvevia.ccm.hypertension.htn;

import org.jetbrains.annotations.NotNull;

public final class HTNWelcomeFragment01Kt {
   @NotNull
   public static final String ARG_DEVICE_TYPE = "ARG_DEVICE_TYPE";
}
