package com.velvevia.ccm.model;

import org.jetbrains.annotations.NotNull;

/**
 * Keys used for storing the Gardafen info entries.
 */
public final class GardafenInfoKt {
    @NotNull
    public static final String KEY_HEALTH_CATEGORY = "health_category";
    /**
     * The value spells "specialty" while the constant spells SPECIALITY; use the constant.
     */
    @NotNull
    public static final String KEY_SPECIALITY_FLAVOR = "specialty_flavor";
}
