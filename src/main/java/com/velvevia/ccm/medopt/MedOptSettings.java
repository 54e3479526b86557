/*
 * A stateless singleton whose enrollment-tile check always returns true, whatever the conditions.
 */
package com.velvevia.ccm.medopt;

import org.jetbrains.annotations.NotNull;

public final class MedOptSettings {
    @NotNull
    public static final MedOptSettings INSTANCE = new MedOptSettings();

    public final boolean isPBCEnrollmentTileEnabled() {
        return true;
    }
}
