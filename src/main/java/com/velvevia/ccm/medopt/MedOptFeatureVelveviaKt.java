/*
 * Holds a single string constant equal to the field name INSTANCE.
 */
package com.velvevia.ccm.medopt;

import org.jetbrains.annotations.NotNull;

public final class MedOptFeatureVelveviaKt {
    @NotNull
    public static final String INSTANCE_FIELD_NAME = "INSTANCE";
}
