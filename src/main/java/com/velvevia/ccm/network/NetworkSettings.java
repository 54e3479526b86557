/*
 * Holds one shared settings instance whose Azure check always returns false.
 */
package com.velvevia.ccm.network;

import org.jetbrains.annotations.NotNull;

public final class NetworkSettings {
    @NotNull
    public static final NetworkSettings INSTANCE = new NetworkSettings();

    public boolean isAzureEnabled() {
        return false;
    }
}
