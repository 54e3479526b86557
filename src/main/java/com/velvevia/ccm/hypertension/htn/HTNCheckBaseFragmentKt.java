/*
 * Holds string constants: a bundle key for the current state and tags for two location dialogs.
 * Each value equals its constant's name.
 */
package com.velvevia.ccm.hypertension.htn;

import org.jetbrains.annotations.NotNull;

public final class HTNCheckBaseFragmentKt {
   @NotNull
   public static final String ARG_CURRENT_STATE = "ARG_CURRENT_STATE";
   @NotNull
   public static final String ASK_LOCATION_PERMISSION_DIALOG = "ASK_LOCATION_PERMISSION_DIALOG";
   @NotNull
   public static final String ASK_LOCATION_SERVICE_DIALOG = "ASK_LOCATION_SERVICE_DIALOG";
}
