package com.velvevia.ccm.db.entity;

import org.jetbrains.annotations.Nullable;

/**
 * Helper method to get whether the program is active or not.
 */
public final class ProgramKt {

    /**
     * A null status is not ACTIVE, so this returns false for it.
     */
    public static final boolean isActive( @Nullable ProgramStatus status){
        return status == ProgramStatus.ACTIVE;
    }
}
