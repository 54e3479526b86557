/*
 * Declares three public string constants: a name for a settings store and two keys about an
 * onboarding screen being seen or shown.
 */
package com.velvevia.ccm.onboarding;

import org.jetbrains.annotations.NotNull;

public final class CkdSettingsKt {
    @NotNull
    public static final String CKD_ONBOARDING_SCREEN_SEEN = "ckd_onboarding_screen_seen";

    @NotNull
    public static final String SHOW_CKD_ONBOARDING_SCREEN = "show_ckd_onboarding_screen";

    @NotNull
    public static final String CKD_SETTINGS_FILE = "ckd_settings";
}
